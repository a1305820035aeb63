/* Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple.qrcode.core), not served: no camera runs here, so the view shows the scan frame and deliver(result) stands for a decoded camera frame. Short names as the callers use them. */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class QRCodeView extends FrameLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final ScanBoxView mScanBoxView;
    private Delegate mDelegate;
    private boolean mSpotAble;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScanBoxView = new ScanBoxView(context);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    /** What a decoded camera frame does: while spotting, reports result once and stops spotting. */
    public void deliver(String result) {
        if (!mSpotAble || mDelegate == null) return;
        mSpotAble = false;
        mDelegate.onScanQRCodeSuccess(result);
    }

    /** startCamera: there is no camera to open; the frame stays as it is. */
    public void z() {
    }

    /** startSpot. */
    public void C() {
        mSpotAble = true;
    }

    /** startSpotAndShowRect. */
    public void D() {
        C();
        mScanBoxView.setVisibility(VISIBLE);
    }

    /** stopCamera. */
    public void E() {
        F();
    }

    /** stopSpot. */
    public void F() {
        mSpotAble = false;
    }

    /** stopSpotAndHiddenRect. */
    public void G() {
        F();
        mScanBoxView.setVisibility(INVISIBLE);
    }

    /** openFlashlight: there is no torch without a camera. */
    public void s() {
    }

    /** closeFlashlight. */
    public void e() {
    }

    /** onDestroy: safe to repeat. */
    public void o() {
        E();
        mDelegate = null;
    }

    /** decodeQRCode(picturePath): reports the code found in the picture; with no decoder on this build that is null, as for a picture without a code. */
    public void g(String picturePath) {
        if (mDelegate != null) mDelegate.onScanQRCodeSuccess(null);
    }
}
