/*
 * Turns the server's video list into CommonVideoVo objects that screens read through getters. from
 * copies each DataBean's fields one to one, converts the type id to an int, and hands the play
 * string to parsePlayUrl. parsePlayUrl builds a list of play groups, each a list of VideoVo
 * episodes. The detail page starts playback from the first episode of the first group, so the
 * group and episode order of the string is kept.
 */
package com.calbenex.app.model.vo;

import android.text.TextUtils;

import com.calbenex.app.model.VideoVo;
import com.calbenex.app.model.dto.VideoListDto;

import java.util.ArrayList;

/**
 * A video as the screens use it, made from the server's VideoListDto.DataBean.
 */
public class CommonVideoVo {

    private String movId;
    private String movName;
    private String movPoster;
    private String movRemark;
    private int movTypeId;
    private String movYear;
    private String movActor;
    private String movArea;
    private String movScore;
    private String movClass;
    private String movContent;
    /**
     * The outer list holds the play groups in string order and the inner lists their episodes;
     * from never leaves it null, but a group can be empty.
     */
    private ArrayList<ArrayList<VideoVo>> movPlayUrlList;

    /**
     * One vo per DataBean, in order; a dto without data gives an empty list.
     */
    public static ArrayList<CommonVideoVo> from(VideoListDto dto) {
        ArrayList<CommonVideoVo> list = new ArrayList<>();
        // A null dto or null data gives an empty list rather than null, so callers such as
        // MovieListPresenter can test isEmpty directly.
        if (dto == null || dto.getData() == null) {
            return list;
        }
        for (VideoListDto.DataBean bean : dto.getData()) {
            CommonVideoVo vo = new CommonVideoVo();
            vo.movId = bean.getVod_id();
            vo.movName = bean.getVod_name();
            vo.movPoster = bean.getVod_pic();
            vo.movRemark = bean.getVod_remarks();
            // A type id that is null or not a whole number, such as "abc", becomes 0, which the
            // detail page's type mapping then passes on unchanged.
            try {
                vo.movTypeId = Integer.parseInt(bean.getType_id());
            } catch (NumberFormatException e) {
                vo.movTypeId = 0;
            }
            vo.movYear = bean.getVod_year();
            vo.movActor = bean.getVod_actor();
            vo.movArea = bean.getVod_area();
            vo.movScore = bean.getVod_score();
            vo.movClass = bean.getVod_class();
            vo.movContent = bean.getVod_content();
            vo.movPlayUrlList = parsePlayUrl(bean.getVod_play_url());
            list.add(vo);
        }
        return list;
    }

    /**
     * "name$url#name$url$$$name$url": play groups split by $$$, episodes by #.
     */
    private static ArrayList<ArrayList<VideoVo>> parsePlayUrl(String playUrl) {
        ArrayList<ArrayList<VideoVo>> groups = new ArrayList<>();
        if (TextUtils.isEmpty(playUrl)) {
            return groups;
        }
        // $ is a regex metacharacter, hence the escapes; e.g. "a$u1#b$u2$$$a$u3" gives two groups,
        // [a→u1, b→u2] and [a→u3]. String.split drops trailing empty pieces, so a string ending in
        // $$$ adds no empty group.
        for (String group : playUrl.split("\\$\\$\\$")) {
            ArrayList<VideoVo> episodes = new ArrayList<>();
            for (String episode : group.split("#")) {
                // Empty pieces from "##" or a leading "#" are skipped; a group made only of these
                // is still added, as an empty list.
                if (TextUtils.isEmpty(episode)) {
                    continue;
                }
                // Only the first '$' splits, so any later '$' stays in the second part; a piece
                // with no '$' uses itself for both parts.
                int split = episode.indexOf('$');
                if (split < 0) {
                    episodes.add(new VideoVo(episode, episode));
                } else {
                    episodes.add(new VideoVo(episode.substring(0, split), episode.substring(split + 1)));
                }
            }
            groups.add(episodes);
        }
        return groups;
    }

    public String getMovId() {
        return movId;
    }

    public void setMovId(String movId) {
        this.movId = movId;
    }

    public String getMovName() {
        return movName;
    }

    public void setMovName(String movName) {
        this.movName = movName;
    }

    public String getMovPoster() {
        return movPoster;
    }

    public void setMovPoster(String movPoster) {
        this.movPoster = movPoster;
    }

    public String getMovRemark() {
        return movRemark;
    }

    public void setMovRemark(String movRemark) {
        this.movRemark = movRemark;
    }

    public int getMovTypeId() {
        return movTypeId;
    }

    public void setMovTypeId(int movTypeId) {
        this.movTypeId = movTypeId;
    }

    public String getMovYear() {
        return movYear;
    }

    public String getMovActor() {
        return movActor;
    }

    public String getMovArea() {
        return movArea;
    }

    public String getMovScore() {
        return movScore;
    }

    public String getMovClass() {
        return movClass;
    }

    public String getMovContent() {
        return movContent;
    }

    public ArrayList<ArrayList<VideoVo>> getMovPlayUrlList() {
        return movPlayUrlList;
    }
}
