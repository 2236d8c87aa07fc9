/*
 * Shows a room's paged list from userGrabRedPackLog on the shared RoomViewModel inside a
 * pull-to-refresh layout. initData only fires the view model call; the rows arrive later through
 * the LiveBus event USER_UI_RED_PACKEG_LOG subscribed in dataObserver. The page field is the
 * shared state: the gesture callbacks change it before each request, and the observer reads it to
 * choose between replacing and appending rows, stepping it back when a later page comes back empty
 * or null.
 */
package com.lannetro.soundscape.ui.room;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.util.TomatoFooter;
import com.lannetro.soundscape.app.util.TomatoHeader;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.AbstractCommonViewFragment;
import com.lannetro.soundscape.ui.room.roomadapter.RedEnvelopeRocordingAdapter;
import com.lannetro.soundscape.utils.RoomEventUtil;

import java.util.HashMap;
import java.util.List;

public class RedEnvelopeRocording2Fragment extends AbstractCommonViewFragment<RoomViewModel>implements View.OnClickListener {
    private RecyclerView recy;
    private SmartRefreshLayout srlRecommended;
private LinearLayout ll_no_data;
    /**
     * Room id read from the arguments; Bundle.getInt yields 0 if no "rid" was stored, and that 0
     * is then sent with every request.
     */
    private int rid  =0;
    /**
     * Zero-based page index sent with each request; the observer treats 0 as the first page, which
     * replaces the rows instead of appending.
     */
    private int page = 0;

    /**
     * The room id travels in the arguments Bundle, so getIntentData can read it back even after
     * the system recreates the fragment.
     */
    public static RedEnvelopeRocording2Fragment newInstance(int rid) {
        Bundle bundle = new Bundle();
        RedEnvelopeRocording2Fragment fragment = new RedEnvelopeRocording2Fragment();
        bundle.putInt("rid", rid);
        fragment.setArguments(bundle);
        return fragment;

    }
    private RedEnvelopeRocordingAdapter redEnvelopeRocordingAdapter;

    @Override
    protected void getIntentData(Bundle bundle) {
        super.getIntentData(bundle);
        this.rid = bundle.getInt("rid");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ll_no_data=getViewById(R.id.ll_no_data);
        srlRecommended = getViewById(R.id.srl);
        recy=getViewById(R.id.recy);
        srlRecommended.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
               // Advanced before the request so the observer compares against the page actually
               // asked for; an empty or null reply steps it back.
               page++;
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at 0 makes the reply replace the rows, and load-more is re-enabled
                // because an empty later page turns it off.
                page=0;
                srlRecommended.setEnableLoadMore(true);
                initData();
            }
        });
        srlRecommended.setRefreshHeader(new TomatoHeader(getActivity()));
        srlRecommended.setRefreshFooter(new TomatoFooter(getActivity()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recy.setLayoutManager(linearLayoutManager);
        // The second argument is handed to the adapter unchanged; it is 2 here, while
        // RedEnvelopeRocordingFragment passes 1.
        redEnvelopeRocordingAdapter=new RedEnvelopeRocordingAdapter(getActivity(),2);
        recy.setAdapter(redEnvelopeRocordingAdapter);
        // Requests the first page as soon as the views exist, with page still 0.
        initData();
    }

    private void initData(){
        HashMap<String, String> params = new HashMap<String,String>();
        // All values go as strings; for room 15 on the third page the map holds rid "15", page "2"
        // and pageage "20".
        params.put("rid",rid+"");
        params.put("page",page+"");
        params.put("pageage","20");
        // Nothing comes back from this call; the rows reach the observer registered in
        // dataObserver.
        mViewModel.userGrabRedPackLog(params);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Observed with this fragment as lifecycle owner, so results are handled only while it is
        // active and the subscription ends with it.
        LiveBus.getDefault().<List>absSubscribe(RoomEventUtil.USER_UI_RED_PACKEG_LOG, List.class).observe(this, new Observer<List>() {
            @Override
            public void onChanged(List list) {
               // A null list shows the empty view, rolls back a load-more's page, ends both
               // gestures and leaves the rows as they were.
               if(list==null){
                   ll_no_data.setVisibility(View.VISIBLE);
                   if(page !=0) {
                       page--;
                   }
                   srlRecommended.finishRefresh();
                   srlRecommended.finishLoadMore();
                   return;
               }
                // A non-empty page hides the empty view; page 0 replaces the rows through
                // setNewData and any later page is appended through addData.
                if(list.size() >0){
                    ll_no_data.setVisibility(View.GONE);
                    if(page==0){
                        redEnvelopeRocordingAdapter.setNewData(list);
                    }else{
                        redEnvelopeRocordingAdapter.addData(list);
                    }
                }else{
                    // An empty later page is treated as the end: page 2 coming back empty sets
                    // page to 1 and disables load-more until a refresh turns it back on, keeping
                    // the rows already shown.
                    if(page !=0) {
                        page--;
                        srlRecommended.setEnableLoadMore(false);
                    }else{
                        // An empty first page clears the rows by passing the empty list and shows
                        // the empty view.
                        redEnvelopeRocordingAdapter.setNewData(list);
                        ll_no_data.setVisibility(View.VISIBLE);
                    }
                }

                // Both are finished whichever gesture started the request, so neither indicator is
                // left running.
                srlRecommended.finishRefresh();
                srlRecommended.finishLoadMore();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fra_red_envelope_recording_send;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void pageReload() {

    }

}
