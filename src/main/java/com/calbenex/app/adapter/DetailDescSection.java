/*
 * Pairs a CommonVideoVo with an OnDetailClickListener for a detail description row; both are fixed
 * at construction and exposed only through getters.
 */
package com.calbenex.app.adapter;

import com.calbenex.app.adapter.event.OnDetailClickListener;
import com.calbenex.app.model.vo.CommonVideoVo;

public class DetailDescSection {

    private CommonVideoVo commonVideoVo;

    public CommonVideoVo getCommonVideoVo() {
        return commonVideoVo;
    }

    private OnDetailClickListener clickListener;

    public OnDetailClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Neither argument is checked, so either getter may return null.
     */
    public DetailDescSection(
        CommonVideoVo commonVideoVo, OnDetailClickListener clickListener) {
        this.clickListener = clickListener;
        this.commonVideoVo = commonVideoVo;
    }
}
