/*
 * Renders a DetailRecmmendSection as one row holding a nested RecyclerView. Each bind builds a new
 * OnlineCategoryAdapter over the item's videos and lays them out in a three-column grid.
 */
package com.calbenex.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.common.util.AppUtils;
import com.calbenex.app.R;
import com.calbenex.app.model.vo.CommonVideoVo;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewBinder;

public class DetailRecmmendSectionViewBinder extends ItemViewBinder<DetailRecmmendSection, DetailRecmmendSectionViewBinder.ViewHolder> {


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_detail_recmmend_section, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DetailRecmmendSection item) {
        holder.setData(holder.itemView.getContext(),item.getVideoVos());
        // The title is replaced with a fixed string only when the shared AppUtils.Auditing flag
        // equals 1; any other value leaves the title text untouched.
        if (AppUtils.Auditing == 1) {
            holder.recTitle.setText("更多精彩");
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recList;
        TextView recTitle;

        ViewHolder(View itemView) {
            super(itemView);
            recList = itemView.findViewById(R.id.rec_list);
            recTitle =itemView.findViewById(R.id.rec_title);
        }

        /**
         * Runs on every bind and replaces both the layout manager and the adapter, so the nested
         * list shows the current item's videos rather than reusing the old adapter.
         */
        public void setData(Context context, ArrayList<CommonVideoVo> videoVos) {
            OnlineCategoryAdapter onlineCategoryAdapter = new OnlineCategoryAdapter(context, videoVos);
            recList.setLayoutManager(new GridLayoutManager(context, 3));
            recList.setAdapter(onlineCategoryAdapter);
        }
    }
}
