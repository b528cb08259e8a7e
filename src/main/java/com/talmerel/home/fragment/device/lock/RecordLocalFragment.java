/*
 * Shows lock event records for one device, grouped by day, and keeps the last list in MMKV as JSON
 * keyed by the device id, together with the time it was saved. On start, initAdapter shows any
 * cached list. loadData fetches the lock info, and getLockInfoSuccess asks for Bluetooth and
 * location permissions; once they are granted, events are fetched only if no cache exists. Each
 * successful page rewrites the cache, and pages are fetched automatically while the list holds
 * fewer than 20 rows. On resume, once lock info is present and the lock is connected, a wake-up
 * dialog appears after a delay.
 */
package com.talmerel.home.fragment.device.lock;

import android.Manifest;
import android.content.DialogInterface;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.DateUtils;
import com.talmerel.arch.utils.DelayUtils;
import com.talmerel.arch.utils.JsonUtils;
import com.talmerel.arch.utils.StringFormat;
import com.talmerel.blelock.lock.Lock;
import com.talmerel.home.R;
import com.talmerel.home.adapter.device.RecordLocalAdapter;
import com.talmerel.home.adapter.device.record.RecordLocalItem;
import com.talmerel.home.databinding.FragmentRecordListBinding;
import com.talmerel.home.model.device.lock.RecordLocalModel;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.LockRecordUploadResult;
import com.talmerel.home.dialog.DisposableDialog;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.talmerel.arch.view.custom.EmptyView;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

@ViewBind(FragmentRecordListBinding.class)
@ViewModel(RecordLocalModel.class)
public class RecordLocalFragment extends GFragment<FragmentRecordListBinding, RecordLocalModel> {

    /**
     * MMKV store IDs: one holds the list JSON and the other holds the save time, both keyed by
     * String.valueOf(deviceId).
     */
    public static final String MMKV_LOCK_EVENT = "lock_event";
    public static final String MMKV_LOCK_EVENT_SAVE_TIME = "lock_event_save_time";
    private final Long deviceId;
    private RecordLocalAdapter recordLocalAdapter;
    /**
     * Page currently requested. getLockEvent takes no page argument; the value is exposed through
     * getPage.
     */
    private int page = 1;
    private LockWakeUpBottomDialog lockWakeUpBottomDialog;
    private LockInfoResult lockInfoResult;
    /**
     * Allows the automatic fetch of the next page; it is cleared by an empty page or a failure and
     * set again by a non-empty page.
     */
    private boolean autoAddLog = true;
    /**
     * True when a non-empty cached list was shown, which makes the permission confirm skip the
     * first network fetch.
     */
    private boolean hasTemp = false;

    public RecordLocalFragment(Long deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        getBind().emptyLayout.show(EmptyView.LAYOUT_LOADING);
        initAdapter();
        initRefresh();
        getBind().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBind().recyclerView.setAdapter(recordLocalAdapter);
        getBind().emptyLayout.setEmpty(R.string.tips_no_access_log, R.mipmap.ic_common_empty);
        getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    // The check runs 3000 ms after each resume and is bound to this fragment; the
                    // dialog appears only if lock info has loaded and the lock reports it is
                    // initialised and connected for its MAC.
                    DelayUtils.create(3000, new DelayUtils.OnDelayEndListener() {
                        @Override
                        public void onDelayEnd() {
                            if(lockInfoResult != null && Lock.isInitAndConnect(getMac())) {
                                // The dialog is created once and reused on later resumes.
                                if(lockWakeUpBottomDialog == null) {
                                    lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), deviceId);
                                }
                                lockWakeUpBottomDialog.show();
                            }
                        }
                    }, RecordLocalFragment.this);
                }
            }
        });
    }

    @Override
    public void loadData() {
        getModel().getLockInfo(deviceId);
    }

    private void initRefresh() {
        getBind().refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getModel().getLockEvent();
            }
        });
        getBind().refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getModel().getLockEvent();
            }
        });
    }

    private void initAdapter() {
        recordLocalAdapter = new RecordLocalAdapter();

        //读取缓存
        MMKV mmkv = MMKV.mmkvWithID(MMKV_LOCK_EVENT);
        // A missing key yields an empty string, which counts as "no cache".
        String json = mmkv.getString(String.valueOf(deviceId), "");

        MMKV saveTimeMMKV = MMKV.mmkvWithID(MMKV_LOCK_EVENT_SAVE_TIME);
        String saveTime = saveTimeMMKV.getString(String.valueOf(deviceId), "");

        if (StringUtils.isEmpty(json)) {
            getBind().tvSaveTime.setVisibility(View.GONE);
            hasTemp = false;
            return;
        }

        // The save-time label shows only when cached JSON exists, and getRecordSuccess hides it
        // once live data arrives.
        getBind().tvSaveTime.setVisibility(View.VISIBLE);
        getBind().tvSaveTime.setText(
                StringFormat.merge(R.string.record_list_save_time_s, saveTime)
        );

        List<RecordLocalItem> dataList = JsonUtils.parse(json, new TypeToken<List<RecordLocalItem>>() {
        });
        // JSON that parses to null or to an empty list is treated as having no cache, and the
        // loading state stays up.
        if (CollectionUtils.isEmpty(dataList)) {
            hasTemp = false;
            return;
        }
        hasTemp = true;
        recordLocalAdapter.setDataList(dataList);
        getBind().emptyLayout.hide();
        // Lets the user pull to refresh from the cached list even before any network load.
        getBind().refresh.setEnableRefresh(true);
    }

    /**
     * Uses the same day-grouping rows as the access record list: a header (day, true), a closing
     * row (day, false) between days, the day key taken before the first space of operateTime, and
     * a page that continues the last day reusing its header. After building the rows it saves the
     * whole adapter list to the cache and may fetch the next page.
     */
    public void getRecordSuccess(List<LockRecordUploadResult> result) {
        getBind().tvSaveTime.setVisibility(View.GONE);
        // An empty page stops auto-fetching; the empty layout is shown only when the first page is
        // empty, and page is not stepped back.
        if (result.size() == 0) {
            autoAddLog = false;
            if (page == 1) {
                getBind().emptyLayout.show(EmptyView.LAYOUT_EMPTY);
            }
        } else {
            getBind().emptyLayout.hide();
            autoAddLog = true;
            int lastPosition = recordLocalAdapter.getDataList().size();

            List<RecordLocalItem> dataList = new ArrayList<>();

            String currentDate = result.get(0).getOperateTime().split(" ")[0];
            if (lastPosition > 0 && page != 1) {
                RecordLocalItem lastItem = recordLocalAdapter.getDataList().get(lastPosition - 1);
                if (lastItem.getRecord().getOperateTime().contains(currentDate)) {
                    dataList.add(lastItem);
                    recordLocalAdapter.getDataList().remove(lastItem);
                } else {
                    recordLocalAdapter.getDataList().add(new RecordLocalItem("", false));
                    dataList.add(new RecordLocalItem(currentDate, true));
                }
            } else {
                dataList.add(new RecordLocalItem(currentDate, true));
            }

            for (int i = 0; i < result.size(); i++) {
                LockRecordUploadResult record = result.get(i);
                if (record.getOperateTime().contains(currentDate)) {
                    dataList.add(new RecordLocalItem(record));
                } else {
                    dataList.add(new RecordLocalItem(currentDate, false));
                    currentDate = record.getOperateTime().split(" ")[0];
                    dataList.add(new RecordLocalItem(currentDate, true));
                    dataList.add(new RecordLocalItem(record));
                }
            }

            if (page == 1) {
                recordLocalAdapter.setDataList(dataList);
            } else {
                recordLocalAdapter.addDataList(dataList);
            }

            // The full adapter list is saved, not just this page, so the cache grows with each
            // page that loads.
            MMKV mmkv = MMKV.mmkvWithID(MMKV_LOCK_EVENT);
            mmkv.putString(String.valueOf(deviceId), JsonUtils.toJson(recordLocalAdapter.getDataList()));

            MMKV saveTimeMMKV = MMKV.mmkvWithID(MMKV_LOCK_EVENT_SAVE_TIME);
            saveTimeMMKV.putString(String.valueOf(deviceId), DateUtils.format(new Date()));
        }
        finishActionRun();

        // Keeps fetching until at least 20 rows exist, counting header and closing rows. For
        // example, 15 records over 3 days give 15 + 3 headers + 2 closing rows = 20 rows, so
        // fetching stops.
        if (recordLocalAdapter.getDataList().size() < 20 && autoAddLog) {
            page++;
            getModel().getLockEvent();
        }
    }

    /**
     * Storing the lock info first lets the resume check and getMac use it once the permission
     * dialog returns.
     */
    public void getLockInfoSuccess(LockInfoResult lockInfoResult) {
        this.lockInfoResult = lockInfoResult;
        DisposableDialog.showPermissions(getActivity(), true, "TAB_HOME_LOCATION_DISPLAYED_TAG_V2", R.string.policy_location_permission_content, new DisposableDialog.OnDialogListener() {
            @Override
            public void onConfirm() {
                // With no cache, the first fetch starts here. With a cache, load-more is turned
                // off, so new data comes only from a pull to refresh.
                if (!hasTemp) {
                    getModel().getLockEvent();
                } else {
                    getBind().refresh.setEnableLoadMore(false);
                }
            }

            @Override
            public void onCancel() {
                // Declining the permissions shows an error, and dismissing it pops the parent
                // fragment, which is cast to GFragment.
                showTipsFail(getString(R.string.policy_location_permission_not_enabled_error), new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        ((GFragment) getParentFragment()).popBack();
                    }
                });
            }

            @Override
            public void onDismiss() {

            }
        }, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Turns both gestures back on and stops whichever spinner is running.
     */
    public void finishActionRun() {
        getBind().refresh.setEnableRefresh(true);
        getBind().refresh.setEnableLoadMore(true);
        if (getBind().refresh.isRefreshing()) {
            getBind().refresh.finishRefresh();
        }
        if (getBind().refresh.isLoading()) {
            getBind().refresh.finishLoadMore();
        }
    }

    public void getRecordFail() {
        // A failure on the first page shows the empty state, because no rows came from this load.
        if (page == 1) {
            getBind().emptyLayout.show(EmptyView.LAYOUT_EMPTY);
        }
        // Steps back so the next load-more asks for the failed page again; clearing autoAddLog
        // stops the automatic chain.
        page--;
        finishActionRun();
        autoAddLog = false;
    }

    /**
     * Reads the lock info field directly, so callers must have it set first, as the resume check
     * does.
     */
    public String getMac() {
        return lockInfoResult.getMac();
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    public Long getDeviceId() {
        return deviceId;
    }

    public int getPage() {
        return page;
    }
}
