/*
 * Fills list items with each device's online state and latest cloud picture, keyed by the device's
 * iotId. Callers register a view with giveImage or giveStatus; the view is held through a
 * WeakReference in one of three maps and a request goes out right away. When the reply arrives,
 * the view is looked up again by key, so a collected or replaced view is skipped or the newest one
 * is updated. Requests are bound to the LifecycleOwner through RxLife, and a lifecycle observer
 * clears all maps when the owner is destroyed. The blurred picture is also stored in MMKV under
 * the iotId.
 */
package com.talmerel.home.utils;

import android.graphics.Bitmap;
import android.util.ArrayMap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunDevice;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.DeviceStatusEnum;
import com.talmerel.home.aliyun.iot.RxIotApiClient;
import com.talmerel.home.aliyun.iot.response.CloudImageList;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.dalbezo.arch.net.base.XApi;
import com.talmerel.arch.utils.DateUtils;
import com.rxjava.rxlife.RxLife;
import com.tencent.mmkv.MMKV;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 阿里云当前数据同步加载
 */
public class ItemAliyunDataSyncLoader {
    /**
     * Cloud picture views by iotId; put replaces, so a later registration for the same id wins,
     * and weak references keep recycled views collectable.
     */
    private final Map<String, WeakReference<ImageView>> imageMap = new ArrayMap<>();
    /**
     * Status icon views by iotId; shares its keys with textStatusMap, so one status reply updates
     * both kinds of view.
     */
    private final Map<String, WeakReference<ImageView>> imageStatusMap = new ArrayMap<>();
    private final Map<String, WeakReference<TextView>> textStatusMap = new ArrayMap<>();
    /**
     * Each request is bound to this owner through RxLife, so replies are not delivered after it
     * ends.
     */
    private final LifecycleOwner mLifecycleOwner;

    /**
     * Registers the observer at construction, so clearing needs no call from the caller.
     */
    public ItemAliyunDataSyncLoader(LifecycleOwner lifecycleOwner) {
        this.mLifecycleOwner = lifecycleOwner;

        lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
                // Only the ON_DESTROY event has DESTROYED as its target state, so this runs once,
                // at teardown.
                if (event.getTargetState() == Lifecycle.State.DESTROYED) {
                    LogUtils.dTag("ItemAliyunDataSyncLoader", "页面结束清除WeakReference");
                    ItemAliyunDataSyncLoader.this.clear();
                }
            }
        });
    }

    /**
     * 清除WeakReference
     */
    public void clear() {
        LogUtils.dTag("ItemAliyunDataSyncLoader", "清除WeakReference");

        clearView();
    }

    /**
     * Clears each reference before dropping the maps, so a reply arriving later finds no view to
     * update.
     */
    private void clearView() {
        for (WeakReference<ImageView> it : imageMap.values()) {
            it.clear();
        }
        imageMap.clear();

        for (WeakReference<ImageView> it : imageStatusMap.values()) {
            it.clear();
        }
        imageStatusMap.clear();

        for (WeakReference<TextView> it : textStatusMap.values()) {
            it.clear();
        }
        textStatusMap.clear();
    }

    /**
     * map 背景
     *
     * @param key       map key
     * @param imageView 要显示的view
     */
    public void giveImage(String key, ImageView imageView) {
        // Every call sends a new request, even for an id already registered, and any earlier view
        // for that key is replaced.
        imageMap.put(key, new WeakReference<>(imageView));
        getCloudImage(key);
    }

    /**
     * map 设备状态
     *
     * @param key       map key
     * @param imageView 要显示的view
     */
    public void giveStatus(String key, ImageView imageView) {
        // An ImageView and a TextView registered for the same id send two separate status
        // requests.
        imageStatusMap.put(key, new WeakReference<>(imageView));

        getStatus(key);
    }

    /**
     * map 设备状态
     *
     * @param key      map key
     * @param textView 要显示的view
     */
    public void giveStatus(String key, TextView textView) {
        textStatusMap.put(key, new WeakReference<>(textView));

        getStatus(key);
    }

    /**
     * 获取设备状态  在线还是离线
     *
     * @param iotId  key
     */
    private void getStatus(final String iotId) {
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);

        // Asks the IoT API for one device's current status over HTTPS, signed with iotAuth.
        IoTRequestBuilder builder = new IoTRequestBuilder().setPath("/thing/status/get").setScheme(Scheme.HTTPS).setApiVersion("1.0.4").setAuthType("iotAuth").setParams(params);
        // 发送 Rx 方式请求
        RxIotApiClient.getInstance().request(builder.build())
                .compose(XApi.getScheduler())
                .to(RxLife.to(mLifecycleOwner))
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        // The reply is parsed and cached through AliyunDevice, so other screens
                        // can read the latest status.
                        AliyunDevice.DeviceStatus status = AliyunDevice.getInstance().cacheStatus(iotId, data);
                        // Only ONLINE counts as online; every other state is shown as offline.
                        boolean isOnline = status.getStatus() == DeviceStatusEnum.ONLINE;

                        // The view is looked up at reply time, so a view registered after the
                        // request was sent still gets the result.
                        WeakReference<ImageView> reference = imageStatusMap.get(iotId);
                        ImageView statusView = reference != null ? reference.get() : null;
                        if (statusView != null) {
                            // OFFLINE and every other state both get the same disabled icon.
                            if (status.getStatus() == DeviceStatusEnum.ONLINE) {
                                statusView.setImageResource(R.mipmap.ic_tab_device_online);
                            } else if (status.getStatus() == DeviceStatusEnum.OFFLINE) {
                                statusView.setImageResource(R.mipmap.ic_tab_device_disable);
                            } else {
                                statusView.setImageResource(R.mipmap.ic_tab_device_disable);
                            }
                        }

                        WeakReference<TextView> textRef = textStatusMap.get(iotId);
                        TextView textView = textRef != null ? textRef.get() : null;
                        if (textView != null) {
                            // The text view gets both color and label from isOnline.
                            textView.setTextColor(ColorUtils.getColor(isOnline ? R.color.success : R.color.main));
                            textView.setText(isOnline ? R.string.tips_online : R.string.tips_offline);
                        }
                    }

                    // On error the views keep whatever they showed before.
                    @Override
                    public void onError(Throwable e) {
                        // 忽略请求错误
                    }
                });
    }

    /**
     * 获取图片列表 并且显示
     * @param iotId  key
     */
    private void getCloudImage(final String iotId) {
        // Asks for pictures between a fixed start and the end of today, one item per page, and
        // shows only the first.
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        // 时间参数为毫秒值（Long类型）
        final long timeStampBegin = DateUtils.parse("2022-01-01 00:00:00").getTime();
        params.put("startTime", timeStampBegin);
        String todayFull = DateUtils.format(new Date(), "yyyy-MM-dd");
        // End time is 23:59:59 of today's date, so pictures from today are included.
        final long timeStampEnd = DateUtils.parse(todayFull + " 23:59:59").getTime();
        params.put("endTime", timeStampEnd);
        params.put("pageStart", 0);
        // One item per page means at most one picture comes back.
        params.put("pageSize", 1);
        IoTRequestBuilder builder = new IoTRequestBuilder().setPath("/vision/customer/picture/querybytime").setScheme(Scheme.HTTPS).setApiVersion("2.1.1").setAuthType("iotAuth").setParams(params);
        // 发送 Rx 方式请求
        RxIotApiClient.getInstance().request(builder.build())
                .compose(XApi.getScheduler())
                .to(RxLife.to(mLifecycleOwner))
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        CloudImageList list = new Gson().fromJson(data.toString(), CloudImageList.class);
                        // With an empty list nothing changes and nothing is written to MMKV.
                        if (list.getPictureList().size() > 0) {
                            WeakReference<ImageView> reference = imageMap.get(iotId);
                            if (reference != null) {
                                ImageView imageView = reference.get();
                                // The view was collected, for example after its list item went
                                // away, so the result is dropped.
                                if (imageView == null) {
                                    return;
                                }
                                // The current drawable is kept as placeholder so the view does not
                                // go blank while loading, and the picture is blurred before it is
                                // shown.
                                Glide.with(imageView).asBitmap()
                                        .placeholder(imageView.getDrawable())
                                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(imageView.getContext(), 25, 3)))
                                        .load(list.getPictureList().get(0).getPictureUrl())
                                        .listener(new RequestListener<Bitmap>() {
                                            @Override
                                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                                // Returning false lets Glide go on with its normal
                                                // failure handling for the target.
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                                // The resource handed here is the blurred bitmap, so
                                                // that version is compressed to JPEG at quality 100
                                                // and cached under the iotId, overwriting any
                                                // earlier entry.
                                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                resource.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                                byte[] byteArray = stream.toByteArray();

                                                // 字段写入
                                                MMKV.defaultMMKV().encode(iotId, byteArray);
                                                // Returning false lets Glide still set the bitmap
                                                // into the view.
                                                return false;
                                            }
                                        })
                                        .into(imageView);
                            }
                        }
                    }

                    // On error the view keeps its current image and nothing is cached.
                    @Override
                    public void onError(Throwable e) {
                        // 忽略请求错误
                    }
                });
    }
}
