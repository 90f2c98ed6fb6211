/*
 * Fills the detail page's description row from a DetailDescSection. It shows the video's content
 * text with paragraph tags stripped, then one tappable view per episode of the first play group. A
 * tap passes that episode's VideoVo to the section's OnDetailClickListener, so the host decides
 * what playing it means.
 */
package com.calbenex.app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbenex.app.R;
import com.calbenex.app.model.VideoVo;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds a DetailDescSection: the video's content and the episodes of its first play group; a tap
 * on an episode hands it to the section's listener.
 */
public class DetailDescSectionViewBinder extends ItemViewBinder<DetailDescSection, DetailDescSectionViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_detail_desc_section, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DetailDescSection item) {
        String content = item.getCommonVideoVo().getMovContent();
        if (!TextUtils.isEmpty(content)) {
            // Only the literal <p> and </p> tags are removed, and other markup stays in the text.
            // An empty or null content skips this and is set as it is.
            content = content.replace("<p>", "").replace("</p>", "");
        }
        holder.descContent.setText(content);
        // The container is cleared on every bind and before the empty check. A recycled row
        // therefore never keeps another video's episodes, even when the new video has no play
        // groups.
        holder.descEpisodes.removeAllViews();
        ArrayList<ArrayList<VideoVo>> groups = item.getCommonVideoVo().getMovPlayUrlList();
        if (groups.isEmpty()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(holder.itemView.getContext());
        // Only group 0 is listed here, so episodes of any other groups are not shown.
        for (VideoVo episode : groups.get(0)) {
            TextView view = (TextView) inflater.inflate(R.layout.item_detail_episode, holder.descEpisodes, false);
            view.setText(episode.getName());
            view.setOnClickListener(v -> item.getClickListener().onClick(episode));
            holder.descEpisodes.addView(view);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView descContent;
        LinearLayout descEpisodes;

        ViewHolder(View itemView) {
            super(itemView);
            descContent = itemView.findViewById(R.id.desc_content);
            descEpisodes = itemView.findViewById(R.id.desc_episodes);
        }
    }
}
