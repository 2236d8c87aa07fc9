/*
 * Provides an image-picker title bar with two tab titles, a folder arrow, a back button and a
 * complete button, inflated from picker_default_titlebar2 and wired in through
 * PickerControllerView overrides. initView looks up the child views and sets their defaults, and
 * every other method that touches a child view relies on it having run. The selected tab is kept
 * only in view state: a visible arrow marks tab 0, and the title sizes and colors follow it.
 * Tapping the second title calls an optional callback, while refreshCompleteViewState redraws the
 * complete button from the current selection.
 */
package com.lannetro.soundscape.ui.weiget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannetro.soundscape.R;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.ImageSet;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.utils.PCornerUtils;
import com.ypx.imagepicker.views.base.PickerControllerView;

import java.util.ArrayList;

public class WXTitleBar2 extends PickerControllerView {
    private TextView mTvTitle;
    private TextView mTvTitle2;
    private TextView mCompleteBtn;
    private ImageView mSetArrowImg;
    private ImageView ivBack;
    private String completeText;
    private boolean canToggleFolderList;
    private Drawable selectDrawable;
    private Drawable unSelectDrawable;
    private int unSelectColor;
    private int selectColor;

    public WXTitleBar2(Context context) {
        super(context);
    }

    @Override
    public int getViewHeight() {
        return dp(50);
    }

    public int getSelectedTab() {
        // Derived from arrow visibility alone. initView hides the arrow with GONE, so this reports
        // 1 until setSelectedTab(0) or setShowArrow(true) shows it. Any value other than 0 passed
        // to setSelectedTab also reads back as 1.
        return mSetArrowImg.getVisibility() == View.VISIBLE ? 0 : 1;
    }

    public void setSelectedTab(int tab) {
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, tab == 0 ? 16 : 14);
        mTvTitle2.setTextSize(TypedValue.COMPLEX_UNIT_SP, tab == 1 ? 16 : 14);

        mSetArrowImg.setVisibility(tab == 0 ? View.VISIBLE : View.INVISIBLE);
        // Leaving tab 0 clears any 180-degree turn from onTransitImageSet, so the arrow shows at
        // its default angle when tab 0 returns.
        if (tab == 1) {
            mSetArrowImg.setRotation(0);
        }
        mTvTitle.setTextColor(getContext().getResources().getColor(tab == 0 ? android.R.color.black : android.R.color.darker_gray));
        mTvTitle2.setTextColor(getContext().getResources().getColor(tab == 1 ? android.R.color.black : android.R.color.darker_gray));
    }

    public static interface VideoClickCallback {
        public void onVideoClicked();
    }

    private VideoClickCallback callback;

    public void setVideoClickCallback(VideoClickCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void initView(View rootView) {
        mTvTitle = rootView.findViewById(R.id.tv_title);
        mTvTitle2 = rootView.findViewById(R.id.tv_title2);
        mSetArrowImg = rootView.findViewById(R.id.mSetArrowImg);
        ivBack = rootView.findViewById(R.id.iv_back);
        mCompleteBtn = rootView.findViewById(R.id.tv_rightBtn);

        setShowArrow(false);
        setBackgroundColor(getResources().getColor(R.color.white_F5));
        setImageSetArrowIconID(R.mipmap.picker_arrow_down);

        completeText = getContext().getString(R.string.picker_str_title_right);
        // The unselected background is the theme color at alpha 100 of 255. Text is white in both
        // states until setCompleteTextColor changes it.
        selectDrawable = PCornerUtils.cornerDrawable(getThemeColor(), dp(2));
        unSelectDrawable = PCornerUtils.cornerDrawable(Color.argb(100, Color.red(getThemeColor()), Color.green(getThemeColor()), Color.blue(getThemeColor())), dp(2));
        unSelectColor = Color.WHITE;
        selectColor = Color.WHITE;

        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // With no callback registered, a tap on the second title does nothing.
        findViewById(R.id.tv_title2).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onVideoClicked();
                }

            }
        });
    }

    @Override
    public View getCanClickToCompleteView() {
        return mCompleteBtn;
    }

    @Override
    public View getCanClickToIntentPreviewView() {
        return null;
    }

    @Override
    public View getCanClickToToggleFolderListView() {
        // With the flag off, which is its starting value, no view is offered for toggling the
        // folder list.
        return canToggleFolderList ? findViewById(R.id.mTitleRoot) : null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.picker_default_titlebar2;
    }

    @Override
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    @Override
    public void onTransitImageSet(boolean isStart) {
        mSetArrowImg.setRotation(isStart ? 180 : 0);
    }

    @Override
    public void onImageSetSelected(ImageSet imageSet) {
        // Only when folder toggling is on and the chosen set holds only videos is the first title
        // reset to the fixed label; other sets leave the title unchanged.
        if (canToggleFolderList && imageSet.isAllVideo()) {
            mTvTitle.setText("照片");
        }
    }

    @Override
    public void refreshCompleteViewState(ArrayList<ImageItem> selectedArray, BaseSelectConfig config) {
        // A single-pick picker that completes on its own needs no button, so the button is hidden
        // and the rest is skipped.
        if (config.getMaxCount() <= 1 && config.isSinglePickAutoComplete()) {
            mCompleteBtn.setVisibility(View.GONE);
            return;
        }
        mCompleteBtn.setVisibility(View.VISIBLE);
        // Null and empty lists alike disable the button. Otherwise the count is shown against the
        // maximum: 2 picked of at most 9 gives completeText followed by (2/9).
        if (selectedArray == null || selectedArray.size() == 0) {
            mCompleteBtn.setEnabled(false);
            mCompleteBtn.setText(completeText);
            mCompleteBtn.setTextColor(unSelectColor);
            mCompleteBtn.setBackground(unSelectDrawable);
        } else {
            mCompleteBtn.setEnabled(true);
            mCompleteBtn.setTextColor(selectColor);
            mCompleteBtn.setText(String.format("%s(%d/%d)", completeText, selectedArray.size(), config.getMaxCount()));
            mCompleteBtn.setBackground(selectDrawable);
        }
    }

    /**
     * 标题栏居中展示
     */
    public void centerTitle() {
        ((LinearLayout) mTvTitle.getParent()).setGravity(Gravity.CENTER);
    }

    public void setBackIconID(int resID) {
        ivBack.setImageDrawable(getResources().getDrawable(resID));
    }

    public void setCanToggleFolderList(boolean canToggleFolderList) {
        this.canToggleFolderList = canToggleFolderList;
    }

    public void setCompleteBackground(Drawable selectDrawable, Drawable unSelectDrawable) {
        this.selectDrawable = selectDrawable;
        this.unSelectDrawable = unSelectDrawable;
        // Shows the unselected background at once; the selected one is applied by the next
        // refreshCompleteViewState that has a selection.
        mCompleteBtn.setBackground(unSelectDrawable);
    }

    public void setCompleteText(String completeText) {
        this.completeText = completeText;
        mCompleteBtn.setText(completeText);
    }

    public void setCompleteTextColor(int selectColor, int unSelectColor) {
        // Works the same way as setCompleteBackground: the unselected color shows now, and the
        // selected one shows at the next refresh that has items.
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        mCompleteBtn.setTextColor(unSelectColor);
    }

    public void setImageSetArrowIconID(int resID) {
        mSetArrowImg.setImageDrawable(getResources().getDrawable(resID));
    }

    public void setShowArrow(boolean show) {
        mSetArrowImg.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setTitleTextColor(int color) {
        // Tints the arrow to match. A later setSelectedTab overwrites this title color with black
        // or gray.
        mTvTitle.setTextColor(color);
        mSetArrowImg.setColorFilter(color);
    }
}
