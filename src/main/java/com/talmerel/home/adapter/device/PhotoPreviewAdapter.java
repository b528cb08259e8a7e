/*
 * Shows cloud images in a zoomable photo view. Glide loads each picture URL as a bitmap and stamps
 * the picture's time onto it before display. Taps on the photo go to an optional
 * IPhotoClickListener. That callback takes no position or image argument, so the listener learns
 * only that some photo was tapped.
 */
package com.talmerel.home.adapter.device;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.aliyun.iot.response.CloudImage;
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
public class PhotoPreviewAdapter extends CommonAdapter<ItemSpyholeCloudImageShowBinding, CloudImage> {
    private IPhotoClickListener photoClickListener;

    public PhotoPreviewAdapter() {
    }

    public void setPhotoClickListener(IPhotoClickListener photoClickListener) {
        this.photoClickListener = photoClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemSpyholeCloudImageShowBinding bind, CloudImage cloudImage) {
        RequestOptions options = new RequestOptions().priority(Priority.NORMAL);
        // The request is built from the application context rather than the screen, so screen
        // lifecycle events do not pause or clear it; into() ties only the result to the image
        // view.
        Glide.with(Utils.getApp())
                .asBitmap()
                .load(cloudImage.getPictureUrl())
                .apply(options)
                .transform(new BitmapTransformation() {
                    @Override
                    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                        // This runs on the decoded bitmap, so the time text is drawn into the
                        // image pixels rather than overlaid as a separate view.
                        return ImageUtils.drawText(toTransform, cloudImage.getPictureTime(), 20, R.color.white, 20, 20);
                    }

                    @Override
                    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
                    }
                })
                .into(bind.ivPic);

        bind.ivPic.setOnPhotoTapListener(new PhotoViewAttach.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // If no listener has been set, taps are ignored.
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
