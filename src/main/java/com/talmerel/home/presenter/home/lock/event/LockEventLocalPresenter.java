/*
 * Reads event logs from the lock over Bluetooth, uploads the successful entries to the server, and
 * shows what the server returns. getLockEvent takes the page number from the view and starts
 * getLog. A non-empty log page is turned into an upload request and passed to lockRecordUpload.
 * The server's response list, not the raw Bluetooth log, is what reaches getRecordSuccess. A
 * failure at either stage toasts the message and calls getRecordFail. getLockInfo is a separate
 * server request for lock details with authorization amounts included.
 */
package com.talmerel.home.presenter.home.lock.event;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.callback.BleLockResultCallback;
import com.talmerel.blelock.lock.entity.result.LogItem;
import com.talmerel.blelock.lock.entity.result.RecordListResult;
import com.talmerel.home.fragment.home.lock.event.LockEventLocalFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.request.LockRecordUploadRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.LockRecordUploadResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;
import com.talmerel.arch.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class LockEventLocalPresenter extends GPresenter<LockEventLocalFragment> {
    public void getLockEvent() {
        getLog(getView().getPage());
    }

    /**
     * Dispatches the log query to the lock at the view's MAC. Both Bluetooth callbacks return
     * early when getView() is null, so no result reaches a detached view.
     */
    private void getLog(int page) {
        Lock.dispatch(getView(), getView().getMac())
                .getLog(page)
                .setCallback(new BleLockResultCallback<RecordListResult>() {
                    @Override
                    public void success(RecordListResult data) {
                        if (getView() == null) return;
                        List<LogItem> logItems = data.getLogList();
                        // An empty page skips the upload and reports an empty list straight to the
                        // view.
                        if (logItems.size() > 0) {
                            LockRecordUploadRequest request = new LockRecordUploadRequest();
                            request.setDeviceId(getView().getDeviceId());
                            List<LockRecordUploadRequest.Row> rows = new ArrayList<>();

                            for (LogItem logItem : logItems) {
                                // Entries whose isSuccess is false are dropped: with three entries
                                // of which one failed, two rows are uploaded. If every entry
                                // fails, the request still goes out with an empty data list.
                                if (!logItem.isSuccess()) continue;
                                LockRecordUploadRequest.Row row = new LockRecordUploadRequest.Row();
                                // The numeric auth id is sent as a string owner id, and the
                                // operate time is formatted with DateUtils.
                                row.setOwnerId(String.valueOf(logItem.getAuthId()));
                                row.setBattery(logItem.getBattery());
                                row.setLogType(logItem.getLogType().getTypeId());
                                row.setOperateTime(DateUtils.format(logItem.getOperateTime()));
                                // Auth type and auth mode may be absent on an entry; the matching
                                // row fields are then left unset.
                                if (logItem.getAuthType() != null) {
                                    row.setAuthType(logItem.getAuthType().getTypeId());
                                }
                                if (logItem.getAuthMode() != null) {
                                    row.setAuthMode(logItem.getAuthMode().getType());
                                }
                                rows.add(row);
                            }
                            request.setData(rows);

                            lockRecordUpload(request);
                        } else {
                            getView().getRecordSuccess(new ArrayList<>());
                        }
                    }

                    @Override
                    public void failure(int code, String message) {
                        if (getView() == null) return;
                        ToastUtils.showShort(message);
                        getView().getRecordFail();
                    }
                });
    }

    /**
     * Sends the collected rows; the server's result list is what the view shows as records.
     */
    private void lockRecordUpload(LockRecordUploadRequest request) {
        BthomeApi.getLockService()
                .lockRecordUpload(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(
                        new ApiSubscriber<List<LockRecordUploadResult>>() {
                            @Override
                            protected void onResponse(List<LockRecordUploadResult> data) {
                                getView().getRecordSuccess(data);
                            }

                            @Override
                            protected void onFail(BtbutlerNetException e) {
                                ToastUtils.showShort(e.getMessage());
                                getView().getRecordFail();
                            }
                        });
    }

    public void getLockInfo(Long deviceId) {
        LockInfoRequest request = new LockInfoRequest();
        request.setDeviceId(deviceId);
        // This request asks for authorization amounts, unlike the face presenters. Its failure
        // reuses getRecordFail rather than a separate lock-info error path.
        request.setShowAuthAmount(true);
        BthomeApi.getLockServiceV2()
                .lockInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(
                        new ApiSubscriber<LockInfoResult>() {
                            @Override
                            protected void onResponse(LockInfoResult data) {
                                getView().getLockInfoSuccess(data);
                            }

                            @Override
                            protected void onFail(BtbutlerNetException e) {
                                ToastUtils.showShort(e.getMessage());
                                getView().getRecordFail();
                            }
                        });
    }

}
