/*
 * Shows a BannerEntity as an auto-playing banner of CommonVideoVo pages. The holder finds the
 * Banner once, and each bind picks the page list and then configures and starts the banner. The
 * list comes from the entity unless AppUtils.Auditing is 1, in which case a fixed two-item list
 * replaces it.
 */
package com.calbenex.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.common.util.AppUtils;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.calbenex.app.R;
import com.calbenex.app.model.vo.CommonVideoVo;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewBinder;

public class BannerEntityViewBinder extends ItemViewBinder<BannerEntity, BannerEntityViewBinder.ViewHolder> {

    @NonNull @Override protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
        View root =null;
        if (AppUtils.Auditing == 0) {
            root = inflater.inflate(R.layout.item_banner_entity, parent, false);
        } else if (AppUtils.Auditing == 1) {
            root = inflater.inflate(R.layout.item_banner_entity, parent, false);
        }
        return new ViewHolder(root);
    }


    @Override protected void onBindViewHolder(@NonNull ViewHolder holder,
        @NonNull BannerEntity bannerEntity) {
        // Only this local variable is reassigned below; the entity's own list is left as it is.
        ArrayList<CommonVideoVo> commonVideos = bannerEntity.getVideoVos();
        if (AppUtils.Auditing==1){
            // A fresh list is built on every bind, so the fixed entries never pile up across
            // rebinds.
            commonVideos=new ArrayList<>();
            CommonVideoVo commonVideoVo=new CommonVideoVo();
            commonVideoVo.setMovId("1396627");
            commonVideoVo.setMovName("好人李成功");
            commonVideoVo.setMovPoster("http://pic.media.example/upload/vod/20250907-1/c82960ef45838fb57469bf872e37819e.jpg");
            commonVideos.add(commonVideoVo);
            CommonVideoVo vo=new CommonVideoVo();
            vo.setMovId("1210254");
            vo.setMovName("湘西往事");
            vo.setMovPoster("http://pic.media.example/upload/vod/20250907-1/202d5db6f48013f1f41193087f4116c7.jpg");
            commonVideos.add(vo);
        }
        // A null or empty list skips setup entirely, so a recycled holder's Banner keeps the pages
        // and playback it already had.
        if (commonVideos != null && commonVideos.size() > 0) {
            holder.banner.setAutoPlay(true)
                .setPages(commonVideos, new CustomViewHolder())
                .setBannerStyle(1)
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(3000)
                .start();
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        Banner banner;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
        }
    }
}
