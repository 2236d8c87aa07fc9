/*
 * Picker bottom bar built from picker_default_bottombar2. mDirButton is handed to the library as
 * the view that toggles the folder list, and mPreview as the view that opens the preview. The
 * callbacks keep their texts current. No complete view is offered, and the layout's mCheckBox is
 * hidden.
 */
package com.lannetro.soundscape.imageutil;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lannetro.soundscape.R;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.ImageSet;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.views.base.PickerControllerView;

import java.util.ArrayList;

/** Picker bottom bar: folder button (opens the folder list) and a preview button counting the selection. */
public class WXBottomBar2 extends PickerControllerView {
    /**
     * Both are set in initView; setTitle, onImageSetSelected and refreshCompleteViewState use
     * them, so those need initView to have run.
     */
    private Button mDirButton;
    private TextView mPreview;

    public WXBottomBar2(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.picker_default_bottombar2;
    }

    @Override
    protected void initView(View view) {
        mDirButton = view.findViewById(R.id.mDirButton);
        mPreview = view.findViewById(R.id.mPreview);
        view.findViewById(R.id.mCheckBox).setVisibility(GONE);
    }

    @Override
    public int getViewHeight() {
        // The bar reports a height of 50 dp through the inherited dp helper.
        return dp(50);
    }

    @Override
    public View getCanClickToCompleteView() {
        // Returning null means this bar offers no view that completes the pick.
        return null;
    }

    @Override
    public View getCanClickToIntentPreviewView() {
        return mPreview;
    }

    @Override
    public View getCanClickToToggleFolderListView() {
        return mDirButton;
    }

    @Override
    public void setTitle(String title) {
        mDirButton.setText(title);
    }

    @Override
    public void onTransitImageSet(boolean isOpen) {
    }

    @Override
    public void onImageSetSelected(ImageSet imageSet) {
        mDirButton.setText(imageSet.name);
    }

    @Override
    public void refreshCompleteViewState(ArrayList<ImageItem> selectedList, BaseSelectConfig selectConfig) {
        // A null list counts as zero. For example, 3 selected items give an enabled button
        // labelled 预览(3), and none gives a disabled button labelled 预览.
        int count = selectedList == null ? 0 : selectedList.size();
        mPreview.setEnabled(count > 0);
        mPreview.setText(count > 0 ? "预览(" + count + ")" : "预览");
    }
}
