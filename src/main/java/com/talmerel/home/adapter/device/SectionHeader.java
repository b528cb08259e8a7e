/*
 * Section header model for the QMUI section list, wrapping a HeaderItem whose Lombok-generated
 * equals compares text, number and drawable. Two headers count as the same when those three fields
 * match, and isSameContent returns true for every pair.
 */
package com.talmerel.home.adapter.device;

import android.graphics.drawable.Drawable;
import com.qmuiteam.qmui.widget.section.QMUISection;

import androidx.annotation.NonNull;

import lombok.Data;

public class SectionHeader implements QMUISection.Model<SectionHeader> {
    private final HeaderItem headerItem;

    public SectionHeader(HeaderItem headerItem) {
        this.headerItem = headerItem;
    }

    public HeaderItem getItem() {
        return headerItem;
    }

    @NonNull
    public SectionHeader cloneForDiff() {
        return new SectionHeader(getItem());
    }

    public boolean isSameItem(@NonNull SectionHeader other) {
        // Calls equals on the field directly, so a header built with a null HeaderItem throws
        // here.
        return headerItem.equals(other.headerItem);
    }

    public boolean isSameContent(@NonNull SectionHeader other) {
        return true;
    }

    @Data
    public static class HeaderItem {
        private String text;
        private int number;
        private Drawable drawable;
    }
}
