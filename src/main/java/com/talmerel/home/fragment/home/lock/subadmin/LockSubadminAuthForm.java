/*
 * Drives a permission section in which two selectors choose between granting every listed key and
 * picking keys one by one with a switch per row. The constructor registers the rows by key, titles
 * them and starts in "all" mode with the spyhole switch hidden. setLockInfo hides rows the lock
 * cannot use, setAuthData loads stored permissions, and getAuthData builds the string to send.
 * verify must be called before submitting, and it passes a checked spyhole switch only after
 * setSpyholeConfigured(true).
 */
package com.talmerel.home.fragment.home.lock.subadmin;

import android.text.TextUtils;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.LayoutLockSubadminAuthItemBinding;
import com.talmerel.home.enums.UserAuth;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.ui.form.FormSwitchButton;
import com.dalbezo.arch.ui.image.SelectImageView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The permission part of the sub-admin add/edit, user add and family member screens: "all" or
 * "custom" permissions (one switch row per UserAuth key), plus the spyhole switch. authData is the
 * comma-joined list of the granted keys.
 */
public class LockSubadminAuthForm {

    /**
     * The selected state of this view is the only record of "all" mode: getAuthData reads it
     * instead of keeping a separate flag.
     */
    private final SelectImageView sivAllAuth;
    private final SelectImageView sivCustomAuth;
    /**
     * Container of the per-key rows; it is visible only in custom mode.
     */
    private final View llAuthList;
    /**
     * Kept apart from items because the spyhole key sits outside the all/custom choice: "all" mode
     * does not grant it, and only this switch does.
     */
    private final FormSwitchButton switchSpyholeManage;
    /**
     * A LinkedHashMap keeps insertion order, so getAuthData always emits keys in constructor
     * order: device, mkey, password, card, finger, palm vein, face.
     */
    private final Map<String, LayoutLockSubadminAuthItemBinding> items = new LinkedHashMap<>();
    /**
     * Stays false until the host screen forwards the spyhole lookup. While it is false, verify
     * rejects a checked spyhole switch.
     */
    private boolean spyholeConfigured = false;

    public LockSubadminAuthForm(View llAllAuth, SelectImageView sivAllAuth, View llCustomAuth, SelectImageView sivCustomAuth,
                                View llAuthList, LayoutLockSubadminAuthItemBinding llDeviceSet, LayoutLockSubadminAuthItemBinding llMkey,
                                LayoutLockSubadminAuthItemBinding llPassword, LayoutLockSubadminAuthItemBinding llCard,
                                LayoutLockSubadminAuthItemBinding llFinger, LayoutLockSubadminAuthItemBinding llPalmVein,
                                LayoutLockSubadminAuthItemBinding llFace, FormSwitchButton switchSpyholeManage) {
        this.sivAllAuth = sivAllAuth;
        this.sivCustomAuth = sivCustomAuth;
        this.llAuthList = llAuthList;
        this.switchSpyholeManage = switchSpyholeManage;
        items.put(UserAuth.AUTH_DEVICE, llDeviceSet);
        items.put(UserAuth.AUTH_MKEY, llMkey);
        items.put(UserAuth.AUTH_PASSWORD, llPassword);
        items.put(UserAuth.AUTH_CARD, llCard);
        items.put(UserAuth.AUTH_FINGER, llFinger);
        items.put(UserAuth.AUTH_PALM_VEIN, llPalmVein);
        items.put(UserAuth.AUTH_FACE, llFace);
        llDeviceSet.tvTitle.setText(R.string.lock_set_title);
        llMkey.tvTitle.setText(R.string.lock_auth_manage_mkey);
        llPassword.tvTitle.setText(R.string.lock_auth_manage_password);
        llCard.tvTitle.setText(R.string.lock_auth_manage_card);
        llFinger.tvTitle.setText(R.string.lock_auth_manage_finger);
        llPalmVein.tvTitle.setText(R.string.lock_auth_manage_palm);
        llFace.tvTitle.setText(R.string.lock_auth_manage_face);
        llAllAuth.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                selectAll(true);
            }
        });
        llCustomAuth.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                selectAll(false);
            }
        });
        // The spyhole row shows only for locks that have one (setLockInfo).
        switchSpyholeManage.setVisibility(View.GONE);
        // Starting in "all" mode means a new sub-admin gets every listed key unless the user
        // switches to custom.
        selectAll(true);
    }

    private void selectAll(boolean all) {
        sivAllAuth.setSelected(all);
        sivCustomAuth.setSelected(!all);
        // Only the selectors and the list visibility change; the row switches keep their states,
        // so going back to custom restores earlier choices.
        llAuthList.setVisibility(all ? View.GONE : View.VISIBLE);
    }

    /**
     * Hides the rows of credentials the lock does not have.
     */
    public void setLockInfo(LockInfoResult lockInfo) {
        // items.get cannot return null here because all seven keys were put in the constructor.
        // This method leaves the device-set and mkey rows visible, and hiding a row does not
        // uncheck its switch.
        items.get(UserAuth.AUTH_PASSWORD).getRoot().setVisibility(lockInfo.getHasPwd() ? View.VISIBLE : View.GONE);
        items.get(UserAuth.AUTH_CARD).getRoot().setVisibility(lockInfo.getHasCard() ? View.VISIBLE : View.GONE);
        items.get(UserAuth.AUTH_FINGER).getRoot().setVisibility(lockInfo.getHasFinger() ? View.VISIBLE : View.GONE);
        items.get(UserAuth.AUTH_PALM_VEIN).getRoot().setVisibility(lockInfo.getHasPalmVein() ? View.VISIBLE : View.GONE);
        items.get(UserAuth.AUTH_FACE).getRoot().setVisibility(lockInfo.getHasFace() ? View.VISIBLE : View.GONE);
        // Objects.equals is used, so a null spyhole flag counts as no spyhole and hides the
        // switch.
        switchSpyholeManage.setVisibility(Objects.equals(lockInfo.getHasSpyhole(), 1) ? View.VISIBLE : View.GONE);
    }

    public void setSpyholeConfigured(boolean spyholeConfigured) {
        this.spyholeConfigured = spyholeConfigured;
    }

    /**
     * Shows stored permissions: "all" when every key is granted, else "custom" with the granted
     * keys switched on.
     */
    public void setAuthData(String authData) {
        // A null value becomes an empty list, which unchecks every row, selects custom mode and
        // turns the spyhole switch off.
        List<String> keys = authData == null ? new ArrayList<>() : Arrays.asList(authData.split(","));
        for (Map.Entry<String, LayoutLockSubadminAuthItemBinding> entry : items.entrySet()) {
            entry.getValue().switchButton.setChecked(keys.contains(entry.getKey()));
        }
        // Extra unknown keys are ignored, and any missing registered key forces custom mode. For
        // example, all seven keys without the spyhole key select "all" with the spyhole switch
        // off, while dropping the face key selects custom with six switches on.
        selectAll(keys.containsAll(items.keySet()));
        switchSpyholeManage.setChecked(keys.contains(UserAuth.AUTH_SPYHOLE));
    }

    public String getAuthData() {
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, LayoutLockSubadminAuthItemBinding> entry : items.entrySet()) {
            // In "all" mode every registered key is added, even when its switch is off or its row
            // has been hidden by setLockInfo.
            if (sivAllAuth.isSelected() || entry.getValue().switchButton.isChecked()) {
                keys.add(entry.getKey());
            }
        }
        if (switchSpyholeManage.isChecked()) {
            keys.add(UserAuth.AUTH_SPYHOLE);
        }
        // Returns an empty string when custom mode has no switch on and the spyhole switch is off.
        return TextUtils.join(",", keys);
    }

    /**
     * The spyhole permission can only be given once the lock's spyhole is set up.
     */
    public boolean verify() {
        // Only the spyhole switch is checked here, so an empty permission set passes.
        if (switchSpyholeManage.isChecked() && !spyholeConfigured) {
            ToastUtils.showShort(R.string.tips_active_spyhole_first);
            return false;
        }
        return true;
    }
}
