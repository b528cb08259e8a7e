/*
 * Shows and edits the owner name and alarm notification settings of one password or fingerprint
 * authorization on a lock. setTitle reads the AuthResult from start argument 1, and initData reads
 * the device id from argument 0. initView then fills the name field and an AuthNoticeLayout from
 * that result. The confirm button builds an AuthUpdateRequest from the edited values and passes
 * it, with a type string, to the model's changeOwner.
 */
package com.talmerel.home.fragment.device.lock;

import android.view.View;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.blelock.lock.enums.AuthTypeEnum;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentOwnerDetailBinding;
import com.talmerel.home.fragment.device.lock.auth.AuthNoticeLayout;
import com.talmerel.home.model.device.lock.OwnerDetailModel;
import com.talmerel.home.net.entity.request.AuthUpdateRequest;
import com.talmerel.home.net.entity.response.AuthResult;

import java.util.Objects;

@ViewBind(FragmentOwnerDetailBinding.class)
@ViewModel(OwnerDetailModel.class)
public class OwnerDetailFragment extends GFragment<FragmentOwnerDetailBinding, OwnerDetailModel> {

    private AuthResult authResult;

    private Long deviceId;

    @Override
    public void setTitle(TitleHelper title) {
        // authResult is loaded here rather than in initData, and initView reads it, so setTitle
        // must run before initView. An auth type other than Password or Finger leaves the title
        // text unset.
        authResult = getStartData(1);
        AuthTypeEnum authType = AuthTypeEnum.getAuthType(authResult.getAuthType());
        if (authType == AuthTypeEnum.Password) {
            title.setTitle(R.string.f_owner_detail_title_password, R.color.white);
        } else if (authType == AuthTypeEnum.Finger) {
            title.setTitle(R.string.f_owner_detail_title_finger, R.color.white);
        }
        title.setBackgroundColor(R.color.main, false);
        title.setBack(R.color.white, view -> {
            popBack();
        });
        title.release();
    }

    @Override
    public boolean injectTitle() {
        return true;
    }

    @Override
    public void initData() {
        // deviceId is used only to address the update request.
        deviceId = getStartData(0);
    }

    @Override
    public void initView() {
        getBind().cfvOwnerName.setText(authResult.getOwnerName());
        // Copies the six stored alarm fields into a PwdNotice, so the layout starts from the
        // current settings.
        AuthNoticeLayout.PwdNotice authNotice = new AuthNoticeLayout.PwdNotice();
        authNotice.setAlarmNoticeStatus(authResult.getAlarmNoticeStatus());
        authNotice.setAlarmNoticeApp(authResult.getAlarmNoticeApp());
        authNotice.setAlarmNoticeSms(authResult.getAlarmNoticeSms());
        authNotice.setAlarmNoticePhone(authResult.getAlarmNoticePhone());
        authNotice.setAlarmNoticeContact(authResult.getAlarmNoticeContact());
        authNotice.setAlarmNoticeContactMobile(authResult.getAlarmNoticeContactMobile());
        getBind().authNoticeLayout.setDetail(authNotice);
        getBind().btnConfirm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                AuthUpdateRequest authUpdateRequest = new AuthUpdateRequest();
                authUpdateRequest.setDeviceId(deviceId);
                authUpdateRequest.setAuthId(authResult.getAuthId());
                authUpdateRequest.setOwnerName(getBind().cfvOwnerName.getText());
                AuthNoticeLayout.PwdNotice detail = getBind().authNoticeLayout.getDetail();
                // If the notice layout fails its own check, the click ends with nothing sent and
                // the partly filled request is dropped.
                if (!getBind().authNoticeLayout.verify()) {
                    return;
                }
                authUpdateRequest.setAlarmNoticeStatus(detail.getAlarmNoticeStatus());
                authUpdateRequest.setAlarmNoticeApp(detail.getAlarmNoticeApp());
                authUpdateRequest.setAlarmNoticeSms(detail.getAlarmNoticeSms());
                authUpdateRequest.setAlarmNoticePhone(detail.getAlarmNoticePhone());
                authUpdateRequest.setAlarmNoticeContact(detail.getAlarmNoticeContact());
                authUpdateRequest.setAlarmNoticeContactMobile(detail.getAlarmNoticeContactMobile());
                String authType = null;
                // Any auth type other than the Password or Finger ids leaves authType null when it
                // is passed to changeOwner.
                if (Objects.equals(authResult.getAuthType(), AuthTypeEnum.Password.getTypeId())) {
                    authType = "password";
                } else if (Objects.equals(authResult.getAuthType(), AuthTypeEnum.Finger.getTypeId())) {
                    authType = "finger";
                }
                getModel().changeOwner(authType, authUpdateRequest);
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

}
