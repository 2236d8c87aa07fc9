/*
 * Lets the user pick a relationship status from six fixed labels shown in a four-column grid, and
 * saves it as a numeric code. The adapter's current-selection index drives the choice. initData
 * preselects the label matching the cached user's emotional_state, item clicks move the selection,
 * and confirm turns it into the code index + 1. After the update request, the view model's
 * refreshEmotion receives either the chosen label or a placeholder text, and the dialog closes.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.ui.activity.home.mine.MineViewModel;
import com.lannetro.soundscape.ui.adpter.EmotionAdapter;
import com.lannetro.soundscape.ui.adpter.EmotionDto;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.utils.rx.inter.OnResponseListener;

import java.util.ArrayList;
import java.util.HashMap;

public class EmotionDialog {

    public static class Builder extends MyDialogFragment.Builder<Builder> {

        private RecyclerView recycler;
        private EmotionAdapter adapter;
        private Button btnConfirm;
        private Button btnConfirmClear;

        private Activity mActivity;
        private MineViewModel mViewModel;

        public Builder(FragmentActivity fragmentActivity, MineViewModel mViewModel) {
            super(fragmentActivity);

            this.mActivity = fragmentActivity;
            this.mViewModel = mViewModel;
            setContentView(R.layout.dialog_edit_emotion);
            initView();
            initData();
            initListener();
            initObserve();
        }


        private void initView() {
            recycler = (RecyclerView) findViewById(R.id.rv_edit_emotion);
            // With four columns, the six labels fill one full row and two cells of a second.
            recycler.setLayoutManager(new GridLayoutManager(mActivity, 4));
            adapter = new EmotionAdapter();
            recycler.setAdapter(adapter);
            btnConfirm = (Button) findViewById(R.id.btn_confirm);
            btnConfirmClear = (Button) findViewById(R.id.btn_confirm_clear);
        }

        /**
         * Field initializers run right after super(...) returns and before the constructor body,
         * so this list exists when initData fills it.
         */
        private ArrayList<EmotionDto> dtos = new ArrayList<>();

        private void initData() {
            ArrayList<String> labels = new ArrayList<>();
            labels.add("单身");
            labels.add("恋爱中");
            labels.add("离异");
            labels.add("丧偶");
            labels.add("已婚");
            labels.add("保密");
            // The stored state is compared as text to each label. With no match, setCurrSelect
            // isn't called and the adapter keeps its default selection.
            String emotional_state = AppMemContext.getUserEntiry().getEmotional_state();
            for (int i = 0; i < labels.size(); i++) {
                String label = labels.get(i);
                if (emotional_state.equals(label)) {
                    adapter.setCurrSelect(i);
                }
                // Every DTO is created unselected, because the selection is tracked through
                // setCurrSelect rather than this flag.
                EmotionDto dto = new EmotionDto(label, false);
                dtos.add(dto);
            }
            adapter.setNewData(dtos);
        }

        protected void initListener() {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (adapter instanceof EmotionAdapter) {
                        EmotionAdapter emotionAdapter = (EmotionAdapter) adapter;
                        // Only the previously and newly selected cells are redrawn, which is
                        // enough to move the selection.
                        int oldPosition = emotionAdapter.getCurrSelect();
                        emotionAdapter.setCurrSelect(position);
                        adapter.notifyItemChanged(oldPosition);
                        adapter.notifyItemChanged(position);
                    }
                }
            });
            btnConfirmClear.setOnClickListener(v -> getDialog().dismiss());
            btnConfirm.setOnClickListener(v -> {
                int currSelect = adapter.getCurrSelect();
                // A value of -1 is treated as nothing selected, and no request is sent.
                if(currSelect==-1){
                    Toast.makeText(mActivity,"请先选择",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The code is 1-based over the label order, e.g. the fifth label (index 4) sends
                // 5.
                int emotionalState = currSelect + 1;
                // The item is fetched before the request so its label is available in the
                // callback.
                EmotionDto item = adapter.getItem(adapter.getCurrSelect());
                HashMap<String, Object> params = new HashMap<>();
                params.put("emotional_state", emotionalState);
                mViewModel.updateUserInfo(params, new OnResponseListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean updated) {
                        // A false result is handled like a failure: the placeholder text is shown
                        // instead of the chosen label.
                        if (updated) {
                            mViewModel.refreshEmotion(item.getStr());
                        } else {
                            mViewModel.refreshEmotion("请完善");
                        }
                        getDialog().dismiss();
                    }

                    @Override
                    public void onFail(String msg) {
                        mViewModel.refreshEmotion("请完善");
                        getDialog().dismiss();
                    }
                });
            });

        }

        protected void initObserve() {
            AppUtils.getLifecycleOwner(mActivity);

        }
    }
}
