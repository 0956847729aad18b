/*
 * Shows each app as a checkbox row whose state mirrors AppInfoItem.selected. A tap writes the new
 * state back and tells the listener the row's current position.
 */
package com.ralravex.supercleaner.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.a2tag.utils.phonecleaner.light.R;

import cleaner.core.app.model.AppInfoItem;

import java.util.List;

public class AppSelectAdapter extends RecyclerView.Adapter<FunctionAdapter.Holder> {
    public final List<AppInfoItem> apps;
    public final AppSelectListener listener;

    public AppSelectAdapter(List<AppInfoItem> apps, AppSelectListener listener) {
        this.apps = apps;
        this.listener = listener;
    }

    @Override
    public FunctionAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FunctionAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_select, parent, false));
    }

    @Override
    public void onBindViewHolder(FunctionAdapter.Holder holder, int position) {
        AppInfoItem app = apps.get(position);
        // The root of item_app_select must be a CheckBox for this cast to work.
        CheckBox checkBox = (CheckBox) holder.itemView;
        checkBox.setText(app.applicationInfo.loadLabel(checkBox.getContext().getPackageManager()));
        // Set before the click listener is attached; setChecked doesn't trigger click listeners,
        // so binding a row never reports a change.
        checkBox.setChecked(app.selected);
        checkBox.setOnClickListener(view -> {
            // The checkbox has already toggled itself when the click listener runs, so isChecked
            // gives the new state.
            app.selected = checkBox.isChecked();
            // The position is read at tap time because the holder may have moved; it is
            // NO_POSITION if the row is being removed.
            listener.onAppChecked(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public interface AppSelectListener {
        void onAppChecked(int position);
    }
}
