/*
 * Collects a name for a new card, has the lock enter its write-card mode over Bluetooth, and waits
 * for the write result that arrives on the event bus under EVENT_TAG_WLS_WRITE_CARD. After the
 * enter animation the presenter is asked for lock info, and getLockInfoSuccess loads the product
 * image. Save checks the name, shows a progress dialog and calls writeCard. The result handler
 * dismisses that dialog and, on success, keeps the result so saveCardInfo can send an
 * AuthAddRequest through the presenter. The card number reported by the lock becomes both the
 * owner id and the card id.
 */
package com.talmerel.home.fragment.home.lock.cabinet;

import android.view.View;

import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.blelock.lock.enums.AuthTypeEnum;
import com.talmerel.home.R;
import com.talmerel.home.WLSBleStateReceiver;
import com.talmerel.home.databinding.FragmentCabinetLockCardAddBinding;
import com.talmerel.home.dialog.AddCabinetCardDialog;
import com.talmerel.home.enums.AddAuthTipsEnum;
import com.talmerel.home.fragment.home.lock.AddAuthHelpFragment;
import com.talmerel.home.net.entity.request.AuthAddRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.cabinet.CabinetLockCardAddPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.wls.WLSWriteCardResult;
import com.bl.blelibrary.WLSAPI;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.dalbezo.eventbus.Subscriber;

@FragmentBinder(presenter = CabinetLockCardAddPresenter.class, viewBinding = FragmentCabinetLockCardAddBinding.class)
public class CabinetLockCardAddFragment extends GFragment<FragmentCabinetLockCardAddBinding, CabinetLockCardAddPresenter> {
    /**
     * Read in initData from the arguments, which are dereferenced without a null check, so they
     * are required; Bundle.getLong gives 0 when the key is absent.
     */
    private Long deviceId;

    /**
     * Set only by a successful write result, just before saveCardInfo reads its number.
     */
    private WLSWriteCardResult wlsWriteCardResult;
    /**
     * Created once in initView; shown on save and dismissed on either write outcome, or at once
     * when the lock is not connected.
     */
    private AddCabinetCardDialog mAddCardDialog;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.cabinet_card_add_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        titleBar.addRightTextButton(R.string.add_auth_help_fg_help, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                startFragmentWithData(new AddAuthHelpFragment(), AddAuthTipsEnum.ADD_CABINET_CARD);
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        deviceId = getArguments().getLong("deviceId");
    }

    @Override
    public void initView() {
        // Starts in the loading state; the lock info is requested later in loadDataAfterAnimation.
        getTransferView().show(TransferView.TYPE_LOADING);
        mAddCardDialog = new AddCabinetCardDialog(getContext());
        getBinder().btnRetry.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Retry repeats the write-card request with the same -1 arguments as writeCard,
                // but shows no progress dialog, and hides itself only when the lock is connected.
                if (WLSBleStateReceiver.getInstance().getConnectStatus()) {
                    WLSAPI.WRITE_CARD_MODE(-1L, -1L);
                    getBinder().btnRetry.setVisibility(View.GONE);
                }else{
                    ToastUtils.showShort(R.string.tips_connecting_device);
                }
            }
        });
        getBinder().btnNext.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {

            }
        });
        getBinder().btnSave.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                String cardName = getBinder().etCardName.getContent();
                // A null or empty name stops the save with a hint toast before any Bluetooth
                // traffic.
                if (cardName == null || cardName.length() <= 0) {
                    ToastUtils.showShort(R.string.cabinet_lock_card_add_card_name_hint);
                } else {
                    // The dialog is shown before the write starts so that writeCard can dismiss it
                    // straight away if the lock is disconnected.
                    KeyboardUtils.hideSoftInput(getActivity());
                    mAddCardDialog.show();
                    writeCard();
                }
            }
        });
    }

    /**
     * Uses the name field as it reads now, not as it read when Save was pressed. Long.valueOf
     * throws NumberFormatException unless the number is a decimal long; for example "12345" gives
     * owner id 12345 and card id "12345".
     */
    private void saveCardInfo() {
        AuthAddRequest request = new AuthAddRequest();
        request.setDeviceId(deviceId);
        request.setOwnerName(getBinder().etCardName.getContent());
        request.setAuthType(AuthTypeEnum.Card.getTypeId());
        request.setAuthMode(AuthModeEnum.USER.getType());
        request.setOwnerId(Long.valueOf(wlsWriteCardResult.getNumber()));
        request.setCardId(wlsWriteCardResult.getNumber());
        getPresenter().addAuth(request);
    }

    @Override
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public void loadData() {

    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void loadDataAfterAnimation() {
        // The presenter answers through getLockInfoSuccess.
        getPresenter().getLockInfo(deviceId);
    }

    /**
     * Only puts the lock into write-card mode; the outcome arrives later in onWriteCardResult.
     */
    private void writeCard() {
        if (WLSBleStateReceiver.getInstance().getConnectStatus()) {
            WLSAPI.WRITE_CARD_MODE(-1L, -1L);
        } else {
            ToastUtils.showShort(R.string.tips_connecting_device);
            mAddCardDialog.dismiss();
        }
    }

    public void getLockInfoSuccess(LockInfoResult result){
        Glide.with(getContext())
                .load(result.getProductImgUrl())
                .into(getBinder().ivProduct);
    }

    /**
     * Starts empty. Kept for the fragment's lifetime, so a second successful result for the card
     * last written is silently ignored; a failed result carries an empty number and is always
     * handled.
     */
    private String mLastCardId = "";
    @Subscriber(tag = "EVENT_TAG_WLS_WRITE_CARD")
    public void onWriteCardResult(WLSWriteCardResult wlsWriteCardResult) {
        // Ignore repeated successful results for the same card number
        if (wlsWriteCardResult.isSuccess() && mLastCardId.equals(wlsWriteCardResult.getNumber())) {
            return;
        }
        // Recorded before checking success, so a failed result clears the number kept.
        mLastCardId = wlsWriteCardResult.getNumber();
        // Both branches dismiss the progress dialog; only success saves the card on the server,
        // and failure shows a toast.
        if (wlsWriteCardResult.isSuccess()) {
            mAddCardDialog.dismiss();
            this.wlsWriteCardResult = wlsWriteCardResult;
            saveCardInfo();
        } else {
            mAddCardDialog.dismiss();
            ToastUtils.showShort("写卡失败");
        }
    }
}
