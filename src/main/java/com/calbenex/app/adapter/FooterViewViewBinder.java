/*
 * Binds a FooterView by showing its text in a TextView that is the whole row.
 */
package com.calbenex.app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbenex.app.R;
import com.calbenex.app.model.FooterView;

import me.drakeet.multitype.ItemViewBinder;

/**
 * The list's last row: one line of text.
 */
public class FooterViewViewBinder extends ItemViewBinder<FooterView, FooterViewViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The cast needs the root of item_footer_view to be a TextView. Any other root fails here
        // with a ClassCastException.
        return new ViewHolder((TextView) inflater.inflate(R.layout.item_footer_view, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FooterView footerView) {
        holder.text.setText(footerView.getText());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        ViewHolder(@NonNull TextView itemView) {
            super(itemView);
            // The row view is the text view itself, so no lookup by id is needed.
            text = itemView;
        }
    }
}
