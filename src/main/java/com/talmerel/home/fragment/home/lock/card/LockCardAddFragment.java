/*
 * Screen that adds an access card to a Bluetooth lock and then records it on the server. initData
 * reads the device id and starting auth mode from the arguments, and loadData fetches the lock
 * info whose MAC every lock call needs. The confirm button checks the name, then starts the add on
 * the lock, waking the lock first if it is not connected. addCardToDeviceSuccess takes the
 * resulting owner id and sends the filled request to the server, and addCardSuccess posts refresh
 * events and closes the screen. selectedAuthModeEnum drives the title, the name field's visibility
 * and the name that is sent.
 */
package com.talmerel.home.fragment.home.lock.card;

import android.view.View;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.entity.AddAuthParams;
import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.blelock.lock.enums.AuthTypeEnum;
import com.talmerel.blelock.lock.enums.UnlockTypeEnum;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockCardAddBinding;
import com.talmerel.home.dialog.LockCardTypeSelectDialog;
import com.talmerel.home.enums.AddAuthTipsEnum;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.fragment.home.lock.AddAuthHelpFragment;
import com.talmerel.home.net.entity.request.AuthAddRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.card.LockCardAddPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.DialogAddCard;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.fragment.OnTipsDialogOutCancelListener;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import org.greenrobot.eventbus.EventBus;

@FragmentBinder(viewBinding = FragmentLockCardAddBinding.class, presenter = LockCardAddPresenter.class)
public class LockCardAddFragment extends GFragment<FragmentLockCardAddBinding, LockCardAddPresenter> {
    /**
     * Read from the arguments; used to fetch lock info and to build the wake-up dialog and the
     * server request.
     */
    private Long deviceId;
    /**
     * Lock info, null until getLockInfoSuccess stores it; getMac reads the MAC from it.
     */
    private LockInfoResult data;
    /**
     * One request object reused for the whole screen, so the owner id set in
     * addCardToDeviceSuccess survives the later refill in authAddRequest().
     */
    private AuthAddRequest authAddRequest;
    /**
     * Starts from the "authMode" argument and is replaced whenever the user picks a type in the
     * selector dialog.
     */
    private AuthModeEnum selectedAuthModeEnum;
    private DialogAddCard dialogAddCard;
    /**
     * Built lazily on the first tap with the mode current at that moment, then reused so its
     * listener is registered only once.
     */
    private LockCardTypeSelectDialog lockCardTypeSelectDialog;
    private LockWakeUpBottomDialog lockWakeUpBottomDialog;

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
            public void onClickEvent(View v) {
                startFragmentWithData(new AddAuthHelpFragment(),AddAuthTipsEnum.ADD_CARD);
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        // Bundle.getLong returns 0 when the key is absent.
        deviceId = getArguments().getLong("deviceId");
        selectedAuthModeEnum = AuthModeEnum.getAuthMode(getArguments().getInt("authMode"));
        authAddRequest = new AuthAddRequest();
    }

    @Override
    public void initView() {
        dialogAddCard = new DialogAddCard(getContext());

        getBinder().ftvCardType.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (lockCardTypeSelectDialog == null) {
                    lockCardTypeSelectDialog = new LockCardTypeSelectDialog(getContext(), selectedAuthModeEnum);
                    lockCardTypeSelectDialog.setOnItemClickListener(new LockCardTypeSelectDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(AuthModeEnum authModeEnum, String name) {
                            selectedAuthModeEnum = authModeEnum;
                            showByAuthMode();
                        }
                    });
                }
                lockCardTypeSelectDialog.show();
            }
        });
        // Applies the starting mode to the title and name field before the user touches the
        // selector.
        showByAuthMode();

        // Cancelling the tips dialog by tapping outside it also aborts the pending operation on
        // the lock.
        setOnTipsDialogOutCancelListener(new OnTipsDialogOutCancelListener() {
            @Override
            public void onCancel() {
                Lock.dispatch(LockCardAddFragment.this, getMac()).cancelOperation();
            }
        });
        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), deviceId);
        getBinder().btnConfirmAndSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // USER takes the typed name, ADMIN always sends "Admin", and any other mode gives
                // null, which the empty check below rejects with a toast.
                String authName = selectedAuthModeEnum == AuthModeEnum.USER ? getBinder().layoutUser.etAuthName.getContent() :
                        selectedAuthModeEnum == AuthModeEnum.ADMIN ? "Admin" : null;

                if (StringUtils.isEmpty(authName)) {
                    ToastUtils.showShort(R.string.lock_card_add_card_name_hint);
                    return;
                }

                // Without lock info there is no MAC, so this tap only starts the fetch; the user
                // must tap again once the info has arrived.
                if (data == null) {
                    loadData();
                    return;
                }
                // A connected lock gets the card at once; otherwise the wake-up dialog runs the
                // same call after the user confirms.
                if (Lock.isInitAndConnect(getMac())) {
                    getPresenter().addCardDevice(getMac());
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> {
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
     * Parameters for the lock side: the selected mode plus the CARD unlock type.
     */
    public AddAuthParams addCard() {
        AddAuthParams addAuthParams = new AddAuthParams();
        addAuthParams.setAuthMode(selectedAuthModeEnum);
        addAuthParams.setUnlockType(UnlockTypeEnum.CARD);
        return addAuthParams;
    }

    /**
     * Rebuilds the owner name with the same rule as the confirm button, for example ADMIN gives
     * "Admin", and keeps any owner id already set on the shared request.
     */
    public AuthAddRequest authAddRequest() {
        String authName = selectedAuthModeEnum == AuthModeEnum.USER ? getBinder().layoutUser.etAuthName.getContent() :
                selectedAuthModeEnum == AuthModeEnum.ADMIN ? "Admin" : null;

        authAddRequest.setDeviceId(deviceId);
        authAddRequest.setOwnerName(authName);
        authAddRequest.setAuthType(AuthTypeEnum.Card.getTypeId());
        authAddRequest.setAuthMode(selectedAuthModeEnum.getType());
        return authAddRequest;
    }

    /**
     * ownerId must not be null, because the cast unboxes it before widening to long.
     */
    public void addCardToDeviceSuccess(Integer ownerId) {
        authAddRequest.setOwnerId((long) ownerId);
        getPresenter().addCard(authAddRequest());
    }

    /**
     * The string tag reaches LockCardListFragment's subscriber, and the other event targets
     * TabDeviceFragment; the screen closes only after both are posted.
     */
    public void addCardSuccess() {
        EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
        com.dalbezo.eventbus.EventBus.getDefault().post("EVENT_TAG_LOCK_CARD_UPDATE");
        popBack();
    }

    /**
     * Requires initView to have created dialogAddCard.
     */
    public void showDialog() {
        dialogAddCard.show();
    }

    public void dismissDialog() {
        dialogAddCard.dismiss();
    }

    /**
     * Needs data to be loaded; the confirm button checks this before any call that reaches here.
     */
    public String getMac() {
        return data.getMac();
    }

    /**
     * USER shows the name input; ADMIN hides it because its name is fixed; any other mode leaves
     * the view unchanged.
     */
    private void showByAuthMode() {
        switch (selectedAuthModeEnum) {
            case USER:

                getBinder().ftvCardType.setTitle(getString(R.string.lock_card_type_select_user_card));
                getBinder().layoutUser.getRoot().setVisibility(View.VISIBLE);
                break;
            case ADMIN:
                getBinder().ftvCardType.setTitle(getString(R.string.lock_card_type_select_admin_card));
                getBinder().layoutUser.getRoot().setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Only stores the info; the add is not retried, so the user taps confirm again.
     */
    public void getLockInfoSuccess(LockInfoResult result) {
        this.data = result;
    }
}
