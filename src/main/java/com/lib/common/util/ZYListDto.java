package com.lib.common.util;

import java.util.List;

/**
 * The other sites the server lists: a name and a search address each.
 */
public class ZYListDto {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
