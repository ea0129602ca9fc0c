/*
 * Displays a saved bill image whose file path arrives in the "mImgPath" extra, decoding it
 * straight into the image view, and lets the title-bar menu share that same path.
 */
package com.example.turntable.Page.Copay_Page;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.example.turntable.R;
import com.example.turntable.TurnTableApplication;
import com.example.turntable.Utils.BaseActivity;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class Copay_Lookbills extends BaseActivity implements TitleBarView.onItemClickListener {
    private TitleBarView mLookbillsTitlebar;
    private ImageView mLookbillsImg1;
    private String mImgPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copay_lookbills);
        init();
    }
    public void init(){
        mLookbillsTitlebar = findViewById(R.id.lookbills_titlebar);
        mLookbillsImg1 = findViewById(R.id.lookbills_img1);
        mLookbillsTitlebar.setOnItemClickListener(this);
        // When the extra is absent, the image view stays empty and the menu share does nothing.
        mImgPath = getIntent().getStringExtra("mImgPath");
        if (mImgPath != null){
            Log.d("测试","测试在此"+mImgPath);
            Bitmap bitmap = BitmapFactory.decodeFile(mImgPath);
            mLookbillsImg1.setImageBitmap(bitmap);

        }
    }

    @Override
    public void onTitleClick(View v) {
        //当点击标题时调用
    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void onMenuClick(View v) {

        // This shares the stored path, not the decoded bitmap, so the file on disk is what gets
        // sent.
        if(mImgPath!= null){
            TurnTableApplication.getInstance().Share_img(this,mImgPath);
        }
    }
}
