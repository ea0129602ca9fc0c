// Stand-in for the YY view SDK's MyNameDetailView: a row with a label (android:text) and a Switch.
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

public class MyNameDetailView extends LinearLayout {
    private final Switch sw;
    // setChecked 时不通知监听
    private boolean quiet;

    public interface onItemClickListener {
        void onChecked(boolean c);

        void onItemClick(View v);
    }

    public MyNameDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int p = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(p, p, p, p);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        TextView label = new TextView(context);
        label.setText(a.getText(0));
        label.setTextSize(16);
        a.recycle();
        sw = new Switch(context);
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(sw);
    }

    public void setChecked(boolean checked) {
        quiet = true;
        sw.setChecked(checked);
        quiet = false;
    }

    public void setOnItemClickListener(onItemClickListener l) {
        setOnClickListener(l::onItemClick);
        sw.setOnCheckedChangeListener((b, c) -> {
            if (!quiet) {
                l.onChecked(c);
            }
        });
    }
}
