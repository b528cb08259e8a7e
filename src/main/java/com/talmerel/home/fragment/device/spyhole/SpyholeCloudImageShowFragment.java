/*
 * Shows cloud images in a horizontal carousel that snaps one page at a time and opens on the image
 * whose URL was passed in. initData reads the list and the selected URL from the start data and
 * builds the adapter, so it must run before initView, which attaches that adapter. Pulling the
 * footer posts a LoadMore event to SpyholeCloudImageFragment. A CloudImageListEvent addressed back
 * to this class then replaces the adapter's list and closes the footer. The title bar's save
 * button loads the visible image through Glide, transforms it with its picture time and saves the
 * resulting bitmap.
 */
package com.talmerel.home.fragment.device.spyhole;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.talmerel.home.R;
import com.talmerel.home.adapter.device.PhotoPreviewAdapter;
import com.talmerel.home.aliyun.iot.response.CloudImage;
import com.talmerel.home.databinding.FragmentSpyholeCloudImageShowBinding;
import com.talmerel.home.event.CloudImageListEvent;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.event.LoadMore;
import com.talmerel.home.presenter.device.spyhole.SpyholeCloudImageShowModel;
import com.talmerel.home.utils.FileSaveUtils;
import com.talmerel.home.utils.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.security.MessageDigest;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 云端图片显示
 */
@FragmentBinder(
        presenter = {SpyholeCloudImageShowModel.class},
        viewBinding = {FragmentSpyholeCloudImageShowBinding.class}
)
public class SpyholeCloudImageShowFragment extends GFragment<FragmentSpyholeCloudImageShowBinding, SpyholeCloudImageShowModel> {

    // Image list from start data slot 0, later replaced in the adapter by event replies.
    private List<CloudImage> cloudImageList;

    // URL of the image to open on, from start data slot 1.
    private String imageUrl;

    private PhotoPreviewAdapter photoPreviewAdapter;

    private LinearLayoutManager linearLayoutManager;

    @Override
    public void initView() {
        getBinder().refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        getBinder().refresh.setEnableLoadMore(true);
        // With auto load off, more images are requested only when the user pulls the footer, not
        // on reaching the last item.
        getBinder().refresh.setEnableAutoLoadMore(false);
        getBinder().refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only sends a request; the footer stays in its loading state until event()
                // receives the reply and calls finishLoadMore.
                EventBus.getDefault().post(EventMessage.create(SpyholeCloudImageFragment.class, new LoadMore()));
            }
        });
        photoPreviewAdapter.setDataList(cloudImageList);
        getBinder().vpPager.setAdapter(photoPreviewAdapter);

        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        getBinder().vpPager.setLayoutManager(linearLayoutManager);
        // The snap helper settles on one item per swipe, so the horizontal RecyclerView acts as a
        // pager and the first visible position is the current page.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(getBinder().vpPager); // 吸附效果
        // 滚动到选中的对应item上
        for(int i = 0; i < cloudImageList.size(); i++) {
            // TextUtils.equals treats two nulls as equal. The first match wins; if nothing
            // matches, the list stays at position 0. For example, if the third URL matches, it
            // scrolls to position 2.
            if(TextUtils.equals(cloudImageList.get(i).getPictureUrl(), imageUrl)) {
                getBinder().vpPager.scrollToPosition(i);
                break;
            }
        }
    }

    @Override
    public void initData() {
        // Unchecked casts: slot 0 must hold a List<CloudImage> and slot 1 a String, or a
        // ClassCastException is thrown here.
        cloudImageList = (List<CloudImage>) getStartData(0);
        imageUrl = (String) getStartData(1);
        photoPreviewAdapter = new PhotoPreviewAdapter();
        photoPreviewAdapter.setPhotoClickListener(new PhotoPreviewAdapter.IPhotoClickListener() {
            @Override
            public void onPhotoClick() {
                // Tapping a photo flips the toolbar between VISIBLE and GONE; an INVISIBLE toolbar
                // becomes VISIBLE.
                if(getBinder().toolbar.getVisibility() == View.VISIBLE) {
                    getBinder().toolbar.setVisibility(View.GONE);
                } else {
                    getBinder().toolbar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar title = new TitleBar(getContext());
        title.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        title.addRightImageButton(R.mipmap.ic_cloud_image_save, com.dalbezo.arch.R.color.white, SizeUtils.dp2px(38), new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Reads the page at the time of the click, so the image saved is the one currently
                // shown after snapping.
                int position = linearLayoutManager.findFirstVisibleItemPosition();
                CloudImage cloudImage = photoPreviewAdapter.getDataList().get(position);
                Glide.with(getContext()).asBitmap().load(cloudImage.getPictureUrl()).transform(new BitmapTransformation() {
                    @Override
                    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                        // Passes the loaded bitmap and the picture time to ImageUtils.drawText and
                        // uses the returned bitmap as the transform result.
                        return ImageUtils.drawText(toTransform, cloudImage.getPictureTime(), 20, R.color.white, 20, 20);
                    }

                    @Override
                    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

                    }
                }).addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide carry on with its normal failure handling;
                        // nothing is saved.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // 加载图片成功
                        FileSaveUtils.saveBitmap(resource);
                        // The bitmap is saved before returning false, which lets Glide still
                        // deliver it to the target as usual.
                        return false;
                    }
                }).preload();
            }
        });
        return title;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public QMUIFragment.TransitionConfig onFetchTransitionConfig() {
        return SCALE_TRANSITION_CONFIG;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage message) {
        // Every EventMessage reaches this subscriber, so messages addressed to other classes are
        // dropped here.
        if(message.getClazz() != getClass()) {
            return;
        }

        if(message.getMessage() instanceof CloudImageListEvent) {
            // Replaces the whole adapter list with the reply's list and then closes the load-more
            // footer.
            photoPreviewAdapter.setDataList(((CloudImageListEvent) message.getMessage()).getList());
            getBinder().refresh.finishLoadMore();
        }
    }
}
