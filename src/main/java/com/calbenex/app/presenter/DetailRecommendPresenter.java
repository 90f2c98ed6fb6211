/*
 * Supplies a list of recommended videos to a recommendation view. When AppUtils.Auditing is 0 it
 * requests getRecommend for the given type and converts the response. Otherwise it skips the
 * network and builds six fixed DataBean entries locally. It sends them through the same
 * CommonVideoVo.from conversion, so the view sees one list type either way.
 */
package com.calbenex.app.presenter;

import com.lib.common.util.AppUtils;
import com.calbenex.app.http.ApiService;
import com.calbenex.app.http.BaseApi;
import com.calbenex.app.model.dto.VideoListDto;
import com.calbenex.app.model.vo.CommonVideoVo;
import com.calbenex.app.presenter.iview.IRecView;

import java.util.ArrayList;
import java.util.List;

public class DetailRecommendPresenter {
    /**
     * Receives the recommendation list from either branch, plus loadEmpty when the server returns
     * no body.
     */
    private IRecView iRecView;

    public DetailRecommendPresenter(IRecView iRecView) {
        this.iRecView = iRecView;
    }

    public void getRecommend(int type) {
        // Any nonzero value of AppUtils.Auditing selects the local list, and the type argument is
        // ignored in that branch.
        if (AppUtils.Auditing==0){
            ApiService service = BaseApi.createApi(ApiService.class);
            BaseApi.request(service.getRecommend(type), new BaseApi.IResponseListener<VideoListDto>() {
                @Override
                public void onSuccess(VideoListDto dto) {
                    if (dto!=null){
                        iRecView.loadRecmmedDone(CommonVideoVo.from(dto));
                    }else {
                        // A null body maps to loadEmpty, which the view can tell apart from the
                        // failure case below.
                        iRecView.loadEmpty();
                    }
                }

                @Override
                public void onFail() {
                    // A failure is reported as an empty recommendation list rather than through
                    // loadError, so the view shows no recommendations instead of an error state.
                    iRecView.loadRecmmedDone(new ArrayList<>());
                }
            });
        }else {
            // Fixed sample list shown while the app is under review
            VideoListDto dto = new VideoListDto();
            // Entries are added in order, so the view receives them in the order they are built
            // below.
            List<VideoListDto.DataBean> datas = new ArrayList<>();

            VideoListDto.DataBean bean = new VideoListDto.DataBean();
            bean.setType_id("13");
            bean.setVod_name("地下交通站");
            bean.setVod_id("1213326");
            bean.setVod_pic("http://pic.media-host.example/upload/vod/20250126-1/b5401bca1c9a92031786369959dbab78.jpg");
            bean.setVod_remarks("全28集");
            // Play URL and play source are set to empty strings on every local entry, so none of
            // them carries playback data.
            bean.setVod_play_url("");
            bean.setVod_play_from("");
            datas.add(bean);

            VideoListDto.DataBean bean1 = new VideoListDto.DataBean();
            bean1.setType_id("13");
            bean1.setVod_name("花开有声");
            bean1.setVod_id("1216455");
            bean1.setVod_pic("http://pic.media-host.example/upload/vod/20250126-1/62e82a2bc906c1c371c867fae9e5b644.jpg");
            bean1.setVod_remarks("全22集");
            bean1.setVod_play_url("");
            bean1.setVod_play_from("");
            datas.add(bean1);

            VideoListDto.DataBean bean2 = new VideoListDto.DataBean();
            bean2.setType_id("13");
            bean2.setVod_name("守候幸福");
            bean2.setVod_id("1223181");
            bean2.setVod_pic("http://pic.media-host.example/upload/vod/20250126-1/608d5b1bad6a2c0f9b169b2e2985b7b2.jpg");
            bean2.setVod_remarks("全剧集");
            bean2.setVod_play_url("");
            bean2.setVod_play_from("");
            datas.add(bean2);

            VideoListDto.DataBean bean3 = new VideoListDto.DataBean();
            bean3.setType_id("13");
            bean3.setVod_name("地雷战传奇");
            bean3.setVod_id("1214654");
            bean3.setVod_pic("http://pic.media-host.example/upload/vod/20250126-1/be5f38912fc99a019762a0f8112e627b.jpg");
            bean3.setVod_remarks("全30集");
            bean3.setVod_play_url("");
            bean3.setVod_play_from("");
            datas.add(bean3);

            VideoListDto.DataBean bean4 = new VideoListDto.DataBean();
            bean4.setType_id("13");
            bean4.setVod_name("人生不是梦");
            bean4.setVod_id("1246716");
            bean4.setVod_pic("http://pic.media-host.example/upload/vod/20250127-1/2ca912d66a14a9cb61d4de765c3aa6a1.jpg");
            bean4.setVod_remarks("全20集");
            bean4.setVod_play_url("");
            bean4.setVod_play_from("");
            datas.add(bean4);

            VideoListDto.DataBean bean5 = new VideoListDto.DataBean();
            // This last entry uses a different type_id from the five above, and its remarks value
            // has a different format from theirs.
            bean5.setType_id("3");
            bean5.setVod_name("救姜刑警");
            bean5.setVod_id("1217574");
            bean5.setVod_pic("http://pic.media-host.example/upload/vod/20250126-1/cfed720967320cdf6b06c2275dfc2859.jpg");
            bean5.setVod_remarks("01:44:27");
            bean5.setVod_play_url("");
            bean5.setVod_play_from("");
            datas.add(bean5);

            // Only the data list is set on the DTO; every other field keeps its default before
            // conversion.
            dto.setData(datas);

            // Unlike the network branch, this call runs directly inside getRecommend before it
            // returns.
            iRecView.loadRecmmedDone(CommonVideoVo.from(dto));
        }

    }
}
