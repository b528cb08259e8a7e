/*
 * Loads SD-card recordings one hour at a time and checks the card's storage status.
 * queryRecordList turns a date into a one-hour window, asks the device through QueryRecordList and
 * caches non-empty results per hour in alarmDayMap, so revisiting a past hour skips the device.
 * checkSDCardStatus reads StorageStatus and shows or hides the fragment's empty view. init must
 * run first to create the RxPanelDevice that both methods use.
 */
package com.talmerel.home.model.device.camera;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.arch.utils.DateUtils;
import com.talmerel.arch.utils.JsonUtils;
import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.iot.response.SDRecordFile;
import com.talmerel.home.aliyun.iot.response.SDRecordList;
import com.talmerel.home.aliyun.panel.RxPanelDevice;
import com.talmerel.home.aliyun.panel.args.QueryRecordListArgs;
import com.talmerel.home.enums.camera.StorageStatusEnum;
import com.talmerel.home.fragment.device.camera.CameraSDRecordFragment;
import com.talmerel.home.utils.PanelDeviceDataUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talmerel.arch.view.custom.EmptyView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

public class CameraSDRecordModel extends BaseViewModel<CameraSDRecordFragment> {
	private RxPanelDevice rxPanelDevice;
	/**
	 * Keyed by the "yyyy-MM-dd HH" hour string; entries last as long as the model, since nothing
	 * here removes them.
	 */
	private Map<String, List<SDRecordFile>> alarmDayMap = new HashMap<String, List<SDRecordFile>>();

	public void init(String iotId) {
		rxPanelDevice = new RxPanelDevice(iotId);
	}

	public void queryRecordList(Date date) {
		final String dateStr = DateUtils.format(date, "yyyy-MM-dd HH");
		// A cache hit returns the stored list at once, with no loading tip and no device call.
		if (alarmDayMap.containsKey(dateStr)) {
			getView().queryRecordListSuccess(alarmDayMap.get(dateStr));
			return;
		}
		// The window spans one hour: a date at 14:35 gives dateStr hour 14 and dateStr2 hour 15,
		// so the query runs from 14:00:00 to 15:00:00.
		final String dateStr2 = DateUtils.format(DateUtils.plusHours(date, 1), "yyyy-MM-dd HH");
		getView().showTipsLoading(R.string.tips_loading);
		QueryRecordListArgs args = new QueryRecordListArgs();
		// Both bounds are parsed back to dates and divided by 1000 to send epoch seconds instead
		// of milliseconds.
		args.setBeginTime(DateUtils.parse(dateStr + ":00:00").getTime() /1000);
		args.setEndTime(DateUtils.parse(dateStr2 + ":00:00").getTime() / 1000);
		args.setType(99);
		args.setQuerySize(128);
		rxPanelDevice.invokeService("QueryRecordList", args)
				.compose(getCompose())
				.to(getRxLife())
				.subscribe(new AliyunSubscriber() {
					@Override
					public void onSuccess(Object object) {
						getView().hideTips();
						SDRecordList sdRecordList = JsonUtils.parse(object.toString(), SDRecordList.class);
						// An empty or missing list sends an empty list to the view and caches
						// nothing, so that hour is queried again next time.
						if (CollectionUtils.isNotEmpty(sdRecordList.getData().getRecordList())) {
							getView().queryRecordListSuccess(sdRecordList.getData().getRecordList());
							if (!StringUtils.equals(dateStr, DateUtils.format(new Date(), "yyyy-MM-dd HH"))) {
								//当前小时的数据，不缓存
								alarmDayMap.put(dateStr, sdRecordList.getData().getRecordList());
							}
						} else {
							getView().queryRecordListSuccess(new ArrayList<SDRecordFile>());
						}
					}

					@Override
					public void onError(Throwable throwable) {
						getView().hideTips();
						// A failed query shows the empty layout with the no-SD-card icon and the
						// error message.
						getView().getTransfer().setEmpty(throwable.getMessage(), R.mipmap.ic_no_sdcard);
						getView().getTransfer().show(EmptyView.LAYOUT_EMPTY);
					}
				});
	}

	public void checkSDCardStatus() {
		rxPanelDevice.getProperties()
				.compose(getCompose())
				.to(getRxLife())
				.subscribe(new AliyunSubscriber() {
					@Override
					public void onSuccess(Object result) {
						StorageStatusEnum statusEnum = StorageStatusEnum.parse(PanelDeviceDataUtils.getInt(result, "StorageStatus"));
						// Any status other than NORMAL, including a null from parse, shows the
						// bad-or-missing card message and leaves the empty view up.
						if (statusEnum != StorageStatusEnum.NORMAL) {
							getView().getTransfer().setEmpty(getString(R.string.tips_bad_or_no_sd_card), R.mipmap.ic_no_sdcard);
							getView().getTransfer().show(EmptyView.LAYOUT_EMPTY);
							return;
						}
						getView().getTransfer().hide();
					}

					@Override
					public void onError(Throwable throwable) {
						// A failed property read hides the empty view instead of reporting the
						// error.
						getView().getTransfer().hide();
					}
				});
	}
}
