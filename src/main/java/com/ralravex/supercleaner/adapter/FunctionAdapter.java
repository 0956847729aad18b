/*
 * Shows a fixed array of function types as tappable rows. Each row is one inflated item_function
 * view: its text is the type's title and its compound drawable is the type's icon. The orientation
 * given at construction decides where the icon goes: HORIZONTAL puts it on top, and any other
 * value puts it on the left. A tap passes the bound type to the listener field, which has to be
 * assigned before the first tap.
 */
package com.ralravex.supercleaner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.a2tag.utils.phonecleaner.light.R;

import common.cleaner.core.config.PackageListConfig;

/**
 * A list of functions, each its icon and title; a horizontal list puts the icon above the title.
 * A tap goes to listener.
 */
public class FunctionAdapter extends RecyclerView.Adapter<FunctionAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(PackageListConfig.FunctionType functionType);
    }

    public final PackageListConfig.FunctionType[] functions;
    public final PackageListConfig.Orientation orientation;
    public OnItemClickListener listener;

    public FunctionAdapter(PackageListConfig.FunctionType[] functions, PackageListConfig.Orientation orientation) {
        this.functions = functions;
        this.orientation = orientation;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item is inflated with attachToRoot false, because RecyclerView adds the holder's
        // view to the parent itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_function, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PackageListConfig.FunctionType type = functions[position];
        // The cast only works if the root view of the inflated item layout is a TextView.
        TextView view = (TextView) holder.itemView;
        view.setText(type.title);
        if (orientation == PackageListConfig.Orientation.HORIZONTAL) {
            view.setCompoundDrawablesWithIntrinsicBounds(0, type.icon, 0, 0);
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(type.icon, 0, 0, 0);
        }
        // The lambda captures this position's type, so a recycled view gets a new listener on
        // every bind.
        view.setOnClickListener(v -> listener.onItemClick(type));
    }

    @Override
    public int getItemCount() {
        return functions.length;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
