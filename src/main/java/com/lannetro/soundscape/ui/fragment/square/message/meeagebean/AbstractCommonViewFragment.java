/*
 * Base fragment for list screens that keeps page counters, sets up a SmartRefreshLayout and builds
 * empty views for a BaseQuickAdapter. Every empty-view builder inflates general_prompt_layout
 * against the RecyclerView's parent and hands the result to the adapter with setEmptyView. The
 * builders differ in which parts of that layout they fill. Some put a title and an optional top
 * drawable on tv_empty_layout. Some show the rtv_empty_layout action text and route its clicks to
 * a Callback. One makes the whole prompt call pageReload, which subclasses override.
 */
package com.lannetro.soundscape.ui.fragment.square.message.meeagebean;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.bases.AbsLifecycleFragment;
import com.lannetro.soundscape.app.bases.AbsViewModel;
import com.lannetro.soundscape.app.util.TomatoFooter;
import com.lannetro.soundscape.app.util.TomatoHeader;

public abstract class AbstractCommonViewFragment<T extends AbsViewModel<?>> extends AbsLifecycleFragment<T> {

    /**
     * Null until initSmartRefreshLayout runs, so subclasses must call that first before touching
     * this field.
     */
    protected SmartRefreshLayout mSmartRefreshLayout;
    /**
     * The page index starts at 0 and the page size defaults to 20; this class never changes either
     * one except through its setters.
     */
    protected int mPage = 0;
    protected int mPageSize = 20;
    private Callback mDelCallback;

  public int getPage() {
        return mPage;
    }

    public void setPage(int mPage) {
        this.mPage = mPage;
    }

    /**
     * Stores the layout, then sets the custom header and footer. It blocks touches on the content
     * while refreshing or loading and turns off overscroll bounce. It also turns off both
     * auto-load-more and load-more on a list shorter than the screen, so the next page loads only
     * on an explicit pull-up.
     */
    protected void initSmartRefreshLayout(Context context, SmartRefreshLayout smartRefreshLayout) {
        this.mSmartRefreshLayout = smartRefreshLayout;
        this.mSmartRefreshLayout.setRefreshHeader(new TomatoHeader(context));
        this.mSmartRefreshLayout.setRefreshFooter(new TomatoFooter(context));
        this.mSmartRefreshLayout.setDisableContentWhenRefresh(true);
        this.mSmartRefreshLayout.setDisableContentWhenLoading(true);
        this.mSmartRefreshLayout.setEnableOverScrollBounce(false);
        this.mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        this.mSmartRefreshLayout.setEnableAutoLoadMore(false);
    }



    public int getPageSize() {
        return mPageSize;
    }

    public void setPageSize(int pageSize) {
        this.mPageSize = pageSize;
    }
    /**
     * Uses the default no-result mipmap as the top drawable and sets only the title.
     */
    protected void setEmptyView(BaseQuickAdapter emptyView, RecyclerView recyclerView, CharSequence title, int height) {
        setEmptyView(emptyView, recyclerView, R.mipmap.ic_comm_no_result, title, 0);
    }
    protected void setEmptyView(BaseQuickAdapter emptyView, RecyclerView recyclerView, int resId, CharSequence title, int height) {
        // The parent is passed as root with attachToRoot false, so the view gets LayoutParams of
        // the parent's type but is not added; the adapter takes ownership through setEmptyView.
        View errorNearView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.general_prompt_layout, (ViewGroup) recyclerView.getParent(), false);
        TextView textView = errorNearView.findViewById(R.id.tv_empty_layout);
        // A resId of 0 leaves the drawable untouched, and a null or empty title keeps the layout's
        // own text.
        setEmptyViewData(textView, resId, title, recyclerView.getContext());
        emptyView.setEmptyView(errorNearView);
    }
    /**
     * Passes resId 0, so only the title is applied and no drawable is set.
     */
    protected void setEmptyViewNew(BaseQuickAdapter emptyView, RecyclerView recyclerView, CharSequence title) {
        View errorNearView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.general_prompt_layout, (ViewGroup) recyclerView.getParent(), false);
        TextView textView = errorNearView.findViewById(R.id.tv_empty_layout);
        setEmptyViewData(textView, 0, title, recyclerView.getContext());
        emptyView.setEmptyView(errorNearView);
    }
    /**
     * Writes the title to rtv_empty_layout rather than tv_empty_layout. TextUtils.equals lets a
     * null title reach setText, whereas setEmptyViewData skips null.
     */
    protected void setEmptyViewNew(BaseQuickAdapter emptyView, RecyclerView recyclerView, CharSequence title, int height, Callback mDelCallback) {
        View errorNearView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.general_prompt_layout, (ViewGroup) recyclerView.getParent(), false);
        TextView textView = errorNearView.findViewById(R.id.rtv_empty_layout);
        if (!TextUtils.equals("", title)) {
            textView.setText(title);
        }
        // Uses the callback passed as a parameter, which shadows the field of the same name; a
        // null callback makes the click do nothing.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDelCallback != null) {
                    mDelCallback.onCallback();
                }

            }
        });

        emptyView.setEmptyView(errorNearView);
    }
    /**
     * Builds a full-size prompt with an icon, a title and a visible action label wired to
     * delCallback.
     */
    protected void setEmptyView(BaseQuickAdapter emptyView, RecyclerView recyclerView, int resId, CharSequence title, int height, String action, final Callback delCallback) {
        View errorNearView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.general_prompt_layout, (ViewGroup) recyclerView.getParent(), false);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT in both directions, so the prompt fills the
        // list area and replaces the params derived during inflation.
        errorNearView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        TextView textView = errorNearView.findViewById(R.id.rtv_empty_layout);
        // The action view is made visible here; the builders that only fill tv_empty_layout leave
        // it as inflated.
        textView.setVisibility(View.VISIBLE);
        textView.setText(action);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (delCallback != null) {
                    delCallback.onCallback();
                }
            }
        });


        ImageView img = (ImageView) errorNearView.findViewById(R.id.iv_empty_layout);
        TextView textire = (TextView) errorNearView.findViewById(R.id.tv_empty_layout);


        // The icon goes on iv_empty_layout here, not as a compound drawable as in
        // setEmptyViewData.
        img.setImageResource(resId);
        textire.setText(title);
        emptyView.setEmptyView(errorNearView);
    }
    /**
     * Same as the previous builder, except that the action view keeps the label from the layout.
     */
    protected void setEmptyView(BaseQuickAdapter emptyView, RecyclerView recyclerView, int resId, CharSequence title, int height, final Callback delCallback) {
        View errorNearView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.general_prompt_layout, (ViewGroup) recyclerView.getParent(), false);
        errorNearView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        TextView textView = errorNearView.findViewById(R.id.rtv_empty_layout);
        textView.setVisibility(View.VISIBLE);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (delCallback != null) {
                    delCallback.onCallback();
                }
            }
        });

        ImageView img = errorNearView.findViewById(R.id.iv_empty_layout);
        TextView textire = errorNearView.findViewById(R.id.tv_empty_layout);


        img.setImageResource(resId);
        textire.setText(title);
        emptyView.setEmptyView(errorNearView);

    }
    /**
     * When isReload is true, a tap anywhere on the prompt calls pageReload; when it is false the
     * view gets no click listener.
     */
    protected void setEmptyView(BaseQuickAdapter emptyView, RecyclerView recyclerView, int resId, CharSequence title, int height, boolean isReload) {
        View errorNearView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.general_prompt_layout, (ViewGroup) recyclerView.getParent(), false);
        if (isReload) {
            errorNearView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pageReload();
                }
            });
        }

        ImageView img = errorNearView.findViewById(R.id.iv_empty_layout);
        TextView textire = errorNearView.findViewById(R.id.tv_empty_layout);


        img.setImageResource(resId);
        textire.setText(title);
        emptyView.setEmptyView(errorNearView);


    }
    /**
     * The drawable goes in the top slot at its intrinsic size, and the left, right and bottom
     * slots are cleared to null.
     */
    private void setEmptyViewData(TextView textView, int resId, CharSequence title, Context mContext) {
        if (resId != 0)
            textView.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mContext, resId), null, null);
        if (!TextUtils.isEmpty(title))
            textView.setText(title);
    }

    /**
     * Does nothing by default; it is called by the isReload builder, so a subclass overrides it to
     * refetch its data.
     */
    protected void pageReload() {

    }


    /**
     * Single-method listener for taps on the action text of an empty view.
     */
    public interface Callback {

        void onCallback();
    }

}
