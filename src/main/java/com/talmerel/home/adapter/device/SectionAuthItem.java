/*
 * Wraps an AuthResult as a QMUI section model, and Lombok generates accessors, equals and hashCode
 * over the result, background and image resource. Diffing tells entries apart by the wrapped
 * result alone, because isSameContent returns true for every pair.
 */
package com.talmerel.home.adapter.device;

import android.graphics.drawable.Drawable;
import com.qmuiteam.qmui.widget.section.QMUISection;

import com.talmerel.home.net.entity.response.AuthResult;

import java.util.Objects;

import lombok.Data;

@Data
public class SectionAuthItem implements QMUISection.Model<SectionAuthItem> {
    private AuthResult item;
    private Drawable background;
    private int itemImageRes;

    public SectionAuthItem(AuthResult item) {
        this.item = item;
    }

    /**
     * The clone carries only the result, so its background and itemImageRes start as null and 0.
     */
    public SectionAuthItem cloneForDiff() {
        return new SectionAuthItem(getItem());
    }

    public boolean isSameItem(SectionAuthItem sectionAuthItem) {
        return Objects.equals(item, sectionAuthItem.item);
    }

    public boolean isSameContent(SectionAuthItem sectionAuthItem) {
        return true;
    }

}
