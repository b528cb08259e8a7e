/*
 * Wraps one key result as a QMUI section model, with two optional display extras: a background
 * drawable and an icon resource id. QMUI diffing matches entries through isSameItem, which
 * compares only the wrapped results. isSameContent always returns true, so a matched entry is
 * never reported as changed. equals and hashCode, by contrast, compare all three fields.
 */
package com.talmerel.home.adapter.device;

import android.graphics.drawable.Drawable;
import com.qmuiteam.qmui.widget.section.QMUISection;

import com.talmerel.home.net.entity.response.MkeyResult;

import java.util.Objects;

/**
 * 钥匙管理item
 */

public class MkeyItem implements QMUISection.Model<MkeyItem> {

    /**
     * 钥匙item
     */
    private MkeyResult item;
    /**
     * 背景
     */
    private Drawable background;
    /**
     * 钥匙图标
     */
    private int itemImageRes;

    public MkeyItem(MkeyResult item) {
        this.item = item;
    }

    /**
     * The copy shares the same result reference but not the extras, so its background is null and
     * its icon id is 0.
     */
    public MkeyItem cloneForDiff() {
        return new MkeyItem(getItem());
    }

    public boolean isSameItem(MkeyItem newItem) {
        // Objects.equals treats two null results as the same item.
        return Objects.equals(this.item, newItem.item);
    }

    public boolean isSameContent(MkeyItem newItem) {
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof MkeyItem;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MkeyItem)) return false;
        final MkeyItem other = (MkeyItem) o;
        // The canEqual check lets a subclass that overrides canEqual refuse equality with a plain
        // MkeyItem, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        if (this.getItemImageRes() != other.getItemImageRes()) return false;
        final Object this$item = this.getItem();
        final Object other$item = other.getItem();
        if (this$item == null ? other$item != null : !this$item.equals(other$item)) return false;
        final Object this$background = this.getBackground();
        final Object other$background = other.getBackground();
        if (this$background == null ? other$background != null : !this$background.equals(other$background))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the icon id, the result and the background, the same fields that equals compares,
        // so equal objects hash alike; a null field contributes 43.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getItemImageRes();
        final Object $item = this.getItem();
        result = result * PRIME + ($item == null ? 43 : $item.hashCode());
        final Object $background = this.getBackground();
        result = result * PRIME + ($background == null ? 43 : $background.hashCode());
        return result;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    /**
     * Replacing the result changes equals and hashCode, so an item already stored in a hashed
     * collection may no longer be found there.
     */
    public void setItem(MkeyResult item) {
        this.item = item;
    }

    public void setItemImageRes(int itemImageRes) {
        this.itemImageRes = itemImageRes;
    }

    @Override
    public String toString() {
        return "MkeyItem(item=" + this.getItem() + ", background=" + this.getBackground() + ", itemImageRes=" + this.getItemImageRes() + ")";
    }

    public MkeyResult getItem() {
        return this.item;
    }

    public Drawable getBackground() {
        return this.background;
    }

    public int getItemImageRes() {
        return this.itemImageRes;
    }
}
