/*
 * Loads SD-card recordings from the camera one clock hour at a time and checks the card's state.
 * queryRecordList asks the device for records from the start of the chosen hour to the start of
 * the next. It keeps non-empty results for past hours in a map keyed by the hour string, so a
 * repeat request for the same past hour skips the device. checkSDCardStatus reads the device
 * properties and shows or hides the empty-state view according to StorageStatus. init must run
 * first, since both methods use the device object it creates.
 */
package com.talmerel.home.presenter.device.camera;

import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.iot.response.SDRecordFile;
import com.talmerel.home.aliyun.iot.response.SDRecordList;
import com.talmerel.home.aliyun.panel.RxPanelDevice;
import com.talmerel.home.aliyun.panel.args.QueryRecordListArgs;
import com.talmerel.home.enums.camera.StorageStatusEnum;
import com.talmerel.home.fragment.device.camera.CameraSDRecordFragment;
import com.talmerel.home.utils.PanelDeviceDataUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalbezo.arch.presenter.GPresenter;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.DateUtils;
import com.talmerel.arch.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

public class CameraLocalRecordModel extends GPresenter<CameraSDRecordFragment> {

    /**
     * 阿里云设备对象
     */
    private RxPanelDevice rxPanelDevice;

    /**
     * 按小时缓存的录像列表
     */
    private final Map<String, List<SDRecordFile>> alarmDayMap = new HashMap<>();

    public void init(String iotId) {
        rxPanelDevice = new RxPanelDevice(iotId);
    }

    /**
     * 根据日期查询SD卡录像数据
     *
     * @param date 日期
     */
    public void queryRecordList(Date date) {
        // Minutes and seconds are dropped, so any date within the same hour maps to the same key:
        // 14:05 and 14:50 on one day both give the key ending in " 14".
        String time = DateUtils.format(date, "yyyy-MM-dd HH");
        // 已缓存的时段直接返回
        if (alarmDayMap.containsKey(time)) {
            getView().queryRecordListSuccess(alarmDayMap.get(time));
            return;
        }
        String nextTime = DateUtils.format(DateUtils.plusHours(date, 1), "yyyy-MM-dd HH");
        getView().showTipsLoading(R.string.tips_loading);
        QueryRecordListArgs args = new QueryRecordListArgs();
        // Both bounds are parsed from an hour string plus ":00:00" and turned from milliseconds
        // into seconds, so 1,700,000,000,000 ms becomes 1,700,000,000.
        args.setBeginTime(DateUtils.parse(time + ":00:00").getTime() / 1000L);
        args.setEndTime(DateUtils.parse(nextTime + ":00:00").getTime() / 1000L);
        args.setType(99);
        args.setQuerySize(128);
        rxPanelDevice.invokeService("QueryRecordList", args)
                .compose(getCompose()).to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        getView().hideTips();
                        SDRecordList sdRecordList = JsonUtils.parse(o.toString(), SDRecordList.class);
                        LogUtils.dTag(TAG, o.toString());
                        if (CollectionUtils.isNotEmpty(sdRecordList.getData().getRecordList())) {
                            getView().queryRecordListSuccess(sdRecordList.getData().getRecordList());
                            // The current hour, matched by its formatted string, is not cached and
                            // is fetched again on every call. Empty results are not cached either.
                            if (!StringUtils.equals(time, DateUtils.format(new Date(), "yyyy-MM-dd HH"))) {
                                // 如果不是当前时段则加入该集合做缓存
                                alarmDayMap.put(time, sdRecordList.getData().getRecordList());
                            }
                        } else {
                            getView().queryRecordListSuccess(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideTips();
                        // On error, the empty-state view shows the exception message in place of
                        // the list.
                        getView().getTransferView().show(TransferView.TYPE_EMPTY, e.getMessage());
                    }
                });
    }

    /**
     * 检查SD卡状态
     */
    public void checkSDCardStatus() {
        rxPanelDevice.getProperties()
                .compose(getCompose()).to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        StorageStatusEnum storageStatusEnum = StorageStatusEnum.parse(PanelDeviceDataUtils
                                .getInt(o, "StorageStatus"));
                        // Any status other than NORMAL shows the bad-or-missing card message. A
                        // failed property read hides the view instead of showing an error.
                        if (storageStatusEnum != StorageStatusEnum.NORMAL) {
                            getView().getTransferView().show(TransferView.TYPE_EMPTY, getString(R.string.tips_bad_or_no_sd_card));
                            return;
                        }
                        getView().getTransferView().hide();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().getTransferView().hide();
                    }
                });
    }
}
