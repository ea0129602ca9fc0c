/*
 * Builds the settings list from every constant of Custom_Enums.Set_Enity, one set_dialog01 row
 * each, in declaration order. Each row shows the entry's text and an optional icon. A tap posts a
 * Custom_Enums.Set_Notice value on EventBus for a subscriber to act on. The row count comes from
 * the number of Set_Enity constants, but the tap is handled by row index, so the enum's order
 * decides which notice each row sends.
 */
package com.example.turntable.Tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.turntable.Enity.Custom_Enums;
import com.example.turntable.R;

import org.greenrobot.eventbus.EventBus;

public class Set_Adapter extends RecyclerView.Adapter<Set_Adapter.MyViewHolder> {

    static class MyViewHolder extends RecyclerView.ViewHolder{

        private ImageView mSetImg1;
        private TextView mSetT1;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mSetImg1 = itemView.findViewById(R.id.Set_img1);
            mSetT1 = itemView.findViewById(R.id.Set_t1);
        }

        public void setTextViewContent(Custom_Enums.Set_Enity content) {
            mSetT1.setText(content.getT1());
            // An image id of 0 means the entry has no icon, so the view is hidden instead of
            // loaded.
            if (content.getImgs() == 0){
                mSetImg1.setVisibility(View.GONE);
            }else {
                mSetImg1.setVisibility(View.VISIBLE);
                mSetImg1.setImageResource(content.getImgs());
            }
        }

    }

    private Context context;
    /**
     * Read once when the adapter is created; values() returns the constants in declaration order.
     */
    private Custom_Enums.Set_Enity[] mValues = Custom_Enums.Set_Enity.values();

    public Set_Adapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.set_dialog01,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.setTextViewContent(mValues[position]);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps index to notice: 0 Feedback, 1 Version, 2 Pri_Poli, 3 Agreen, 4 Persons, 5
                // Sans, 6 Set. For example, row 2 sends Pri_Poli. Any other index posts nothing.
                switch (position){
                    case 0:
                        EventBus.getDefault().post(Custom_Enums.Set_Notice.Feedback);
                        break;
                    case 1:
                        EventBus.getDefault().post(Custom_Enums.Set_Notice.Version);
                        break;
                    case 2:
                        EventBus.getDefault().post(Custom_Enums.Set_Notice.Pri_Poli);
                        break;
                    case 3:
                        EventBus.getDefault().post(Custom_Enums.Set_Notice.Agreen);
                        break;
                    case 4:
                        EventBus.getDefault().post(Custom_Enums.Set_Notice.Persons);
                        break;
                    case 5:
                        EventBus.getDefault().post(Custom_Enums.Set_Notice.Sans);
                        break;
                    case 6:
                        EventBus.getDefault().post(Custom_Enums.Set_Notice.Set);
                        break;
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.length;
    }
}
