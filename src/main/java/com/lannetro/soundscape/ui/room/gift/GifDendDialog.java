/*
 * Shows a bottom-anchored panel of animated emoji. onCreateView loads four string arrays into
 * static fields, then onViewCreated splits the first array into pages of ten, each a five-column
 * RecyclerView grid, and hands the pages to a LiveGiftPagerAdapter on the view pager. Tapping an
 * item posts a GifNameEntity on LiveBus under EVENT_UI_SHOW_GIF_KEYBOARD and dismisses the dialog.
 * On the first page, positions 0 and 1 instead pick a random entry from the dice or
 * rock-paper-scissors arrays. The arrays must be loaded before buildGiftContentView runs, which
 * the fragment order of onCreateView before onViewCreated provides.
 */
package com.lannetro.soundscape.ui.room.gift;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.NoLeakDialogFragment;
import com.lannetro.soundscape.app.view.CustomViewPager2;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.room.roomadapter.GifSendAdapter;
import com.lannetro.soundscape.ui.room.roomdialog.CirclePageIndicator;
import com.lannetro.soundscape.ui.room.roomentity.GifNameEntity;
import com.lannetro.soundscape.utils.RoomEventUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

//动图表情面板
public class GifDendDialog extends NoLeakDialogFragment {

    private String userId;//用户ID
    /**
     * Passed unchanged to every page's GifSendAdapter. It stays null when the dialog is built
     * through the no-argument constructor, which is the one the fragment framework uses to
     * recreate it.
     */
    private Boolean mFirstTimePay;
    //sticker
    private CustomViewPager2 innerViewPager;

    private CirclePageIndicator indicator;
    /**
     * Static and overwritten on each onCreateView. Every entry must contain a '.', because the
     * text before the first dot is used as the drawable field name. emojiGifs is read with the
     * same index, so it must be at least as long.
     */
    private static String[] emojiGifNames;
    private static String[] emojiGifs;

    /**
     * Both arrays are only read by random index when the first two slots of page 0 are tapped.
     */
    private static String[] emojiGifNames2;
    private static String[] emojiGifNames3;


    /**
     * Leaves userId and mFirstTimePay null.
     */
    public GifDendDialog() {
        super();
    }

    public GifDendDialog(String userId, Boolean mFirstTimePay) {
        super();
        this.userId = userId;
        this.mFirstTimePay = mFirstTimePay;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window layout is reapplied on every start: full width, wrap-content height, bottom
        // gravity, and a transparent background so only the inflated layout's own background
        // shows.
        Window dialogWindow = getDialog().getWindow();
        View view = dialogWindow.getDecorView();
        view.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setWindowAnimations(com.lannetro.soundscape.R.style.BottomAnimStyle);
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Logs the current gift data list each time the dialog starts.
        LogUtils.e("onStart", "onStart: " + GiftDataSourceManager.INSTANCE.getGiftDataList().toString());
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are dropped; the window size
        // set in onStart governs instead.
        View rootView = inflater.inflate(com.lannetro.soundscape.R.layout.dialog_gif_send, null);
        innerViewPager = (CustomViewPager2) rootView.findViewById(com.lannetro.soundscape.R.id.viewPager);
        indicator = (CirclePageIndicator) rootView.findViewById(com.lannetro.soundscape.R.id.indicator);

        // Read here rather than in the constructor because getActivity() is only available once
        // the fragment is attached.
        emojiGifNames = getActivity().getResources().getStringArray(com.lannetro.soundscape.R.array.emoji_gif_key);//动图
        emojiGifs = getActivity().getResources().getStringArray(com.lannetro.soundscape.R.array.emoji_gif_key_name);
        emojiGifNames2 = getActivity().getResources().getStringArray(com.lannetro.soundscape.R.array.emoji_gif_key_sz);//骰子
        emojiGifNames3 = getActivity().getResources().getStringArray(com.lannetro.soundscape.R.array.emoji_gif_key_cq);//猜拳
        return rootView;
    }

    @SuppressLint("DiscouragedApi")
    public static int getimages(String name) {
        try {
            Field drawable = com.lannetro.soundscape.R.drawable.class.getField(name);
            return drawable.getInt(drawable.getName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run after onCreateView, since the build reads innerViewPager, indicator and the
        // static arrays set there.
        buildGiftContentView();
    }

    @SuppressLint("DiscouragedApi")
    private void buildGiftContentView() {
        //表情
        List<Integer> gifResIdList = new ArrayList<>();
        List<String> gifResNameList = new ArrayList<>();
        List<String> gifResNameCnList = new ArrayList<>();

        //表情加入list
        for (int i = 0; i < emojiGifNames.length; i++) {
            String giftName = emojiGifNames[i];
            String giftNameEn = emojiGifs[i];
            int giftResIdTmp = getimages(giftName.substring(0, giftName.indexOf(".")));
            gifResIdList.add(giftResIdTmp);
            gifResNameList.add(giftName);
            gifResNameCnList.add(giftNameEn);
        }

        // With an empty key array no pages are built and the pager keeps no adapter.
        if (gifResIdList.isEmpty()) {
            return;
        }
        List<RecyclerView> pageViewLst = new ArrayList<>();
        List<GifSendAdapter> giftSendAdapterLst = new ArrayList<>();

        //每页的个数
        int pageSize = 10;
        // Ceiling division: 23 items give 23 / 10 + 1 = 3 pages, while 20 items give exactly 2.
        int pageCount = (gifResIdList.size() % pageSize == 0 ? (gifResIdList.size() / pageSize) : (gifResIdList.size() / pageSize + 1));
        List<GifNameEntity> dataList;
        for (int page = 0; page < pageCount; page++) {
            dataList = new ArrayList<>();
            // Walks the slot range of one page; the bound check skips slots past the end, so page
            // 2 of 23 items holds indices 20 to 22 only.
            for (int i = page * pageSize; i < pageSize * (page + 1); i++) {
                if (i < gifResIdList.size()) {
                    GifNameEntity bean = new GifNameEntity();
                    bean.setGit_id(gifResIdList.get(i));
                    bean.setGit_name(gifResNameList.get(i));
                    bean.setGit_name_cn(gifResNameCnList.get(i));
                    dataList.add(bean);
                }
            }

            //每页的表情列表
            View firstPageView = View.inflate(getActivity(), com.lannetro.soundscape.R.layout.room_live_gift_recycler, null);
            // Five columns with ten items per page lay each page out as two rows.
            GridLayoutManager firstGridLayoutManager = new GridLayoutManager(getActivity(), 5);
            RecyclerView firstPageRecycle = ((RecyclerView) firstPageView.findViewById(com.lannetro.soundscape.R.id.secondPageRecycle));
            GifSendAdapter giftSendAdapter = new GifSendAdapter(mFirstTimePay);
            giftSendAdapter.setNewData(dataList);
            firstPageRecycle.setLayoutManager(firstGridLayoutManager);
            firstPageRecycle.setAdapter(giftSendAdapter);
            giftSendAdapterLst.add(giftSendAdapter);
            pageViewLst.add(firstPageRecycle);
            // Every page's adapter gets its own callback, but the branch below checks the pager's
            // current item at tap time, not the page the adapter was built for.
            giftSendAdapter.setItemSelectedCallBack(((holder, name, giftNameCn) -> {
                // While AppMemContext.is_chat is set, nothing is posted; a notice is shown and the
                // dialog closes.
                if (AppMemContext.is_chat) {
                    ToastUtil.showToast("抱歉，该功能正在维护中。");
                    dismiss();
                    return;
                } else if (innerViewPager.getCurrentItem() == 0) {
                    if (holder.getAdapterPosition() == 0) {
                        //表情按钮特殊处理
                        //骰子互动
                        int index = (int) Math.floor(Math.random() * emojiGifNames2.length);
                        String gifName = emojiGifNames2[index];
                        GifNameEntity giftNameEntity = new GifNameEntity();
                        giftNameEntity.setGit_name(gifName);
                        giftNameEntity.setGit_name_cn("[骰子]");
                        LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_SHOW_GIF_KEYBOARD, giftNameEntity);
                    } else if (holder.getAdapterPosition() == 1) {
                        //表情按钮特殊处理
                        //猜拳互动
                        int index2 = (int) Math.floor(Math.random() * emojiGifNames3.length);
                        String gifName2 = emojiGifNames3[index2];
                        GifNameEntity giftNameEntity = new GifNameEntity();
                        giftNameEntity.setGit_name(gifName2);
                        giftNameEntity.setGit_name_cn("[猜拳]");
                        LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_SHOW_GIF_KEYBOARD, giftNameEntity);
                    } else {
                        GifNameEntity giftNameEntity = new GifNameEntity();
                        giftNameEntity.setGit_name(name);
                        // The display name is wrapped in brackets, so "smile" becomes "[smile]".
                        giftNameEntity.setGit_name_cn("[" + giftNameCn + "]");
                        LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_SHOW_GIF_KEYBOARD, giftNameEntity);
                    }
                } else {
                    GifNameEntity giftNameEntity = new GifNameEntity();
                    giftNameEntity.setGit_name(name);
                    giftNameEntity.setGit_name_cn("[" + giftNameCn + "]");
                    LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_SHOW_GIF_KEYBOARD, giftNameEntity);
                }
                // Reached by every branch except the is_chat one, which has already dismissed and
                // returned.
                dismiss();

            }));
        }

        //gift viewPager
        LiveGiftPagerAdapter pagerAdapter = new LiveGiftPagerAdapter(pageViewLst);
        innerViewPager.setAdapter(pagerAdapter);
        indicator.setViewPager(innerViewPager);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @androidx.annotation.Nullable String tag) {
        super.show(manager, tag);

    }
}
