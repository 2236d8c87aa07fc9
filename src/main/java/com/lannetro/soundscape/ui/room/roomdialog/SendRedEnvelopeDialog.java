/*
 * Builds a bottom-anchored dialog where the user sets up a lucky bag for a room and sends it. The
 * constructor keeps up to two config entries: the first is for normal bags and the second for
 * fan-group bags. Their minute lists drive the three grab-time options. One click handler,
 * onClick, updates the shared fields (bag type, price, receiver count, grab time, collection flag,
 * chosen anchor), restyles the selected views, and on send turns these fields into a string map
 * for RoomViewModel.sendRedPack. The receiver count passes through roomViewModel.luckyBagNum: tier
 * clicks post to it and the send step reads it back. Once setRoomViewModel has run, LiveBus
 * results can close the dialog or fill the anchor picker.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseCommonDialog;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.app.web.ShowWebActivity;
import com.lannetro.soundscape.app.web.WebUrls;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.roomadapter.SendRedEnvelopeUserNameAdapter;
import com.lannetro.soundscape.ui.room.roomentity.FansRedPackAnchorEntity;
import com.lannetro.soundscape.ui.room.roomentity.RedPackConfigFaEntity;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.utils.RoomEventUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import q.rorbin.badgeview.DisplayUtil;

/**
 * Each click listener is registered as this::onClick, so every tap is routed by view id through
 * the single onClick method below.
 */
public class SendRedEnvelopeDialog extends BaseCommonDialog implements View.OnClickListener {

    /**
     * Stays null until setRoomViewModel runs; while it is null, the guarded paths skip sending,
     * the anchor lookup and posting the count.
     */
    private RoomViewModel roomViewModel;

    private FragmentManager mManager;
    private Activity mActivity;

    //基础控件
    private ConstraintLayout cl;
    private ImageView img_records, img_illustrate;//红包记录 说明
    private TextView tv_fans_red_envelope, tv_ordinary_red_envelope, tv_red_envelope_name;//粉丝红包 普通红包
    private LinearLayout ll_red_envelope;//粉丝红包 普通红包
    private LinearLayout ll_send;//发送
    private LinearLayout ll_amount_name;//领取人数
    private LinearLayout ll_name_user;//可选主播列表
    private RecyclerView recy_name_user;
    private ConstraintLayout constraintLayout6, constraintLayout7, constraintLayout8;//几千块
    private TextView tv_num_red_envelope, tv_num_red_envelope2, tv_num_red_envelope3;//几千块
    private TextView tv_amount_name;//领取人数
    private SendRedEnvelopeUserNameAdapter sendRedEnvelopeUserNameAdapter;//主播名字列表适配器
    private LinearLayout ll_collection_room;//抢收红包，仅限本房间

    private LinearLayout ll_one, ll_two, ll_three;//几分钟后
    private TextView tv_one, tv_two, tv_three;

    private TextView tv_send;//发送
    private TextView tv_cz;//充值

    private TextView tv_collection_room;//抢收红包，仅限本房间

    private TextView tv_num_money;

    private ImageView ivAdd, ivSubtract;//加减
    private TextView tvNumberHint;


    //业务数据
    private String mRid;
    /**
     * "0" means no anchor is chosen. It is reset to "0" on every bag-type switch and is sent as
     * anchor_uid only for fan-group bags.
     */
    private String selectUid = "0";//选择的主播ID

    /**
     * Flipped between 0 and 1 by taps on ll_collection_room and sent unchanged as is_collection.
     */
    private int isCollection = 0;//是否抢收红包 0 ：否 1：是
    /**
     * -1 means no time has been applied yet, and 0 means the active config listed no times.
     * Otherwise it holds minutes × 60: a 5-minute option gives 300.
     */
    private int collectionNum = -1;//红包抢收时间 分钟转秒
    /**
     * Chooses which config feeds the time options and whether anchor_uid goes into the send map.
     */
    private int redEnvelopeType = 1;//1普通2粉丝团
    /**
     * Tier clicks set this to 1000, 5000 or 10000, and it is sent as price.
     */
    private int priceNum = 1000;//红包金额
    /**
     * initView overwrites the 10 here with 12 before the dialog shows. This value is used as num
     * when luckyBagNum holds nothing.
     */
    private int maxPeopleNum = 10;//多少人抢
    private int initPrice = 1;//点击第几个

    /**
     * Stays null when the constructor list is empty; the time options are then hidden and
     * collectionNum becomes 0.
     */
    private RedPackConfigFaEntity redPackConfigNormal;//普通红包 配置参数
    private RedPackConfigFaEntity redPackConfigFans;//粉丝团红包 配置参数

    /**
     * Maps the list by position, index 0 to normal and index 1 to fan group. Entries past index 1
     * are ignored, and a missing entry leaves its field null.
     */
    public SendRedEnvelopeDialog(Activity activity, FragmentManager manager, ArrayList<RedPackConfigFaEntity> redPackConfigs) {
        super(activity);
        mActivity = activity;
        mManager = manager;
        if (redPackConfigs.size() > 0) {
            redPackConfigNormal = redPackConfigs.get(0);
        }
        if (redPackConfigs.size() > 1) {
            redPackConfigFans = redPackConfigs.get(1);
        }

    }

    @Override
    protected void getWindows(Window window) {
        super.getWindows(window);

        //设置dialog
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Despite the method name, this stores the room id. It is sent as rid and passed to the anchor
     * lookup.
     */
    public void setName(String rid) {
        mRid = rid;
    }

    public void setRoomViewModel(RoomViewModel roomViewModel) {
        // Only the first model is kept, so the LiveBus subscriptions in dataObserver are made once
        // per dialog. Later calls do nothing.
        if (this.roomViewModel != null) return;
        this.roomViewModel = roomViewModel;

        dataObserver(mActivity);
    }

    @Override
    protected void initView() {
        super.initView();

        tv_num_red_envelope = findViewById(R.id.tv_num_red_envelope);
        tv_num_red_envelope2 = findViewById(R.id.tv_num_red_envelope2);
        tv_num_red_envelope3 = findViewById(R.id.tv_num_red_envelope3);

        //点击空白区
        cl = findViewById(R.id.cl);
        // A tap on the blank area only hides the two popups, ll_name_user and ll_red_envelope.
        if (cl != null) cl.setOnClickListener(this::onClick);

        //红包记录 说明
        img_records = findViewById(R.id.img_records);
        if (img_records != null) img_records.setOnClickListener(this::onClick);
        img_illustrate = findViewById(R.id.img_illustrate);
        if (img_illustrate != null) img_illustrate.setOnClickListener(this::onClick);

        //红包类型选择
        ll_red_envelope = findViewById(R.id.ll_red_envelope);
        tv_ordinary_red_envelope = findViewById(R.id.tv_ordinary_red_envelope);
        if (tv_ordinary_red_envelope != null)
            tv_ordinary_red_envelope.setOnClickListener(this::onClick);
        tv_fans_red_envelope = findViewById(R.id.tv_fans_red_envelope);
        if (tv_fans_red_envelope != null)
            tv_fans_red_envelope.setOnClickListener(this::onClick);
        tv_red_envelope_name = findViewById(R.id.tv_red_envelope_name);

        //领取人数
        ll_name_user = findViewById(R.id.ll_name_user);
        recy_name_user = findViewById(R.id.recy_name_user);
        ll_amount_name = findViewById(R.id.ll_amount_name);
        if (ll_amount_name != null) ll_amount_name.setOnClickListener(this::onClick);
        tv_amount_name = findViewById(R.id.tv_amount_name);

        //每个红包钱数
        constraintLayout6 = findViewById(R.id.constraintLayout6);
        constraintLayout7 = findViewById(R.id.constraintLayout7);
        constraintLayout8 = findViewById(R.id.constraintLayout8);
        if (constraintLayout6 != null) constraintLayout6.setOnClickListener(this::onClick);
        if (constraintLayout7 != null) constraintLayout7.setOnClickListener(this::onClick);
        if (constraintLayout8 != null) constraintLayout8.setOnClickListener(this::onClick);

        //抢收红包，仅限本房间
        ll_collection_room = findViewById(R.id.ll_collection_room);
        if (ll_collection_room != null)
            ll_collection_room.setOnClickListener(this::onClick);
        tv_collection_room = findViewById(R.id.tv_collection_room);

        //抢收红包时间
        ll_three = findViewById(R.id.ll_three);
        if (ll_three != null) ll_three.setOnClickListener(this::onClick);
        tv_three = findViewById(R.id.tv_three);
        ll_two = findViewById(R.id.ll_two);
        if (ll_two != null) ll_two.setOnClickListener(this::onClick);
        tv_two = findViewById(R.id.tv_two);
        ll_one = findViewById(R.id.ll_one);
        if (ll_one != null) ll_one.setOnClickListener(this::onClick);
        tv_one = findViewById(R.id.tv_one);

        //余额
        tv_num_money = findViewById(R.id.tv_num_money);

        //充值
        tv_cz = findViewById(R.id.tv_cz);
        if (tv_cz != null) tv_cz.setOnClickListener(this::onClick);

        //发送
        ll_send = findViewById(R.id.ll_send);
        if (ll_send != null) ll_send.setOnClickListener(this::onClick);
        tv_send = findViewById(R.id.tv_send);

        // The balance text is set only when a user entity exists and its money string is not "0";
        // otherwise the layout's own text stays.
        if (AppMemContext.getUserEntiry() != null && !TextUtils.equals("0", AppMemContext.getUserEntiry().getMoney())) {
            tv_num_money.setText(AppMemContext.getUserEntiry().getMoney());
        }
        //初始化 主播列表
        sendRedEnvelopeUserNameAdapter = new SendRedEnvelopeUserNameAdapter();
        LinearLayoutManager linLayoutManager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        recy_name_user.setLayoutManager(linLayoutManager);
        recy_name_user.setAdapter(sendRedEnvelopeUserNameAdapter);

        //红包样式初始化 恢复默认值
        priceNum = 1000;
        maxPeopleNum = 12;
        // If setRoomViewModel has not run yet, luckyBagNum is not reset here, and the send step
        // falls back to maxPeopleNum.
        if (roomViewModel != null) {
            roomViewModel.luckyBagNum.postValue(maxPeopleNum);
        }
        setSelectedEnvelopeOption(1);
        //发送处理
        sendStyle();

        // true loads the normal config's times. This sets collectionNum to the first time in
        // seconds, or to 0 when there are none.
        setSendTimeStyle(true);

        initListener();
    }

    /**
     * Observes luckyBagNum for the activity's lifecycle. It returns without observing when no
     * lifecycle owner can be found.
     */
    public void initListener(){
        LifecycleOwner lifecycleOwner = AppUtils.getLifecycleOwner(mActivity);
        if(lifecycleOwner==null) return;
        roomViewModel.luckyBagNum.observe(lifecycleOwner, new Observer<Integer>() {
            @Override
            public void onChanged(Integer num) {

            }
        });
    }


    /**
     * Gives all three tiers the unselected background and grey text first, then highlights only
     * the requested one. A value outside 1–3 leaves every tier unselected.
     */
    private void setSelectedEnvelopeOption(int option) {
        // 重置所有控件为未选中状态
        if (constraintLayout6 != null) {
            constraintLayout6.setBackgroundResource(R.mipmap.send_lucky_bag_no);
        }
        if (constraintLayout7 != null) {
            constraintLayout7.setBackgroundResource(R.mipmap.send_lucky_bag_no);
        }
        if (constraintLayout8 != null) {
            constraintLayout8.setBackgroundResource(R.mipmap.send_lucky_bag_no);
        }
        if (tv_num_red_envelope != null) {
            tv_num_red_envelope.setTextColor(mActivity.getResources().getColor(R.color.color_A6111111));
        }
        if (tv_num_red_envelope2 != null) {
            tv_num_red_envelope2.setTextColor(mActivity.getResources().getColor(R.color.color_A6111111));
        }
        if (tv_num_red_envelope3 != null) {
            tv_num_red_envelope3.setTextColor(mActivity.getResources().getColor(R.color.color_A6111111));
        }

        // 根据点击的选项设置选中状态
        switch (option) {
            case 1:
                if (constraintLayout6 != null) {
                    constraintLayout6.setBackgroundResource(R.mipmap.send_lucky_bag_ok);
                }
                if (tv_num_red_envelope != null) {
                    tv_num_red_envelope.setTextColor(mActivity.getResources().getColor(R.color.white));
                }
                break;
            case 2:
                if (constraintLayout7 != null) {
                    constraintLayout7.setBackgroundResource(R.mipmap.send_lucky_bag_ok);
                }
                if (tv_num_red_envelope2 != null) {
                    tv_num_red_envelope2.setTextColor(mActivity.getResources().getColor(R.color.white));
                }
                break;
            case 3:
                if (constraintLayout8 != null) {
                    constraintLayout8.setBackgroundResource(R.mipmap.send_lucky_bag_ok);
                }
                if (tv_num_red_envelope3 != null) {
                    tv_num_red_envelope3.setTextColor(mActivity.getResources().getColor(R.color.white));
                }
                break;
        }
    }

    /**
     * 红包时间处理
     */
    private void setSendTimeStyle(boolean isNomor) {
        // isNomor true picks the normal config and false the fan one. A null config is passed on
        // as null, which hides all options.
        RedPackConfigFaEntity config = isNomor ? redPackConfigNormal : redPackConfigFans;
        setSendTimeVisibility(config == null ? null : config.getTimes());
    }

    /**
     * 动态控制抢红包时间选项的显示和隐藏
     * @param times 时间列表（分钟）
     */
    private void setSendTimeVisibility(ArrayList<Integer> times) {
        if (times == null || times.isEmpty()) {
            collectionNum = 0;
            ll_one.setVisibility(View.GONE);
            ll_two.setVisibility(View.GONE);
            ll_three.setVisibility(View.GONE);
        } else {
            //默认选中第一个
            collectionNum = times.get(0) * 60; //默认第一个红包时间（转成秒然后保存）

            LinearLayout[] layouts = {ll_one, ll_two, ll_three};
            TextView[] textViews = {tv_one, tv_two, tv_three};

            // At most three options exist, so entries after the third are ignored. A null entry
            // hides its own slot.
            for (int i = 0; i < 3; i++) {
                if (i < times.size() && times.get(i) != null) {
                    layouts[i].setVisibility(View.VISIBLE);
                    textViews[i].setText(times.get(i) + "分钟后");
                } else {
                    layouts[i].setVisibility(View.GONE);
                }
            }
        }

        // 第一个选中，其余为未选中状态
        ll_one.setBackgroundResource(R.drawable.drawable_send_red_envelope_btn_yes);
        ll_two.setBackgroundResource(R.drawable.drawable_send_red_envelope_select_no);
        ll_three.setBackgroundResource(R.drawable.drawable_send_red_envelope_select_no);
        tv_one.setTextColor(mActivity.getResources().getColor(R.color.white));
        tv_two.setTextColor(mActivity.getResources().getColor(R.color.color_B3BBBB));
        tv_three.setTextColor(mActivity.getResources().getColor(R.color.color_B3BBBB));
    }

    @Override
    public void onClick(View view) {
        // Nearly every branch first hides both popups, so any tap inside the dialog closes an open
        // picker.
        if (view.getId() == R.id.cl) {
            ll_name_user.setVisibility(View.GONE);
            ll_red_envelope.setVisibility(View.GONE);
        } else if (view.getId() == R.id.img_records) {
            //红包记录
            ll_name_user.setVisibility(View.GONE);
            ll_red_envelope.setVisibility(View.GONE);
            // Only posts a bus event asking for the records view; this dialog stays open.
            LiveBus.getDefault().absPostEvent(CommEventUtil.GET_RECORDING_RED_ENVELOPE, true);
        } else if (view.getId() == R.id.img_illustrate) {
            //说明
            ll_name_user.setVisibility(View.GONE);
            ll_red_envelope.setVisibility(View.GONE);
            // Opens the rules page in a bottom web dialog whose height is 569dp converted to
            // pixels for this screen.
            ShowWebActivity.startBottomDialog(mActivity, WebUrls.WEBURL_RED_PACK_SIGN, DisplayUtil.dp2px(mActivity, 569));
        } else if (view.getId() == R.id.tv_ordinary_red_envelope) {
            ll_name_user.setVisibility(View.GONE);
            ll_red_envelope.setVisibility(View.GONE);
            // Tapping the type that is already active returns early, keeping the current anchor,
            // count and grab time.
            if (redEnvelopeType == 1) return;
            tv_red_envelope_name.setText("普通福袋");
            redEnvelopeType = 1;
            // Switching type clears the anchor choice. sendNum reposts the current tier's count,
            // and the time options are reloaded from the new type's config, which resets
            // collectionNum to that config's first time.
            selectUid = "0";
            sendStyle();
            sendNum();
            setSendTimeStyle(true);

        } else if (view.getId() == R.id.tv_fans_red_envelope) {
            ll_name_user.setVisibility(View.GONE);
            ll_red_envelope.setVisibility(View.GONE);
            if (redEnvelopeType == 2) return;
            tv_red_envelope_name.setText("粉丝团福袋");
            redEnvelopeType = 2;
            selectUid = "0";
            sendStyle();
            sendNum();
            setSendTimeStyle(false);
        } else if (view.getId() == R.id.ll_amount_name) {
            // Shows the anchor list and asks for the anchors a fan-group bag can name; a pick
            // sets selectUid.
            ll_red_envelope.setVisibility(View.GONE);
            ll_name_user.setVisibility(View.VISIBLE);
            if (roomViewModel != null) {
                roomViewModel.fansRedPackAnchor(mRid);
            }
        } else if (view.getId() == R.id.constraintLayout6) {
            //红包样式
            ll_name_user.setVisibility(View.GONE);
            ll_red_envelope.setVisibility(View.GONE);
            // Tier table: tier 1 is 1000 for 12 people, tier 2 is 5000 for 25, tier 3 is 10000 for
            // 35. Each tier click posts its count and reloads the time options.
            priceNum = 1000;
            maxPeopleNum = 12;
            initPrice = 1;
            if (roomViewModel != null) {
                roomViewModel.luckyBagNum.postValue(maxPeopleNum);
            }
            setSelectedEnvelopeOption(1);
            // Reloading the options resets the chosen grab time to the first option of the active
            // type, so picking a tier drops an earlier time choice.
            setSendTimeStyle(redEnvelopeType == 1 ? true : false);
            //发送处理
            sendStyle();
        } else if (view.getId() == R.id.constraintLayout7) {
            //红包样式
            ll_name_user.setVisibility(View.GONE);
            ll_red_envelope.setVisibility(View.GONE);
            priceNum = 5000;
            maxPeopleNum = 25;
            initPrice = 2;
            if (roomViewModel != null) {
                roomViewModel.luckyBagNum.postValue(maxPeopleNum);
            }
            setSelectedEnvelopeOption(2);
            setSendTimeStyle(redEnvelopeType == 1 ? true : false);
            //发送处理
            sendStyle();
        } else if (view.getId() == R.id.constraintLayout8) {
            //红包样式
            ll_name_user.setVisibility(View.GONE);
            ll_red_envelope.setVisibility(View.GONE);
            priceNum = 10000;
            maxPeopleNum = 35;
            initPrice = 3;
            if (roomViewModel != null) {
                roomViewModel.luckyBagNum.postValue(maxPeopleNum);
            }
            setSelectedEnvelopeOption(3);
            setSendTimeStyle(redEnvelopeType == 1 ? true : false);
            //发送处理
            sendStyle();
        } else if (view.getId() == R.id.ll_collection_room) {
            //抢收红包
            ll_name_user.setVisibility(View.GONE);
            ll_red_envelope.setVisibility(View.GONE);
            // Toggles the collection flag and its selected or unselected look. Turning it off
            // leaves collectionNum unchanged, so grab_time is still sent.
            if (isCollection == 1) {
                isCollection = 0;
                ll_collection_room.setBackgroundResource(R.drawable.drawable_send_red_envelope_select_no);
                tv_collection_room.setTextColor(mActivity.getResources().getColor(R.color.color_B3BBBB));
            } else if (isCollection == 0) {
                isCollection = 1;
                ll_collection_room.setBackgroundResource(R.drawable.drawable_send_red_envelope_btn_yes);
                tv_collection_room.setTextColor(mActivity.getResources().getColor(R.color.white));

                // Only when no time has been applied yet does it fall back to the normal config's
                // first minutes. It returns early, with the toggle already on, when that config is
                // missing or has no times.
                if (collectionNum == -1) {//第一次
                    if (redPackConfigNormal == null || redPackConfigNormal.getTimes().size() <= 0)
                        return;
                    collectionNum = redPackConfigNormal.getTimes().get(0) * 60;
                    ll_one.setBackgroundResource(R.drawable.drawable_send_red_envelope_btn_yes);
                    ll_two.setBackgroundResource(R.drawable.drawable_send_red_envelope_select_no);
                    ll_three.setBackgroundResource(R.drawable.drawable_send_red_envelope_select_no);
                    tv_one.setTextColor(mActivity.getResources().getColor(R.color.white));
                    tv_two.setTextColor(mActivity.getResources().getColor(R.color.color_B3BBBB));
                    tv_three.setTextColor(mActivity.getResources().getColor(R.color.color_B3BBBB));
                }

            }
        } else if (view.getId() == R.id.ll_three) {
            ll_name_user.setVisibility(View.GONE);
            ll_red_envelope.setVisibility(View.GONE);
            ll_one.setBackgroundResource(R.drawable.drawable_send_red_envelope_select_no);
            ll_two.setBackgroundResource(R.drawable.drawable_send_red_envelope_select_no);
            ll_three.setBackgroundResource(R.drawable.drawable_send_red_envelope_btn_yes);
            tv_one.setTextColor(mActivity.getResources().getColor(R.color.color_B3BBBB));
            tv_two.setTextColor(mActivity.getResources().getColor(R.color.color_B3BBBB));
            tv_three.setTextColor(mActivity.getResources().getColor(R.color.white));
            //按当前红包类型的配置取时间
            collectionNum = (redEnvelopeType == 1 ? redPackConfigNormal : redPackConfigFans).getTimes().get(2) * 60;


            sendStyle();
        } else if (view.getId() == R.id.ll_two) {
            ll_name_user.setVisibility(View.GONE);
            ll_red_envelope.setVisibility(View.GONE);
            ll_one.setBackgroundResource(R.drawable.drawable_send_red_envelope_select_no);
            ll_two.setBackgroundResource(R.drawable.drawable_send_red_envelope_btn_yes);
            ll_three.setBackgroundResource(R.drawable.drawable_send_red_envelope_select_no);
            tv_one.setTextColor(mActivity.getResources().getColor(R.color.color_B3BBBB));
            tv_two.setTextColor(mActivity.getResources().getColor(R.color.white));
            tv_three.setTextColor(mActivity.getResources().getColor(R.color.color_B3BBBB));
            // The second option reads index 1 of the active type's list and converts minutes to
            // seconds.
            collectionNum = (redEnvelopeType == 1 ? redPackConfigNormal : redPackConfigFans).getTimes().get(1) * 60;

            sendStyle();
        } else if (view.getId() == R.id.ll_one) {
            ll_name_user.setVisibility(View.GONE);
            ll_red_envelope.setVisibility(View.GONE);
            ll_one.setBackgroundResource(R.drawable.drawable_send_red_envelope_btn_yes);
            ll_two.setBackgroundResource(R.drawable.drawable_send_red_envelope_select_no);
            ll_three.setBackgroundResource(R.drawable.drawable_send_red_envelope_select_no);
            tv_one.setTextColor(mActivity.getResources().getColor(R.color.white));
            tv_two.setTextColor(mActivity.getResources().getColor(R.color.color_B3BBBB));
            tv_three.setTextColor(mActivity.getResources().getColor(R.color.color_B3BBBB));
            // The first option reads index 0 of the active type's list, matching the default that
            // setSendTimeVisibility applies.
            collectionNum = (redEnvelopeType == 1 ? redPackConfigNormal : redPackConfigFans).getTimes().get(0) * 60;
            sendStyle();
        } else if (view.getId() == R.id.tv_cz) {
            //充值
            ll_name_user.setVisibility(View.GONE);
            ll_red_envelope.setVisibility(View.GONE);
            // Hands off to the recharge dialog through RoomDialogManager with the current
            // FragmentManager, then closes this dialog.
            RoomDialogManager.getInstance().showRecharge(mManager, 1);
            dismiss();
        } else if (view.getId() == R.id.ll_send) {
            //发送处理
            ll_name_user.setVisibility(View.GONE);
            ll_red_envelope.setVisibility(View.GONE);
            // Without a view model nothing is built or sent; the tap only closes the popups.
            if(roomViewModel!=null){
                HashMap<String, String> map = new HashMap<>();
                map.put("rid", mRid);//房间ID
                map.put("red_pack_type", redEnvelopeType + "");//红包类型：1=普通福袋，2:粉丝团福袋
                // The count comes from luckyBagNum as last posted by tier clicks or type switches.
                // If nothing has been posted, it falls back to maxPeopleNum.
                Integer luckyBagNum = roomViewModel.luckyBagNum.getValue();
                map.put("num",  (luckyBagNum != null ? luckyBagNum : maxPeopleNum)+"");//福袋可领取人数
                map.put("price", priceNum + "");//福袋金额
                // Normal bags leave out anchor_uid entirely. Fan-group bags send selectUid, which
                // is "0" when no anchor was picked.
                if (redEnvelopeType != 1) {
                    map.put("anchor_uid", selectUid);//粉丝团福袋指定主播
                }
                map.put("is_collection", isCollection + "");
                // grab_time is in seconds and is sent whether or not is_collection is 1.
                map.put("grab_time", collectionNum + "");//福袋抢收时间
                // The outcome is handled in dataObserver, which listens on SEND_UI_RED_PACKEG_DIA
                // and closes the dialog when the response has a message.
                roomViewModel.sendRedPack(map);
            }

        }
    }


    /**
     * Reposts the current tier's receiver count so luckyBagNum matches maxPeopleNum again after a
     * bag-type switch.
     */
    private void sendNum() {
        if (roomViewModel != null) {
            roomViewModel.luckyBagNum.postValue(maxPeopleNum);
        }
    }

    /**
     * 发送按钮样式
     */
    private void sendStyle() {
        // Every branch sets drawable_send_red_envelope_btn, so the send button's look is the same
        // whatever the grab time, bag type or anchor choice.
        if (collectionNum != -1) {//抢收红包时间
            if (redEnvelopeType != 1) {//粉丝红包
                if (!TextUtils.equals("0", selectUid)) {//已选择主播
                    ll_send.setBackgroundResource(R.drawable.drawable_send_red_envelope_btn);
                } else {
                    ll_send.setBackgroundResource(R.drawable.drawable_send_red_envelope_btn);
                }
            } else {
                ll_send.setBackgroundResource(R.drawable.drawable_send_red_envelope_btn);
            }
        } else {
            ll_send.setBackgroundResource(R.drawable.drawable_send_red_envelope_btn);
        }
    }


    @Override
    protected int getContentView() {
        // The content layout whose view ids initView looks up.
        return R.layout.dialog_send_envelope;
    }

    /**
     * 发送红包 回调信息
     *
     * @param activity
     */
    protected void dataObserver(Activity activity) {
        // Both subscriptions live as long as the activity's lifecycle owner; without an owner, no
        // send results or anchor lists reach this dialog.
        LifecycleOwner lifecycleOwner = AppUtils.getLifecycleOwner(activity);
        if (lifecycleOwner == null) {
            return;
        }
        LiveBus.getDefault().absSubscribe(RoomEventUtil.SEND_UI_RED_PACKEG_DIA, BaseResponse.class).observe(lifecycleOwner, new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse msg) {
                // Closes the dialog only when the response carries a non-empty message; an empty
                // message leaves it open.
                if (!TextUtils.isEmpty(msg.getMessage())) {
                    dismiss();
                }

            }
        });


        LiveBus.getDefault().absSubscribe(RoomEventUtil.SEND_UI_RED_PACKEG_DIA_USER, List.class).observe(lifecycleOwner, new Observer<List>() {
            @Override
            public void onChanged(List msg) {
                // The list is taken as FansRedPackAnchorEntity items without a check. An empty
                // list keeps the previous data and click listener in place.
                List<FansRedPackAnchorEntity> fansRedPackAnchorEntities = msg;
                if (fansRedPackAnchorEntities.size() > 0) {
                    sendRedEnvelopeUserNameAdapter.setNewData(fansRedPackAnchorEntities);
                    // The listener is replaced with each new list and captures that list, so a
                    // tapped position indexes the data currently shown.
                    sendRedEnvelopeUserNameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            String uid = fansRedPackAnchorEntities.get(position).getUid();
                            fansRedPackAnchorEntities.get(position).getNickname();
                            // Stores the chosen anchor's uid for the next send, closes the picker
                            // and restyles the send button.
                            selectUid = uid;
                            ll_name_user.setVisibility(View.GONE);

                            sendStyle();
                        }
                    });
                }
            }
        });
    }
}
