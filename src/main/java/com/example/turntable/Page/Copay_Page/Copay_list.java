/*
 * Lists every saved Copay_Bills record and deletes them in batches. Selected ids live in the
 * static set FinalDataUtils.bill_idlist: the check-all box fills or empties it and the delete
 * action reads it, so it is cleared whenever selection mode ends. Selection mode is entered from
 * the batch button or an EventBus message "账单删除". Strings carrying the image-path prefix open
 * Copay_Lookbills on that image. The activity registers on the default bus in onCreate only when
 * not already registered, and unregisters in onDestroy.
 */
package com.example.turntable.Page.Copay_Page;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.ToolsView.Chu_Loading;
import com.example.turntable.Enity.Copay_Bills;
import com.example.turntable.Handle.HandleData;
import com.example.turntable.R;
import com.example.turntable.Tools.Copay_List_Adapter;
import com.example.turntable.TurnTableApplication;
import com.example.turntable.Utils.BaseActivity;
import com.example.turntable.Utils.DefaultItemDecoration;
import com.example.turntable.Utils.FinalDataUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Copay_list extends BaseActivity implements View.OnClickListener, TitleBarView.onItemClickListener {

    private TitleBarView mCopaylistTitlebar;
    private Button mCopaylistBatch;
    private CheckBox mCopaylistAll;
    private Button mCopaylistDelete;
    private RecyclerView mCopaylistHistory;

    private Copay_List_Adapter mAdapter;


    private static final int EXIT_TIMEOUT = 2000; // 设定退出时间间隔
    /**
     * In-memory copy of the database rows. The delete flow reads file paths from it before
     * replacing it with a fresh query.
     */
    private List<Copay_Bills> copay_bills;
    private long backPressedTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copay_list);
        // The guard is needed because registering the same subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void init() {
        mCopaylistTitlebar = findViewById(R.id.copaylist_titlebar);
        mCopaylistBatch = findViewById(R.id.copaylist_batch);
        mCopaylistAll = findViewById(R.id.copaylist_all);
        mCopaylistDelete = findViewById(R.id.copaylist_delete);
        mCopaylistHistory = findViewById(R.id.copaylist_history);

        query();


        mCopaylistAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checking replaces the selection with the ids of every loaded bill, collected
                // into a set; unchecking empties it. Both branches redraw the adapter with its
                // second argument true and the box state as its third.
                if (isChecked) {
                    mCopaylistAll.setText("取消全选");
                    mAdapter.setData(copay_bills, true, true);
                    FinalDataUtils.bill_idlist = copay_bills.stream()
                            .map(Copay_Bills::getId)
                            .collect(Collectors.toSet());
                } else {
                    mAdapter.setData(copay_bills, true, false);
                    FinalDataUtils.bill_idlist.clear();
                    mCopaylistAll.setText("全选");
                }
            }
        });
        mCopaylistDelete.setOnClickListener(this);
        mCopaylistBatch.setOnClickListener(this);
        mCopaylistTitlebar.setOnItemClickListener(this);
    }


    /**
     * This is called once from init, so the item decoration is added a single time; calling it
     * again would stack another decoration on the RecyclerView.
     */
    private void query() {
        this.copay_bills = TurnTableApplication.getInstance().queryAll(Copay_Bills.class);
        GridLayoutManager layoutManager_coin = new GridLayoutManager(this, 1);// 创建一个1列的网格布局管理器
        mCopaylistHistory.setLayoutManager(layoutManager_coin);

        // 创建并添加 ItemDecoration
        int space = 5; // 根据需求设置间距
        int spanSizeLookup=99;
        DefaultItemDecoration itemDecoration =new DefaultItemDecoration(getResources().getColor(R.color.transfer), space, space,spanSizeLookup);
        mCopaylistHistory.addItemDecoration(itemDecoration);


        mAdapter = new Copay_List_Adapter(this, copay_bills);
        mCopaylistHistory.setAdapter(mAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onGetMessage(String data) {
        // Every occurrence of the prefix is removed, and what remains is taken as the image path,
        // so the prefix followed by a file path leaves just the path. Such a message still reaches
        // the switch, which matches only the exact string below, so nothing else changes.
        if (data.contains("发送图片路径")){
            String path=  data.replace("发送图片路径","");
            Log.d("测试","测试在此在此有"+path);
            Intent intent2 = new Intent(this,Copay_Lookbills.class);
            intent2.putExtra("mImgPath",path);
            startActivity(intent2);


        }
        switch (data) {
            // This shows the same controls as the batch button but leaves the adapter as it is.
            case "账单删除":
                mCopaylistBatch.setVisibility(View.GONE);
                mCopaylistAll.setVisibility(View.VISIBLE);
                mCopaylistDelete.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.copaylist_batch:
                mCopaylistBatch.setVisibility(View.GONE);
                mCopaylistAll.setVisibility(View.VISIBLE);
                mCopaylistDelete.setVisibility(View.VISIBLE);
                mAdapter.setData(copay_bills, true, false);
                break;
            case R.id.copaylist_delete:
                // With nothing selected, it warns and stops before any dialog.
                if (FinalDataUtils.bill_idlist.size() == 0) {
                    ToastUtil.warning("没有要删除的选项");
                    return;
                }
                YYSDK.getInstance().showSure(this, "删除", "是否删除？", "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Chu_Loading.getInstance(Copay_list.this).show();
                        BackgroundExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                // These steps run off the main thread: rows are removed by id,
                                // then the matching in-memory bills supply the image files to
                                // delete. The filtering has to come before copay_bills is replaced
                                // and before the selection is cleared, since both are its inputs.
                                TurnTableApplication.getInstance().deleteBillsById(FinalDataUtils.bill_idlist);
                                List<Copay_Bills> list_file_path = copay_bills.stream().filter(temp -> FinalDataUtils.bill_idlist.contains(temp.getId()))
                                                .filter(temp -> temp.getId() != null).collect(Collectors.toList());
                                for (Copay_Bills bills : list_file_path) {
                                    HandleData.delete_File(bills.getPath());
                                }

                                copay_bills.clear();
                                // Reloads from the database so the list holds only the bills that
                                // survived the delete.
                                copay_bills = TurnTableApplication.getInstance().queryAll(Copay_Bills.class);
                                FinalDataUtils.bill_idlist.clear();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The UI reset waits 288 ms on the main thread. It then
                                        // leaves selection mode, redraws the adapter from the
                                        // reloaded list and hides the loading view.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mCopaylistBatch.setVisibility(View.VISIBLE);
                                                mCopaylistAll.setVisibility(View.GONE);
                                                mCopaylistDelete.setVisibility(View.GONE);
                                                mAdapter.setData(copay_bills, false, false);
                                                Chu_Loading.getInstance(Copay_list.this).dismiss();
                                            }
                                        }, 288);
                                    }
                                });
                                YYSDK.toast(YYSDK.YToastEnum.success, "删除成功！");
                            }
                        });
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }
    }



    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBackPressed() {
        // Within two seconds of the last handled press, back passes straight through. Otherwise a
        // press in selection mode only leaves that mode, clearing the selection and restoring the
        // batch button. Outside selection mode the activity closes and the static selection is
        // cleared so it does not carry over.
        if (System.currentTimeMillis() - backPressedTime > EXIT_TIMEOUT) {
            backPressedTime = System.currentTimeMillis();
            if (mCopaylistAll.getVisibility() == View.VISIBLE) {
                FinalDataUtils.bill_idlist.clear();
                mAdapter.setData(copay_bills, false, false);
                mCopaylistBatch.setVisibility(View.VISIBLE);
                mCopaylistAll.setVisibility(View.GONE);
                mCopaylistDelete.setVisibility(View.GONE);
            } else {
                super.onBackPressed();
                FinalDataUtils.bill_idlist.clear();
            }
        } else {
            super.onBackPressed();
            FinalDataUtils.bill_idlist.clear();
        }
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onBackClick(View v) {
        finish();
        FinalDataUtils.bill_idlist.clear();
    }

    @Override
    public void onMenuClick(View v) {

    }
}
