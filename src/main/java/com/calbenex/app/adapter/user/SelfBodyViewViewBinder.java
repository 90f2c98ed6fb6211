/*
 * Shows the watch history in a three-column grid of video cells. The binder owns one history list
 * that the grid's OnlineCategoryAdapter shares, and it remembers the last bound holder. Both on
 * bind and when refreshHistoryData is called from outside, it refills that list from
 * VideoUtil.getHistory and notifies the adapter.
 */
package com.calbenex.app.adapter.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbenex.app.R;
import com.calbenex.app.adapter.OnlineCategoryAdapter;
import com.calbenex.app.model.vo.CommonVideoVo;
import com.calbenex.app.util.VideoUtil;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds the watch history, newest first, as video cells under a title; a tap opens the video.
 */
public class SelfBodyViewViewBinder extends ItemViewBinder<SelfBodyView, SelfBodyViewViewBinder.ViewHolder> {

    /**
     * This list is shared with every grid adapter the binder creates, and a refresh clears and
     * refills it in place.
     */
    private final ArrayList<CommonVideoVo> history = new ArrayList<>();
    private ViewHolder holder;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_self_body_view, parent, false);
        ViewHolder holder = new ViewHolder(root);
        holder.historyList.setLayoutManager(new GridLayoutManager(root.getContext(), 3));
        // The layout manager and adapter are set once per holder, so a rebind only swaps the data,
        // not the adapter.
        holder.historyList.setAdapter(new OnlineCategoryAdapter(root.getContext(), history));
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SelfBodyView item) {
        this.holder = holder;
        refreshHistoryData();
    }

    /**
     * Re-reads the history into the shown list; before the first bind there is nothing to show.
     */
    public void refreshHistoryData() {
        if (holder == null) {
            return;
        }
        // clear followed by addAll replaces the whole list, so removed history entries disappear
        // too. notifyDataSetChanged then redraws every cell.
        history.clear();
        history.addAll(VideoUtil.getHistory(holder.itemView.getContext()));
        holder.historyList.getAdapter().notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView historyList;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            historyList = itemView.findViewById(R.id.self_history_list);
        }
    }
}
