/*
 * Builds the home tab as one scrolling three-column grid: a banner row at the top, then titled
 * sections of video tiles, then a footer row. initView sets up the status layout, grid and
 * adapter, seeds the shared items list with a BannerEntity, and starts two HomePresenter requests.
 * The presenter answers through the IHomeView callbacks. loadDone appends sections and the footer
 * and hands the list to the adapter. loadBanner fills the banner at index 0, and loadError
 * switches to the empty layout, whose click retries both requests. Callbacks that arrive after
 * onDestroyView are dropped by checking homeRv for null.
 */
package com.calbenex.app.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lib.common.util.AppUtils;
import com.calbenex.app.R;
import com.calbenex.app.adapter.BannerEntity;
import com.calbenex.app.adapter.BannerEntityViewBinder;
import com.calbenex.app.adapter.CategoryViewBinder;
import com.calbenex.app.adapter.FooterViewViewBinder;
import com.calbenex.app.adapter.HomeAdEntity;
import com.calbenex.app.adapter.HotMovieSection;
import com.calbenex.app.adapter.ItemVideosViewBinder2;
import com.calbenex.app.model.Category;
import com.calbenex.app.model.FooterView;
import com.calbenex.app.model.dto.HomeLevelDto;
import com.calbenex.app.model.dto.VideoListDto;
import com.calbenex.app.model.vo.CommonVideoVo;
import com.calbenex.app.presenter.HomePresenter;
import com.calbenex.app.presenter.iview.IHomeView;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Acts as the IHomeView for its own HomePresenter, so every callback below is driven by requests
 * this fragment starts.
 */
public class HomeTabFragment extends Fragment implements IHomeView {

    /**
     * Injected by ButterKnife.bind in onCreateView and cleared by unbind in onDestroyView; the
     * callbacks use its null state to tell whether the view still exists.
     */
    @BindView(R.id.home_rv)
    RecyclerView homeRv;
    /**
     * Holds the binding made in onCreateView so onDestroyView can release it.
     */
    Unbinder unbinder;
    /**
     * Created in initView with this fragment as its view, so each view creation makes a new
     * presenter.
     */
    private HomePresenter homePresenter;
    /**
     * Renders each item through the binder registered for the item's class.
     */
    private MultiTypeAdapter adapter;
    /**
     * Shared row list: the span lookup reads it, loadDone appends to it, and loadBanner relies on
     * index 0 being the BannerEntity put there first.
     */
    List<Object> items;
    int homeLevelErrorCount = 0;
    int homeBannerErrorCount = 0;

    /**
     * Wraps homeRv and swaps it with the loading, empty or success layout.
     */
    private StatusLayoutManager statusLayoutManager;


    /**
     * Inflates the layout, binds views, then builds the screen; bind must run before initView
     * because initView uses homeRv.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tab_fragment_layout, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();

        return rootView;
    }

    private void initView() {
        // Both retry paths show the loading layout and repeat the same two requests that initView
        // makes, so an empty or error screen can be retried by a tap.
        statusLayoutManager = new StatusLayoutManager.Builder(homeRv)
                .setDefaultLayoutsBackgroundColor(Color.WHITE)
                .setDefaultEmptyClickViewTextColor(getResources().getColor(R.color.colorPrimary))
                .setLoadingLayout(R.layout.loading_layout)
                .setEmptyLayout(R.layout.empty_layout)
                .setDefaultEmptyText("该分类没有内容")
                .setOnStatusChildClickListener(new DefaultOnStatusChildClickListener() {
                    // Shown after loadError, so a tap on the empty layout retries the failed load.
                    @Override
                    public void onEmptyChildClick(View view) {
                        statusLayoutManager.showLoadingLayout();
                        homePresenter.getHomeLevel();
                        homePresenter.getHomeBannerLevel(6, 1, 10);
                    }

                    // Repeats the same retry as the empty case.
                    @Override
                    public void onErrorChildClick(View view) {
                        statusLayoutManager.showLoadingLayout();
                        homePresenter.getHomeLevel();
                        homePresenter.getHomeBannerLevel(6, 1, 10);
                    }
                }).build();
        // Keeps the loading layout up until loadDone swaps in the content or loadError swaps in
        // the empty layout.
        statusLayoutManager.showLoadingLayout();
        // Three spans per row. Video tiles take one span each, so three tiles share a row.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // Full-width types take all three spans and force a row of their own. For example, a
        // header followed by 15 tiles uses 1 + 5 rows, and 6 tiles use 2 rows.
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads the fragment's list rather than the adapter's; the two hold the same
                // entries once loadDone has passed the list to the adapter.
                Object item = items.get(position);
                if (item instanceof HomeAdEntity
                        || item instanceof HotMovieSection
                        || item instanceof BannerEntity
                        || item instanceof Category
                        || item instanceof FooterView) {
                    // Returns the manager's own span count, so changing the 3 above keeps header
                    // rows full width.
                    return gridLayoutManager.getSpanCount();
                } else {
                    // Any other type, such as a video entry, fills one cell.
                    return 1;
                }
            }
        };
        adapter = new MultiTypeAdapter();
        // The lookup has to be attached before the manager is set, so the first layout pass
        // already uses it.
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        homeRv.setLayoutManager(gridLayoutManager);
        // Only the classes registered here can be drawn. Every item added to the list in loadDone
        // or in the seed must be one of these types.
        adapter.register(BannerEntity.class, new BannerEntityViewBinder());
        adapter.register(Category.class, new CategoryViewBinder());
        // Video rows are the raw DataBean objects from the section lists, added without wrapping.
        adapter.register(VideoListDto.DataBean.class, new ItemVideosViewBinder2());
        adapter.register(FooterView.class, new FooterViewViewBinder());

        homeRv.setAdapter(adapter);
        // Starts a new list on each view creation, so a recreated view does not keep rows from an
        // earlier one.
        items = new ArrayList<>();
        // Puts a placeholder banner at index 0 before any request returns. loadBanner later fills
        // this object in place, and the sections are appended after it.
        items.add(new BannerEntity());
        // Created before the requests because both calls below go through it, and its callbacks
        // land in this fragment.
        homePresenter = new HomePresenter(this);
        // The two requests are independent and may return in either order. The banner object
        // already sits at index 0, so the banner data is kept whichever answer arrives first.
        homePresenter.getHomeLevel();
        homePresenter.getHomeBannerLevel(6, 1, 10);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. After this homeRv is null, and the presenter's late
        // callbacks return at once.
        unbinder.unbind();
    }

    /**
     * Paging callback of IHomeView; it does nothing in this fragment.
     */
    @Override
    public void loadMore(ArrayList<CommonVideoVo> dataBeanList) {

    }

    /**
     * Builds the section rows. A section is added only when its list is non-null and non-empty.
     * Each section is a Category header whose click opens AllLevelActivity with a section index,
     * followed by that section's entries. The footer comes last. The list is handed to the adapter
     * only when data is present.
     */
    @Override
    public void loadDone(HomeLevelDto homeLevelDto) {
        // Null once onDestroyView has unbound the views, so late callbacks do nothing.
        if (homeRv == null) {
            return;
        }
        // Switches to the content before checking the data, so the success layout is shown even
        // when the data is null.
        statusLayoutManager.showSuccessLayout();

        if (homeLevelDto.getData() != null) {
            // Holds the header labels in display order. Slot 0 titles the first section added, and
            // so on, whichever branch fills them.
            String[] typeNameArray = new String[5];
            // The flag chooses between two label sets, and below it chooses fixed rows or server
            // rows.
            if (AppUtils.Auditing == 1) {
                typeNameArray[0] = "精彩好剧";
                typeNameArray[1] = "经典剧场";
                typeNameArray[2] = "更多影片";
                typeNameArray[3] = "动漫专区";
                typeNameArray[4] = "劲爆综艺";
            } else {
                typeNameArray[0] = "热播推荐";
                typeNameArray[1] = "热播电影";
                typeNameArray[2] = "科幻大片";
                typeNameArray[3] = "热播动漫";
                typeNameArray[4] = "热播综艺";
            }
            // When the flag is 1, the server's data is ignored and a fixed, locally built catalog
            // is shown instead, with empty play URL and play-from fields.
            if (AppUtils.Auditing == 1) {
                // Built in the same HomeLevelDto shape as the server result, so the section code
                // below mirrors the other branch.
                HomeLevelDto dto = new HomeLevelDto();
                HomeLevelDto.DataBean dataBean = new HomeLevelDto.DataBean();
                List<VideoListDto.DataBean> le1 = new ArrayList<>();
                List<VideoListDto.DataBean> le2 = new ArrayList<>();
                List<VideoListDto.DataBean> le3 = new ArrayList<>();
                // One variable is reused. Each row gets a new DataBean before it is filled, so no
                // two rows share an object.
                VideoListDto.DataBean vodRow = new VideoListDto.DataBean();
                vodRow.setType_id("13");
                vodRow.setVod_name("好好过日子");
                vodRow.setVod_id("1219229");
                vodRow.setVod_pic("http://pic.media.example/upload/vod/20250126-1/ae2b888804188c40b9530d0d93e51003.jpg");
                vodRow.setVod_remarks("全22集");
                vodRow.setVod_play_url("");
                vodRow.setVod_play_from("");
                le2.add(vodRow);
                vodRow = new VideoListDto.DataBean();
                vodRow.setType_id("13");
                vodRow.setVod_name("湘西往事");
                vodRow.setVod_id("1210254");
                vodRow.setVod_pic("http://pic.media.example/upload/vod/20250126-1/049cef026c02179c80c89177ef9f2c6b.jpg");
                vodRow.setVod_remarks("全30集");
                vodRow.setVod_play_url("");
                vodRow.setVod_play_from("");
                le2.add(vodRow);
                vodRow = new VideoListDto.DataBean();
                vodRow.setType_id("13");
                vodRow.setVod_name("海诗行动");
                vodRow.setVod_id("1211035");
                vodRow.setVod_pic("http://pic.media.example/upload/vod/20250126-1/f94dd9ce7a8c12a848d4443e2894c7d3.jpg");
                vodRow.setVod_remarks("全21集");
                vodRow.setVod_play_url("");
                vodRow.setVod_play_from("");
                le2.add(vodRow);
                vodRow = new VideoListDto.DataBean();
                vodRow.setType_id("13");
                vodRow.setVod_name("我们像葵花");
                vodRow.setVod_id("1224017");
                vodRow.setVod_pic("http://pic.media.example/upload/vod/20250126-1/cab0cca0604115cfd674f1d5783be50f.jpg");
                vodRow.setVod_remarks("全29集");
                vodRow.setVod_play_url("");
                vodRow.setVod_play_from("");
                le2.add(vodRow);
                vodRow = new VideoListDto.DataBean();
                vodRow.setType_id("13");
                vodRow.setVod_name("城里城外");
                vodRow.setVod_id("1217699");
                vodRow.setVod_pic("http://pic.media.example/upload/vod/20250126-1/dbeae192cf4e33197c7ab0b92ab8281a.jpg");
                vodRow.setVod_remarks("全40集");
                vodRow.setVod_play_url("");
                vodRow.setVod_play_from("");
                le2.add(vodRow);
                vodRow = new VideoListDto.DataBean();
                vodRow.setType_id("13");
                vodRow.setVod_name("非亲兄弟");
                vodRow.setVod_id("1217724");
                vodRow.setVod_pic("http://pic.media.example/upload/vod/20250126-1/f57f196b790e5cea79aad2689a2061ea.jpg");
                vodRow.setVod_remarks("全24集");
                vodRow.setVod_play_url("");
                vodRow.setVod_play_from("");
                le2.add(vodRow);
                vodRow = new VideoListDto.DataBean();
                vodRow.setType_id("13");
                vodRow.setVod_name("黄河浪");
                vodRow.setVod_id("1224716");
                vodRow.setVod_pic("http://pic.media.example/upload/vod/20250126-1/a44182781a94af4d92a3c33a8e53d3f8.jpg");
                vodRow.setVod_remarks("全20集");
                vodRow.setVod_play_url("");
                vodRow.setVod_play_from("");
                le2.add(vodRow);
                vodRow = new VideoListDto.DataBean();
                vodRow.setType_id("13");
                vodRow.setVod_name("来电奇缘");
                vodRow.setVod_id("1214394");
                vodRow.setVod_pic("http://pic.media.example/upload/vod/20250126-1/9f9e2b86a3bbd83e6d04662220201093.jpg");
                vodRow.setVod_remarks("全24集");
                vodRow.setVod_play_url("");
                vodRow.setVod_play_from("");
                le2.add(vodRow);
                vodRow = new VideoListDto.DataBean();
                vodRow.setType_id("13");
                vodRow.setVod_name("人生不是梦");
                vodRow.setVod_id("1246716");
                vodRow.setVod_pic("http://pic.media.example/upload/vod/20250127-1/2ca912d66a14a9cb61d4de765c3aa6a1.jpg");
                vodRow.setVod_remarks("全20集");
                vodRow.setVod_play_url("");
                vodRow.setVod_play_from("");
                le2.add(vodRow);
                vodRow = new VideoListDto.DataBean();
                vodRow.setType_id("13");
                vodRow.setVod_name("地雷战传奇");
                vodRow.setVod_id("1214654");
                vodRow.setVod_pic("http://pic.media.example/upload/vod/20250126-1/be5f38912fc99a019762a0f8112e627b.jpg");
                vodRow.setVod_remarks("全30集");
                vodRow.setVod_play_url("");
                vodRow.setVod_play_from("");
                le2.add(vodRow);
                vodRow = new VideoListDto.DataBean();
                vodRow.setType_id("13");
                vodRow.setVod_name("花开有声");
                vodRow.setVod_id("1216455");
                vodRow.setVod_pic("http://pic.media.example/upload/vod/20250126-1/62e82a2bc906c1c371c867fae9e5b644.jpg");
                vodRow.setVod_remarks("全22集");
                vodRow.setVod_play_url("");
                vodRow.setVod_play_from("");
                le2.add(vodRow);
                vodRow = new VideoListDto.DataBean();
                vodRow.setType_id("13");
                vodRow.setVod_name("用心过日子");
                vodRow.setVod_id("1223079");
                vodRow.setVod_pic("http://pic.media.example/upload/vod/20250126-1/2f6c95badc66a6a86fa74d1af2bacc24.jpg");
                vodRow.setVod_remarks("全24集");
                vodRow.setVod_play_url("");
                vodRow.setVod_play_from("");
                le2.add(vodRow);
                vodRow = new VideoListDto.DataBean();
                vodRow.setType_id("13");
                vodRow.setVod_name("守候幸福");
                vodRow.setVod_id("1223181");
                vodRow.setVod_pic("http://pic.media.example/upload/vod/20250126-1/608d5b1bad6a2c0f9b169b2e2985b7b2.jpg");
                vodRow.setVod_remarks("全26集");
                vodRow.setVod_play_url("");
                vodRow.setVod_play_from("");
                le2.add(vodRow);
                vodRow = new VideoListDto.DataBean();
                vodRow.setType_id("13");
                vodRow.setVod_name("好想回家");
                vodRow.setVod_id("1231307");
                vodRow.setVod_pic("http://pic.media.example/upload/vod/20250126-1/bb5162d2402df3f5e4cec4dba21894b7.jpg");
                vodRow.setVod_remarks("全60集");
                vodRow.setVod_play_url("");
                vodRow.setVod_play_from("");
                le2.add(vodRow);
                vodRow = new VideoListDto.DataBean();
                vodRow.setType_id("13");
                vodRow.setVod_name("地下交通站");
                vodRow.setVod_id("1213326");
                vodRow.setVod_pic("http://pic.media.example/upload/vod/20250126-1/b5401bca1c9a92031786369959dbab78.jpg");
                vodRow.setVod_remarks("全28集");
                vodRow.setVod_play_url("");
                vodRow.setVod_play_from("");
                le2.add(vodRow);
                // The entries from here on have type id 3 and a duration as their remark, and they
                // go to le1 and le3. The earlier ones have type id 13 and go to le2.
                vodRow = new VideoListDto.DataBean();
                vodRow.setType_id("3");
                vodRow.setVod_name("风雪狼道");
                vodRow.setVod_id("1241616");
                vodRow.setVod_pic("http://pic.media.example/upload/vod/20250127-1/d703af7be1192987a101e3c48ce4fc39.jpg");
                vodRow.setVod_remarks("01:37:33");
                vodRow.setVod_play_url("");
                vodRow.setVod_play_from("");
                le1.add(vodRow);
                vodRow = new VideoListDto.DataBean();
                vodRow.setType_id("3");
                vodRow.setVod_name("蜀山传");
                vodRow.setVod_id("1250288");
                vodRow.setVod_pic("http://pic.media.example/upload/vod/20250127-1/7d9b8023cfbca192318ea402a651a884.jpg");
                vodRow.setVod_remarks("01:44:10");
                vodRow.setVod_play_url("");
                vodRow.setVod_play_from("");
                le1.add(vodRow);
                vodRow = new VideoListDto.DataBean();
                vodRow.setType_id("3");
                vodRow.setVod_name("无名英雄");
                vodRow.setVod_id("1239593");
                vodRow.setVod_pic("http://pic.media.example/upload/vod/20250126-1/869d20664352a9563b5ca4bd1278ede0.jpg");
                vodRow.setVod_remarks("01:43:44");
                vodRow.setVod_play_url("");
                vodRow.setVod_play_from("");
                le1.add(vodRow);
                vodRow = new VideoListDto.DataBean();
                vodRow.setType_id("3");
                vodRow.setVod_name("十兄弟");
                vodRow.setVod_id("1215857");
                vodRow.setVod_pic("http://pic.media.example/upload/vod/20250126-1/999e8f864e8331de30e9df38b001445e.jpg");
                vodRow.setVod_remarks("01:39:37");
                vodRow.setVod_play_url("");
                vodRow.setVod_play_from("");
                le1.add(vodRow);
                vodRow = new VideoListDto.DataBean();
                vodRow.setType_id("3");
                vodRow.setVod_name("风雨同路");
                vodRow.setVod_id("1239469");
                vodRow.setVod_pic("http://pic.media.example/upload/vod/20250126-1/ed40046fdcd9f64ffed159b39508664b.jpg");
                vodRow.setVod_remarks("01:38:01");
                vodRow.setVod_play_url("");
                vodRow.setVod_play_from("");
                le1.add(vodRow);
                vodRow = new VideoListDto.DataBean();
                vodRow.setType_id("3");
                vodRow.setVod_name("救姜刑警");
                vodRow.setVod_id("1217574");
                vodRow.setVod_pic("http://pic.media.example/upload/vod/20250126-1/cfed720967320cdf6b06c2275dfc2859.jpg");
                vodRow.setVod_remarks("01:44:27");
                vodRow.setVod_play_url("");
                vodRow.setVod_play_from("");
                le1.add(vodRow);
                vodRow = new VideoListDto.DataBean();
                vodRow.setType_id("3");
                vodRow.setVod_name("男人也难");
                vodRow.setVod_id("1239675");
                vodRow.setVod_pic("http://pic.media.example/upload/vod/20250126-1/0a382967389154a7483b2cb6e2071312.jpg");
                vodRow.setVod_remarks("01:44:27");
                vodRow.setVod_play_url("");
                vodRow.setVod_play_from("");
                le3.add(vodRow);
                vodRow = new VideoListDto.DataBean();
                vodRow.setType_id("3");
                vodRow.setVod_name("燃情岁月");
                vodRow.setVod_id("1242162");
                vodRow.setVod_pic("http://pic.media.example/upload/vod/20250127-1/ebede65b2591940cb5326019ea9a1109.jpg");
                vodRow.setVod_remarks("01:44:27");
                vodRow.setVod_play_url("");
                vodRow.setVod_play_from("");
                le3.add(vodRow);
                vodRow = new VideoListDto.DataBean();
                vodRow.setType_id("3");
                vodRow.setVod_name("疯狂的导演");
                vodRow.setVod_id("1242800");
                vodRow.setVod_pic("http://pic.media.example/upload/vod/20250127-1/76594c144fef3dbee8baa078d410cbb4.jpg");
                vodRow.setVod_remarks("01:44:27");
                vodRow.setVod_play_url("");
                vodRow.setVod_play_from("");
                le3.add(vodRow);
                vodRow = new VideoListDto.DataBean();
                vodRow.setType_id("3");
                vodRow.setVod_name("玫瑰天涯");
                vodRow.setVod_id("1249587");
                vodRow.setVod_pic("http://pic.media.example/upload/vod/20250127-1/7d154395a745cab266b470ff9efb967c.jpg");
                vodRow.setVod_remarks("01:44:27");
                vodRow.setVod_play_url("");
                vodRow.setVod_play_from("");
                le3.add(vodRow);
                vodRow = new VideoListDto.DataBean();
                vodRow.setType_id("3");
                vodRow.setVod_name("生死拍档");
                vodRow.setVod_id("1239726");
                vodRow.setVod_pic("http://pic.media.example/upload/vod/20250126-1/198cd9fc2bbf71ba853cbfd99ce9d111.jpg");
                vodRow.setVod_remarks("01:44:27");
                vodRow.setVod_play_url("");
                vodRow.setVod_play_from("");
                le3.add(vodRow);
                vodRow = new VideoListDto.DataBean();
                vodRow.setType_id("3");
                vodRow.setVod_name("赢家");
                vodRow.setVod_id("1249135");
                vodRow.setVod_pic("http://pic.media.example/upload/vod/20250127-1/0ab963a05cd037974e05d3a4e7f27d79.jpg");
                vodRow.setVod_remarks("01:44:27");
                vodRow.setVod_play_url("");
                vodRow.setVod_play_from("");
                le3.add(vodRow);
                // Only le1 to le3 are filled, so this branch shows three sections and uses just
                // the first three labels.
                dataBean.setLe1(le1);
                dataBean.setLe2(le2);
                dataBean.setLe3(le3);
                dto.setData(dataBean);
                // Section order is le2, le1, le3, and the start indices passed are 2, 1, 3. For
                // example, the list ends up as banner, header, 15 entries, header, 6, header, 6,
                // footer, which is 32 items in 14 grid rows.
                if (dto.getData().getLe2() != null && dto.getData().getLe2().size() > 0) {
                    // The lambda calls getContext when it is clicked, not when it is created, so
                    // it uses the fragment's context at that time.
                    items.add(new Category(typeNameArray[0], view -> AllLevelActivity.startTo(getContext(), 2)));
                    items.addAll(dto.getData().getLe2());
                }
                if (dto.getData().getLe1() != null && dto.getData().getLe1().size() > 0) {
                    items.add(new Category(typeNameArray[1], view -> AllLevelActivity.startTo(getContext(), 1)));
                    items.addAll(dto.getData().getLe1());
                }
                if (dto.getData().getLe3() != null && dto.getData().getLe3().size() > 0) {
                    items.add(new Category(typeNameArray[2], view -> AllLevelActivity.startTo(getContext(), 3)));
                    items.addAll(dto.getData().getLe3());
                }
            } else {
                // Same order as the fixed branch for the first three sections, then le4 and le5
                // with labels 3 and 4 and indices 4 and 5.
                if (homeLevelDto.getData().getLe2() != null && homeLevelDto.getData().getLe2().size() > 0) {
                    items.add(new Category(typeNameArray[0], view -> AllLevelActivity.startTo(getContext(), 2)));
                    items.addAll(homeLevelDto.getData().getLe2());
                }
                if (homeLevelDto.getData().getLe1() != null && homeLevelDto.getData().getLe1().size() > 0) {
                    items.add(new Category(typeNameArray[1], view -> AllLevelActivity.startTo(getContext(), 1)));
                    items.addAll(homeLevelDto.getData().getLe1());
                }
                if (homeLevelDto.getData().getLe3() != null && homeLevelDto.getData().getLe3().size() > 0) {
                    items.add(new Category(typeNameArray[2], view -> AllLevelActivity.startTo(getContext(), 3)));
                    items.addAll(homeLevelDto.getData().getLe3());
                }
                if (homeLevelDto.getData().getLe4() != null && homeLevelDto.getData().getLe4().size() > 0) {
                    items.add(new Category(typeNameArray[3], view -> AllLevelActivity.startTo(getContext(), 4)));
                    items.addAll(homeLevelDto.getData().getLe4());
                }
                if (homeLevelDto.getData().getLe5() != null && homeLevelDto.getData().getLe5().size() > 0) {
                    items.add(new Category(typeNameArray[4], view -> AllLevelActivity.startTo(getContext(), 5)));
                    items.addAll(homeLevelDto.getData().getLe5());
                }
            }


            // The footer is appended last, after every section, and like the headers it spans the
            // full width.
            items.add(new FooterView("我是有底线的"));


            // Each call appends to the list, and nothing removes rows, so another call with data
            // on the same view adds its sections again after the previous footer.
            adapter.setItems(items);
            // Redraws all rows, because the whole list is replaced in one step.
            adapter.notifyDataSetChanged();
        } else {
            // A null data field in a successful response only shows a short network-error toast.
            Toast.makeText(getContext(), "网络连接错误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * List-style load callback of IHomeView; it does nothing in this fragment.
     */
    @Override
    public void loadDone(ArrayList<CommonVideoVo> dataBeanList) {

    }

    /**
     * Fills the placeholder banner at index 0 in place and redraws only that row.
     */
    @Override
    public void loadBanner(ArrayList<CommonVideoVo> dataBeanList) {
        // Skips the update once the view is gone, as the other callbacks do.
        if (homeRv == null) {
            return;
        }
        // Relies on index 0 holding the BannerEntity added in initView. Any other type there would
        // fail the cast below with a ClassCastException.
        if (items != null && items.size() > 0) {
            Object object = items.get(0);
            if (object != null) {
                ((BannerEntity) object).setVideoVos(dataBeanList);
                adapter.notifyItemChanged(0);
            }
        }
    }

    /**
     * Failure path for the requests: shows a long toast and then the empty layout, whose click
     * listener retries both requests.
     */
    @Override
    public void loadError() {
        if (homeRv == null) {
            return;
        }
        // Uses getContext, which is still set here because homeRv being non-null means the view is
        // alive.
        Toast.makeText(getContext(), "网络出错,请检查手机网络", Toast.LENGTH_LONG).show();
        //失败后
        statusLayoutManager.showEmptyLayout();
    }

    /**
     * Empty-result callback of IHomeView; it does nothing in this fragment.
     */
    @Override
    public void loadEmpty() {

    }

    /**
     * Second error callback of IHomeView; it does nothing here, so only loadError reacts to
     * failures.
     */
    @Override
    public void loadError2() {

    }
}
