package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.entity.request.StaffAddRequest;
import com.talmerel.home.net.entity.request.StaffDeleteRequest;
import com.talmerel.home.net.entity.request.StaffInfoRequest;
import com.talmerel.home.net.entity.request.StaffListRequest;
import com.talmerel.home.net.entity.request.StaffUpdateRequest;
import com.talmerel.home.net.entity.response.StaffAddResult;
import com.talmerel.home.net.entity.response.StaffAuthResult;
import com.talmerel.home.net.entity.response.StaffInfoResult;
import com.talmerel.home.net.entity.response.StaffResult;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @Description：员工
 */
public interface IStaffService {

    /**
     * Description: 添加员工
     */
    @POST("staff/add")
    Flowable<BtbutlerResponse<StaffAddResult>> staffAdd(@Body StaffAddRequest request);

    /**
     * Description: 删除员工
     */
    @POST("staff/delete")
    Flowable<BtbutlerResponse<Void>> staffDelete(@Body StaffDeleteRequest request);

    /**
     * Description: 编辑员工
     */
    @POST("staff/update")
    Flowable<BtbutlerResponse<Void>> staffUpdate(@Body StaffUpdateRequest request);

    /**
     * Description: 员工列表
     */
    @POST("staff/list")
    Flowable<BtbutlerResponse<List<StaffResult>>> staffList(@Body StaffListRequest request);

    /**
     * Description: 员工详情
     */
    @POST("staff/info")
    Flowable<BtbutlerResponse<StaffInfoResult>> staffInfo(@Body StaffInfoRequest request);

    /**
     * Description: 员工权限
     */
    @POST("staff/auth")
    Flowable<BtbutlerResponse<List<StaffAuthResult>>> getStaffAuth(@Body StaffInfoRequest request);


}
