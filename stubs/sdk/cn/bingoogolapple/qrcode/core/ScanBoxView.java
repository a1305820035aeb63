/* Stand-in for BGAQRCode's ScanBoxView (cn.bingoogolapple.qrcode.core), not served: draws the dimmed surround, the scan frame and the tip text. */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class ScanBoxView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mTipText = "将二维码放入框内，即可自动扫描";

    public ScanBoxView(Context context) {
        super(context);
    }

    public String getTipText() {
        return mTipText;
    }

    public void setTipText(String tipText) {
        mTipText = tipText;
        invalidate();
    }

    /**
     * Draws only a fixed frame with a dimmed surround and the tip; no scan line moves here, unlike
     * BGAQRCode's ScanBoxView.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density, w = getWidth(), h = getHeight();
        float size = Math.min(w, h) * 0.65f, left = (w - size) / 2, top = (h - size) / 2.5f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x66000000);
        canvas.drawRect(0, 0, w, top, mPaint);
        canvas.drawRect(0, top + size, w, h, mPaint);
        canvas.drawRect(0, top, left, top + size, mPaint);
        canvas.drawRect(left + size, top, w, top + size, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * d);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(left, top, left + size, top + size, mPaint);
        if (mTipText == null) return;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(14 * d);
        mPaint.setTextAlign(Paint.Align.CENTER);
        float y = top + size + 28 * d;
        for (String line : mTipText.split("\n")) {
            canvas.drawText(line, w / 2, y, mPaint);
            y += 20 * d;
        }
    }
}
