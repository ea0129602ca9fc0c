/*
 * Vertical letter strip. onDraw splits the height into equal cells, one per entry of sections, and
 * centers each label in its cell. On every down and move, a touch maps its y to a clamped cell
 * index and reports the y, the index and the label to the filter. The background switches to the
 * pressed color while the finger is down and goes back to the one captured at construction on up
 * or cancel.
 */
package com.example.turntable.CustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.example.turntable.R;

/**
 * 字母索引条：从上到下平分高度画出各个字母，触摸时回调对应的字母。
 */
public class IndexBar extends View {
    private String[] sections = new String[0];
    private IIndexBarFilter filter;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int pressedColor;
    private final Drawable normalBackground;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndexBar);
        paint.setTextSize(a.getDimension(R.styleable.IndexBar_alphabetTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics())));
        paint.setColor(a.getColor(R.styleable.IndexBar_alphabetTextColor, Color.GRAY));
        pressedColor = a.getColor(R.styleable.IndexBar_indexBarColorPressed, 0x33000000);
        a.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
        // Captured once, so after the first touch ends this background replaces any set later
        // through setBackground.
        normalBackground = getBackground();
    }

    public void setSections(String[] sections) {
        this.sections = sections;
        invalidate();
    }

    public void setIndexBarFilter(IIndexBarFilter filter) {
        this.filter = filter;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) sections.length;
        // ascent is negative, so subtracting the mean of descent and ascent lowers the baseline by
        // half the glyph height and centers the text on the cell middle.
        float offset = (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < sections.length; i++) {
            canvas.drawText(sections[i], getWidth() / 2f, cell * i + cell / 2 - offset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setBackground(new ColorDrawable(pressedColor));
                // 接着按 MOVE 处理
            case MotionEvent.ACTION_MOVE:
                int n = sections.length;
                // Example: height 540, 27 sections and y 275 give 275 / 540 * 27 = 13.75, so cell
                // 13; a y above or below the bar clamps to 0 or n - 1.
                int index = Math.max(0, Math.min(n - 1, (int) (event.getY() / getHeight() * n)));
                filter.filterList(event.getY(), index, sections[index]);
                // Returning true on down is what keeps the later move and up events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackground(normalBackground);
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface IIndexBarFilter {
        void filterList(float touchYinBarPosition, int list_cursor, String mSectionsString);
    }
}
