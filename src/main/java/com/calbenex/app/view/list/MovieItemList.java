/*
 * Shows a vertical list of videos for one level through a MultiTypeAdapter that renders
 * CommonVideoVo items with FindMovieViewBinder. The level comes from the arguments set by
 * newInstance. initView asks a new HomePresenter for page 1 of 20 for that level, and loadDone
 * puts the returned list into the adapter. Of the IHomeView callbacks, only loadDone with a list
 * acts; the others do nothing.
 */
package com.calbenex.app.view.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbenex.app.R;
import com.calbenex.app.adapter.FindMovieViewBinder;
import com.calbenex.app.model.dto.HomeLevelDto;
import com.calbenex.app.model.vo.CommonVideoVo;
import com.calbenex.app.presenter.HomePresenter;
import com.calbenex.app.presenter.iview.IHomeView;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

public class MovieItemList extends Fragment implements IHomeView {

    private MultiTypeAdapter multiTypeAdapter;
    FindMovieViewBinder findMovieViewBinder;
    private ArrayList<Object> items;
    private RecyclerView recyclerView;
    FrameLayout adContent;
    private int level = 1;
    View view;

    //用bundle传递level参数
    public static MovieItemList newInstance(int level) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("findmovie_level_id", level);
        MovieItemList fragment = new MovieItemList();
        fragment.setArguments(bundle);
        return fragment;
    }

    //填充视图,初始化组件
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.item_list_layout, container, false);
        // getArguments must be non-null here, so the fragment has to come from newInstance; the
        // stored Serializable is unboxed back into an int.
        level = (Integer) getArguments().getSerializable("findmovie_level_id");
        initView(view);
        return view;
    }

    private void initView(View view) {
        findMovieViewBinder = new FindMovieViewBinder();
        recyclerView = view.findViewById(R.id.down_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        multiTypeAdapter = new MultiTypeAdapter();
        multiTypeAdapter.register(CommonVideoVo.class, findMovieViewBinder);
        items = new ArrayList<>();
        multiTypeAdapter.setItems(items);
        recyclerView.setAdapter(multiTypeAdapter);
        new HomePresenter(this).getHomeLevel(level, 1, 20);
        adContent = view.findViewById(R.id.webview);
    }

    public void refreshList() {
        if (multiTypeAdapter != null && items != null) {
            // Clearing items does not empty the screen, because the adapter holds the list from
            // the last loadDone; the rows change only when the new result arrives.
            items.clear();
            new HomePresenter(this).getHomeLevel(level, 1, 20);
        }
    }

    @Override
    public void loadDone(ArrayList<CommonVideoVo> list) {
        if (list != null && list.size() > 0) {
            // items gains the whole received list as one element, while setItems makes the adapter
            // show the received list itself; a null or empty result leaves the display unchanged.
            items.add(list);
            multiTypeAdapter.setItems(list);
            multiTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadError() {
    }

    @Override
    public void loadEmpty() {
    }

    @Override
    public void loadMore(ArrayList<CommonVideoVo> list) {
    }

    @Override
    public void loadDone(HomeLevelDto dto) {
    }

    @Override
    public void loadError2() {
    }

    @Override
    public void loadBanner(ArrayList<CommonVideoVo> list) {
    }
}
