/*
 * Hosts a bottom navigation bar that swaps three fragments (turntable, settings, bills) into one
 * frame container. The three fragments are built once in setMenu and reused on every switch.
 * Moving to settings or bills is refused with a toast while the turntable's spinning or
 * multiSpinning flag is set. Selecting the turntable item at the end of setMenu is what first puts
 * a fragment on screen.
 */
package com.example.turntable;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.example.turntable.Page.Copay;
import com.example.turntable.Page.Set;
import com.example.turntable.Page.Turntable;
import com.example.turntable.Utils.BaseActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

public class MainActivity extends BaseActivity {

    BottomNavigationView mNavigation;
    private Copay copay;// 账单
    private Set set;
    private Turntable turntable;// 转盘


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode shifts the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_main);
        mNavigation = findViewById(R.id.navigation);
        setMenu();
    }


    private void setMenu() {
        // Built once so each replace reuses the same instances, and the turntable's spin flags
        // stay readable even while another tab is shown.
        copay = new Copay();
        set = new Set();
        turntable = new Turntable();
        mNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.id_menu_truntable:
                        // commitAllowingStateLoss lets the switch go through even after state has
                        // been saved, so a switch made then may not survive a restore.
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.id_main_framelayout, turntable)
                                .commitAllowingStateLoss();
                        break;
                    case R.id.id_menu_set:
                            // While either flag is true, the user cannot leave the turntable tab
                            // for settings.
                            if (!turntable.multiSpinning && !turntable.spinning) {
                                getSupportFragmentManager().beginTransaction()
                                        .replace(R.id.id_main_framelayout, set)
                                        .commitAllowingStateLoss();
                            } else {
                                ToastUtil.info("转盘还在转动");
                                return false;
                            }
                        break;
                    case R.id.id_menu_copay:
                        if (!turntable.multiSpinning && !turntable.spinning) {
                            getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.id_main_framelayout, copay)
                                    .commitAllowingStateLoss();
                        } else {
                            ToastUtil.info("转盘还在转动");
                            // false keeps the refused tab from being shown as chosen.
                            return false;
                        }
                        break;
                }
                return true;
            }
        });
        // This must follow setting the listener, because the selection calls it and that call
        // places the turntable fragment in the container.
        mNavigation.setSelectedItemId(R.id.id_menu_truntable);
    }
}
