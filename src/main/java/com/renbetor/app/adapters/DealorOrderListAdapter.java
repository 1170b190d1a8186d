/*
 * Binds the signed-in user's order list into shared EnquiryOrderViewHolder rows: product name,
 * quantity and amount, booking id and order time. Each row opens BookingDetailActivity with the
 * order's id. Binding the last row calls the host's pagination callback so the host can append the
 * next page to this list.
 */
package com.renbetor.app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renbetor.app.R;
import com.renbetor.app.activities.BookingDetailActivity;
import com.renbetor.app.activities.interfaces.PaginationHomeInterface;
import com.renbetor.app.model.getOrderListMOdel.EnquiryDetail;

import java.util.List;

/**
 * The signed-in user's own orders. A tap opens the booking detail; binding the last row asks the
 * host for the next page.
 */
public class DealorOrderListAdapter extends RecyclerView.Adapter<EnquiryOrderViewHolder> {

    Context context;
    /**
     * The host's own list, held by reference. The host must call a notify method after it appends
     * a page.
     */
    List<EnquiryDetail> mOrderAL;
    PaginationHomeInterface mInterfaceData;

    public DealorOrderListAdapter(FragmentActivity context, List<EnquiryDetail> mOrderAL, PaginationHomeInterface mInterfaceData) {
        this.context = context;
        this.mOrderAL = mOrderAL;
        this.mInterfaceData = mInterfaceData;
    }

    @Override
    public EnquiryOrderViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return EnquiryOrderViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(EnquiryOrderViewHolder holder, int position) {
        // With 20 orders, binding position 19 requests a page. A rebind of that row when scrolling
        // back requests again.
        if (position == mOrderAL.size() - 1) {
            mInterfaceData.mHomePagination(true);
        }
        final EnquiryDetail mModel = mOrderAL.get(position);
        holder.prodNameTV.setText(mModel.getProdName());
        holder.qtyTV.setText(context.getString(R.string.qty_amount, mModel.getQty(), mModel.getAmount()));
        // The info line shows the booking id through the booking_id format string, where the
        // enquiry adapter shows the status.
        holder.infoTV.setText(context.getString(R.string.booking_id, mModel.getBookingId()));
        holder.dateTV.setText(mModel.getOrder_time());

        // Rebound on each bind so a recycled holder opens its current order.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(context, BookingDetailActivity.class);
                mIntent.putExtra("order_id", mModel.getOrderId());
                context.startActivity(mIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mOrderAL.size();
    }
}
