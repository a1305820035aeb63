/* Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple.qrcode.core), not served: no camera runs here, so the view shows the scan frame and deliver(result) stands for a decoded camera frame. */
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

    /** There is no camera to open; the frame stays as it is. */
    public void startCamera() {
    }

    public void startSpot() {
        mSpotAble = true;
    }

    public void startSpotAndShowRect() {
        startSpot();
        mScanBoxView.setVisibility(VISIBLE);
    }

    public void stopCamera() {
        stopSpot();
    }

    public void stopSpot() {
        mSpotAble = false;
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
        mScanBoxView.setVisibility(INVISIBLE);
    }

    /** There is no torch without a camera. */
    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    /** Safe to repeat. */
    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** Reports the code found in the picture; with no decoder on this build that is null, as for a picture without a code. */
    public void decodeQRCode(String picturePath) {
        if (mDelegate != null) mDelegate.onScanQRCodeSuccess(null);
    }
}
