package com.calbenex.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calbenex.app.App;
import com.calbenex.app.R;
import com.calbenex.app.model.dto.VideoListDto;
import com.calbenex.app.util.VideoUtil;
import com.lib.common.util.SignUtil;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A home video cell (poster, name, remarks); a tap opens the video.
 */
public class ItemVideosViewBinder2 extends ItemViewBinder<VideoListDto.DataBean, ItemVideosViewBinder2.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_video_cell, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull VideoListDto.DataBean item) {
        Glide.with(holder.itemView.getContext()).load(SignUtil.getPicSign(item.getVod_pic()))
                .apply(App.getRequestOptions()).into(holder.poster);
        holder.name.setText(item.getVod_name());
        holder.remark.setText(item.getVod_remarks());
        holder.itemView.setOnClickListener(v -> VideoUtil.openDetail(v.getContext(), item.getVod_id()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView poster;
        TextView name;
        TextView remark;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.video_poster);
            name = itemView.findViewById(R.id.video_name);
            remark = itemView.findViewById(R.id.video_remark);
        }
    }
}
