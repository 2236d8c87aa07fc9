/*
 * Binds recommended rooms shown in search into item_room_list_search_recommend rows. Each bind
 * fills in the tag list, the border/left/bottom images, the room id, title, hot value and poster.
 * It then picks one badge group: the red flag first, then sort of 5 or more, then room type "2",
 * and otherwise the image tag. The badges are set even when the tag list is shown. Container
 * clicks and single taps on the tag list both pass the item to the SelectCallback.
 */
package com.lannetro.soundscape.ui.adpter;

import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.fragment.recommend.entity.SearchRoomRecommendEntity;
import com.lannetro.soundscape.ui.room.roomutil.RoomUtils;

import java.util.List;

public class SearchRoomRecommendListAdapter extends BaseQuickAdapter<SearchRoomRecommendEntity, BaseViewHolder> {


    private SelectCallback callback;


    public SearchRoomRecommendListAdapter() {
        super(R.layout.item_room_list_search_recommend, null);
    }

    public void setCallback(SelectCallback callback) {
        this.callback = callback;
    }


    @Override
    protected void convert(BaseViewHolder holder, SearchRoomRecommendEntity item) {

        ConstraintLayout cl = holder.getView(R.id.cl);
        cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.call(item);
            }
        });

        List<String> middle_tag = item.getAll_tag() != null ? item.getAll_tag().getMiddle_tag() : null;
        RecyclerView imRecyclerView = holder.getView(R.id.im_recyclerView);
        // The tag list is shown only for a non-empty middle-tag list; a fresh horizontal layout
        // manager and MiddleTagAdapter are built on each bind.
        if (middle_tag != null && !middle_tag.isEmpty()) {
            imRecyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            imRecyclerView.setLayoutManager(layoutManager);
            float density = mContext.getResources().getDisplayMetrics().density;
            MiddleTagAdapter mMiddleAdapter = new MiddleTagAdapter(middle_tag, density);
            imRecyclerView.setAdapter(mMiddleAdapter);
        } else {
            imRecyclerView.setVisibility(View.GONE);
        }

        // This fetches the same view as imRecyclerView, and the tap listener is attached even when
        // that list is hidden.
        RecyclerView recyclerView = holder.getView(R.id.im_recyclerView);
        GestureDetector gestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // 处理单击事件
                if (callback != null) {
                    callback.call(item);
                }
                return true;
            }
        });
        // The previous listener is stored as a tag under the list's own id and removed here;
        // without this, every rebind would add one more listener and a single tap would call the
        // callback several times.
        Object oldTouchListener = recyclerView.getTag(R.id.im_recyclerView);
        if (oldTouchListener instanceof RecyclerView.OnItemTouchListener) {
            recyclerView.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) oldTouchListener);
        }
        RecyclerView.OnItemTouchListener touchListener = new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Passing each event to the detector lets a recognised single tap be intercepted
                // from the tag children; onTouchEvent then does nothing.
                return gestureDetector.onTouchEvent(e);
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        };
        recyclerView.addOnItemTouchListener(touchListener);
        recyclerView.setTag(R.id.im_recyclerView, touchListener);

        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_num = holder.getView(R.id.tv_num);
        ImageView img_bg = holder.getView(R.id.img_bg);
        TextView tv_roomid = holder.getView(R.id.tv_room_id);

        TextView tv_tag = holder.getView(R.id.tv_tag);
        TextView tv_tag_diantai = holder.getView(R.id.tv_tag_diantai);
        item.getTag();
        ImageView img_diantai = holder.getView(R.id.img_diantai);

        ImageView image_fudai = holder.getView(R.id.image_fudai);
        ImageView image_recommend = holder.getView(R.id.image_recommend);
        ImageView image_tag = holder.getView(R.id.image_tag);

        ImageView border = holder.getView(R.id.border);
        String borderUrl = item.getAll_tag() != null ? item.getAll_tag().getRoom_border() : null;
        // The border is loaded even when its URL is null; the left and bottom tags are instead
        // hidden when their URL is empty.
        Glide.with(mContext).load(borderUrl).into(border);

        ImageView left_tag = holder.getView(R.id.left_tag);
        String left_tagUrl = item.getAll_tag() != null ? item.getAll_tag().getLeft_tag() : null;
        if (!TextUtils.isEmpty(left_tagUrl)) {
            left_tag.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(left_tagUrl).into(left_tag);
        } else {
            left_tag.setVisibility(View.GONE);
        }

        ImageView bottom_tag = holder.getView(R.id.bottom_tag);
        String bottom_tagUrl = item.getAll_tag() != null ? item.getAll_tag().getBottom_tag() : null;
        if (!TextUtils.isEmpty(bottom_tagUrl)) {
            bottom_tag.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(bottom_tagUrl).into(bottom_tag);
        } else {
            bottom_tag.setVisibility(View.GONE);
        }


        // Sort is parsed before the red check, so its format matters for every item; an empty or
        // null sort counts as 0.
        int sort = TextUtils.isEmpty(item.getSort()) ? 0 : Integer.parseInt(item.getSort());
        String short_rid = item.getShort_rid() == null ? "0" : item.getShort_rid();
        // Only null or "0" falls back to rid; an empty short_rid is shown as an empty id.
        if ("0".equals(short_rid)) {
            tv_roomid.setText(item.getRid());
        } else {
            tv_roomid.setText(short_rid);
        }

        tv_name.setText(item.getMobile_live_title());
        // A missing hot value is treated as 0L before conversion.
        Long hot_value = item.getHot_value() == null ? 0L : item.getHot_value();
        tv_num.setText(RoomUtils.getHotConversion1(hot_value));
        ImageLoader.getInstance().loadCornerRadius(mContext, item.getPhone_hall_poster(), img_bg, R.mipmap.bg_room_list_pklaceholder, 24);
        // Example: is_red false with sort "6" shows the recommend badge; sort "3" with room_type
        // "2" shows the radio text and icon; sort "3" with room_type "1" shows image_tag. The
        // recommend badge is hidden with INVISIBLE, so it keeps its space, while the other badges
        // use GONE.
        if (item.isIs_red()) {
            image_fudai.setVisibility(View.VISIBLE);
            image_recommend.setVisibility(View.INVISIBLE);
            tv_tag_diantai.setVisibility(View.GONE);
            img_diantai.setVisibility(View.GONE);
            tv_tag.setVisibility(View.GONE);
            image_tag.setVisibility(View.GONE);
        } else {
            image_fudai.setVisibility(View.GONE);
            if (sort >= 5) {
                tv_tag_diantai.setVisibility(View.GONE);
                img_diantai.setVisibility(View.GONE);
                image_recommend.setVisibility(View.VISIBLE);
                tv_tag.setVisibility(View.GONE);
                image_tag.setVisibility(View.GONE);
            } else {
                image_recommend.setVisibility(View.INVISIBLE);
                // The emptiness check comes first so that a null room_type never reaches equals.
                if (!TextUtils.isEmpty(item.getRoom_type()) && item.getRoom_type().equals("2")) {
                    tv_tag.setVisibility(View.GONE);
                    image_tag.setVisibility(View.GONE);
                    tv_tag_diantai.setVisibility(View.VISIBLE);
                    img_diantai.setVisibility(View.VISIBLE);
                    tv_tag_diantai.setText(item.getTag_new_name());
                } else {
                    tv_tag_diantai.setVisibility(View.GONE);
                    img_diantai.setVisibility(View.GONE);
                    // In this branch tv_tag's visibility is not changed and no image is loaded
                    // into image_tag.
                    image_tag.setVisibility(View.VISIBLE);
                }
            }
        }

    }


    /**
     * Receives the bound item on a container click or a single tap on the tag list.
     */
    public interface SelectCallback {
        void call(SearchRoomRecommendEntity roddTransactionsEntity);
    }

}
