/*
 * Adds a user-mode card to a lock in two stages. The button asks the presenter to add the card on
 * the lock found by its MAC. The lock's owner id then comes back through addCardToDeviceSuccess,
 * which sends the server request through addCard, and addCardSuccess closes the screen. The MAC
 * comes from lock info that is fetched on load and asked for again if a tap comes before it
 * arrives. If the lock is not initialised and connected, a wake-up dialog runs the same add after
 * confirmation.
 */
package com.talmerel.home.fragment.home.lock.card;

import android.view.View;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.entity.AddAuthParams;
import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.blelock.lock.enums.AuthTypeEnum;
import com.talmerel.blelock.lock.enums.UnlockTypeEnum;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockCardUserAddBinding;
import com.talmerel.home.enums.AddAuthTipsEnum;
import com.talmerel.home.fragment.home.lock.AddAuthHelpFragment;
import com.talmerel.home.net.entity.request.AuthAddRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.card.LockUserCardAddPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.DialogAddCard;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.fragment.OnTipsDialogOutCancelListener;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(
        presenter = LockUserCardAddPresenter.class,
        viewBinding = FragmentLockCardUserAddBinding.class
)
public class LockUserCardAddFragment extends GFragment<FragmentLockCardUserAddBinding,LockUserCardAddPresenter> {

    private Long deviceId;

    private LockWakeUpBottomDialog lockWakeUpBottomDialog;

    /**
     * Created once in initData and reused. authAddRequest() rewrites its other fields on each
     * call, while ownerId is set only in addCardToDeviceSuccess.
     */
    private AuthAddRequest authAddRequest;

    private DialogAddCard dialogAddCard;

    /**
     * Null until getLockInfoSuccess runs; getMac reads from it.
     */
    private LockInfoResult data;

    public Long getDeviceId() {
        return deviceId;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_card_add_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        titleBar.addRightTextButton(R.string.add_auth_help_fg_help, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                startFragmentWithData(new AddAuthHelpFragment(), AddAuthTipsEnum.ADD_CARD);
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        deviceId = getArguments().getLong("deviceId");
        authAddRequest = new AuthAddRequest();
    }

    @Override
    public void initView() {
        dialogAddCard = new DialogAddCard(getContext());
        setOnTipsDialogOutCancelListener(new OnTipsDialogOutCancelListener() {
            @Override
            public void onCancel() {
                // When a tips dialog is cancelled from outside, the pending lock operation for
                // this lock's MAC is cancelled too.
                Lock.dispatch(LockUserCardAddFragment.this, getMac()).cancelOperation();
            }
        });

        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), deviceId);
        getBinder().btnConfirmAndSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no lock info there is no MAC yet, so this tap only asks for the info again
                // and the user must tap once more.
                if (data == null) {
                    getPresenter().getLockInfo(deviceId);
                    return;
                }
                // A lock that is already initialised and connected gets the add straight away;
                // otherwise the wake-up dialog runs the same presenter call from its confirm
                // listener.
                if (Lock.isInitAndConnect(getMac())) {
                    getPresenter().addCardDevice(getMac());
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(()->{
                        getPresenter().addCardDevice(getMac());
                    });
                }
            }
        });
    }

    @Override
    public void loadData() {
        getPresenter().getLockInfo(deviceId);
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    /**
     * Lock-side parameters: user mode with the card unlock type.
     */
    public AddAuthParams addCard() {
        AddAuthParams params = new AddAuthParams();
        params.setAuthMode(AuthModeEnum.USER);
        params.setUnlockType(UnlockTypeEnum.CARD);
        return params;
    }

    /**
     * Server-side fields: an empty owner name, the card type id and user mode. Any ownerId already
     * stored is left as it was.
     */
    public AuthAddRequest authAddRequest() {
        authAddRequest.setDeviceId(deviceId);
        authAddRequest.setOwnerName("");
        authAddRequest.setAuthType(AuthTypeEnum.Card.getTypeId());
        authAddRequest.setAuthMode(AuthModeEnum.USER.getType());
        return authAddRequest;
    }

    /**
     * The owner id from the lock is stored first, so the request built by authAddRequest() carries
     * it to the server.
     */
    public void addCardToDeviceSuccess(Integer ownerId) {
        authAddRequest.setOwnerId(ownerId.longValue());
        getPresenter().addCard(authAddRequest());
    }

    public void addCardSuccess() {
        popBack();
    }

    /**
     * dialogAddCard is created in initView, so this and dismissDialog only work after initView has
     * run.
     */
    public void showDialog() {
        dialogAddCard.show();
    }

    public void dismissDialog() {
        dialogAddCard.dismiss();
    }

    /**
     * Only valid after getLockInfoSuccess has stored data; the confirm button checks for that
     * before calling it.
     */
    public String getMac() {
        return data.getMac();
    }

    public void getLockInfoSuccess(LockInfoResult result) {
        this.data = result;
    }
}
