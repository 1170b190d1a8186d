/*
 * Shows recent search strings as rows and hands the tapped string back through the search-click
 * callback; the adapter runs no search itself. It keeps the list reference the caller passed, and
 * its size sets the row count.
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
import com.renbetor.app.activities.interfaces.SearchItemClickInterface;

import java.util.ArrayList;

public class RecentSearchAdapter extends RecyclerView.Adapter<RecentSearchAdapter.MyViewHolder> {

    Context context;
    ArrayList<String> mRecentSearchAL = new ArrayList<>();
    SearchItemClickInterface mSearchItemClickInterface;

    public RecentSearchAdapter(Activity context, ArrayList<String> mRecentSearchAL, SearchItemClickInterface mSearchItemClickInterface) {
        this.context = context;
        this.mRecentSearchAL = mRecentSearchAL;
        this.mSearchItemClickInterface = mSearchItemClickInterface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_search, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Final so the click listener captures this row's string; the listener is replaced on each
        // bind, so a recycled row reports its current item.
        final String mItem = mRecentSearchAL.get(position);

        holder.itemTV.setText(mItem);

        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is used without a null check, so it must be non-null or a tap
                // throws NullPointerException.
                mSearchItemClickInterface.onClick(mItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mRecentSearchAL.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView itemTV;
        LinearLayout itemLL;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            itemTV = itemView.findViewById(R.id.itemTV);
            itemLL = itemView.findViewById(R.id.itemLL);
        }
    }
}
