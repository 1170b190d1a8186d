/*
 * Shows the filter tabs in a RecyclerView. The selection state comes from each TopTabsModel's
 * flag. A tap passes the tab and its current position to the host, which must change the flags and
 * refresh the adapter before the highlight moves.
 */
package com.renbetor.app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renbetor.app.R;
import com.renbetor.app.activities.interfaces.TopFilterClickInterface;
import com.renbetor.app.model.TopTabsModel;

import java.util.ArrayList;

/**
 * Filter tabs; the selected one is drawn white on red. A tap only reports the tab, the host
 * updates the selection.
 */
public class HomeTopFilterAdapter extends RecyclerView.Adapter<HomeTopFilterAdapter.MyViewHolder> {

    Context context;
    /**
     * The host's list, read by reference. Changes to its selected flags show only after the host
     * notifies the adapter.
     */
    ArrayList<TopTabsModel> mTopTabsAL;
    TopFilterClickInterface mTopFilterClickInterface;

    public HomeTopFilterAdapter(FragmentActivity context, ArrayList<TopTabsModel> mTopTabsAL, TopFilterClickInterface mTopFilterClickInterface) {
        this.context = context;
        this.mTopTabsAL = mTopTabsAL;
        this.mTopFilterClickInterface = mTopFilterClickInterface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_tab, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final TopTabsModel mModel = mTopTabsAL.get(position);
        holder.titleTV.setText(mModel.getTitle());
        // Both branches set the background and the text colour, so a recycled holder never keeps
        // the last tab's highlight.
        if (mModel.isSelected()) {
            holder.titleTV.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRed));
            holder.titleTV.setTextColor(Color.WHITE);
        } else {
            holder.titleTV.setBackgroundColor(Color.TRANSPARENT);
            holder.titleTV.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        }

        // A new listener is attached on each bind so it captures this row's model.
        holder.titleTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, not the bound position, so it stays
                // correct after inserts or moves. It is RecyclerView.NO_POSITION (-1) if the row
                // is pending removal.
                mTopFilterClickInterface.onFilterItemClick(mModel, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTopTabsAL.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView titleTV;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTV = itemView.findViewById(R.id.titleTV);
        }
    }
}
