/*
 * Shows alarm pictures full screen in a horizontal list that snaps to one item at a time. It
 * starts from the event list and picture URL passed as start data, and scrolls to the matching
 * picture. Pulling past the last picture posts LoadMore to CameraAlarmFragment, which fetches the
 * next page and posts back a CameraAlarmListEvent whose list replaces the adapter data. The title
 * bar's save button renders the visible picture with its event time drawn on and saves it, and
 * tapping a picture toggles the toolbar.
 */
package com.talmerel.home.fragment.device.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.talmerel.home.R;
import com.talmerel.home.adapter.device.camera.CameraAlarmShowAdapter;
import com.talmerel.home.aliyun.iot.response.CustomerEvent;
import com.talmerel.home.databinding.FragmentSpyholeCloudImageShowBinding;
import com.talmerel.home.event.CameraAlarmListEvent;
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

@FragmentBinder(presenter = SpyholeCloudImageShowModel.class, viewBinding = FragmentSpyholeCloudImageShowBinding.class)
public class CameraAlarmImageShowFragment extends GFragment<FragmentSpyholeCloudImageShowBinding, SpyholeCloudImageShowModel> {

    /**
     * Events passed as start data index 0; they are the pager's starting content.
     */
    private List<CustomerEvent.Event> cloudImageList;
    private CameraAlarmShowAdapter photoPreviewAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * URL of the tapped picture, passed as start data index 1 and used to choose the first page.
     */
    private String imageUrl;

    @Override
    public void initData() {
        cloudImageList = (List<CustomerEvent.Event>) getStartData(0);
        imageUrl = (String) getStartData(1);

        photoPreviewAdapter = new CameraAlarmShowAdapter();
        // Tapping a picture hides the toolbar if it is visible and shows it otherwise.
        photoPreviewAdapter.setPhotoClickListener(new CameraAlarmShowAdapter.IPhotoClickListener() {
            @Override
            public void onPhotoClick() {
                if (getBinder().toolbar.getVisibility() == View.VISIBLE) {
                    getBinder().toolbar.setVisibility(View.GONE);
                } else {
                    getBinder().toolbar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        titleBar.addRightImageButton(R.mipmap.ic_cloud_image_save, SizeUtils.dp2px(38), new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // PagerSnapHelper settles scrolling on one item, so the first visible position is
                // taken as the picture on screen.
                int position = linearLayoutManager.findFirstVisibleItemPosition();
                CustomerEvent.Event cloudImage = photoPreviewAdapter.getDataList().get(position);

                // Loads the bitmap with Glide without showing it. preload only runs the request,
                // and the listener below does the saving.
                Glide.with(getContext())
                        .asBitmap()
                        .load(cloudImage.getEventPicUrl())
                        .transform(new BitmapTransformation() {
                            @Override
                            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                                // Draws the event's time onto the loaded bitmap, so the saved copy
                                // carries it.
                                return ImageUtils.drawText(toTransform, cloudImage.getEventTime(), 20, R.color.white, 20, 20);
                            }

                            @Override
                            public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

                            }
                        })
                        .addListener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                // Returning false leaves failure handling to Glide, and nothing is
                                // saved.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                // Runs after the transform, so the stamped bitmap is the one
                                // written. Returning false lets Glide finish normally.
                                FileSaveUtils.saveBitmap(resource);
                                return false;
                            }
                        })
                        .preload();

            }
        });
        return titleBar;
    }

    @Override
    public void initView() {
        getBinder().refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        getBinder().refresh.setEnableLoadMore(true);
        // Auto load-more is off, so the next page is requested only when the user pulls past the
        // last picture.
        getBinder().refresh.setEnableAutoLoadMore(false);
        getBinder().refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks CameraAlarmFragment for another page; the answer arrives in event, which
                // also ends the footer animation.
                EventBus.getDefault().post(EventMessage.create(CameraAlarmFragment.class, new LoadMore()));
            }
        });


        photoPreviewAdapter.setDataList(cloudImageList);
        getBinder().vpPager.setAdapter(photoPreviewAdapter);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        getBinder().vpPager.setLayoutManager(linearLayoutManager);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(getBinder().vpPager);

        // Starts on the picture whose URL matches the tapped one; with no match, the pager stays
        // at position 0.
        for (int i = 0; i < cloudImageList.size(); i++) {
            if (TextUtils.equals(cloudImageList.get(i).getEventPicUrl(), imageUrl)) {
                getBinder().vpPager.scrollToPosition(i);
                break;
            }
        }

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
        // Uses the base class's scale transition when this viewer opens and closes.
        return SCALE_TRANSITION_CONFIG;
    }

    /**
     * Runs on the main thread because it updates the adapter and the refresh footer. Only messages
     * addressed to this class are used, and the received list replaces the adapter data whole.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage o) {
        if (o.getClazz() != getClass()) {
            return;
        }

        if (o.getMessage() instanceof CameraAlarmListEvent) {
            CameraAlarmListEvent cameraAlarmListEvent = (CameraAlarmListEvent) o.getMessage();
            photoPreviewAdapter.setDataList(cameraAlarmListEvent.getList());
            getBinder().refresh.finishLoadMore();
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
}
