/*
 * Binds the signed-in user's enquiry list into shared EnquiryOrderViewHolder rows: product name,
 * quantity and total, status and order time. Each row opens ReadyToDispatchActivity with the
 * enquiry's id. Binding the last row calls the host's pagination callback, and the host owns the
 * list and loads the next page.
 */
package com.renbetor.app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renbetor.app.R;
import com.renbetor.app.activities.ReadyToDispatchActivity;
import com.renbetor.app.activities.interfaces.PaginationHomeInterface;
import com.renbetor.app.model.enquirymodel.AllEnquiriesItem;

import java.util.List;

/**
 * The signed-in user's own enquiries. A tap opens the enquiry detail, where a ready enquiry can be
 * booked; binding the last row asks the host for the next page.
 */
public class DealorEnquiryAdapter extends RecyclerView.Adapter<EnquiryOrderViewHolder> {

    Context context;
    List<AllEnquiriesItem> mEnquiryAL;
    /**
     * The host callback used to ask for more rows.
     */
    PaginationHomeInterface mInterfaceData;

    public DealorEnquiryAdapter(FragmentActivity context, List<AllEnquiriesItem> mEnquiryAL, PaginationHomeInterface mInterfaceData) {
        this.context = context;
        this.mEnquiryAL = mEnquiryAL;
        this.mInterfaceData = mInterfaceData;
    }

    @Override
    public EnquiryOrderViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return EnquiryOrderViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(EnquiryOrderViewHolder holder, int position) {
        // With 10 enquiries, binding position 9 calls mHomePagination(true). It fires on every
        // bind of the last row, including rebinds after scrolling back, so the host receives
        // repeated calls.
        if (position == mEnquiryAL.size() - 1) {
            mInterfaceData.mHomePagination(true);
        }
        final AllEnquiriesItem mModel = mEnquiryAL.get(position);
        holder.prodNameTV.setText(mModel.getProdName());
        // qty_amount is filled with the quantity, then the total.
        holder.qtyTV.setText(context.getString(R.string.qty_amount, mModel.getQty(), mModel.getTotal()));
        holder.infoTV.setText(mModel.getStatus());
        holder.dateTV.setText(mModel.getOrder_time());

        // A new listener is set on each bind because holders are recycled. The final mModel makes
        // a reused row open the item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(context, ReadyToDispatchActivity.class);
                mIntent.putExtra("enquiry_id", mModel.getEnquiryId());
                context.startActivity(mIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mEnquiryAL.size();
    }
}
