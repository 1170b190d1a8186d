/*
 * Renders product specification lines. A line containing ':' shows as a name and value pair; any
 * other line shows as one text view. Each bind sets the visibility of both layouts, so a recycled
 * row switches to whichever one its new line needs.
 */
package com.renbetor.app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renbetor.app.R;

import java.util.List;

public class SpecificationAdapter extends RecyclerView.Adapter<SpecificationAdapter.MyViewHolder> {

    Context context;
    List<String> mNewProductDetails;

    public SpecificationAdapter(Activity context, List<String> mNewProductDetails) {
        this.context = context;
        this.mNewProductDetails = mNewProductDetails;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_specification_detail, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        final String mLayoutItem=mNewProductDetails.get(position);
        if (mLayoutItem.contains(":")){
            // A recycled row may come from a plain line, so the two-column row is shown again.
            holder.headerLL.setVisibility(View.VISIBLE);
            holder.strTextTV.setVisibility(View.GONE);

            // limit -1 keeps an empty value after a trailing ':'
            String []myOutPut=mLayoutItem.split(":", -1);
            // Only the first two pieces are used: "Size: 10:20" splits into "Size", " 10" and
            // "20", so the value becomes " 10" and "20" is dropped.
            String mLayoutName=myOutPut[0];
            String mLayoutValue=myOutPut[1];
            // Adds the colon back, because split removed it from the name.
            holder.text1.setText(mLayoutName+":");
            // Strips every single quote from the value before it is shown.
            if(mLayoutValue.contains("'")){
                mLayoutValue=mLayoutValue.replace("'","");
                holder.text2.setText(mLayoutValue);
            }else {
                holder.text2.setText(mLayoutValue);
            }
            // This checks the whole line, not the value, for a carriage return. If one is found,
            // only carriage returns are removed and spaces stay: "Weight: 10 kg\r" gives " 10 kg".
            // Otherwise every space in the value is removed: "Weight: 10 kg" gives "10kg".
            if(mLayoutItem.contains("\r")){
                mLayoutValue=mLayoutValue.replace("\r","");
                holder.text2.setText(mLayoutValue);
            }else {
                mLayoutValue=mLayoutValue.replace(" ","");
                holder.text2.setText(mLayoutValue);
            }

        }else {
            holder.headerLL.setVisibility(View.GONE);
            holder.strTextTV.setVisibility(View.VISIBLE);
            holder.strTextTV.setText(mLayoutItem);
        }
    }

    @Override
    public int getItemCount() {
        return mNewProductDetails.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text1,text2,strTextTV;
        LinearLayout headerLL;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            text1 = itemView.findViewById(R.id.text1);
            text2 = itemView.findViewById(R.id.text2);
            strTextTV = itemView.findViewById(R.id.strTextTV);
            headerLL = itemView.findViewById(R.id.headerLL);
        }
    }
}
