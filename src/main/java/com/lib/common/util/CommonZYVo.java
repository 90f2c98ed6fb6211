package com.lib.common.util;

import android.net.Uri;

import java.util.ArrayList;

/**
 * One other site for one video: the site's name and the address that searches this title there.
 */
public class CommonZYVo {

    private String vodId;
    private String name;
    private String url;

    /**
     * One row per site; the title is appended to the site's search address, URL-encoded.
     */
    public static ArrayList<CommonZYVo> from(String vodId, String vodName, ZYListDto dto) {
        ArrayList<CommonZYVo> list = new ArrayList<>();
        if (dto.getData() == null) {
            return list;
        }
        for (ZYListDto.DataBean site : dto.getData()) {
            CommonZYVo vo = new CommonZYVo();
            vo.vodId = vodId;
            vo.name = site.getName();
            vo.url = site.getUrl() + Uri.encode(vodName == null ? "" : vodName);
            list.add(vo);
        }
        return list;
    }

    public String getVodId() {
        return vodId;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
