/*
 * Runs a bill-splitting page: each row on screen is one bill with an amount and a list of the
 * people sharing it, and each row is backed by a Copay_Bills01 record in the application's table.
 * Rows are added with addView, which inserts an empty record and keeps its id so later handlers
 * can update or delete that record. Participant names come from a typed dialog or from a cropped
 * camera photo read by OCR. On 生成, computer() reads every stored record, splits each amount
 * evenly, and hands the per-person totals and the amount list to Copay_Bill. Each onResume empties
 * the table and the rows, so every visit starts a new split.
 */
package com.example.turntable.Page;

import android.Manifest;
import android.animation.AnimatorInflater;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.ToolsView.Chu_Loading;
import com.example.turntable.AD.ADSDK;
import com.example.turntable.Enity.Copay_Bills01;
import com.example.turntable.Handle.HandleData;
import com.example.turntable.Page.Copay_Page.Copay_Bill;
import com.example.turntable.Page.Copay_Page.Copay_list;
import com.example.turntable.R;
import com.example.turntable.Tools.Copay_Bill_Adapter2;
import com.example.turntable.TurnTableApplication;
import com.example.turntable.Utils.DefaultItemDecoration;
import com.example.turntable.Utils.FinalDataUtils;
import com.example.turntable.Utils.HuaOCRSDK;
import com.example.turntable.Utils.LayoutDialogUtil;
import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yycutsdklibrary.SDK.YYCutSDK;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Acts as the listener for both the title bar and the page buttons, so onClick sorts clicks by
 * view id.
 */
public class Copay extends Fragment implements TitleBarView.onItemClickListener, View.OnClickListener {

    private TitleBarView mCopayTitlebar;
    private LinearLayout mCopayLin1;

    private Button mCopayGenerate;
    private Button mCopayClean;
    private Button mCopayAdd;
    private EditText mDialogInputE1;

    private RecyclerView mCopayDialog03Recyle1;
    private Button mCopayDialog03B1;
    private Button mCopayDialog03B2;
    private TextView mCopayPartic;
    private EditText mCopayDialog01E1;

    /**
     * Keyed by participant name with spaces removed, so the keys match the space-stripped titles
     * that computer() splits; values are share strings joined with "+".
     */
    private Map<String, String> Amouts = new HashMap();
    /**
     * The whole participant list as last confirmed, commas normalised; while null, tapping a row's
     * participant field asks for the list first.
     */
    private String names = null;
    /**
     * Set by init() so that the first onResume skips the table wipe that init() has just done.
     */
    private boolean firstResume;
    /**
     * Built as "+a+b..." by computer(), which starts it afresh on each run.
     */
    private String all_prices = "";
    private int is = 1;
    /**
     * Set once OCR fills the input dialog, so the next confirm turns its line breaks into commas;
     * cleared by that confirm.
     */
    private boolean namesFromPhoto;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, and init() looks its views up through the
        // activity, so the fragment view must be attached first.
        return inflater.inflate(R.layout.fragment_copay, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps the page from moving when the keyboard opens; the names dialog sets its own window
        // to resize instead.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        init();

    }

    private void init() {
        // Clears rows left from an earlier session before any new row record is inserted.
        TurnTableApplication.getInstance().deleteAllBillRows();
        firstResume = true;
        mCopayTitlebar = getActivity().findViewById(R.id.copay_titlebar);
        mCopayLin1 = getActivity().findViewById(R.id.copay_lin1);
        mCopayGenerate = getActivity().findViewById(R.id.copay_generate);
        mCopayClean = getActivity().findViewById(R.id.copay_clean);
        mCopayAdd = getActivity().findViewById(R.id.copay_add);
        mCopayPartic = getActivity().findViewById(R.id.copay_partic);
        mCopayTitlebar.setOnItemClickListener(this);
        mCopayGenerate.setOnClickListener(this);
        mCopayAdd.setOnClickListener(this);
        mCopayClean.setOnClickListener(this);
        mCopayPartic.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.copay_clean:
                YYSDK.getInstance().showSure(getActivity(), "清空", "是否清空？清空后数据也会删除", "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The rows go first: a focused amount field stores itself again as it loses focus.
                        mCopayLin1.removeAllViews();
                        TurnTableApplication.getInstance().deleteAllBillRows();
                        addView(false, "", "");
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.copay_generate:

                // This field holds the first EditText of the newest row still shown. Moving
                // focus here takes focus off the amount field, and that focus change is what saves
                // the amount before computer() reads the records.
                mCopayDialog01E1.requestFocus();

                if (is == 1) {
                    // A null result means some bill has no participants, so nothing is opened.
                    if (computer() != null) {
                        Intent intent = new Intent(getActivity(), Copay_Bill.class);
                        // Sent as the map's toString text, such as "{A=0.00+30.00, B=0.00+30.00}",
                        // which the receiving page has to parse.
                        intent.putExtra("bill", Amouts.toString());
                        intent.putExtra("prices", all_prices);
                        startActivity(intent);
                    } else {
                        ToastUtil.warning("没有参与人员！");
                    }
                } else {
                    ToastUtil.warning("在生成了");
                }


                break;
            case R.id.copay_add:
                // Each new row inserts its own empty record.
                addView(false, "", "");
                break;
            case R.id.copay_partic:

                break;
        }
    }

    // 把每笔账单按参与人数均分，累加到每个人的应付金额中；有账单未选参与人时返回 null
    private String computer() {

        // A try refused for a row without participants must not count the earlier rows twice.
        all_prices = "";
        // Keeps every known name but resets its value, so a run refused part way through does not
        // leave shares from earlier rows behind.
        Amouts.replaceAll((k, v) -> "0.00");
        // Reads every stored record, including rows whose amount was never entered; their num is
        // null and counts as 0.00 below.
        List<Copay_Bills01> copay_bills01s = TurnTableApplication.getInstance().queryAll(Copay_Bills01.class);

        Log.d("测试", "测试在aa此" + copay_bills01s.size());

        for (Copay_Bills01 c : copay_bills01s
        ) {
            String price = c.getNum();
            if (c.getTitle() == null || c.getTitle().isEmpty()) {
                return null;
            }

            // Titles are saved as "A, B" by the picker, so the spaces are removed before
            // splitting; "A, B" becomes the participants A and B.
            String title = c.getTitle().replace(" ", "");
            String[] participants = title.split(",");

            if (price == null) {
                price = "0.00";
            }
            // For rows of 90 and 50, all_prices ends as "+90+50".
            all_prices = all_prices + "+" + price;

            double num;
            try {
                // Example: price "90" split among A, B, C gives 30.0 each; a non-number such as
                // "abc" lands in the catch and gives 0.
                num = Double.parseDouble(price) / participants.length;
            } catch (Exception e) {

                num = 0;

            }

            // Each listed name gets this row's share added to its entry: a name holding "0.00"
            // that takes 30 and then 25 ends as "0.00+30.00+25.00", with each share formatted by
            // HandleData.DoubleToTwo.
            for (String t : participants
            ) {

                String Amouts_Get = Amouts.get(t);
                if (Amouts_Get == "0.0" || Amouts_Get == ".00") {
                    Amouts.put(t, "" + HandleData.DoubleToTwo(num));
                } else {
                    Amouts.put(t, Amouts_Get + "+" + HandleData.DoubleToTwo(num));
                }

            }

        }

        // Any non-null string tells onClick that every row had participants; the totals themselves
        // stay in Amouts and all_prices.
        return "Amouts";

    }

    private void addView(boolean ischu, String e4, String e5) {

        // Inflated with the container for layout params only; the row is added explicitly below.
        final View lView = LayoutInflater.from(getContext()).inflate(R.layout.copay_dialog01, mCopayLin1, false);

        ObjectAnimator animator = (ObjectAnimator) AnimatorInflater.loadAnimator(getContext(), R.animator.animator_scale);
        animator.setTarget(lView);
        // 设置过渡动画后，容器 addView 时会自动为新加入的子视图播放该动画
        LayoutTransition transition = new LayoutTransition();

        // A new LayoutTransition is set on each call, so only the APPEARING scale animation plays
        // for this added row.
        transition.setAnimator(LayoutTransition.APPEARING, animator);
        mCopayLin1.setLayoutTransition(transition);
        mCopayLin1.addView(lView);

        // The field always points at the newest row, which the generate button and custom_dialog
        // focus to make the amount field lose focus and save.
        mCopayDialog01E1 = lView.findViewById(R.id.copay_dialog01_e1);
        EditText copay_dialog01_e3 = lView.findViewById(R.id.copay_dialog01_e3);
        EditText copay_dialog01_e2 = lView.findViewById(R.id.copay_dialog01_e2);
        ImageView copay_dialog01_img1 = lView.findViewById(R.id.copay_dialog01_img1);
        mCopayDialog01E1.requestFocus();

        Copay_Bills01 copay_bills01 = new Copay_Bills01();

        // The returned id ties this row's delete, picker and save handlers to its own record.
        Long id = TurnTableApplication.getInstance().insertData(copay_bills01);

        copay_dialog01_img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is removed before the record is deleted, and the field pointer moves to
                // the row now last so focus-to-save keeps working.
                mCopayLin1.removeView(lView);
                // 生成 and the picker save an edited amount by focusing the newest row's first field.
                if (mCopayLin1.getChildCount() > 0) {
                    mCopayDialog01E1 = mCopayLin1.getChildAt(mCopayLin1.getChildCount() - 1).findViewById(R.id.copay_dialog01_e1);
                }
                java.util.Set<Long> set = new HashSet();
                set.add(id);
                TurnTableApplication.getInstance().deleteBillRowsById(set);

            }
        });

        copay_dialog01_e3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The participant list is asked for once per page visit; later rows reuse the
                // stored names.
                if (getNames() == null) {
                    final Dialog mDialog02 = LayoutDialogUtil.createDialog(getActivity(), R.layout.dialog_input);
                    final TextView dialog_title = mDialog02.findViewById(R.id.dialog_input_title);
                    mDialog02.setCancelable(false);
                    mDialogInputE1 = mDialog02.findViewById(R.id.dialog_input_e1);
                    ImageView dialog_input_img1 = mDialog02.findViewById(R.id.dialog_input_img1);
                    Button dialog_input_cancle = mDialog02.findViewById(R.id.dialog_input_cancle);
                    Button dialog_input_name_sure = mDialog02.findViewById(R.id.dialog_input_sure);
                    mDialog02.show();
                    dialog_title.setText("所有参与人员");
                    mDialog02.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Forces the keyboard open so the names can be typed at once.
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    mDialogInputE1.requestFocus();
                    dialog_input_cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            mDialogInputE1.clearFocus();
                            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.hideSoftInputFromWindow(mDialogInputE1.getWindowToken(), 0);
                            mDialog02.dismiss();

                        }
                    });
                    dialog_input_name_sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String name = mDialogInputE1.getText().toString();
                            if (namesFromPhoto) {
                                // OCR text puts one name per line, so line breaks become
                                // separators.
                                name=name.replace("\n",",");
                                Log.d("测试", "测试在此水水水");
                                namesFromPhoto = false;
                            }
                            // Full-width commas typed by a Chinese keyboard are turned into ASCII
                            // commas, so "张三，李四" splits into two names.
                            name = name.replace("，", ",");

                            String[] name1 = name.split(",");
                            // Re-entering the list discards the old names and any totals they
                            // held.
                            Amouts.clear();

                            for (String nn : name1) {

                                Amouts.put(nn.replace(" ", ""), "0.00");
                            }

                            setNames(name);
                            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.hideSoftInputFromWindow(mDialogInputE1.getWindowToken(), 0);
                            mDialogInputE1.clearFocus();
                            mDialog02.dismiss();
                            // Goes straight on to picking this row's participants from the list
                            // just entered.
                            custom_dialog(name, copay_dialog01_e3, id);

                        }
                    });
                    dialog_input_img1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            openCamera();

                        }
                    });
                } else {
                    custom_dialog(getNames(), copay_dialog01_e3, id);
                }


            }
        });


        copay_dialog01_e2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // The amount is saved only when the field loses focus, so other code triggers a
                // save by moving focus elsewhere.
                if (!hasFocus) {
                    String text = copay_dialog01_e2.getText().toString();
                    if (text.replace(" ", "").equals("")) {
                        // A blank amount is set to 0.00 on the in-memory record only, without
                        // writing it to the table.
                        copay_bills01.setNum("0.00");
                        return;
                    }

                    copay_bills01.setNum(text);

                    try {
                        // Writes the same record object this row inserted; any exception is
                        // ignored, so a failed save leaves the earlier value stored.
                        TurnTableApplication.getInstance().insertData(copay_bills01);
                    } catch (Exception e) {

                    }
                }
            }
        });


    }

    private void openCamera() {

        // Devices whose nowCheckVersion starts with "HW" or "HO" need storage read permission as
        // well as the camera; other devices use hasSD.
        if (ADSDK.nowCheckVersion.startsWith("HW") || ADSDK.nowCheckVersion.startsWith("HO")) {
            if (YYPerUtils.hasCamera() && YYPerUtils.checkHasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                photo();
            } else {
                // Without the needed access, the user sees the reason first and only then the
                // system request.
                dialog();
            }
        } else {
            if (YYPerUtils.hasCamera() && YYPerUtils.hasSD()) {
                photo();
            } else {
                dialog();
            }
        }

    }

    /**
     * Confirming goes on to photo(), where the permission is actually requested; cancelling only
     * shows a warning.
     */
    private void dialog() {
        YYSDK.getInstance().showSure(getActivity(),
                "是否打开拍照权限和读写权限",
                "为了正常使用拍照识别功能，我们需要访问您的相机和获取存储权限。这样，您就可以节省输入名称的时间。",
                "取消", "确定", true, true,
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        photo();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        ToastUtil.warning("没有权限无法使用此功能");
                    }
                });
    }

    private void photo() {
        // The chain runs in order: camera permission, capture, crop, then OCR on a background
        // thread, ending with the text in the names dialog.
        YYPerUtils.camera(new OnPerListener() {
            @Override
            public void result(boolean isSuccess, String msg) {
                if (isSuccess) {
                    YYChoseSDK.getInstance(TurnTableApplication.getContext()).camera(new YYChoseSDK.OnSelectListener() {
                        @Override
                        public void onResult(ArrayList<Photo> photos, boolean isSelect) {
                            // Only the first captured photo is used.
                            String path = photos.get(0).path;
                            Log.d("camera00", path);
                            cut(path, new OnBitmapListener() {
                                @Override
                                public void result(boolean isSuccess, Bitmap bitmap) {

                                    if (isSuccess) {
                                        // The loading view stays up until the OCR callback
                                        // answers, on both success and failure.
                                        Chu_Loading.getInstance(getActivity()).show();

                                        BackgroundExecutor.execute(new Runnable() {
                                            @Override
                                            public void run() {

                                                HuaOCRSDK.OCRBitmap(bitmap, new HuaOCRSDK.OCRCallback() {
                                                    @Override
                                                    public void result(boolean isSuccess, String text) {
                                                        if (!isSuccess) {

                                                            Chu_Loading.getInstance(getActivity()).dismiss();
                                                            ToastUtil.err(text + "识别失败");
                                                            return;
                                                        }

                                                        Chu_Loading.getInstance(getActivity()).dismiss();
                                                        // Writes into the open names dialog; the user still
                                                        // has to confirm the text there.
                                                        mDialogInputE1.setText(text);
                                                        namesFromPhoto = true;

                                                    }
                                                });
                                            }
                                        });
                                    } else {

                                        ToastUtil.err("出错了");
                                    }

                                }
                            });

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }

            }
        });


    }

    private void cut(String path, final OnBitmapListener onBitmapListener) {
        // Crops to a rectangle and reports through OnBitmapListener, giving a null bitmap on
        // failure.
        YYCutSDK.getInstance(getContext()).cut(path, true, YYCutSDK.CutShape.Rect, new YYCutSDK.OnYYCutListener() {
            @Override
            public void result(boolean isSuccess, String path, Bitmap bitmap) {

                Log.d("MainActivity", "isSuccess123:" + isSuccess);
                if (isSuccess) {

                    onBitmapListener.result(true, bitmap);
                } else {
                    onBitmapListener.result(false, null);
                }

            }
        });
    }

    private void custom_dialog(String name, final EditText e1, Long id) {
        // Focusing the newest row first saves any amount still being edited before the dialog
        // covers the page.
        mCopayDialog01E1.requestFocus();
        final Dialog mDialog01 = LayoutDialogUtil.createDialog(getContext(), R.layout.copay_dialog03);
        mCopayDialog03Recyle1 = mDialog01.findViewById(R.id.copay_dialog03_recyle1);
        mCopayDialog03B1 = mDialog01.findViewById(R.id.copay_dialog03_b1);
        mCopayDialog03B2 = mDialog01.findViewById(R.id.copay_dialog03_b2);
        // Names are shown three per row in the grid.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        mCopayDialog03Recyle1.setLayoutManager(manager);
        DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.transfer), 5, 5, 99);
        mCopayDialog03Recyle1.addItemDecoration(defaultItemDecoration);

        final Copay_Bill_Adapter2 mAdapter = new Copay_Bill_Adapter2(getActivity(), HandleData.StringToList2(name));
        mCopayDialog03Recyle1.setAdapter(mAdapter);
        mCopayDialog03B1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the adapter as well as notifying it, so the whole grid is rebuilt.
                mAdapter.notifyDataSetChanged();
                mCopayDialog03Recyle1.setAdapter(mAdapter);
            }
        });
        mCopayDialog03B2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Turns the picked list's toString form into plain text by dropping the
                        // brackets: "[A, B]" becomes "A, B".
                        String namelist0 = FinalDataUtils.nameslist.toString().substring(1, FinalDataUtils.nameslist.toString().length() - 1);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only the field update goes to the UI thread; the record update
                                // below runs on the background thread.
                                e1.setText(namelist0);
                            }
                        });
                        // The row's record is fetched again by id, and the picked names become its
                        // title.
                        List<Copay_Bills01> bills = TurnTableApplication.getInstance().queryById(id);
                        if (bills.size() != 0) {
                            bills.get(0).setTitle(namelist0);
                            TurnTableApplication.getInstance().insertData(bills.get(0));
                            // The shared picked-names list is cleared only when the record was
                            // found, so it is empty for the next row.
                            FinalDataUtils.nameslist.clear();
                            mDialog01.dismiss();
                        } else {
                            mDialog01.dismiss();

                        }


                    }
                });
            }
        });


    }

    /**
     * Passes the crop result from cut back to photo().
     */
    public interface OnBitmapListener {
        void result(boolean isSuccess, Bitmap mbitmap);
    }

    @Override
    public void onBackClick(View v) {

    }

    @Override
    public void onMenuClick(View v) {

        // The menu item opens Copay_list.
        Intent intent = new Intent(getActivity(), Copay_list.class);

        startActivity(intent);


    }

    @Override
    public void onTitleClick(View v) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }


    @Override
    public void onResume() {
        super.onResume();
        // Returning from the bill page or another screen drops all names, totals and rows.
        Amouts.clear();
        names = null;
        all_prices = "";
        mCopayLin1.removeAllViews();
        if (firstResume) {
            addView(false, "", "");
            firstResume = false;
        } else {
            // As in the clear action, rows leave the layout before the table is emptied, so a
            // field saving on focus loss cannot restore a record.
            TurnTableApplication.getInstance().deleteAllBillRows();
            addView(false, "", "");
        }
    }

    /**
     * Returns null until the names dialog has been confirmed in this visit.
     */
    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }
}
