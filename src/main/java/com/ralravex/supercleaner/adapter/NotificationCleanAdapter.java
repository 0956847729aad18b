/*
 * Lists status bar notifications, each as one TextView that shows the notification's title above
 * its text, both read from its extras. Taps are reported by adapter position to the ItemListener
 * given at construction. FunctionAdapter.Holder is reused here as a plain holder. The list is kept
 * by reference and not copied, so changes made to it show up once the adapter is notified.
 */
package com.ralravex.supercleaner.adapter;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.a2tag.utils.phonecleaner.light.R;

import java.util.List;

public class NotificationCleanAdapter extends RecyclerView.Adapter<FunctionAdapter.Holder> {
    public final List<StatusBarNotification> notifications;
    public final ItemListener listener;

    public NotificationCleanAdapter(List<StatusBarNotification> notifications, ItemListener listener) {
        this.notifications = notifications;
        this.listener = listener;
    }

    @Override
    public FunctionAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FunctionAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(FunctionAdapter.Holder holder, int position) {
        // A missing title or text becomes an empty string, so a notification with only a title
        // shows that title followed by an empty second line.
        Bundle extras = notifications.get(position).getNotification().extras;
        ((TextView) holder.itemView).setText(extras.getCharSequence(Notification.EXTRA_TITLE, "") + "\n"
                + extras.getCharSequence(Notification.EXTRA_TEXT, ""));
        // The position is read when the tap happens rather than captured at bind time, so it stays
        // correct after rows above it are removed.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public interface ItemListener {
        void onItemClick(int position);
    }
}
