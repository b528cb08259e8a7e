package com.talmerel.home.view.browseimg;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.talmerel.home.view.browseimg.view.PhotoViewAttach;

/**
 * An image view for browsing photos: fitted to the view, pinch or double tap to zoom, drag when
 * zoomed, and a tap callback with the tapped point.
 */
public class PhotoView extends AppCompatImageView {

    private PhotoViewAttach attach;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created after super, so setImageDrawable calls made during the super constructor find it
        // null. It sets the MATRIX scale type and takes over the touch listener.
        attach = new PhotoViewAttach(this);
    }

    /**
     * The listener receives the tapped point as fractions of the shown image.
     */
    public void setOnPhotoTapListener(PhotoViewAttach.OnPhotoTapListener listener) {
        attach.setOnPhotoTapListener(listener);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Null while the super constructor sets the src attribute.
        if (attach != null) {
            attach.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // As in setImageDrawable, a new image is fitted again and loses its zoom.
        if (attach != null) {
            attach.update();
        }
    }
}
