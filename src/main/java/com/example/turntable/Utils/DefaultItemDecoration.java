/*
 * getItemOffsets reserves dividerWidth to the right of each item and dividerHeight below it, and
 * onDraw paints those same strips for every attached child, so the gaps and the colored bars line
 * up. Holders of the excluded view type get neither. Both steps look up the view type through the
 * child's ViewHolder.
 */
package com.example.turntable.Utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 每项右侧和下方留出间隔并涂上颜色；viewType 等于 excludeViewType 的项不加。
 */
public class DefaultItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int dividerWidth;
    private final int dividerHeight;
    private final int excludeViewType;

    public DefaultItemDecoration(int color, int dividerWidth, int dividerHeight, int excludeViewType) {
        paint.setColor(color);
        this.dividerWidth = dividerWidth;
        this.dividerHeight = dividerHeight;
        this.excludeViewType = excludeViewType;
    }

    private boolean excluded(View child, RecyclerView parent) {
        return parent.getChildViewHolder(child).getItemViewType() == excludeViewType;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (excluded(view, parent)) {
            // Set to zero so excluded items sit flush against their neighbors.
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, dividerWidth, dividerHeight);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (excluded(child, parent)) continue;
            // 右侧竖条和下方横条（横条含右下角）
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + dividerWidth, child.getBottom(), paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + dividerWidth,
                    child.getBottom() + dividerHeight, paint);
        }
    }
}
