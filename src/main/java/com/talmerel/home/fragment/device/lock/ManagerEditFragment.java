/*
 * Edits an existing lock manager: it loads the manager's current name, account and permissions,
 * lets the user flip permissions, and sends an update keyed by user id. initData sets every
 * permission key to false. initView shows a loading state, disables both account fields and shows
 * only the permission rows the lock supports. loadData asks the model for the spyhole detail and
 * the manager record, getManagerSuccess fills the form, and hideLayoutLoading removes the loading
 * state. Saving checks only the spyhole rule before getManagerUpdateRequest turns the state into a
 * request.
 */
package com.talmerel.home.fragment.device.lock;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentManagerAddBinding;
import com.talmerel.home.model.device.lock.ManagerEditModel;
import com.talmerel.home.net.entity.request.ManagerInfoRequest;
import com.talmerel.home.net.entity.request.ManagerUpdateRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.ManagerInfoResult;
import com.talmerel.home.utils.AppUserInfo;
import com.blankj.utilcode.util.ToastUtils;
import com.talmerel.arch.view.custom.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑管理员
 */
@ViewBind(FragmentManagerAddBinding.class)
@ViewModel(ManagerEditModel.class)
public class ManagerEditFragment extends GFragment<FragmentManagerAddBinding, ManagerEditModel> {

    private Long deviceId;
    private int userId;
    private LockInfoResult lockInfo;
    private ManagerUpdateRequest managerUpdateRequest;

    /**
     * Maps each permission key to its granted flag; getManagerSuccess matches these same keys
     * against the loaded authData, so a key missing here is never shown as granted.
     */
    private HashMap<String , Boolean> auths;
    /**
     * Starts false, so saving with the spyhole permission on is refused until
     * setSpyholeConfigured(true) is called.
     */
    private boolean spyholeConfigured = false;

    @Override
    public void initData() {
        deviceId = (Long) getStartData(0);
        lockInfo = (LockInfoResult) getStartData(1);
        // Index 2 must hold the user id as an Integer; it is unboxed into an int, so a null value
        // throws NullPointerException.
        userId = (Integer) getStartData(2);
        managerUpdateRequest = new ManagerUpdateRequest();
        auths=new HashMap<>();
        auths.put("device:set",false);
        auths.put("auth:mkey",false);
        auths.put("auth:password",false);
        auths.put("auth:card",false);
        auths.put("auth:finger",false);
        auths.put("auth:palmVein",false);
        auths.put("set:face",false);
        auths.put("set:spyhole",false);
    }

    @Override
    public void initView() {
        TitleHelper.setTitle(getBind().toolbar,getString(R.string.f_manager_edit_title));
        TitleHelper.showWhiteBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        if (AppUserInfo.getInstance().isMobileUser()){
            getBind().etMobile.setVisibility(View.VISIBLE);
            getBind().etEmail.setVisibility(View.GONE);
        }else {
            getBind().etMobile.setVisibility(View.GONE);
            getBind().etEmail.setVisibility(View.VISIBLE);
        }

        // show the loading state until the manager details arrive
        getBind().emptyMainLayout.show(EmptyView.LAYOUT_LOADING);
        // Both account fields are disabled; the update request identifies the manager by userId
        // and never reads them.
        getBind().etMobile.setEnabled(false);
        getBind().etEmail.setEnabled(false);
        // Rows for features the lock lacks are hidden, so their flags cannot be toggled by a
        // click.
        getBind().managerAuth.rlPwd.setVisibility(lockInfo.getHasPwd()?View.VISIBLE:View.GONE);
        getBind().managerAuth.rlCard.setVisibility(lockInfo.getHasCard()?View.VISIBLE:View.GONE);
        getBind().managerAuth.rlFinger.setVisibility(lockInfo.getHasFinger()?View.VISIBLE:View.GONE);
        getBind().managerAuth.rlPalmVein.setVisibility(lockInfo.getHasPalmVein()?View.VISIBLE:View.GONE);
        getBind().managerAuth.rlFace.setVisibility(lockInfo.getHasFace()?View.VISIBLE:View.GONE);
        getBind().managerAuth.rlSpyhole.setVisibility(Objects.equals(lockInfo.getHasSpyhole(), 1) ? View.VISIBLE : View.GONE);

        getBind().btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the add screen, saving checks neither the name nor the account format;
                // only a spyhole grant without a configured spyhole is blocked.
                if (auths.get("set:spyhole") && !spyholeConfigured) {
                    ToastUtils.showShort(R.string.tips_active_spyhole_first);
                    return;
                }
                getModel().editManager(getManagerUpdateRequest());
            }
        });

        getBind().managerAuth.rlMkey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authViewSet(getBind().managerAuth.ivMkey,"auth:mkey");
            }
        });

        getBind().managerAuth.rlCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authViewSet(getBind().managerAuth.ivCard, "auth:card");
            }
        });

        getBind().managerAuth.rlDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authViewSet(getBind().managerAuth.ivDevice,"device:set");
            }
        });

        getBind().managerAuth.rlFinger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authViewSet(getBind().managerAuth.ivFinger,"auth:finger");
            }
        });

        getBind().managerAuth.rlPalmVein.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authViewSet(getBind().managerAuth.ivPalmVein,"auth:palmVein");
            }
        });

        getBind().managerAuth.rlPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authViewSet(getBind().managerAuth.ivPwd,"auth:password");
            }
        });

        getBind().managerAuth.rlFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authViewSet(getBind().managerAuth.ivFace,"set:face");
            }
        });

        getBind().managerAuth.rlSpyhole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authViewSet(getBind().managerAuth.ivSpyhole,"set:spyhole");
            }
        });
    }

    @Override
    public void loadData() {
        getModel().getLockSpyholeDetail(deviceId);
        // The manager record is requested with the device id and user id taken from start data.
        ManagerInfoRequest managerInfoRequest=new ManagerInfoRequest();
        managerInfoRequest.setDeviceId(deviceId);
        managerInfoRequest.setUserId(userId);
        getModel().getManager(managerInfoRequest);
    }

    @Override
    public void loadDataAfterAnimation() {

    }


    private void authViewSet(ImageView view, String authType){
        // Toggles rather than sets the flag; authType must be a key added in initData, or unboxing
        // the null result of get throws NullPointerException.
        auths.put(authType,!auths.get(authType));
        if (auths.get(authType)){
            view.setImageResource(R.mipmap.icon_box_select);
        }else {
            view.setImageResource(R.mipmap.icon_box_selection);
        }
    }

    /**
     * Reuses one request object, so each call overwrites the user id, name, device id and authData
     * from the previous call.
     */
    public ManagerUpdateRequest getManagerUpdateRequest(){
        managerUpdateRequest.setUserId(userId);
        managerUpdateRequest.setName(getBind().tvMemberName.getText());
        managerUpdateRequest.setDeviceId(deviceId);

        // Joins only granted keys with commas, in HashMap iteration order; with no flags on, the
        // list is empty and authData gets nothing joined.
        List<String> authList = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : auths.entrySet()) {
            if (entry.getValue()) {
                authList.add(entry.getKey());
            }
        }
        managerUpdateRequest.setAuthData(TextUtils.join(",", authList));
        return managerUpdateRequest;

    }

    /**
     * Closes this screen first, then posts an Update event addressed to ManagerFragment.
     */
    public void editManagerSuccess() {
        popBack();
        EventBus.getDefault().post(EventMessage.create(ManagerFragment.class, new EventMessage.Update()));
    }

    /**
     * Copies the loaded name, mobile and email into the form, then marks each granted permission.
     */
    public void getManagerSuccess(ManagerInfoResult model) {
        getBind().tvMemberName.setText(model.getUserName());
        getBind().etMobile.setText(model.getMobile());
        getBind().etEmail.setText(model.getEmail());
        for (String key : auths.keySet()) {
            // contains is a substring test on the whole authData string: with
            // "auth:mkey,set:face", the keys auth:mkey and set:face match. Each match goes through
            // authViewSet, which toggles, so this relies on every flag still being false from
            // initData; a key that is already true would be switched off.
            if (model.getAuthData().contains(key)) {
                // Routes each matched key to its own checkbox icon; every key added in initData
                // has a case.
                switch (key) {
                    case "auth:mkey":
                        authViewSet(getBind().managerAuth.ivMkey, key);
                        break;
                    case "auth:card":
                        authViewSet(getBind().managerAuth.ivCard, key);
                        break;
                    case "device:set":
                        authViewSet(getBind().managerAuth.ivDevice, key);
                        break;
                    case "auth:finger":
                        authViewSet(getBind().managerAuth.ivFinger, key);
                        break;
                    case "auth:palmVein":
                        authViewSet(getBind().managerAuth.ivPalmVein, key);
                        break;
                    case "auth:password":
                        authViewSet(getBind().managerAuth.ivPwd, key);
                        break;
                    case "set:face":
                        authViewSet(getBind().managerAuth.ivFace, key);
                        break;
                    case "set:spyhole":
                        authViewSet(getBind().managerAuth.ivSpyhole, key);
                        break;
                }
            }
        }
    }

    /**
     * Removes the loading state that initView shows before the manager details are filled in.
     */
    public void hideLayoutLoading() {
        getBind().emptyMainLayout.hide();
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setSpyholeConfigured(boolean spyholeConfigured) {
        this.spyholeConfigured = spyholeConfigured;
    }
}
