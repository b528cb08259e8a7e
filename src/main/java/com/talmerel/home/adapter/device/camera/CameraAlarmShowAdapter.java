/*
 * Shows each alarm event's picture with its event time drawn onto the bitmap, and passes taps on
 * the picture to one optional listener. Each tap reads the listener field when it happens, so the
 * listener can be set before or after rows are bound.
 */
package com.talmerel.home.adapter.device.camera;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.aliyun.iot.response.CustomerEvent;
import com.talmerel.home.databinding.ItemSpyholeCloudImageShowBinding;
import com.talmerel.home.utils.ImageUtils;
import com.talmerel.home.view.browseimg.view.PhotoViewAttach;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

import java.security.MessageDigest;

@AdapterBinder(viewBinding = ItemSpyholeCloudImageShowBinding.class)
public class CameraAlarmShowAdapter extends CommonAdapter<ItemSpyholeCloudImageShowBinding, CustomerEvent.Event> {

    /**
     * Optional; while null, taps on the picture do nothing.
     */
    private IPhotoClickListener photoClickListener;

    public void setPhotoClickListener(IPhotoClickListener photoClickListener) {
        this.photoClickListener = photoClickListener;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos, @NonNull ItemSpyholeCloudImageShowBinding binding, CustomerEvent.Event item) {
        RequestOptions options = new RequestOptions().priority(Priority.NORMAL);
        // Loads through the application context, so the request follows the app's lifecycle rather
        // than the row view's. The load is made as a bitmap because the transformation below draws
        // on a Bitmap.
        Glide.with(Utils.getApp())
                .asBitmap()
                .load(item.getEventPicUrl())
                .apply(options)
                .transform(new BitmapTransformation() {
                    @Override
                    protected Bitmap transform(BitmapPool bp, Bitmap b, int or, int oh) {
                        // The returned bitmap replaces the loaded one, so the time text becomes
                        // part of the displayed image rather than a separate view. The fixed
                        // numbers and the color resource are passed as they stand to
                        // ImageUtils.drawText.
                        return ImageUtils.drawText(b, item.getEventTime(), 20, R.color.white, 20, 20);
                    }

                    @Override
                    public void updateDiskCacheKey(MessageDigest messageDigest) {

                    }
                })
                .into(binding.ivPic);
        binding.ivPic.setOnPhotoTapListener(new PhotoViewAttach.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // The null check lets rows be bound before any listener is set.
                if (photoClickListener != null) {
                    photoClickListener.onPhotoClick();
                }
            }
        });
    }

    public interface IPhotoClickListener {
        void onPhotoClick();
    }
}
