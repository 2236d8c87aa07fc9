/*
 * Shows a bottom-anchored dialog for an anchor's fan group: the anchor's avatar, name and badge,
 * the member count, up to three member avatars, and either a join button with its diamond price or
 * a leave control. Callers construct it with an Activity, call setUid and setRoomViewModel, then
 * call start. setRoomViewModel subscribes two LiveBus observers tied to the Activity's lifecycle,
 * and start shows the dialog and requests the group info, whose reply arrives through the first
 * observer. dismiss removes both observers and clears mActivity and roomViewModel, so a dismissed
 * instance cannot be shown again.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseCommonDialog;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.roomentity.AnchorFansGroupInfoEntity;
import com.lannetro.soundscape.ui.room.roomview.CommonFansIconView;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.utils.RoomEventUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 粉丝团信息弹窗
 */
public class FansPartInfoDialog extends BaseCommonDialog {

    private LinearLayout ll_join_fens;
    /**
     * Used for context checks, image loading and the lifecycle owner; set to null in dismiss,
     * after which isContextValid fails and start and safeShow return early.
     */
    private Activity mActivity;
    private RoomViewModel roomViewModel;
    /**
     * Anchor id: used to request group info, to open the anchor's profile, and as to_uid in join
     * requests.
     */
    private String uid;
    /**
     * Sent with uid in the join and leave requests and passed on to the member list dialog.
     */
    private String rid;//房间号
    private ImageView img_shuoming;
    private ImageView img_cldp;
    private TextView tv_cldp;
    private TextView tv_join_fens;
    private TextView tv_name_fans_anchor,tv_fans_size;
    private CircleImageView img_head_to_user;
    private CommonFansIconView tv_fans_part_brand;
    private CircleImageView img_fans1, img_fans2, img_fans3;
    private ConstraintLayout cl1,cl2;
    private LinearLayout ll2;
    /**
     * Both observers are held so dismiss can remove exactly the instances registered in
     * dataObserver; null means never registered or already removed.
     */
    private Observer<AnchorFansGroupInfoEntity> fansInfoObserver;
    private Observer<Boolean> joinFansObserver;
    public FansPartInfoDialog(@NonNull Activity activity) {
        // 确保使用Activity上下文
        super(checkContextNotNull(activity));
        this.mActivity = activity;
    }

    /**
     * 基础检查
     */
    private static Context checkContextNotNull(Activity context) {
        if (context == null) {
            throw new IllegalArgumentException("FansPartInfoDialog context is null");
        }
        return context;
    }
    public void setUid(String uid,String rid) {
        this.uid = uid;
        this.rid = rid;
    }
    public void setRoomViewModel(RoomViewModel roomViewModel) {
        // Only the first non-null view model is kept; later calls and null are ignored, which
        // keeps dataObserver from registering a second pair of observers.
        if (this.roomViewModel != null || roomViewModel == null) {
            return;
        }
        this.roomViewModel = roomViewModel;
        // Needs a live Activity: dataObserver returns without subscribing if isContextValid fails.
        dataObserver(mActivity);
    }

    @Override
    protected void getWindows(Window window) {
        super.getWindows(window);
        try {
            super.getWindows(window);
            if (window != null) {
                // Anchors the dialog to the bottom edge and stretches it to full width; any
                // failure here is logged, not thrown.
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
            }
        } catch (Exception e) {
            Log.e("FansPartInfoDialog", "Window setup error", e);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        img_shuoming = findViewById(R.id.img_shuoming);
        img_shuoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts true on the SHUOMMING_FANS_JOIN event for whatever subscribes to it.
                LiveBus.getDefault().absPostEvent(CommEventUtil.SHUOMMING_FANS_JOIN,true);
            }
        });
        img_head_to_user = findViewById(R.id.img_head_to_user1);
        img_head_to_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the profile of the anchor identified by uid.
                CcProxy.startOtherUserInfo2(uid, 0,3);
            }
        });
        tv_name_fans_anchor = findViewById(R.id.tv_name_fans_anchor);
        tv_fans_part_brand = findViewById(R.id.tv_fans_part_brand);

        img_fans1 = findViewById(R.id.img_fans1);
        img_fans2 = findViewById(R.id.img_fans2);
        img_fans3 = findViewById(R.id.img_fans3);
        tv_fans_size = findViewById(R.id.tv_fans_size);
        ll2 = findViewById(R.id.ll2);
        cl1 = findViewById(R.id.cl1);
        cl2 = findViewById(R.id.cl2);
        ll_join_fens = findViewById(R.id.ll_join_fens);
        tv_join_fens = findViewById(R.id.tv_join_fens);
        img_cldp = findViewById(R.id.img_cldp);
        tv_cldp = findViewById(R.id.tv_cldp);

        img_cldp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view model call must come before dismiss, because dismiss sets roomViewModel
                // to null.
                roomViewModel.wipeFansGroup(uid, rid);
                dismiss();
            }
        });
        ll_join_fens.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> params = new HashMap<>();
                params.put("to_uid", uid);
                params.put("rid", rid);
                // Builds the join request from to_uid and rid; as with leaving, the call comes
                // before dismiss, which clears roomViewModel.
                roomViewModel.joinAnchorFansGroup(params);
                dismiss();
            }
        });
        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the member list dialog for the same anchor, room and view model; this
                // dialog stays open.
                RoomDialogManager.getInstance().showFansListDialog(uid, rid, roomViewModel);

            }
        });
    }

    /**
     * Shows the dialog, then requests group info for uid; the reply reaches fansInfoObserver. The
     * request is sent even if safeShow declined to show, and in that case the observer drops the
     * reply because isShowing is false.
     */
    public void start() {
        // 1. 安全上下文校验
        if (!isContextValid()) {
            Log.e("FansPartInfoDialog", "Cannot show - invalid context");
            return;
        }
        // 2. 安全显示对话框
        safeShow();
        // 请求粉丝团数据
        if (roomViewModel != null) {
            roomViewModel.getAnchorFansGroupInfo(uid);
        }
    }

    // 上下文校验
    private boolean isContextValid() {
        // 检查 Activity 有效性
        if (mActivity == null) {
            Log.e("UserInfoDialog", "Activity is null");
            return false;
        }

        // 检查 Activity 是否已销毁（API 17+）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && mActivity.isDestroyed()) {
            Log.e("UserInfoDialog", "Activity is destroyed");
            return false;
        }

        // 检查 Activity 是否正在结束
        if (mActivity.isFinishing()) {
            Log.e("UserInfoDialog", "Activity is finishing");
            return false;
        }

        // 检查 Dialog 上下文
        if (getContext() == null) {
            Log.e("UserInfoDialog", "Dialog context is null");
            return false;
        }

        // Reaching here means the Activity exists and is neither destroyed nor finishing, and the
        // dialog has a context; the destroyed check runs only on API 17 and above, where
        // isDestroyed exists.
        return true;
    }
    @Override
    protected int getContentView() {
        return R.layout.dialog_fans_part2;
    }


    /**
     * Closes only a showing dialog, and calls super.dismiss whether or not the window and its
     * context look valid, logging failures instead of throwing. The finally block runs on every
     * call, even when not showing, so each dismiss unregisters both observers and drops mActivity
     * and roomViewModel.
     */
    @Override
    public void dismiss() {
        try {
            if (isShowing()) {
                // 1. 获取当前持有的 Window
                Window window = getWindow();

                // 2. 检查窗口上下文
                if (window != null && window.getContext() != null) {
                    // 3. 正常关闭对话框
                    super.dismiss();
                } else {
                    Log.w("FansPartInfoDialog", "No valid window for dismiss");
                    try {
                        // 4. 仍尝试关闭对话框
                        super.dismiss();
                    } catch (Exception e) {
                        Log.e("FansPartInfoDialog", "Force dismiss failed", e);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("FansPartInfoDialog", "Dismiss error", e);
        } finally {
            // 5. 释放引用
            if (fansInfoObserver != null) {
                // Uses the same event key and type as the registration in dataObserver.
                LiveBus.getDefault().subscribe(RoomEventUtil.EVENT_UI_SHOW_ANCHORFANSGROUPINFO, AnchorFansGroupInfoEntity.class).removeObserver(fansInfoObserver);
                fansInfoObserver = null;
            }
            if (joinFansObserver != null) {
                LiveBus.getDefault().subscribe(RoomEventUtil.EVENT_UI_SHOW_JOIN_FANS_CHOSSE, Boolean.class).removeObserver(joinFansObserver);
                joinFansObserver = null;
            }
            // After this, isContextValid fails, so start and safeShow on this instance log and
            // return.
            mActivity = null;
            roomViewModel = null;
        }
    }
    /**
     * 数据监听添加
     *
     * @param activity 用于获取生命周期的 Activity
     */
    @SuppressLint("SetTextI18n")
    protected void dataObserver(final Activity activity) {
        // Registers nothing when the Activity is missing, destroyed or finishing, or when the
        // dialog has no context.
        if (!isContextValid()){
            return;
        }
        // Without a lifecycle owner from AppUtils, no observer is registered and group info
        // replies never reach this dialog.
        LifecycleOwner lifecycleOwner = AppUtils.getLifecycleOwner(activity);
        if (lifecycleOwner != null) {
            // Observers follow the Activity's lifecycle and are removed in dismiss(). Each
            // handler still first checks isShowing().
            LiveBus.getDefault().subscribe(RoomEventUtil.EVENT_UI_SHOW_ANCHORFANSGROUPINFO, AnchorFansGroupInfoEntity.class).observe(lifecycleOwner, fansInfoObserver = new Observer<AnchorFansGroupInfoEntity>() {
                @Override
                public void onChanged(AnchorFansGroupInfoEntity s) {
                    // Replies that arrive while the dialog is hidden, or after the Activity is
                    // gone, are dropped.
                    if (!isShowing() ||!isContextValid()){
                        return;
                    }
                    // The anchor's avatar, name and badge update only when fansInfo is present;
                    // the count, price and join state below update regardless.
                    if (s.getFansInfo() != null) {
                        String anchorHeadimage = s.getFansInfo().getAnchorHeadimage();
                        ImageLoader.getInstance().loadCircle(activity, anchorHeadimage, img_head_to_user);
                        tv_name_fans_anchor.setText(s.getFansInfo().getAnchorTitle());
                        tv_fans_part_brand.setFansData("守", s.getFansInfo().getTitle());
                    }
                    tv_fans_size.setText(s.getFansNumber() + "");
                    int isFansGroup = s.getIsInFansGroup();
                    int fansGroupPrice = s.getFansGroupPrice();
                    // The price is shown as a whole number; for example, 520 gives 加入粉丝团守护TA
                    // (520钻石).
                    tv_join_fens.setText("加入粉丝团守护TA (" + fansGroupPrice + "钻石)");
                    // A value of 2 shows the leave icon and text and hides the join button; any
                    // other value, including 0 or 1, shows the join button and hides leave.
                    if (isFansGroup == 2) {
                        img_cldp.setVisibility(View.VISIBLE);
                        tv_cldp.setVisibility(View.VISIBLE);
                        ll_join_fens.setVisibility(View.GONE);
                    } else {
                        img_cldp.setVisibility(View.GONE);
                        tv_cldp.setVisibility(View.GONE);
                        ll_join_fens.setVisibility(View.VISIBLE);
                    }

                    // Avatar slots by list size: 1 fills slot 1 only, 2 fills slots 1–2, and 3
                    // or more fills all three.
                    if (s.getAnchorFansGroupList().size() > 0) {
                        ImageLoader.getInstance().loadCircle(activity, s.getAnchorFansGroupList().get(0).getHeadimage(), img_fans1);
                        if (s.getAnchorFansGroupList().size() == 2) {
                            ImageLoader.getInstance().loadCircle(activity, s.getAnchorFansGroupList().get(1).getHeadimage(), img_fans2);
                            ImageLoader.getInstance().loadCircle(activity, "", img_fans3);
                        } else if (s.getAnchorFansGroupList().size() >= 3) {
                            ImageLoader.getInstance().loadCircle(activity, s.getAnchorFansGroupList().get(1).getHeadimage(), img_fans2);
                            ImageLoader.getInstance().loadCircle(activity, s.getAnchorFansGroupList().get(2).getHeadimage(), img_fans3);
                        } else {
                            ImageLoader.getInstance().loadCircle(activity, "", img_fans2);
                            ImageLoader.getInstance().loadCircle(activity, "", img_fans3);
                        }
                    } else {
                        // An empty member list loads an empty string into all three slots.
                        ImageLoader.getInstance().loadCircle(activity, "", img_fans1);
                        ImageLoader.getInstance().loadCircle(activity, "", img_fans2);
                        ImageLoader.getInstance().loadCircle(activity, "", img_fans3);
                    }

                }
            });

            // A true value re-requests group info for uid, whose result comes back through
            // fansInfoObserver and redraws the dialog; false is ignored.
            LiveBus.getDefault().subscribe(RoomEventUtil.EVENT_UI_SHOW_JOIN_FANS_CHOSSE, Boolean.class).observe(lifecycleOwner, joinFansObserver = new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean b) {
                    if (!isShowing()) {
                        return;
                    }
                    if (mActivity != null && !mActivity.isFinishing()) {
                        if (b) {
                            roomViewModel.getAnchorFansGroupInfo(uid);
                        }
                    }
                }
            });
        }
    }
    // 安全显示方法
    public void safeShow() {
        // 再次检查上下文有效性
        if (!isContextValid()) {
            Log.w("FansPartInfoDialog", "safeShow() skipped due to invalid context");
            return;
        }

        // Shows the dialog only when the Activity's decor view is attached to a window; otherwise
        // it logs and returns without showing. BadTokenException, IllegalStateException and any
        // other exception from show are logged and never rethrown.
        try {
            // Skips an already showing dialog, so repeated start calls do not show it twice.
            if (!isShowing()) {
                // 检查窗口是否已附加
                if (mActivity.getWindow() == null ||
                        mActivity.getWindow().getDecorView() == null ||
                        !mActivity.getWindow().getDecorView().isAttachedToWindow()) {
                    Log.w("FansPartInfoDialog", "safeShow() - Window not attached");
                    return;
                }
                show();
            }
        } catch (WindowManager.BadTokenException e) {
            Log.e("FansPartInfoDialog", "safeShow() - BadTokenException", e);
        } catch (IllegalStateException e) {
            Log.e("FansPartInfoDialog", "safeShow() - IllegalStateException", e);
        } catch (Exception e) {
            Log.e("FansPartInfoDialog", "safeShow() - Unknown Exception", e);
        }
    }


}
