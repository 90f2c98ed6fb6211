/*
 * Gson maps the server's JSON onto these fields by their exact names, with no annotations. A field
 * can therefore be renamed only if its JSON key changes too. All values arrive as strings, ids and
 * years included. Binders read DataBean directly; ItemVideosViewBinder2 does this with vod_pic,
 * vod_name, vod_remarks and vod_id.
 */
package com.calbenex.app.model.dto;

import java.util.List;

/**
 * A list of videos as the server sends it; the field names are the server's.
 */
public class VideoListDto {

    /**
     * Null when the body has no data key; an empty JSON array gives an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * type_id is a string, so comparing it with the int type numbers used by the routes needs
         * a parse.
         */
        private String type_id;
        /**
         * vod_id is kept as a string even though the detail route takes an int id, so it must be
         * parsed before that call.
         */
        private String vod_id;
        private String vod_name;
        private String vod_pic;
        private String vod_remarks;
        /**
         * The play address field is kept exactly as sent; nothing in this class splits it into
         * episodes.
         */
        private String vod_play_url;
        private String vod_play_from;
        private String vod_year;
        private String vod_actor;
        private String vod_area;
        private String vod_score;
        private String vod_class;
        private String vod_content;

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getVod_id() {
            return vod_id;
        }

        public void setVod_id(String vod_id) {
            this.vod_id = vod_id;
        }

        public String getVod_name() {
            return vod_name;
        }

        public void setVod_name(String vod_name) {
            this.vod_name = vod_name;
        }

        public String getVod_pic() {
            return vod_pic;
        }

        public void setVod_pic(String vod_pic) {
            this.vod_pic = vod_pic;
        }

        public String getVod_remarks() {
            return vod_remarks;
        }

        public void setVod_remarks(String vod_remarks) {
            this.vod_remarks = vod_remarks;
        }

        public String getVod_play_url() {
            return vod_play_url;
        }

        public void setVod_play_url(String vod_play_url) {
            this.vod_play_url = vod_play_url;
        }

        public String getVod_play_from() {
            return vod_play_from;
        }

        public void setVod_play_from(String vod_play_from) {
            this.vod_play_from = vod_play_from;
        }

        public String getVod_year() {
            return vod_year;
        }

        public String getVod_actor() {
            return vod_actor;
        }

        public String getVod_area() {
            return vod_area;
        }

        public String getVod_score() {
            return vod_score;
        }

        public String getVod_class() {
            return vod_class;
        }

        public String getVod_content() {
            return vod_content;
        }
    }
}
