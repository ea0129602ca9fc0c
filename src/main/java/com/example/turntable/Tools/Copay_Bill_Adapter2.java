/*
 * Shows a list of names as checkboxes in the copay_dialog04 layout and keeps the static
 * FinalDataUtils.nameslist in step with what the user ticks. onBindViewHolder writes the name into
 * the checkbox, then attaches a listener that adds or removes that name whenever the box changes.
 * The shared list therefore holds the current selection for other code to read. setData swaps the
 * backing list and redraws all rows.
 */
package com.example.turntable.Tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.turntable.R;
import com.example.turntable.Utils.FinalDataUtils;

import java.util.List;

public class Copay_Bill_Adapter2 extends RecyclerView.Adapter<Copay_Bill_Adapter2.MyViewHolder> {

    private Context context;
    private List<String> list;

    static class MyViewHolder extends RecyclerView.ViewHolder{

        private CheckBox mCopayDialog04Check;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mCopayDialog04Check = itemView.findViewById(R.id.copay_dialog04_check);
        }

        /**
         * The name doubles as the checkbox label, which the change listener later reads back as
         * the key into the shared list.
         */
        public void setTextViewContent(String name) {
            mCopayDialog04Check.setText(name);
        }

    }

    public Copay_Bill_Adapter2(Context context, List<String> list){
        this.context = context;
        this.list = list;
    }

    /**
     * 更新数据
     * @param list
     * @param status
     */
    public void setData(List<String> list, String status){
        this.list = list;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.copay_dialog04,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        myViewHolder.setTextViewContent(list.get(i));
        CheckBox checkBox = myViewHolder.mCopayDialog04Check;
        // A reused row drops the listener of its former name, then shows whether this name is
        // picked. A tick adds one copy of the name, and an untick removes the first matching copy.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(FinalDataUtils.nameslist.contains(list.get(i)));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String name = checkBox.getText().toString();
                if (isChecked){
                    FinalDataUtils.nameslist.add(name);
                }else {
                    FinalDataUtils.nameslist.remove(name);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
