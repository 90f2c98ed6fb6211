/*
 * Binds a Category to a section header row: the name goes into section_name, and taps on see_more
 * are forwarded to the category's own click listener.
 */
package com.calbenex.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbenex.app.R;
import com.calbenex.app.model.Category;

import me.drakeet.multitype.ItemViewBinder;

public class CategoryViewBinder extends ItemViewBinder<Category, CategoryViewBinder.ViewHolder> {

    @NonNull @Override
    protected ViewHolder onCreateViewHolder(
        @NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent
    ) {
        View root = inflater.inflate(R.layout.item_category, parent, false);
        return new ViewHolder(root);
    }


    @Override protected void onBindViewHolder(@NonNull ViewHolder holder,
        @NonNull Category category) {
        // A new listener is set on every bind, so a recycled row forwards clicks to the category
        // it now shows. The null check runs at click time, so for a category without a listener
        // the tap does nothing.
        holder.seeMore.setOnClickListener(v -> {
            if (category.getClickListener() != null) {
                category.getClickListener().onClick(v);
            }
        });
        holder.secName.setText(category.getCatName());
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView seeMore;
        TextView secName;
        ImageView iconCategory;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            seeMore = itemView.findViewById(R.id.see_more);
            secName = itemView.findViewById(R.id.section_name);
            iconCategory = itemView.findViewById(R.id.icon_category);
        }
    }
}
