/*
 * Shows category tiles from DummyModel items. Each tile has a name, a Glide-loaded image, and a
 * card colour picked at random from a colour array resource. Tapping a tile opens the product list
 * screen, passing the item's id under "categoryId". The adapter keeps the caller's list reference
 * and sizes itself from it.
 */
package com.renbetor.app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renbetor.app.R;
import com.renbetor.app.activities.NewProductListActivity;
import com.renbetor.app.model.AllCategoryModel;
import com.renbetor.app.model.DummyModel;

import java.util.ArrayList;
import java.util.Random;

public class HomeNewTopFilterAdapter extends RecyclerView.Adapter<HomeNewTopFilterAdapter.MyViewHolder> {

    ArrayList<DummyModel> mDummyAL = new ArrayList<>();
    ArrayList<AllCategoryModel.AllCategory> mCategoryAL = new ArrayList<>();
    Context context;

    public HomeNewTopFilterAdapter(FragmentActivity context, ArrayList<DummyModel> mDummyAL) {
        this.context = context;
        this.mDummyAL = mDummyAL;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_category, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final DummyModel mModel = mDummyAL.get(position);
        holder.nameTV.setText(mModel.getName());
        Glide.with(context).load(mModel.getImg()).into(holder.img);

        // The colour array is read from resources on every bind, and nextInt picks an index from 0
        // to length-1. A row therefore changes colour each time it is rebound, for example after
        // scrolling away and back. An empty array makes nextInt throw IllegalArgumentException.
        int[] androidColors = context.getResources().getIntArray(R.array.androidcolors);
        int randomAndroidColor = androidColors[new Random().nextInt(androidColors.length)];
        holder.cardView.setCardBackgroundColor(randomAndroidColor );

        // Set on the whole row and replaced on each bind, so a recycled row opens the category of
        // the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(context, NewProductListActivity.class);
                intent.putExtra("categoryId",mModel.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDummyAL.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nameTV;
        ImageView img;
        CardView cardView;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTV = itemView.findViewById(R.id.nameTV);
            img = itemView.findViewById(R.id.img);
            cardView=itemView.findViewById(R.id.cardView);
        }
    }
}
