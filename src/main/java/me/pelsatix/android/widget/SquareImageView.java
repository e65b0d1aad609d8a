/*
 * Image view measured as a square, sized from the width it is offered.
 */
package me.pelsatix.android.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 正方形图片视图
 */
public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both dimensions measures the height under the width's
        // constraint, so an exact width of 200 px yields a 200 by 200 view.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
