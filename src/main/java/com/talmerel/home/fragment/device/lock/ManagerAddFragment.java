/*
 * Collects a new lock manager's name, account and permission set, and submits them through the
 * model. initData sets every permission key to false. initView shows only the account field that
 * matches the logged-in user type and only the permission rows the lock supports. Each row click
 * flips its key through authViewSet. On save, verify checks the spyhole rule, the name and the
 * account format, and only then does managerAddRequest turn the current state into a request.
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
import com.talmerel.home.model.device.lock.ManagerAddModel;
import com.talmerel.home.net.entity.request.ManagerAddRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.utils.AppUserInfo;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加管理员
 */
@ViewBind(FragmentManagerAddBinding.class)
@ViewModel(ManagerAddModel.class)
public class ManagerAddFragment extends GFragment<FragmentManagerAddBinding, ManagerAddModel> {

    private Long deviceId;
    private LockInfoResult lockInfo;
    private ManagerAddRequest managerAddRequest;

    /**
     * Maps each permission key to its granted flag; the keys are the exact strings joined into
     * authData, and every key must be added here because authViewSet and verify unbox the results
     * of get.
     */
    private HashMap<String , Boolean> auths;
    /**
     * Starts false, so granting the spyhole permission is refused until setSpyholeConfigured(true)
     * is called.
     */
    private boolean spyholeConfigured = false;

    @Override
    public void initData() {
        // Start data is positional: index 0 must be the device id and index 1 the lock info, or
        // these casts throw ClassCastException.
        deviceId = (Long) getStartData(0);
        lockInfo = (LockInfoResult) getStartData(1);
        managerAddRequest = new ManagerAddRequest();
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
        TitleHelper.setTitle(getBind().toolbar,getString(R.string.f_manager_add_title));
        TitleHelper.showWhiteBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        // Only one account field is visible; managerAddRequest and verify branch on the same
        // isMobileUser check, so they read the field the user actually sees.
        if (AppUserInfo.getInstance().isMobileUser()){
            getBind().etMobile.setVisibility(View.VISIBLE);
            getBind().etEmail.setVisibility(View.GONE);
        }else {
            getBind().etMobile.setVisibility(View.GONE);
            getBind().etEmail.setVisibility(View.VISIBLE);
        }

        // Rows for features the lock lacks are hidden, so their flags cannot be toggled and stay
        // false; the mkey and device rows are not gated here and stay visible.
        getBind().managerAuth.rlPwd.setVisibility(lockInfo.getHasPwd() ? View.VISIBLE : View.GONE);
        getBind().managerAuth.rlCard.setVisibility(lockInfo.getHasCard() ? View.VISIBLE : View.GONE);
        getBind().managerAuth.rlFinger.setVisibility(lockInfo.getHasFinger() ? View.VISIBLE : View.GONE);
        getBind().managerAuth.rlPalmVein.setVisibility(lockInfo.getHasPalmVein() ? View.VISIBLE : View.GONE);
        getBind().managerAuth.rlFace.setVisibility(lockInfo.getHasFace() ? View.VISIBLE : View.GONE);
        // Objects.equals treats a null spyhole value as absent instead of throwing on unboxing.
        getBind().managerAuth.rlSpyhole.setVisibility(Objects.equals(lockInfo.getHasSpyhole(), 1) ? View.VISIBLE : View.GONE);

        getBind().btnSave.setChangeAlphaWhenPress(false);

        getBind().btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless every check in verify passes.
                if (verify()){
                    getModel().addManager(managerAddRequest());
                }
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
        // Only the spyhole detail is fetched here; the lock's feature flags already arrived as
        // start data.
        getModel().getLockSpyholeDetail(deviceId);
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    private void authViewSet(ImageView view, String authType){
        // Flips the stored flag, then shows the checked or unchecked icon to match it. authType
        // must be a key added in initData; otherwise get returns null and unboxing it throws
        // NullPointerException.
        auths.put(authType,!auths.get(authType));
        if (auths.get(authType)){
            view.setImageResource(R.mipmap.icon_box_select);
        }else {
            view.setImageResource(R.mipmap.icon_box_selection);
        }
    }

    /**
     * Reuses the single request object built in initData, so each call overwrites the account,
     * name, device id and authData set by the previous call.
     */
    public ManagerAddRequest managerAddRequest(){
        if (AppUserInfo.getInstance().isMobileUser()){
            managerAddRequest.setAccount(getBind().etMobile.getText());
        }else{
            managerAddRequest.setAccount(getBind().etEmail.getText());
        }
        managerAddRequest.setName(getBind().tvMemberName.getText());
        managerAddRequest.setDeviceId(deviceId);

        // Keeps only granted keys and joins them with commas; with device:set and auth:card on,
        // authData holds those two keys in HashMap iteration order, which need not match the order
        // used in initData.
        List<String> authList = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : auths.entrySet()) {
            if (entry.getValue()) {
                authList.add(entry.getKey());
            }
        }
        managerAddRequest.setAuthData(TextUtils.join(",", authList));
        return managerAddRequest;
    }

    private boolean verify() {
        // The spyhole rule is checked first, so a missing name is not reported while this rule
        // fails.
        if (auths.get("set:spyhole") && !spyholeConfigured) {
            ToastUtils.showShort(R.string.tips_active_spyhole_first);
            return false;
        }

        if (TextUtils.isEmpty(getBind().tvMemberName.getText())){
            ToastUtils.showShort(getString(R.string.tips_valid_admin_name_not_null));
            return false;
        }
        // The account format is checked against the same user type that chose which field is
        // visible.
        if (AppUserInfo.getInstance().isMobileUser()) {
            return verifyMobile();
        }
        return verifyEmail();
    }
    private boolean verifyMobile() {
        if (TextUtils.isEmpty(getInputMobile())) {
            ToastUtils.showShort(R.string.tips_enter_admin_email_address);
            return  false;
        }
        // A non-empty entry that fails the library's simple mobile pattern is rejected as well.
        if (!RegexUtils.isMobileSimple(getInputMobile())) {
            ToastUtils.showShort(getString(R.string.tips_mobile_length_error));
            return  false;
        }
        return true;
    }

    private boolean verifyEmail() {
        if (TextUtils.isEmpty(getInputEmail())) {
            ToastUtils.showShort(getString(R.string.tips_enter_email));
            return false;
        }
        if (!RegexUtils.isEmail(getInputEmail())){
            ToastUtils.showShort(getString(R.string.tips_enter_correct_email));
            return false;
        }
        return true;
    }

    private String getInputMobile(){
        return getBind().etMobile.getText();
    }

    private String getInputEmail(){
        return getBind().etEmail.getText();
    }

    /**
     * Closes this screen first, then posts an Update event addressed to ManagerFragment.
     */
    public void addManagerSuccess() {
        popBack();
        EventBus.getDefault().post(EventMessage.create(ManagerFragment.class, new EventMessage.Update()));
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setSpyholeConfigured(boolean spyholeConfigured) {
        this.spyholeConfigured = spyholeConfigured;
    }
}
