/*
 * Runs the turntable settings screen, linking its switches to the device's live wallpaper and to a
 * stored sound-effect flag. Checking Sw1 opens the system live-wallpaper preview for
 * LiveWallpaperService. Unchecking it clears the wallpaper and reads the running state back. Sw3
 * writes "1" or "0" under the key "sound_effect". The activity reads both states again at creation
 * and on each resume, because the wallpaper preview runs as a separate activity and the result is
 * known only after returning here.
 */
package com.example.turntable.Page.Set_Page;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import com.example.turntable.R;
import com.example.turntable.TurnTableApplication;
import com.example.turntable.Utils.BaseActivity;
import com.example.turntable.Utils.LiveWallpaperService;
import com.youyi.yyviewsdklibrary.View.MyNameDetailView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.io.IOException;

public class Set_turntable extends BaseActivity implements TitleBarView.onItemClickListener {

    private MyNameDetailView mSetTurntableSw4;
    private TitleBarView mSetTurntableTitlebar;
    private MyNameDetailView mSetTurntableSw1;
    private MyNameDetailView mSetTurntableSw2;
    private MyNameDetailView mSetTurntableSw3;
    private Spinner mSetTurntableSp1;
    /**
     * Holds the result of the last islivewall check; Sw1's listener reads it, so it must be
     * refreshed after anything that can change the wallpaper.
     */
    private boolean liveWallpaperOn = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_turntable);
        init();
    }

    public void init() {
        mSetTurntableTitlebar = findViewById(R.id.set_turntable_titlebar);
        mSetTurntableSp1 = findViewById(R.id.set_turntable_sp1);

        mSetTurntableSw1 = findViewById(R.id.set_turntable_sw1);
        mSetTurntableSw2 = findViewById(R.id.set_turntable_sw2);
        mSetTurntableSw3 = findViewById(R.id.set_turntable_sw3);
        mSetTurntableSw4 = findViewById(R.id.set_turntable_sw4);

        // Must follow the findViewById calls, since islivewall calls setChecked on
        // mSetTurntableSw1 and would fail on a null field.
        DataInit();
        // sw按钮点击事件
        mSetTurntableSw1.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean c) {
                if(c){
                    // If the wallpaper is already running (liveWallpaperOn true), checking the
                    // switch does not reopen the system chooser.
                    if(!liveWallpaperOn) {
                        // The extra preselects this app's LiveWallpaperService in the system
                        // preview. The user may apply it or back out, and either way the switch is
                        // reconciled by islivewall in onResume.
                        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                        intent.putExtra(
                                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                new ComponentName(TurnTableApplication.getContext(),LiveWallpaperService.class));
                        startActivity(intent);
                    }
                }else{
                    try {
                        // clear() resets the wallpaper to the system default, and islivewall then
                        // reads whether the live wallpaper still runs. If clear throws
                        // IOException, only the stack trace is printed and islivewall is skipped,
                        // so the switch stays unchecked as the user left it.
                        WallpaperManager.getInstance(TurnTableApplication.getContext()).clear();
                        islivewall();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onItemClick(View v) {

            }
        });

        mSetTurntableSw2.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean c) {

            }

            @Override
            public void onItemClick(View v) {

            }
        });

        mSetTurntableSw3.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean c) {
                if(c){
                    // Stored as the string "1" or "0" because onResume compares the stored value
                    // with "1".
                    TurnTableApplication.getInstance().setStringData("sound_effect","1");
                }else{
                    TurnTableApplication.getInstance().setStringData("sound_effect","0");
                }
            }

            @Override
            public void onItemClick(View v) {

            }
        });

        mSetTurntableSw4.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean c) {

            }

            @Override
            public void onItemClick(View v) {

            }
        });

        // Among the title bar callbacks, only onBackClick acts; it finishes the activity.
        mSetTurntableTitlebar.setOnItemClickListener(this);
    }
    public void DataInit() {
        islivewall();
    }

    /**
     * Syncs mSetTurntableSw1 and liveWallpaperOn with whether a live wallpaper of package
     * "com.example.turntable" is running.
     */
    private void islivewall() {
        boolean running = TurnTableApplication.getInstance().isLiveWallpaperRunning(TurnTableApplication.getContext(),
                "com.example.turntable");
        if (running) {
            mSetTurntableSw1.setChecked(true);
            liveWallpaperOn = true;
        } else {
            mSetTurntableSw1.setChecked(false);
            liveWallpaperOn = false;
        }
    }
    @Override
    public void onBackClick(View v) {
        finish();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return, including from the wallpaper preview started by Sw1, so the switch
        // and liveWallpaperOn match what the user actually applied.
        islivewall();
        // Only a stored "1" changes the switch here; any other value leaves Sw3 in its current
        // state.
        if(TurnTableApplication.getInstance().getStringData("sound_effect").equals("1")){
            mSetTurntableSw3.setChecked(true);
        }
    }

    @Override
    public void onMenuClick(View v) {

    }

    @Override
    public void onTitleClick(View v) {

    }
}
