/*
 * Backs a RecyclerView list of Turntable_Item rows that works in two modes chosen by isLong. In
 * normal mode a tap marks the row's item level "1" and posts a jump event over EventBus, and the
 * row icons edit or delete one item. In selection mode, entered by long press, taps toggle
 * checkboxes whose ids are gathered in positions and FinalDataUtils.idlist. The three-argument
 * setData sets bulkPass so the next bind pass forces every checkbox to one value before per-id
 * state takes over again. Deletes go to TurnTableApplication before the in-memory list is changed
 * and rebound.
 */
package com.example.turntable.Tools;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.turntable.Enity.Turntable_Item;
import com.example.turntable.Page.Turntable_Page.Turntable_Custom;
import com.example.turntable.R;
import com.example.turntable.TurnTableApplication;
import com.example.turntable.Utils.FinalDataUtils;
import com.google.gson.Gson;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

public class Turantable_List_Adapter extends RecyclerView.Adapter<Turantable_List_Adapter.MyViewHolder>{
    /**
     * The list shown; delete removes from this same list object, so anyone holding the reference
     * sees the row gone.
     */
    private List<Turntable_Item> mData;
    private Context mContext;
    /**
     * True while in selection mode; bind and every click handler read it, so changing it needs a
     * rebind before checkbox visibility follows.
     */
    public boolean isLong = false;
    /**
     * Value every checkbox is forced to during a bulk bind pass, as given to the three-argument
     * setData.
     */
    private boolean ischecked;
    /**
     * True for one bind pass after a select-all or clear-all; binding the last position or a
     * tick by the user turns it off again.
     */
    public boolean bulkPass = false;
    /**
     * Ids checked in selection mode; binds look ids up here so checks survive rebinds. Select-all
     * replaces it with a new set.
     */
    public Set<Long> positions = new HashSet<>();
    public Turantable_List_Adapter(Context context, List<Turntable_Item> data) {
        mContext = context;
        mData = data;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.turntablelist_dialog01,parent,false);
        return new MyViewHolder(inflate);
    }
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        //填充数据
        holder.setTextViewContent(mData.get(position),isLong);
        // Each holder stays with the item it was bound for instead of returning to the shared
        // pool.
        holder.setIsRecyclable(false);
        // Outside a bulk pass the checkbox mirrors membership in positions, e.g. with ids {4, 9}
        // only the rows of items 4 and 9 show checked.
        if (!bulkPass){
            if (isLong){
                if (positions.contains(mData.get(position).getId())){
                    holder.mTurntablelistDialog01Check1.setChecked(true);
                }else {
                    holder.mTurntablelistDialog01Check1.setChecked(false);
                }
            }
        }else {
            // During a bulk pass every row gets ischecked; the flag ends when the last row binds or
            // a row is ticked, so later binds fall back to positions, which setData has already
            // filled to match.
            if (isLong){
                holder.mTurntablelistDialog01Check1.setChecked(ischecked);
                if (position==mData.size()-1){
                    bulkPass = false;
                }
            }
        }
        //条目点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In selection mode a tap only flips the checkbox; its checked-change listener
                // updates the id sets, and the return keeps the jump event from firing.
                if (isLong){
                    if (holder.mTurntablelistDialog01Check1.isChecked()){
                        holder.mTurntablelistDialog01Check1.setChecked(false);
                    }else {
                        holder.mTurntablelistDialog01Check1.setChecked(true);
                    }
                    return;
                }
                // The tapped item is marked level "1" in memory and the event string carries its
                // id, e.g. id 12 posts 跳转12.
                mData.get(position).setLevel("1");
                EventBus.getDefault().post("跳转"+mData.get(position).getId());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false while already selecting leaves the current selection untouched.
                if (isLong){
                    return false;
                }
                Log.d("测试","测试在此长按效果");
                // Starts a fresh selection, posts the mode-change event, then rebinds all rows so
                // each shows its checkbox.
                positions.clear();
                holder.mTurntablelistDialog01Check1.setVisibility(View.VISIBLE);
                EventBus.getDefault().post("变换为删除");
                isLong = true;
                notifyDataSetChanged();
                return true;
            }
        });
        holder.mTurntablelistDialog01Check1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps the global idlist and the local positions in step: both gain or lose this
                // row's id together. A tick by the user ends a pending bulk pass.
                bulkPass = false;
                if (isChecked){
                    FinalDataUtils.idlist.add(mData.get(position).getId());
                    positions.add(mData.get(position).getId());
                }else {
                    FinalDataUtils.idlist.remove(mData.get(position).getId());
                    positions.remove(mData.get(position).getId());
                }
            }
        });
        holder.mTurntablelistDialog01Img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit and delete icons do nothing in selection mode.
                if (isLong){
                    return;
                }
                YYSDK.getInstance().showSure(mContext, "删除", "是否删除？", "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // A level "1" item hands that mark to a neighbour before removal;
                        // Update_Default must run first because it indexes the list with this item
                        // still in it.
                        if (mData.get(position).getLevel().equals("1")){
                            Update_Default(mData,position);
                        }
                        // Storage is deleted first, then the in-memory row, then every row rebinds
                        // so the positions captured by other rows' listeners are refreshed.
                        TurnTableApplication.getInstance().deleteData(mData.get(position));
                        mData.remove(position);
                        notifyDataSetChanged();
                        YYSDK.toast(YYSDK.YToastEnum.success, "删除成功！");
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        YYSDK.toast(YYSDK.YToastEnum.err, "取消！");
                    }
                });
            }
        });
        holder.mTurntablelistDialog01Img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLong){
                    return;
                }
                // The item is saved as JSON under key "item" on a background thread, and the
                // editor is opened with extra symbol set to 1.
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        TurnTableApplication.getInstance().setStringData("item", new Gson().toJson(mData.get(position)));
                    }
                });
                Intent intent = new Intent(mContext, Turntable_Custom.class);
                intent.putExtra("symbol",1);
                mContext.startActivity(intent);
            }
        });

    }
    static class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView mTurntablelistDialog01T1;
        private CheckBox mTurntablelistDialog01Check1;
        private Button mTurntablelistDialog01B1;
        private ImageView mTurntablelistDialog01Img1; /*编辑*/
        private ImageView mTurntablelistDialog01Img2; /*删除*/
        public MyViewHolder(View itemView) {
            super(itemView);
            mTurntablelistDialog01Check1 = itemView.findViewById(R.id.turntablelist_dialog01_check1);
            mTurntablelistDialog01B1 = itemView.findViewById(R.id.turntablelist_dialog01_b1);
            mTurntablelistDialog01T1 = itemView.findViewById(R.id.turntablelist_dialog01_t1);
            mTurntablelistDialog01Img1 = itemView.findViewById(R.id.turntablelist_dialog01_img1);
            mTurntablelistDialog01Img2 = itemView.findViewById(R.id.turntablelist_dialog01_img2);
        }
        /**
         * The extra button shows only on the level "1" row, and the checkbox only in selection
         * mode.
         */
        public void setTextViewContent(Turntable_Item item,Boolean isLong) {
            if (item.getLevel().equals("1")) {
                mTurntablelistDialog01B1.setVisibility(View.VISIBLE);
            } else {
                mTurntablelistDialog01B1.setVisibility(View.GONE);
            }
            //设置条目数据
            mTurntablelistDialog01T1.setText(item.getAlias_name());
            if (isLong) {
                mTurntablelistDialog01Check1.setVisibility(View.VISIBLE);
            } else {
                mTurntablelistDialog01Check1.setVisibility(View.GONE);
            }
        }
    }
    public boolean isIsLong() {
        return isLong;
    }
    public void setIsLong(boolean isLong) {
        this.isLong = isLong;
    }
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Picks which item inherits level "1" when the item at position is deleted; items still
     * contains it. The next item is preferred, else the previous one: size 3 at position 2 gives
     * index 1, at position 0 gives index 1. With a single item the mark goes back on index 0. Each
     * change is also written through NupdateById.
     */
    private void Update_Default(List<Turntable_Item> items,int position){
        Log.d("测试","测试在www此");
        if (items.size()==0){
            return;
        }else if (items.size()==1){
            items.get(0).setLevel("1");
            TurnTableApplication.getInstance().NupdateById(items.get(0).getId());
        }else {
            if (items.size()-1>position){ /*后面有数据*/
                items.get(position+1).setLevel("1");
                TurnTableApplication.getInstance().NupdateById(items.get(position+1).getId());
                Log.d("测试","测试sssq在此");
            }else { /*没有数据*/
                items.get(position-1).setLevel("1");
                TurnTableApplication.getInstance().NupdateById(items.get(position-1).getId());
                Log.d("测试","测试sssq在此");
            }

        }
        bulkPass = false;
    }
    /**
     * Swaps in a new list without leaving selection mode; positions is kept and any pending bulk
     * pass is cancelled before the rebind.
     */
    public void setData(List<Turntable_Item> models, String text) {
        this.mData = models;
        bulkPass = false;
        notifyDataSetChanged();

    }
    /**
     * Select-all or clear-all entry point. In selection mode positions becomes every id in data
     * when ischecked, else empty, and bulkPass makes the next pass force each checkbox to
     * ischecked. Outside selection mode the selection is simply dropped.
     */
    public void setData(List<Turntable_Item> data, boolean isLong,boolean ischecked){
        this.isLong = isLong;
        this.ischecked = ischecked;
        mData = data;
        if (isLong){
            if (ischecked){
                positions = data.stream().map(Turntable_Item::getId).collect(Collectors.toSet());
            }else {
                positions.clear();
            }
            bulkPass=true;
        }else {
            positions.clear();
        }
        notifyDataSetChanged();
    }
}
