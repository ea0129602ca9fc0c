/*
 * Builds or edits a wheel's list of options, where each option is a title/weight row on screen
 * mirrored by a stored Turntable_Item01 record. On start, every stored option record is wiped.
 * Then either one empty row is shown, or, when the "symbol" extra is non-zero, a saved
 * Turntable_Item is read from the application's "item" string and its type, title and rows are
 * restored. Rows store themselves as their fields lose focus, and the batch dialog and template
 * spinner replace all rows through Batch. Saving reads the stored option records, not the views,
 * and packs them into the item field with the title and the 1–3 type. Work runs on
 * BackgroundExecutor, while view changes are posted with runOnUiThread and run in the order
 * posted.
 */
package com.example.turntable.Page.Turntable_Page;

import android.animation.AnimatorInflater;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.chu.mylibrary.ToolsView.Chu_Loading;
import com.example.turntable.Enity.Turntable_Item;
import com.example.turntable.Enity.Turntable_Item01;
import com.example.turntable.Handle.HandleData;
import com.example.turntable.R;
import com.example.turntable.TurnTableApplication;
import com.example.turntable.Utils.TimeUtils;
import com.google.gson.Gson;
import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles its own title bar, checkbox and button clicks, and spinner selection, so every listener
 * set in init points back at this activity.
 */
public class Turntable_Custom extends AppCompatActivity implements TitleBarView.onItemClickListener, View.OnClickListener, AdapterView.OnItemSelectedListener {

    private TitleBarView mTurntableCutomTitlebar;
    private CheckBox mTurntableCutomB1;
    private CheckBox mTurntableCutomB2;
    private CheckBox mTurntableCutomB3;
    private Spinner mTurntableCutomSp1;
    private EditText mTurntableCutomTitle;
    private LinearLayout mTurntableCutomL1;
    private Button mTurntableCutomAdd;
    private Button mTurntableCutomBatch;
    /**
     * Record written by save_op; when editing, init copies the saved record's id into it first, so
     * the save carries that id.
     */
    private Turntable_Item item=new Turntable_Item();
    /**
     * Six template option lists, filled by setdata and handed to Batch by onItemSelected for
     * spinner positions 1 to 6.
     */
    private String modle01="";
    private String modle02="";
    private String modle03="";
    private String modle04="";
    private String modle05="";
    private String modle06="";
    /**
     * False until the spinner's first selection callback has been swallowed.
     */
    private boolean spinnerReady=false;
    /**
     * Wheel type 1, 2 or 3, kept in step with the three checkboxes, saved as text in data01 and
     * parsed back in init.
     */
    private int type=1;
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the window from resizing or panning when the keyboard opens over the rows.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setContentView(R.layout.activity_turntable_custom);
        init();
    }

    public void init(){
        Chu_Loading.getInstance(this).show();
        // The option table holds only this screen's rows, and save_op counts every record in it,
        // so records left from an earlier visit must go before any row is added.
        TurnTableApplication.getInstance().deleteAllOptions();
        setdata();//设置模板
        mTurntableCutomTitlebar = findViewById(R.id.turntable_cutom_titlebar);
        mTurntableCutomB1 = findViewById(R.id.turntable_cutom_b1);
        mTurntableCutomB2 = findViewById(R.id.turntable_cutom_b2);
        mTurntableCutomB3 = findViewById(R.id.turntable_cutom_b3);
        mTurntableCutomSp1 = findViewById(R.id.turntable_cutom_sp1);
        mTurntableCutomTitle = findViewById(R.id.turntable_cutom_title);
        mTurntableCutomL1 = findViewById(R.id.turntable_cutom_l1);
        mTurntableCutomAdd = findViewById(R.id.turntable_cutom_add);
        mTurntableCutomBatch = findViewById(R.id.turntable_cutom_batch);

        mTurntableCutomTitlebar.setOnItemClickListener(this);
        mTurntableCutomB1.setOnClickListener(this);
        mTurntableCutomB2.setOnClickListener(this);
        mTurntableCutomB3.setOnClickListener(this);
        mTurntableCutomSp1.setOnItemSelectedListener(this);
        mTurntableCutomAdd.setOnClickListener(this);
        mTurntableCutomBatch.setOnClickListener(this);

        // A missing "symbol" extra reads as 0 and starts a new wheel with one blank row and type
        // 1; any other value edits the saved item.
        if(getIntent().getIntExtra("symbol",0)==0){
            addView(false,"","");
            Chu_Loading.getInstance(this).dismiss();
            mTurntableCutomB1.setChecked(true);
        }else {
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    Turntable_Item savedItem= new Gson().fromJson(TurnTableApplication.getInstance().getStringData("item"),Turntable_Item.class);
                    item.setId(savedItem.getId());
                    // data01 holds the text save_op wrote, such as "2"; a number outside 1–3
                    // leaves every box unchecked through the empty default branch.
                    type=Integer.parseInt(savedItem.getData01());
                    // Views are only touched on the UI thread, the rows below as well.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                    switch (type){
                        case 1:
                            mTurntableCutomB1.setChecked(true);
                            break;
                        case 2:
                            mTurntableCutomB2.setChecked(true);
                            break;
                        case 3:
                            mTurntableCutomB3.setChecked(true);
                            break;
                        default:
                    }
                    mTurntableCutomTitle.setText(savedItem.getAlias_name());
                        }
                    });
                    // Each map's "name" and "value" entries, the keys save_op writes, become one
                    // filled row; every row is its own post, queued after the title post, so rows
                    // appear in list order.
                    for (Map<String, String> map:HandleData.StringToList(savedItem.getData())){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addView(true,map.get("name"),map.get("value"));
                            }
                        });
                    }
                    Chu_Loading.getInstance(Turntable_Custom.this).dismiss();
                }
            });
        }


    }

    @Override
    public void onClick(View v) {
        // Checkboxes b1–b3 act as one radio group: a click sets type and unchecks the other two,
        // so a click on the checked box leaves it checked.
        switch (v.getId()){
            case R.id.turntable_cutom_add:
                addView(false,"","");
                break;
            case R.id.turntable_cutom_b1:
                type=1;
                mTurntableCutomB1.setChecked(true);
                mTurntableCutomB2.setChecked(false);
                mTurntableCutomB3.setChecked(false);
                break;
            case R.id.turntable_cutom_b2:
                type=2;
                mTurntableCutomB1.setChecked(false);
                mTurntableCutomB2.setChecked(true);
                mTurntableCutomB3.setChecked(false);
                break;
            case R.id.turntable_cutom_b3:
                type=3;
                mTurntableCutomB1.setChecked(false);
                mTurntableCutomB2.setChecked(false);
                mTurntableCutomB3.setChecked(true);
                break;
            case R.id.turntable_cutom_batch:
                JumpToBatch();
                break;
            default:

        }
    }

    /**
     * Adds one option row to the list and its own stored record; ok selects whether tital and num
     * are copied into both the fields and the record, otherwise both start empty.
     */
    private void addView(boolean ok,String tital,String num) {
        // Inflated against the list so it gets the list's layout params, but attached only by the
        // addView call below, after the transition is set.
        View itemView = LayoutInflater.from(this).inflate(R.layout.turntablecustom_dialog01,mTurntableCutomL1,false);
        EditText mTurntablecustomDialog01E1 = itemView.findViewById(R.id.turntablecustom_dialog01_e1);
        EditText mTurntablecustomDialog01E2 = itemView.findViewById(R.id.turntablecustom_dialog01_e2);
        ImageView mTurntablecustomDialog01Img1 = itemView.findViewById(R.id.turntablecustom_dialog01_img1);

        // A fresh LayoutTransition per row, whose APPEARING animator targets this row, is
        // installed before the add so the new row scales in.
        ObjectAnimator mAnimator= (ObjectAnimator) AnimatorInflater.loadAnimator(this,R.animator.animator_scale);
        mAnimator.setTarget(itemView);
        LayoutTransition layoutTransition=new LayoutTransition();
        layoutTransition.setAnimator(LayoutTransition.APPEARING,mAnimator);
        mTurntableCutomL1.setLayoutTransition(layoutTransition);
        mTurntableCutomL1.addView(itemView);

        // Each row owns this record, captured by all three listeners below; it shadows the
        // activity's item field inside this method.
        Turntable_Item01 item=new Turntable_Item01();
        if(ok){
            mTurntablecustomDialog01E1.setText(tital);
            mTurntablecustomDialog01E2.setText(num);
            item.setTitle(tital);
            item.setNum(num);
        }

        // The record is stored at once, even blank, so the row counts in save_op; a blank row plus
        // one filled row passes the two-item check but then fails on the null title.
        Long id=TurnTableApplication.getInstance().insertData(item);
        mTurntablecustomDialog01E1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Writes only when focus leaves the field; a blank or all-space title is not
                // stored, only the in-memory copy is cleared, so the stored record keeps what it
                // last held.
                if(!hasFocus){
                    String stital=mTurntablecustomDialog01E1.getText().toString();
                    String snum=mTurntablecustomDialog01E2.getText().toString();
                    Log.d("测试","测试在此聚焦"+stital);
                    if(stital.replace(" ", "").equals("")){
                        item.setNum("");
                        item.setTitle("");
                    }else {
                        item.setNum(snum);
                        // A weight still holding the "占比" text is stored as "1" instead.
                        if(snum.contains("占比")){
                            item.setNum("1");
                        }
                        item.setTitle(stital);
                        try{
                            TurnTableApplication.getInstance().insertData(item);
                        }catch (Exception e){
                            Log.d("测试","测试在此选项删了");
                        }
                    }
                }
            }
        });
        mTurntablecustomDialog01E2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String stital=mTurntablecustomDialog01E1.getText().toString();
                String snum=mTurntablecustomDialog01E2.getText().toString();
                // On entering the weight field, the "占比" text is swapped for "1" so the user edits
                // a plain number; on leaving, the row is stored by the same rules as the title
                // field.
                if(hasFocus){
                    if(snum.contains("占比")){
                        mTurntablecustomDialog01E2.setText("1");
                    }
                }else {
                    if(stital.replace(" ", "").equals("")){
                        item.setNum("");
                        item.setTitle("");
                    }else {
                        item.setNum(snum);
                        item.setTitle(stital);
                        try{
                            TurnTableApplication.getInstance().insertData(item);
                        }catch (Exception e){
                            Log.d("测试","测试在此选项删了");
                        }
                    }
                }

            }
        });
        mTurntablecustomDialog01Img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row leaves the screen first: a field still focused stores itself on losing
                // focus, and the delete below then removes that record too.
                mTurntableCutomL1.removeView(itemView);
                try {
                    // Uses the id returned by the first insert in addView, so only this row's
                    // record is deleted.
                    TurnTableApplication.getInstance().deleteOptionById(id);
                }catch (Exception e){
                    Log.d("测试","测试在此报错啦");
                }
                Log.d("测试","测试在此dddd");
            }
        });
    }

    /**
     * Opens the batch dialog: its first button closes it, and its second wipes the option records,
     * then rebuilds the rows from the typed text.
     */
    private void JumpToBatch() {
        YYSDK.getInstance().showDefine(this, false, true, R.layout.turntablecustom_dialog02, new OnViewBack() {
            @Override
            public void result(XDialog xDialog, View view) {
                Button mTurntableCustomDialog02B1 = view.findViewById(R.id.turntable_custom_dialog02_b1);
                Button mTurntableCustomDialog02B2 = view.findViewById(R.id.turntable_custom_dialog02_b2);
                EditText mTurntableCustomDialog02E1 = view.findViewById(R.id.turntable_custom_dialog02_e1);
                mTurntableCustomDialog02B1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        xDialog.dismiss();
                    }
                });
                mTurntableCustomDialog02B2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TurnTableApplication.getInstance().deleteAllOptions();
                        String txt=mTurntableCustomDialog02E1.getText().toString();
                        Batch(txt);
                        xDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Replaces all rows with one row per comma-separated entry, each with weight "1"; the clear
     * post is queued before any row post, so new rows are never wiped.
     */
    private void Batch(String content){
        Chu_Loading.getInstance(this).show();
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Full-width commas count as separators too, so "a，b,c," becomes "a,b,c,", which
                // splits into a, b and c because String.split drops trailing empty strings.
                String text=content.replace("，",",");
                // An inner empty entry, as in "a,,b", still gives a row with an empty title, which
                // save_op later rejects.
                String[] arrStr=text.split(",");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTurntableCutomL1.removeAllViews();
                        // A focused row stores itself again as it is removed, so the stored rows
                        // are cleared after the views.
                        TurnTableApplication.getInstance().deleteAllOptions();
                    }
                });
                Log.d("测试","测试在此"+arrStr.length);
                for(String option:arrStr){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addView(true,option,"1");
                        }
                    });
                }
                // Called from the background thread right after the row posts are queued.
                Chu_Loading.getInstance(Turntable_Custom.this).dismiss();
            }
        });
    }

    @Override
    public void onBackClick(View view) {
            // Leaves without saving; the menu button is the saving path.
            finish();
    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onMenuClick(View view) {
        save_op();
    }
    /**
     * Validates the title and the stored options, then saves the wheel off the main thread and
     * closes the screen on success.
     */
    private void save_op(){
        // Moving focus to the title pulls it off any row field, whose focus listener then stores
        // the latest text before the records are read below.
        mTurntableCutomTitle.requestFocus();
        String title=mTurntableCutomTitle.getText().toString();
        if(title.replace(" ", "").equals("")){
            ToastUtil.warning("请输入标题！");
        }else {
            // Every stored option record counts here, whether or not its row was filled.
            final List<Turntable_Item01> items= TurnTableApplication.getInstance().queryAll(Turntable_Item01.class);
            Log.d("测试","测试在此"+items.toString()+"隔开"+items.size());
            // Two records are the minimum, so a wheel with one option never saves.
            if(items.size()<2){
                ToastUtil.warning("请输入至少两个选项！");
            }else {
                Chu_Loading.getInstance(this).show();
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        List<Map> dataList=new ArrayList<>();
                        // The loop variable shadows the item field; after the loop, item refers to
                        // the field again.
                        for (Turntable_Item01 item:items){
                            Map map=new HashMap();
                            // One empty title aborts the whole save, so nothing is written and the
                            // screen stays open.
                            if(item.getTitle()!=null&&!item.getTitle().isEmpty()){
                                map.put("name",item.getTitle());
                                map.put("value",item.getNum());
                                dataList.add(map);
                            }else {
                                ToastUtil.warning("有数据项没填写！");
                                Chu_Loading.getInstance(Turntable_Custom.this).dismiss();
                                return;
                            }
                        }
                        // Stored in List/Map toString form, for example "[{name=A, value=1},
                        // {name=B, value=2}]", with key order inside each map set by HashMap; init
                        // reads it back through HandleData.StringToList.
                        item.setData(dataList.toString());
                        item.setAlias_name(title);
                        item.setTime(TimeUtils.getCurrentTimeByDate(new Date()));
                        item.setLevel("1");
                        item.setType("全部");
                        // Type saved as text, such as "3", which init parses back with
                        // Integer.parseInt.
                        item.setData01(""+type);
                        // Only when the insert reports true is the loading view dismissed and the
                        // screen finished.
                        if(TurnTableApplication.getInstance().insertData(item)){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Chu_Loading.getInstance(Turntable_Custom.this).dismiss();
                                    finish();
                                }
                            });

                        }
                    }
                });
            }
        }


    }
    /**
     * Loads a template: its name becomes the title and its list replaces the rows through Batch.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner reports its initial selection once on layout; skipping that call keeps
        // opening the screen, especially for editing, from overwriting the title and rows.
        if(!spinnerReady){
            spinnerReady=true;
            return;
        }
        String txt=parent.getSelectedItem().toString();
        // The "选择模板" entry only clears the title and leaves the rows alone.
        if(txt.equals("选择模板")){
            mTurntableCutomTitle.setText("");
        }else {
            mTurntableCutomTitle.setText(txt);
            TurnTableApplication.getInstance().deleteAllOptions();
            // Positions 1 to 6 map to modle01 to modle06; any other position loads nothing after
            // the title change and wipe above.
            switch (position){
                case 1:
                    Batch(modle01);
                    break;
                case 2:
                    Batch(modle02);
                    break;
                case 3:
                    Batch(modle03);
                    break;
                case 4:
                    Batch(modle04);
                    break;
                case 5:
                    Batch(modle05);
                    break;
                case 6:
                    Batch(modle06);
                    break;
                default:
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Milliseconds within which a second back press leaves without the save prompt.
     */
    private static final int EXIT_TIMEOUT = 2000;
    private long backPressedTime;
    @Override
    public void onBackPressed() {

        long t = System.currentTimeMillis();
        // With backPressedTime 0, a press at 10000 ms shows the prompt and records 10000. A press
        // at 11500 is 1500 ms later, within 2000, so it closes the screen. A press at 12500 would
        // be 2500 ms later and prompt again.
        if (t - backPressedTime > EXIT_TIMEOUT) {
            backPressedTime = t;
            // Confirm runs the same save as the menu button; cancel closes without saving.
            YYSDK.getInstance().showSure(this, "保存", "是否保存？", "取消", "确定", true, true, new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    save_op();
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

    /**
     * Fills the six template lists; each entry runs from one comma, of either width, to the next,
     * so text joined by any other mark stays one option.
     */
    public void setdata(){
        modle01="馄饨,烩面,热干面,刀削面,油泼面,炸酱面,炒面,重庆小面,米线,酸辣粉,土豆粉,螺狮粉,凉皮儿,麻辣烫,肉夹馍,羊肉泡馍,炒饭,盖浇饭,烤肉饭,黄焖鸡米饭,麻辣香锅,火锅,酸菜鱼,烤串,披萨,烤鸭,汉堡,炸鸡,寿司,煎饼果子,南瓜粥,小龙虾,牛排,砂锅,大排档,馒头,西餐,自助餐,小笼包,水果,西北风,烧烤,泡面,水饺,日本料理,涮羊肉,兰州拉面,肯德基,面包,臊子面,小笼包,麦当劳,沙县小吃,烤鱼,海鲜,铁板烧,韩国料理,甜点,鸭血粉丝汤";
        modle02="故宫博物院,黄山风景区,颐和园风景区,泰山风景区,杭州西湖,华山,平遥古城,布达拉宫,九寨沟风景区,喀纳斯景区,横店影视城,承德避暑山庄,千岛湖风景名胜区,黄果树风景名胜区,黄鹤楼公园,广州长隆旅游度假区,青岛崂山风景区,丽江古城景区,恭王府景区,鼓浪屿,上海野生动物园,苏州园林,西塘古镇,乌镇,八达岭长城,长白山风景区,黄龙景区,同里古镇,武夷山,大同云冈石窟,上海科技馆,庐山风景区,蜈支洲岛,天坛公园,台儿庄古城,青城山-都江堰旅游景区,江西龙虎山,周庄古镇,九华山风景区,峨眉山风景区,普陀山风景区,苏州吴中区太湖景区,青秀山,阆中古城,陕西西安大雁塔·大唐芙蓉园景区,太湖鼋头渚风景区,皇城相府生态文化旅游区,华清宫,南浔古镇,玉龙雪山,五台山,井冈山,神农架风景区,西递·宏村·皖南古村落,武当山,花溪青岩古镇,秦始皇兵马俑博物馆,张家界武陵源-天门山旅游区,东方明珠,扬州瘦西湖风景区,北京市奥林匹克公园,四川乐山大佛景区,无锡灵山,天津盘山风景名胜区,嘉兴南湖,焦作(云台山-神农山-青天河),崇圣寺三塔文化旅游区,三亚大小洞天,龙门石窟,千山风景区,镇江三山景区,山海关景区,沙坡头,丹霞山,神仙居风景区,天目湖,三亚市南山文化旅游区,婺源江湾景区,梵净山,深圳华侨城旅游度假区,溪口-滕头旅游风景区,杭州西溪国家湿地公园,三清山风景区,曲阜明故城(三孔),长影世纪城,天柱山风景区,嘉峪关文物景区,中岳嵩山·少林寺,白洋淀景区,剑门蜀道风景名胜区,桂林两江四湖·象山景区,滕王阁,大连老虎滩海洋公园-老虎滩极地馆,常州市环球恐龙城休闲旅游区,六安天堂寨,恩施大峡谷,三峡大坝-屈原故里旅游区,雁荡山,桂林漓江风景名胜区,春秋淹城旅游区";
        modle03="毛里求斯,清迈,北海道,大溪地.塞班岛,巴黎,圣托里尼,斐济,威尼斯,大堡礁,皇后镇,洛杉矶,伊斯坦布尔,京都,普罗旺斯.布拉格,新加坡,罗马,黄石国家公园,东京,伦敦,迪拜,夏威夷,里约热内卢,开罗,巴塞罗那,曼谷,雅典,塞舌尔,吴哥窟,米兰,贝加尔湖,莫斯科,仙本那,沙巴,佛罗伦萨,悉尼,大阪,马丘比丘,马累,棉花堡,苏梅岛,奥克兰,阿尔卑斯山,科罗拉多大峡谷,冲绳,长滩岛,纽约,";
        modle04="打扫一天，再来一次，罚抄作业，奖励薯条，奖励笔记本，奖励棒棒糖，奖励听歌";
        modle05="如果请你从在座的里面选一位做你的男女朋友.你会选谁?,上一次接吻的是什么时候?和谁?,暗恋过几个异性?有主动追求过吗?,最喜欢吃的食物?,曾经看了流泪的电影?,无聊的时候一般做什么?,最尴尬的事?,最伤心的经历?,上次哭是什么时候?,你身上有没有胎记?长在什么地方?什么形状?,今天穿什么衣服?每一件是花多少钱买的?一件不能少。,理想中的另一半是什么样子?,";
        modle06="模仿奥特曼的经典造型.并指定某个人大声说“我要代表月亮消灭你”,找个离自己最近的人喝交杯酒,随便找个人正面相隔做接吻陶醉状10秒,被抽到者对外大喊‘我来自火星’,走猫步,摆一个芙蓉姐姐S造型,把外套脱掉并给某个人穿上(限男生),背起右边离你最近的一个人,大喊 “燃烧吧.小宇宙” 选一个男生 一边捶他的胸一边说：你好讨厌哦,被抽到者找离你最近的一个人深情对视十秒,用家乡话表演大话西游的经典段落,忽然站起來. 大喊 \"我是超人.我要回家了!”.并以飞行姿势跑出去\",背对着大家一边扭屁股.一边唱 \"洗刷刷，洗刷刷\",对窗外大喊“我好寂寞啊”,模仿一下脑白金的广告,被抽到者面对墙壁大声地喊三声：“我爱你 ”!，就地闭眼睛.左转三圈.右转三圈.再睁开眼睛.大喊：“我没晕 !，被抽到者模仿一种动物.直到大家都猜中为止";
    }
}
