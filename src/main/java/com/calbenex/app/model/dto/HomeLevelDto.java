/*
 * Gson fills this from the home levels response by field name: data first, then the level lists
 * inside it. Each list holds the same VideoListDto.DataBean records that the other video lists
 * use.
 */
package com.calbenex.app.model.dto;

import java.util.List;

/**
 * The home page's levels: le1 to le5, each a list of videos.
 */
public class HomeLevelDto {

    /**
     * Null when the body has no data key, so callers must check it before reading a level.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A level that is missing from the body stays null and does not become an empty list.
     */
    public static class DataBean {
        private List<VideoListDto.DataBean> le1;
        private List<VideoListDto.DataBean> le2;
        private List<VideoListDto.DataBean> le3;
        private List<VideoListDto.DataBean> le4;
        private List<VideoListDto.DataBean> le5;

        public List<VideoListDto.DataBean> getLe1() {
            return le1;
        }

        public void setLe1(List<VideoListDto.DataBean> le1) {
            this.le1 = le1;
        }

        public List<VideoListDto.DataBean> getLe2() {
            return le2;
        }

        public void setLe2(List<VideoListDto.DataBean> le2) {
            this.le2 = le2;
        }

        public List<VideoListDto.DataBean> getLe3() {
            return le3;
        }

        public void setLe3(List<VideoListDto.DataBean> le3) {
            this.le3 = le3;
        }

        public List<VideoListDto.DataBean> getLe4() {
            return le4;
        }

        public List<VideoListDto.DataBean> getLe5() {
            return le5;
        }
    }
}
