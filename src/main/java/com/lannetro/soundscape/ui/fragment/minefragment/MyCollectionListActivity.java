/*
 * Lists the rooms the user has collected, lets them enter a room, and lets them cancel a
 * collection. getData requests RoomViewModel.getCollectList with the user's token. The result
 * comes back on the MY_COLLECTION_LIST LiveBus key and replaces the adapter data. A cancel result
 * or a pull-to-refresh fetches the list again. Tapping a row caches rid and room_type, then calls
 * EnterRoomHelper. A later getIsLock event uses those cached fields to start the room, so the tap
 * must come before that event.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.api.roomapi.RoomUrl;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.util.TomatoFooter;
import com.lannetro.soundscape.app.util.TomatoHeader;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.LockStatusEntity;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.databinding.ActivityMyCollectionListBinding;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.minefragment.friensdActivity.adapter.MyCollectionListAdapter;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.fragment.recommend.entity.MyCollectionListEntity;
import com.lannetro.soundscape.utils.EnterRoomHelper;
import com.lannetro.soundscape.utils.GsonHelper;
import com.lannetro.soundscape.utils.RoomEventUtil;

public class MyCollectionListActivity extends AbsLifecycleActivity<RoomViewModel> {

    /**
     * Created in getContentView. All other view access in the class goes through it.
     */
    private ActivityMyCollectionListBinding mBinding;

    private MyCollectionListAdapter mAdapter;

    /**
     * Reset to 0 on refresh and after a cancel result, and increased on load-more.
     */
    private int page = 0;
    @Override
    protected ViewGroup getContentView() {
        mBinding = ActivityMyCollectionListBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // With load-more disabled, the layout offers only the pull-down refresh gesture.
        mBinding.srl.setEnableLoadMore(false);
        mBinding.srl.setRefreshHeader(new TomatoHeader(this));
        mBinding.srl.setRefreshFooter(new TomatoFooter(this));

        mAdapter = new MyCollectionListAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.recy.setLayoutManager(linearLayoutManager);
        // BaseQuickAdapter's setEmptyView(int) inflates the layout into the bound RecyclerView, so
        // the adapter must be bound first.
        mAdapter.bindToRecyclerView(mBinding.recy);
        mAdapter.setEmptyView(R.layout.layout_no_collection);
        mBinding.recy.setAdapter(mAdapter);

        getData();

    }

    private void getData(){
        // Without a logged-in user, no request is made.
        if (AppMemContext.getUserEntiry()!= null){
            String token =  AppMemContext.getUserEntiry().getToken();
            mViewModel.getCollectList(RoomEventUtil.MY_COLLECTION_LIST,token,2);
        }
    }

    @Override
    protected void initListener() {
        mBinding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // getEmptyView returns the view inflated in initViews. This line relies on that having
        // happened first.
        mAdapter.getEmptyView().findViewById(R.id.tv_to_room_list_fra).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts 0 on the EVENT_KEY_DAILYTASK_MAIN key, then closes this screen.
                LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_DAILYTASK_MAIN, 0);
                MyCollectionListActivity.this.finish();
            }
        });

        mBinding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                getData();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item is ignored. rid and room_type are stored before enterRoom so the
                // lock-status observer can build the room info from them.
                MyCollectionListEntity.CollectBean item = (MyCollectionListEntity.CollectBean) adapter.getItem(position);
                if (item==null){
                    return;
                }
                rid = item.getRid();
                room_type = item.getRoom_type();
                EnterRoomHelper.enterRoom(MyCollectionListActivity.this, rid + "", room_type);
            }
        });

        mAdapter.setCallback(new MyCollectionListAdapter.SelectCallback() {
            @Override
            public void call(MyCollectionListEntity.CollectBean bean) {
                // The rid is sent as a string. The outcome arrives on
                // EVENT_UI_CANCEL_COLLECTION_RESULT.
                mViewModel.cancelCollect(bean.getRid()+"");

            }
        });
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Any cancel response, whatever its code, resets page to 0 and fetches the list again.
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_UI_CANCEL_COLLECTION_RESULT, BaseResponse.class).observe(this, (response) -> {
            this.page = 0;
            getData();
        });
        LiveBus.getDefault().absSubscribe(RoomEventUtil.MY_COLLECTION_LIST, MyCollectionListEntity.class).observe(this, new Observer<MyCollectionListEntity>() {
            @Override
            public void onChanged(MyCollectionListEntity myCollectionListEntity) {
                // The refresh is finished before the data checks, so the spinner stops on both
                // empty and non-empty results. A null entity or an empty collect list sets null
                // data, which shows the no-collection view.
                mBinding.srl.finishRefresh();
                if (myCollectionListEntity==null||myCollectionListEntity.getCollect().isEmpty()){
                    mAdapter.setNewData(null);
                    return;
                }
                mAdapter.setNewData(myCollectionListEntity.getCollect());
            }
        });

        // The room starts when is_lock is "0", or failing that when is_pwd is "0". For example,
        // is_lock "1" with is_pwd "0" enters the room, while both "1" does nothing. The cached rid
        // and room_type are used in both cases.
        LiveBus.getDefault().absSubscribe(RoomUrl.getIsLock, LockStatusEntity.class).observe(this, new Observer<LockStatusEntity>() {
            @Override
            public void onChanged(LockStatusEntity lockStatusEntity) {
                if (lockStatusEntity == null) {
                    return;
                }
                String is_lock = lockStatusEntity.getIs_lock(); //0可以进入房间
                String is_pwd = lockStatusEntity.getIs_pwd(); //0可以进入房间
                if (TextUtils.equals("0", is_lock)) {
                    RoomInfoEntity infoEntity = new RoomInfoEntity();
                    infoEntity.setRid(rid);
                    infoEntity.setRoomType(room_type);
                    CcProxy.startRoomActivity(GsonHelper.bean2Json(infoEntity));
                } else if (TextUtils.equals("0", is_pwd)) {
                    //0不是密码房,进行前往房间
                    RoomInfoEntity infoEntity = new RoomInfoEntity();
                    infoEntity.setRid(rid);
                    infoEntity.setRoomType(room_type);
                    CcProxy.startRoomActivity(GsonHelper.bean2Json(infoEntity));
                }
            }
        });


    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Set by the item click and read by the lock-status observer. rid is 0 until a row has been
     * tapped.
     */
    private int rid = 0;
    private int room_type;
}
