/*
 * Runs the launch screen. Until a flag is stored in the "DataUtil_1" preferences, each launch
 * shows a non-cancelable agreement dialog whose highlighted links open the service and privacy
 * pages. Only when the checkbox is ticked and confirm is tapped does it seed a default turntable
 * in the background, store the flag, start application init and show the ad. Later launches skip
 * the dialog and go straight to init and the ad. When the ad flow reports back, whatever the
 * result, it opens MainActivity and finishes.
 */
package com.example.turntable.AD;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chu.mylibrary.CustomView.MyTexttview01;
import com.example.turntable.Utils.LayoutDialogUtil;
import com.example.turntable.Utils.TimeUtils;
import com.example.turntable.Enity.Turntable_Item;
import com.example.turntable.Handle.HandleFunction01;
import com.example.turntable.MainActivity;
import com.example.turntable.R;
import com.example.turntable.TurnTableApplication;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * @Description: 程序的首页，首次启动时先显示隐私协议弹窗，然后显示广告并跳转到主页面
 */

public class FirstActivity extends Activity {
    private Intent mIntent;
    private static final String TAG = "SplashActivity00";
    private boolean agreed;
    private Dialog mDialog;
    /**
     * Set by the link callback so the text view's own click listener can tell a link tap from a
     * plain tap; that listener clears it again.
     */
    private boolean linkClicked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        showTip();
    }

    private void showTip(){

        // False until confirm stores true, so this branch also runs on every launch where the user
        // cancelled before agreeing.
        if (!getFirstVersionData(this)) {//说明是程序第一次启动，首先显示隐私协议弹窗
            // Dismisses any earlier dialog before a new one replaces the reference.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }

            mDialog = LayoutDialogUtil.createDialog(this, R.layout.dialog_xy_agreement);

            // Not cancelable, so only the cancel or confirm buttons can close it.
            mDialog.setCancelable(false);
            TextView id_content=mDialog.findViewById(R.id.id_content);
            MyTexttview01 msg =mDialog.findViewById(R.id.msg);
            TextView tv_cancel =mDialog.findViewById(R.id.tv_cancel);
            TextView tv_sure =mDialog.findViewById(R.id.tv_sure);
            final CheckBox checkBox = mDialog.findViewById(R.id.start_dialog01_check01);
            msg.setT_start(14,20);
            msg.setT_color(Color.GREEN);
            id_content.setText("感谢您使用本软件，应国家工信部要求，同时为了更好地保护您的合法权益。请您务必在使用本软件前，认真阅读《服务协议》和《隐私政策》里面的全部条款，建议您在理解条款并接受的情况下才点击同意，一旦您点击了同意，即表示您已经阅读并接受条款的全部内容，该条款内容将构成对您具有法律约束力的法律文件。");

            msg.setNewclick(new MyTexttview01.OnclickColorTextListner() {
                @Override
                public void newTextClick(String text) {
                    linkClicked=true;
                    // A tapped text containing 服务协议 opens server.html; any other tapped text opens
                    // private.html, both under ADSDK.HOST and appFlag.
                    if (text.contains("服务协议")){
                        HandleFunction01.Jump_web(FirstActivity.this, "《服务协议》",
                                ADSDK.HOST+"/"+ADSDK.appFlag+"/server.html");
                    }else {
                        HandleFunction01.Jump_web(FirstActivity.this, "《隐私政策》",
                                ADSDK.HOST+"/"+ADSDK.appFlag+"/private.html");

                    }

                }

                @Override
                public void newTextClick02(String text) {

                }
            });

            msg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A link tap already opened a page, so it only resets the flag; a plain tap on
                    // the text toggles the checkbox instead.
                    if (linkClicked){

                        linkClicked=false;
                    }else {
                        checkBox.setChecked(!checkBox.isChecked());
                    }


                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finishes without storing the flag, so the dialog appears again on the next
                    // launch.
                    mDialog.dismiss();
                    FirstActivity.this.finish();
                }
            });
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!checkBox.isChecked()){
                        ToastUtil.warning("请先同意隐私政策！");
                        return;
                    }
                    // Guards against a second tap seeding data and starting the ad flow twice;
                    // agreed is never reset, so the activity must finish after this.
                    if (agreed){
                        return;
                    }
                    agreed=true;
                    // Seeding runs off the main thread, while the flag write below is synchronous,
                    // so the flag is saved before init and the ad start.
                    BackgroundExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            init_data();
                        }
                    });
                    setFirstVersionData(FirstActivity.this,true);
                    TurnTableApplication.getInstance().startInit();
                    mDialog.dismiss();
                    showAD();
                }
            });
        }else {
            TurnTableApplication.getInstance().startInit();
            showAD();
        }


    }
    private void showAD(){

        // The ad result is ignored; jumpMain runs on success and failure alike.
        ADSDK.getInstance().showAD(this, true, new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean result) {
                jumpMain();
            }
        });

    }

    private void jumpMain(){

        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash from the back stack, so back from MainActivity does not
        // return here.
        FirstActivity.this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so back cannot leave the splash or the agreement
        // dialog.
        if ((keyCode == KeyEvent.KEYCODE_BACK)||(keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setFirstVersionData(Context context, boolean flag) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("data", flag);
        // commit writes synchronously, so the flag is on disk before the ad flow starts.
        editor.commit();
    }
    private boolean getFirstVersionData( Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // A missing key reads as false, which the caller treats as not yet agreed.
        return sharedPreferences.getBoolean("data", false);
    }

    /**
     * Builds the default turntable "吃什么？" with six options, each a map with keys name and value,
     * where value is always "1". The list is stored as its toString text, one {...} entry per
     * option. The row uses the fixed id 1L.
     */
    private void init_data(){
        Turntable_Item turntable_item = new Turntable_Item();
        turntable_item.setTime(TimeUtils.getCurrentTimeByDate(new Date()));
        turntable_item.setAlias_name("吃什么？");
        String[] sz = new String[]{"外卖", "减肥不吃", "火锅", "香菇滑鸡饭", "泡面", "烧烤"};
        List<Map<String, String>> data = new ArrayList<>();
        for (int i=0;i<sz.length;i++){
            Map<String,String> mapadd =new HashMap<>();
            mapadd.put("name",sz[i]);
            mapadd.put("value","1");
            data.add(mapadd);
        }
        Log.d("测试","测试在此x"+data.toString());
        turntable_item.setData(data.toString());
        turntable_item.setId(1L);
        turntable_item.setLevel("1");
        turntable_item.setTime(TimeUtils.getCurrentTimeByDate(new Date()));
        turntable_item.setType("全部");
        turntable_item.setData01("1");
        TurnTableApplication.getInstance().insertData(turntable_item);

        // Stores default settings under the keys sound_effect, pic_ident_ak and pic_ident_sk.
        TurnTableApplication.getInstance().setStringData("sound_effect", "1");
        TurnTableApplication.getInstance().setStringData("pic_ident_ak", "YOUR_PIC_IDENT_AK");
        TurnTableApplication.getInstance().setStringData("pic_ident_sk", "YOUR_PIC_IDENT_SK");

    }
}
