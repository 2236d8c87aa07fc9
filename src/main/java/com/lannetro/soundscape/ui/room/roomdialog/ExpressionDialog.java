/*
 * Shows a bottom emoji picker whose pages are rebuilt each time a List arrives on the
 * EVENT_UI_SHOW_GET_EXPRESSION bus event, with ten entries per page in a five-column grid. Each
 * page gets its own adapter and a click listener holding that page's sublist, so a click position
 * indexes the sublist, not the full list. A tap is throttled, counted in statistics, and then sent
 * to the OnEmojiSendListener if one is set, or otherwise posted as EVENT_LIVE_SEND_EMOJ_LIVE on
 * LiveBus. Without a LifecycleOwner no subscription is made and the pager stays empty.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.room.roomadapter.ExpressionAdapter;
import com.lannetro.soundscape.ui.room.roomadapter.ExpressionVPAdapter;
import com.lannetro.soundscape.ui.room.roomentity.ExpressionEntity;
import com.lannetro.soundscape.utils.AntiShakeUtils;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.utils.RoomEventUtil;
import com.lannetro.soundscape.utils.StatisticsUtil;

import java.util.ArrayList;
import java.util.List;

//直播间表情弹窗
public class ExpressionDialog {

    public final static class Builder extends MyDialogFragment.Builder<Builder> {

        /**
         * Entries per page. With the five-column grid this makes two rows per page.
         */
        public static final int SIZE = 10;
        //解析表情数据
        private List<ExpressionEntity> expressionEntities;
        private final ViewPager vpEmoj;
        private final CirclePageIndicator cpi;
        private OnEmojiSendListener onEmojiSendListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_live_room_expression);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);
            //让屏幕不会变暗
            setBackgroundDimEnabled(true);
            //设置窗口背景阴影强度
            setBackgroundDimAmount(0F);
            vpEmoj = findViewById(R.id.vp_emoj);
            cpi = findViewById(R.id.cpi);
            LifecycleOwner lifecycleOwner = AppUtils.getLifecycleOwner(activity);
            if (lifecycleOwner != null) {
                // Null lists are ignored, which keeps the pages already shown. Each non-null list
                // replaces every page.
                LiveBus.getDefault().subscribe(RoomEventUtil.EVENT_UI_SHOW_GET_EXPRESSION, List.class).observe(lifecycleOwner, new Observer<List>() {
                    @Override
                    public void onChanged(List list) {
                        if (list != null) {
                            updateView(list);
                        }
                    }
                });
            }


        }

        private void updateView(List objList) {
            expressionEntities = objList;
            List<View> viewList = new ArrayList<>();
            // Ceiling division. For example, 23 entries give 23/10 = 2 plus 1 for the remainder 3,
            // so 3 pages. Exactly 20 give 2 pages, and an empty list gives 0 pages and an empty
            // pager.
            int page = expressionEntities.size() / SIZE + (expressionEntities.size() % SIZE > 0 ? 1 : 0);
            for (int i = 0; i < page; i++) {
                List<ExpressionEntity> list = new ArrayList<>();
                View view = View.inflate(getContext(), R.layout.dialog_live_room_expression_rv, null);
                RecyclerView rv_emoj = view.findViewById(R.id.rv_emoj);
                // Covers indices i*SIZE to (i+1)*SIZE-1, bounded by the list size. For 23 entries,
                // page i=2 copies indices 20 to 22.
                for (int i1 = i * SIZE; i1 < (i + 1) * SIZE; i1++) {
                    if (i1 < expressionEntities.size()) {
                        list.add(expressionEntities.get(i1));
                    }
                }
                rv_emoj.setLayoutManager(new GridLayoutManager(getContext(), 5));
                rv_emoj.setHasFixedSize(true);
                // Change animations are turned off on the grid. The cast relies on the
                // RecyclerView's default item animator, which is a SimpleItemAnimator.
                ExpressionAdapter expressionAdapter = new ExpressionAdapter(getContext());
                ((SimpleItemAnimator) rv_emoj.getItemAnimator()).setSupportsChangeAnimations(false);
                rv_emoj.setAdapter(expressionAdapter);
                expressionAdapter.addData(list);
                // The listener gets this page's sublist, so position 0 on the third page is entry
                // 20 of the full list.
                expressionAdapter.setOnItemClickListener(new ExpressionItemClickListener(list));
                viewList.add(view);
            }
            ExpressionVPAdapter alvp = new ExpressionVPAdapter(viewList);
            vpEmoj.setAdapter(alvp);
            cpi.setViewPager(vpEmoj);
        }

        public Builder setOnEmojiSendListener(OnEmojiSendListener onEmojiSendListener) {
            this.onEmojiSendListener = onEmojiSendListener;
            return this;
        }

        public interface OnEmojiSendListener {

            void send(ExpressionEntity expressionEntity);
        }

        private class ExpressionItemClickListener implements BaseQuickAdapter.OnItemClickListener {

            private final List<ExpressionEntity> list;

            public ExpressionItemClickListener(List<ExpressionEntity> list) {
                this.list = list;
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The throttle check passes the shared ViewPager with a 3200 ms window. A rejected
                // tap shows a toast and returns before any statistics are recorded.
                if (AntiShakeUtils.isInvalidClick(vpEmoj, 3200L)) {
                    ToastUtil.showToast("三秒后才能发哦");
                    return;
                }
                StatisticsUtil.tomataEevent("C2");
                // Checks the position against the page sublist. A null entry is skipped without
                // feedback.
                if (list != null && position < list.size()) {
                    ExpressionEntity expressionEntity = list.get(position);
                    if (expressionEntity != null) {
                        StatisticsUtil.onEvent("hdemoj-" + expressionEntity.getId());
                        // A set OnEmojiSendListener takes precedence; the entity is posted on
                        // LiveBus only when no listener is set.
                        if (onEmojiSendListener == null) {
                            LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_LIVE_SEND_EMOJ_LIVE, expressionEntity);
                        } else {
                            onEmojiSendListener.send(expressionEntity);
                        }
                    }
                }

            }
        }
    }
}
