/*
 * Wraps a StaffResult as a QMUI section model, and Lombok generates its accessors and equality.
 * Entries match in the diff when their results are equal, and isSameContent returns true for every
 * pair.
 */
package com.talmerel.home.adapter.device;

import android.graphics.drawable.Drawable;
import com.qmuiteam.qmui.widget.section.QMUISection;

import com.talmerel.home.net.entity.response.StaffResult;

import java.util.Objects;

import lombok.Data;

@Data
public class SectionUserItem implements QMUISection.Model<SectionUserItem> {
    private StaffResult item;
    private Drawable background;
    private int itemImageRes;

    public SectionUserItem(StaffResult item) {
        this.item = item;
    }

    /**
     * The clone keeps the result but not background or itemImageRes, which fall back to null and
     * 0.
     */
    public SectionUserItem cloneForDiff() {
        return new SectionUserItem(getItem());
    }

    public boolean isSameItem(SectionUserItem sectionUserItem) {
        return Objects.equals(item, sectionUserItem.item);
    }

    public boolean isSameContent(SectionUserItem sectionUserItem) {
        return true;
    }

}
