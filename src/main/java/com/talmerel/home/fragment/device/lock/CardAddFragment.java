/*
 * Collects the details for one new card and enrols it in two stages: first on the lock through the
 * model's addCardDevice, then on the server through the model's addCard. Device id, lock info and
 * authorization mode arrive as start data at indices 0, 1 and 2. The confirm button checks the
 * name, then calls addCardDevice right away if the lock is initialised and connected, or shows the
 * wake-up dialog first and calls it once the user confirms. The public methods build the lock-side
 * parameters, forward the given owner id into the server request, and on success broadcast refresh
 * events and close the page.
 */
package com.talmerel.home.fragment.device.lock;

import android.view.View;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.fragment.OnTipsDialogOutCancelListener;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.entity.AddAuthParams;
import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.blelock.lock.enums.AuthTypeEnum;
import com.talmerel.blelock.lock.enums.UnlockTypeEnum;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentCardAddBinding;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.model.device.lock.CardAddModel;
import com.talmerel.home.net.entity.request.AuthAddRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.view.dialog.DialogAddCard;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：添加门卡
 */
@ViewBind(FragmentCardAddBinding.class)
@ViewModel(CardAddModel.class)
public class CardAddFragment extends GFragment<FragmentCardAddBinding, CardAddModel> {

    /**
     * Read from start data index 0 and copied into every server request built by authAddRequest().
     */
    private Long deviceId;
    private LockInfoResult data;

    private LockWakeUpBottomDialog lockWakeUpBottomDialog;
    /**
     * Created once in initData and refilled on each authAddRequest() call. The owner id set in
     * addCardToDeviceSuccess is not overwritten by that refill, so it carries into the request
     * sent to the server.
     */
    private AuthAddRequest authAddRequest;
    /**
     * Read from start data index 2 in initView rather than initData. It selects both the lock-side
     * auth mode and the server auth mode.
     */
    private AuthModeEnum authModeEnum;

    private DialogAddCard dialogAddCard;

    @Override
    public void initData() {
        deviceId = getStartData(0);
        data = getStartData(1);
        authAddRequest = new AuthAddRequest();
        dialogAddCard = new DialogAddCard(getContext());
    }

    @Override
    public void initView() {
        TitleHelper.setTitle(getBind().toolbar, R.string.f_card_add_title);
        TitleHelper.showWhiteBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        // If the tips dialog is cancelled, any pending lock operation for this MAC is cancelled as
        // well, so the lock is not left mid-enrolment.
        setOnTipsDialogOutCancelListener(new OnTipsDialogOutCancelListener() {
            @Override
            public void onCancel() {
                Lock.dispatch(CardAddFragment.this, data.getMac()).cancelOperation();
            }
        });
        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), deviceId);
        // A user-role account adds a card without naming it, so the name field is hidden and the
        // empty-name check below is skipped.
        if (DeviceRoleEnum.USER.getType().equals(data.getRole())) { // 只有用户才隐藏卡片名称输入
            getBind().llCardName.setVisibility(View.GONE);
        }
        // Only locks with this exact product code get the alternative step instructions. Every
        // other product keeps the layout's default text.
        if ("000065CA".equals(data.getProductCode())) {
            getBind().tvStep.setText(R.string.v_card_add_room_lock_step);
        }
        authModeEnum = getStartData(2);
        // For an admin card the name field is hidden but pre-filled with the manage-card string.
        // That lets it pass the non-empty check at the confirm button and gives the server a name.
        if (authModeEnum == AuthModeEnum.ADMIN) {
            getBind().llCardName.setVisibility(View.GONE);
            getBind().llCardName.setText(getString(R.string.f_card_add_manage_card));
        }
        getBind().btConfirm.setOnClickListener(v -> {
            // The name is required only when the role is not USER. An admin-mode card already
            // satisfies this through its pre-filled text.
            if (getBind().llCardName.getText().length() == 0 && !DeviceRoleEnum.USER.getType().equals(data.getRole())) {
                ToastUtils.showShort(getString(R.string.tips_input_card_name));
                return;
            }
            // The wake-up listener is reassigned on each click, so only the latest confirm action
            // runs after the lock wakes.
            if (Lock.isInitAndConnect(data.getMac())) {
                getModel().addCardDevice(data.getMac());
            } else {
                lockWakeUpBottomDialog.show();
                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> {
                    getModel().addCardDevice(data.getMac());
                });
            }
        });
    }

    /**
     * Lock-side parameters: the mode chosen on the previous screen plus the CARD unlock type.
     */
    public AddAuthParams addCard() {
        AddAuthParams authParams = new AddAuthParams();
        authParams.setAuthMode(authModeEnum);
        authParams.setUnlockType(UnlockTypeEnum.CARD);
        return authParams;
    }

    /**
     * Fills the shared request from current state, so the name is whatever the field holds at call
     * time.
     */
    public AuthAddRequest authAddRequest(){
        authAddRequest.setDeviceId(deviceId);
        authAddRequest.setOwnerName(getBind().llCardName.getText());
        authAddRequest.setAuthType(AuthTypeEnum.Card.getTypeId());
        authAddRequest.setAuthMode(authModeEnum.getType());
        return authAddRequest;
    }

    /**
     * Widens the Integer id to Long for the request, then submits the filled request to the server
     * through the model.
     */
    public void addCardToDeviceSuccess(Integer ownerId) {
        authAddRequest.setOwnerId(Long.valueOf(ownerId));
        getModel().addCard(authAddRequest());
    }

    /**
     * Tells the card list, the user-device screen and the device tab to reload, then leaves this
     * page.
     */
    public void addCardSuccess() {
        EventBus.getDefault().post(EventMessage.create(CardFragment.class, new EventMessage.Update()));
        EventBus.getDefault().post(EventMessage.create(UserDeviceFragment.class, new EventMessage.Update()));
        EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
        popBack();
    }

    public void showDialog(){
        dialogAddCard.show();
    }

    public void dismissDialog(){
        dialogAddCard.dismiss();
    }

    @Override
    public void loadData() {
    }

    @Override
    public void loadDataAfterAnimation() {
    }

}
