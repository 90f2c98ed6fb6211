/*
 * Binds a CommonVideoVo as a row of a level list. It reuses OnlineCategoryAdapter's ViewHolder and
 * bind, so the row fills its poster, name and remark and opens the video on a tap, the same way a
 * grid cell does.
 */
package com.calbenex.app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.calbenex.app.R;
import com.calbenex.app.model.vo.CommonVideoVo;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A video row of a level list (poster, name, remark); a tap opens the video.
 */
public class FindMovieViewBinder extends ItemViewBinder<CommonVideoVo, OnlineCategoryAdapter.ViewHolder> {

    @NonNull
    @Override
    protected OnlineCategoryAdapter.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The row layout must carry the video_poster, video_name and video_remark ids that the
        // shared holder looks up.
        return new OnlineCategoryAdapter.ViewHolder(inflater.inflate(R.layout.item_find_movie, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull OnlineCategoryAdapter.ViewHolder holder, @NonNull CommonVideoVo item) {
        OnlineCategoryAdapter.bind(holder, item.getMovPoster(), item.getMovName(), item.getMovRemark(), item.getMovId());
    }
}
