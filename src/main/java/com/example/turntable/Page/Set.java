/*
 * Shows the settings list and carries out the entry picked there, received as a
 * Custom_Enums.Set_Notice event on the EventBus. The fragment registers on the bus when its
 * activity is created and unregisters when its view is destroyed, so events arrive only while the
 * page is on screen. Each event opens a web page, a store page, a share screen, feedback or the
 * turntable settings. The bottom button exits the app.
 */
package com.example.turntable.Page;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.turntable.AD.ADSDK;
import com.example.turntable.Enity.Custom_Enums;
import com.example.turntable.Handle.HandleFunction01;
import com.example.turntable.Page.Set_Page.Set_turntable;
import com.example.turntable.R;
import com.example.turntable.Tools.Set_Adapter;
import com.example.turntable.TurnTableApplication;
import com.example.turntable.WebViewActivity;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.YYSDK;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Set extends Fragment implements View.OnClickListener{

    private RecyclerView mSetItems;
    private GridLayoutManager mLayoutManager;
    private Button mSetB1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_set,null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check prevents a second registration, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        init();
    }

    private void init() {
        mSetItems = getActivity().findViewById(R.id.set_items);
        mSetB1 = getActivity().findViewById(R.id.set_b1);
        mSetB1.setOnClickListener(this);
        mLayoutManager = new GridLayoutManager(getContext(), 1);
        mSetItems.setLayoutManager(mLayoutManager);
        Set_Adapter set_adapter = new Set_Adapter(getContext());
        mSetItems.setAdapter(set_adapter);
    }


    /**
     * MAIN_ORDERED queues each event on the main thread, so the handler can start activities even
     * when the event is posted from elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onGetMessage(Custom_Enums.Set_Notice name) {
        switch (name) {
            case Version:
                go_new();
                break;
            case Pri_Poli:
                // Both policy pages are built as HOST/appFlag/file; only the file name and title
                // differ.
                Jump_web(getActivity(), "《隐私政策》", ADSDK.HOST + "/" + ADSDK.appFlag + "/private.html");
                break;
            case Agreen:
                Jump_web(getActivity(), "《服务协议》", ADSDK.HOST + "/" + ADSDK.appFlag + "/server.html");
                break;
            case Set:
                startActivity(new Intent(getActivity(), Set_turntable.class));
                break;
            case Persons:
                YYSDK.getInstance().jumpShareList(getActivity());
                break;
            case Sans:
                YYSDK.getInstance().jumpShareSDK(getActivity());
                break;
            case Feedback:
                HandleFunction01.feedback(getActivity());
                break;
        }
    }
    /**
     * Opens an app store page for this app, or shows a toast when no app can handle the market
     * link.
     */
    private void go_new() {
        // 判断是否是小米手机

        if (YYPerUtils.isXiaoMi()) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // When YYPerUtils.isXiaoMi() is true, the store is searched by the app's display
                // name instead of opened by package id.
                Uri uri = Uri.parse("market://search?q=" + getString(R.string.app_name));
                intent.setData(uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.err("搜索失败");
            }
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                intent.setData(uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.err("搜索失败");
            }
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.set_b1:
                // The exit button hands over to the application's exit().
                TurnTableApplication.getInstance().exit();
                break;

        }


    }
    /**
     * The context only builds the intent; the fragment itself starts the activity.
     */
    private void Jump_web(Context context, String title, String url) {


        Intent intent = new Intent(context, WebViewActivity.class);

        intent.putExtra("title", title);

        intent.putExtra("url", url);

        startActivity(intent);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onActivityCreated, so a destroyed view no longer receives
        // settings events.
        EventBus.getDefault().unregister(this);
    }
}
