/*
 * Turns a LockInfoResult into a list of unlock-method rows (mkey, password, card, finger, face and
 * palm) and binds each row's icon, title and detail. There are three builders, each with its own
 * rule. setShowInfo uses only the lock's capability flags. setSubAdminShowInfo also needs a
 * matching key in the record's authData string. setUserShowInfo does the same but always keeps the
 * mkey row. Each builder makes a new list in a fixed order and passes it to setDataList, so the
 * most recent call decides what the adapter shows.
 */
package com.talmerel.home.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.adapter.entity.LockAuthManage;
import com.talmerel.home.databinding.ItemLockAuthManageBinding;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * The AdapterBinder annotation names ItemLockAuthManageBinding as the per-row binding type that
 * onBindViewHolder receives together with the row's LockAuthManage.
 */
@AdapterBinder(viewBinding = ItemLockAuthManageBinding.class)
public class LockAuthManageAdapter extends CommonAdapter<ItemLockAuthManageBinding, LockAuthManage> {

    /**
     * The builders below store resource ids on each entity, so the image view gets a drawable id
     * and both text views resolve string resource ids; the position is not used.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemLockAuthManageBinding itemBinding, LockAuthManage entity) {
        itemBinding.ivLockAuthManage.setImageResource(entity.getResId());
        itemBinding.tvLockAuthManage.setText(entity.getTitle());
        itemBinding.tvLockAuthManageDetail.setText(entity.getDetail());
    }


    /**
     * The mkey row is always added; every other row is added only when its flag on record is true.
     * For example, with hasPwd and hasFinger true and card, face and palm false, the list is mkey,
     * password, finger. Row order comes from the order of these checks, not from record.
     */
    public void setShowInfo(LockInfoResult record) {
        List<LockAuthManage> lockAuthManages = new ArrayList<>();

        LockAuthManage lockAuthManage = new LockAuthManage();
        lockAuthManage.setResId(R.mipmap.ic_lock_auth_manage_mkey);
        lockAuthManage.setTitle(R.string.lock_auth_manage_mkey);
        lockAuthManage.setDetail(R.string.lock_auth_manage_mkey_detail);

        lockAuthManages.add(lockAuthManage);

        if (record.getHasPwd()) {
            LockAuthManage password = new LockAuthManage();
            password.setResId(R.mipmap.ic_lock_auth_manage_password);
            password.setTitle(R.string.lock_auth_manage_password);
            password.setDetail(R.string.lock_auth_manage_password_detail);

            lockAuthManages.add(password);
        }

        if (record.getHasCard()) {
            LockAuthManage hasCard = new LockAuthManage();
            hasCard.setResId(R.mipmap.ic_lock_auth_manage_card);
            hasCard.setTitle(R.string.lock_auth_manage_card);
            hasCard.setDetail(R.string.lock_auth_manage_card_detail);

            lockAuthManages.add(hasCard);
        }

        if (record.getHasFinger()) {
            LockAuthManage hasFinger = new LockAuthManage();
            hasFinger.setResId(R.mipmap.ic_lock_auth_manage_finger);
            hasFinger.setTitle(R.string.lock_auth_manage_finger);
            hasFinger.setDetail(R.string.lock_auth_manage_finger_detail);

            lockAuthManages.add(hasFinger);
        }

        if (record.getHasFace()) {
            LockAuthManage hasFace = new LockAuthManage();
            hasFace.setResId(R.mipmap.ic_lock_auth_manage_face);
            hasFace.setTitle(R.string.lock_auth_manage_face);
            hasFace.setDetail(R.string.lock_auth_manage_face_detail);

            lockAuthManages.add(hasFace);
        }

        if (record.getHasPalm()) {
            LockAuthManage hasPalm = new LockAuthManage();
            hasPalm.setResId(R.mipmap.ic_lock_auth_manage_palm);
            hasPalm.setTitle(R.string.lock_auth_manage_palm);
            hasPalm.setDetail(R.string.lock_auth_manage_palm_detail);

            lockAuthManages.add(hasPalm);
        }

        // The list is complete before it is handed over, so the adapter gets one finished list
        // instead of rows added one at a time.
        setDataList(lockAuthManages);
    }

    /**
     * A row appears only when its capability flag is true and authData contains that row's key as
     * a substring. Unlike setShowInfo, the mkey row is filtered too, so the list can be empty. For
     * example, with hasPwd and hasCard true and an authData holding only auth:mkey and auth:card,
     * the result is mkey, card; password is left out because its key is absent.
     */
    public void setSubAdminShowInfo(LockInfoResult record) {
        List<LockAuthManage> lockAuthManages = new ArrayList<>();
        // authData must be non-null here, because the mkey check calls contains on it without a
        // flag in front. Matching is plain substring search, so any longer text that contains a
        // key also matches.
        String authData = record.getAuthData();

        // Here the mkey row depends only on authData; there is no capability flag for it.
        if (authData.contains("auth:mkey")) {
            LockAuthManage lockAuthManage = new LockAuthManage();
            lockAuthManage.setResId(R.mipmap.ic_lock_auth_manage_mkey);
            lockAuthManage.setTitle(R.string.lock_auth_manage_mkey);
            lockAuthManage.setDetail(R.string.lock_auth_manage_mkey_detail);

            lockAuthManages.add(lockAuthManage);
        }

        if (record.getHasPwd() && authData.contains("auth:password")) {
            LockAuthManage password = new LockAuthManage();
            password.setResId(R.mipmap.ic_lock_auth_manage_password);
            password.setTitle(R.string.lock_auth_manage_password);
            password.setDetail(R.string.lock_auth_manage_password_detail);

            lockAuthManages.add(password);
        }

        if (record.getHasCard() && authData.contains("auth:card")) {
            LockAuthManage hasCard = new LockAuthManage();
            hasCard.setResId(R.mipmap.ic_lock_auth_manage_card);
            hasCard.setTitle(R.string.lock_auth_manage_card);
            hasCard.setDetail(R.string.lock_auth_manage_card_detail);

            lockAuthManages.add(hasCard);
        }

        if (record.getHasFinger() && authData.contains("auth:finger")) {
            LockAuthManage hasFinger = new LockAuthManage();
            hasFinger.setResId(R.mipmap.ic_lock_auth_manage_finger);
            hasFinger.setTitle(R.string.lock_auth_manage_finger);
            hasFinger.setDetail(R.string.lock_auth_manage_finger_detail);

            lockAuthManages.add(hasFinger);
        }

        // The face row is keyed on set:face rather than on an auth: prefix like the other rows, so
        // authData must contain that exact text for face to appear.
        if (record.getHasFace() && authData.contains("set:face")) {
            LockAuthManage hasFace = new LockAuthManage();
            hasFace.setResId(R.mipmap.ic_lock_auth_manage_face);
            hasFace.setTitle(R.string.lock_auth_manage_face);
            hasFace.setDetail(R.string.lock_auth_manage_face_detail);

            lockAuthManages.add(hasFace);
        }

        if (record.getHasPalm() && authData.contains("auth:palmVein")) {
            LockAuthManage hasPalm = new LockAuthManage();
            hasPalm.setResId(R.mipmap.ic_lock_auth_manage_palm);
            hasPalm.setTitle(R.string.lock_auth_manage_palm);
            hasPalm.setDetail(R.string.lock_auth_manage_palm_detail);

            lockAuthManages.add(hasPalm);
        }

        setDataList(lockAuthManages);
    }

    /**
     * Uses the same filtering as setSubAdminShowInfo, except that the mkey row always comes first
     * and is never checked, so the list has at least one row. For example, with only hasFace true
     * and authData containing set:face, the rows are mkey, face.
     */
    public void setUserShowInfo(LockInfoResult record) {
        List<LockAuthManage> lockAuthManages = new ArrayList<>();

        LockAuthManage lockAuthManage = new LockAuthManage();
        lockAuthManage.setResId(R.mipmap.ic_lock_auth_manage_mkey);
        lockAuthManage.setTitle(R.string.lock_auth_manage_mkey);
        lockAuthManage.setDetail(R.string.lock_auth_manage_mkey_detail);

        lockAuthManages.add(lockAuthManage);
        // Each check below tests the flag first, and && short-circuits, so authData is
        // dereferenced only when a flag is true; a null authData with any true flag throws.
        String authData = record.getAuthData();

        if (record.getHasPwd() && authData.contains("auth:password")) {
            LockAuthManage password = new LockAuthManage();
            password.setResId(R.mipmap.ic_lock_auth_manage_password);
            password.setTitle(R.string.lock_auth_manage_password);
            password.setDetail(R.string.lock_auth_manage_password_detail);

            lockAuthManages.add(password);
        }

        if (record.getHasCard() && authData.contains("auth:card")) {
            LockAuthManage hasCard = new LockAuthManage();
            hasCard.setResId(R.mipmap.ic_lock_auth_manage_card);
            hasCard.setTitle(R.string.lock_auth_manage_card);
            hasCard.setDetail(R.string.lock_auth_manage_card_detail);

            lockAuthManages.add(hasCard);
        }

        if (record.getHasFinger() && authData.contains("auth:finger")) {
            LockAuthManage hasFinger = new LockAuthManage();
            hasFinger.setResId(R.mipmap.ic_lock_auth_manage_finger);
            hasFinger.setTitle(R.string.lock_auth_manage_finger);
            hasFinger.setDetail(R.string.lock_auth_manage_finger_detail);

            lockAuthManages.add(hasFinger);
        }

        if (record.getHasFace() && authData.contains("set:face")) {
            LockAuthManage hasFace = new LockAuthManage();
            hasFace.setResId(R.mipmap.ic_lock_auth_manage_face);
            hasFace.setTitle(R.string.lock_auth_manage_face);
            hasFace.setDetail(R.string.lock_auth_manage_face_detail);

            lockAuthManages.add(hasFace);
        }

        if (record.getHasPalm() && authData.contains("auth:palmVein")) {
            LockAuthManage hasPalm = new LockAuthManage();
            hasPalm.setResId(R.mipmap.ic_lock_auth_manage_palm);
            hasPalm.setTitle(R.string.lock_auth_manage_palm);
            hasPalm.setDetail(R.string.lock_auth_manage_palm_detail);

            lockAuthManages.add(hasPalm);
        }

        setDataList(lockAuthManages);
    }
}
