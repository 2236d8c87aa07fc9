/*
 * Hosts four list fragments in a ViewPager under a tab strip, one page per label in strings. It
 * copies the room id from the launching intent into the RoomViewModel before the pages are built,
 * because each fragment reads mRid from there when it requests its data. A back button closes the
 * screen.
 */
package com.lannetro.soundscape.ui.room.roombackactivity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.databinding.ActivityBacklmgappyListBinding;
import com.lannetro.soundscape.ui.adpter.MyRoomFragmentAdapter;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;

import java.util.ArrayList;
import java.util.List;

public class BackImgAppyActivity extends AbsLifecycleActivity<RoomViewModel> {
    private ActivityBacklmgappyListBinding mBinding;
    /**
     * The label order must match the order the fragments are added below: all, unreviewed,
     * approved, rejected.
     */
    private String strings[] = {"全部", "待审核", "已通过", "已驳回"};

    @Override
    protected ViewGroup getContentView() {
        mBinding = ActivityBacklmgappyListBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        if (getIntent() != null) {
            // A missing "rid" extra leaves the id as 0, and every tab then queries with "0".
            int rid = getIntent().getIntExtra("rid", 0);
            mViewModel.mRid = rid;
        }
        // With four pages, a limit of 4 keeps every tab alive once created, so switching tabs does
        // not tear down their views.
        mBinding.vpRoom.setOffscreenPageLimit(4);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new AllBacklmgFragment());
        fragments.add(new UnreviewedAllBacklmgFragment());
        fragments.add(new ApprovedAllBacklmgFragment());
        fragments.add(new RejectedFragment());
        MyRoomFragmentAdapter fragmentAdapter = new MyRoomFragmentAdapter(getSupportFragmentManager());
        fragmentAdapter.setList(fragments);
        mBinding.vpRoom.setAdapter(fragmentAdapter);
        // Binds the tab strip to the pager with the titles, so tapping a label selects the
        // fragment at the same index.
        mBinding.tlMyColletion.setViewPager(mBinding.vpRoom, strings);

    }



    @Override
    protected void initListener() {
        super.initListener();
        mBinding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
