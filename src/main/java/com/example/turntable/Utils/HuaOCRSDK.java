/*
 * Sends a bitmap to the recognition service set in the app's stored settings and hands back the
 * recognized text. The url and the two key values come from TurnTableApplication.getStringData.
 * The JPEG is streamed as the POST body, and a 200 response is read as UTF-8 lines. Each success
 * and failure branch ends in post.
 */
package com.example.turntable.Utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.example.turntable.TurnTableApplication;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 图片文字识别：把图片以 JPEG 上传到设置里的识别服务，返回识别出的各行文字。
 * 在后台线程调用，结果总在主线程回调。
 */
public class HuaOCRSDK {

    public static void OCRBitmap(Bitmap bitmap, OCRCallback callback) {
        TurnTableApplication app = TurnTableApplication.getInstance();
        String url = app.getStringData("pic_ident_url");
        // An empty setting fails at once, without opening a connection.
        if (url.isEmpty()) {
            post(callback, false, "未设置识别服务");
            return;
        }
        try {
            // On the main thread the network call throws NetworkOnMainThreadException, which the
            // catch reports as a failure.
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // Required before getOutputStream, which throws while output is off, its default.
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "image/jpeg");
            conn.setRequestProperty("X-Ak", app.getStringData("pic_ident_ak"));
            conn.setRequestProperty("X-Sk", app.getStringData("pic_ident_sk"));
            try (OutputStream out = conn.getOutputStream()) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // The body stream is already closed, so this call completes the request and waits for
            // the status.
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                conn.disconnect();
                post(callback, false, "服务返回 " + code);
                return;
            }
            StringBuilder text = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Blank lines are dropped and the rest are trimmed and joined with newlines;
                    // the lines " a ", "" and " b " become a, newline, b.
                    if (line.trim().isEmpty()) continue;
                    if (text.length() > 0) text.append("\n");
                    text.append(line.trim());
                }
            }
            conn.disconnect();
            post(callback, true, text.toString());
        } catch (Exception e) {
            // 网络错误、地址不是 http(s) 等都算失败
            post(callback, false, "网络错误：" + e.getMessage());
        }
    }

    private static void post(OCRCallback callback, boolean isSuccess, String o) {
        new Handler(Looper.getMainLooper()).post(() -> callback.result(isSuccess, o));
    }

    public interface OCRCallback {
        void result(boolean isSuccess, String o);
    }
}
