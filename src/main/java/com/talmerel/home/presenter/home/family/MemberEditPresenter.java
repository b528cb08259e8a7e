/*
 * Backs the member edit screen. It loads the home's devices and then the member's details, saves
 * edits, and deletes the member. getDeviceListAndMemberInfo chains the two loads, so the member
 * info is requested only after the device list has been passed to the view. Device loading uses
 * the V2 device service, while member info, edit and delete use the V1 person service. Edit and
 * delete show a loading tip, then a success tip, and pop the screen on success.
 */
package com.talmerel.home.presenter.home.family;

import com.talmerel.home.R;
import com.talmerel.home.fragment.home.family.MemberEditFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.DeviceListRequest;
import com.talmerel.home.net.entity.request.HomePersonDeleteRequest;
import com.talmerel.home.net.entity.request.HomePersonEditRequest;
import com.talmerel.home.net.entity.response.Device;
import com.talmerel.home.net.entity.response.HomePersonInfo;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.List;

public class MemberEditPresenter extends GPresenter<MemberEditFragment> {

    /**
     * Private and called only from the device list's success path, so member info is never loaded
     * on its own.
     */
    private void getMemberInfo(Long memberId) {
        BthomeApi.getHomePersonService()
                .homePersonInfo(memberId)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<HomePersonInfo>() {
                    @Override
                    protected void onResponse(HomePersonInfo result) {
                        getView().getMemberInfoSuccess(result);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException be) {
                        ToastUtils.showShort(be.getMessage());
                    }

                    @Override
                    protected void onRequest() {

                    }
                });
    }

    /**
     * Starts both loads. Only this method is public for reading, so callers always get the device
     * list before the member details.
     */
    public void getDeviceListAndMemberInfo(Long homeId, Long memberId) {
        DeviceListRequest deviceListRequest = new DeviceListRequest();
        deviceListRequest.setHomeId(homeId);
        BthomeApi.getDeviceServiceV2()
                .deviceList(deviceListRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<List<Device>>() {
                    @Override
                    protected void onResponse(List<Device> result) {
                        getView().getDeviceListSuccess(result);
                        // Because the second load is chained here, a failed device load skips the
                        // member load entirely and shows only a toast.
                        getMemberInfo(memberId);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException be) {
                        ToastUtils.showShort(be.getMessage());
                    }

                    @Override
                    protected void onRequest() {
                    }
                });
    }

    /**
     * Saves the member edits as built by the view. Success shows the saved tip and pops the screen
     * at once.
     */
    public void editHomePerson(HomePersonEditRequest homePersonEditRequest) {
        BthomeApi.getHomePersonService()
                .homePersonEdit(homePersonEditRequest)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_saving);
                    }

                    @Override
                    protected void onResponse(Void result) {
                        // The pop does not wait for the success tip to be dismissed.
                        getView().showTipsSuccess(R.string.tips_save_success, null);
                        getView().popBack();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException be) {
                        getView().showTipsFail(be.getMessage(),null);
                    }
                });
    }

    /**
     * Deletes the member by id, wrapped in a HomePersonDeleteRequest.
     */
    public void deleteHomePerson(Long memberId) {
        BthomeApi.getHomePersonService()
                .homePersonDelete(new HomePersonDeleteRequest(memberId))
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onRequest() {
                        getView().showTipsLoading(R.string.tips_deleting);
                    }

                    @Override
                    protected void onResponse(Void result) {
                        // As with the edit, the screen is popped right after the success tip is
                        // shown.
                        getView().showTipsSuccess(R.string.tips_delete_success, null);
                        getView().popBack();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException be) {
                        getView().showTipsFail(be.getMessage(),null);
                    }
                });
    }
}
