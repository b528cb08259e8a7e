/*
 * Reads a page of operation logs from the lock over Bluetooth, uploads the successful entries to
 * the server, and shows the list the server returns rather than the raw lock data. The page to
 * read comes from the view, so getLockEvent reads whatever page the view holds at call time.
 * getLockInfo separately loads lock details with auth counts. Every failure path toasts the
 * message and calls getRecordFail.
 */
package com.talmerel.home.model.device.lock;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.arch.utils.DateUtils;
import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.result.LogItem;
import com.talmerel.blelock.lock.entity.result.RecordListResult;
import com.talmerel.home.fragment.device.lock.RecordLocalFragment;
import com.talmerel.home.model.ApiSubscriber;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.NetException;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.request.LockRecordUploadRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.LockRecordUploadResult;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RecordLocalModel extends BaseViewModel<RecordLocalFragment> {

    public void getLockEvent() {
        // The view's current page is used as the log index sent to the lock.
        getLog(getView().getPage());
    }

    private void getLog(int logIndex) {
        Lock.dispatch(getView(), getView().getMac()).getLog(logIndex).setCallback(new BleLockResultCallback<RecordListResult>() {
            @Override
            public void success(RecordListResult result) {
                // A callback that arrives after the view is gone is ignored.
                if (getView() == null) {
                    return;
                }

                List<LogItem> items = result.getLogList();
                // An empty log page skips the upload and reports an empty list at once.
                if (items.size() > 0) {
                    LockRecordUploadRequest params = new LockRecordUploadRequest();
                    params.setDeviceId(getView().getDeviceId());
                    List<LockRecordUploadRequest.Row> rows = new ArrayList<>();
                    for (LogItem item : items) {
                        // Entries the lock marks as unsuccessful are dropped. A page of 5 with 2
                        // such entries uploads 3 rows, and if all are dropped an empty row list is
                        // still uploaded.
                        if (!item.isSuccess()) {
                            continue;
                        }

                        LockRecordUploadRequest.Row row = new LockRecordUploadRequest.Row();
                        // The auth id is sent as a string, and the operate time is formatted by
                        // DateUtils.format.
                        row.setOwnerId(String.valueOf(item.getAuthId()));
                        row.setBattery(item.getBattery());
                        row.setLogType(item.getLogType().getTypeId());
                        row.setOperateTime(DateUtils.format(item.getOperateTime()));
                        // Auth type and mode may be null on an entry and are then left unset on
                        // the row.
                        if (item.getAuthType() != null) {
                            row.setAuthType(item.getAuthType().getTypeId());
                        }
                        if (item.getAuthMode() != null) {
                            row.setAuthMode(item.getAuthMode().getType());
                        }
                        rows.add(row);
                    }

                    params.setData(rows);
                    lockRecordUpload(params);
                } else {
                    getView().getRecordSuccess(new ArrayList<>());
                }
            }

            @Override
            public void failure(int state, String msg) {
                if (getView() == null) {
                    return;
                }

                ToastUtils.showShort(msg);
                getView().getRecordFail();
            }
        });
    }

    private void lockRecordUpload(LockRecordUploadRequest params) {
        BthomeApi.getLockService().lockRecordUpload(params).compose(getCompose()).to(getRxLife()).subscribe(new ApiSubscriber<List<LockRecordUploadResult>>() {
            @Override
            protected void onResponse(List<LockRecordUploadResult> value) {
                // The view receives the server's result list, not the lock's log items.
                getView().getRecordSuccess(value);
            }

            @Override
            protected void onFail(NetException t) {
                ToastUtils.showShort(t.getMessage());
                getView().getRecordFail();
            }
        });
    }

    public void getLockInfo(Long deviceId) {
        LockInfoRequest params = new LockInfoRequest();
        params.setDeviceId(deviceId);
        // Auth counts are asked for, as UserDeviceModel does.
        params.setShowAuthAmount(true);
        BthomeApi.getLockServiceV2().lockInfo(params).compose(getCompose()).to(getRxLife()).subscribe(new ApiSubscriber<LockInfoResult>() {
            @Override
            protected void onResponse(LockInfoResult value) {
                getView().getLockInfoSuccess(value);
            }

            @Override
            protected void onFail(NetException t) {
                ToastUtils.showShort(t.getMessage());
                // A failed lock-info load also calls getRecordFail, the same as a failed log load.
                getView().getRecordFail();
            }
        });
    }
}
