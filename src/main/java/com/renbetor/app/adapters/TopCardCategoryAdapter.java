/*
 * ViewPager adapter that shows one card per category with the category image. Tapping a card opens
 * product detail for the category's featured product, when one is set. instantiateItem creates
 * each page and adds it to the pager, and destroyItem removes it. The page view itself is the key
 * object that ties those calls together and that isViewFromObject checks.
 */
package com.renbetor.app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renbetor.app.R;
import com.renbetor.app.activities.DealorProductDetailActivity;
import com.renbetor.app.model.AllCategoryModel;

import java.util.ArrayList;

public class TopCardCategoryAdapter extends PagerAdapter {

    LayoutInflater inflater;
    ArrayList<AllCategoryModel.AllCategory> mCategoryAL = new ArrayList<>();
    Context context;

    public TopCardCategoryAdapter(FragmentActivity context, ArrayList<AllCategoryModel.AllCategory> mCategoryAL) {
        this.context = context;
        this.mCategoryAL = mCategoryAL;
    }

    @Override
    public int getCount() {
        return mCategoryAL.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key is the page view that instantiateItem returns, so identity comparison is enough.
        // The cast requires the item layout's root to be a RelativeLayout.
        return view == ((RelativeLayout) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final AllCategoryModel.AllCategory mModel = mCategoryAL.get(position);

        // The inflater is fetched again for every page, even though it is stored in a field.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View itemView = inflater.inflate(R.layout.item_top_card_category, container, false);
        final ImageView image = itemView.findViewById(R.id.img);

        Log.e("TAG", "image::"+mModel.getCatImage());
        // The bitmap is set on the ImageView by hand inside the custom target; onLoadCleared does
        // nothing, so clearing the request leaves the last bitmap on the view.
        Glide.with(context).asBitmap().load(mModel.getCatImage()).placeholder(R.drawable.gahir_logo_dummy).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                image.setImageBitmap(bitmap);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A value of "0" means no featured product, and the tap then does nothing. The
                // featured value is passed as the "id" extra. A null value throws
                // NullPointerException here.
                if(!mModel.getFeatureProduct().equals("0")){
                    Intent intent=new Intent(context, DealorProductDetailActivity.class);
                    intent.putExtra("id",mModel.getFeatureProduct());
                    context.startActivity(intent);
                }
            }
        });

        ((ViewPager) container).addView(itemView);
        // This view is the key that isViewFromObject matches and destroyItem removes.
        return itemView;
    }

    /**
     * Removes the page the pager no longer holds; the container must be a ViewPager and the object
     * the RelativeLayout this adapter created.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }
}
