/*
 * Draws the image clipped to the largest circle centred in the view.
 */
package zennono.com.cn.task.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：图片裁成视图内切的圆
 */
public class CircleImageView extends ImageView {
    private final Path circle = new Path();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        circle.reset();
        // The radius is half the shorter side: a 200×100 view gives a circle of radius 50 centred
        // at (100, 50).
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(circle);
        super.onDraw(canvas);
    }
}
