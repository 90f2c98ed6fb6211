/*
 * Builds one banner page for a video: the poster is loaded through SignUtil.getPicSign with App's
 * shared placeholder options, the name goes under it, and a tap opens the video's detail through
 * VideoUtil by its id.
 */
package com.calbenex.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calbenex.app.App;
import com.calbenex.app.R;
import com.calbenex.app.model.vo.CommonVideoVo;
import com.calbenex.app.util.VideoUtil;
import com.lib.common.util.SignUtil;
import com.ms.banner.holder.BannerViewHolder;

/**
 * One banner page: the video's poster and name; a tap opens the video.
 */
public class CustomViewHolder implements BannerViewHolder<CommonVideoVo> {

    @Override
    public View createView(Context context, int position, CommonVideoVo data) {
        // The page is inflated with no parent because the banner takes the returned view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner_page, null);
        ImageView poster = view.findViewById(R.id.banner_poster);
        TextView name = view.findViewById(R.id.banner_name);
        Glide.with(context).load(SignUtil.getPicSign(data.getMovPoster())).apply(App.getRequestOptions()).into(poster);
        name.setText(data.getMovName());
        view.setOnClickListener(v -> VideoUtil.openDetail(context, data.getMovId()));
        return view;
    }
}
