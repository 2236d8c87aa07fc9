/*
 * Shows a bottom-anchored, paged list of an anchor's fan group members, plus a panel for the
 * current user that holds either their own rank, level badge and intimacy or a join row. Callers
 * set uid and rid, then call setRoomViewModel, which registers a lifecycle-bound LiveBus observer
 * and, when a lifecycle owner is found, shows the dialog. Then start installs the adapter and
 * requests page 0. Each response arrives through the observer, which appends members, adjusts
 * load-more and fills in the current user's rank; scrolling to the end raises page and requests
 * the next one.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.api.roomapi.RoomUrl;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseCommonDialog;
import com.lannetro.soundscape.app.util.TomatoFooter;
import com.lannetro.soundscape.app.util.TomatoHeader;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.roomadapter.HostFansListAdapter;
import com.lannetro.soundscape.ui.room.roomentity.HostFansEntity;
import com.lannetro.soundscape.ui.room.roomview.CommonFansIconView;
import com.lannetro.soundscape.utils.AppUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 粉丝团成员列表弹窗
 */
public class FansPartListDialog extends BaseCommonDialog implements View.OnClickListener {

    private SmartRefreshLayout srlRecommended;
    private HostFansListAdapter hostFansListAdapter;
    private RecyclerView recy;
    private CircleImageView img_head_mine;
    private TextView tv_name_mine;
    private LinearLayout ll_join_mine;
    private Activity mActivity;
    private RoomViewModel roomViewModel;
    private String uid;
    private String rid;//房间号
    private CommonFansIconView cfiv;
    private ImageView iv_headimg;
    private ImageView iv_rank;
    private TextView tv_nick_name;
    private TextView tv_rank;
    private TextView tv_intimacy_value;
    private ConstraintLayout cl_mine;
    private ConstraintLayout cl_join;
    /**
     * Zero-based page index: start requests page 0, each load-more adds one, and a null response
     * subtracts one, so the next load-more asks for that same page again.
     */
    private int page = 0;

    public FansPartListDialog(Activity activity) {
        super(activity);
        this.mActivity = activity;
    }

    public void setUid(String uid, String rid) {
        this.uid = uid;
        this.rid = rid;
    }

    public void setRoomViewModel(RoomViewModel roomViewModel) {
        // Later calls are ignored, so the observer is registered and show is called once per
        // instance; a null argument is stored and still passed to dataObserver.
        if (this.roomViewModel != null) {
            return;
        }
        this.roomViewModel = roomViewModel;
        dataObserver(mActivity);
    }

    @Override
    protected void initView() {
        super.initView();
        ImageView img_back = findViewById(R.id.img_back);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        recy = findViewById(R.id.recy);
        img_head_mine = findViewById(R.id.img_head_mine);
        tv_name_mine = findViewById(R.id.tv_name_mine);
        ll_join_mine = findViewById(R.id.ll_join_mine);
        cfiv = findViewById(R.id.cfiv);
        iv_rank = findViewById(R.id.iv_rank);
        tv_rank = findViewById(R.id.tv_rank);
        iv_headimg = findViewById(R.id.iv_headimg);
        tv_nick_name = findViewById(R.id.tv_nick_name);
        tv_intimacy_value = findViewById(R.id.tv_intimacy_value);
        cl_mine = findViewById(R.id.cl_mine);
        cl_join = findViewById(R.id.cl_join);
        // Opens the logged-in user's own profile when a user entity is present.
        cl_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppMemContext.getUserEntiry() != null) {
                    CcProxy.startOtherUserInfo2(AppMemContext.getUserEntiry().getUid(), 0, 3);
                }
            }
        });
        srlRecommended = findViewById(R.id.srl);
        // Pull-to-refresh is off and only load-more paging is used, which is why onRefresh is
        // empty.
        srlRecommended.setEnableRefresh(false);
        srlRecommended.setEnableLoadMore(true);
        srlRecommended.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // uid must be set before scrolling, because isEmpty is called on it; the request
                // itself passes only the list key and page.
                if (!uid.isEmpty()) {
                    page++;
                    roomViewModel.getHostFansList(RoomUrl.getHostFansListKey, page);
                }

            }
        });
        srlRecommended.setRefreshHeader(new TomatoHeader(mActivity));
        srlRecommended.setRefreshFooter(new TomatoFooter(mActivity));

    }

    /**
     * Needs initView to have run, since it uses recy, and needs uid to be non-null. It creates the
     * adapter before the first request so the observer has a list to append to, and fills the
     * current user's avatar and name in the join row.
     */
    public void start() {

        hostFansListAdapter = new HostFansListAdapter(mActivity);
        recy.setAdapter(hostFansListAdapter);
        recy.setLayoutManager(new LinearLayoutManager(mActivity));

        ll_join_mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> params = new HashMap<>();
                params.put("to_uid", uid);
                params.put("rid", rid);
                // Joining sends to_uid and rid through the view model and then closes the list.
                roomViewModel.joinAnchorFansGroup(params);
                dismiss();
            }
        });
        if (!uid.isEmpty()) {
            if (AppMemContext.getUserEntiry() != null) {
                ImageLoader.getInstance().loadCircle(mActivity, AppMemContext.getUserEntiry().getHeadimage(), img_head_mine);
                tv_name_mine.setText(AppMemContext.getUserEntiry().getNickname());
            }
            roomViewModel.getHostFansList(RoomUrl.getHostFansListKey, page);
        }

    }


    @Override
    protected void getWindows(Window window) {
        super.getWindows(window);
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_fans_part_list;
    }

    /**
     * 数据监听添加
     *
     * @param activity 用于获取生命周期的 Activity
     */
    @SuppressLint("SetTextI18n")
    protected void dataObserver(final Activity activity) {
        LifecycleOwner lifecycleOwner = AppUtils.getLifecycleOwner(activity);
        if (lifecycleOwner != null) {
            // For a non-null response with a list, a pending load-more is finished when page is
            // above 0. A non-empty list is appended and keeps load-more on; an empty one turns it
            // off, so page 3 returning no members stops further paging.
            LiveBus.getDefault().absSubscribe(RoomUrl.getHostFansListKey, HostFansEntity.class).observe(lifecycleOwner, s -> {
                if (s != null) {
                    if (s.getList()!=null){
                        if (page>0){
                            srlRecommended.finishLoadMore();
                        }
                        if (s.getList() != null && !s.getList().isEmpty()) {
                            srlRecommended.setEnableLoadMore(true);
                            hostFansListAdapter.addHostFansList(s.getList());
                        } else {
                            srlRecommended.setEnableLoadMore(false);
                        }
                    }
                    // A nonzero ranking switches to the own-rank panel with level badge, avatar,
                    // nickname and intimacy, and hides cl_join; a ranking of 0 leaves both panels
                    // as they are.
                    if (s.getRanking() != 0) {
                        cfiv.setTextSize(9);
                        cl_mine.setVisibility(View.VISIBLE);
                        cl_join.setVisibility(View.GONE);
                        cfiv.setFansData(s.getLevel() + "", s.getFans_name());
                        if (AppMemContext.getUserEntiry() != null) {
                            ImageLoader.getInstance().loadCircle(mActivity, AppMemContext.getUserEntiry().getHeadimage(), iv_headimg);
                            tv_nick_name.setText(AppMemContext.getUserEntiry().getNickname());
                        }
                        tv_intimacy_value.setText(s.getIntimate());
                        // Ranks 1 to 3 show a medal image and hide the number; any other rank
                        // shows the number as text, so 7 displays 7.
                        if (s.getRanking() == 1) {
                            tv_rank.setVisibility(View.INVISIBLE);
                            iv_rank.setVisibility(View.VISIBLE);
                            iv_rank.setImageResource(R.mipmap.host_fans_1);
                        } else if (s.getRanking() == 2) {
                            tv_rank.setVisibility(View.INVISIBLE);
                            iv_rank.setVisibility(View.VISIBLE);
                            iv_rank.setImageResource(R.mipmap.host_fans_2);
                        } else if (s.getRanking() == 3) {
                            tv_rank.setVisibility(View.INVISIBLE);
                            iv_rank.setVisibility(View.VISIBLE);
                            iv_rank.setImageResource(R.mipmap.host_fans_3);
                        } else {
                            tv_rank.setVisibility(View.VISIBLE);
                            iv_rank.setVisibility(View.INVISIBLE);
                            tv_rank.setText(Integer.toString(s.getRanking()));
                        }
                    }

                } else {
                    // A null response undoes the page increment, ends the load-more animation and
                    // stops further paging.
                    page--;
                    srlRecommended.finishLoadMore();
                    // 当无数据返回时，设置 enableLoadMore 为 false
                    srlRecommended.setEnableLoadMore(false);
                }

            });
            // Shows the dialog as soon as the observer is registered, so setRoomViewModel is what
            // displays it; if no lifecycle owner is found, the dialog is not shown here.
            show();
        }
    }

    /**
     * Empty; the clicks above are handled by their own anonymous listeners.
     */
    @Override
    public void onClick(View v) {

    }
}
