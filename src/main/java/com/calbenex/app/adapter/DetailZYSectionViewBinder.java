/*
 * Renders a DetailZYSection as a row containing a vertical nested RecyclerView. Each bind passes
 * the item's entries and its video record to a newly built ZYAdapter.
 */
package com.calbenex.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.common.util.CommonZYVo;
import com.calbenex.app.R;
import com.calbenex.app.model.vo.CommonVideoVo;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewBinder;

public class DetailZYSectionViewBinder extends ItemViewBinder<DetailZYSection, DetailZYSectionViewBinder.ViewHolder> {


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_ziyuan_video_section, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DetailZYSection item) {
        // The context is taken from the row view, so the nested adapter works with the same
        // context the row was inflated with.
        holder.setData(holder.itemView.getContext(), item.getZYVos(),item.getVideoVo());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recList;

        ViewHolder(View itemView) {
            super(itemView);
            recList = itemView.findViewById(R.id.rec_list);
        }

        /**
         * A new adapter and a vertical LinearLayoutManager are created on every call, so whatever
         * the recycled holder showed before is replaced wholesale by the current item's entries
         * and video.
         */
        public void setData(Context context, ArrayList<CommonZYVo> zyVos, CommonVideoVo commonVideoVo) {
            ZYAdapter zyAdapter = new ZYAdapter(context, zyVos,commonVideoVo);
            LinearLayoutManager manage = new LinearLayoutManager(context);
            manage.setOrientation(OrientationHelper.VERTICAL);
            recList.setLayoutManager(manage);
            recList.setAdapter(zyAdapter);
        }
    }
}
