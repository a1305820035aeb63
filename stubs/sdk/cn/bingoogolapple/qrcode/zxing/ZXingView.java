/* Stand-in for BGAQRCode's ZXingView (cn.bingoogolapple.qrcode.zxing), not served: the QRCodeView the layouts use. */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {
    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
