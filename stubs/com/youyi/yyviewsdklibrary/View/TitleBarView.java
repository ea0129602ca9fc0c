// Stand-in for the YY view SDK's TitleBarView: back "返回" | title | menu, texts from android:title / android:text.
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarView extends LinearLayout {
    private final TextView back;
    private final TextView title;
    private final TextView menu;

    public interface onItemClickListener {
        void onBackClick(View v);

        void onMenuClick(View v);

        void onTitleClick(View v);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int p = (int) (12 * getResources().getDisplayMetrics().density);
        // 数组须按 id 升序：text < title
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.title});
        CharSequence menuText = a.getText(0);
        CharSequence titleText = a.getText(1);
        a.recycle();

        back = newText(context, "返回", 15, p);
        title = newText(context, titleText, 18, p);
        title.setGravity(Gravity.CENTER);
        menu = newText(context, menuText, 15, p);
        if (menuText == null || menuText.length() == 0) {
            menu.setVisibility(GONE);
        }
        addView(back);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(menu);
    }

    private static TextView newText(Context context, CharSequence text, int sp, int padding) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(sp);
        tv.setPadding(padding, padding, padding, padding);
        return tv;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void showBack(boolean show) {
        back.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setOnItemClickListener(onItemClickListener l) {
        back.setOnClickListener(l::onBackClick);
        title.setOnClickListener(l::onTitleClick);
        menu.setOnClickListener(l::onMenuClick);
    }
}
