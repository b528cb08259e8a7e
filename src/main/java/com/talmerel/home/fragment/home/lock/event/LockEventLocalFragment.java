/*
 * Shows the event records read from a lock, grouped by day, with a per-device cache that is shown
 * first and overwritten after each successful load. Loading starts by asking the presenter for
 * lock info. getLockInfoSuccess stores that info and asks for Bluetooth and location permissions;
 * on confirm it fetches events unless cached groups were restored. Results return through
 * getRecordSuccess, which merges them, saves them, and keeps requesting further pages while fewer
 * than 20 groups are shown. Each resume schedules a three-second check that opens the wake-up
 * dialog when the lock is not initialized and connected.
 */
package com.talmerel.home.fragment.home.lock.event;

import android.Manifest;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.home.R;
import com.talmerel.home.adapter.home.lock.event.ILockEventRecord;
import com.talmerel.home.adapter.home.lock.event.LockEventGroup;
import com.talmerel.home.adapter.home.lock.event.LockEventGroupAdapter;
import com.talmerel.home.databinding.FragmentLockEventLocalBinding;
import com.talmerel.home.dialog.DisposableDialog;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.LockRecordUploadResult;
import com.talmerel.home.presenter.home.lock.event.LockEventLocalPresenter;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.google.gson.reflect.TypeToken;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.dalbezo.arch.utils.DelayUtils;
import com.talmerel.arch.utils.DateUtils;
import com.talmerel.arch.utils.JsonUtils;
import com.talmerel.arch.utils.StringFormat;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

@FragmentBinder(viewBinding = FragmentLockEventLocalBinding.class, presenter = LockEventLocalPresenter.class)
public class LockEventLocalFragment extends GFragment<FragmentLockEventLocalBinding, LockEventLocalPresenter> {

    /**
     * These are MMKV store ids. One store holds each device's saved groups as JSON and the other
     * holds the time they were saved; both are keyed by the device id as a string.
     */
    public static final String MMKV_LOCK_EVENT = "lock_event";
    public static final String MMKV_LOCK_EVENT_SAVE_TIME = "lock_event_save_time";
    /**
     * Starts at 1 so the first request is for page 1. getLockEvent takes no page argument; the
     * counter is exposed through getPage instead.
     */
    private int page = 1;
    /**
     * Set true by a non-empty page and false by an empty page or a failure. getRecordSuccess only
     * requests the next page on its own while this is true, which ends the chain once the lock
     * returns nothing more.
     */
    private boolean autoAddLog = true;
    private LockEventGroupAdapter lockEventGroupAdapter;
    private LockInfoResult lockInfoResult;
    private Long deviceId;
    /**
     * True when initAdapter restored usable cached groups. In that case the fetch after permission
     * confirmation is skipped, and only pull-to-refresh reads from the lock.
     */
    private boolean hasTemp = false;

    // 低功耗唤醒
    private LockWakeUpBottomDialog lockWakeUpBottomDialog;

    public int getPage() {
        return page;
    }

    @Override
    public void loadData() {
        // Lock info has to arrive first: it supplies the MAC for the connection check, and its
        // success path is what starts the first event fetch.
        getPresenter().getLockInfo(deviceId);
    }

    @Override
    public void loadDataAfterAnimation() {
    }

    @Override
    public void initData() {
        deviceId = getArguments().getLong("deviceId");
    }

    @Override
    public void initView() {
        // The adapter must exist before it is attached below. initAdapter also fills it from the
        // cache keyed by deviceId before any request is made.
        initAdapter();
        initRefresh();
        getBinder().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().recyclerView.setAdapter(lockEventGroupAdapter);
        getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    // Every resume starts a new three-second wait. The dialog instance is created
                    // once and reused on later resumes.
                    DelayUtils.create(3000, new DelayUtils.OnDelayEndListener() {
                        @Override
                        public void onDelayEnd() {
                            // getMac reads lockInfoResult, which is only set by
                            // getLockInfoSuccess, so the check is skipped until lock info
                            // has arrived.
                            if (lockInfoResult == null) {
                                return;
                            }
                            if (!Lock.isInitAndConnect(getMac())) {
                                if (lockWakeUpBottomDialog == null) {
                                    lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), deviceId);
                                }
                                lockWakeUpBottomDialog.show();
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                        }
                    }, LockEventLocalFragment.this);
                }
            }
        });
    }

    private void initRefresh() {
        getBinder().refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getPresenter().getLockEvent();
            }
        });
        getBinder().refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getPresenter().getLockEvent();
            }
        });
    }

    private void initAdapter() {
        lockEventGroupAdapter = new LockEventGroupAdapter();
        lockEventGroupAdapter.setOnNoDataListener(new BaseAdapter.OnNoDataListener() {
            @Override
            public void onNoData(boolean noData) {
                if (noData) {
                    getBinder().emptyLayout.show(TransferView.TYPE_EMPTY);
                } else {
                    getBinder().emptyLayout.hide();
                }
            }
        });
        MMKV mmkv = MMKV.mmkvWithID(MMKV_LOCK_EVENT);
        // Empty-string defaults cover a device with no cache. An empty history hides the save-time
        // label and leaves the list to the network load.
        String history = mmkv.getString(String.valueOf(deviceId), "");
        MMKV timeMmkv = MMKV.mmkvWithID(MMKV_LOCK_EVENT_SAVE_TIME);
        String time = timeMmkv.getString(String.valueOf(deviceId), "");
        if (StringUtils.isEmpty(history)) {
            getBinder().tvSaveTime.setVisibility(View.GONE);
            hasTemp = false;
            return;
        }
        getBinder().tvSaveTime.setVisibility(View.VISIBLE);
        getBinder().tvSaveTime.setText(StringFormat.merge(R.string.record_list_save_time_s, time));
        // The cache is parsed with LockRecordUploadResult as the record type, the same class that
        // getRecordSuccess adds and saves.
        List<LockEventGroup<LockRecordUploadResult>> recordUploadResultList = JsonUtils.parse(history, new TypeToken<List<LockEventGroup<LockRecordUploadResult>>>() {
        });
        if (CollectionUtils.isEmpty(recordUploadResultList)) {
            hasTemp = false;
            return;
        }
        // Groups without a title or record list are dropped, because the merge in getRecordSuccess
        // uses the title as a map key and adds to the list. If nothing is left, the cache counts
        // as absent.
        List<LockEventGroup<LockRecordUploadResult>> errorList = new ArrayList<>();
        for (LockEventGroup<LockRecordUploadResult> item : recordUploadResultList) {
            if (item.getTitle() == null || item.getRecordList() == null) {
                errorList.add(item);
            }
        }
        recordUploadResultList.removeAll(errorList);
        if (CollectionUtils.isEmpty(recordUploadResultList)) {
            hasTemp = false;
            return;
        }
        hasTemp = true;
        // The raw cast lets the upload-result groups fill the adapter's ILockEventRecord group
        // list.
        lockEventGroupAdapter.setDataList((List) recordUploadResultList);
        getBinder().emptyLayout.hide();
        getBinder().refresh.setEnableRefresh(true);
    }

    /**
     * Merges one page of lock records into the day groups and saves them. Page 1 clears the list
     * first, and later pages append; records for a day already shown join that group. After a
     * non-empty page, the whole list is written to the cache along with the current time. While
     * fewer than 20 groups exist and the last page was not empty, the method requests the next
     * page itself, so a short screen fills up without a pull-up.
     */
    public void getRecordSuccess(List<LockRecordUploadResult> resultList) {
        getBinder().tvSaveTime.setVisibility(View.GONE);
        if (resultList.size() == 0) {
            autoAddLog = false;
            if (page == 1) {
                // An empty later page only ends the auto-fetch chain and leaves the existing
                // groups on screen.
                getBinder().emptyLayout.show(TransferView.TYPE_EMPTY);
            }
        } else {
            getBinder().emptyLayout.hide();
            autoAddLog = true;
            List<LockEventGroup<ILockEventRecord>> dataList = lockEventGroupAdapter.getDataList();
            if (page == 1) {
                dataList.clear();
            }
            Map<String, List<ILockEventRecord>> map = new LinkedHashMap<>();
            for (LockEventGroup<ILockEventRecord> item : dataList) {
                map.put(item.getTitle(), item.getRecordList());
            }
            for (int i = 0; i < resultList.size(); i++) {
                LockRecordUploadResult result = resultList.get(i);
                Date date = DateUtils.parse(result.getOperateTime());
                String title = DateUtils.format(date, "MM月dd日") + " " + getWeek(DateUtils.getWeek(date));
                if (!map.containsKey(title)) {
                    List<ILockEventRecord> tempList = new ArrayList<>();
                    tempList.add(result);
                    map.put(title, tempList);
                } else {
                    map.get(title).add(result);
                }
            }
            List<LockEventGroup<ILockEventRecord>> dataList1 = new ArrayList<>();
            for (Map.Entry<String, List<ILockEventRecord>> entry : map.entrySet()) {
                LockEventGroup<ILockEventRecord> group = new LockEventGroup<>();
                group.setTitle(entry.getKey());
                group.setRecordList(entry.getValue());
                dataList1.add(group);
            }
            lockEventGroupAdapter.setDataList(dataList1);
            MMKV mmkv = MMKV.mmkvWithID(MMKV_LOCK_EVENT);
            // The adapter's whole group list is serialized, not just this page, so the cache holds
            // everything shown so far. The save time uses DateUtils' default format.
            mmkv.putString(String.valueOf(deviceId), JsonUtils.toJson(lockEventGroupAdapter.getDataList()));
            MMKV timeMmkv = MMKV.mmkvWithID(MMKV_LOCK_EVENT_SAVE_TIME);
            timeMmkv.putString(String.valueOf(deviceId), DateUtils.format(new Date()));
        }
        finishActionRun();
        // This counts groups (days), not records, so once 20 days are shown the chain stops no
        // matter how many records each day holds.
        if (lockEventGroupAdapter.getDataList().size() < 20 && autoAddLog) {
            page++;
            getPresenter().getLockEvent();
        }
    }

    /**
     * Maps 1 to 7 from DateUtils.getWeek onto Monday through Sunday names; any other value gives
     * an empty string.
     */
    private String getWeek(int week) {
        String stringWeek = "";
        switch (week) {
            case 1:
                stringWeek = getString(R.string.enum_week_monday);
                break;
            case 2:
                stringWeek = getString(R.string.enum_week_tuesday);
                break;
            case 3:
                stringWeek = getString(R.string.enum_week_wednesday);
                break;
            case 4:
                stringWeek = getString(R.string.enum_week_thursday);
                break;
            case 5:
                stringWeek = getString(R.string.enum_week_friday);
                break;
            case 6:
                stringWeek = getString(R.string.enum_week_saturday);
                break;
            case 7:
                stringWeek = getString(R.string.enum_week_sunday);
                break;
        }
        return stringWeek;
    }

    public void getLockInfoSuccess(LockInfoResult result) {
        this.lockInfoResult = result;
        // On confirm, the first fetch runs unless cached groups were restored; in that case
        // load-more is turned off so the cached list is not extended. On cancel, an error tip is
        // shown, and dismissing it pops the parent fragment.
        DisposableDialog.showPermissions(getActivity(), true, "TAB_HOME_LOCATION_DISPLAYED_TAG_V2", R.string.policy_location_permission_content, new DisposableDialog.OnDialogListener() {
            @Override
            public void onConfirm() {
                if (!hasTemp) {
                    getPresenter().getLockEvent();
                } else {
                    getBinder().refresh.setEnableLoadMore(false);
                }
            }

            @Override
            public void onCancel() {
                showTipsFail(getString(R.string.policy_location_permission_not_enabled_error), new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The cast requires the parent to be a GFragment, as LockEventFragment's
                        // pager provides. Popping the parent closes the whole tab screen.
                        GFragment<?,?> parent = (GFragment<?, ?>) getParentFragment();
                        parent.popBack();
                    }
                });
            }

            @Override
            public void onDismiss() {

            }
        }, "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADVERTISE", Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Unlike the cloud list, this does not update the empty state; getRecordSuccess and
     * getRecordFail set the empty layout themselves.
     */
    public void finishActionRun() {
        getBinder().refresh.setEnableRefresh(true);
        getBinder().refresh.setEnableLoadMore(true);
        if (getBinder().refresh.isRefreshing()) {
            getBinder().refresh.finishRefresh();
        }
        if (getBinder().refresh.isLoading()) {
            getBinder().refresh.finishLoadMore();
        }
    }

    public void getRecordFail() {
        // Only a failed first page shows the empty view; later failures keep the groups already
        // shown. Clearing autoAddLog afterwards stops any automatic page request after a failure.
        if (page == 1) {
            getBinder().emptyLayout.show(TransferView.TYPE_EMPTY);
        }
        page -= 1;
        finishActionRun();
        autoAddLog = false;
    }

    /**
     * This throws if called before getLockInfoSuccess has stored the lock info.
     */
    public String getMac() {
        return lockInfoResult.getMac();
    }

    public Long getDeviceId() {
        return deviceId;
    }
}
