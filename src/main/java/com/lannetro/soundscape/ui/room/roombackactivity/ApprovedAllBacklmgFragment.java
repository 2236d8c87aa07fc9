/*
 * Fills the third tab of BackImgAppyActivity's pager with the records fetched under the key
 * "get_back_img_apply_approved". It follows the same cycle as the other tabs: initView builds the
 * list, initData requests the data through the RoomViewModel shared with the host activity, and
 * initObserve renders whatever LiveBus delivers under that key. The request key and the
 * subscription key must match exactly.
 */
package com.lannetro.soundscape.ui.room.roombackactivity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.bases.BaseLifecycleFragment;
import com.lannetro.soundscape.databinding.FragmentCollectionListNewBinding;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.roomadapter.AllBacklmgAdapter;
import com.lannetro.soundscape.ui.room.roomentity.BackImgAppyEntiy;

public class ApprovedAllBacklmgFragment extends BaseLifecycleFragment<FragmentCollectionListNewBinding, RoomViewModel> {
    private Context mContext;
    private int page = -1;
    private String rid = "0";
    private AllBacklmgAdapter mAdapter;
    private int room_type;
    @Override
    protected RoomViewModel createViewModel() {
        // Scoped to the activity rather than the fragment, so this tab reads the mRid that the
        // activity stored.
        return new ViewModelProvider(requireActivity()).get(RoomViewModel.class);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = requireContext();
        mAdapter = new AllBacklmgAdapter();
        mBinding.recy.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is tied to the RecyclerView before it is set as that view's adapter.
        mAdapter.bindToRecyclerView(mBinding.recy);
        mBinding.recy.setAdapter(mAdapter);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Repeated on each resume because onPause calls clearEvent.
        LiveBus.getDefault().initOtherLiveEventBus(AppMemContext.mApp);
    }


    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // The status argument here is 1; the all, unreviewed and rejected tabs pass -1, 0 and 2.
        mViewModel.getBackImgApply("get_back_img_apply_approved", 1, String.valueOf(mViewModel.mRid));
    }

    @Override
    protected void initObserve() {
        LiveBus.getDefault().absSubscribe("get_back_img_apply_approved", BackImgAppyEntiy.class)
                .observe(this, new Observer<BackImgAppyEntiy>() {
                    @Override
                    public void onChanged(BackImgAppyEntiy roomMyCollectionRecordEntity) {
                        // An empty or missing result clears the list instead of keeping what an
                        // earlier response showed.
                        if(roomMyCollectionRecordEntity==null||roomMyCollectionRecordEntity.getList()==null||roomMyCollectionRecordEntity.getList().isEmpty()){
                            mAdapter.setNewData(null);
                        }else {
                            mAdapter.setNewData(roomMyCollectionRecordEntity.getList());
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();

        //注销所有的event事件
        clearEvent();
    }
}
