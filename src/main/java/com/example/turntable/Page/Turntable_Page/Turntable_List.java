/*
 * Lists stored turntables from TurnTableApplication in a one-column RecyclerView, filtered by the
 * type chosen in a Spinner, with an index bar that jumps to the first item for each pinyin
 * initial. Batch mode is tracked by the batch button's own text. The first tap switches it to "删除"
 * and shows the cancel button and a bottom bar with select-all, deselect-all and move. The
 * selected ids live in the shared FinalDataUtils.idlist, which is cleared whenever batch mode
 * ends. EventBus string messages can set an item as default and close the screen, or switch the
 * screen into delete mode. skipReload keeps the first resume from querying the list again after
 * init has loaded it.
 */
package com.example.turntable.Page.Turntable_Page;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.ToolsView.Chu_Loading;
import com.example.turntable.CustomView.IndexBar;
import com.example.turntable.Enity.Turntable_Item;
import com.example.turntable.Handle.HandleData;
import com.example.turntable.R;
import com.example.turntable.Tools.Turantable_List_Adapter;
import com.example.turntable.TurnTableApplication;
import com.example.turntable.Utils.BaseActivity;
import com.example.turntable.Utils.DefaultItemDecoration;
import com.example.turntable.Utils.FinalDataUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.sourceforge.pinyin4j.PinyinHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Turntable_List extends BaseActivity implements TitleBarView.onItemClickListener,
        View.OnClickListener, AdapterView.OnItemSelectedListener, IndexBar.IIndexBarFilter {
    private TitleBarView mTurntableListTitlebar;
    private Button mTurntableListBatch;
    private Spinner mTurntableListType;
    private RecyclerView mTurntableListHistory;
    /**
     * Replaced by each query rather than mutated, so every reload hands the new list to mAdapter
     * through setData.
     */
    private List<Turntable_Item> turntableLists = new ArrayList<>();
    private Turantable_List_Adapter mAdapter;
    private Button mTurntableListCancel;
    private GridLayoutManager mLayoutManager;
    private IndexBar mTurntableListIndexBar;
    /**
     * Maps a section letter to the adapter position of the first item with that initial. update_az
     * rebuilds it after every reload, and filterList reads it.
     */
    private Map<String, Integer> mSections = new HashMap<>();
    private TextView mTurntableListPreviewText;
    /**
     * Last text chosen in the Spinner; "全部" means every type, and any other value is passed to
     * Query_text.
     */
    private String selectedType;
    private Button mTurntableListCancel02;
    private Button mTurntableListMove;
    private Button mTurntableListAll;
    private TranslateAnimation ctrlAnimation;
    private LinearLayout mTurntableListLin1;
    /**
     * Window in milliseconds in which a second back press exits; backPressedTime holds the time of
     * the press that opened the window.
     */
    private static final int EXIT_TIMEOUT = 2000;
    private long backPressedTime;

    @Override
    protected void onDestroy() {
        TurnTableApplication.getInstance().removeActivity(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_turntable_list);
        // Guarded because EventBus throws if the same subscriber registers twice; onDestroy
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
    }

    public void init() {
        mTurntableListTitlebar = findViewById(R.id.turntable_list_titlebar);
        mTurntableListBatch = findViewById(R.id.turntable_list_batch);
        mTurntableListType = findViewById(R.id.turntable_list_type);
        mTurntableListHistory = findViewById(R.id.turntable_list_history);
        mTurntableListCancel = findViewById(R.id.turntable_list_cancel);
        mTurntableListIndexBar = findViewById(R.id.turntable_list_index_bar);
        mTurntableListPreviewText = findViewById(R.id.turntable_list_previewText);

        mTurntableListTitlebar.setOnItemClickListener(this);
        mTurntableListBatch.setOnClickListener(this);
        mTurntableListType.setOnItemSelectedListener(this);

        // Initial load ignores the Spinner and shows every item.
        turntableLists = TurnTableApplication.getInstance().queryAll();

        if (turntableLists.size() <= 0) {
            turntableLists = new ArrayList<>();
        }
        mLayoutManager = new GridLayoutManager(this, 1);
        mTurntableListHistory.setLayoutManager(mLayoutManager);
        // 实例化一个Item间的分割线
        DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(
                getResources().getColor(R.color.transfer), 5, 5, 99);
        mTurntableListHistory.addItemDecoration(defaultItemDecoration);

        mAdapter = new Turantable_List_Adapter(this, turntableLists);
        mTurntableListHistory.setAdapter(mAdapter);
        update_az();
        // While this is true, onItemSelected only records the type. The next onResume resets the
        // flag and returns without reloading, so the list loaded above is not queried again.
        skipReload = true;
        Log.d("测试", "测试在此轮盘2" + skipReload);
        mTurntableListCancel.setOnClickListener(this);

        // 默认显示索引栏
        mTurntableListIndexBar.setSections(HandleData.alphabets());
        // 事件监听
        mTurntableListIndexBar.setIndexBarFilter(this);

        mTurntableListAll = findViewById(R.id.turntable_list_all);
        mTurntableListCancel02 = findViewById(R.id.turntable_list_cancel02);
        mTurntableListMove = findViewById(R.id.turntable_list_move);

        mTurntableListLin1 = findViewById(R.id.turntable_list_lin1);

        // Slides lin1 from one full height of itself below its place up to its resting position.
        ctrlAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0);

        mTurntableListCancel02.setOnClickListener(this);
        mTurntableListMove.setOnClickListener(this);
        mTurntableListAll.setOnClickListener(this);
    }

    private void update_az() {
        mSections.clear();
        for (int h = 0; h < turntableLists.size(); h++) {
            try {
                // For non-Chinese characters toHanyuPinyinStringArray returns null, so indexing
                // throws and the item falls into "*". An empty alias also throws there. "*" points
                // at the first such item.
                String pinyin = PinyinHelper.toHanyuPinyinStringArray(turntableLists.get(h).getAlias_name().substring(0, 1).charAt(0))[0];
                // Takes the first letter of the first reading, upper-cased; for example, "北" gives
                // "bei3", and "bei3" gives "B".
                String s = pinyin.substring(0, 1).toUpperCase();
                System.out.println(s);
                // Only the first position for each letter is kept, so a jump lands on the earliest
                // matching row in adapter order.
                if (!mSections.containsKey(s))
                    mSections.put(s, h);
            } catch (Exception e) {
                mSections.putIfAbsent("*", h);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onGetMessage(String message) {
        // The id follows the prefix; for example, "跳转42" yields "42". A non-numeric remainder
        // makes Long.parseLong throw. NupdateById runs off the UI thread, and the screen finishes
        // on the UI thread only when it returns true.
        if (message.contains("跳转")) {
            String id = message.replace("跳转", "");
            Log.d("测试", "测试在更此" + Long.parseLong(id));
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (TurnTableApplication.getInstance().NupdateById(Long.parseLong(id))) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        });
                    }
                }
            });
        }
        // Runs after the prefix check, so a "跳转..." message matches no case and only "变换为删除"
        // reaches here.
        switch (message) {
            case "变换为删除":
                mTurntableListBatch.setText("删除");
                mTurntableListBatch.setTextColor(Color.WHITE);
                mTurntableListBatch.setBackgroundResource(R.drawable.bianhua03);
                mTurntableListCancel.setVisibility(View.VISIBLE);
                ctrlAnimation.setDuration(400);
                // After 300 ms, lin1 is made visible and slides in, the same as when the batch
                // button starts batch mode.
                mTurntableListLin1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTurntableListLin1.setVisibility(View.VISIBLE);
                        mTurntableListLin1.startAnimation(ctrlAnimation);
                    }
                }, 300);
                break;
        }
    }

    private boolean skipReload = false;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedType = parent.getSelectedItem().toString();
        // selectedType is recorded first so onResume can use it even when this reload is skipped.
        if (skipReload) {
            return;
        }
        if (selectedType.equals("全部")) {
            turntableLists = TurnTableApplication.getInstance().queryAll();
        } else {
            turntableLists = TurnTableApplication.getInstance().Query_text(selectedType);
        }
        // The list and sections are refreshed together so index jumps point at rows of the
        // filtered list.
        mAdapter.setData(turntableLists, "");
        update_az();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onBackClick(View v) {
        finish();
        // Clears the shared selection so it does not carry over to the next time batch mode is
        // used.
        FinalDataUtils.idlist.clear();
    }

    @Override
    public void onMenuClick(View v) {
        startActivity(new Intent(this, Turntable_Custom.class));
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.turntable_list_batch:
                batch();
                break;
            case R.id.turntable_list_cancel:
                // Across this class, setData(list, false, false) is used whenever batch mode ends,
                // (true, true) for select-all, and (true, false) for deselect-all.
                mAdapter.setData(turntableLists, false, false);
                FinalDataUtils.idlist.clear();
                mTurntableListCancel.setVisibility(View.GONE);
                mTurntableListBatch.setText("批量操作");
                mTurntableListBatch.setTextColor(Color.BLACK);
                mTurntableListBatch.setBackgroundResource(R.drawable.bianhua02);
                mTurntableListLin1.setVisibility(View.GONE);
                break;
            case R.id.turntable_list_all:
                mAdapter.setData(turntableLists, true, true);
                // Replaces idlist with a new set of every id in the current list, so select-all
                // covers only the rows shown under the active filter.
                FinalDataUtils.idlist = turntableLists.stream().map(Turntable_Item::getId).collect(Collectors.toSet());
                break;
            case R.id.turntable_list_cancel02:
                mAdapter.setData(turntableLists, true, false);
                FinalDataUtils.idlist.clear();
                break;
            case R.id.turntable_list_move:
                move_op();
                break;
        }
    }

    private void move_op() {
        // The chosen entry's text becomes the new type of every selected item.
        String[] listData_code = getResources().getStringArray(R.array.turntable_list);
        YYSDK.getInstance().showBottomListMenu(this, "移动至", listData_code, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // peek sets the type on the same objects held in turntableLists, so the
                        // in-memory rows already carry the new type. Only the selected items are
                        // passed to Update_list.
                        List<Turntable_Item> updatedList = turntableLists.stream()
                                .filter(item -> FinalDataUtils.idlist.contains(item.getId())) // 过滤出需要更新的条目
                                .peek(item -> item.setType(text)) // 修改符合条件的条目的属性
                                .collect(Collectors.toList());
                        TurnTableApplication.getInstance().Update_list(updatedList);
                        ToastUtil.success("已移动至" + text);

                        // View changes go back to the UI thread because this block runs on
                        // BackgroundExecutor.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.setData(turntableLists, false, false);
                                // Leaving batch mode empties the shared selection, as 取消 does.
                                FinalDataUtils.idlist.clear();
                                mTurntableListBatch.setText("批量操作");
                                mTurntableListBatch.setTextColor(Color.BLACK);
                                mTurntableListBatch.setBackgroundResource(R.drawable.bianhua02);
                                mTurntableListCancel.setVisibility(View.GONE);
                                mTurntableListLin1.setVisibility(View.GONE);
                            }
                        });
                    }
                });
            }
        });
    }

    private void batch() {
        // The button text is the mode: "批量操作" enters batch mode and "删除" deletes the selection.
        // Any other text does nothing.
        String batch_tv = mTurntableListBatch.getText().toString();
        if (batch_tv.contains("批量操作")) {
            mTurntableListBatch.setTextColor(Color.WHITE);
            mTurntableListBatch.setText("删除");
            mTurntableListBatch.setBackgroundResource(R.drawable.bianhua03);
            mAdapter.setIsLong(true);
            mTurntableListCancel.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
            ctrlAnimation.setDuration(400);
            mTurntableListLin1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTurntableListLin1.setVisibility(View.VISIBLE);
                    mTurntableListLin1.startAnimation(ctrlAnimation);
                }
            }, 300);
        } else if (batch_tv.equals("删除")) {
            // With nothing selected, the loading view is dismissed and a warning is shown, and no
            // confirmation dialog opens.
            if (FinalDataUtils.idlist.size() == 0) {
                Chu_Loading.getInstance(this).dismiss();
                ToastUtil.warning("没有要删除的选项！");
                return;
            }
            YYSDK.getInstance().showSure(this, "删除", "是否删除？", "取消", "确定", true, true, new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    Chu_Loading.getInstance(Turntable_List.this).show();
                    // Deletion and the reload both run on the UI thread inside onConfirm. The
                    // reload uses queryAll whatever type the Spinner shows.
                    TurnTableApplication.getInstance().deleteById(FinalDataUtils.idlist);
                    turntableLists = TurnTableApplication.getInstance().queryAll();
                    // 把第一位设置成默认
                    Update_Default(turntableLists);
                    mAdapter.setData(turntableLists, false, false);
                    update_az();
                    mTurntableListBatch.setText("批量操作");
                    mTurntableListBatch.setTextColor(Color.BLACK);
                    mTurntableListBatch.setBackgroundResource(R.drawable.bianhua02);
                    mTurntableListCancel.setVisibility(View.GONE);
                    mTurntableListLin1.setVisibility(View.GONE);
                    FinalDataUtils.idlist.clear();
                    // Posted to the main looper, so the loading view stays for 288 ms before the
                    // success toast.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Chu_Loading.getInstance(Turntable_List.this).dismiss();
                            YYSDK.toast(YYSDK.YToastEnum.success, "删除成功！");
                        }
                    }, 288);
                }
            }, new OnCancelListener() {
                @Override
                public void onCancel() {
                    // Cancelling only shows a toast; the screen stays in delete mode with the
                    // selection kept.
                    YYSDK.toast(YYSDK.YToastEnum.err, "取消！");
                }
            });
        }
    }

    // 更新默认值
    private void Update_Default(List<Turntable_Item> list) {
        Log.d("测试", "wsw");
        // An empty list has no first item to make default.
        if (list.size() == 0) {
            return;
        }
        // Sets the level on the in-memory item, then calls NupdateById with its id, the same call
        // the "跳转" message uses.
        list.get(0).setLevel("1");
        TurnTableApplication.getInstance().NupdateById(list.get(0).getId());
    }

    // 筛选
    @Override
    public void filterList(float touchYinBarPosition, int list_cursor, String mSectionsString) {
        // Letters with no items are not in mSections, so the preview is hidden and the list does
        // not move.
        Integer mSectionsInteger = mSections.get(mSectionsString);
        if (mSectionsInteger != null) {
            mTurntableListPreviewText.setVisibility(View.VISIBLE);
            mTurntableListPreviewText.setText(mSectionsString);
            // scrollToPosition brings the row into view but does not force it to the top.
            mTurntableListHistory.scrollToPosition(mSectionsInteger);
        } else {
            mTurntableListPreviewText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips exactly one resume and resets the flag, so later resumes reload with selectedType.
        if (skipReload) {
            skipReload = false;
            return;
        }
        // selectedType is set only by onItemSelected; this assumes the Spinner has reported a
        // selection before any later resume.
        if (selectedType.equals("全部")) {
            turntableLists = TurnTableApplication.getInstance().queryAll();
        } else {
            turntableLists = TurnTableApplication.getInstance().Query_text(selectedType);
        }
        mAdapter.setData(turntableLists, "");
        update_az();
        Log.d("测试", "测试在此轮盘1" + skipReload);
    }

    @Override
    public void onBackPressed() {
        // For example, with backPressedTime at 0, a press at 10000 ms opens a window and leaves
        // batch mode if it is active. A second press at 11500 ms is within 2000 ms, so the
        // activity exits and the selection is cleared.
        if (System.currentTimeMillis() - backPressedTime > EXIT_TIMEOUT) {
            backPressedTime = System.currentTimeMillis();
            // 如果显示的是删除
            if (mTurntableListCancel.getVisibility() == View.VISIBLE) {
                mAdapter.setData(turntableLists, false, false);
                FinalDataUtils.idlist.clear();
                mTurntableListCancel.setVisibility(View.GONE);
                mTurntableListBatch.setText("批量操作");
                mTurntableListBatch.setTextColor(Color.BLACK);
                mTurntableListBatch.setBackgroundResource(R.drawable.bianhua02);
                mTurntableListLin1.setVisibility(View.GONE);
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
            FinalDataUtils.idlist.clear();
        }
    }
}
