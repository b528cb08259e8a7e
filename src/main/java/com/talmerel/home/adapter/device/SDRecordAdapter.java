/*
 * Binds SD-card recording entries into rows of the cloud video item layout, showing a fixed title
 * and each file's start time. The row at getClickPosition() gets the selected icon and a visible
 * open label; every other row gets the unselected icon with the label hidden. A clicked download
 * view passes that row's SDRecordFile to the listener set through the setter.
 */
package com.talmerel.home.adapter.device;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.aliyun.iot.response.SDRecordFile;
import com.talmerel.home.databinding.ItemCloudVideoBinding;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.DateUtils;

import java.util.Date;

@AdapterBinder(viewBinding = ItemCloudVideoBinding.class)
public class SDRecordAdapter extends CommonAdapter<ItemCloudVideoBinding, SDRecordFile> {

    /**
     * Read when the click fires rather than at bind time, so a listener set after rows are bound
     * still receives clicks; while it is null, clicks do nothing.
     */
    private OnDownloadClickListener onDownloadClickListener;

    public void setOnDownloadClickListener(OnDownloadClickListener onDownloadClickListener) {
        this.onDownloadClickListener = onDownloadClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull ItemCloudVideoBinding binding, SDRecordFile sdRecordFile) {
        binding.tvTitle.setText(R.string.v_camera_sd_record_sd_card_recording);
        // new Date treats getBeginTime() as epoch milliseconds before DateUtils formats it.
        binding.tvTime.setText(DateUtils.format(new Date(sdRecordFile.getBeginTime())));
        binding.ivStatus.setImageResource(getClickPosition() == position ? R.mipmap.ic_cloud_video_selected : R.mipmap.ic_cloud_video_unselect);
        binding.tvOpen.setVisibility(getClickPosition() == position ? View.VISIBLE : View.GONE);
        binding.tvDownload.setVisibility(View.GONE);
        binding.tvDownload.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (onDownloadClickListener != null) {
                    onDownloadClickListener.onDownloadClick(sdRecordFile);
                }
            }
        });
    }

    public interface OnDownloadClickListener {
        void onDownloadClick(SDRecordFile file);
    }
}
