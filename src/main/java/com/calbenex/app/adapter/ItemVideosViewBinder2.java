/*
 * Binds a server video record, a VideoListDto.DataBean, as a home video cell. It passes the
 * record's vod_ fields to OnlineCategoryAdapter.bind, so the cell looks and acts like the grid
 * cells built from CommonVideoVo.
 */
package com.calbenex.app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.calbenex.app.R;
import com.calbenex.app.model.dto.VideoListDto;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A home video cell (poster, name, remarks); a tap opens the video.
 */
public class ItemVideosViewBinder2 extends ItemViewBinder<VideoListDto.DataBean, OnlineCategoryAdapter.ViewHolder> {

    @NonNull
    @Override
    protected OnlineCategoryAdapter.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new OnlineCategoryAdapter.ViewHolder(inflater.inflate(R.layout.item_video_cell, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull OnlineCategoryAdapter.ViewHolder holder, @NonNull VideoListDto.DataBean item) {
        // vod_id goes through unchanged as the id that a tap opens.
        OnlineCategoryAdapter.bind(holder, item.getVod_pic(), item.getVod_name(), item.getVod_remarks(), item.getVod_id());
    }
}
