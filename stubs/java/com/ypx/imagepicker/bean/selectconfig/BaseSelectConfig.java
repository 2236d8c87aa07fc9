// Stand-in for YImagePicker (com.ypx.imagepicker): BaseSelectConfig, the selection options of a pick.
package com.ypx.imagepicker.bean.selectconfig;

import com.ypx.imagepicker.bean.MimeType;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Set;

public class BaseSelectConfig {
    private int maxCount = 9;
    private boolean singlePickAutoComplete;
    private Set<MimeType> mimeTypes = MimeType.ofAll();
    private final Set<MimeType> filterMimeTypes = EnumSet.noneOf(MimeType.class);

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public boolean isSinglePickAutoComplete() {
        return singlePickAutoComplete;
    }

    public void setSinglePickAutoComplete(boolean singlePickAutoComplete) {
        this.singlePickAutoComplete = singlePickAutoComplete;
    }

    public void setMimeTypes(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
    }

    public void addFilterMimeType(MimeType type) {
        filterMimeTypes.add(type);
    }

    /** Whether a file of this type may be picked. */
    public boolean accepts(MimeType type) {
        return type != null && mimeTypes.contains(type) && !filterMimeTypes.contains(type);
    }
}
