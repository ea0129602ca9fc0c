/*
 * Lists saved bills by title in the copaylist_dialog01 layout and provides a multi-select mode for
 * deleting them. A long press turns on selection mode (isLong), shows a checkbox on every row and
 * posts an event. In that mode a tap toggles the row's checkbox, and each check change records the
 * bill's id in FinalDataUtils.bill_idlist and its index in positions. Outside the mode a tap posts
 * the bill's image path, and the row's image deletes that one bill after confirmation. Callers
 * change mode with setIsLong or setData.
 */
package com.example.turntable.Tools;

import android.content.Context;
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

import com.example.turntable.Enity.Copay_Bills;
import com.example.turntable.Handle.HandleData;
import com.example.turntable.R;
import com.example.turntable.TurnTableApplication;
import com.example.turntable.Utils.FinalDataUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class Copay_List_Adapter extends RecyclerView.Adapter<Copay_List_Adapter.MyViewHolder> {

    private Context context;
    private List<Copay_Bills> items;
    /**
     * True while rows show checkboxes for selection. Every listener reads it when the event
     * happens, so changing it alters how existing rows respond even before they are rebound.
     */
    public boolean isLong = false;
    /**
     * Select-all value from the last setData call. It is applied to every checkbox during one bind
     * pass while bulkPass is set.
     */
    public boolean ischecked = false;
    /**
     * Set by setData in selection mode so that the next bind pass uses ischecked for every row. It
     * is cleared when the last position is bound or the user ticks a row, after which checkboxes
     * follow positions again.
     */
    public boolean bulkPass = false;
    public Set<Integer> positions = new HashSet<>();


    static class MyViewHolder extends RecyclerView.ViewHolder{
        //长按和删除
        private CheckBox mCopaylistDialog01Check1;
        private Button mCopaylistDialog01B1;
        private TextView mCopaylistDialog01T1;
        private ImageView mCopaylistDialog01Img2;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mCopaylistDialog01Check1 = itemView.findViewById(R.id.copaylist_dialog01_check1);
            mCopaylistDialog01B1 = itemView.findViewById(R.id.copaylist_dialog01_b1);
            mCopaylistDialog01T1 = itemView.findViewById(R.id.copaylist_dialog01_t1);
            mCopaylistDialog01Img2 = itemView.findViewById(R.id.copaylist_dialog01_img2);
        }

        public void setTextViewContent(Copay_Bills item,Boolean isLong) {
            mCopaylistDialog01T1.setText(item.getTitle());
            if (isLong){
                mCopaylistDialog01Check1.setVisibility(View.VISIBLE);
            }else {
                mCopaylistDialog01Check1.setVisibility(View.GONE);
            }
        }

    }

    public Copay_List_Adapter(Context context, List<Copay_Bills> items){
        this.context = context;
        this.items = items;
    }

    public boolean isIsLong() {
        return isLong;
    }

    /**
     * Any change of mode drops the recorded indices and cancels a pending select-all pass.
     */
    public void setIsLong(boolean isLong) {
        this.isLong = isLong;
        positions.clear();
        bulkPass = false;
    }

    /**
     * 更新数据
     * @param items
     * @param ischecked
     */
    public void setData(List<Copay_Bills> items,boolean isLong,boolean ischecked){
        this.items = items;
        this.isLong = isLong;
        this.ischecked = ischecked;
        // In selection mode, an ischecked of true fills positions with every index (three bills
        // give {0,1,2}) and false empties it. Either way, bulkPass makes the next bind pass apply
        // ischecked to all checkboxes. Outside selection mode positions is simply emptied.
        if (isLong){
            if (ischecked){
                for (int i = 0 ; i<this.items.size();i++){
                    positions.add(i);
                }
            }else {
                positions.clear();
            }
            bulkPass = true;
        }else {
            positions.clear();
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.copaylist_dialog01,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.setTextViewContent(items.get(position),isLong);
        // Marks the holder as not recyclable, so RecyclerView does not reuse this view for another
        // item.
        holder.setIsRecyclable(false);
        if (!bulkPass) {
            if (isLong) {
                if (positions.contains(position)) {
                    holder.mCopaylistDialog01Check1.setChecked(true);
                } else {
                    holder.mCopaylistDialog01Check1.setChecked(false);
                }
            }
        }else {
            if (isLong){
                holder.mCopaylistDialog01Check1.setChecked(ischecked);
                // The pending pass ends at the last index; with five bills it is cleared while
                // position 4 is being bound.
                if (position == items.size()-1){
                    bulkPass = false;
                }
            }
        }
        //长按事件
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Log.d("测试","测试在此长按效果");
                //清空数据
                positions.clear();
                holder.mCopaylistDialog01Check1.setVisibility(View.VISIBLE);
                EventBus.getDefault().post("账单删除");
                isLong = true;
                notifyDataSetChanged();
                return true;
            }
        });
        //单击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLong){
                    // In selection mode a tap only flips the checkbox; the check listener below
                    // does the bookkeeping.
                    if (holder.mCopaylistDialog01Check1.isChecked()){
                        holder.mCopaylistDialog01Check1.setChecked(false);
                    }else{
                        holder.mCopaylistDialog01Check1.setChecked(true);
                    }
                }else{
                    // The path is appended directly after the text prefix and sent as a single
                    // string event.
                    EventBus.getDefault().post("发送图片路径"+items.get(position).getPath());
                }
            }
        });
        //单选框事件
        holder.mCopaylistDialog01Check1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isLong){
                    // A tick by the user ends a pending select-all pass; positions holds the rest.
                    bulkPass = false;
                    if (isChecked){
                        FinalDataUtils.bill_idlist.add(items.get(position).getId());
                        positions.add(position);
                    }else {
                        FinalDataUtils.bill_idlist.remove(items.get(position).getId());
                        positions.remove(position);
                    }
                }
            }
        });
        //图片删除事件
        holder.mCopaylistDialog01Img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single-bill deletion is ignored while selecting.
                if (isLong){
                    return;
                }
                YYSDK.getInstance().showSure(context,"删除","是否删除？","取消","确定",true, true,
                        new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        YYSDK.toast(YYSDK.YToastEnum.success,"删除成功！");
                        // Removes the bill through the application object, then deletes its image
                        // file by path, then drops it from the list and redraws all rows. The
                        // position used here is the one captured when the row was bound.
                        TurnTableApplication.getInstance().deleteEntity(items.get(position));
                        //删除图片文件
                        HandleData.delete_File(items.get(position).getPath());
                        items.remove(position);
                        notifyDataSetChanged();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        YYSDK.toast(YYSDK.YToastEnum.err,"取消！");
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
