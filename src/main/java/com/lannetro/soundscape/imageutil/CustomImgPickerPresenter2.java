/*
 * Implements the picker library's IPickerPresenter to give one picker screen its colours, views
 * and image loading. getUiConfig returns a new PickerUiConfig whose anonymous PickerUiProvider
 * supplies this package's title bar, bottom bar, grid item, preview and crop views. displayImage
 * draws each item with Glide, and showProgressDialog covers loading or cropping. With no fields,
 * the methods share no state and need no call order.
 */
package com.lannetro.soundscape.imageutil;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ypx.imagepicker.adapter.PickerItemAdapter;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.ICameraExecutor;
import com.ypx.imagepicker.data.IReloadExecutor;
import com.ypx.imagepicker.data.ProgressSceneEnum;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.views.PickerUiConfig;
import com.ypx.imagepicker.views.PickerUiProvider;
import com.ypx.imagepicker.views.base.PickerControllerView;
import com.ypx.imagepicker.views.base.PickerFolderItemView;
import com.ypx.imagepicker.views.base.PickerItemView;
import com.ypx.imagepicker.views.base.PreviewControllerView;
import com.ypx.imagepicker.views.base.SingleCropControllerView;
import com.ypx.imagepicker.views.wx.WXFolderItemView;

import com.lannetro.soundscape.ui.weiget.WXTitleBar2;

import java.util.ArrayList;

public class CustomImgPickerPresenter2 implements IPickerPresenter {

    @Override
    public PickerUiConfig getUiConfig(Context context) {
        PickerUiConfig pickerUiConfig = new PickerUiConfig();
        pickerUiConfig.setShowStatusBar(true);
        // The theme cyan, parsed as #RRGGBB, is reused below for the title bar's complete text.
        pickerUiConfig.setThemeColor(Color.parseColor("#0ADCDF"));
        pickerUiConfig.setStatusBarColor(Color.parseColor("#F5F5F5"));
        pickerUiConfig.setPickerBackgroundColor(Color.WHITE);
        pickerUiConfig.setFolderListOpenDirection(1);
        pickerUiConfig.setFolderListOpenMaxMargin(0);
        // Factories not overridden here fall back to PickerUiProvider's inherited methods.
        pickerUiConfig.setPickerUiProvider(new PickerUiProvider() {
            @Override
            public PickerControllerView getTitleBar(Context context) {
                WXTitleBar2 titleBar = new WXTitleBar2(context);
                titleBar.setCompleteText("下一步");
                titleBar.setCompleteBackground(null, null);
                // An eight-digit value parses as #AARRGGBB, so the second colour is the same cyan
                // at alpha 0x50, which is 80 of 255 or about 31% opaque; WXTitleBar2 decides when
                // each colour is used.
                titleBar.setCompleteTextColor(Color.parseColor("#0ADCDF"), Color.parseColor("#500ADCDF"));
                titleBar.centerTitle();
                titleBar.setShowArrow(true);
                titleBar.setCanToggleFolderList(true);
                return titleBar;
            }

            @Override
            public PickerFolderItemView getFolderItemView(Context context) {
                // The cast relies on the inherited factory returning a WXFolderItemView; any other
                // type throws ClassCastException.
                WXFolderItemView folderItemView = (WXFolderItemView) super.getFolderItemView(context);
                // The indicator is #846EFF, not the theme cyan used elsewhere in this config.
                folderItemView.setIndicatorColor(Color.parseColor("#846EFF"));
                return folderItemView;
            }

            @Override
            public PickerControllerView getBottomBar(Context context) {
                return new WXBottomBar2(context);
            }

            @Override
            public PreviewControllerView getPreviewControllerView(Context context) {
                return new CustomPreviewControllerView(context);
            }

            @Override
            public SingleCropControllerView getSingleCropControllerView(Context context) {
                return new CustomCropControllerView(context);
            }

            @Override
            public PickerItemView getItemView(Context context) {

                return new CustomPickerItem(context);
            }
        });
        return pickerUiConfig;
    }

    @Override
    public void displayImage(View view, ImageItem imageItem, int imageViewWidth, boolean isThumb) {
        Object obj = null;
        // A non-null Uri wins, so imageItem.path is only loaded when getUri() returns null.
        if (imageItem.getUri() != null) {
            obj = imageItem.getUri(); //支持Uri直接加载，无需手动操作
        } else {
            obj = imageItem.path;
        }
        // Glide.with needs a context, so a view without one is left untouched.
        if (view.getContext() == null) {
            return;
        }

        // Thumbnails decode as RGB_565, at 2 bytes a pixel against 4 for ARGB_8888, and are
        // requested at imageViewWidth on both sides, so width 240 asks for 240x240; full images
        // keep their original size. The view must be an ImageView or the cast throws.
        Glide.with(view.getContext()).load(obj)
                .apply(new RequestOptions()
                        .format(isThumb ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888))
                .override(isThumb ? imageViewWidth : Target.SIZE_ORIGINAL)
                .into((ImageView) view);
    }

    @Override
    public DialogInterface showProgressDialog(Activity activity, ProgressSceneEnum scene) {
        // Only the crop scene gets the cropping message, and every other scene shows the loading
        // one. The dialog is returned so it can be dismissed later.
        return ProgressDialog.show(activity, null, scene == ProgressSceneEnum.crop ? "正在剪裁..." : "正在加载...");
    }

    @Override
    public void overMaxCountTip(Context context, int maxCount) {

    }

    @Override
    public void tip(Context context, String tip) {

    }

    /**
     * This and the other three intercept hooks ignore their arguments and always return false.
     */
    @Override
    public boolean interceptPickerCompleteClick(Activity activity, ArrayList<ImageItem> selectedList, BaseSelectConfig selectConfig) {
        return false;
    }

    @Override
    public boolean interceptCameraClick(Activity activity, ICameraExecutor cameraAction) {
        return false;
    }

    @Override
    public boolean interceptItemClick(Activity activity, ImageItem imageItem, ArrayList<ImageItem> selectedList, ArrayList<ImageItem> selectedOriginalList, BaseSelectConfig selectConfig, PickerItemAdapter itemAdapter, boolean isSelectedOriginal, IReloadExecutor reloadExecutor) {
        return false;
    }

    @Override
    public boolean interceptPickerCancel(Activity activity, ArrayList<ImageItem> imageItems) {
        return false;
    }
}
