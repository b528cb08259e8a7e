/*
 * Backs the family member detail screen of a lock with server calls whose results go straight to
 * the fragment. Lock info and spyhole detail set display state, and the spyhole detail is reduced
 * to a configured flag. Failures of those two calls change nothing on screen. getMemberInfo hides
 * the fragment's transfer view on both success and failure, so it is closed either way.
 * updateHomePersonInfo leaves the screen once the server accepts the change and toasts the server
 * message otherwise.
 */
package com.talmerel.home.presenter.home.lock.user;

import com.talmerel.home.fragment.home.lock.user.LockFamilyMemberDetailFragment;
import com.talmerel.home.net.ApiSubscriber;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.net.BthomeApi;
import com.talmerel.home.net.entity.request.HomePersonInfoRequest;
import com.talmerel.home.net.entity.request.LockInfoRequest;
import com.talmerel.home.net.entity.request.UpdateHomePersonInfoRequest;
import com.talmerel.home.net.entity.response.HomePersonInfo2;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.SpyholeDetailResponse;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.presenter.GPresenter;

import java.util.Objects;

public class LockFamilyMemberDetailPresenter extends GPresenter<LockFamilyMemberDetailFragment> {

    /**
     * This lock info call is bound to the view lifecycle, and a failure is dropped without
     * notice.
     */
    public void getLockInfo(Long deviceId) {
        LockInfoRequest request = new LockInfoRequest();
        request.setDeviceId(deviceId);
        // Auth amounts are turned off because only the lock info itself is handed to the view.
        request.setShowAuthAmount(false);

        BthomeApi.getLockServiceV2().lockInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<LockInfoResult>() {
                    @Override
                    protected void onResponse(LockInfoResult response) {
                        getView().getLockInfoSuccess(response);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {

                    }
                });
    }

    public void getLockSpyholeDetail(Long lockId) {
        BthomeApi.getSpyholeService().spyholeDetail(lockId)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<SpyholeDetailResponse>() {
                    @Override
                    protected void onResponse(SpyholeDetailResponse response) {
                        // Only a configured value equal to 1 counts as configured. Null or any
                        // other number gives false without throwing.
                        getView().setSpyholeConfigured(Objects.equals(response.getConfigured(), 1));
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {

                    }
                });
    }

    public void updateHomePersonInfo(UpdateHomePersonInfoRequest request) {
        BthomeApi.getHomePersonServiceV2().updatePersonInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<Void>() {
                    @Override
                    protected void onResponse(Void response) {
                        // Leaving the screen is the only sign of success, since no tip is shown
                        // first.
                        getView().popBack();
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    // Overrides ApiSubscriber's onRequest with no action, so nothing extra happens
                    // when this request starts.
                    @Override
                    protected void onRequest() {

                    }
                });
    }

    public void getMemberInfo(HomePersonInfoRequest request) {
        BthomeApi.getHomePersonServiceV2().homePersonInfo(request)
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new ApiSubscriber<HomePersonInfo2>() {
                    @Override
                    protected void onResponse(HomePersonInfo2 response) {
                        // The transfer view is hidden before the member info is handed over, so it
                        // is already gone when the fragment shows the data.
                        getView().getTransferView().hide();
                        getView().getMemberInfoSuccess2(response);
                    }

                    @Override
                    protected void onFail(BtbutlerNetException e) {
                        // The transfer view is also hidden on failure, so it does not stay up
                        // after a failed load. The reason then appears as a toast.
                        getView().getTransferView().hide();
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    protected void onRequest() {

                    }
                });
    }

}
