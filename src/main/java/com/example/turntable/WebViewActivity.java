/*
 * Shows a web page in a WebView, taking the page address from the "url" extra and the bar title
 * from the "title" extra. It enables JavaScript, keeps link navigation inside the same WebView,
 * and shows a loading dialog from the start until a page finishes loading.
 */
package com.example.turntable;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.youyi.yyviewsdklibrary.LoadingDialog;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class WebViewActivity extends AppCompatActivity {

    TitleBarView mIdTitleBar;
    WebView mWebView;
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        String title = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");

        // Must run before the title bar and WebView are used below, since it looks both views up.
        initView();

        mIdTitleBar.setTitle(title);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });
        LoadingDialog
                .show(this, LoadingDialog.DialogType.CENTER, true,
                        "加载中");
        WebSettings webSettings = mWebView.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 使用当前WebView加载新的Url
                view.loadUrl(url);
                // Returning true after loading the url here keeps clicked links in this WebView
                // instead of handing them to another app.
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Runs after each page load, including links followed later, so the dialog shown
                // in onCreate is hidden on the first finished page.
                LoadingDialog.hidden();
            }

        });
        mWebView.loadUrl(mUrl);
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mWebView = findViewById(R.id.webView);
    }

}
