/*
 * Drives the main wheel screen. It loads the default wheel's options and weights into the
 * LunckyPan, starts single, three-spin or N-spin runs, and receives each stop through result().
 * Clicks land in onClick, which refuses new actions while spinning or multiSpinning is set.
 * result() clears spinning, and for multi-spin runs uses count, customRun and sum to decide
 * whether to respin after a delay or end the run. Each drawn label is appended to the text history
 * that look_op() shows. When sound is on, initPlayer() starts a looping player for each spin and
 * result() releases it. onResume() reloads the wheel through Default() so the shown options stay
 * current.
 */
package com.example.turntable.Page;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.chu.mylibrary.ToolsView.Chu_Loading;
import com.chu.mylibrary.tools.Pop_tools;
import com.example.turntable.AD.ADSDK;
import com.example.turntable.CustomView.LunckyPan;
import com.example.turntable.Enity.Turntable_Item;
import com.example.turntable.Handle.HandleData;
import com.example.turntable.Page.Turntable_Page.Turntable_Custom;
import com.example.turntable.Page.Turntable_Page.Turntable_List;
import com.example.turntable.R;
import com.example.turntable.TurnTableApplication;
import com.example.turntable.Utils.TimeUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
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
import java.util.List;
import java.util.Map;

/**
 * Registered as its own title-bar, click and wheel-result listener, so every interaction on this
 * screen routes back into the state held by this one object.
 */
public class Turntable extends Fragment implements TitleBarView.onItemClickListener,View.OnClickListener, LunckyPan.onResultListner {
    /**
     * Looping spin sound, replaced by a new instance on each spin that starts while soundOn is
     * true.
     */
    private MediaPlayer mPlayer;
    private boolean soundOn;//是否打开音效
    /**
     * The stored default wheel, or null when none exists; in that case the built-in options are
     * shown and title editing is refused.
     */
    private Turntable_Item item;
    private LunckyPan mTurntablePan; //旋转盘
    private TextView mTurntableTitle;//旋转盘名称
    private Button mTurantableResult01;//结果01
    private Button mTurantableResult02;//结果02
    private Button mTurantableResult03;//结果03
    private Button mTurntableThreetime;//连转三遍
    private ImageView mTurantableGo;//拨盘

    private Button mTurntableRecover;//回到初始
    private TextView mTurntableLook;//查看结果历史记录

    /**
     * Option labels in wheel order, indexed by the position that result() receives; rebuilt on
     * every Default() call.
     */
    private String[] strs;
    /**
     * Per-option weights, parallel to strs and passed to the wheel together with it.
     */
    private int[] weight;
    private FloatingActionButton mTurntableAdd;
    private LinearLayout mTurantableLi01;//主背景
    private ImageView mTurantableBac;//切换背景
    private TranslateAnimation ctrlAnimation;
    /**
     * -1 marks a single spin. A multi-spin run sets it to 0, and result() increments it once per
     * stop, so it holds the number of finished spins in the run.
     */
    public int count = -1;
    /**
     * Selects how result() ends a multi-spin run: true compares count with sum, and false stops
     * after the third spin.
     */
    public boolean customRun = false;

    /**
     * Target number of spins for a custom run; only read while customRun is true.
     */
    private int sum = 0;
    private TitleBarView mTurntableTitlebar;
    /**
     * Result history, one timestamped line per logged draw; it is held only in this field, so it
     * lasts as long as this fragment instance.
     */
    private String text = "";

    /**
     * Lock for a single spin, also set while the edit page is being opened; the spin, reset, edit
     * and menu handlers ignore input while it is true.
     */
    public boolean spinning;
    /**
     * Lock for a three-spin or custom run, cleared only when result() handles the last spin of
     * that run.
     */
    public boolean multiSpinning;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout params are not applied to the root
        // view.
        return inflater.inflate(R.layout.fragment_turntable, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreateView because init() looks views up through the
        // activity, which can only find them once this fragment's view is attached.
        init();
    }

    private void init() {
        // Views are looked up in the activity's hierarchy, not in this fragment's own view.
        mTurntableTitle = getActivity().findViewById(R.id.turntable_title);
        mTurntableTitlebar = getActivity().findViewById(R.id.turntable_titlebar);
        mTurantableResult01 = getActivity().findViewById(R.id.turantable_result01);
        mTurantableResult02 = getActivity().findViewById(R.id.turantable_result02);
        mTurantableResult03 = getActivity().findViewById(R.id.turantable_result03);
        mTurntableThreetime = getActivity().findViewById(R.id.turntable_threetime);
        mTurntableRecover = getActivity().findViewById(R.id.turntable_recover);
        mTurntablePan = getActivity().findViewById(R.id.turntable_pan);
        mTurantableGo = getActivity().findViewById(R.id.turantable_go);
        mTurntableLook = getActivity().findViewById(R.id.turntable_look);
        mTurntableAdd = getActivity().findViewById(R.id.turntable_add);
        // The title bar and the title text both route to this fragment's callbacks.
        mTurntableTitlebar.setOnItemClickListener(this);
        mTurntableTitle.setOnClickListener(this);
        // Must follow the findViewById calls above, since Default() writes to mTurntableTitle and
        // mTurntablePan.
        Default();//设置初始样式
        mTurantableGo.setOnClickListener(this);//拨盘监听
        // Slides from one own-height below into its own position; result() only adjusts its
        // duration.
        ctrlAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0);
        mTurntableThreetime.setOnClickListener(this);//连续三遍
        mTurntableRecover.setOnClickListener(this);//回到初始
        mTurntableLook.setOnClickListener(this);//查看结果

        // The sound setting is read once here. The value "1" turns it on and any other value turns
        // it off, so a change made elsewhere applies only after init() runs again.
        if (TurnTableApplication.getInstance().getStringData("sound_effect").equals("1")) {
            soundOn = true;
            Log.d("测试","测试在11此"+soundOn);
        } else {
            soundOn = false;
            Log.d("测试","测试在11此"+soundOn);
        }

        mTurntableAdd.setOnClickListener(this);//添加自定义
        mTurantableLi01 = getActivity().findViewById(R.id.turantable_lin01);
        mTurantableBac = getActivity().findViewById(R.id.turantable_bac);
        mTurantableBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen menu item is matched by its title text, so these strings must equal
                // the case labels below.
                Pop_tools.showPopupMenu(getActivity(), v, new String[]{"背景颜色", "背景图片"}, 3, new Pop_tools.Onpoptener() {
                    @Override
                    public void result(boolean submit, MenuItem menuItem) {
                        String var = menuItem.getTitle().toString();
                        switch (var) {

                            case "背景颜色":
                                YYSDK.getInstance().choseColor(getActivity(),null,null, new YYSDK.OnColorListener() {
                                    @Override
                                    public void result(boolean ischose, String rgb) {
                                        Log.d("ViewSDkTestActivity", "rgb:" + rgb);
                                        // Only a confirmed choice is applied. rgb goes through
                                        // Color.parseColor, so it must be in a format that method
                                        // accepts, such as #RRGGBB.
                                        if (ischose){
                                            mTurantableLi01.setBackgroundColor(Color.parseColor(rgb));
                                        }
                                    }
                                });
                                break;
                            case "背景图片":
                                // Choosing an image goes through the permission check before the
                                // gallery opens.
                                Toggle_background();
                                break;

                        }

                    }
                });
            }
        });

    }

    /**
     * Picks the permission check by the ADSDK.nowCheckVersion prefix: "HW" or "HO" checks
     * READ_EXTERNAL_STORAGE, and any other prefix uses YYPerUtils.hasSD(). In both branches a
     * missing permission first shows a confirm dialog; its confirm button continues to
     * choose_gallery(), and cancel only shows a toast.
     */
    private void Toggle_background() {
        if (ADSDK.nowCheckVersion.startsWith("HW")||ADSDK.nowCheckVersion.startsWith("HO")){
            boolean hasPermission = YYPerUtils.checkHasPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (!hasPermission) {
                //没有权限则申请
                YYSDK.getInstance().showSure(getActivity(), "是否允许我们获取存储权限", "为了正常使用切换背景功能，我们需要获取存储权限", "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        choose_gallery();//切换背景
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        ToastUtil.info("好吧");
                    }
                });
            }else {
                choose_gallery();//切换背景
            }

        }else {
            boolean hasSD = YYPerUtils.hasSD();
            if (!hasSD) {
                //没有权限则申请
                YYSDK.getInstance().showSure(getActivity(), "是否允许我们获取存储权限", "为了正常使用切换背景功能，我们需要获取存储权限", "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        choose_gallery();//切换背景
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        ToastUtil.info("好吧");
                    }
                });
            }else {
                choose_gallery();//切换背景
            }
        }
    }
    /**
     * 选择本地图片作为背景
     */
    private void choose_gallery() {
        // Asks the picker for a single image; the picked photos come back in onResult.
        YYChoseSDK.getInstance(getActivity()).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
            @Override
            public void onResult(ArrayList<Photo> list, boolean isOriginal) {
                // Exactly one photo is used; an empty or longer list only shows a warning.
                if (list.size() == 1) {
                    //获取当前显示的图片
                    Bitmap bitmap = BitmapFactory.decodeFile(list.get(0).path);
                    // The file is decoded at full size from the photo's path and set on the main
                    // layout as its background.
                    mTurantableLi01.setBackground(new BitmapDrawable(bitmap));
                } else {
                    ToastUtil.warning("没有选择图库");
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 起始条目
     */
    private void Default() {
        //查询默认
        item = TurnTableApplication.getInstance().Query_Default();
        Log.d("测试","测试在此"+item);
        //没有默认转盘时使用内置选项
        if (item == null) {
            // Fallback wheel of six built-in labels, each with weight 1.
            mTurntableTitle.setText("吃什么");
            strs = new String[]{"外卖", "减肥不吃", "火锅", "香菇滑鸡饭", "泡面", "烧烤"};
            weight = new int[]{1, 1, 1, 1, 1, 1};
            mTurntablePan.setGiftNames(strs, weight);
            mTurntablePan.setparameter01(12,Color.WHITE,new int[]{0xffa5656f,0xfff3dde0});
            Log.d("测试","测试在此sss");
        } else {
            mTurntableTitle.setText(item.getAlias_name());
            // Options are stored as a string that HandleData turns into maps with "name" and
            // "value" keys; each value must parse as an int.
            List<Map<String, String>> list = HandleData.StringToList(item.getData());
            strs = new String[list.size()];
            weight = new int[list.size()];
            // Fills the arrays from the end, which reverses the stored order: stored [A, B, C]
            // becomes strs = [C, B, A].
            int num = list.size() - 1;
            for (Map<String, String> map : list) {
                strs[num] = map.get("name");
                weight[num] = Integer.parseInt(map.get("value"));
                num--;
            }
            mTurntablePan.setGiftNames(strs, weight);
            // The first argument to setparameter01 depends on the option count: 1 to 10 options
            // get 15, 11 to 25 get 8, and more get 5, as do zero options. getData01() picks the
            // color pair with "1", "2" or "3"; any other value skips the call and leaves the
            // wheel's earlier setting.
            if (strs.length > 0 && strs.length <= 10) {
                switch (item.getData01()){
                    case "1":
                        mTurntablePan.setparameter01(15,Color.WHITE,new int[]{0xffff928b,0xffff6359});
                        break;
                    case "2":
                        mTurntablePan.setparameter01(15,Color.WHITE,new int[]{0xffa5656f,0xfff3dde0});
                        break;
                    case "3":
                        mTurntablePan.setparameter01(15,Color.BLACK,new int[]{0xffc5f8ff,0xff0073be});
                        break;
                }
            } else if(strs.length > 10 && strs.length <= 25){
                switch (item.getData01()) {
                    case "1":
                        mTurntablePan.setparameter01(8,Color.WHITE,new int[]{0xffff928b,0xffff6359});
                        break;
                    case "2":
                        mTurntablePan.setparameter01(8,Color.WHITE,new int[]{0xffa5656f,0xfff3dde0});
                        break;
                    case "3":
                        mTurntablePan.setparameter01(8, Color.BLACK,new int[]{0xffc5f8ff, 0xff0073be});
                        break;
                }
            }else {
                switch (item.getData01()){
                    case "1":
                        mTurntablePan.setparameter01(5,Color.WHITE,new int[]{0xffff928b,0xffff6359});
                        break;
                    case "2":
                        mTurntablePan.setparameter01(5,Color.WHITE,new int[]{0xffa5656f,0xfff3dde0});
                        break;
                    case "3":
                        mTurntablePan.setparameter01(5,Color.BLACK,new int[]{0xffc5f8ff,0xff0073be});
                        break;
                }
            }
            Log.d("测试","测试在此2"+strs[0]);
        }
    }

    /**
     * 初始化音乐播放
     */
    private void initPlayer() {
        // A new looping player is created for every spin; result() releases it when a spin ends,
        // and only when sound is on, because it only exists then.
        mPlayer = MediaPlayer.create(getActivity(), R.raw.kks);//创建播放器
        mPlayer.setLooping(true);//设置循环播放
        mPlayer.start();//开始播放

    }


    @Override
    public void onClick(View v) {
        // The reset, edit, spin and multi-spin cases return early while spinning or multiSpinning
        // is set; viewing the history and adding a wheel do not check either lock.
        switch (v.getId()) {
            case R.id.turntable_recover:
                //回到初始位置
            {
                if (spinning) {
                    return;
                }
                if (multiSpinning) {
                    return;
                }
                mTurantableResult01.setVisibility(View.GONE);
                mTurantableResult02.setVisibility(View.GONE);
                mTurantableResult03.setVisibility(View.GONE);
                // Hides all three result buttons and asks the wheel to return to its starting
                // state.
                mTurntablePan.luckyEnd();
            }
            break;
            case R.id.turntable_look:
                //查看结果
                look_op();
                break;
            case R.id.turntable_title:
                //编辑当前转盘
            {
                if (item == null) {
                    ToastUtil.warning("本地没有存储的转盘列表了");
                    return;
                }
                if (spinning) {
                    return;
                }
                if (multiSpinning) {
                    return;
                }
                // Set as a lock so a second tap cannot open the editor twice; onResume clears it
                // when this fragment is shown again.
                spinning = true;
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The current wheel is handed over as JSON under the "item" key, written
                        // off the UI thread. The edit page opens only after that write, with
                        // symbol 1.
                        TurnTableApplication.getInstance().setStringData("item", new Gson().toJson(item));
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(getActivity(), Turntable_Custom.class);
                                intent.putExtra("symbol", 1);
                                getActivity().startActivity(intent);
                            }
                        });
                    }
                });
            }
            break;
            // Opens the same page as the edit path but without the symbol extra.
            case R.id.turntable_add:
                //跳转自定义页面
                startActivity(new Intent(getActivity(), Turntable_Custom.class));
                break;
            case R.id.turantable_go:
                //拨盘
            {
                if (spinning) {
                    return;
                }
                if (multiSpinning) {
                    return;
                }
                if (soundOn) {
                    initPlayer();
                }
                // -1 tells result() this is a single spin, so it logs and toasts the label instead
                // of starting another spin.
                count = -1;
                spinning = true;
                mTurntablePan.luckyStart(-1, this);
            }
            break;
            case R.id.turntable_threetime:
                //连转多次
            {
                if (spinning) {
                    return;
                }
                if (multiSpinning) {
                    return;
                }
                List<String> list = new ArrayList<>();
                list.add("转三遍");
                list.add("自定义");
                // Offers a fixed three-spin run or a user-chosen count. Both paths set count to 0
                // and multiSpinning before the first luckyStart, so result() treats every stop as
                // part of a run.
                Pop_tools.showPopupMenu(getActivity(), v, list, new Pop_tools.Onpoptener() {
                    @Override
                    public void result(boolean submit, MenuItem menuItem) {
                        String var = menuItem.getTitle().toString();
                        switch (var) {
                            case "转三遍":
                                count = 0;
                                multiSpinning = true;
                                //播放音乐
                                if (soundOn) {
                                    initPlayer();
                                }
                                // customRun set to false makes result() take the three-spin
                                // branch.
                                customRun = false;
                                mTurntablePan.luckyStart(-1, Turntable.this);
                                break;
                            case "自定义":
                                Pop_tools.showCenter(getActivity(), "自定义转动次数", "请输入转动次数", 2, new Pop_tools.Onpoptener02() {
                                    @Override
                                    public void result(boolean submit, String input, Dialog dialog) {
                                        // The dialog closes before the input is checked, so after
                                        // an invalid entry the menu has to be opened again.
                                        dialog.dismiss();
                                        if (input.equals("")) {
                                            ToastUtil.warning("请输入转动次数");
                                        } else {
                                            // Values below 1, and counts of more than nine digits,
                                            // are refused and no run starts.
                                            if (input.length() > 9 || Integer.parseInt(input) < 1) {
                                                ToastUtil.warning("请输入大于0的数字");
                                            } else {
                                                // With input 3, sum is 3. Stops one and two leave
                                                // count below sum and trigger another spin; the
                                                // third stop makes count equal sum and ends the run,
                                                // so exactly sum spins are logged.
                                                count = 0;
                                                multiSpinning = true;
                                                customRun = true;
                                                sum = Integer.parseInt(input);
                                                //播放音乐
                                                if (soundOn) {
                                                    initPlayer();
                                                }
                                                mTurntablePan.luckyStart(-1, Turntable.this);
                                            }
                                        }
                                    }
                                });
                                break;
                            default:
                        }
                    }
                });
            }
            break;

        }
    }

    /**
     * 查看结果历史
     */
    private void look_op() {
        // Shows the history string as it stands when the dialog opens; draws that finish later do
        // not update an open dialog.
        YYSDK.getInstance().showDefine(getActivity(), false, true, R.layout.custom_bottom_popup, new OnViewBack() {
            @Override
            public void result(XDialog xDialog, View v) {
                TextView mCustomResult = v.findViewById(R.id.custom_result);
                ImageView mCustomClose = v.findViewById(R.id.custom_close);
                mCustomResult.setText(text);
                mCustomClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        xDialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onBackClick(View v) {
        //广告视频
        ADSDK.getInstance().showAD(getActivity(), false, new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean state) {
                // The thank-you toast is shown whatever state the ad reports.
                ToastUtil.info("感谢支持！");
            }
        });
    }

    @Override
    public void onMenuClick(View v) {
        // Opening the wheel list is refused during any spin.
        if (spinning) {
            return;
        }
        if (multiSpinning) {
            return;
        }
        startActivity(new Intent(getActivity(), Turntable_List.class));
    }


    /**
     * 刷新返回按钮和转盘内容
     */
    @Override
    public void onResume() {
        super.onResume();
        // The back button is hidden when ADSDK.mIsGDT is true or the version prefix is "HW" or
        // "HO", and shown otherwise.
        if (ADSDK.mIsGDT) {
            mTurntableTitlebar.showBack(false);
        } else {
            Log.d("测试","测试在此"+ADSDK.nowCheckVersion);
            if (ADSDK.nowCheckVersion.startsWith("HW")||ADSDK.nowCheckVersion.startsWith("HO")){
                mTurntableTitlebar.showBack(false);
            }else {
                mTurntableTitlebar.showBack(true);
            }
        }
        // Reloads the default wheel on every resume, so the shown options follow whatever
        // Query_Default() returns at that moment.
        Default();
        // Clears the lock set when the edit page was opened, since this fragment is shown again on
        // return. multiSpinning is left as it is.
        spinning = false;
        // Labels from an earlier multi-spin run are hidden, because the reloaded strs may no
        // longer match them.
        mTurantableResult01.setVisibility(View.GONE);
        mTurantableResult02.setVisibility(View.GONE);
        mTurantableResult03.setVisibility(View.GONE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Called by the wheel when a spin stops. position indexes strs, and string is the label the
     * wheel reports.
     */
    @Override
    public void result(final int position, String string) {
        // Cleared first so a single spin unlocks the buttons; multi-spin runs stay blocked by
        // multiSpinning.
        spinning = false;
        //是否为单次抽取
        if (count < 0) {
            // A negative count means a single spin: the reported label is logged, the sound stops,
            // and the label is shown in a toast.
            text = text + TimeUtils.getCurrentTimeByDate(new Date()) + ":  " + string + "\n";
            if (soundOn) {
                mPlayer.release();
            }
            ToastUtil.success("抽中" + string);
        } else {
            // From here on, count is the number of finished spins in this run.
            count++;
            if (customRun) {
                //自定义N次结果的
                if (count < sum) {
                    ctrlAnimation.setDuration(1000);
                    if (soundOn) {
                        mPlayer.release();
                    }
                    // Custom runs log strs[position] right away; the three-spin branch logs it
                    // inside the delayed callback.
                    text = text + TimeUtils.getCurrentTimeByDate(new Date()) + ":  " + strs[position] + "\n";
                    ToastUtil.success("抽中" + string);

                    //旋转
                    Handler handler = new Handler();
                    // The next spin starts 1066 ms later, and a new player starts with it when
                    // sound is on.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTurntablePan.luckyStart(-1, Turntable.this);
                            if (soundOn) {
                                initPlayer();
                            }
                        }
                    }, 1000 + 66);
                } else {
                    //表示转动完成
                    if (soundOn) {
                        mPlayer.release();
                    }
                    // The last spin of a custom run is logged but gets no toast; then both run
                    // flags are cleared so input is accepted again.
                    text = text + TimeUtils.getCurrentTimeByDate(new Date()) + ":  " + strs[position] + "\n";
                    customRun = false;
                    multiSpinning = false;
                    Chu_Loading.getInstance(getActivity()).dismiss();

                }
            } else {
                //系统限定一键三跳的
                if (count == 1) {
                    ctrlAnimation.setDuration(900);
                    if (soundOn) {
                        mPlayer.release();
                    }
                    //旋转
                    mTurantableResult01.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTurantableResult01.setVisibility(View.VISIBLE);
                            // position is captured as final, so the delayed callback shows the
                            // label of this stop even after the next spin has started.
                            mTurantableResult01.setText(strs[position]);
                            text = text + TimeUtils.getCurrentTimeByDate(new Date()) + ":  " + strs[position] + "\n";
                            mTurntablePan.luckyStart(-1, Turntable.this);
                            if (soundOn) {
                                initPlayer();
                            }
                        }
                    }, 1000);
                } else if (count == 2) {
                    ctrlAnimation.setDuration(900);
                    if (soundOn) {
                        mPlayer.release();
                    }
                    mTurantableResult02.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTurantableResult02.setVisibility(View.VISIBLE);
                            mTurantableResult02.setText(strs[position]);
                            text = text + TimeUtils.getCurrentTimeByDate(new Date()) + ":  " + strs[position] + "\n";
                            mTurntablePan.luckyStart(-1, Turntable.this);
                            if (soundOn) {
                                initPlayer();
                            }
                        }
                    }, 1000);
                } else if (count == 3) {
                    //表示转动完成
                    if (soundOn) {
                        mPlayer.release();
                    }
                    ctrlAnimation.setDuration(800);
                    mTurantableResult03.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTurantableResult03.setVisibility(View.VISIBLE);
                            mTurantableResult03.setText(strs[position]);
                            text = text + TimeUtils.getCurrentTimeByDate(new Date()) + ":  " + strs[position] + "\n";
                            multiSpinning = false;
                            Chu_Loading.getInstance(getActivity()).dismiss();
                        }
                    }, 1000);
                }
            }
        }
    }
}
