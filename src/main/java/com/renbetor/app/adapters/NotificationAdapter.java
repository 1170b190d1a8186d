/*
 * Lists notifications with a title, a message and a display date the model already formats.
 * Binding the last row asks the host for more through the pagination callback. The divider is
 * hidden on the final row and shown on every other row. The class also holds a helper that turns a
 * timestamp in seconds into a local date-time string.
 */
package com.renbetor.app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renbetor.app.R;
import com.renbetor.app.activities.interfaces.PaginationHomeInterface;
import com.renbetor.app.model.NotificationModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

    Context context;
    List<NotificationModel.AllNotification> mNotificationAL = new ArrayList<>();
    PaginationHomeInterface mInterfaceData;


    public NotificationAdapter(FragmentActivity context, List<NotificationModel.AllNotification> mNotificationAL, PaginationHomeInterface mInterfaceData) {
        this.context = context;
        this.mNotificationAL = mNotificationAL;
        this.mInterfaceData = mInterfaceData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Uses exact equality with size-1: with 5 items it fires at position 4. An empty list
        // binds no rows, so the callback never fires.
        if (position == mNotificationAL.size() - 1) {
            mInterfaceData.mHomePagination(true);
        }
        final NotificationModel.AllNotification mModel=mNotificationAL.get(position);
        holder.nameTV.setText(mModel.getNotifyTitle());
        holder.mssgTV.setText(mModel.getNotifyMessage());
        holder.timeTV.setText(mModel.getDisplay_date());

        // Hides the divider under the final row so the list ends without a trailing line; a
        // recycled row gets it back.
        if(position==mNotificationAL.size()-1){
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mNotificationAL.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nameTV,mssgTV,timeTV;
        ImageView profileIV;
        View viewLine;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            viewLine = itemView.findViewById(R.id.viewLine);
            timeTV = itemView.findViewById(R.id.timeTV);
            mssgTV = itemView.findViewById(R.id.mssgTV);
            nameTV = itemView.findViewById(R.id.nameTV);
            profileIV = itemView.findViewById(R.id.profileIV);
        }
    }

    /**
     * Treats the timestamp as seconds since the epoch, shifts it by the device zone's offset at
     * that instant, then formats in GMT so the text reads as local time. For example, 0 in a
     * UTC+5:30 zone adds 19800000 ms and gives "01/01/1970 05:30 AM".
     */
    public String getDateCurrentTimeZone(long timestamp) {
        try {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            TimeZone tz = TimeZone.getDefault();
            // The multiplication happens in long arithmetic, so seconds-range values convert to
            // milliseconds without int overflow.
            calendar.setTimeInMillis(timestamp * 1000);
            calendar.add(Calendar.MILLISECOND, tz.getOffset(calendar.getTimeInMillis()));
            // The AM/PM marker follows the device's default locale.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
            // The offset is already added above, so the result is formatted without a second one.
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            return sdf.format(calendar.getTime());
        } catch (Exception e) {
        }
        // Reached only when something above throws; the caller then gets an empty string instead
        // of an exception.
        return "";
    }
}
