package com.calbenex.app.adapter;

import com.calbenex.app.model.vo.CommonVideoVo;

import java.util.ArrayList;

/**
 * The home list's banner row: the videos it pages through.
 */
public class BannerEntity {

    private ArrayList<CommonVideoVo> videoVos;

    public ArrayList<CommonVideoVo> getVideoVos() {
        return videoVos;
    }

    public void setVideoVos(ArrayList<CommonVideoVo> videoVos) {
        this.videoVos = videoVos;
    }
}
