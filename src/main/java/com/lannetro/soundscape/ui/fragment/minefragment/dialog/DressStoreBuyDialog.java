/*
 * A purchase dialog for dress-up items that sits at the bottom of the screen. One of three loaders
 * fetches an item by id, fills the preview area, the balance row and the duration tiles, then
 * installs click handlers on the buy and send buttons for that item. start and startFancy call
 * getPropInfoNew with a type and pick a preview section from dress_up_type; startnew calls
 * getPropInfo and shows the item image directly. The buy handlers call a buy endpoint, copy the
 * returned coin and money balances into the shared user entity, and route result codes 403, 4702
 * and RESP_OK_CODE to a recharge prompt, a task-center prompt or a success notice. Fields such as
 * mId, mType, price, money and name are written by the loader callbacks and read later by the
 * click handlers, so buy and send act on an item only after a loader has succeeded.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.api.usrapi.UserServiceApi;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseCommonDialog;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.base.LoadingDialog;
import com.lannetro.soundscape.app.base.NoLeakDialogFragment;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.app.web.ShowWebActivity;
import com.lannetro.soundscape.app.web.WebUrls;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.MineDressBean;
import com.lannetro.soundscape.dialog.CarPreviewDialog;
import com.lannetro.soundscape.dialog.GeneralDialog;
import com.lannetro.soundscape.dialog.Message2Dialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.BuyPropEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.BuyPropMallEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.GetPropInfosEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.GetuyPropInfoNew;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.utils.BitmapUtils;
import com.lannetro.soundscape.utils.ClickUtil;
import com.lannetro.soundscape.utils.rx.RetrofitHelper;
import com.lannetro.soundscape.utils.rx.RxSchedulers;
import com.lannetro.soundscape.utils.rx.RxSubscriber;

import java.io.File;
import java.util.Objects;

/**
 * Implements View.OnClickListener so the listeners set in initView all arrive in onClick. ll_buy
 * and ll_send also point here at first, but onClick has no branch for their ids, so tapping them
 * does nothing until a loader replaces their listeners.
 */
public class DressStoreBuyDialog extends BaseCommonDialog implements View.OnClickListener {
    /**
     * The activity given to the constructor. It is the context for image loading, the lifecycle
     * owner for the dataObserver subscription, and the fragment manager host for the recharge
     * button.
     */
    private FragmentActivity mContext;
    /**
     * recase_name is made visible and filled with the item image only by startnew. The type-based
     * loaders hide it.
     */
    private ImageView img_icon_price1, img_icon_price2, img_icon_price3, recase_name;
    private ImageView img_user, img_car, icon_fancy, img_bubbles;
    /**
     * iv_balance switches between the ic_lzb and ic_zhuan icons depending on is_gold_coin. im_zlk
     * is shown only for the user_border type in start.
     */
    private ImageView iv_balance, im_zlk;
    private LinearLayout ll_yulan, cl_car;
    /**
     * tv_day7 and tv_price_day7 receive the duration and price text written by the price loops.
     * tv_day15, tv_day30 and their price views are not written by the shown code.
     */
    private TextView tv_title, tv_recharge, tv_price_day7, tv_price_day15,
            tv_price_day30, tv_day7, tv_day15, tv_day30, vv_userTextview17;
    private TextView tv_balance;
    private View view1, view2;
    /**
     * The loaders only ever set cl_day15 and cl_day30 to VISIBLE, when the price list has a second
     * or third entry. Nothing in this class hides them again, so on a reused dialog they stay
     * visible from an earlier item.
     */
    private LinearLayout cl_day7, cl_day15, cl_day30, ll_buy, ll_activity_badge_fancy;
    /**
     * Records which duration tile is highlighted: 1 for cl_day7, 2 for cl_day15, 3 for cl_day30.
     * It is set only in onClick and starts at 1, matching the first tile.
     */
    private int choose_price_cl = 1;
    private SVGAImageView frameImg;
    private ConstraintLayout cl_fream;
    /**
     * startnew sets this from isallowgift, startFancy hides it, and start leaves whatever
     * visibility the layout or an earlier load gave it.
     */
    private LinearLayout ll_send;//发送
    private RelativeLayout rl_bubbles;
    private TextView badgeEffect;
    private LinearLayout badgeContainer;
    private ImageView image_store_badge;
    private ImageView imageClose;
    /**
     * Created once in initView and reused for every preview. onPreviewOfRide prefers its existing
     * dialog over building a new one.
     */
    private CarPreviewDialog.Builder carPreviewDialog;
    /**
     * Holds the balance shown in tv_balance: the gold-coin figure when is_gold_coin is 1,
     * otherwise the money figure. It is passed to the send dialogs.
     */
    private String money;
    /**
     * The item type sent with getPropInfoNew and buyProp. startnew does not change it, so its send
     * dialog receives 0 or whatever an earlier start/startFancy call stored.
     */
    private int mType = 0;
    /**
     * Item id as text. Every request and the car preview call Integer.parseInt on it, so it must
     * hold a decimal integer or those calls throw NumberFormatException.
     */
    private String mId = "0";
    /**
     * Price text of the last entry in the item's price list, written by the price loops and handed
     * to the send dialogs. It stays null if no list has been read yet.
     */
    private String price;
    private String badgeEnterContent = "[badge] %s 进入了直播间";
    /**
     * Used by the badge branches with String.format; a nickname "Amy" gives "Amy 进入了直播间".
     * badgeEnterContent and badgeTag are not read by the shown code.
     */
    private String badgeEnterContent1 = "%s 进入了直播间";
    private String badgeTag = "[badge]";

    /**
     * Keeps the activity separately from the base class so activity-only calls such as
     * getSupportFragmentManager can be used without a cast.
     */
    public DressStoreBuyDialog(FragmentActivity context) {
        super(context);
        mContext = context;
    }

    /**
     * Runs the base window setup first, then anchors the dialog to the bottom edge. The null check
     * covers a dialog whose window is not available.
     */
    @Override
    protected void getWindows(Window window) {
        super.getWindows(window);
        if (window != null) window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Looks up every view once and wires the static click listeners. The loaders and onClick use
     * these fields without null checks, so this must run before start, startnew or startFancy
     * deliver a result.
     */
    @Override
    protected void initView() {
        super.initView();
        // Car preview files are looked up under this folder inside the app's external Movies
        // directory, as <id>.<type> (see onPreviewOfRide).
        carResourcePath = mContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES).toString() + "/u_cache/mp4/car/";
        // The builder is bound to the activity so the preview can be shown over it from
        // onPreviewOfRide.
        carPreviewDialog = new CarPreviewDialog.Builder(mContext);
        iv_balance = findViewById(R.id.iv_balance);
        cl_fream = findViewById(R.id.cl_fream);
        img_user = findViewById(R.id.img_user);
        cl_car = findViewById(R.id.ll_activity_dress_store_car);
        ll_yulan = findViewById(R.id.ll_yulan);
        ll_yulan.setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        im_zlk = findViewById(R.id.im_zlk);
        vv_userTextview17 = findViewById(R.id.vv_userTextview17);
        frameImg = findViewById(R.id.frameImg);
        img_car = findViewById(R.id.img_car);
        icon_fancy = findViewById(R.id.icon_fancy);
        ll_activity_badge_fancy = findViewById(R.id.ll_activity_badge_fancy);
        rl_bubbles = findViewById(R.id.rl_bubbles);
        img_bubbles = findViewById(R.id.img_bubbles);
        badgeContainer = findViewById(R.id.ll_activity_badge_container);
        badgeEffect = findViewById(R.id.tv_activity_dreess_store_badge);
        tv_day7 = findViewById(R.id.tv_day7);
        tv_day15 = findViewById(R.id.tv_day15);
        tv_day30 = findViewById(R.id.tv_day30);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        // The three duration tiles share onClick, which swaps their backgrounds so only the tapped
        // one shows the "true" drawable.
        cl_day7 = findViewById(R.id.cl_day7);
        cl_day7.setOnClickListener(this);
        cl_day15 = findViewById(R.id.cl_day15);
        cl_day15.setOnClickListener(this);
        cl_day30 = findViewById(R.id.cl_day30);
        cl_day30.setOnClickListener(this);
        tv_price_day7 = findViewById(R.id.tv_price_day7);
        tv_price_day15 = findViewById(R.id.tv_price_day15);
        tv_price_day30 = findViewById(R.id.tv_price_day30);
        img_icon_price1 = findViewById(R.id.img_icon_price1);
        img_icon_price2 = findViewById(R.id.img_icon_price2);
        img_icon_price3 = findViewById(R.id.img_icon_price3);
        recase_name = findViewById(R.id.recase_name);
        tv_balance = findViewById(R.id.tv_balance);
        tv_recharge = findViewById(R.id.tv_recharge);
        tv_recharge.setOnClickListener(this);

        ll_buy = findViewById(R.id.ll_buy);
        // These listeners route to onClick, which ignores ll_buy and ll_send; each loader replaces
        // them with item-specific anonymous listeners once its request succeeds.
        ll_buy.setOnClickListener(this);
        ll_send = findViewById(R.id.ll_send);
        ll_send.setOnClickListener(this);
        imageClose = findViewById(R.id.image_close);
        imageClose.setOnClickListener(this);
        image_store_badge = findViewById(R.id.image_store_badge);
    }

    /**
     * Before the dialog goes away, this notifies listeners on
     * EVENT_DRESS_STOCK_CLOSE_ACTIVITY_PROP with true and clears the EVENT_KEY_CAR_LOOK key that
     * dataObserver subscribes to. The buy handlers call this same override, so a purchase also
     * triggers these events.
     */
    @Override
    public void dismiss() {
        LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_DRESS_STOCK_CLOSE_ACTIVITY_PROP, true);
        LiveBus.getDefault().clear(CommEventUtil.EVENT_KEY_CAR_LOOK);
        super.dismiss();
    }

    @Override
    protected int getContentView() {
        // Sets up the status bar as a side effect before handing the layout id to the base class.
        initStatusBar();
        return R.layout.dialog_buy_dress_store;
    }

    /**
     * Loads an item through getPropInfoNew(id, type) and shows it in one of six preview sections
     * chosen by dress_up_type. The context parameter is used only by the Glide calls in the badge
     * and fancy branches; other image loads use mContext.
     */
    public void start(FragmentActivity context, int type, String id) {
        mType = type;
        mId = id;
        // The request runs through RxSchedulers.io_main, so the subscriber callbacks below can
        // touch views directly.
        apiService.getPropInfoNew(Integer.parseInt(mId), mType)
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<BaseResponse<GetuyPropInfoNew>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<GetuyPropInfoNew> result) {
                        // A response without data leaves every view as it was, and no buy or send
                        // listener is installed for this item.
                        GetuyPropInfoNew entity = result.getData();
                        if (entity == null)
                            return;
                        name = entity.getName();
                        // An is_gold_coin value of 1 selects the gold-coin icon and balance. Any
                        // other value, including 0, selects the money icon and balance.
                        if (entity.getIs_gold_coin() == 1) {
                            iv_balance.setBackgroundResource(R.mipmap.ic_lzb);
                            selectPrice = 1;
                            money = entity.getGoldcoin();
                            tv_balance.setText(String.valueOf(entity.getGoldcoin()));
                        } else {
                            iv_balance.setBackgroundResource(R.mipmap.ic_zhuan);
                            selectPrice = 0;
                            money = entity.getMoney();
                            tv_balance.setText(String.valueOf(entity.getMoney()));
                        }
                        vv_userTextview17.setText(entity.getUnlock_desc());
                        tv_title.setText(entity.getName());
                        // Each branch shows one preview container and hides the others.
                        // Objects.equals tolerates a null type, in which case no branch runs and
                        // the containers keep their current visibility.
                        if (Objects.equals(entity.getDress_up_type(), "frame")) {
                            cl_fream.setVisibility(View.VISIBLE);
                            ll_activity_badge_fancy.setVisibility(View.GONE);
                            rl_bubbles.setVisibility(View.GONE);
                            recase_name.setVisibility(View.GONE);
                            cl_car.setVisibility(View.GONE);
                            badgeContainer.setVisibility(View.GONE);
                            // The avatar is loaded only when a user entity exists and its head
                            // image is non-empty. Otherwise img_user keeps its previous image.
                            if (AppMemContext.getUserEntiry() != null &&
                                    !TextUtils.isEmpty(AppMemContext.getUserEntiry().getHeadimage())) {
                                ImageLoader.getInstance().loadCircle(mContext, AppMemContext.getUserEntiry().getHeadimage(), img_user);
                            }
                            // Draws the chosen frame into the SVGA view at 103 dp converted to
                            // pixels, with the user's avatar underneath in img_user.
                            BitmapUtils.setHeaderFrame(mContext, entity.getImg_url(), frameImg, ConvertUtils.dp2px(103), 1f);
                        } else if (Objects.equals(entity.getDress_up_type(), "car")) {
                            // Stored as text. It is not passed to the preview from the ll_yulan
                            // tap, which always asks for "mp4".
                            carResourceType = String.valueOf(entity.getSource_type());
                            cl_car.setVisibility(View.VISIBLE);
                            ll_activity_badge_fancy.setVisibility(View.GONE);
                            recase_name.setVisibility(View.GONE);
                            cl_fream.setVisibility(View.GONE);
                            rl_bubbles.setVisibility(View.GONE);
                            badgeContainer.setVisibility(View.GONE);
                            ImageLoader.getInstance().load(mContext, entity.getImg_url(), img_car);
                        } else if (Objects.equals(entity.getDress_up_type(), "bubble")) {
                            rl_bubbles.setVisibility(View.VISIBLE);
                            recase_name.setVisibility(View.GONE);
                            ll_activity_badge_fancy.setVisibility(View.GONE);
                            cl_car.setVisibility(View.GONE);
                            cl_fream.setVisibility(View.GONE);
                            badgeContainer.setVisibility(View.GONE);
                            ImageLoader.getInstance().load(mContext, entity.getImg_url(), img_bubbles);
                        } else if (Objects.equals(entity.getDress_up_type(), "badge")) {
                            rl_bubbles.setVisibility(View.GONE);
                            cl_car.setVisibility(View.GONE);
                            ll_activity_badge_fancy.setVisibility(View.GONE);
                            cl_fream.setVisibility(View.GONE);
                            recase_name.setVisibility(View.GONE);
                            badgeContainer.setVisibility(View.VISIBLE);
                            // Without a signed-in user or with an empty nickname, this branch
                            // shows the badge container but sets neither the entry text nor the
                            // badge image.
                            if (AppMemContext.getUserEntiry() != null &&
                                    !TextUtils.isEmpty(AppMemContext.getUserEntiry().getNickname())) {
                                String nickname = AppUtils.formatUserName(
                                        AppMemContext.getUserEntiry().getNickname(), 6);
                                String badgeText = String.format(badgeEnterContent1, nickname);
                                badgeEffect.setText(badgeText);
                                // Memory and disk caching are both turned off, so each load
                                // fetches the badge image again rather than reusing an earlier
                                // copy.
                                RequestOptions options = new RequestOptions()
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .centerInside();
                                Glide.with(context)
                                        .load(entity.getImg_url())
                                        .apply(options)
                                        .into(image_store_badge);
                            }
                        } else if (Objects.equals(entity.getDress_up_type(), "fancy")) {
                            // Unlike the other branches, fancy also hides im_zlk so a user_border
                            // image from an earlier load does not stay on screen.
                            tv_title.setText(entity.getName());
                            rl_bubbles.setVisibility(View.GONE);
                            ll_activity_badge_fancy.setVisibility(View.VISIBLE);
                            cl_car.setVisibility(View.GONE);
                            cl_fream.setVisibility(View.GONE);
                            im_zlk.setVisibility(View.GONE);
                            recase_name.setVisibility(View.GONE);
                            badgeContainer.setVisibility(View.GONE);
                            Glide.with(context)
                                    .load(entity.getImg_url())
                                    .into(icon_fancy);
                        } else if (Objects.equals(entity.getDress_up_type(), "user_border")) {
                            rl_bubbles.setVisibility(View.GONE);
                            ll_activity_badge_fancy.setVisibility(View.GONE);
                            cl_car.setVisibility(View.GONE);
                            cl_fream.setVisibility(View.GONE);
                            recase_name.setVisibility(View.GONE);
                            badgeContainer.setVisibility(View.GONE);
                            // user_border is the only type that shows im_zlk, and it appears only
                            // in this loader, not in startFancy.
                            im_zlk.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().load(mContext, entity.getImg_url(), im_zlk);
                        }
                        // Every pass writes the same tv_day7, tv_price_day7 and price, so the last
                        // entry wins. With entries (7 days, 100), (15 days, 180), (30 days, 300),
                        // passes 1 and 2 reveal cl_day15 and cl_day30, and the views end up
                        // showing "30天" and 300. An empty list skips the loop and leaves these
                        // values unchanged.
                        for (int i = 0; i < entity.getPrice_list().size(); i++) {
                            if (i == 1) {
                                cl_day15.setVisibility(View.VISIBLE);
                            } else if (i == 2) {
                                cl_day30.setVisibility(View.VISIBLE);
                            }
                            // is_gold_coin and the price icon depend only on the item, not on i,
                            // so each pass sets them to the same value.
                            is_gold_coin = entity.getIs_gold_coin();
                            if (entity.getIs_gold_coin() == 1) {
                                img_icon_price1.setBackgroundResource(R.mipmap.ic_lzb);
                            } else {
                                img_icon_price1.setBackgroundResource(R.mipmap.ic_zhuan);
                            }
                            tv_day7.setText(entity.getPrice_list().get(i).getDay() + "天");
                            tv_price_day7.setText(String.valueOf(entity.getPrice_list().get(i).getPrice()));
                            price = String.valueOf(entity.getPrice_list().get(i).getPrice());
                        }
                        // Replaces the initView listener. Taps within 500 ms of a previous one are
                        // dropped by ClickUtil so a double tap opens only one send dialog.
                        ll_send.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ClickUtil.isFastClick(500)) {
                                    return;
                                }
                                // The send dialog receives copies of the values as they stand at
                                // tap time. A later loader call on this same dialog would change
                                // what the next tap passes.
                                DressStoreStoreDialog dd = new DressStoreStoreDialog(mContext, mId, mType, price, money, name);
                                dd.show();
                            }
                        });
                        ll_buy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Uses the uid from the shared user entity and parses mId again,
                                // so the buy call needs a signed-in user and a numeric id.
                                apiService.buyProp(AppMemContext.getUserEntiry().getUid(), Integer.parseInt(mId), mType)
                                        .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<BaseResponse<BuyPropEntity>>() {
                                            @Override
                                            protected void onNoNetWork() {
                                                super.onNoNetWork();
                                            }

                                            @Override
                                            public void onSuccess(BaseResponse<BuyPropEntity> result) {
                                                // This check runs when the response arrives, not at
                                                // tap time. When ClickUtil reports a fast click, the
                                                // response is ignored: balances are not updated, no
                                                // prompt appears and this dialog stays open.
                                                if (ClickUtil.isFastClick(500)) {
                                                    return;
                                                }
                                                BuyPropEntity entity = result.getData();
                                                // The returned coin and money balances are written
                                                // to the shared user entity before the result code
                                                // is checked, so they are updated for the 403 and
                                                // 4702 replies as well as for success.
                                                Long gold = entity.getGoldcoin();
                                                String money = entity.getMoney();
                                                AppMemContext.getUserEntiry().setGoldcoin(gold);
                                                AppMemContext.getUserEntiry().setMoney(money);
                                                // The code is logged at error level under the tag
                                                // "taga" for every response reaching this point.
                                                int code = result.getCode();
                                                Log.e("taga", "onSuccess: " + code);
                                                // A 403 delivered as a normal response asks whether
                                                // to recharge. Confirming opens either the native
                                                // recharge fragment or the H5 pay page.
                                                if (result.getCode() == 403) {
                                                    new GeneralDialog(mContext)
                                                            .setTitle("温馨提示")
                                                            .setContent("余额不足，是否充值")
                                                            .setBtnText("取消", "去充值")
                                                            .setOnClickListener(new GeneralDialog.OnClickListener() {
                                                                @Override
                                                                public void onCertification() {
                                                                    // is_use_h5_recharge equal to 0 selects the native
                                                                    // recharge fragment. Any other value opens
                                                                    // WebUrls.WEB_PAY_H5 in ShowWebActivity.
                                                                    if (AppMemContext.is_use_h5_recharge == 0) {
                                                                        NoLeakDialogFragment fragment = CcProxy.getUserRechargeFragment();
                                                                        Bundle bundle = new Bundle();
                                                                        bundle.putInt("convert_type", 1);
                                                                        bundle.putString("convert_uid", AppMemContext.getUserEntiry().getUid());
                                                                        fragment.setArguments(bundle);
                                                                        // Here the recharge fragment is shown on
                                                                        // AppMemContext.currentActivity, cast to
                                                                        // FragmentActivity, under the tag
                                                                        // "UserRechargeFragment". The ClassCastException
                                                                        // this cast would throw means the current activity
                                                                        // must be a FragmentActivity.
                                                                        fragment.show(((FragmentActivity) AppMemContext.currentActivity).getSupportFragmentManager(), "UserRechargeFragment");
                                                                    } else {
                                                                        ShowWebActivity.start(AppMemContext.currentActivity, WebUrls.WEB_PAY_H5, false);
                                                                    }
                                                                }

                                                                @Override
                                                                public void onCancel() {

                                                                }
                                                            }).show();
                                                } else if (result.getCode() == 4702) {
                                                    new GeneralDialog(mContext)
                                                            .setTitle("温馨提示")
                                                            .setContent("余额不足，去获得更多金币")
                                                            .setBtnText("取消", "去获得")
                                                            .setOnClickListener(new GeneralDialog.OnClickListener() {
                                                                @Override
                                                                public void onCertification() {
                                                                    ShowWebActivity.start(AppMemContext.currentActivity, WebUrls.WEBURL_TASK_CENTER_PG, false);
                                                                }

                                                                @Override
                                                                public void onCancel() {

                                                                }
                                                            }).show();
                                                } else if (result.getCode() == HttpConstants.RESP_OK_CODE) {
                                                    new Message2Dialog.Builder((FragmentActivity) AppMemContext.currentActivity)
                                                            .setTitle("购买成功")
                                                            .setMessage("请尽快至背包中查收")
                                                            .setCancel(null)
                                                            .setConfirm("确认")
                                                            .setAutoDismiss(true)
                                                            .setListener(new Message2Dialog.OnListener() {
                                                                @Override
                                                                public void onConfirm(BaseDialog dialog) {
                                                                    dialog.dismiss();
                                                                    LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_DRESS_STOCK_BUY_PROP, null);
                                                                }

                                                                @Override
                                                                public void onCancel(BaseDialog dialog) {

                                                                }
                                                            }).show();
                                                }
                                                // Runs after any of the three prompts has been
                                                // shown, and also for any other result code. The
                                                // prompts live on the current activity, so they stay
                                                // on screen after this dialog closes.
                                                DressStoreBuyDialog.this.dismiss();
                                            }

                                            // Only a failure carrying code 403 shows its message
                                            // as a toast. Other failures are silent and leave this
                                            // dialog open.
                                            @Override
                                            public void onFailure(String message, int code) {
                                                if (code == 403) {
                                                    ToastUtil.showToast(message);
                                                }
                                            }
                                        });
                            }
                        });
                    }

                    // A failed item load shows nothing, and buy and send keep their earlier
                    // listeners.
                    @Override
                    public void onFailure(String message, int code) {
                    }
                });
    }


    /**
     * Loads a mall item through getPropInfo(id) with no type. isallowgift must be non-null because
     * equals is called on it, and "0" hides the send button while any other value shows it. Buying
     * goes through buyPropMall, and sending opens DressStoreStoreDialogNew.
     */
    public void startnew(FragmentActivity activity, String mId, String isallowgift) {
        this.mId = mId;
        // Only mId is updated here. mType keeps its previous value, which the send dialog below
        // receives.
        apiService.getPropInfo(Integer.parseInt(mId))
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<BaseResponse<GetPropInfosEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<GetPropInfosEntity> result) {
                        GetPropInfosEntity entity = result.getData();
                        if (entity == null) {
                            return;
                        }
                        if (isallowgift.equals("0")) {
                            ll_send.setVisibility(View.GONE);
                        } else {
                            ll_send.setVisibility(View.VISIBLE);
                        }
                        // The same item image goes into both img_user and recase_name; the preview
                        // sections chosen by dress_up_type are not touched by this loader.
                        img_user.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().load(mContext, entity.getImg_url(), img_user);
                        recase_name.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().load(mContext, entity.getImg_url(), recase_name);
                        if (entity.getIs_gold_coin() == 1) {
                            iv_balance.setBackgroundResource(R.mipmap.ic_lzb);
                            selectPrice = 1;
                            money = entity.getGoldcoin();
                            tv_balance.setText(String.valueOf(entity.getGoldcoin()));
                        } else {
                            iv_balance.setBackgroundResource(R.mipmap.ic_zhuan);
                            selectPrice = 0;
                            money = entity.getMoney();
                            tv_balance.setText(String.valueOf(entity.getMoney()));
                        }
                        name = entity.getName();
                        tv_title.setText(entity.getName());
                        vv_userTextview17.setText(entity.getUnlock_desc());
                        // Same loop as in start: the last price-list entry ends up in tv_day7,
                        // tv_price_day7 and price, and a second or third entry reveals cl_day15 or
                        // cl_day30.
                        for (int i = 0; i < entity.getPrice_list().size(); i++) {
                            if (i == 1) {
                                cl_day15.setVisibility(View.VISIBLE);
                            } else if (i == 2) {
                                cl_day30.setVisibility(View.VISIBLE);
                            }
                            is_gold_coin = entity.getIs_gold_coin();
                            if (entity.getIs_gold_coin() == 1) {
                                img_icon_price1.setBackgroundResource(R.mipmap.ic_lzb);
                            } else {
                                img_icon_price1.setBackgroundResource(R.mipmap.ic_zhuan);
                            }
                            tv_day7.setText(entity.getPrice_list().get(i).getDay() + "天");
                            tv_price_day7.setText(String.valueOf(entity.getPrice_list().get(i).getPrice()));
                            price = String.valueOf(entity.getPrice_list().get(i).getPrice());
                        }
                        // The mall purchase sends only the uid and the item id. Unlike the buyProp
                        // handlers, this response handler has no fast-click check, so every
                        // response is processed.
                        ll_buy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                apiService.buyPropMall(AppMemContext.getUserEntiry().getUid(), Integer.parseInt(mId))
                                        .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<BaseResponse<BuyPropMallEntity>>() {
                                            @Override
                                            protected void onNoNetWork() {
                                                super.onNoNetWork();
                                            }

                                            @Override
                                            public void onSuccess(BaseResponse<BuyPropMallEntity> result) {

                                                // As in the other buy paths, the shared user entity
                                                // receives the new balances before the result code
                                                // decides which prompt appears.
                                                BuyPropMallEntity entity = result.getData();
                                                Long gold = entity.getGoldcoin();
                                                String money = entity.getMoney();
                                                AppMemContext.getUserEntiry().setGoldcoin(gold);
                                                AppMemContext.getUserEntiry().setMoney(money);
                                                if (result.getCode() == 403) {
                                                    new GeneralDialog(mContext)
                                                            .setTitle("温馨提示")
                                                            .setContent("余额不足，是否充值")
                                                            .setBtnText("取消", "去充值")
                                                            .setOnClickListener(new GeneralDialog.OnClickListener() {
                                                                @Override
                                                                public void onCertification() {
                                                                    if (AppMemContext.is_use_h5_recharge == 0) {
                                                                        NoLeakDialogFragment fragment = CcProxy.getUserRechargeFragment();
                                                                        Bundle bundle = new Bundle();
                                                                        bundle.putInt("convert_type", 1);
                                                                        bundle.putString("convert_uid", AppMemContext.getUserEntiry().getUid());
                                                                        fragment.setArguments(bundle);
                                                                        fragment.show(((FragmentActivity) AppMemContext.currentActivity).getSupportFragmentManager(), "UserRechargeFragment");
                                                                    } else {
                                                                        ShowWebActivity.start(AppMemContext.currentActivity, WebUrls.WEB_PAY_H5, false);
                                                                    }
                                                                }

                                                                @Override
                                                                public void onCancel() {

                                                                }
                                                            }).show();
                                                } else if (result.getCode() == 4702) {
                                                    new GeneralDialog(mContext)
                                                            .setTitle("温馨提示")
                                                            .setContent("余额不足，去获得更多金币")
                                                            .setBtnText("取消", "去获得")
                                                            .setOnClickListener(new GeneralDialog.OnClickListener() {
                                                                @Override
                                                                public void onCertification() {
                                                                    ShowWebActivity.start(AppMemContext.currentActivity, WebUrls.WEBURL_TASK_CENTER_PG, false);
                                                                }

                                                                @Override
                                                                public void onCancel() {

                                                                }
                                                            }).show();
                                                } else if (result.getCode() == HttpConstants.RESP_OK_CODE) {
                                                    // Success text here asks the user to use the item
                                                    // soon; the confirm button posts
                                                    // EVENT_DRESS_STOCK_BUY_PROP like the other paths.
                                                    new Message2Dialog.Builder((FragmentActivity) AppMemContext.currentActivity)
                                                            .setTitle("购买成功")
                                                            .setMessage("请尽快使用")
                                                            .setCancel(null)
                                                            .setConfirm("确认")
                                                            .setAutoDismiss(true)
                                                            .setListener(new Message2Dialog.OnListener() {
                                                                @Override
                                                                public void onConfirm(BaseDialog dialog) {
                                                                    dialog.dismiss();
                                                                    LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_DRESS_STOCK_BUY_PROP, null);
                                                                }

                                                                @Override
                                                                public void onCancel(BaseDialog dialog) {

                                                                }
                                                            }).show();
                                                }
                                                // The dialog closes after whichever prompt was
                                                // shown, and also for any other result code.
                                                DressStoreBuyDialog.this.dismiss();
                                            }

                                            @Override
                                            public void onFailure(String message, int code) {
                                                // Only a failure carrying code 403 is shown as a
                                                // toast; other failures leave the dialog open with
                                                // no message.
                                                if (code == 403) {
                                                    ToastUtil.showToast(message);
                                                }
                                            }
                                        });
                            }
                        });
                        // The listener is attached even when isallowgift hid the button, so
                        // showing ll_send later would make it work with this item's values.
                        ll_send.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ClickUtil.isFastClick(500)) {
                                    return;
                                }
                                DressStoreStoreDialogNew dd = new DressStoreStoreDialogNew(mContext, mId, mType, price, money, name);
                                dd.show();
                            }
                        });
                    }

                    @Override
                    public void onFailure(String message, int code) {
                    }
                });
    }

    /**
     * Set to 1 for gold-coin items and 0 otherwise by all three loaders. Within the shown code it
     * is only written, never read.
     */
    private int selectPrice = 0;

    /**
     * A variant of start for fancy-style items: same request and preview branches but no
     * user_border branch. It also hides the send button and reports success as a renewal. It does
     * not set name, so name keeps the value from an earlier load.
     */
    public void startFancy(FragmentActivity context, int type, String id) {
        mType = type;
        mId = id;
        apiService.
                getPropInfoNew(Integer.parseInt(mId), mType)
                .compose(RxSchedulers.io_main()).subscribeWith(
                        new RxSubscriber<BaseResponse<GetuyPropInfoNew>>() {
                            @Override
                            protected void onNoNetWork() {
                                super.onNoNetWork();
                            }

                            @Override
                            public void onSuccess(BaseResponse<GetuyPropInfoNew> result) {
                                GetuyPropInfoNew entity = result.getData();
                                // Missing data returns early, leaving ll_buy and ll_send with
                                // whatever listeners they already had.
                                if (entity == null)
                                    return;
                                if (entity.getIs_gold_coin() == 1) {
                                    iv_balance.setBackgroundResource(R.mipmap.ic_lzb);
                                    selectPrice = 1;
                                    money = entity.getGoldcoin();
                                    tv_balance.setText(String.valueOf(entity.getGoldcoin()));
                                } else {
                                    iv_balance.setBackgroundResource(R.mipmap.ic_zhuan);
                                    selectPrice = 0;
                                    money = entity.getMoney();
                                    tv_balance.setText(String.valueOf(entity.getMoney()));
                                }
                                tv_title.setText(entity.getName());
                                vv_userTextview17.setText(entity.getUnlock_desc());
                                // With no matching type, including user_border, no branch runs and
                                // the previous container visibility stays.
                                if (Objects.equals(entity.getDress_up_type(), "frame")) {
                                    //头像框
                                    cl_fream.setVisibility(View.VISIBLE);
                                    ll_activity_badge_fancy.setVisibility(View.GONE);
                                    rl_bubbles.setVisibility(View.GONE);
                                    recase_name.setVisibility(View.GONE);
                                    cl_car.setVisibility(View.GONE);
                                    badgeContainer.setVisibility(View.GONE);
                                    if (AppMemContext.getUserEntiry() != null &&
                                            !TextUtils.isEmpty(AppMemContext.getUserEntiry().getHeadimage())) {
                                        ImageLoader.getInstance().loadCircle(mContext, AppMemContext.getUserEntiry().getHeadimage(), img_user);
                                    }

                                    BitmapUtils.setHeaderFrame(mContext, entity.getImg_url(), frameImg, ConvertUtils.dp2px(103), 1f);
                                } else if (Objects.equals(entity.getDress_up_type(), "car")) {
                                    //座驾
                                    carResourceType = String.valueOf(entity.getSource_type());
                                    cl_car.setVisibility(View.VISIBLE);
                                    ll_activity_badge_fancy.setVisibility(View.GONE);
                                    recase_name.setVisibility(View.GONE);
                                    cl_fream.setVisibility(View.GONE);
                                    rl_bubbles.setVisibility(View.GONE);
                                    badgeContainer.setVisibility(View.GONE);
                                    ImageLoader.getInstance().load(mContext, entity.getImg_url(), img_car);
                                } else if (Objects.equals(entity.getDress_up_type(), "bubble")) {
                                    rl_bubbles.setVisibility(View.VISIBLE);
                                    recase_name.setVisibility(View.GONE);
                                    ll_activity_badge_fancy.setVisibility(View.GONE);
                                    cl_car.setVisibility(View.GONE);
                                    cl_fream.setVisibility(View.GONE);
                                    badgeContainer.setVisibility(View.GONE);
                                    ImageLoader.getInstance().load(mContext, entity.getImg_url(), img_bubbles);
                                } else if (Objects.equals(entity.getDress_up_type(), "badge")) {
                                    //活动勋章
                                    rl_bubbles.setVisibility(View.GONE);
                                    cl_car.setVisibility(View.GONE);
                                    ll_activity_badge_fancy.setVisibility(View.GONE);
                                    cl_fream.setVisibility(View.GONE);
                                    recase_name.setVisibility(View.GONE);
                                    badgeContainer.setVisibility(View.VISIBLE);
                                    if (AppMemContext.getUserEntiry() != null &&
                                            !TextUtils.isEmpty(AppMemContext.getUserEntiry().getNickname())) {
                                        //勋章内容  使用格式化显示xxx进入了直播间
                                        String nickname = AppUtils.formatUserName(
                                                AppMemContext.getUserEntiry().getNickname(), 6);
                                        String badgeText = String.format(badgeEnterContent1, nickname);
                                        badgeEffect.setText(badgeText);
                                        RequestOptions options = new RequestOptions()
                                                .skipMemoryCache(true)
                                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                .centerInside();
                                        Glide.with(context)
                                                .load(entity.getImg_url())
                                                .apply(options)
                                                .into(image_store_badge);
                                    }
                                } else if (Objects.equals(entity.getDress_up_type(), "fancy")) {
                                    //活动装饰
                                    tv_title.setText(entity.getName());
                                    rl_bubbles.setVisibility(View.GONE);
                                    ll_activity_badge_fancy.setVisibility(View.VISIBLE);
                                    cl_car.setVisibility(View.GONE);
                                    cl_fream.setVisibility(View.GONE);
                                    recase_name.setVisibility(View.GONE);
                                    badgeContainer.setVisibility(View.GONE);
                                    Glide.with(context)
                                            .load(entity.getImg_url())
                                            .into(icon_fancy);
                                }
                                // Identical to the loops in start and startnew: last entry wins
                                // and a second or third entry reveals the extra tiles.
                                for (int i = 0; i < entity.getPrice_list().size(); i++) {
                                    if (i == 1) {
                                        cl_day15.setVisibility(View.VISIBLE);
                                    } else if (i == 2) {
                                        cl_day30.setVisibility(View.VISIBLE);
                                    }
                                    is_gold_coin = entity.getIs_gold_coin();
                                    if (entity.getIs_gold_coin() == 1) {
                                        img_icon_price1.setBackgroundResource(R.mipmap.ic_lzb);
                                    } else {
                                        img_icon_price1.setBackgroundResource(R.mipmap.ic_zhuan);
                                    }
                                    tv_day7.setText(entity.getPrice_list().get(i).getDay() + "天");
                                    tv_price_day7.setText(String.valueOf(entity.getPrice_list().get(i).getPrice()));
                                    price = String.valueOf(entity.getPrice_list().get(i).getPrice());
                                }
                                // Sending is not offered in this flow, although the send listener
                                // from an earlier start or startnew call stays attached to the
                                // hidden view.
                                ll_send.setVisibility(View.GONE);
                                ll_buy.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Same buyProp request as start, using the current uid,
                                        // mId and mType.
                                        apiService.buyProp(AppMemContext.getUserEntiry().getUid(), Integer.parseInt(mId), mType)
                                                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<BaseResponse<BuyPropEntity>>() {
                                                    @Override
                                                    protected void onNoNetWork() {
                                                        super.onNoNetWork();
                                                    }

                                                    @Override
                                                    public void onSuccess(BaseResponse<BuyPropEntity> result) {

                                                        // Balances are copied into the shared user entity
                                                        // before the result code is examined, so they update
                                                        // even when the prompt reports a shortfall.
                                                        BuyPropEntity entity = result.getData();
                                                        Long gold = entity.getGoldcoin();
                                                        String money = entity.getMoney();
                                                        AppMemContext.getUserEntiry().setGoldcoin(gold);
                                                        AppMemContext.getUserEntiry().setMoney(money);
                                                        int code = result.getCode();
                                                        Log.e("taga", "onSuccess: " + code);
                                                        if (result.getCode() == 403) {
                                                            //判断是否是买金币不够
                                                            new GeneralDialog(mContext)
                                                                    .setTitle("温馨提示")
                                                                    .setContent("余额不足，是否充值")
                                                                    .setBtnText("取消", "去充值")
                                                                    .setOnClickListener(new GeneralDialog.OnClickListener() {
                                                                        @Override
                                                                        public void onCertification() {
                                                                            if (AppMemContext.is_use_h5_recharge == 0) {
                                                                                NoLeakDialogFragment fragment = CcProxy.getUserRechargeFragment();
                                                                                Bundle bundle = new Bundle();
                                                                                bundle.putInt("convert_type", 1);
                                                                                bundle.putString("convert_uid", AppMemContext.getUserEntiry().getUid());
                                                                                fragment.setArguments(bundle);
                                                                                fragment.show(((FragmentActivity) AppMemContext.currentActivity).getSupportFragmentManager(), "UserRechargeFragment");
                                                                            } else {
                                                                                ShowWebActivity.start(AppMemContext.currentActivity, WebUrls.WEB_PAY_H5, false);
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void onCancel() {

                                                                        }
                                                                    }).show();

                                                        } else if (result.getCode() == 4702) {
                                                            //弹窗
                                                            new GeneralDialog(mContext)
                                                                    .setTitle("温馨提示")
                                                                    .setContent("余额不足，去获得更多金币")
                                                                    .setBtnText("取消", "去获得")
                                                                    .setOnClickListener(new GeneralDialog.OnClickListener() {
                                                                        @Override
                                                                        public void onCertification() {
                                                                            //跳转
                                                                            ShowWebActivity.start(AppMemContext.currentActivity, WebUrls.WEBURL_TASK_CENTER_PG, false);
                                                                        }

                                                                        @Override
                                                                        public void onCancel() {

                                                                        }
                                                                    }).show();

                                                        } else if (result.getCode() == HttpConstants.RESP_OK_CODE) {
                                                            // The success notice has an empty title and reports
                                                            // a renewal.
                                                            new Message2Dialog.Builder((FragmentActivity) AppMemContext.currentActivity)
                                                                    .setTitle("")
                                                                    .setMessage("续费成功")
                                                                    .setCancel(null)
                                                                    .setConfirm("确认")
                                                                    .setAutoDismiss(true)
                                                                    .setListener(new Message2Dialog.OnListener() {
                                                                        @Override
                                                                        public void onConfirm(BaseDialog dialog) {
                                                                            dialog.dismiss();
                                                                            // Besides the common EVENT_DRESS_STOCK_BUY_PROP,
                                                                            // confirming posts two fancy-specific events, one of
                                                                            // them carrying true, so fancy screens can refresh.
                                                                            LiveBus.getDefault().absPostEvent("EVENT_PURCHASE_FANCY", null);
                                                                            LiveBus.getDefault().absPostEvent("EVENT_REFRESH_FANCY_DATA", true);
                                                                            LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_DRESS_STOCK_BUY_PROP, null);
                                                                        }

                                                                        @Override
                                                                        public void onCancel(BaseDialog dialog) {

                                                                        }
                                                                    }).show();
                                                        }
                                                        // Closes this dialog after any prompt, and for
                                                        // result codes none of the branches handle.
                                                        DressStoreBuyDialog.this.dismiss();
                                                    }

                                                    @Override
                                                    public void onFailure(String message, int code) {
                                                        if (code == 403) {
                                                            ToastUtil.showToast(message);
                                                        }
                                                    }
                                                });
                                    }
                                });
                            }

                            @Override
                            public void onFailure(String message, int code) {

                            }
                        });
    }

    /**
     * Item name for the send dialogs. start and startnew set it; startFancy leaves the previous
     * value.
     */
    private String name;
    /**
     * Copied from the item on every pass of a price loop. Within the shown code it is only
     * written, never read.
     */
    private int is_gold_coin = 0;
    /**
     * Starts empty and is filled only by the car branches of start and startFancy.
     */
    private String carResourceType = "";

    /**
     * Handles the views wired in initView. The three day tiles form a single-choice group: each
     * branch sets choose_price_cl and gives only the tapped tile the "true" background.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_yulan) {
            // The preview tap always asks for an mp4 file named after the current mId, whatever
            // carResourceType holds.
            onPreviewOfRide(mId, "mp4");
        } else if (view.getId() == R.id.image_close) {
            dismiss();
        } else if (view.getId() == R.id.cl_day7) {
            choose_price_cl = 1;
            cl_day7.setBackgroundResource(R.drawable.drawable_dress_store_buy_dia_choose_day_true);
            cl_day15.setBackgroundResource(R.drawable.drawable_dress_store_buy_dia_choose_day_false);
            cl_day30.setBackgroundResource(R.drawable.drawable_dress_store_buy_dia_choose_day_false);
        } else if (view.getId() == R.id.cl_day15) {
            choose_price_cl = 2;
            cl_day7.setBackgroundResource(R.drawable.drawable_dress_store_buy_dia_choose_day_false);
            cl_day15.setBackgroundResource(R.drawable.drawable_dress_store_buy_dia_choose_day_true);
            cl_day30.setBackgroundResource(R.drawable.drawable_dress_store_buy_dia_choose_day_false);
        } else if (view.getId() == R.id.cl_day30) {
            choose_price_cl = 3;
            cl_day7.setBackgroundResource(R.drawable.drawable_dress_store_buy_dia_choose_day_false);
            cl_day15.setBackgroundResource(R.drawable.drawable_dress_store_buy_dia_choose_day_false);
            cl_day30.setBackgroundResource(R.drawable.drawable_dress_store_buy_dia_choose_day_true);
        } else if (view.getId() == R.id.tv_recharge) {
            // With native recharge, the fragment is shown on this dialog's activity under the tag
            // "DressStore". Otherwise the H5 pay page opens.
            if (AppMemContext.is_use_h5_recharge == 0) {
                NoLeakDialogFragment fragment = CcProxy.getUserRechargeFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("convert_type", 1);
                bundle.putString("convert_uid", AppMemContext.getUserEntiry().getUid());
                fragment.setArguments(bundle);
                fragment.show(mContext.getSupportFragmentManager(), "DressStore");
            } else {
                ShowWebActivity.start(AppMemContext.currentActivity, WebUrls.WEB_PAY_H5, false);
            }
        }
    }

    /**
     * 文件缓存位置: 根目录/u_cache/mp4/car/
     */
    private String carResourcePath;

    /**
     * Previews a car only once its file is cached. For id "12" and type "mp4" the file looked for
     * is carResourcePath + "12.mp4". When it is missing, the user gets a toast and a reload is
     * requested for that id; the preview is not retried here.
     */
    private void onPreviewOfRide(String id, String type) {
        File file = new File(carResourcePath, id + "." + type);
        if (!file.exists()) {
            ToastUtil.showToast("资源未准备就绪，请稍后再试");
            // The id must parse as an int, otherwise Integer.parseInt throws before the reload is
            // requested.
            CcProxy.reloadCarResource(Integer.parseInt(id), type, true);
            return;
        }
        // The builder is loaded with the id and type first. If it already built a dialog, that
        // dialog is shown again; otherwise the builder creates and shows one.
        carPreviewDialog.startPreview(id, type);
        if (carPreviewDialog.getDialog() != null) carPreviewDialog.getDialog().show();
        else carPreviewDialog.show();
    }

    /**
     * Subscribes to car-look events for as long as the activity's lifecycle allows. Each event
     * first dismisses the shared loading dialog, then either reports a failed download or previews
     * the file the event names.
     */
    protected void dataObserver() {
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_CAR_LOOK, MineDressBean.class).observe(mContext, model -> {
            LoadingDialog.dismissDialog();
            // An empty id or the id "0" counts as a failed download, so no preview is attempted.
            if (StringUtils.isEmpty(model.getId()) || TextUtils.equals(model.getId(), "0")) {
                ToastUtil.showToast("资源下载失败，请稍后再试");
                return;
            }
            onPreviewOfRide(model.getId(), model.getCar_resource_type());
        });
    }

    /**
     * A single Retrofit service created when the dialog is constructed and shared by all three
     * loaders and the buy handlers.
     */
    private final UserServiceApi apiService = RetrofitHelper.getInstance().create(UserServiceApi.class);

    /**
     * Loads the image at url as a Bitmap straight into image_store_badge, skipping both memory and
     * disk caches and scaling with centerInside.
     */
    private void loadBadgeImage(Context context, String url, int size, int gravity, SpannableStringBuilder ssb) {
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerInside();
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(image_store_badge);
    }

    /**
     * Replaces any image spans overlapping start..end in ssb with a CenteredImageSpan built from
     * the bitmap, then pushes ssb into badgeEffect. It is safe to call from any thread: calls off
     * the main thread are reposted to it.
     */
    private void updateSpannableWithBadge(Bitmap resource, int start, int end,
                                          SpannableStringBuilder ssb) {
        // A null bitmap or a missing text view ends the call silently, before any thread switch.
        if (resource == null || badgeEffect == null) return;
        // 确保在主线程执行UI更新
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The reposted call passes the same arguments, so the null checks run again on the
            // main thread before the span is set.
            new Handler(Looper.getMainLooper()).post(
                    () -> updateSpannableWithBadge(resource, start, end, ssb));
            return;
        }
        try {
            // 创建一个新的CenteredImageSpan
            CenteredImageSpan imageSpan = new CenteredImageSpan(getContext(), resource);
            // 查找和移除该范围内已存在的ImageSpan
            ImageSpan[] existingSpans = ssb.getSpans(
                    start, end, ImageSpan.class);
            for (ImageSpan span : existingSpans) {
                ssb.removeSpan(span);
            }
            // 应用新的span
            ssb.setSpan(imageSpan, start, end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // 更新TextView
            badgeEffect.setText(ssb);
        } catch (Exception e) {
            // 记录错误但不影响用户体验
            Log.e("Badge", "Update spannable failed: " + e.getMessage());
        }
    }

    /**
     * Converts by multiplying by the screen density and truncating. For example, 10 dp at density
     * 2.625 gives 26.25, which becomes 26 px.
     */
    private int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    /**
     * An image span whose getSize and draw are overridden to place the bitmap vertically relative
     * to the surrounding text instead of on the baseline.
     */
    private static class CenteredImageSpan extends ImageSpan {
        public CenteredImageSpan(Context context, Bitmap b) {
            // ALIGN_BASELINE is passed to the base class, but the draw override below computes its
            // own vertical position.
            super(context, b, ImageSpan.ALIGN_BASELINE);
        }

        /**
         * Reports the span width as the drawable's right bound and, when the layout asks for
         * metrics, reshapes the line so it is exactly as tall as the image. A null drawable gives
         * zero width and leaves fm unchanged.
         */
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end,
                           Paint.FontMetricsInt fm) {
            Drawable drawable = getDrawable();
            if (drawable == null) return 0;
            Rect rect = drawable.getBounds();
            if (fm != null) {
                Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
                int fontHeight = pfm.bottom - pfm.top;
                int drHeight = rect.bottom - rect.top;
                // Example: image height 40 and font height 24 give ascent and top -26 and descent
                // and bottom 14, a 40 px line with the baseline 6 px below the image's middle.
                int centeredTop = drHeight / 2 - fontHeight / 4;
                fm.ascent = -(drHeight / 2 + fontHeight / 4);
                fm.top = fm.ascent;
                fm.bottom = centeredTop;
                fm.descent = centeredTop;
            }
            // Using rect.right as the width assumes the drawable's bounds start at x = 0.
            return rect.right;
        }

        /**
         * Draws the image so its middle lines up with the middle of the text height, measured up
         * from the line's bottom.
         */
        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, Paint paint) {
            Drawable drawable = getDrawable();
            if (drawable == null) return;
            // save and restore surround the translate so later spans on the same canvas draw at
            // their own positions.
            canvas.save();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            int fontHeight = fm.descent - fm.ascent;
            int drHeight = drawable.getBounds().bottom;
            // Example: bottom 100, image height 20 and text height 40 give 100 - 20 - (20 - 10) =
            // 70, so the image covers 70..90, centered within the 60..100 text band.
            int centeredTop = bottom - drawable.getBounds().bottom -
                    (fontHeight / 2 - drHeight / 2);
            canvas.translate(x, centeredTop);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
