/*
 * Lists cloud recordings with their snapshot and start time, and marks the row at getClickPosition
 * as selected. Download taps are passed to a listener set through setOnDownloadClickListener.
 */
package com.talmerel.home.adapter.device;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.aliyun.iot.response.RecordFile;
import com.talmerel.home.databinding.ItemCloudVideoBinding;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@AdapterBinder(viewBinding = ItemCloudVideoBinding.class)
public class CloudVideoAdapter extends CommonAdapter<ItemCloudVideoBinding, RecordFile> {

    /**
     * Null until setOnDownloadClickListener is called; download taps do nothing until then.
     */
    private OnDownloadClickListener onDownloadClickListener;

    public void setOnDownloadClickListener(OnDownloadClickListener onDownloadClickListener) {
        this.onDownloadClickListener = onDownloadClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemCloudVideoBinding itemBinding, RecordFile entity) {
        Glide.with(itemBinding.ivSrc).load(entity.getSnapshotUrl()).into(itemBinding.ivSrc);
        itemBinding.tvTime.setText(entity.getBeginTime());
        // Selection controls two views. The selected row gets the selected icon and a visible
        // tvOpen; every other row gets the unselected icon and tvOpen GONE. Setting both cases on
        // every bind stops recycled rows from keeping an earlier selection.
        itemBinding.ivStatus.setImageResource(getClickPosition() == position ?
                R.mipmap.ic_cloud_video_selected
                :
                R.mipmap.ic_cloud_video_unselect);

        itemBinding.tvOpen.setVisibility(getClickPosition() == position ?
                View.VISIBLE
                :
                View.GONE);
        // Replaced on each bind; it captures only this row's RecordFile, and the position is not
        // passed on.
        itemBinding.tvDownload.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                if (onDownloadClickListener != null) {
                    onDownloadClickListener.onDownloadClick(entity);
                }
            }
        });
    }

    /**
     * Called with the RecordFile of the row whose download view was tapped.
     */
    public interface OnDownloadClickListener {
        void onDownloadClick(RecordFile entity);
    }
}
