/*
 * Shows either a content view or an empty-state panel inside one FrameLayout. The constructor
 * reads the hint text, hint image and icon top margin from XML attributes. onFinishInflate then
 * appends the panel from layout_no_collection, applies those values, and finds the INoDta view
 * that reports emptiness. A global-layout listener calls loadLayout on every layout pass.
 * loadLayout only acts with exactly two children: index 0 is the content and index 1 is the empty
 * panel.
 */
package com.lannetro.soundscape.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.dialog.LoadDialog;

public class NODataFragmeLayout extends FrameLayout {
    //是否X轴居中 未实现

    private final boolean isCenter = false;

    private  String text;
    private  int resId;

    private ImageView mIVHihtBg;
    private TextView mTVHiht;

    private  float iconMarginTop;

    private INoDta mListView;
    private TextView tv_to_room_list_fra;


    public NODataFragmeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NODataFragmeLayout);
        // Indices 2, 0 and 3 select styleable entries by position and must be read before recycle.
        // A missing image yields -1, which setHihtBg ignores.
        text = typedArray.getString(2);
        resId = typedArray.getResourceId(0, -1);
        iconMarginTop = typedArray.getDimension(3, 0);
        LogUtils.e("--iconMarginTop----"+iconMarginTop);
        typedArray.recycle();


        // The listener is never removed, so the empty state is checked again after every layout of
        // this view.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                loadLayout();
            }
        });


    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // With attachToRoot true, the panel views are appended after the XML children. With one
        // XML child, the panel therefore lands at index 1, where loadLayout expects it.
        NODataFragmeLayout inflate = (NODataFragmeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_no_collection, this, true);

        mTVHiht = (TextView) findViewById(R.id.tv_nodata);
        mIVHihtBg = (ImageView) findViewById(R.id.iv_layout_no_data);
        tv_to_room_list_fra = (TextView)findViewById(R.id.tv_to_room_list_fra);
        tv_to_room_list_fra.setVisibility(GONE);
        setHihtBg(resId);
        setHihtText(text);

        // The margin is applied only when it is positive and the image uses LinearLayout params.
        // Otherwise the existing params are set back unchanged.
        if (iconMarginTop>0) {
            ViewGroup.LayoutParams layoutParams = mIVHihtBg.getLayoutParams();
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) layoutParams).topMargin=(int) iconMarginTop;
            }
            mIVHihtBg.setLayoutParams(layoutParams);
        }
        // If there are not exactly two children, mListView stays null and loadLayout does nothing.
        if (getChildCount() == 2) {
            ViewGroup firstChild = (ViewGroup) getChildAt(0);
            if (firstChild instanceof INoDta)
                mListView = (INoDta) firstChild;
            else mListView = findListView(firstChild);
        }
    }

    /**
     * Searches depth first and returns the first descendant that is both INoDta and a ViewGroup,
     * or null. An INoDta child that is not a ViewGroup matches neither branch and is skipped.
     */
    private INoDta findListView(ViewGroup parent) {

        for (int i = 0; i < parent.getChildCount(); i++) {
            if (!(parent.getChildAt(i) instanceof INoDta) && parent.getChildAt(i) instanceof ViewGroup) {
                INoDta found = findListView((ViewGroup) parent.getChildAt(i));
                if (found != null)
                    return found;
            } else if (parent.getChildAt(i) instanceof INoDta && parent.getChildAt(i) instanceof ViewGroup)
                return (INoDta) parent.getChildAt(i);
        }

        return null;
    }


    /**
     * Three cases are checked. If the content is empty while LoadDialog shows, both content and
     * panel are hidden. If the content is empty and not yet GONE, the dialog is dismissed and the
     * panel replaces the content. If the content has data and is not VISIBLE, it is shown. The
     * visibility checks stop each layout pass from repeating work it has already done.
     */
    public void loadLayout() {
        if (getChildCount() == 2) {
            if (mListView == null)
                return;
            View childAt = getChildAt(0);
            View nodata = getChildAt(1);
            if (mListView.isNoDta() && LoadDialog.isShow()) {
                childAt.setVisibility(INVISIBLE);
                nodata.setVisibility(GONE);
            } else if (mListView.isNoDta() && childAt.getVisibility() != GONE) {
                LoadDialog.dismiss();
                childAt.setVisibility(GONE);
                nodata.setVisibility(VISIBLE);
            } else if (!mListView.isNoDta() && childAt.getVisibility() != VISIBLE) {
                childAt.setVisibility(VISIBLE);
                // Hiding the panel and the dialog waits for the content's next layout. The
                // listener removes itself, so this runs once.
                childAt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        childAt.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        LoadDialog.dismiss();
                        nodata.setVisibility(GONE);
                    }
                });
            }
        }

    }

    public void setHihtText(String text) {
        mTVHiht.setText(text);
    }

    public void setHihtBg(int resId) {
        // Only positive ids are applied, so the -1 default keeps the layout's own image.
        if (resId > 0) mIVHihtBg.setImageResource(resId);
    }

    /**
     * The content view implements this to report whether it has nothing to show.
     */
    public interface INoDta {
        boolean isNoDta();
    }

}
