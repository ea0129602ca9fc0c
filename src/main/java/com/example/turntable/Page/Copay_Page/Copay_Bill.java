/*
 * Shows a split-bill result passed in through the intent. The "bill" extra is parsed into one row
 * per person for a one-column list, and the "prices" extra becomes the total, while the row count
 * gives the head count. The share button renders the summary layout to an image and hands its
 * saved path to the app's share helper. The menu item, or confirming the dialog on back, renders
 * the whole list to a bitmap at full content height and stores it as a file. It then records that
 * path with a timestamp in the database as a Copay_Bills entry.
 */
package com.example.turntable.Page.Copay_Page;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.ToolsView.Chu_Loading;
import com.example.turntable.Enity.Copay_Bills;
import com.example.turntable.Handle.HandleData;
import com.example.turntable.Handle.HandleFunction01;
import com.example.turntable.R;
import com.example.turntable.Tools.Copay_Bill_Adapter;
import com.example.turntable.TurnTableApplication;
import com.example.turntable.Utils.BaseActivity;
import com.example.turntable.Utils.DefaultItemDecoration;
import com.example.turntable.Utils.IdGenerate;
import com.example.turntable.Utils.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class Copay_Bill extends BaseActivity implements TitleBarView.onItemClickListener, View.OnClickListener {
    private TitleBarView mCopayBillTitlebar;
    private TextView mCopayBillPrice;
    private TextView mCopayBillPeople;
    private Button mCopayBillShare;
    private RecyclerView mCopayBillBills;
    private TextView mCopayBillNew;
    /**
     * Rows parsed from the "bill" extra, one map per person. It stays the initial empty list when
     * parsing is skipped or throws.
     */
    private List<Map<String, String>> list = new ArrayList<>();
    private GridLayoutManager mLayoutManager;//声明布局管理器
    /**
     * Time of the last back press that opened the save dialog. It is zero until then, so the first
     * press always passes the timeout check.
     */
    private long backPressedTime;
    private static final int EXIT_TIMEOUT = 2000; // 设定退出时间间隔

    private LinearLayout mCopayBillLin01;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copay_bill);

        init();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void init() {
        mCopayBillTitlebar = findViewById(R.id.copay_bill_titlebar);
        mCopayBillPrice = findViewById(R.id.copay_bill_price);
        mCopayBillPeople = findViewById(R.id.copay_bill_people);
        mCopayBillShare = findViewById(R.id.copay_bill_share);
        mCopayBillBills = findViewById(R.id.copay_bill_bills);
        mCopayBillNew = findViewById(R.id.copay_bill_new);
        mCopayBillLin01 = findViewById(R.id.copay_bill_lin01);


        mCopayBillTitlebar.setOnItemClickListener(this);
        mCopayBillShare.setOnClickListener(this);
        mCopayBillNew.setOnClickListener(this);

        mLayoutManager = new GridLayoutManager(this, 1);
        mCopayBillBills.setLayoutManager(mLayoutManager);
        // 创建并添加 ItemDecoration
        int space = 10; // 根据需求设置间距
        int spanSizeLookup=99;
        DefaultItemDecoration itemDecoration =new DefaultItemDecoration(getResources().getColor(R.color.transfer), space, space,spanSizeLookup);
        mCopayBillBills.addItemDecoration(itemDecoration);


        try {
            String bill = getIntent().getStringExtra("bill");
            String prices = getIntent().getStringExtra("prices");
            // An empty extra returns here, before any adapter is attached.
            if (bill.isEmpty()){
                return;
            }
            // 处理接收到的结果
            list = HandleData.StringToList3(bill);
            Log.d("测试","测试在此1随便"+prices);
            // The head count is the number of parsed rows, e.g. three maps give "人数：3人".
            mCopayBillPeople.setText("人数："+list.size()+"人");
            mCopayBillPrice.setText("总价:"+ HandleData.StringToResult(prices));
        }catch (Exception e){
            e.printStackTrace();
        }
        // This sits after the try, so when a missing extra makes isEmpty throw, an adapter is
        // still attached over the empty list.
        Copay_Bill_Adapter adapter = new Copay_Bill_Adapter(this, list);
        mCopayBillBills.setAdapter(adapter);

    }

    @Override
    public void onTitleClick(View v) {
        //当点击标题时调用
    }

    @SuppressLint({"NonConstantResourceId", "SuspiciousIndexOf"})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.copay_bill_new:
                finish();
                break;
            case R.id.copay_bill_share:
                cut_view();
                Log.d("测试","测试在此截屏分享");
                break;
        }
    }

    /**
     * Everything here runs on the main thread. The loading view is shown and dismissed around the
     * synchronous capture and save, and only then does the saved path go to the share helper.
     */
    private void cut_view() {
        Chu_Loading.getInstance(this).show();
        Bitmap viewBitmap = HandleFunction01.loadBitmapFromView(mCopayBillLin01);
        String uri_pic = TurnTableApplication.getInstance().saveBitmpToAPPFile(viewBitmap, "cut_allview");
        Chu_Loading.getInstance(this).dismiss();
        TurnTableApplication.getInstance().Share_img(this, uri_pic);
    }


    @Override
    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void onMenuClick(View v) {
        save_bills();
    }

    /**
     * This succeeds only when insertData returns a non-zero id; it then toasts and closes the
     * screen, otherwise it warns and stays. Time and title come from the same formatting of the
     * current date.
     */
    private void save_bills() {
        // 获取RecyclerView的Bitmap

        Bitmap bitmap = loadBitmapFromView(mCopayBillBills);
        String s = TurnTableApplication.getInstance().saveBitmpToAPPFile(bitmap, IdGenerate.generateUniqueID());
        Copay_Bills bills = new Copay_Bills();
        bills.setPath(s);
        bills.setTime(TimeUtils.getCurrentTimeByDate(new Date()));
        bills.setTitle(TimeUtils.getCurrentTimeByDate(new Date()));
        Long id = TurnTableApplication.getInstance().insertData(bills);
        if (id != 0) {
            ToastUtil.success("保存账单成功");
            finish();
        } else {
            ToastUtil.warning("出现错误");
        }
    }


    /**
     * layoutView first resizes the view to its measured size, so the width and height read here
     * cover the full list content rather than only the visible part. A width or height of zero
     * would make Bitmap.createBitmap throw.
     */
    private Bitmap loadBitmapFromView(View v) {
        layoutView(v);
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE); /** 如果不设置canvas画布为白色，则生成透明 */
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    /**
     * The view is laid out at the app's stored screen size, then measured with an exact width and
     * at most 10000 pixels of height, then laid out again at the measured size. For example, a
     * 1080-pixel width with content needing 2400 pixels ends at 1080 by 2400, while taller content
     * is capped at 10000.
     */
    private void layoutView(View v) {
        // 测量View大小
        int mWidth = TurnTableApplication.mWidth;
        int mHeight = TurnTableApplication.mHeight;
        v.layout(0, 0, mWidth, mHeight);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(mWidth, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST);
        v.measure(measuredWidth, measuredHeight);
        // 实际布局View大小
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    @Override
    public void onBackPressed() {
        // A first press, or one more than two seconds after the last dialog, asks whether to save:
        // confirming saves and closes once the bill is saved, and cancelling just closes. A second
        // press within two seconds skips the dialog and takes the default back behaviour.
        if (System.currentTimeMillis() - backPressedTime > EXIT_TIMEOUT) {
            backPressedTime = System.currentTimeMillis();
            YYSDK.getInstance().showSure(this, "保存", "是否保存？", "取消", "确定", true, true, new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    save_bills();
                }
            }, new OnCancelListener() {
                @Override
                public void onCancel() {
                    finish();
                }
            });
        } else {
            super.onBackPressed();
        }
    }
}
