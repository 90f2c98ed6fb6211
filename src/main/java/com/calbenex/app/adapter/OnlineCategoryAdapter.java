/*
 * Shows a list of CommonVideoVo as video cells. It also lends its ViewHolder and static bind to
 * the other video binders, so each of them fills a cell the same way: poster through
 * SignUtil.getPicSign with App's placeholder options, then name, remark and a tap that opens the
 * detail by id. The adapter keeps the list it is given. A caller that changes that list and then
 * notifies the adapter sees the change, as the watch history does.
 */
package com.calbenex.app.adapter;

import android.content.Context;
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
import com.calbenex.app.model.vo.CommonVideoVo;
import com.calbenex.app.util.VideoUtil;
import com.lib.common.util.SignUtil;

import java.util.ArrayList;

/**
 * Grid cells of videos (poster, name, remark); a tap opens the video.
 */
public class OnlineCategoryAdapter extends RecyclerView.Adapter<OnlineCategoryAdapter.ViewHolder> {

    private final Context context;
    /**
     * The caller's own list, kept without a copy; SelfBodyViewViewBinder refills it in place.
     */
    private final ArrayList<CommonVideoVo> videoVos;

    public OnlineCategoryAdapter(Context context, ArrayList<CommonVideoVo> videoVos) {
        this.context = context;
        this.videoVos = videoVos;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommonVideoVo vo = videoVos.get(position);
        bind(holder, vo.getMovPoster(), vo.getMovName(), vo.getMovRemark(), vo.getMovId());
    }

    /**
     * Fills a video cell or row (poster, name, remark); a tap opens the video. The home cell and
     * level row binders use it too.
     */
    static void bind(ViewHolder holder, String poster, String name, String remark, String movId) {
        // The context comes from the cell's view, so the static bind works without an adapter
        // instance.
        Context context = holder.itemView.getContext();
        Glide.with(context).load(SignUtil.getPicSign(poster)).apply(App.getRequestOptions()).into(holder.poster);
        holder.name.setText(name);
        holder.remark.setText(remark);
        // The listener is set again on each bind, replacing the one left from the cell's previous
        // video.
        holder.itemView.setOnClickListener(v -> VideoUtil.openDetail(context, movId));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return videoVos == null ? 0 : videoVos.size();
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
