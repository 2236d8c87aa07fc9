// Stand-in for YImagePicker (com.ypx.imagepicker): MultiPickerBuilder. Look-only options are accepted and unused; count, types and the last selection shape the result.
package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

public class MultiPickerBuilder {
    private final IPickerPresenter presenter;
    private final BaseSelectConfig config = new BaseSelectConfig();
    private final ArrayList<ImageItem> lastImageList = new ArrayList<>();

    public MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        config.setMaxCount(maxCount);
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) {
        config.setMimeTypes(mimeTypes);
        return this;
    }

    public MultiPickerBuilder filterMimeTypes(MimeType... mimeTypes) {
        for (MimeType t : mimeTypes) config.addFilterMimeType(t);
        return this;
    }

    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean autoComplete) {
        config.setSinglePickAutoComplete(autoComplete);
        return this;
    }

    public MultiPickerBuilder setLastImageList(ArrayList<ImageItem> list) {
        lastImageList.clear();
        if (list != null) lastImageList.addAll(list);
        return this;
    }

    public MultiPickerBuilder setColumnCount(int columnCount) {
        return this;
    }

    public MultiPickerBuilder showCamera(boolean showCamera) {
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        return this;
    }

    public MultiPickerBuilder setPreviewVideo(boolean previewVideo) {
        return this;
    }

    public MultiPickerBuilder setVideoSinglePick(boolean videoSinglePick) {
        return this;
    }

    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean singlePickImageOrVideoType) {
        return this;
    }

    public MultiPickerBuilder setOriginal(boolean original) {
        return this;
    }

    public MultiPickerBuilder setDefaultOriginal(boolean defaultOriginal) {
        return this;
    }

    /**
     * Selection mode, single video pick and maximum video length are ignored here too.
     * YImagePicker uses them to limit what can be selected, so in this stub a single-select mode
     * or an over-long video does not narrow the result.
     */
    public MultiPickerBuilder setSelectMode(int selectMode) {
        return this;
    }

    public MultiPickerBuilder setMaxVideoDuration(long duration) {
        return this;
    }

    /**
     * Picks the last selection plus the accepted files of {@link ImagePicker#getPickSource()}, up to the max count,
     * and delivers them on the main thread unless the presenter intercepts the completion. No source means a cancel.
     */
    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        File dir = ImagePicker.getPickSource();
        File[] files = dir == null ? null : dir.listFiles(File::isFile);
        ArrayList<ImageItem> picked = new ArrayList<>(lastImageList);
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                if (picked.size() >= config.getMaxCount()) break;
                ImageItem item = ImageItem.withPath(activity, f.getAbsolutePath());
                if (!config.accepts(MimeType.ofPath(item.path)) || contains(picked, item.path)) continue;
                item.id = picked.size() + 1;
                picked.add(item);
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (files == null) {
                presenter.interceptPickerCancel(activity, picked);
            } else if (!presenter.interceptPickerCompleteClick(activity, picked, config)) {
                listener.onImagePickComplete(picked);
            }
        });
    }

    private static boolean contains(ArrayList<ImageItem> list, String path) {
        for (ImageItem i : list) if (path.equals(i.path)) return true;
        return false;
    }
}
