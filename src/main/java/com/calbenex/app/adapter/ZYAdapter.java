/*
 * Lists sites from a CommonZYVo list by name. A tap opens SearchWebViewActivity with that site's
 * address under the search_url extra. The list given at construction is read at each bind and
 * count, so changes to it show after a notify.
 */
package com.calbenex.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbenex.app.R;
import com.calbenex.app.model.vo.CommonVideoVo;
import com.calbenex.app.view.SearchWebViewActivity;
import com.lib.common.util.CommonZYVo;

import java.util.ArrayList;

/**
 * One row per other site; a tap opens the web view on that site's search for the video.
 */
public class ZYAdapter extends RecyclerView.Adapter<ZYAdapter.ViewHolder> {

    private Context context;
    private ArrayList<CommonZYVo> zyVos;

    /**
     * The video is not read: each site's address already searches its title.
     */
    public ZYAdapter(Context context, ArrayList<CommonZYVo> zyVos, CommonVideoVo videoVo) {
        this.context = context;
        this.zyVos = zyVos;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_zy_site, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The lambda captures this position's zyVo, so a recycled row opens the site it now shows.
        CommonZYVo zyVo = zyVos.get(position);
        holder.zyName.setText(zyVo.getName());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, SearchWebViewActivity.class);
            intent.putExtra("search_url", zyVo.getUrl());
            // The activity is started from the context given to the constructor. Android needs
            // that to be an activity context, or the intent needs a new-task flag.
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // The size is read with no null check, so the list passed in must not be null.
        return zyVos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView zyName;

        ViewHolder(View itemView) {
            super(itemView);
            zyName = itemView.findViewById(R.id.zy_name);
        }
    }
}
