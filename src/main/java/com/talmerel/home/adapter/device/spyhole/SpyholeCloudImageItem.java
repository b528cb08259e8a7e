/*
 * Section item wrapping one cloud image for the QMUI diff: two items match when their picture URLs
 * are equal by TextUtils.equals, so two null URLs also match, and their content always compares as
 * unchanged.
 */
package com.talmerel.home.adapter.device.spyhole;

import android.text.TextUtils;

import com.talmerel.home.aliyun.iot.response.CloudImage;
import com.qmuiteam.qmui.widget.section.QMUISection;

public class SpyholeCloudImageItem implements QMUISection.Model<SpyholeCloudImageItem> {

    private final CloudImage cloudImage;

    public CloudImage getCloudImage() {
        return cloudImage;
    }

    public SpyholeCloudImageItem(CloudImage cloudImage) {
        this.cloudImage = cloudImage;
    }

    @Override
    public SpyholeCloudImageItem cloneForDiff() {
        // The clone shares the same CloudImage object rather than copying it.
        return new SpyholeCloudImageItem(getCloudImage());
    }

    @Override
    public boolean isSameItem(SpyholeCloudImageItem other) {
        return TextUtils.equals(cloudImage.getPictureUrl(), other.cloudImage.getPictureUrl());
    }

    @Override
    public boolean isSameContent(SpyholeCloudImageItem other) {
        return true;
    }
}
