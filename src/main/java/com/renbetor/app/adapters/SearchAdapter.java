/*
 * Shows search results as product rows using the home list's row layout, and opens the detail
 * screen from the action label. It differs from the home list in three ways: it reads the login
 * type on every bind, it has no pagination callback, and it shows the price without a currency
 * sign. updateList swaps in a whole new list and redraws every row.
 */
package com.renbetor.app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renbetor.app.R;
import com.renbetor.app.activities.DealorProductDetailActivity;
import com.renbetor.app.model.SearchModel;
import com.renbetor.app.utils.GahirPreference;

import java.util.ArrayList;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.MyViewHolder> {

    Context context;
    ArrayList<SearchModel.AllProduct> mAllProductAL = new ArrayList<>();

    public SearchAdapter(Activity context, ArrayList<SearchModel.AllProduct> mAllProductAL) {
        this.context = context;
        this.mAllProductAL = mAllProductAL;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final SearchModel.AllProduct mModel = mAllProductAL.get(position);

        Glide.with(context).load(mModel.getProdImage()).into(holder.productImgIV);
        // The price is shown exactly as the model's string gives it.
        holder.productTV.setText(mModel.getProdPrice());
        holder.productNameTV.setText(mModel.getProdName());
        holder.productTV.setText(mModel.getProdPrice());
        holder.modelNameTV.setText(mModel.getProdModel());



        // Read on every bind, so a change to the stored login type shows on the next bind. Only an
        // exact "Customer" gets the details label; all other values get the check-availability
        // label.
        if (GahirPreference.readString(context, "login_type", "").equals("Customer")){
            holder.checkAvailabilityTV.setText(context.getString(R.string.more_details));
        }else {
            holder.checkAvailabilityTV.setText(context.getString(R.string.check_availability));
        }

        // Only the action label is made clickable here; the rest of the row has no listener.
        holder.checkAvailabilityTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent=new Intent(context, DealorProductDetailActivity.class);
                mIntent.putExtra("id",mModel.getId());
                context.startActivity(mIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mAllProductAL.size();
    }

    /**
     * The raw list is stored as given, not copied. It must hold SearchModel.AllProduct items, or
     * the get in onBindViewHolder throws ClassCastException. notifyDataSetChanged then rebinds all
     * visible rows.
     */
    public void updateList(ArrayList list){
        mAllProductAL = list;
        notifyDataSetChanged();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView checkAvailabilityTV,productNameTV,detailTV,productTV,modelNameTV;
        ImageView productImgIV;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            checkAvailabilityTV=itemView.findViewById(R.id.checkAvailabilityTV);
            productImgIV=itemView.findViewById(R.id.productImgIV);
            productNameTV=itemView.findViewById(R.id.productNameTV);
            detailTV=itemView.findViewById(R.id.detailTV);
            productTV=itemView.findViewById(R.id.productTV);
            modelNameTV=itemView.findViewById(R.id.modelNameTV);
        }
    }
}
