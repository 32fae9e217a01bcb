/*
 * ImageView that stretches its drawable to the full width it is offered and sets its height from
 * the drawable's aspect ratio.
 */
package zennono.com.cn.task.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 整图显示的 ImageView：占满宽度，高度按图片比例
 */
public class FullPhotoView extends ImageView {

    public FullPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FIT_XY fills the view exactly; because onMeasure keeps the image's ratio, the picture is
        // not distorted.
        setScaleType(ScaleType.FIT_XY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // A drawable with no intrinsic width, such as a plain color that reports -1, falls back to
        // normal measuring, which also avoids dividing by zero.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a width of 1080 px and a 400x300 image give 1080*300/400 = 810; multiplying
        // before dividing keeps integer precision.
        setMeasuredDimension(width, width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
    }
}
