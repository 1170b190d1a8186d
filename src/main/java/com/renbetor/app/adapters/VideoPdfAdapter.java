/*
 * Presents two lists as one run of rows: every video first, then every PDF. Each row shows the
 * name after the last slash and a type label. Video rows start an ACTION_VIEW intent for the
 * address, and PDF rows open PdfViewActivity with it.
 */
package com.renbetor.app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renbetor.app.R;
import com.renbetor.app.activities.PdfViewActivity;

import java.util.List;

/**
 * Rows for a product's videos followed by its PDFs, titled by file name. A PDF opens in
 * PdfViewActivity; a video is handed to whatever app views its URL.
 */
public class VideoPdfAdapter extends RecyclerView.Adapter<VideoPdfAdapter.MyViewHolder> {

    Activity mActivity;
    /**
     * Both lists are held by reference from the caller and never changed here.
     */
    List<String> mVideoAL;
    List<String> mPdfAL;

    public VideoPdfAdapter(Activity mActivity, List<String> mVideoAL, List<String> mPdfAL) {
        this.mActivity = mActivity;
        this.mVideoAL = mVideoAL;
        this.mPdfAL = mPdfAL;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_pdf, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Positions below the video count are videos, and the rest index into the PDFs. With 2
        // videos and 3 PDFs, position 1 is video 1 and position 3 is PDF 3 - 2 = 1.
        final boolean isVideo = position < mVideoAL.size();
        final String url = isVideo ? mVideoAL.get(position) : mPdfAL.get(position - mVideoAL.size());
        // Keeps the text after the last '/'. For example, ".../docs/manual.pdf" becomes
        // "manual.pdf". An address with no slash gives lastIndexOf -1, so the substring starts at
        // 0 and the whole address is shown.
        holder.titleTV.setText(url.substring(url.lastIndexOf('/') + 1));
        holder.typeTV.setText(mActivity.getString(isVideo ? R.string.video_label : R.string.pdf_label));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isVideo) {
                    // The system chooses the app for the video address. If no app handles the
                    // intent, startActivity throws ActivityNotFoundException.
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    Intent intent = new Intent(mActivity, PdfViewActivity.class);
                    intent.putExtra("url", url);
                    mActivity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The total must match the split in onBindViewHolder so that every position maps to
        // exactly one address.
        return mVideoAL.size() + mPdfAL.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView titleTV, typeTV;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTV = itemView.findViewById(R.id.titleTV);
            typeTV = itemView.findViewById(R.id.typeTV);
        }
    }
}
