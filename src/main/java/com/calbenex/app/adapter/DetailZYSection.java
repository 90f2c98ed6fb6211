/*
 * Pairs a list of CommonZYVo entries with one video record, so DetailZYSectionViewBinder can hand
 * both to a ZYAdapter from a single list item.
 */
package com.calbenex.app.adapter;

import com.lib.common.util.CommonZYVo;
import com.calbenex.app.model.vo.CommonVideoVo;

import java.util.ArrayList;

public class DetailZYSection {
    private ArrayList<CommonZYVo> zyVos;
    private CommonVideoVo videoVo;

    public ArrayList<CommonZYVo> getZYVos() {
        return zyVos;
    }
    public CommonVideoVo getVideoVo() {
        return videoVo;
    }

    public DetailZYSection(ArrayList<CommonZYVo> zyVos,CommonVideoVo videoVo) {
        this.zyVos = zyVos;
        this.videoVo = videoVo;
    }
}
