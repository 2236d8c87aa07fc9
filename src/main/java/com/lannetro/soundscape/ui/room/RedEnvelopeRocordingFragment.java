/*
 * Shows a room's paged list from sendRedPackLog on the shared RoomViewModel, with pull-to-refresh
 * and load-more. Each request is only fired by initData; the matching rows come back later through
 * the LiveBus event SEND_UI_RED_PACKEG_LOG that dataObserver subscribes to. Gesture callbacks move
 * the page counter before requesting, and the observer uses it to decide whether rows replace or
 * extend the list, stepping it back when a later page returns empty or null.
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

public class RedEnvelopeRocordingFragment extends AbstractCommonViewFragment<RoomViewModel> implements View.OnClickListener  {
private RecyclerView recy;
    private SmartRefreshLayout srlRecommended;
    private LinearLayout ll_no_data;
    /**
     * Filled from the "rid" argument in getIntentData; stays 0 and is sent as "0" when the
     * argument is absent.
     */
    private int rid  =0;
    /**
     * Page index starting at 0; the observer replaces rows for page 0 and appends for any higher
     * page.
     */
    private int page = 0;

    /**
     * Stores the room id in the arguments Bundle, which outlives fragment recreation, instead of a
     * field set from outside.
     */
    public static RedEnvelopeRocordingFragment newInstance(int rid) {
        Bundle bundle = new Bundle();
        RedEnvelopeRocordingFragment fragment = new RedEnvelopeRocordingFragment();
        bundle.putInt("rid", rid);
        fragment.setArguments(bundle);
        return fragment;

    }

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
               // Incremented before requesting so the observer sees the page being loaded; an
               // empty or null result rolls it back.
               page++;
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 0 makes the reply replace the list, and load-more must be
                // re-enabled since an empty later page disables it.
                page=0;
                srlRecommended.setEnableLoadMore(true);
                initData();
            }
        });
        srlRecommended.setRefreshHeader(new TomatoHeader(getActivity()));
        srlRecommended.setRefreshFooter(new TomatoFooter(getActivity()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recy.setLayoutManager(linearLayoutManager);
        // Passes 1 as the adapter's second argument, where RedEnvelopeRocording2Fragment passes 2.
        redEnvelopeRocordingAdapter=new RedEnvelopeRocordingAdapter(getActivity(),1);
        recy.setAdapter(redEnvelopeRocordingAdapter);
        // The first page is loaded immediately, with page still at 0.
        initData();
    }

    private void initData(){
        HashMap<String, String> params = new HashMap<String,String>();
        // Values are sent as strings; room 7 on its second page gives rid "7", page "1" and
        // pageage "20".
        params.put("rid",rid+"");
        params.put("page",page+"");
        params.put("pageage","20");
        // The result is not returned here but delivered to the observer set up in dataObserver.
        mViewModel.sendRedPackLog(params);
    }

    /**
     * Assigned in initView and used by the observer, which therefore relies on initView having run
     * before a result arrives.
     */
    private RedEnvelopeRocordingAdapter redEnvelopeRocordingAdapter;
    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Bound to this fragment's lifecycle, so results are only delivered while it is active and
        // the observer is removed when it is destroyed.
        LiveBus.getDefault().<List>absSubscribe(RoomEventUtil.SEND_UI_RED_PACKEG_LOG, List.class).observe(this, new Observer<List>() {
            @Override
            public void onChanged(List list) {
               // A null list shows the empty view, rolls back a load-more's page, ends both
               // gestures and leaves the current rows.
               if(list==null){
                   ll_no_data.setVisibility(View.VISIBLE);
                   if(page !=0) {
                       page--;
                   }
                   srlRecommended.finishRefresh();
                   srlRecommended.finishLoadMore();
                   return;
               }
                // Rows on page 0 replace the list through setNewData; rows on later pages are
                // appended through addData, and the empty view is hidden either way.
                if(list.size() >0){
                    ll_no_data.setVisibility(View.GONE);
                    if(page==0){
                        redEnvelopeRocordingAdapter.setNewData(list);
                    }else{
                        redEnvelopeRocordingAdapter.addData(list);
                    }
                }else{
                    // An empty later page ends paging: from page 3 it falls back to 2 and
                    // load-more stays off until the next refresh, while existing rows remain.
                    if(page !=0) {
                        page--;
                        srlRecommended.setEnableLoadMore(false);
                    }else{
                        // An empty first page empties the adapter with the empty list and shows
                        // the no-data view.
                        redEnvelopeRocordingAdapter.setNewData(list);
                        ll_no_data.setVisibility(View.VISIBLE);
                    }
                }

                // Finishing both indicators covers either gesture, whichever one triggered this
                // result.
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
