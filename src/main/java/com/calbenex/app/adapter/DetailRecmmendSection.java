/*
 * Wraps a list of video records so the whole recommendation list can appear as one multitype item,
 * bound by DetailRecmmendSectionViewBinder.
 */
package com.calbenex.app.adapter;

import com.calbenex.app.model.vo.CommonVideoVo;

import java.util.ArrayList;

public class DetailRecmmendSection {
    private ArrayList<CommonVideoVo> videoVos;

    public ArrayList<CommonVideoVo> getVideoVos() {
        return videoVos;
    }

    public DetailRecmmendSection(ArrayList<CommonVideoVo> videoVos) {
        this.videoVos = videoVos;
    }
}
