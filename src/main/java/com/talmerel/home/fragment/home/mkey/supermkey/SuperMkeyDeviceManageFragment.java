/*
 * Shows the devices bound to one super key and offers rename, device reassignment and deletion
 * through a popup anchored on the title bar's manage button. The key arrives as a serialized
 * argument that injectTitle reads, and initView builds the popup on the tvManage button created
 * there, so injectTitle must run before initView. On each resume the presenter fetches the full
 * device list, and getSuperMkeyDeviceListSuccess filters it down to the key's device ids.
 * Reassignment happens in SuperMkeyDeviceSelectFragment, which posts the new id list on the event
 * bus. updateSuperMkeySuccess stores that list in the key, so the next resume filters with it.
 */
package com.talmerel.home.fragment.home.mkey.supermkey;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.home.lock.mkey.supermkey.SuperMkeyDeviceSelectAdapter;
import com.talmerel.home.databinding.FragmentSuperMkeyDeviceManageBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.dialog.BtbutlerInputDialog;
import com.talmerel.home.net.entity.response.SuperMkeyDeviceResult;
import com.talmerel.home.net.entity.response.SuperMkeyResult;
import com.talmerel.home.popup.SuperMkeyDeviceManagePopup;
import com.talmerel.home.presenter.home.mkey.supermkey.SuperMkeyDeviceManagePresenter;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.dalbezo.eventbus.Subscriber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

@FragmentBinder(presenter = SuperMkeyDeviceManagePresenter.class, viewBinding = FragmentSuperMkeyDeviceManageBinding.class)
public class SuperMkeyDeviceManageFragment extends GFragment<FragmentSuperMkeyDeviceManageBinding, SuperMkeyDeviceManagePresenter> {
    /**
     * Read from the arguments in injectTitle; every later callback uses its keyId and device id
     * list.
     */
    private SuperMkeyResult superMkey;

    /**
     * Anchor for the manage popup; it only exists after injectTitle has run.
     */
    private TextView tvManage;

    private SuperMkeyDeviceSelectAdapter adapter;
    private SuperMkeyDeviceManagePopup popup;
    /**
     * Built on the first rename and reused after that; changeSuperMkeyNameSuccess dismisses it, so
     * a rename must have been started through this dialog.
     */
    private BtbutlerInputDialog renameDialog;

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public boolean isRegisterEventBus() {
        // Needed so that updateSuperMkeySuccess receives the id list posted by the device
        // selection screen.
        return true;
    }

    @Override
    public TitleBar injectTitle() {
        superMkey = (SuperMkeyResult) getArguments().getSerializable("superMkey");

        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(superMkey.getMkeyName());
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        tvManage = titleBar.addRightTextButton(R.string.btn_manage, R.color.main, null);
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        adapter = new SuperMkeyDeviceSelectAdapter();
        // The same adapter class serves the selection screen; it gets false here because this
        // screen does not let the user pick devices.
        adapter.setShowSelect(false);
    }

    @Override
    public void initView() {
        getTransferView().show(TransferView.TYPE_LOADING);
        getBinder().rvSuperMkeyDevice.setAdapter(adapter);
        getBinder().rvSuperMkeyDevice.setLayoutManager(new LinearLayoutManager(getContext()));

        popup = new SuperMkeyDeviceManagePopup(tvManage);
        popup.setOnItemClickListener(new SuperMkeyDeviceManagePopup.OnItemClickListener() {
            @Override
            public void onRename() {
                if (renameDialog == null) {
                    renameDialog = MessageDialogUtils.createInputDialog(getContext(), R.string.mkey_device_manage_rename, R.string.mkey_device_manage_rename_hint, new BtbutlerInputDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(BtbutlerInputDialog dialog, String content) {
                            getPresenter().changeSuperMkeyName(superMkey.getKeyId(), content);
                        }
                    });
                }
                renameDialog.show();
            }

            @Override
            public void onChange() {
                Bundle bundle = new Bundle();
                bundle.putString("keyId", superMkey.getKeyId());
                // The current ids are passed along so the selection screen can pre-check them; the
                // cast requires the list from getDeviceIdList to be serializable.
                bundle.putSerializable("deviceIdList", (Serializable) superMkey.getDeviceIdList());
                startFragment(new SuperMkeyDeviceSelectFragment(), bundle);
            }

            @Override
            public void onDelete() {
                // Deletion starts only after the user confirms in the tips dialog, which is then
                // handed to the presenter with the key id.
                MessageDialogUtils.createCommonDialog(getContext(), R.string.tips, R.string.tips_delete_super_mkey_or_not, new BtbutlerBottomTipsDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                        getPresenter().deleteSuperMkey(superMkey.getKeyId(), dialog);
                    }
                }).show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refetching on each resume picks up device ids stored by updateSuperMkeySuccess after the
        // user returns from the selection screen.
        getPresenter().getSuperMkeyDeviceList();
    }

    /**
     * Filters the full device list down to the key's bound devices. With devices 1, 2 and 3 and
     * key ids [2, 3], devices 2 and 3 are marked selected and shown. With key ids [5] nothing
     * matches, and the empty state appears, the same as for a null or empty input list.
     */
    public void getSuperMkeyDeviceListSuccess(List<SuperMkeyDeviceResult> deviceList) {
        if (CollectionUtils.isEmpty(deviceList)) {
            getTransferView().show(TransferView.TYPE_EMPTY, R.string.tips_no_data);
            return;
        }

        // keep only the devices bound to this super key
        List<SuperMkeyDeviceResult> filterList = new ArrayList<>();

        List<Long> idList = superMkey.getDeviceIdList();

        for (SuperMkeyDeviceResult result : deviceList) {
            // contains compares with equals against Long values, so getId has to yield a Long for
            // a match.
            if (idList.contains(result.getId())) {
                result.setSelect(true);
                filterList.add(result);
            }
        }
        if (filterList.size() == 0) {
            getTransferView().show(TransferView.TYPE_EMPTY, R.string.tips_no_data);
            return;
        }
        // The loading overlay from initView stays up until this point or one of the empty or error
        // branches.
        getTransferView().hide();
        adapter.setDataList(filterList);
    }

    public void getSuperMkeyDeviceListFail(String message) {
        getTransferView().show(TransferView.TYPE_ERROR, message);
    }

    public void changeSuperMkeyNameSuccess(String keyName) {
        showTipsSuccess(R.string.tips_change_success, null);
        renameDialog.dismiss();
        getTitleBar().setTitle(keyName);
    }

    public void changeSuperMkeyNameFail(String message) {
        showTipsFail(message, null);
    }

    /**
     * Receives the ids that SuperMkeyDeviceSelectFragment posts after a successful update; only
     * the local key object changes, and the shown list follows on the next onResume.
     */
    @Subscriber(tag = "update_super_mkey_success")
    public void updateSuperMkeySuccess(List<Long> deviceIdList) {
        superMkey.setDeviceIdList(deviceIdList);
    }
}
