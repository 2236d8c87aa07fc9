/*
 * Base activity for list-style screens. It binds an optional title bar whose left button closes
 * the screen, applies a shared configuration to a SmartRefreshLayout, and keeps the page number
 * and size for paged loading. It also builds the empty-state view shown by a BaseQuickAdapter.
 * initViews runs the parent initialisation before looking up the title-bar views. Subclasses call
 * the refresh and empty-view helpers once their RecyclerView and adapter exist, and all the
 * empty-view helpers inflate the same prompt layout.
 */
package com.lannetro.soundscape.app.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.bases.AbsViewModel;
import com.lannetro.soundscape.app.util.TomatoFooter;
import com.lannetro.soundscape.app.util.TomatoHeader;

public abstract class AbstractCommonViewActivity<T extends AbsViewModel<?>> extends AbsLifecycleActivity<T> implements View.OnClickListener {

    private Callback mDelCallback;

    //标题
    private TextView mTvFqTitle;
    //左侧按钮
    private ImageButton mIbFqLift;

    //刷新布局
    protected SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Until this is called mSmartRefreshLayout stays null, so subclasses must call it before using
     * the field; the context is used only to build the header and footer.
     */
    protected void initSmartRefreshLayout(Context mContext,SmartRefreshLayout smartRefreshLayout) {
        mSmartRefreshLayout=smartRefreshLayout;
        //设置刷新头部和底部
        mSmartRefreshLayout.setRefreshHeader(new TomatoHeader(mContext));
        mSmartRefreshLayout.setRefreshFooter(new TomatoFooter(mContext));
        //刷新、加载时禁止操作内容
        mSmartRefreshLayout.setDisableContentWhenRefresh(true);
        mSmartRefreshLayout.setDisableContentWhenLoading(true);
        //禁止弹回
        mSmartRefreshLayout.setEnableOverScrollBounce(false);
        // Load-more then fires only on an explicit pull-up, not when the list is shorter than the
        // screen or merely scrolled to its end.
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
    }

    /**
     * 分页配置
     */
    protected int mPage = 0;
    /**
     * Pages start at 0 with 20 items each; nothing here advances mPage, so subclasses do it
     * themselves, e.g. the third request with these defaults uses page 2 and size 20.
     */
    protected int mPageSize = 20;

    public int getPage() {
        return mPage;
    }

    public void setPage(int mPage) {
        this.mPage = mPage;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public void setPageSize(int pageSize) {
        this.mPageSize = pageSize;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initTitleBar();
    }

    /**
     * Either view may be absent from a subclass layout; the null checks here and in setTitle let
     * such screens go without a title bar.
     */
    private void initTitleBar() {
        mTvFqTitle = findViewById(R.id.tv_fqbar_title);
        mIbFqLift = findViewById(R.id.iv_fqbar_left_btn);
        if (mIbFqLift != null) {
            mIbFqLift.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the title-bar back button is handled; subclasses that route other views to this
        // listener override onClick and should call super to keep back working.
        if (view.getId() == R.id.iv_fqbar_left_btn) {
            finish();
        }
    }

    /**
     * Writes to the title-bar text instead of the window title and does not call super, so on a
     * layout without tv_fqbar_title the title is dropped.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (mTvFqTitle != null) {
            mTvFqTitle.setText(title);
        }
    }

    /**
     * The type argument is not passed on: this always uses the default no-result icon and type 0,
     * with the button hidden.
     */
    protected void setEmptyView(BaseQuickAdapter mAdapter, RecyclerView mRecyclerView, CharSequence msg, int type) {
        this.setEmptyView(mAdapter, mRecyclerView, R.mipmap.ic_comm_no_result, msg, 0);
    }

    protected void setEmptyView(BaseQuickAdapter mAdapter, RecyclerView mRecyclerView, int iconRes, CharSequence msg, int type) {
        // Inflating against the RecyclerView's parent with attachToRoot false resolves layout
        // params without adding the view there; only the adapter holds it.
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.general_prompt_layout, (ViewGroup) mRecyclerView.getParent(), false);
        // The inflated params are replaced so the prompt fills the list area.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView tvBtn = emptyView.findViewById(R.id.rtv_empty_layout);
        // This variant offers no action, so the button is hidden.
        tvBtn.setVisibility(View.GONE);
        ImageView ivIicon = emptyView.findViewById(R.id.iv_empty_layout);
        TextView tvMsg = emptyView.findViewById(R.id.tv_empty_layout);
        ivIicon.setImageResource(iconRes);
        tvMsg.setText(msg);
        mAdapter.setEmptyView(emptyView);
    }

    public interface Callback {
        void onCallback();
    }

    /**
     * Same layout as the previous overload but with the button shown; a null callback leaves the
     * button visible yet inert.
     */
    protected void setEmptyView(BaseQuickAdapter mAdapter, RecyclerView mRecyclerView, int iconRes, CharSequence msg, int type, final Callback callback) {
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.general_prompt_layout, (ViewGroup) mRecyclerView.getParent(), false);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView tvBtn = emptyView.findViewById(R.id.rtv_empty_layout);
        tvBtn.setVisibility(View.VISIBLE);
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCallback();
                }
            }
        });
        ImageView ivIicon = emptyView.findViewById(R.id.iv_empty_layout);
        TextView tvMsg = emptyView.findViewById(R.id.tv_empty_layout);

        ivIicon.setImageResource(iconRes);
        tvMsg.setText(msg);
        mAdapter.setEmptyView(emptyView);
    }

    /**
     * A zero icon or empty text keeps the layout default; the icon goes above the text as a
     * compound drawable, not into the image view.
     */
    private void setEmptyViewData(TextView mTextView, int icon, CharSequence sequence, Context context) {
        if (icon != 0) mTextView.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, icon), null, null);
        if (!TextUtils.isEmpty(sequence)) mTextView.setText(sequence);
    }

    /**
     * Unlike the other helpers, this keeps the inflated layout params and leaves the icon and
     * button as the layout defines them; an empty msg keeps the layout's own text.
     */
    protected void setEmptyViewNew(BaseQuickAdapter mAdapter, RecyclerView mRecyclerView, CharSequence msg) {
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.general_prompt_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView msgTv = emptyView.findViewById(R.id.tv_empty_layout);
        setEmptyViewData(msgTv, 0, msg, mRecyclerView.getContext());
        mAdapter.setEmptyView(emptyView);
    }

}
