/*
 * Binds a DetailJSSection into one row of a multitype RecyclerView list. onCreateViewHolder
 * inflates the row layout and caches its child views in ViewHolder, and onBindViewHolder fills
 * them from the item's video record on every bind. The poster is loaded through Glide, and taps on
 * the row's container are forwarded to the item's own listener.
 */
package com.calbenex.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.calbenex.app.R;

import me.drakeet.multitype.ItemViewBinder;

public class DetailJSSectionViewBinder extends ItemViewBinder<DetailJSSection, DetailJSSectionViewBinder.ViewHolder> {


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_jieshao_video_section, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DetailJSSection item) {
        // A new options object is built on each bind so the placeholder drawable shows while the
        // poster loads; Glide then fades the image in over 300 ms.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.tupian);
        Glide.with(holder.itemView.getContext()).load(item.getCommonVideoVo().getMovPoster())
                .transition(DrawableTransitionOptions.withCrossFade(300)).apply(options).into(holder.movie_img);
        holder.movie_name.setText(item.getCommonVideoVo().getMovName());
        // Year, actors and area each get a fixed label prefix; a null field would appear as the
        // text null after the label because of string concatenation.
        holder.movie_dy.setText("年代："+item.getCommonVideoVo().getMovYear());
        holder.movie_zy.setText("主演："+item.getCommonVideoVo().getMovActor());
        holder.movie_lx.setText("地区："+item.getCommonVideoVo().getMovArea());
        // The handler is set again on every bind, so a recycled holder does not keep the previous
        // item's listener; when the item's listener is null, taps do nothing.
        holder.jieshaoLayout.setOnClickListener(v -> {
            if (item.getClickListener()!=null){
                item.getClickListener().onClick(holder.jieshaoLayout);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewGroup jieshaoLayout;
        ImageView movie_img;
        TextView movie_name;
        TextView movie_dy;
        TextView movie_zy;
        TextView movie_lx;
        ViewHolder(View itemView) {
            super(itemView);
            jieshaoLayout = itemView.findViewById(R.id.jieshaoLayout);
            movie_img = itemView.findViewById(R.id.movie_img);
            movie_name = itemView.findViewById(R.id.movie_name);
            movie_dy = itemView.findViewById(R.id.movie_dy);
            movie_zy = itemView.findViewById(R.id.movie_zy);
            movie_lx = itemView.findViewById(R.id.movie_lx);
        }
    }
}
