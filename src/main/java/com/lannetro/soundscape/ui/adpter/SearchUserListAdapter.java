/*
 * Binds search-result user rows: it highlights the search input inside the nickname and ID, shows
 * the avatar, an age badge coloured by sex, a party animation chosen by room status, and an
 * optional decoration image. A tap on the row goes to SelectCallback. A tap on the greet button
 * goes to SayHiCallback, guarded per item by lastHiItem and lastHiTime, and then handleItemClick
 * marks the row as chatted and moves the single selection, refreshing the old and new rows.
 * showAllItems sets every entity visible, so each greet button shows on its next bind.
 */
package com.lannetro.soundscape.ui.adpter;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.fragment.recommend.entity.UserListSearchEntity;
import com.lannetro.soundscape.utils.BitmapUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchUserListAdapter extends BaseQuickAdapter<UserListSearchEntity, BaseViewHolder> {

    private SelectCallback callback;
    private SayHiCallback hiCallback;
    /**
     * Adapter position of the row selected last, or -1 when none is selected yet; handleItemClick
     * reads it to unselect that row.
     */
    private int lastSelectedPosition = -1;
    /**
     * The item greeted last and the elapsedRealtime in milliseconds when that happened; the item
     * is compared by reference, not by equals.
     */
    private UserListSearchEntity lastHiItem;
    private long lastHiTime;

    public void setCallback(SelectCallback callback) {
        this.callback = callback;
    }

    public void setHiCallback(SayHiCallback hiCallback) {
        this.hiCallback = hiCallback;
    }

    public SearchUserListAdapter() {
        super(R.layout.item_user_list_search,null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserListSearchEntity item) {
        LinearLayout cl = helper.getView(R.id.cl);
        // The listener is set again on every bind so that it captures the item now shown in this
        // recycled row.
        cl.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                callback.call(item);
            }
        });
        TextView tv_name=helper.getView(R.id.tv_name);
        TextView tv_id=helper.getView(R.id.tv_id);
        ImageView img_user=helper.getView(R.id.img_user);
        SVGAImageView img_parting=helper.getView(R.id.img_parting);
        ImageView tv_light=helper.getView(R.id.tv_light);
        ImageView imgView=helper.getView(R.id.ll_open_select);
        tv_id.setText(matcherSearchText("ID: "+item.getUid(),item.getInput_val()));
        // A missing sex counts as 1. Below, 1 picks the man animation and any other value picks
        // the woman one; 1 and 2 choose the badge.
        int sex=1;//1男 2女
        if(item.getSex()==null){
            sex=1;
        }else{
            sex=Integer.parseInt(item.getSex());
        }
        // 状态 2、3 时显示派对动画
        int userRoomStatus = Integer.parseInt(String.valueOf(item.getUser_room_status()));
        // String.valueOf followed by parseInt reads the status whatever type the getter returns,
        // as long as it prints as digits. 2 and 3 show the animation and tag itemView with the
        // asset name. 0 and 1 hide it and leave the tag as it was. Any other value hides it and
        // clears the tag.
        if (userRoomStatus == 2 || userRoomStatus == 3) {
            img_parting.setVisibility(View.VISIBLE);
            String svgaName = (sex == 1) ? "in_the_party_man.svga" : "in_the_party_woman.svga";
            BitmapUtils.loadSVGADecodeFromAssets(svgaName, img_parting, true);
            helper.itemView.setTag(svgaName);
        } else if (userRoomStatus == 1 || userRoomStatus == 0) {
            img_parting.setVisibility(View.GONE);
        } else {
            img_parting.setVisibility(View.GONE);
            helper.itemView.setTag(null);
        }

        // The greet button follows the entity's visible flag, which showAllItems sets to true.
        imgView.setVisibility((item.isVisible() ? View.VISIBLE : View.GONE));
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 处理点击事件
                int position = helper.getLayoutPosition();
                // The stream emits one item and never completes. throttleFirst passes that first
                // item through at once, so it never throttles; a repeat click on the same user
                // within a second is dropped below. The callback runs on this thread, before
                // handleItemClick.
                Observable.create(new ObservableOnSubscribe<Object>() {
                            @Override
                            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                                emitter.onNext(new Object()); // 只需一个空 Object，内容不重要
                            }
                        })
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // elapsedRealtime keeps counting even when the wall clock changes.
                                // Example: the same item clicked at 5000 and again at 5600 ms
                                // gives 600 < 1000, so the second click is dropped; a click at
                                // 6100 passes.
                                long now = SystemClock.elapsedRealtime();
                                if (item != lastHiItem || now - lastHiTime >= TimeUnit.SECONDS.toMillis(1)) {
                                    lastHiItem = item;
                                    lastHiTime = now;
                                    hiCallback.onSayHiCallback(item);
                                }
                            }
                        });
                // Runs on every click, including one dropped above, using the position read when
                // the click happened.
                handleItemClick(position);
            }
        });
        ImageLoader.getInstance().load1(mContext, item.getHeadimage(), img_user, R.mipmap.find_friend_default_head_image);
        tv_name.setText(matcherSearchText(item.getNickname(), item.getInput_val()));
        LinearLayout ll_sex = helper.getView(R.id.ll_sex);
        TextView tv_age=helper.getView(R.id.tv_age);
        // A null age is shown as "0".
        if(item.getAge()==null){
            tv_age.setText(0+"");
        }else{
            tv_age.setText(item.getAge()+"");
        }

        // A sex value other than 1 or 2 sets no badge background here.
        if(sex==1){
            ll_sex.setBackgroundResource(R.mipmap.ll_sex_dt_boy);
            tv_age.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
        }else if(sex==2){
            ll_sex.setBackgroundResource(R.mipmap.ll_sex_dt_girl);
            tv_age.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));

        }
        // The decoration shows only when fancy info exists and its source_type is at least 1.
        if(item.getFancy_info()==null){
            tv_light.setVisibility(View.GONE);
        }else{
            if(item.getFancy_info().getSource_type()>=1){
                tv_light.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getFancy_info().getFancy_path()).into(tv_light);
            }else{
                tv_light.setVisibility(View.GONE);
            }

        }

    }


    /**
     * Colours each part of text that the keyword matches, reading the keyword as a regular
     * expression. Example: text "ID: 123" with keyword "12" colours indices 4 to 6. The colour is
     * applied with exclusive-exclusive bounds.
     */
    public SpannableString  matcherSearchText(String text, String keyWord){

        SpannableString spannableString = new SpannableString(text);
        try {
            Pattern pattern = Pattern.compile(keyWord);
            Matcher matcher = pattern.matcher(spannableString);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }catch (Exception e){
            // Fallback for when the keyword is not a valid pattern, for example "(": it colours
            // only the first literal occurrence, and returns the plain string when there is no
            // occurrence.
            int indexOf = text.indexOf(keyWord);
            if(indexOf == -1){
                return spannableString;
            }
            int start = indexOf;
            int end = keyWord.length() + start;
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }


    public interface SayHiCallback {
        void onSayHiCallback(UserListSearchEntity item);
    }

    // 定义一个方法来处理 item 的点击事件
    private void handleItemClick(int position) {
        // Sets is_chat to 1 on the clicked entity, then moves the single selection from the old
        // position to the new one.
        getData().get(position).setIs_chat(1);
        // 取消上一个选中
        if (lastSelectedPosition != -1 && lastSelectedPosition < getData().size()) {
            getData().get(lastSelectedPosition).setSelected(false);
            notifyItemChanged(lastSelectedPosition); // 刷新旧的选中项
        }

        // 设置当前选中
        getData().get(position).setSelected(true);
        lastSelectedPosition = position;
        notifyItemChanged(position); // 刷新新的选中项
    }
    // 显示所有 item
    public void showAllItems() {
        // Each entity is made visible, then the whole list rebinds, so every greet button shows.
        for (UserListSearchEntity entity : getData()) {
            entity.setVisible(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Receives the item of a row whose body was tapped.
     */
    public interface SelectCallback {
        void call(UserListSearchEntity selectId);
    }

}
