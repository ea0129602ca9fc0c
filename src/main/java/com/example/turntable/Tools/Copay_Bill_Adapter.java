/*
 * Shows a list of single-entry maps as rows of the copay_dialog02 layout, each pairing a name with
 * a cost. onCreateViewHolder inflates a row, and MyViewHolder looks up its text views once.
 * onBindViewHolder passes the map at a position, together with that position, to
 * setTextViewContent, which fills in the row. setData swaps in a new list and redraws every row,
 * and getItemCount always follows the current list.
 */
package com.example.turntable.Tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.turntable.Handle.HandleData;
import com.example.turntable.R;

import java.util.List;
import java.util.Map;

public class Copay_Bill_Adapter extends RecyclerView.Adapter<Copay_Bill_Adapter.MyViewHolder> {

    private Context context;
    private List<Map<String,String>> list;

    static class MyViewHolder extends RecyclerView.ViewHolder{

        private TextView mCopayDialog02T1;
        private TextView mCopayDialog02T2;
        private TextView mCopayDialog02T3;
        private TextView mCopayDialog02T4;
        private TextView mCopayDialog02T5;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mCopayDialog02T1 = itemView.findViewById(R.id.copay_dialog02_t1);
            mCopayDialog02T2 = itemView.findViewById(R.id.copay_dialog02_t2);
            mCopayDialog02T3 = itemView.findViewById(R.id.copay_dialog02_t3);
            mCopayDialog02T4 = itemView.findViewById(R.id.copay_dialog02_t4);
            mCopayDialog02T5 = itemView.findViewById(R.id.copay_dialog02_t5);
        }

        /**
         * Reads the entry by splitting the map's text form instead of iterating over it, so each
         * map is expected to hold exactly one name-to-cost pair. All spaces are stripped first,
         * which turns a name such as "Tom Lee" into "TomLee".
         */
        public void setTextViewContent(Map<String,String> map,int i) {
            // "{name=cost}" -> ["name", "cost"]
            String[] nameAndCost = map.toString().substring(1,map.toString().length()-1).replace(" ","").split("=");
            // Rows are numbered from one, so position 0 shows "1".
            mCopayDialog02T1.setText(i+1+"");
            mCopayDialog02T2.setText("姓名："+nameAndCost[0]);
            mCopayDialog02T3.setText("费用："+nameAndCost[1]);
            // The fourth view shows the cost string after it has passed through
            // HandleData.StringToResult.
            mCopayDialog02T4.setText(HandleData.StringToResult(nameAndCost[1])+"");
        }

    }

    public Copay_Bill_Adapter(Context context, List<Map<String,String>> list){
        this.context = context;
        this.list = list;
    }

    /**
     * 更新数据
     * @param list
     */
    public void setData(List<Map<String,String>> list){
        // Replaces the reference outright and then redraws all rows. Later changes the caller
        // makes to this same list appear only after another notify call.
        this.list = list;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.copay_dialog02,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        myViewHolder.setTextViewContent(list.get(i),i);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
