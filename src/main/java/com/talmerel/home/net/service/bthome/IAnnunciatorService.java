package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.entity.request.AnnunciatorAddRequest;
import com.talmerel.home.net.entity.request.AnnunciatorAlarmConfirmRequest;
import com.talmerel.home.net.entity.request.AnnunciatorContactInfoEditRequest;
import com.talmerel.home.net.entity.request.AnnunciatorEditRequest;
import com.talmerel.home.net.entity.request.AnnunciatorEventInfoRequest;
import com.talmerel.home.net.entity.request.AnnunciatorEventListRequest;
import com.talmerel.home.net.entity.request.AnnunciatorNoticeListRequest;
import com.talmerel.home.net.entity.request.AnnunciatorUnbindRequest;
import com.talmerel.home.net.entity.request.DoorContactAddRequest;
import com.talmerel.home.net.entity.response.AnnunciatorEventInfo;
import com.talmerel.home.net.entity.response.AnnunciatorEventPage;
import com.talmerel.home.net.entity.response.AnnunciatorNoticePage;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 安智报相关接口
 *
 */
public interface IAnnunciatorService {

    /**
     * 电子门铃，硬告警通道
     *
     * @param request 参数
     * @return 操作结果
     */
    @POST("device/alarm/add")
    Flowable<BtbutlerResponse<Long>> annunciatorAdd(@Body AnnunciatorAddRequest request);

    /**
     * 门磁，红外
     *
     * @param request 参数
     * @return 操作结果
     */
    @POST("device/alarm/add")
    Flowable<BtbutlerResponse<Long>> annunciatorAdd(@Body DoorContactAddRequest request);

    /**
     * 告警确认
     *
     * @param request 参数
     * @return 操作结果
     */
    @POST("device/alarm/message/confirm")
    Flowable<BtbutlerResponse<Void>> annunciatorAlarmConfirm(@Body AnnunciatorAlarmConfirmRequest request);

    /**
     * 安智报联系人编辑
     *
     * @param request 参数
     * @return 操作结果
     */
    @POST("device/alarm/contact/info/edit")
    Flowable<BtbutlerResponse<Void>> annunciatorContactInfoEdit(@Body AnnunciatorContactInfoEditRequest request);

    /**
     * 编辑安智报
     *
     * @param request 参数
     * @return 操作结果
     */
    @POST("device/alarm/edit")
    Flowable<BtbutlerResponse<Void>> annunciatorEdit(@Body AnnunciatorEditRequest request);

    /**
     * 获取安智报告警消息信息
     *
     * @param request 参数
     * @return 信息
     */
    @POST("device/alarm/event/info")
    Flowable<BtbutlerResponse<AnnunciatorEventInfo>> annunciatorEventInfo(@Body AnnunciatorEventInfoRequest request);

    /**
     * 获取安智器告警记录列表
     *
     * @param request 参数
     * @return 告警记录分页
     */
    @POST("device/alarm/event/list")
    Flowable<BtbutlerResponse<AnnunciatorEventPage>> annunciatorEventList(@Body AnnunciatorEventListRequest request);

    /**
     * 安智报通知列表
     *
     * @param request 参数
     * @return 通知分页
     */
    @POST("device/alarm/event/notice/list")
    Flowable<BtbutlerResponse<AnnunciatorNoticePage>> annunciatorNoticeList(@Body AnnunciatorNoticeListRequest request);

    /**
     * 解绑安智报
     *
     * @param request 参数
     * @return 结果
     */
    @POST("device/alarm/unbind")
    Flowable<BtbutlerResponse<Void>> annunciatorUnbind(@Body AnnunciatorUnbindRequest request);
}
