/*
 * Binds AllEnquiriesItem rows into EnquiryOrderViewHolder, showing the firm, product, quantity
 * with total, status and order time. A tap on a row opens ReadyToDispatchActivity for that
 * enquiry. The list is kept by reference, so rows the host appends appear after it notifies this
 * adapter. Binding the last position asks the host, through PaginationHomeInterface, for more
 * rows.
 */
package com.renbetor.app.adapters.adminAdapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renbetor.app.R;
import com.renbetor.app.activities.ReadyToDispatchActivity;
import com.renbetor.app.activities.interfaces.PaginationHomeInterface;
import com.renbetor.app.adapters.EnquiryOrderViewHolder;
import com.renbetor.app.model.adminDealorEnquiry.AllEnquiriesItem;

import java.util.List;

/**
 * Every dealer's enquiries, for admin and Sales, with the firm on each row. A tap opens the
 * read-only enquiry detail ("type" = "adminDealerAdapter"); binding the last row asks the host
 * for the next page. eventType ("admin/sales") is not needed for that.
 */
public class AdminDealorEnquiryAdapter extends RecyclerView.Adapter<EnquiryOrderViewHolder> {

    Context context;
    List<AllEnquiriesItem> mEnquiryAL;
    PaginationHomeInterface mInterfaceData;

    public AdminDealorEnquiryAdapter(FragmentActivity context, List<AllEnquiriesItem> mEnquiryAL, PaginationHomeInterface mInterfaceData, String eventType) {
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
        // Fires whenever the last row is bound; for example, with 15 enquiries it fires at
        // position 14. An empty list never binds, so no request starts from here.
        if (position == mEnquiryAL.size() - 1) {
            mInterfaceData.mHomePagination(true);
        }
        final AllEnquiriesItem mModel = mEnquiryAL.get(position);
        // Forced visible on every bind, so the firm shows regardless of the holder layout's
        // default.
        holder.firmTV.setVisibility(View.VISIBLE);
        holder.firmTV.setText(mModel.getFirmName());
        holder.prodNameTV.setText(mModel.getProdName());
        // Unlike the order list, the second figure here is the enquiry's total, and the info line
        // shows the raw status text instead of a formatted booking id.
        holder.qtyTV.setText(context.getString(R.string.qty_amount, mModel.getQty(), mModel.getTotal()));
        holder.infoTV.setText(mModel.getStatus());
        holder.dateTV.setText(mModel.getOrder_time());

        // Each bind installs a new listener that captures this row's model, so a recycled holder
        // never opens the enquiry it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(context, ReadyToDispatchActivity.class);
                mIntent.putExtra("enquiry_id", mModel.getEnquiryId());
                mIntent.putExtra("type", "adminDealerAdapter");
                context.startActivity(mIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mEnquiryAL.size();
    }
}
