/*
 * Shows a user's favorited rooms as cards and reports the tapped room's CollectBean to a
 * SelectCallback. A set of room ids is rebuilt by setNewData and extended by addData, so appended
 * pages do not repeat rooms already listed. Each card binds a cover, title, id, hot value,
 * optional tag images and a nested horizontal list of middle tags, whose taps are caught so they
 * act like a tap on the card. One badge per card is picked from the red flag, the sort value and
 * the room type.
 */
package com.lannetro.soundscape.ui.adpter;

import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.fragment.recommend.entity.MyCollectionListEntity;
import com.lannetro.soundscape.ui.room.roomutil.RoomUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RoomFavoritesListAdapter extends BaseQuickAdapter<MyCollectionListEntity.CollectBean, BaseViewHolder> {

    public interface SelectCallback {
        void call(MyCollectionListEntity.CollectBean bean);
    }

    /**
     * String forms of getRid for the rows held. The set only stays in step with the list while
     * data enters through setNewData and addData.
     */
    private final Set<String> uniqueIds = new HashSet<>();

    private SelectCallback callback;
    public RoomFavoritesListAdapter() {
        super(R.layout.item_room_list_1, null);
    }

    public void setCallback(SelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setNewData(@Nullable List<MyCollectionListEntity.CollectBean> data) {
        // Cleared first so that ids from the replaced list cannot block rooms that return in later
        // pages; a null list leaves the set empty.
        uniqueIds.clear();
        if (data != null) {
            for (MyCollectionListEntity.CollectBean bean : data) {
                uniqueIds.add(String.valueOf(bean.getRid()));
            }
        }
        super.setNewData(data);
    }

    @Override
    public void addData(@NonNull Collection<? extends MyCollectionListEntity.CollectBean> newData) {
        // Ids are recorded as soon as a bean is accepted, so a duplicate inside the same batch is
        // dropped too. With existing ids {7} and a batch with rids 7, 8, 8, only one 8 is
        // appended.
        List<MyCollectionListEntity.CollectBean> collection = new ArrayList<>();
        for (MyCollectionListEntity.CollectBean bean : newData) {
            if (!uniqueIds.contains(String.valueOf(bean.getRid()))) {
                collection.add(bean);
                uniqueIds.add(String.valueOf(bean.getRid()));
            }
        }
        super.addData(collection);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyCollectionListEntity.CollectBean item) {
        List<String> imList = null;
        if (item.getAll_tag() != null) {
            imList = item.getAll_tag().getMiddle_tag();
        }

        RecyclerView im_recyclerView = holder.getView(R.id.im_recyclerView);
        if (imList == null || imList.isEmpty()) {
            im_recyclerView.setVisibility(View.GONE);
        } else {
            im_recyclerView.setVisibility(View.VISIBLE);
            // A new layout manager and MiddleTagAdapter are built on every bind, given this row's
            // tags and the screen density.
            im_recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            float value = mContext.getResources().getDisplayMetrics().density;
            MiddleTagAdapter adapter = new MiddleTagAdapter(imList, value);
            im_recyclerView.setAdapter(adapter);
        }

        ConstraintLayout cl = holder.getView(R.id.cl);
        cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.call(item);
            }
        });
        // This is the same view as im_recyclerView. Its previous touch listener is kept as a tag
        // keyed by that id, so a recycled card removes it before adding the new one; otherwise
        // listeners from earlier rows would pile up and report their old rooms.
        RecyclerView recyclerView = holder.getView(R.id.im_recyclerView);
        // Only a single tap up counts as a tap, so scrolls and flings are left alone and the tag
        // list can still scroll.
        final GestureDetector gestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (callback != null) {
                    callback.call(item);
                }
                return true;
            }
        });
        Object oldTouchListener = recyclerView.getTag(R.id.im_recyclerView);
        if (oldTouchListener instanceof RecyclerView.OnItemTouchListener) {
            recyclerView.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) oldTouchListener);
        }
        RecyclerView.OnItemTouchListener touchListener = new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Returns true only on the up event of a single tap. That intercepts the tap away
                // from the tag items and leaves every other gesture to the inner list.
                return gestureDetector.onTouchEvent(e);
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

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
        TextView tv_room_id = holder.getView(R.id.tv_room_id);
        TextView tv_tag = holder.getView(R.id.tv_tag_diantai);
        item.getTag();
        ImageView img_diantai = holder.getView(R.id.img_diantai);
        ImageView image_fudai = holder.getView(R.id.image_fudai);
        ImageView image_recommend = holder.getView(R.id.image_recommend);
        ImageView image_tag = holder.getView(R.id.image_tag);
        ImageView bl = holder.getView(R.id.border);
        String room_border = null;
        if (item.getAll_tag() != null) {
            room_border = item.getAll_tag().getRoom_border();
        }
        // Border, left tag and bottom tag follow one rule: an empty or missing URL, including one
        // from a null all_tag, hides the view; otherwise Glide loads it. Hiding matters because
        // views are recycled from other rooms.
        if (!TextUtils.isEmpty(room_border)) {
            bl.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(room_border).into(bl);
        } else {
            bl.setVisibility(View.GONE);
        }
        // A null or empty sort counts as 0; any other value is parsed as an int.
        int sort = TextUtils.isEmpty(item.getSort()) ? 0 : Integer.parseInt(item.getSort());
        String id ="";
        // A missing short id is treated as "0", and "0" falls back to the full rid. For example, a
        // null short id with rid 1234 gives "ID:1234".
        if (item.getShort_rid() == null){
            id ="0";
        }else {
        id = item.getShort_rid();
        }

        if("0".equals(id)){
            tv_room_id.setText("ID:"+item.getRid());
        }else {
            tv_room_id.setText("ID:"+id);
        }
        tv_name.setText(item.getMobilelivetitle());
        tv_num.setText(RoomUtils.getHotConversion1(item.getHot_value()));
        ImageLoader.getInstance().loadCornerRadius(mContext, item.getPhonehallposter(), img_bg, R.mipmap.bg_room_list_pklaceholder, 24f);
        ImageView im_left_tag = holder.getView(R.id.left_tag);
        String url = null;
        if (item.getAll_tag() != null) {
            url = item.getAll_tag().getLeft_tag();
        }
        if (!TextUtils.isEmpty(url)) {
            im_left_tag.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(url).into(im_left_tag);
        } else {
            im_left_tag.setVisibility(View.GONE);
        }
        ImageView im_bottom_tag = holder.getView(R.id.bottom_tag);
        String bottomTagUrl = null;
        if (item.getAll_tag() != null) {
            bottomTagUrl = item.getAll_tag().getBottom_tag();
        }
        if (!TextUtils.isEmpty(bottomTagUrl)) {
            im_bottom_tag.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(bottomTagUrl).into(im_bottom_tag);
        } else {
            im_bottom_tag.setVisibility(View.GONE);
        }


        //显示福袋标识
        if (item.is_red()) {
            // The red flag outranks every other badge: only image_fudai shows.
            image_fudai.setVisibility(View.VISIBLE);
            image_recommend.setVisibility(View.INVISIBLE);
            tv_tag.setVisibility(View.GONE);
            img_diantai.setVisibility(View.GONE);
            image_tag.setVisibility(View.GONE);
        } else {
            image_fudai.setVisibility(View.GONE);
            //sort >= 5 推荐
            if (sort >= 5) {
                tv_tag.setVisibility(View.GONE);
                img_diantai.setVisibility(View.GONE);
                image_recommend.setVisibility(View.VISIBLE);
                image_tag.setVisibility(View.GONE);
            } else {
                // INVISIBLE rather than GONE keeps the recommend badge's space in the layout.
                image_recommend.setVisibility(View.INVISIBLE);
                //不是推荐

                int vittualType = item.getRoom_type();
                // Room type 2 shows the text tag with tag_new_name and the img_diantai icon; any
                // other type, including 0, shows image_tag instead. For example, sort 3 with
                // room_type 1 leads to image_tag.
                if (vittualType != 0) {
                    //电台
                    if (vittualType == 2) {
                        image_tag.setVisibility(View.GONE);
                        tv_tag.setVisibility(View.VISIBLE);
                        img_diantai.setVisibility(View.VISIBLE);
                        tv_tag.setText(item.getTag_new_name());
                    } else {
                        tv_tag.setVisibility(View.GONE);
                        img_diantai.setVisibility(View.GONE);
                        image_tag.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv_tag.setVisibility(View.GONE);
                    img_diantai.setVisibility(View.GONE);
                    image_tag.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
