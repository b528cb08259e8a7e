package com.talmerel.home.net.service.bthome;

import com.talmerel.home.net.BtbutlerResponse;
import com.talmerel.home.net.entity.request.RoomAddRequest;
import com.talmerel.home.net.entity.request.RoomEditRequest;
import com.talmerel.home.net.entity.request.RoomListRequest;
import com.talmerel.home.net.entity.request.SortRoomListRequest;
import com.talmerel.home.net.entity.response.Room;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * @Description：房间的管理
 */
public interface IRoomService {

    /**
     * Description: 添加房间
     * param request 请求bean
     */

    @POST("room/add")
    Flowable<BtbutlerResponse<Void>> roomAdd(@Body RoomAddRequest request);

    /**
     * Description: 获取房间列表
     */

    @POST("room/list")
    Flowable<BtbutlerResponse<List<Room>>> roomList(@Body RoomListRequest request);

    /**
     * Description: 编辑房间
     */

    @POST("room/edit")
    Flowable<BtbutlerResponse<Void>> roomEdit(@Body RoomEditRequest request);

    /* Description: 删除房间
     */

    @POST("room/delete/{id}")
    Flowable<BtbutlerResponse<Void>> roomDelete(@Path("id") Long id);

    /* Description: 房间排序
     */

    @POST("home/rooms/sort")
    Flowable<BtbutlerResponse<Void>> sortRoomList(@Body SortRoomListRequest sortRoomListRequest);

    /* Description: 获取推荐房间名称列表
     */

    @POST("room/suggestionRoomNameList")
    Flowable<BtbutlerResponse<List<String>>> getSuggestionRoomNameList();
}
