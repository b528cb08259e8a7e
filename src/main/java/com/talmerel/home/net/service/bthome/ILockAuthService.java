package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.entity.request.AuthAddRequest;
import com.talmerel.home.net.entity.request.AuthDeleteRequest;
import com.talmerel.home.net.entity.request.AuthInfoRequest;
import com.talmerel.home.net.entity.request.AuthListRequest;
import com.talmerel.home.net.entity.request.AuthUpdateRequest;
import com.talmerel.home.net.entity.response.AuthResult;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 门锁授权相关
 *
 */
public interface ILockAuthService {


    /**
     * 门锁授权添加
     *
     * @param auth    授权类型
     * @param request 参数
     * @return 是否添加成功
     */
    @POST("authority/add/{auth}")
    Flowable<BtbutlerResponse<Void>> authAdd(@Path("auth") String auth, @Body AuthAddRequest request);

    /**
     * 授权删除
     *
     * @param auth    授权类型
     * @param request 参数
     * @return 是否成功
     */
    @POST("authority/delete/{auth}")
    Flowable<BtbutlerResponse<Void>> authDelete(@Path("auth") String auth, @Body AuthDeleteRequest request);

    /**
     * 获取授权信息
     *
     * @param request 参数
     * @return 授权信息
     */
    @POST("authority/info")
    Flowable<BtbutlerResponse<AuthResult>> authInfo(@Body AuthInfoRequest request);


    /**
     * 授权列表
     *
     * @param request 参数
     * @return 授权列表
     */
    @POST("authority/list")
    Flowable<BtbutlerResponse<List<AuthResult>>> authList(@Body AuthListRequest request);

    /**
     * 修改授权管理
     *
     * @param auth    授权类型
     * @param request 参数
     * @return 是否修改成功
     */
    @POST("authority/update/{auth}")
    Flowable<BtbutlerResponse<Void>> authUpdate(@Path("auth") String auth, @Body AuthUpdateRequest request);
}
