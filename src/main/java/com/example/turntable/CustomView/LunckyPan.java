/*
 * Draws a weighted prize wheel and spins it to a chosen or randomly picked slice. angleAt turns
 * the weights into slice boundaries that serve both drawing and aiming, and pick draws an index
 * with odds in proportion to its weight. luckyStart animates the view's rotation property for
 * three seconds and calls back with the index and name when the animation ends; luckyEnd resets
 * the rotation.
 */
package com.example.turntable.CustomView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.Random;

/**
 * 转盘：每个选项一块扇形，角度按权重分配，从12点方向顺时针排列。
 * 指针在12点方向，旋转 R 度后指针下的角度为 (360 - R % 360) % 360。
 */
public class LunckyPan extends View {
    private String[] names = new String[0];
    private int[] weights = new int[0];
    private int[] colors = {0xffff928b, 0xffff6359};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Random random = new Random();

    public LunckyPan(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        setparameter01(12, Color.WHITE, colors);
    }

    public void setGiftNames(String[] names, int[] weights) {
        this.names = names;
        this.weights = weights;
        invalidate();
    }

    // textSize 单位 sp，colors 两种颜色交替
    public void setparameter01(int textSize, int textColor, int[] colors) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                getResources().getDisplayMetrics()));
        textPaint.setColor(textColor);
        this.colors = colors;
        invalidate();
    }

    // 第 i 块的起始角度（从12点方向顺时针），i == 块数时为 360
    private float angleAt(int i) {
        // Sums all weights and the weights before slice i in one pass; for example, weights 1, 1,
        // 2 give boundaries 0, 90, 180, 360.
        int total = 0, sum = 0;
        for (int k = 0; k < weights.length; k++) {
            total += weights[k];
            if (k < i) sum += weights[k];
        }
        return sum * 360f / total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        oval.set(cx - r, cy - r, cx + r, cy + r);
        float textY = cy - (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = 0; i < names.length; i++) {
            float start = angleAt(i), sweep = angleAt(i + 1) - start;
            paint.setColor(colors[i % colors.length]);
            // drawArc 的 0 度在3点方向
            canvas.drawArc(oval, start - 90, sweep, true, paint);
            // 文字沿半径从圆心向外写
            canvas.save();
            // After this rotation the canvas x axis points outward along the slice's middle, so
            // text drawn right-aligned at 0.9 r ends near the rim and runs back toward the center.
            canvas.rotate(start + sweep / 2 - 90, cx, cy);
            // Names wider than 0.7 r get an ellipsis, so the text stays between about 0.2 r and
            // 0.9 r from the center.
            CharSequence text = TextUtils.ellipsize(names[i], textPaint, r * 0.7f, TextUtils.TruncateAt.END);
            canvas.drawText(text, 0, text.length(), cx + r * 0.9f, textY, textPaint);
            canvas.restore();
        }
    }

    /**
     * target 为 -1 时按权重随机选一块；转几圈后停在该块中间，结束时回调 l.result。
     */
    public void luckyStart(int target, final onResultListner l) {
        final int index = target >= 0 ? target : pick();
        final String name = names[index];
        float mid = (angleAt(index) + angleAt(index + 1)) / 2;
        // The start is kept within 0 to 360 and the end is at least 1800, so every spin covers
        // more than four full turns forward.
        float from = (getRotation() % 360 + 360) % 360;
        // Example with weights 1, 1, 2 and index 2: mid is 270, to is 1800 + 90 = 1890, and 1890 %
        // 360 = 90 puts angle (360 - 90) % 360 = 270 under the pointer.
        float to = 360 * 5 + (360 - mid) % 360;
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "rotation", from, to);
        animator.setDuration(3000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                l.result(index, name);
            }
        });
        animator.start();
    }

    private int pick() {
        int total = 0;
        for (int w : weights) total += w;
        // r falls in 0 to total - 1. With weights 1, 1, 2, the value 0 picks slice 0, 1 picks
        // slice 1, and 2 or 3 pick slice 2.
        int r = random.nextInt(total);
        for (int i = 0; i < weights.length; i++) {
            r -= weights[i];
            if (r < 0) return i;
        }
        return weights.length - 1;
    }

    public void luckyEnd() {
        // The next luckyStart then begins from 0.
        setRotation(0);
    }

    public interface onResultListner {
        void result(int position, String string);
    }
}
