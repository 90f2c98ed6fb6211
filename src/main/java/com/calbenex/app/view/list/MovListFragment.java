/*
 * Shows one video category as a three-column paged grid with pull-to-refresh and load-more, fed by
 * MovieListPresenter through the IListView callbacks. newInstance stores the category id in the
 * arguments. onCreateView binds the views, then initView sets up the list and requests page 1 of
 * 18, and a StatusLayoutManager covers the list with a loading layout until a callback arrives.
 * The shared index field tracks the page: a first load or refresh resets it to 1, load-more
 * increments it, and loadError reads it to tell a failed further page from a failed first page.
 * When AppUtils.Auditing is non-zero, loadDone and loadMore show the fixed list from sampleVideos
 * instead of the received data.
 */
package com.calbenex.app.view.list;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lib.common.util.AppUtils;
import com.calbenex.app.R;
import com.calbenex.app.adapter.OnlineCategoryAdapter;
import com.calbenex.app.model.vo.CommonVideoVo;
import com.calbenex.app.presenter.MovieListPresenter;
import com.calbenex.app.presenter.iview.IListView;

import java.util.ArrayList;

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public class MovListFragment extends Fragment implements IListView {

    /**
     * Page number last requested, starting at 1; for example, after the first page and two
     * load-mores it is 3.
     */
    private int index;
    /**
     * Category id read from the arguments in initView; it stays 0 without arguments, is sent with
     * every request and selects the fixed list in sampleVideos.
     */
    private int typeId;
    /**
     * The adapter holds this list by reference, so it is only changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private ArrayList<CommonVideoVo> data;
    private OnlineCategoryAdapter movieListAdapter;
    private MovieListPresenter listPresenter;

    /**
     * Set by MovListFragment_ViewBinding and set back to null by unbind, which is why the
     * callbacks and delayed tasks check it before use.
     */
    @BindView(R.id.mov_rv)
    XRecyclerView movRv;

    /**
     * Built after initView has already sent the first request, and wraps movRv to swap it for the
     * loading, empty or content layout.
     */
    private StatusLayoutManager statusLayoutManager;

    /**
     * Kept so onDestroyView can release the binding made here.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here because the fragment manager adds the returned view
        // itself.
        View view = inflater.inflate(R.layout.frag_list_layout, container, false);
        // Binding must come before initView, which configures movRv.
        unbinder = ButterKnife.bind(this, view);
        initView();
       statusLayoutManager =  new StatusLayoutManager.Builder(movRv)
                .setDefaultLayoutsBackgroundColor(Color.WHITE)
                .setDefaultEmptyClickViewTextColor(getResources().getColor(R.color.colorPrimary))
                .setLoadingLayout(R.layout.loading_layout)
                .setEmptyLayout(R.layout.empty_layout)
                .setDefaultEmptyText("该分类没有内容")
                .setOnStatusChildClickListener(new DefaultOnStatusChildClickListener() {
                    // Tapping the empty layout shows loading again and reuses the refresh path,
                    // which resets index to 1 and asks for page 1.
                    @Override
                    public void onEmptyChildClick(View view) {
                        // 空布局点击事件
                        statusLayoutManager.showLoadingLayout();
                        // loadingListener is a field initialised when the fragment is constructed,
                        // so it already exists when this click can happen.
                        loadingListener.onRefresh();
                    }
                })
                .build();
        // The loading layout stays until loadDone, loadEmpty or a first-page loadError replaces
        // it.
        statusLayoutManager.showLoadingLayout();
        return view;
    }

    private void initView() {
        Bundle arguments = getArguments();
        // Without arguments nothing below runs, so no adapter, presenter or request is set up and
        // the grid keeps showing the loading layout.
        if(arguments == null) return;
        typeId = arguments.getInt("type_id");
        // Three columns, so one 18-item page fills six rows.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        movRv.setLayoutManager(manager);
        data = new ArrayList<>();
        movieListAdapter = new OnlineCategoryAdapter(getContext(), data);
        // The adapter shares data, so later in-place changes to it show after a notify call.
        movRv.setAdapter(movieListAdapter);
        movRv.getDefaultFootView().setLoadingHint("正在加载...");
        movRv.getDefaultFootView().setNoMoreHint("我是有底线的");
        movRv.setLimitNumberToCallLoadMore(1); //数字表示剩余多少条时候自动加载
        movRv.setRefreshProgressStyle(23);
        movRv.setLoadingMoreProgressStyle(23);
        movRv.setPullRefreshEnabled(true);
        // Pull-down and scroll-to-end events go to loadingListener, which drives the index field.
        movRv.setLoadingListener(loadingListener);
        // The presenter reports back through this fragment's IListView methods.
        listPresenter = new MovieListPresenter(this);
        initRefreshAndLoadMore(typeId);
    }

    private void initRefreshAndLoadMore(int id) {
        // Same reset as onRefresh, so a later load-more asks for page 2.
        index = 1;
        listPresenter.loadListByType(id, index, 18);
    }

    /**
     * Putting the id in the arguments lets it survive the fragment being recreated, since initView
     * reads it from there.
     */
    public static MovListFragment newInstance(int typeId) {
        MovListFragment movListFragment = new MovListFragment();
        Bundle args = new Bundle();
        args.putInt("type_id", typeId);
        movListFragment.setArguments(args);
        return movListFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets movRv to null, so callbacks arriving after the view is gone skip their list work.
        unbinder.unbind();
    }

    @Override
    public void loadDone(ArrayList<CommonVideoVo> list) {
        // With Auditing at 0 the received list is shown; otherwise it is ignored and the fixed
        // list from sampleVideos is shown instead.
        if (AppUtils.Auditing == 0) {
            if (movRv != null && data != null) {
                // Clearing before adding replaces the rows instead of appending, so a refresh that
                // returns 18 items leaves exactly 18 shown.
                data.clear();
                data.addAll(list);
                movieListAdapter.notifyDataSetChanged();
                // The refresh header is stopped one second later, and the null check covers the
                // view being destroyed during that second.
                movRv.postDelayed(() -> {
                    if (movRv != null) {
                        movRv.refreshComplete();
                    }
                }, 1000);
            }
            // The success layout is shown even when movRv is null, which updates only the status
            // layout.
            statusLayoutManager.showSuccessLayout();
        } else {
            if (movRv != null && data != null) {
                data.clear();
                // The received list is dropped here, so for category 2 or 4 the grid shows 12
                // fixed items, and for any other category it shows none.
                data.addAll(sampleVideos());
                movieListAdapter.notifyDataSetChanged();
                movRv.postDelayed(() -> {
                    if (movRv != null) {
                        movRv.refreshComplete();
                    }
                }, 1000);
            }
            statusLayoutManager.showSuccessLayout();
        }
    }

    /**
     * Builds a fixed list for typeId 2 (12 items) or typeId 4 (12 items). Any other typeId gives
     * an empty list. Both lists are shorter than one 18-item page.
     */
    private ArrayList<CommonVideoVo> sampleVideos() {
        // Each call builds new item objects, so callers may clear and refill data from it freely.
        ArrayList<CommonVideoVo> videos = new ArrayList<>();

        // Add sample videos based on typeId
        if (typeId == 2) {
            // Items in this branch carry movTypeId 13, not the category id 2 that selected them.
            CommonVideoVo video1 = new CommonVideoVo();
            video1.setMovTypeId(13);
            video1.setMovName("非亲兄弟");
            video1.setMovId("1217724");
            video1.setMovPoster("http://pic.media.example/upload/vod/20250126-1/f57f196b790e5cea79aad2689a2061ea.jpg");
            video1.setMovRemark("全24集");
            videos.add(video1);

            CommonVideoVo video1b = new CommonVideoVo();
            video1b.setMovTypeId(13);
            video1b.setMovName("黄河浪");
            video1b.setMovId("1224716");
            video1b.setMovPoster("http://pic.media.example/upload/vod/20250126-1/a44182781a94af4d92a3c33a8e53d3f8.jpg");
            video1b.setMovRemark("全20集");
            videos.add(video1b);

            CommonVideoVo video2 = new CommonVideoVo();
            video2.setMovTypeId(13);
            video2.setMovName("来电奇缘");
            video2.setMovId("1214394");
            video2.setMovPoster("http://pic.media.example/upload/vod/20250126-1/9f9e2b86a3bbd83e6d04662220201093.jpg");
            video2.setMovRemark("全24集");
            videos.add(video2);

            CommonVideoVo video3 = new CommonVideoVo();
            video3.setMovTypeId(13);
            video3.setMovName("人生不是梦");
            video3.setMovId("1246716");
            video3.setMovPoster("http://pic.media.example/upload/vod/20250127-1/2ca912d66a14a9cb61d4de765c3aa6a1.jpg");
            video3.setMovRemark("全20集");
            videos.add(video3);

            CommonVideoVo video4 = new CommonVideoVo();
            video4.setMovTypeId(13);
            video4.setMovName("地雷战传奇");
            video4.setMovId("1214654");
            video4.setMovPoster("http://pic.media.example/upload/vod/20250126-1/be5f38912fc99a019762a0f8112e627b.jpg");
            video4.setMovRemark("全30集");
            videos.add(video4);

            CommonVideoVo video5 = new CommonVideoVo();
            video5.setMovTypeId(13);
            video5.setMovName("花开有声");
            video5.setMovId("1216455");
            video5.setMovPoster("http://pic.media.example/upload/vod/20250126-1/62e82a2bc906c1c371c867fae9e5b644.jpg");
            video5.setMovRemark("全22集");
            videos.add(video5);

            CommonVideoVo video6 = new CommonVideoVo();
            video6.setMovTypeId(13);
            video6.setMovName("用心过日子");
            video6.setMovId("1223079");
            video6.setMovPoster("http://pic.media.example/upload/vod/20250126-1/2f6c95badc66a6a86fa74d1af2bacc24.jpg");
            video6.setMovRemark("全24集");
            videos.add(video6);

            CommonVideoVo video7 = new CommonVideoVo();
            video7.setMovTypeId(13);
            video7.setMovName("守候幸福");
            video7.setMovId("1223181");
            video7.setMovPoster("http://pic.media.example/upload/vod/20250126-1/608d5b1bad6a2c0f9b169b2e2985b7b2.jpg");
            video7.setMovRemark("全26集");
            videos.add(video7);

            CommonVideoVo video8 = new CommonVideoVo();
            video8.setMovTypeId(13);
            video8.setMovName("好想回家");
            video8.setMovId("1231307");
            video8.setMovPoster("http://pic.media.example/upload/vod/20250126-1/bb5162d2402df3f5e4cec4dba21894b7.jpg");
            video8.setMovRemark("全60集");
            videos.add(video8);

            CommonVideoVo video9 = new CommonVideoVo();
            video9.setMovTypeId(13);
            video9.setMovName("地下交通站");
            video9.setMovId("1213326");
            video9.setMovPoster("http://pic.media.example/upload/vod/20250126-1/b5401bca1c9a92031786369959dbab78.jpg");
            video9.setMovRemark("全28集");
            videos.add(video9);

            CommonVideoVo video10 = new CommonVideoVo();
            video10.setMovTypeId(13);
            video10.setMovName("好好过日子");
            video10.setMovId("1219229");
            video10.setMovPoster("http://pic.media.example/upload/vod/20250126-1/ae2b888804188c40b9530d0d93e51003.jpg");
            video10.setMovRemark("全剧集");
            videos.add(video10);

            CommonVideoVo video11 = new CommonVideoVo();
            video11.setMovTypeId(13);
            video11.setMovName("湘西往事");
            video11.setMovId("1210254");
            video11.setMovPoster("http://pic.media.example/upload/vod/20250126-1/049cef026c02179c80c89177ef9f2c6b.jpg");
            video11.setMovRemark("全30集");
            videos.add(video11);

        } else if (typeId == 4) {
            // Items in this branch carry movTypeId 4 and an empty remark.
            CommonVideoVo video1 = new CommonVideoVo();
            video1.setMovTypeId(4);
            video1.setMovName("无名三侠客");
            video1.setMovId("1239006");
            video1.setMovPoster("http://pic.media.example/upload/vod/20250126-1/83eee7e4802c6157a973547308d7024c.jpg");
            video1.setMovRemark("");
            videos.add(video1);

            CommonVideoVo video2 = new CommonVideoVo();
            video2.setMovTypeId(4);
            video2.setMovName("白衣侠女");
            video2.setMovId("1238672");
            video2.setMovPoster("http://pic.media.example/upload/vod/20250126-1/1de5d9e602bdb6684d8e7ff2bc4a586e.jpg");
            video2.setMovRemark("");
            videos.add(video2);

            CommonVideoVo video3 = new CommonVideoVo();
            video3.setMovTypeId(4);
            video3.setMovName("蜀山传");
            video3.setMovId("1250288");
            video3.setMovPoster("http://pic.media.example/upload/vod/20250127-1/7d9b8023cfbca192318ea402a651a884.jpg");
            video3.setMovRemark("");
            videos.add(video3);

            CommonVideoVo video4 = new CommonVideoVo();
            video4.setMovTypeId(4);
            video4.setMovName("新龙门客栈");
            video4.setMovId("1246941");
            video4.setMovPoster("http://pic.media.example/upload/vod/20250127-1/2e0b72cb6fa65ab9c2906967879446a7.jpg");
            video4.setMovRemark("");
            videos.add(video4);

            CommonVideoVo video5 = new CommonVideoVo();
            video5.setMovTypeId(4);
            video5.setMovName("倚天屠龙记之魔教教主");
            video5.setMovId("1211973");
            video5.setMovPoster("http://pic.media.example/upload/vod/20250126-1/bfdc73e2ac11f27943df9f78566c7b4d.jpg");
            video5.setMovRemark("");
            videos.add(video5);

            CommonVideoVo video6 = new CommonVideoVo();
            video6.setMovTypeId(4);
            video6.setMovName("剑雨");
            video6.setMovId("1211946");
            video6.setMovPoster("http://pic.media.example/upload/vod/20250126-1/f36b440fa6d7174a491be63d140f80e6.jpg");
            video6.setMovRemark("");
            videos.add(video6);

            CommonVideoVo video7 = new CommonVideoVo();
            video7.setMovTypeId(4);
            video7.setMovName("五台山奇情");
            video7.setMovId("1250021");
            video7.setMovPoster("http://pic.media.example/upload/vod/20250127-1/b0cc55eca0bda24f2dcf26a885e11209.jpg");
            video7.setMovRemark("");
            videos.add(video7);

            CommonVideoVo video8 = new CommonVideoVo();
            video8.setMovTypeId(4);
            video8.setMovName("楚留香");
            video8.setMovId("1232378");
            video8.setMovPoster("http://pic.media.example/upload/vod/20250126-1/4878aeef9a303e8c47b6fd15bc30a424.jpg");
            video8.setMovRemark("");
            videos.add(video8);

            CommonVideoVo video9 = new CommonVideoVo();
            video9.setMovTypeId(4);
            video9.setMovName("铸剑");
            video9.setMovId("1250507");
            video9.setMovPoster("http://pic.media.example/upload/vod/20250127-1/c776abcac45cda47ba319baef6bbde29.jpg");
            video9.setMovRemark("");
            videos.add(video9);

            CommonVideoVo video10 = new CommonVideoVo();
            video10.setMovTypeId(4);
            video10.setMovName("蜀山：新蜀山剑侠普通话版");
            video10.setMovId("1307814");
            video10.setMovPoster("http://pic.media.example/upload/vod/20250315-2/60d03e343a06978292b24b02e64c8e47.jpg");
            video10.setMovRemark("");
            videos.add(video10);

            CommonVideoVo video11 = new CommonVideoVo();
            video11.setMovTypeId(4);
            video11.setMovName("侠女闯天关");
            video11.setMovId("1393873");
            video11.setMovPoster("http://pic.media.example/upload/vod/20250815-2/3ea652b736e12d24659679fcf7150fc7.jpg");
            video11.setMovRemark("");
            videos.add(video11);

            CommonVideoVo video12 = new CommonVideoVo();
            video12.setMovTypeId(4);
            video12.setMovName("七剑");
            video12.setMovId("1229943");
            video12.setMovPoster("http://pic.media.example/upload/vod/20250126-1/2d8e8d28d810c0f7bbff79214491e118.jpg");
            video12.setMovRemark("");
            videos.add(video12);
        }

        return videos;
    }

    @Override
    public void loadEmpty() {
        // Only the status layout changes; data, index and the refresh header are left as they are.
        statusLayoutManager.showEmptyLayout();
    }

    @Override
    public void loadError() {
        // A failed further page ends the paging. A failed first page or refresh stops the header,
        // and with nothing shown the empty layout offers a reload.
        if (movRv != null) {
            if (index > 1) {
                movRv.setNoMore(true);
            } else {
                movRv.refreshComplete();
                // After a failed refresh data still holds earlier rows, which stay visible; only
                // an empty grid is replaced by the empty layout, whose tap retries.
                if (data.isEmpty()) {
                    statusLayoutManager.showEmptyLayout();
                }
            }
        }
    }

    /**
     * Does nothing for this view.
     */
    @Override
    public void loadError2() {

    }

    /**
     * Initialised at construction, before onCreateView, so the empty-layout click listener can
     * call it.
     */
    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            // Resets paging so that the next load-more continues from page 2.
            index = 1;
            listPresenter.loadListByType(typeId, index, 18);
        }

        @Override
        public void onLoadMore() {
            // Incremented before the request, so the first load-more asks for page 2 and page 1 is
            // not fetched twice.
            index++;
            listPresenter.loadListMoreByType(typeId, index, 18);
        }
    };

    @Override
    public void loadMore(ArrayList<CommonVideoVo> list) {
        // An empty page ends the paging.
        if (movRv != null && data != null) {
            if (list.size() > 0) {
                if (AppUtils.Auditing == 0) {
                    // Appends the page; for example, 18 shown rows plus an 18-item page give 36.
                    data.addAll(list);
                } else {
                    // Replaces instead of appending, so with Auditing set the row count stays at
                    // the fixed list's size (12 or 0) however many pages arrive.
                    data.clear();
                    data.addAll(sampleVideos());
                }
                movieListAdapter.notifyDataSetChanged();
                // Like the refresh header, the load-more footer is released one second later,
                // guarded against a destroyed view.
                movRv.postDelayed(() -> {
                    if (movRv != null) {
                        movRv.loadMoreComplete();
                    }
                }, 1000);
            } else {
                // Shows the footer's no-more hint and stops further onLoadMore calls.
                movRv.setNoMore(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Only defers to the framework; there is no extra cleanup here.
        super.onDestroy();
    }
}
