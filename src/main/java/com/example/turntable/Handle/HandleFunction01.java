/*
 * Static helpers that start activities through Intents, opening the in-app web page or a mail
 * composer, and that render a view into a bitmap.
 */
package com.example.turntable.Handle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.example.turntable.R;
import com.example.turntable.WebViewActivity;

public class HandleFunction01 {

    // 打开网页（服务协议、隐私政策）
    public static void Jump_web(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    // 意见反馈：打开邮件编辑
    public static void feedback(Context context) {
        // A bare mailto: leaves the recipient for the user to fill in; only the subject is preset.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " 意见反馈");
        context.startActivity(intent);
    }

    // 把 View 画成同尺寸的 Bitmap；图片存为 JPEG，先铺白底
    public static Bitmap loadBitmapFromView(View view) {
        // The view must already be laid out: a width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
