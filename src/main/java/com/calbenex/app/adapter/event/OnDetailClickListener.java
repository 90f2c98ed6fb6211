package com.calbenex.app.adapter.event;

import com.calbenex.app.model.VideoVo;

/**
 * Told which episode was tapped in the detail content row.
 */
public interface OnDetailClickListener {

    void onClick(VideoVo videoVo);
}
