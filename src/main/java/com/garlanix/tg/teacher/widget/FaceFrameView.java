/*
 * Draws a face-capture frame: a half-transparent black mask across the view with a clear centred
 * box, and a frame image scaled to that box drawn over it. init fixes the box size and prepares
 * the bitmap. onSizeChanged centres the box and notifies the listener. onDraw paints nothing until
 * that has happened.
 */
package com.garlanix.tg.teacher.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.garlanix.tg.common.utils.SizeUtils;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.utils.FaceLogger;
import com.moor.imkf.lib.utils.MoorDensityUtil;

/**
 * 描述：自定义人脸识别框view
 */

public class FaceFrameView extends View {

    private Paint mPaint;
    /**
     * Null until the first onSizeChanged, so getFaceRect returns null before layout.
     */
    private Rect mFaceRect;
    private int mRectHeight;
    private int mRectWidth;
    private OnFaceRectChangeListener mOnFaceRectChangeListener;
    private Bitmap mBitmap;
    private Paint mFacePaint;

    public FaceFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void computeFaceRect() {
        // Integer division centres the box: a 1080x1920 view and an 800x1000 box give (140, 460,
        // 940, 1460).
        int leftValue = (getWidth() - mRectWidth) / 2;
        int topValue = (getHeight() - mRectHeight) / 2;
        mFaceRect = new Rect(leftValue, topValue,
                leftValue + mRectWidth, topValue + mRectHeight);

    }

    /**
     * Four bands cover everything around mFaceRect: full width above and below, and side pieces
     * between its top and bottom. The box itself is left unpainted.
     */
    private void drawMask(Canvas canvas) {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        mPaint.setStyle(Paint.Style.FILL);
        //上
        canvas.drawRect(0, 0, viewWidth, mFaceRect.top, mPaint);
        //左
        canvas.drawRect(0, mFaceRect.top, mFaceRect.left, mFaceRect.bottom, mPaint);
        //右
        canvas.drawRect(mFaceRect.right, mFaceRect.top, viewWidth, mFaceRect.bottom, mPaint);
        //下
        canvas.drawRect(0, mFaceRect.bottom, viewWidth, viewHeight, mPaint);
    }

    private Bitmap drawableToBitmap() {
        // 按原始像素解码，不做密度缩放
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Setting all three densities to 1 keeps the decoded bitmap at the file's own pixel size,
        // which the scale below is measured against.
        options.inDensity = 1;//全局设置为1
        options.inTargetDensity = 1;
        options.inScreenDensity = 1;
        Bitmap oldBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_shape_face_rect, options);
        Matrix matrix = new Matrix();
        // 计算缩放比例
        float scaleWidth = mRectWidth * 1.0f / oldBitmap.getWidth();
        float scaleHeight = mRectHeight * 1.0f / oldBitmap.getHeight();

        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(oldBitmap, 0, 0, oldBitmap.getWidth(), oldBitmap.getHeight(), matrix, false);// 建立新的 bitmap 其内容是原来位图的缩放 再次强调只是缩放
    }

    private float getBestScale() {
        float density = MoorDensityUtil.getDensity(getContext());
        FaceLogger.d("system densityDpi:" + getContext().getResources().getDisplayMetrics().densityDpi + ",density:" + density);
        // The density is only logged, and every device gets the fixed scale 1.2.
        return 1.2f;
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//抗锯齿
        mPaint.setDither(true);//设置抖动的位掩码
        mFacePaint = new Paint();
        mFacePaint.setAntiAlias(true);//设置抗锯齿的位掩码标志
        float scale = getBestScale();
        FaceLogger.d("best scale:" + scale);
        // These sizes must be set before drawableToBitmap divides by them. At scale 1.2 the box is
        // 273.6 by 354 dp.
        mRectWidth = SizeUtils.dp2px(228 * scale);
        mRectHeight = SizeUtils.dp2px(295 * scale);
        mBitmap = drawableToBitmap();
    }

    /**
     * @return 人脸框所在区域
     */
    public Rect getFaceRect() {
        return mFaceRect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mFaceRect == null) {
            return;
        }
        mPaint.setColor(0x80000000);
        drawMask(canvas);
        canvas.drawBitmap(mBitmap, mFaceRect.left, mFaceRect.top, mFacePaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {//发生尺寸变化
        super.onSizeChanged(w, h, oldw, oldh);
        computeFaceRect();
        if (mOnFaceRectChangeListener != null) {
            mOnFaceRectChangeListener.onFaceRectChange();
        }
    }

    public void setOnFaceRectChangeListener(OnFaceRectChangeListener onFaceRectChangeListener) {
        mOnFaceRectChangeListener = onFaceRectChangeListener;
    }

    public interface OnFaceRectChangeListener {
        void onFaceRectChange();
    }

}
