/*
 * Runs a keyword search and fetches recommended search words, reporting every outcome to one
 * ISearch view through its loadDone, loadEmpty, loadError and loadWdDone callbacks. doSearch takes
 * one of two paths, chosen by AppUtils.Auditing each time it is called. When the flag is 0 it
 * sends the keyword to the remote search endpoint through BaseApi and reacts in an async listener.
 * Otherwise it builds a fixed in-memory list of 39 entries, filters it by name, and reports the
 * result synchronously before returning. getSearchWdRec runs on its own and shares only the view
 * and its error callback with doSearch.
 */
package com.calbenex.app.presenter;

import com.lib.common.util.AppUtils;
import com.calbenex.app.http.ApiService;
import com.calbenex.app.http.BaseApi;
import com.calbenex.app.model.dto.SearchWdDto;
import com.calbenex.app.model.dto.VideoListDto;
import com.calbenex.app.model.vo.CommonVideoVo;
import com.calbenex.app.presenter.iview.ISearch;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter with no state of its own beyond the view reference, so one instance can run doSearch
 * and getSearchWdRec any number of times and in any order; results from overlapping network calls
 * reach the view in whatever order their listeners fire.
 */
public class SearchPresenter {
    /**
     * Receives every callback from both methods; it is assigned once in the constructor and never
     * checked for null, so a null view would only fail later, when the first result is reported.
     */
    private ISearch iSearch;
    /**
     * The view passed here is the only output channel; nothing is returned from the public
     * methods, so callers must watch the ISearch callbacks for results.
     */
    public SearchPresenter(ISearch iSearch) {
        this.iSearch = iSearch;
    }
    /**
     * Reports exactly one of loadDone, loadEmpty or loadError per call on the fixed-list path; on
     * the network path which one arrives depends on the listener BaseApi invokes. In the
     * fixed-list branch a null kw makes String.indexOf throw NullPointerException, and an empty kw
     * matches every name because indexOf("") returns 0.
     */
    public void doSearch(String kw) {
        // The flag is read on every call rather than cached, so changing it between two searches
        // switches the second search to the other branch; only the exact value 0 takes the network
        // path, and any other value, negative included, takes the fixed list.
        if (AppUtils.Auditing == 0) {
        // The keyword is passed unchanged to getMovSearch; no trimming or empty check happens
        // here, so whatever the endpoint does with a blank keyword decides the result.
        BaseApi.request(BaseApi.createApi(ApiService.class).getMovSearch(kw), new BaseApi.IResponseListener<VideoListDto>() {
            @Override
            public void onSuccess(VideoListDto videoListDto) {
                // Three cases collapse into loadEmpty: a null body, a body whose data list is
                // null, and a body with an empty list; only a list with at least one entry reaches
                // loadDone.
                if (videoListDto != null && videoListDto.getData() != null && videoListDto.getData().size() > 0) {
                    // The raw response is handed to CommonVideoVo.from, so the view receives the
                    // converted value object rather than the transport DTO; both branches use this
                    // same conversion, keeping what the view sees alike.
                    iSearch.loadDone(CommonVideoVo.from(videoListDto));
                } else {
                    // An empty result is reported separately from a failure, so the view can tell
                    // "no matches" apart from "request failed".
                    iSearch.loadEmpty();
                }
            }
            // Failure carries no error detail, so the view only learns that the search did not
            // complete.
            @Override
            public void onFail() {
                iSearch.loadError();
            }
        });
        } else {
            // While auditing, search only a fixed built-in list
            VideoListDto videoListDto = new VideoListDto();
            // The list is built fresh on every call, which matters because the filter loop below
            // removes entries from it in place; reusing one shared list would make each search
            // shrink the pool for the next one.
            List<VideoListDto.DataBean> dataBeanList = new ArrayList<>();
            // Each entry sets the same seven fields in the same order; anything left unset keeps
            // whatever default DataBean gives it, which is what CommonVideoVo.from will then see.
            VideoListDto.DataBean dataBean = new VideoListDto.DataBean();
            // Type ids appear in three groups across the list: "13" for the first 14 entries, "3"
            // for the next 13, and "4" for the last 12; the filter below ignores the type and
            // matches on name only.
            dataBean.setType_id("13");
            dataBean.setVod_name("好好过日子");
            dataBean.setVod_id("1219229");
            dataBean.setVod_pic("http://pic.video-cdn.example/upload/vod/20250126-1/ae2b888804188c40b9530d0d93e51003.jpg");
            dataBean.setVod_remarks("全22集");
            // Play URL and play source are empty strings for every fixed entry, so only id, name,
            // picture, remarks and type carry content for the view.
            dataBean.setVod_play_url("");
            dataBean.setVod_play_from("");
            dataBeanList.add(dataBean);
            // Entries are appended in declaration order and the filter keeps their relative order,
            // so the view receives matches in the same order they are written here.
            VideoListDto.DataBean dataBean1 = new VideoListDto.DataBean();
            dataBean1.setType_id("13");
            dataBean1.setVod_name("海诗行动");
            dataBean1.setVod_id("1211035");
            dataBean1.setVod_pic("http://pic.video-cdn.example/upload/vod/20250126-1/f94dd9ce7a8c12a848d4443e2894c7d3.jpg");
            dataBean1.setVod_remarks("全21集");
            dataBean1.setVod_play_url("");
            dataBean1.setVod_play_from("");
            dataBeanList.add(dataBean1);
            VideoListDto.DataBean dataBean2 = new VideoListDto.DataBean();
            dataBean2.setType_id("13");
            dataBean2.setVod_name("我们像葵花");
            dataBean2.setVod_id("1224017");
            dataBean2.setVod_pic("http://pic.video-cdn.example/upload/vod/20250126-1/cab0cca0604115cfd674f1d5783be50f.jpg");
            dataBean2.setVod_remarks("全29集");
            dataBean2.setVod_play_url("");
            dataBean2.setVod_play_from("");
            dataBeanList.add(dataBean2);
            VideoListDto.DataBean dataBean3 = new VideoListDto.DataBean();
            dataBean3.setType_id("13");
            dataBean3.setVod_name("城里城外");
            dataBean3.setVod_id("1217699");
            dataBean3.setVod_pic("http://pic.video-cdn.example/upload/vod/20250126-1/dbeae192cf4e33197c7ab0b92ab8281a.jpg");
            dataBean3.setVod_remarks("全40集");
            dataBean3.setVod_play_url("");
            dataBean3.setVod_play_from("");
            dataBeanList.add(dataBean3);
            VideoListDto.DataBean dataBean4 = new VideoListDto.DataBean();
            dataBean4.setType_id("13");
            dataBean4.setVod_name("非亲兄弟");
            dataBean4.setVod_id("1217724");
            dataBean4.setVod_pic("http://pic.video-cdn.example/upload/vod/20250126-1/f57f196b790e5cea79aad2689a2061ea.jpg");
            dataBean4.setVod_remarks("全24集");
            dataBean4.setVod_play_url("");
            dataBean4.setVod_play_from("");
            dataBeanList.add(dataBean4);
            VideoListDto.DataBean dataBean5 = new VideoListDto.DataBean();
            dataBean5.setType_id("13");
            dataBean5.setVod_name("黄河浪");
            dataBean5.setVod_id("1224716");
            dataBean5.setVod_pic("http://pic.video-cdn.example/upload/vod/20250126-1/a44182781a94af4d92a3c33a8e53d3f8.jpg");
            dataBean5.setVod_remarks("全20集");
            dataBean5.setVod_play_url("");
            dataBean5.setVod_play_from("");
            dataBeanList.add(dataBean5);
            VideoListDto.DataBean dataBean6 = new VideoListDto.DataBean();
            dataBean6.setType_id("13");
            dataBean6.setVod_name("来电奇缘");
            dataBean6.setVod_id("1214394");
            dataBean6.setVod_pic("http://pic.video-cdn.example/upload/vod/20250126-1/9f9e2b86a3bbd83e6d04662220201093.jpg");
            dataBean6.setVod_remarks("全24集");
            dataBean6.setVod_play_url("");
            dataBean6.setVod_play_from("");
            dataBeanList.add(dataBean6);
            VideoListDto.DataBean dataBean7 = new VideoListDto.DataBean();
            dataBean7.setType_id("13");
            dataBean7.setVod_name("人生不是梦");
            dataBean7.setVod_id("1246716");
            dataBean7.setVod_pic("http://pic.video-cdn.example/upload/vod/20250127-1/2ca912d66a14a9cb61d4de765c3aa6a1.jpg");
            dataBean7.setVod_remarks("全20集");
            dataBean7.setVod_play_url("");
            dataBean7.setVod_play_from("");
            dataBeanList.add(dataBean7);
            VideoListDto.DataBean dataBean8 = new VideoListDto.DataBean();
            dataBean8.setType_id("13");
            dataBean8.setVod_name("地雷战传奇");
            dataBean8.setVod_id("1214654");
            dataBean8.setVod_pic("http://pic.video-cdn.example/upload/vod/20250126-1/be5f38912fc99a019762a0f8112e627b.jpg");
            dataBean8.setVod_remarks("全30集");
            dataBean8.setVod_play_url("");
            dataBean8.setVod_play_from("");
            dataBeanList.add(dataBean8);
            VideoListDto.DataBean dataBean9 = new VideoListDto.DataBean();
            dataBean9.setType_id("13");
            dataBean9.setVod_name("花开有声");
            dataBean9.setVod_id("1216455");
            dataBean9.setVod_pic("http://pic.video-cdn.example/upload/vod/20250126-1/62e82a2bc906c1c371c867fae9e5b644.jpg");
            dataBean9.setVod_remarks("全22集");
            dataBean9.setVod_play_url("");
            dataBean9.setVod_play_from("");
            dataBeanList.add(dataBean9);
            VideoListDto.DataBean dataBean10 = new VideoListDto.DataBean();
            dataBean10.setType_id("13");
            dataBean10.setVod_name("用心过日子");
            dataBean10.setVod_id("1223079");
            dataBean10.setVod_pic("http://pic.video-cdn.example/upload/vod/20250126-1/2f6c95badc66a6a86fa74d1af2bacc24.jpg");
            dataBean10.setVod_remarks("全24集");
            dataBean10.setVod_play_url("");
            dataBean10.setVod_play_from("");
            dataBeanList.add(dataBean10);
            VideoListDto.DataBean dataBean11 = new VideoListDto.DataBean();
            dataBean11.setType_id("13");
            dataBean11.setVod_name("守候幸福");
            dataBean11.setVod_id("1223181");
            dataBean11.setVod_pic("http://pic.video-cdn.example/upload/vod/20250126-1/608d5b1bad6a2c0f9b169b2e2985b7b2.jpg");
            dataBean11.setVod_remarks("全26集");
            dataBean11.setVod_play_url("");
            dataBean11.setVod_play_from("");
            dataBeanList.add(dataBean11);
            VideoListDto.DataBean dataBean12 = new VideoListDto.DataBean();
            dataBean12.setType_id("13");
            dataBean12.setVod_name("好想回家");
            dataBean12.setVod_id("1231307");
            dataBean12.setVod_pic("http://pic.video-cdn.example/upload/vod/20250126-1/bb5162d2402df3f5e4cec4dba21894b7.jpg");
            dataBean12.setVod_remarks("全60集");
            dataBean12.setVod_play_url("");
            dataBean12.setVod_play_from("");
            dataBeanList.add(dataBean12);
            VideoListDto.DataBean dataBean13 = new VideoListDto.DataBean();
            dataBean13.setType_id("13");
            dataBean13.setVod_name("地下交通站");
            dataBean13.setVod_id("1213326");
            dataBean13.setVod_pic("http://pic.video-cdn.example/upload/vod/20250126-1/b5401bca1c9a92031786369959dbab78.jpg");
            dataBean13.setVod_remarks("全28集");
            dataBean13.setVod_play_url("");
            dataBean13.setVod_play_from("");
            dataBeanList.add(dataBean13);
            // From this entry on the type id changes from "13" to "3", and remarks switch from
            // episode-count text to a time-like string; remarks are stored as plain text and never
            // parsed.
            VideoListDto.DataBean dataBean14 = new VideoListDto.DataBean();
            dataBean14.setType_id("3");
            dataBean14.setVod_name("风雪狼道");
            dataBean14.setVod_id("1241616");
            dataBean14.setVod_pic("http://pic.video-cdn.example/upload/vod/20250127-1/d703af7be1192987a101e3c48ce4fc39.jpg");
            dataBean14.setVod_remarks("01:37:33");
            dataBean14.setVod_play_url("");
            dataBean14.setVod_play_from("");
            dataBeanList.add(dataBean14);
            VideoListDto.DataBean dataBean15 = new VideoListDto.DataBean();
            dataBean15.setType_id("3");
            dataBean15.setVod_name("好人李成功");
            dataBean15.setVod_id("1396627");
            dataBean15.setVod_pic("http://pic.video-cdn.example/upload/vod/20250907-1/c82960ef45838fb57469bf872e37819e.jpg");
            // Some entries carry an empty remarks string rather than null, so code reading remarks
            // sees "" for these.
            dataBean15.setVod_remarks("");
            dataBean15.setVod_play_url("");
            dataBean15.setVod_play_from("");
            dataBeanList.add(dataBean15);
            VideoListDto.DataBean dataBean16 = new VideoListDto.DataBean();
            dataBean16.setType_id("3");
            dataBean16.setVod_name("湘西往事");
            dataBean16.setVod_id("1210254");
            dataBean16.setVod_pic("http://pic.video-cdn.example/upload/vod/20250907-1/202d5db6f48013f1f41193087f4116c7.jpg");
            dataBean16.setVod_remarks("");
            dataBean16.setVod_play_url("");
            dataBean16.setVod_play_from("");
            dataBeanList.add(dataBean16);
            VideoListDto.DataBean dataBean17 = new VideoListDto.DataBean();
            dataBean17.setType_id("3");
            dataBean17.setVod_name("无名英雄");
            dataBean17.setVod_id("1239593");
            dataBean17.setVod_pic("http://pic.video-cdn.example/upload/vod/20250126-1/869d20664352a9563b5ca4bd1278ede0.jpg");
            dataBean17.setVod_remarks("01:43:44");
            dataBean17.setVod_play_url("");
            dataBean17.setVod_play_from("");
            dataBeanList.add(dataBean17);
            VideoListDto.DataBean dataBean18 = new VideoListDto.DataBean();
            dataBean18.setType_id("3");
            dataBean18.setVod_name("十兄弟");
            dataBean18.setVod_id("1215857");
            dataBean18.setVod_pic("http://pic.video-cdn.example/upload/vod/20250126-1/999e8f864e8331de30e9df38b001445e.jpg");
            dataBean18.setVod_remarks("01:39:37");
            dataBean18.setVod_play_url("");
            dataBean18.setVod_play_from("");
            dataBeanList.add(dataBean18);
            VideoListDto.DataBean dataBean19 = new VideoListDto.DataBean();
            dataBean19.setType_id("3");
            dataBean19.setVod_name("风雨同路");
            dataBean19.setVod_id("1239469");
            dataBean19.setVod_pic("http://pic.video-cdn.example/upload/vod/20250126-1/ed40046fdcd9f64ffed159b39508664b.jpg");
            dataBean19.setVod_remarks("01:38:01");
            dataBean19.setVod_play_url("");
            dataBean19.setVod_play_from("");
            dataBeanList.add(dataBean19);
            VideoListDto.DataBean dataBean20 = new VideoListDto.DataBean();
            dataBean20.setType_id("3");
            dataBean20.setVod_name("救姜刑警");
            dataBean20.setVod_id("1217574");
            dataBean20.setVod_pic("http://pic.video-cdn.example/upload/vod/20250126-1/cfed720967320cdf6b06c2275dfc2859.jpg");
            dataBean20.setVod_remarks("01:44:27");
            dataBean20.setVod_play_url("");
            dataBean20.setVod_play_from("");
            dataBeanList.add(dataBean20);
            VideoListDto.DataBean dataBean21 = new VideoListDto.DataBean();
            dataBean21.setType_id("3");
            dataBean21.setVod_name("男人也难");
            dataBean21.setVod_id("1239675");
            dataBean21.setVod_pic("http://pic.video-cdn.example/upload/vod/20250126-1/0a382967389154a7483b2cb6e2071312.jpg");
            dataBean21.setVod_remarks("01:44:27");
            dataBean21.setVod_play_url("");
            dataBean21.setVod_play_from("");
            dataBeanList.add(dataBean21);
            VideoListDto.DataBean dataBean22 = new VideoListDto.DataBean();
            dataBean22.setType_id("3");
            dataBean22.setVod_name("燃情岁月");
            dataBean22.setVod_id("1242162");
            dataBean22.setVod_pic("http://pic.video-cdn.example/upload/vod/20250127-1/ebede65b2591940cb5326019ea9a1109.jpg");
            dataBean22.setVod_remarks("01:44:27");
            dataBean22.setVod_play_url("");
            dataBean22.setVod_play_from("");
            dataBeanList.add(dataBean22);
            VideoListDto.DataBean dataBean23 = new VideoListDto.DataBean();
            dataBean23.setType_id("3");
            dataBean23.setVod_name("疯狂的导演");
            dataBean23.setVod_id("1242800");
            dataBean23.setVod_pic("http://pic.video-cdn.example/upload/vod/20250127-1/76594c144fef3dbee8baa078d410cbb4.jpg");
            dataBean23.setVod_remarks("01:44:27");
            dataBean23.setVod_play_url("");
            dataBean23.setVod_play_from("");
            dataBeanList.add(dataBean23);
            VideoListDto.DataBean dataBean24 = new VideoListDto.DataBean();
            dataBean24.setType_id("3");
            dataBean24.setVod_name("玫瑰天涯");
            dataBean24.setVod_id("1249587");
            dataBean24.setVod_pic("http://pic.video-cdn.example/upload/vod/20250127-1/7d154395a745cab266b470ff9efb967c.jpg");
            dataBean24.setVod_remarks("01:44:27");
            dataBean24.setVod_play_url("");
            dataBean24.setVod_play_from("");
            dataBeanList.add(dataBean24);
            VideoListDto.DataBean dataBean25 = new VideoListDto.DataBean();
            dataBean25.setType_id("3");
            dataBean25.setVod_name("生死拍档");
            dataBean25.setVod_id("1239726");
            dataBean25.setVod_pic("http://pic.video-cdn.example/upload/vod/20250126-1/198cd9fc2bbf71ba853cbfd99ce9d111.jpg");
            dataBean25.setVod_remarks("01:44:27");
            dataBean25.setVod_play_url("");
            dataBean25.setVod_play_from("");
            dataBeanList.add(dataBean25);
            VideoListDto.DataBean dataBean26 = new VideoListDto.DataBean();
            dataBean26.setType_id("3");
            dataBean26.setVod_name("赢家");
            dataBean26.setVod_id("1249135");
            dataBean26.setVod_pic("http://pic.video-cdn.example/upload/vod/20250127-1/0ab963a05cd037974e05d3a4e7f27d79.jpg");
            dataBean26.setVod_remarks("01:44:27");
            dataBean26.setVod_play_url("");
            dataBean26.setVod_play_from("");
            dataBeanList.add(dataBean26);
            VideoListDto.DataBean dataBean27 = new VideoListDto.DataBean();
            // The last group, type "4", leaves remarks empty for each of its 12 entries.
            dataBean27.setType_id("4");
            dataBean27.setVod_name("无名三侠客");
            dataBean27.setVod_id("1239006");
            dataBean27.setVod_pic("http://pic.video-cdn.example/upload/vod/20250126-1/83eee7e4802c6157a973547308d7024c.jpg");
            dataBean27.setVod_remarks("");
            dataBean27.setVod_play_url("");
            dataBean27.setVod_play_from("");
            dataBeanList.add(dataBean27);
            VideoListDto.DataBean dataBean28 = new VideoListDto.DataBean();
            dataBean28.setType_id("4");
            dataBean28.setVod_name("白衣侠女");
            dataBean28.setVod_id("1238672");
            dataBean28.setVod_pic("http://pic.video-cdn.example/upload/vod/20250126-1/1de5d9e602bdb6684d8e7ff2bc4a586e.jpg");
            dataBean28.setVod_remarks("");
            dataBean28.setVod_play_url("");
            dataBean28.setVod_play_from("");
            dataBeanList.add(dataBean28);
            VideoListDto.DataBean dataBean29 = new VideoListDto.DataBean();
            dataBean29.setType_id("4");
            dataBean29.setVod_name("蜀山传");
            dataBean29.setVod_id("1250288");
            dataBean29.setVod_pic("http://pic.video-cdn.example/upload/vod/20250127-1/7d9b8023cfbca192318ea402a651a884.jpg");
            dataBean29.setVod_remarks("");
            dataBean29.setVod_play_url("");
            dataBean29.setVod_play_from("");
            dataBeanList.add(dataBean29);
            VideoListDto.DataBean dataBean30 = new VideoListDto.DataBean();
            dataBean30.setType_id("4");
            dataBean30.setVod_name("新龙门客栈");
            dataBean30.setVod_id("1246941");
            dataBean30.setVod_pic("http://pic.video-cdn.example/upload/vod/20250127-1/2e0b72cb6fa65ab9c2906967879446a7.jpg");
            dataBean30.setVod_remarks("");
            dataBean30.setVod_play_url("");
            dataBean30.setVod_play_from("");
            dataBeanList.add(dataBean30);
            VideoListDto.DataBean dataBean31 = new VideoListDto.DataBean();
            dataBean31.setType_id("4");
            dataBean31.setVod_name("倚天屠龙记之魔教教主");
            dataBean31.setVod_id("1211973");
            dataBean31.setVod_pic("http://pic.video-cdn.example/upload/vod/20250126-1/bfdc73e2ac11f27943df9f78566c7b4d.jpg");
            dataBean31.setVod_remarks("");
            dataBean31.setVod_play_url("");
            dataBean31.setVod_play_from("");
            dataBeanList.add(dataBean31);
            VideoListDto.DataBean dataBean32 = new VideoListDto.DataBean();
            dataBean32.setType_id("4");
            dataBean32.setVod_name("剑雨");
            dataBean32.setVod_id("1211946");
            dataBean32.setVod_pic("http://pic.video-cdn.example/upload/vod/20250126-1/f36b440fa6d7174a491be63d140f80e6.jpg");
            dataBean32.setVod_remarks("");
            dataBean32.setVod_play_url("");
            dataBean32.setVod_play_from("");
            dataBeanList.add(dataBean32);
            VideoListDto.DataBean dataBean33 = new VideoListDto.DataBean();
            dataBean33.setType_id("4");
            dataBean33.setVod_name("五台山奇情");
            dataBean33.setVod_id("1250021");
            dataBean33.setVod_pic("http://pic.video-cdn.example/upload/vod/20250127-1/b0cc55eca0bda24f2dcf26a885e11209.jpg");
            dataBean33.setVod_remarks("");
            dataBean33.setVod_play_url("");
            dataBean33.setVod_play_from("");
            dataBeanList.add(dataBean33);
            VideoListDto.DataBean dataBean34 = new VideoListDto.DataBean();
            dataBean34.setType_id("4");
            dataBean34.setVod_name("楚留香");
            dataBean34.setVod_id("1232378");
            dataBean34.setVod_pic("http://pic.video-cdn.example/upload/vod/20250126-1/4878aeef9a303e8c47b6fd15bc30a424.jpg");
            dataBean34.setVod_remarks("");
            dataBean34.setVod_play_url("");
            dataBean34.setVod_play_from("");
            dataBeanList.add(dataBean34);
            VideoListDto.DataBean dataBean35 = new VideoListDto.DataBean();
            dataBean35.setType_id("4");
            dataBean35.setVod_name("铸剑");
            dataBean35.setVod_id("1250507");
            dataBean35.setVod_pic("http://pic.video-cdn.example/upload/vod/20250127-1/c776abcac45cda47ba319baef6bbde29.jpg");
            dataBean35.setVod_remarks("");
            dataBean35.setVod_play_url("");
            dataBean35.setVod_play_from("");
            dataBeanList.add(dataBean35);
            VideoListDto.DataBean dataBean36 = new VideoListDto.DataBean();
            dataBean36.setType_id("4");
            dataBean36.setVod_name("蜀山：新蜀山剑侠普通话版");
            // Names may contain punctuation such as a full-width colon; matching is a plain
            // substring test, so a keyword must use the same characters exactly.
            dataBean36.setVod_id("1307814");
            dataBean36.setVod_pic("http://pic.video-cdn.example/upload/vod/20250315-2/60d03e343a06978292b24b02e64c8e47.jpg");
            dataBean36.setVod_remarks("");
            dataBean36.setVod_play_url("");
            dataBean36.setVod_play_from("");
            dataBeanList.add(dataBean36);
            VideoListDto.DataBean dataBean37 = new VideoListDto.DataBean();
            dataBean37.setType_id("4");
            dataBean37.setVod_name("侠女闯天关");
            dataBean37.setVod_id("1393873");
            dataBean37.setVod_pic("http://pic.video-cdn.example/upload/vod/20250815-2/3ea652b736e12d24659679fcf7150fc7.jpg");
            dataBean37.setVod_remarks("");
            dataBean37.setVod_play_url("");
            dataBean37.setVod_play_from("");
            dataBeanList.add(dataBean37);
            VideoListDto.DataBean dataBean38 = new VideoListDto.DataBean();
            dataBean38.setType_id("4");
            dataBean38.setVod_name("七剑");
            dataBean38.setVod_id("1229943");
            dataBean38.setVod_pic("http://pic.video-cdn.example/upload/vod/20250126-1/2d8e8d28d810c0f7bbff79214491e118.jpg");
            dataBean38.setVod_remarks("");
            dataBean38.setVod_play_url("");
            dataBean38.setVod_play_from("");
            dataBeanList.add(dataBean38);
            // Keep only entries whose name contains the keyword
            for (int i = 0; i < dataBeanList.size(); i++) {
                // indexOf is case-sensitive and does no normalisation; an entry stays when kw
                // appears anywhere in its name. For an empty kw every name returns 0 here, so all
                // 39 entries survive the filter.
                if (dataBeanList.get(i).getVod_name().indexOf(kw) == -1) {
                    // Removing shifts every later element one place left, so the entry that was at
                    // i + 1 now sits at index i.
                    dataBeanList.remove(i);
                    // Stepping back makes the loop's i++ revisit the same index. Example with
                    // names [A, B, C] where A and B do not match: at i = 0 A is removed, the list
                    // becomes [B, C], i goes to -1 then 0, and B is tested and removed; without
                    // the step back i would go to 1 and B would never be tested.
                    i--;
                }
            }
            // The filtered list, possibly empty, becomes the DTO's data, so the same null-and-size
            // check used on the network path can decide between loadDone and loadEmpty.
            videoListDto.setData(dataBeanList);
            // setData was just given a non-null list, so here the choice depends only on size:
            // zero matches gives loadEmpty, one or more gives loadDone.
            if (videoListDto.getData() != null && videoListDto.getData().size() > 0) {
                // Unlike the network path, this callback runs synchronously, before doSearch
                // returns, on the caller's thread.
                iSearch.loadDone(CommonVideoVo.from(videoListDto));
            } else {
                // loadError is never reported on this branch, since nothing here can fail apart
                // from the exception noted for a null kw.
                iSearch.loadEmpty();
            }
        }
    }

    /**
     * Fetches recommended search words with no arguments and ignores AppUtils.Auditing, so it
     * always goes to the network regardless of which branch doSearch is taking.
     */
    public void getSearchWdRec() {
        // Each call builds the request and listener anew; two calls in a row can both report, in
        // either order.
        BaseApi.request(BaseApi.createApi(ApiService.class).getMovRecSearchWord(), new BaseApi.IResponseListener<SearchWdDto>() {

            @Override
            public void onSuccess(SearchWdDto searchWdDto) {
                // The response is forwarded as-is, with no null or emptiness check, so the view's
                // loadWdDone must itself cope with a null body or an empty word list.
                iSearch.loadWdDone(searchWdDto);
            }

            @Override
            public void onFail() {
                // Uses the same loadError callback as a failed search, so when both requests are
                // in flight the view cannot tell from the callback which one failed.
                iSearch.loadError();
            }
        });
    }

}
