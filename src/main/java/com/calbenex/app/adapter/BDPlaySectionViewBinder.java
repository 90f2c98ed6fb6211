/*
 * Inflates item_bd_play_section for each BDPlaySection row and keeps its two TextViews in a
 * holder. The bind step leaves those views as inflated, so what the row shows comes from the
 * layout alone and reads nothing from the section.
 */
package com.calbenex.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbenex.app.R;

import me.drakeet.multitype.ItemViewBinder;

public class BDPlaySectionViewBinder extends ItemViewBinder<BDPlaySection, BDPlaySectionViewBinder.ViewHolder> {

    @NonNull @Override protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the item view itself; with true,
        // inflate would return parent instead of the new item view.
        View root = inflater.inflate(R.layout.item_bd_play_section, parent, false);
        return new ViewHolder(root);
    }


    @Override protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull BDPlaySection section) {

    }

    /**
     * Keeps the looked-up views so a rebind needs no further findViewById pass.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView search_info;
        TextView search_bd_btn;


        /**
         * search_info holds R.id.to_search and search_bd_btn holds R.id.do_search; this binder
         * never changes either after lookup.
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            search_info = itemView.findViewById(R.id.to_search);
            search_bd_btn = itemView.findViewById(R.id.do_search);
        }
    }
}
