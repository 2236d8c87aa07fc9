/*
 * Binds home room-list entries into rows that all inflate the same layout. Each bind fills in the
 * room id, title, hot value, poster, the border/left/bottom tag images and a horizontal middle-tag
 * list. It then shows a single badge group. The badge group is picked by a fixed order: middle
 * tags, red flag, sort of 5 or more, room type "2", and otherwise the normal tag. Taps on the row
 * container and single taps on the tag list both pass the bound item to the SelectCallback. The
 * callback is read at tap time, so it can be set before or after data arrives.
 */
package com.lannetro.soundscape.ui.adpter;

import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.fragment.recommend.entity.HomeRoomListEntity;
import com.lannetro.soundscape.ui.room.roomutil.RoomUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RoomListAllAdapter extends BaseMultiItemQuickAdapter<HomeRoomListEntity.RoomListDTO, BaseViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 2;

    private SelectCallback callback;
    private final Set<String> uniqueIds = new HashSet<>();
    private boolean isFirstPage = true;

    public RoomListAllAdapter() {
        super(new ArrayList<>());
        // Both view types inflate the same layout, so header and normal rows look alike; the type
        // only keeps them apart as RecyclerView view types.
        addItemType(TYPE_HEADER, R.layout.item_room_list_1);
        addItemType(TYPE_NORMAL, R.layout.item_room_list_1);
    }

    public void setCallback(SelectCallback callback) {
        this.callback = callback;
    }

    public void setFirstPage(boolean firstPage) {
        isFirstPage = firstPage;
    }

    @Override
    public void setNewData(List<HomeRoomListEntity.RoomListDTO> data) {
        super.setNewData(data);
    }

    @Override
    public int getItemViewType(int position) {
        // The adapter position is used directly as an index into getData(); any position outside
        // 0..size-1 falls back to TYPE_NORMAL instead of throwing.
        if (position >= 0 && position < getData().size()) {
            return getData().get(position).getItemType();
        }
        return TYPE_NORMAL;
    }

    @Override
    public void addData(Collection<? extends HomeRoomListEntity.RoomListDTO> newData) {
        super.addData(newData);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeRoomListEntity.RoomListDTO item) {
        // The holder is kept out of RecyclerView's recycled pool, so its views are never handed to
        // a different item.
        holder.setIsRecyclable(false);
        // Any exception during binding is logged and the row keeps whatever was set before it.
        // For example, a non-numeric sort value stops binding partway through
        // handleVisibilityFlags.
        try {
            setupRoomItem(holder, item);
        } catch (Exception e) {
            Log.e("RoomListAllAdapter", "Failed to bind room item", e);
        }
    }

    private void setupRoomItem(BaseViewHolder holder, HomeRoomListEntity.RoomListDTO item) {
        // A row counts as a room only with a non-null item, a non-empty rid and a non-empty title;
        // anything else hides the container.
        boolean hasRoom = item != null
                && !TextUtils.isEmpty(item.getRid())
                && !TextUtils.isEmpty(item.getMobile_live_title());
        holder.setVisible(R.id.cl, hasRoom);

        // For a non-room row no listeners, images or texts are set, so its children keep what the
        // layout inflated.
        if (!hasRoom) return;

        // The callback field is read when the click happens, so a callback set after binding is
        // still used.
        holder.getView(R.id.cl).setOnClickListener(v -> {
            if (callback != null) {
                callback.call(item);
            }
        });

        // Taps on the tag list behave like a tap on the whole item
        RecyclerView imRecyclerView = holder.getView(R.id.im_recyclerView);
        GestureDetector gestureDetector = new GestureDetector(mContext,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        if (callback != null) {
                            callback.call(item);
                        }
                        return true;
                    }
                });
        // The previous listener is kept as a view tag under this same id; removing it first stops
        // listeners piling up on rebinds, where one tap would otherwise fire the callback once per
        // bind.
        Object oldTouchListener = imRecyclerView.getTag(R.id.im_recyclerView);
        if (oldTouchListener instanceof RecyclerView.OnItemTouchListener) {
            imRecyclerView.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) oldTouchListener);
        }
        RecyclerView.OnItemTouchListener touchListener = new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Passing each event to the detector lets a recognised single tap be intercepted
                // from the tag children; onTouchEvent then has nothing left to do.
                return gestureDetector.onTouchEvent(e);
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        };
        imRecyclerView.addOnItemTouchListener(touchListener);
        imRecyclerView.setTag(R.id.im_recyclerView, touchListener);

        ImageView border = holder.getView(R.id.border);
        String borderUrl = item.getAll_tag() != null ? item.getAll_tag().getRoom_border() : null;
        // The border is loaded even when the URL is null, unlike the left and bottom tags below,
        // which are hidden when their URL is empty.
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

        // Example: short_rid null becomes "0" and the row shows rid; an empty string or "0" also
        // shows rid; "8821" is shown as is.
        String short_rid = item.getShort_rid() == null ? "0" : item.getShort_rid();
        String displayRid = TextUtils.isEmpty(short_rid) || "0".equals(short_rid)
                ? item.getRid()
                : short_rid;
        holder.setText(R.id.tv_room_id, displayRid);

        holder.setText(R.id.tv_name, item.getMobile_live_title());

        // A missing hot value is treated as 0 before conversion.
        long hotValue = item.getHot_value() == null ? 0 : item.getHot_value();
        holder.setText(R.id.tv_num, RoomUtils.getHotConversion1(hotValue));

        ImageLoader.getInstance().loadCornerRadius(holder.itemView.getContext(),
                item.getPhone_hall_poster(),
                holder.getView(R.id.img_bg),
                R.mipmap.bg_room_list_pklaceholder,
                24);

        // Badges are decided last, after all the text and images are set.
        handleVisibilityFlags(holder, item);
    }

    private void handleVisibilityFlags(BaseViewHolder holder, HomeRoomListEntity.RoomListDTO item) {
        // Precedence: a non-empty middle-tag list wins, then is_red, then sort >= 5, then
        // room_type "2", and otherwise the normal tag; each branch returns, so only one is
        // applied.
        List<String> middle_tag = item.getAll_tag() != null ? item.getAll_tag().getMiddle_tag() : null;
        boolean shouldShowRecyclerView = middle_tag != null && !middle_tag.isEmpty();

        if (shouldShowRecyclerView) {
            // In this branch only the tag list visibility is set; the badge views keep whatever
            // state they already had.
            setMiddleTagVisibility(holder, true, middle_tag);
            return;
        }

        setMiddleTagVisibility(holder, false, null);

        // The red check comes before sort parsing, so a red item's sort string is never parsed.
        if (item.is_red()) {
            setRedPackageVisibility(holder, true);
            return;
        }

        // Example: sort "7" parses to 7 and shows the recommend badge; an empty or null sort
        // counts as 0 and falls through to the room-type check.
        int roomSort = TextUtils.isEmpty(item.getSort()) ? 0 : Integer.parseInt(item.getSort());
        if (roomSort >= 5) {
            setRecommendVisibility(holder, true);
            return;
        }

        // Room type "2" shows the radio text and icon with tag_new_name; any other value, null
        // included, shows the normal tag.
        if ("2".equals(item.getRoom_type())) {
            setRadioStationVisibility(holder, true, item.getTag_new_name());
        } else {
            setNormalTagVisibility(holder, true,
                    item.getRoom_tab_image(),
                    item.getRoom_tab_title());
        }
    }

    /**
     * A new horizontal layout manager and MiddleTagAdapter are created on every visible bind; the
     * screen density is handed to the tag adapter.
     */
    private void setMiddleTagVisibility(BaseViewHolder holder, boolean visible, List<String> tags) {
        holder.setVisible(R.id.im_recyclerView, visible);
        if (visible && tags != null && !tags.isEmpty()) {
            RecyclerView imRecyclerView = holder.getView(R.id.im_recyclerView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,
                    LinearLayoutManager.HORIZONTAL,
                    false);
            imRecyclerView.setLayoutManager(layoutManager);

            float density = mContext.getResources().getDisplayMetrics().density;
            MiddleTagAdapter middleTagAdapter = new MiddleTagAdapter(tags, density);
            imRecyclerView.setAdapter(middleTagAdapter);
        }
    }

    /**
     * Each of the badge setters shows its own views and hides every other badge and the tag list,
     * so exactly one group ends up shown.
     */
    private void setRedPackageVisibility(BaseViewHolder holder, boolean visible) {
        holder.setVisible(R.id.image_fudai, visible)
                .setVisible(R.id.image_recommend, false)
                .setVisible(R.id.tv_tag_diantai, false)
                .setVisible(R.id.img_diantai, false)
                .setVisible(R.id.tv_tag, false)
                .setVisible(R.id.image_tag, false)
                .setVisible(R.id.im_recyclerView, false);
    }

    private void setRecommendVisibility(BaseViewHolder holder, boolean visible) {
        holder.setVisible(R.id.image_recommend, visible)
                .setVisible(R.id.image_fudai, false)
                .setVisible(R.id.tv_tag_diantai, false)
                .setVisible(R.id.img_diantai, false)
                .setVisible(R.id.tv_tag, false)
                .setVisible(R.id.image_tag, false)
                .setVisible(R.id.im_recyclerView, false);
    }

    private void setRadioStationVisibility(BaseViewHolder holder, boolean visible, String text) {
        holder.setVisible(R.id.tv_tag_diantai, visible)
                .setVisible(R.id.img_diantai, visible)
                .setVisible(R.id.image_fudai, false)
                .setVisible(R.id.image_recommend, false)
                .setVisible(R.id.tv_tag, false)
                .setVisible(R.id.image_tag, false)
                .setVisible(R.id.im_recyclerView, false);
        // The radio text is set even when it is null or empty.
        holder.setText(R.id.tv_tag_diantai, text);
    }

    private void setNormalTagVisibility(BaseViewHolder holder, boolean visible,
                                        String tag_new_name_imageUrl,
                                        String tag_new_name) {
        holder.setVisible(R.id.tv_tag, visible)
                .setVisible(R.id.image_tag, visible)
                .setVisible(R.id.image_fudai, false)
                .setVisible(R.id.image_recommend, false)
                .setVisible(R.id.tv_tag_diantai, false)
                .setVisible(R.id.img_diantai, false)
                .setVisible(R.id.im_recyclerView, false);

        // The image comes from the room tab image URL passed by the caller and is loaded through
        // ImageLoader.load1.
        ImageView imageView = holder.getView(R.id.image_tag);
        ImageLoader.getInstance().load1(mContext, tag_new_name_imageUrl, imageView);
    }

    /**
     * Receives the bound item when the row container is clicked or the tag list gets a single tap.
     */
    public interface SelectCallback {
        void call(HomeRoomListEntity.RoomListDTO item);
    }
}
