/*
 * Wraps a ManagerResult as a QMUI section model, and Lombok supplies accessors and equality over
 * all three fields. The diff matches entries only by the wrapped result, and content is always
 * reported unchanged.
 */
package com.talmerel.home.adapter.device;

import android.graphics.drawable.Drawable;
import com.qmuiteam.qmui.widget.section.QMUISection;

import com.talmerel.home.net.entity.response.ManagerResult;

import java.util.Objects;

import lombok.Data;

@Data
public class SectionManagerItem implements QMUISection.Model<SectionManagerItem> {
    private ManagerResult item;
    private Drawable background;
    private int itemImageRes;

    public SectionManagerItem(ManagerResult item) {
        this.item = item;
    }

    /**
     * Only the result is copied, so background and itemImageRes reset to null and 0 in the clone.
     */
    public SectionManagerItem cloneForDiff() {
        return new SectionManagerItem(getItem());
    }

    public boolean isSameItem(SectionManagerItem sectionManagerItem) {
        // Objects.equals lets two entries with null results count as the same item.
        return Objects.equals(item, sectionManagerItem.item);
    }

    public boolean isSameContent(SectionManagerItem sectionManagerItem) {
        return true;
    }

}
