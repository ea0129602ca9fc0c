// Stand-in for the chu library's MyTexttview01: a TextView whose characters [start, end), and those from end + 1 to its end, are coloured and clickable.
package com.chu.mylibrary.CustomView;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class MyTexttview01 extends TextView {
    private int start;
    private int end;
    private int color;

    public interface OnclickColorTextListner {
        void newTextClick(String text);

        void newTextClick02(String text);
    }

    public MyTexttview01(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setT_start(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public void setT_color(int color) {
        this.color = color;
    }

    // 链接的点击先于 View 自己的 OnClickListener 触发；[start, end) 之后隔一个字到末尾是第二个链接
    public void setNewclick(OnclickColorTextListner l) {
        SpannableString s = new SpannableString(getText());
        link(s, start, end, l);
        link(s, end + 1, s.length(), l);
        setText(s);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void link(SpannableString s, int from, int to, OnclickColorTextListner l) {
        String part = s.subSequence(from, to).toString();
        s.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                l.newTextClick(part);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
            }
        }, from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
