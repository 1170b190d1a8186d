/*
 * Shows product rows in a RecyclerView and opens the product detail screen for a tapped row. The
 * constructor reads the login type from preferences once, and that value picks the action label
 * for every row. Binding the last row asks the host, through the pagination callback, to load
 * more. The adapter keeps the list reference the caller passed, so items added to that list appear
 * after a notify call.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renbetor.app.R;
import com.renbetor.app.activities.DealorProductDetailActivity;
import com.renbetor.app.activities.interfaces.PaginationHomeInterface;
import com.renbetor.app.model.FilterCategoryModel;
import com.renbetor.app.model.FilterProductModel;
import com.renbetor.app.utils.GahirPreference;

import java.util.ArrayList;
import java.util.List;

public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.MyViewHolder> {

    Context context;
    List<FilterProductModel.AllProduct> mNewProductAL = new ArrayList<>();
    /**
     * A read-only wildcard list: rows are only fetched from it, never added.
     */
    List<? extends FilterCategoryModel.ProductList.AllProduct> mProductArrayList = new ArrayList<>();
    PaginationHomeInterface mInterfaceData;
    /**
     * Read once in the constructor, so a later change to the stored login type shows only in a new
     * adapter.
     */
    String type = "";

    public HomeListAdapter(Activity context, List<? extends FilterCategoryModel.ProductList.AllProduct> mProductArrayList, PaginationHomeInterface mInterfaceData) {
        this.mProductArrayList = mProductArrayList;
        this.context = context;
        this.mInterfaceData = mInterfaceData;
        this.type = GahirPreference.readString(context, "login_type", "");
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        FilterCategoryModel.ProductList.AllProduct mModel = mProductArrayList.get(position);
        // With 10 items, position 9 meets 9 >= 9 and triggers the callback; every rebind of that
        // last row triggers it again, so it can fire more than once for the same page.
        if (position >= mProductArrayList.size() - 1) {
            mInterfaceData.mHomePagination(true);
        }
        Glide.with(context).load(mModel.getProdImage()).placeholder(R.drawable.gahir_logo_dummy).into(holder.productImgIV);
        holder.productNameTV.setText(mModel.getProdName());
        // Prefixes the rupee sign (U+20B9) to the price exactly as the model gives it.
        holder.productTV.setText("\u20b9" + mModel.getProdPrice());
        holder.modelNameTV.setText(mModel.getProdModel());

        // This is an exact, case-sensitive match; any other value, including the empty default,
        // shows the availability label.
        if (type.equals("Customer")) {
            holder.checkAvailabilityTV.setText(context.getString(R.string.more_details));
        } else {
            holder.checkAvailabilityTV.setText(context.getString(R.string.more_availability));
        }

        // The card and the action label both open the same detail screen, passing the product id
        // under "id"; the listener is replaced on each bind, so a recycled row opens its current
        // item.
        holder.headerLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(context, DealorProductDetailActivity.class);
                mIntent.putExtra("id", mModel.getId());
                context.startActivity(mIntent);
            }
        });

        holder.checkAvailabilityTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(context, DealorProductDetailActivity.class);
                mIntent.putExtra("id", mModel.getId());
                context.startActivity(mIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mProductArrayList.size();
    }

    /**
     * Looks each view up once per holder; detailTV and cardView are found here but not set during
     * binding.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView checkAvailabilityTV, productNameTV, detailTV, productTV, modelNameTV;
        ImageView productImgIV;
        RelativeLayout headerLL;
        CardView cardView;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            checkAvailabilityTV = itemView.findViewById(R.id.checkAvailabilityTV);
            productImgIV = itemView.findViewById(R.id.productImgIV);
            productNameTV = itemView.findViewById(R.id.productNameTV);
            detailTV = itemView.findViewById(R.id.detailTV);
            productTV = itemView.findViewById(R.id.productTV);
            modelNameTV = itemView.findViewById(R.id.modelNameTV);
            headerLL = itemView.findViewById(R.id.headerLL);
            cardView = itemView.findViewById(R.id.cardView);
        }
    }
}
