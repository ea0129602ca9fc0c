/*
 * Subclasses are registered with the application object in onCreate, after super, as long as they
 * call super.onCreate; nothing here unregisters them.
 */
package com.example.turntable.Utils;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.turntable.TurnTableApplication;

// 所有页面的基类：登记到应用的页面列表，exit() 时统一关闭
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TurnTableApplication.getInstance().addActivity(this);
    }
}
