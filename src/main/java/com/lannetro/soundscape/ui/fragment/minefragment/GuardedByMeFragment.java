/*
 * Shows a list of users fetched through MineViewModel.getUserGuardList, split into two sub-tabs
 * whose list types are 2 and 1. onViewCreated binds the views, builds the adapter, wires the tab
 * clicks and LiveBus observers, and then requests type 2. The list result arrives asynchronously
 * on the view model's guarduserlistkey event. It is copied into mCurrentData and handed to the
 * adapter, and the empty layout is toggled. mCurrentSubTab is shared by the tab handlers and the
 * freeze-result observer, which reloads whichever tab is current.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.activity.home.mine.MineViewModel;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.GuardUserlistEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 守护我的Fragment
 * 使用MineViewModel.getUserGuardList获取守护我的列表
 */
public class GuardedByMeFragment extends Fragment {

    private RecyclerView mRecyclerView;
    private GuardedByMeAdapter mAdapter;
    private TextView mTabNormal;
    private TextView mTabTrueLove;
    private View mLlEmpty;
    private ImageView mIvBack;

    private MineViewModel mViewModel;

    /**
     * 子tab类型：1-普通，2-真爱
     */
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_TRUE_LOVE = 2;

    /**
     * Starts as TYPE_TRUE_LOVE, matching the adapter's initial list type. The tab handlers compare
     * against it to skip reloading the tab already shown, and the freeze observer reloads with it.
     */
    private int mCurrentSubTab = TYPE_TRUE_LOVE;
    /**
     * Nothing in this class changes it, so every request asks for page 0 with a page size of 20.
     */
    private int mCurrentPage = 0;
    /**
     * The same list instance is reused. handleGuardListData clears and refills it, then passes it
     * to the adapter on every result.
     */
    private List<GuardUserlistEntity.Item0> mCurrentData = new ArrayList<>();

    public static GuardedByMeFragment newInstance() {
        return new GuardedByMeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider(this) scopes the view model to this fragment, so the adapter and the
        // observers below share this one instance.
        mViewModel = new ViewModelProvider(this).get(MineViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guarded_by_me, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initViews must run first because the setup methods dereference the found views. The
        // observers are in place before the first loadData request goes out.
        initViews(view);
        setupRecyclerView();
        setupSubTabClick();
        observeData();

        // 加载真爱守护数据
        mCurrentSubTab = TYPE_TRUE_LOVE;
        loadData(TYPE_TRUE_LOVE);
    }

    private void initViews(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mTabTrueLove = view.findViewById(R.id.tab_true_love);
        mTabNormal = view.findViewById(R.id.tab_normal);


        mLlEmpty = view.findViewById(R.id.ll_empty);
        mIvBack = view.findViewById(R.id.iv_back);

    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new GuardedByMeAdapter(getContext());
        // The adapter gets the same view model instance whose LiveBus keys observeData subscribes
        // to.
        mAdapter.setMineViewModel(mViewModel);
        // Keeps the adapter's type in step with the initial mCurrentSubTab value.
        mAdapter.setListType(TYPE_TRUE_LOVE);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Each handler acts only when its tab is not already current. It then updates the state, the
     * adapter type and the tab styling, and requests that list, so repeated taps on the selected
     * tab send no request.
     */
    private void setupSubTabClick() {
        mTabTrueLove.setOnClickListener(v -> {
            if (mCurrentSubTab != TYPE_TRUE_LOVE) {
                mCurrentSubTab = TYPE_TRUE_LOVE;
                mAdapter.setListType(TYPE_TRUE_LOVE);
                updateSubTabSelection(TYPE_TRUE_LOVE);
                loadData(TYPE_TRUE_LOVE);
            }
        });

        mTabNormal.setOnClickListener(v -> {
            if (mCurrentSubTab != TYPE_NORMAL) {
                mCurrentSubTab = TYPE_NORMAL;
                mAdapter.setListType(TYPE_NORMAL);
                updateSubTabSelection(TYPE_NORMAL);
                loadData(TYPE_NORMAL);
            }
        });
    }

    /**
     * Both subscriptions use getViewLifecycleOwner. They stop when the fragment's view is
     * destroyed and are registered again on the next onViewCreated.
     */
    private void observeData() {
        // 监听守护我的列表数据
        LiveBus.getDefault().absSubscribe(mViewModel.guarduserlistkey, GuardUserlistEntity.class)
                .observe(getViewLifecycleOwner(), new Observer<GuardUserlistEntity>() {
                    @Override
                    public void onChanged(GuardUserlistEntity responseEntity) {
                        handleGuardListData(responseEntity);
                    }
                });

        // 监听冻结结果，刷新列表
        LiveBus.getDefault().absSubscribe(mViewModel.freezeUserGuardkey, BaseResponse.class)
                .observe(getViewLifecycleOwner(), new Observer<BaseResponse>() {
                    @Override
                    public void onChanged(BaseResponse response) {
                        // On the success code, the server's message is shown and the current
                        // sub-tab is requested again, so the list reflects the change.
                        if (response.getCode() == HttpConstants.RESP_OK_CODE) {
                            ToastUtil.showToast(response.getMessage());
                            // 重新加载数据
                            loadData(mCurrentSubTab);
                        } else {
                            ToastUtil.showToast("已冻结");
                        }
                    }
                });

    }

    /**
     * A null response shows the empty layout and leaves the adapter untouched. Otherwise the data
     * is replaced, and a null list is treated as empty. For example, a response with 3 items shows
     * the RecyclerView, while a null list clears mCurrentData and shows ll_empty.
     */
    private void handleGuardListData(GuardUserlistEntity responseEntity) {
        if (responseEntity == null) {
            updateEmptyState(true);
            return;
        }

        mCurrentData.clear();

        List<GuardUserlistEntity.Item0> list = responseEntity.getList();
        if (list != null) {
            mCurrentData.addAll(list);
        }

        // 更新列表
        mAdapter.setData(mCurrentData);

        // 更新空页面状态
        updateEmptyState(mCurrentData.isEmpty());
    }

    private void loadData(int listType) {
        // The list type goes to the request as a string, "1" or "2".
        mViewModel.getUserGuardList(String.valueOf(listType), mCurrentPage, 20);
    }

    /**
     * Colors are ARGB with the same 0x111111 RGB. The selected tab uses alpha 0xD9 (about 85%
     * opaque), and the unselected tab uses 0x59 (about 35%).
     */
    private void updateSubTabSelection(int listType) {
        boolean isTrueLove = listType == TYPE_TRUE_LOVE;

        // 设置文字颜色
        mTabTrueLove.setTextColor(isTrueLove ? 0xD9111111 : 0x59111111);

        // 设置下划线显示：选中的显示下划线，未选中的不显示
        mTabTrueLove.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, isTrueLove ? R.mipmap.ic_bot_guard : 0);

        mTabNormal.setTextColor(isTrueLove ? 0x59111111 : 0xD9111111);

        mTabNormal.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, isTrueLove ? 0 : R.mipmap.ic_bot_guard);

    }

    /**
     * Exactly one of the RecyclerView and the empty layout is visible at a time.
     */
    private void updateEmptyState(boolean isEmpty) {
        if (isEmpty) {
            mRecyclerView.setVisibility(View.GONE);
            mLlEmpty.setVisibility(View.VISIBLE);

        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mLlEmpty.setVisibility(View.GONE);
        }
    }


}
