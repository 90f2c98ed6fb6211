/*
 * Holds one video record plus an optional click listener as a single list item, which
 * DetailJSSectionViewBinder reads to fill and wire its row.
 */
package com.calbenex.app.adapter;

import android.view.View;

import com.calbenex.app.model.vo.CommonVideoVo;

public class DetailJSSection {
    private CommonVideoVo commonVideoVo;

    /**
     * May be null; the binder checks it before forwarding a tap.
     */
    private View.OnClickListener clickListener;

    public CommonVideoVo getCommonVideoVo() {
        return commonVideoVo;
    }
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public DetailJSSection(CommonVideoVo commonVideoVo, View.OnClickListener clickListener) {
        this.commonVideoVo = commonVideoVo;
        this.clickListener = clickListener;
    }
}
