/*
 * Section model for one date: it holds the date string and the image items listed under it, and
 * tells the QMUI diff which sections match. Two headers are the same section when their dates are
 * equal, and their content always compares as unchanged.
 */
package com.talmerel.home.adapter.device.spyhole;

import android.text.TextUtils;

import com.qmuiteam.qmui.widget.section.QMUISection;

import java.util.ArrayList;
import java.util.List;

public class SpyholeCloudImageHeader implements QMUISection.Model<SpyholeCloudImageHeader> {

    private final String date;
    private List<SpyholeCloudImageItem> itemList;

    public String getDate() {
        return date;
    }

    public List<SpyholeCloudImageItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<SpyholeCloudImageItem> itemList) {
        this.itemList = itemList;
    }

    public SpyholeCloudImageHeader(String date) {
        this.date = date;
        itemList = new ArrayList<>();
    }

    @Override
    public SpyholeCloudImageHeader cloneForDiff() {
        // The clone carries only the date; it starts with a new empty item list.
        return new SpyholeCloudImageHeader(getDate());
    }

    @Override
    public boolean isSameItem(SpyholeCloudImageHeader other) {
        return TextUtils.equals(date, other.date);
    }

    @Override
    public boolean isSameContent(SpyholeCloudImageHeader other) {
        return true;
    }
}
