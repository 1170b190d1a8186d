/*
 * Holds the five text views of one item_enquiry_order row, looked up once per holder and shared by
 * the enquiry and order adapters.
 */
package com.renbetor.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renbetor.app.R;

/**
 * Row of item_enquiry_order, shared by the enquiry and order list adapters. firmTV is hidden
 * unless an admin adapter shows it.
 */
public class EnquiryOrderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Neither the enquiry nor the order adapter sets firmTV.
     */
    public TextView firmTV, prodNameTV, qtyTV, infoTV, dateTV;

    EnquiryOrderViewHolder(@NonNull View itemView) {
        super(itemView);
        firmTV = itemView.findViewById(R.id.firmTV);
        prodNameTV = itemView.findViewById(R.id.prodNameTV);
        qtyTV = itemView.findViewById(R.id.qtyTV);
        infoTV = itemView.findViewById(R.id.infoTV);
        dateTV = itemView.findViewById(R.id.dateTV);
    }

    public static EnquiryOrderViewHolder create(ViewGroup parent) {
        // Inflates with attachToRoot false. The parent supplies layout params, and RecyclerView
        // adds the view itself.
        return new EnquiryOrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_enquiry_order, parent, false));
    }
}
