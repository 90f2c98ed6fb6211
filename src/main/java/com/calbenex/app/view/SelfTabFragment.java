/*
 * Shows the personal-centre tab as a RecyclerView driven by a MultiTypeAdapter, with an ad section
 * at position 0 and a body section at position 1. The local broadcast "REFRESH_SELFBODYVIEW" makes
 * the body binder reload its history. That receiver is registered in onCreateView and unregistered
 * in onDestroyView. onResume rebinds position 1 at most once a second, and refreshData rebinds
 * every item. Login state reaches the head binder's OnLoginStatusChanged, which onloginListener
 * stores and getUserInfo feeds from the stored user JSON.
 */
package com.calbenex.app.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lib.common.util.AppUtils;
import com.calbenex.app.R;
import com.calbenex.app.adapter.user.SelfAdSection;
import com.calbenex.app.adapter.user.SelfAdSectionViewBinder;
import com.calbenex.app.adapter.user.SelfBodyView;
import com.calbenex.app.adapter.user.SelfBodyViewViewBinder;
import com.calbenex.app.adapter.user.SelfHeadView;
import com.calbenex.app.adapter.user.SelfHeadViewViewBinder;
import com.calbenex.app.model.dto.LoginDto;
import com.calbenex.app.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class SelfTabFragment extends Fragment {


    /**
     * ButterKnife fills these fields in onCreateView and clears them in onDestroyView.
     */
    @BindView(R.id.self_rv)
    RecyclerView selfRv;
    @BindView(R.id.backup)
    ImageView backup;
    @BindView(R.id.center_tv)
    TextView centerTv;
    @BindView(R.id.right_view)
    FrameLayout rightView;
    @BindView(R.id.search_icon)
    ImageView searchIcon;
    @BindView(R.id.right_edit)
    TextView rightEdit;


    /**
     * Null until the first onCreateView, which is why onResume and refreshData check it.
     */
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * The order matters: index 1 holds the SelfBodyView that onResume rebinds.
     */
    List<Object> items;
    private String coin;

    Unbinder unbinder;

    private SelfHeadView headView;

    /**
     * Kept so the receiver calls refreshHistoryData on the same binder instance that the adapter
     * uses.
     */
    private SelfBodyViewViewBinder selfBodyViewViewBinder;
    /**
     * Set by statuLogin; while it is null, getUserInfo reports nothing.
     */
    private SelfHeadViewViewBinder.OnLoginStatusChanged changedListener;

    /**
     * Supplied through setOnSwitchListener; if null, goToSharePage does nothing.
     */
    private OnSwitchListener switchListener;

    /**
     * Receives only between the registration in onCreateView and the unregistration in
     * onDestroyView.
     */
    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //刷新历史记录
            selfBodyViewViewBinder.refreshHistoryData();
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout params, and the fragment adds
        // the view itself.
        View view = inflater.inflate(R.layout.tab_self_fragment_layout, container,false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        // A new registration is made with each view creation and matched by the unregistration in
        // onDestroyView.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, new IntentFilter("REFRESH_SELFBODYVIEW"));
        return view;


    }


    private void initView() {
        // Title bar setup: back button hidden, search icon shown, edit text hidden.
        backup.setVisibility(View.GONE);
        searchIcon.setVisibility(View.VISIBLE);
        rightEdit.setVisibility(View.GONE);

        if(AppUtils.Auditing==0){
            searchIcon.setVisibility(View.VISIBLE);
        }
        centerTv.setText("个人中心");
        multiTypeAdapter = new MultiTypeAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        selfRv.setLayoutManager(layoutManager);
        selfRv.setAdapter(multiTypeAdapter);
        // One instance is stored in a field and also registered, so broadcasts reach the binder
        // the adapter draws with.
        selfBodyViewViewBinder = new SelfBodyViewViewBinder();

        multiTypeAdapter.register(SelfAdSection.class, new SelfAdSectionViewBinder());
        multiTypeAdapter.register(SelfBodyView.class, selfBodyViewViewBinder);

        items = new ArrayList<>();
        coin = "20";

        headView = new SelfHeadView("", "test", "20", onloginListener);

        // Insertion order fixes the positions: SelfAdSection at 0, SelfBodyView at 1.
        items.add(new SelfAdSection());
        items.add(new SelfBodyView());
        multiTypeAdapter.setItems(items);
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(),SearchActivity.class);
                startActivity(intent);

            }
        });



    }


    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * If stored user JSON exists, it is parsed into LoginDto.DataBean and passed to onLine. A null
     * or empty string calls offLine instead. Both paths need changedListener, and malformed JSON
     * makes Gson throw.
     */
    private void getUserInfo() {
        String json = UserUtil.getUserInfo(getContext());
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(json)) {
            LoginDto.DataBean dataBean = gson.fromJson(json, LoginDto.DataBean.class);
            //更新数据,
            if (dataBean != null && changedListener != null) {
                changedListener.onLine(dataBean);
            }
        } else {
            if (changedListener != null) {
                changedListener.offLine();
            }
        }

    }


    SelfHeadViewViewBinder.OnloginListener onloginListener = new SelfHeadViewViewBinder.OnloginListener() {
        @Override
        public void statuLogin(SelfHeadViewViewBinder.OnLoginStatusChanged changedListener) {
            // Keeps the head binder's callback so later login updates can be sent to it.
            SelfTabFragment.this.changedListener = changedListener;
        }

        @Override
        public void onLogin() {
        }

        @Override
        public void goToSharePage() {
            // Forwards the share request to the host that set the switch listener.
            if (switchListener != null) {
                switchListener.switchShare();
            }

        }

        @Override
        public void onExit() {

        }
    };

    /**
     * Time in milliseconds of the last onResume refresh; it starts at 0, so the first resume
     * always refreshes.
     */
    private long lastRefreshTime = 0;

    @Override
    public void onResume() {
        super.onResume();

        //1秒内不重复刷新
        if ((System.currentTimeMillis() - lastRefreshTime)>1000) {


            // Reached only when more than 1000 ms have passed: a resume at 5000 refreshes and
            // stores 5000, one at 5600 (600 ms later) is skipped, and one at 6200 (1200 ms later)
            // refreshes again.
            lastRefreshTime = System.currentTimeMillis();

            if(multiTypeAdapter!=null){
                // Rebinds only position 1, the body section.
                multiTypeAdapter.notifyItemChanged(1);
            }
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. They stay null until the next onCreateView, which registers the
        // receiver again.
        unbinder.unbind();
        // Unregistering here keeps the receiver from calling the binder after the view is gone.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        switchListener = listener;
    }

    /**
     * Rebinds every item, unlike onResume, which touches only position 1.
     */
    public void refreshData(){
        if(multiTypeAdapter!=null){
            multiTypeAdapter.notifyDataSetChanged();
        }

    }
}
