/*
 * Builds and binds the same unlock-method rows, but each row also shows a configured or
 * not-configured status. setShowInfo chooses rows by the record's capability flags and sets each
 * status from the matching count in getAuthAmountData. It then passes the finished list to
 * setDataList, and onBindViewHolder puts the icon, title, detail and status on each row.
 */
package com.talmerel.home.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.adapter.entity.LockUserAuthManage;
import com.talmerel.home.databinding.ItemLockUserAuthManageBinding;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

import java.util.ArrayList;
import java.util.List;

@AdapterBinder(viewBinding = ItemLockUserAuthManageBinding.class)
public class LockUserAuthManageAdapter extends CommonAdapter<ItemLockUserAuthManageBinding, LockUserAuthManage> {

    /**
     * All four values are resource ids chosen in setShowInfo; binding only displays them and does
     * no counting of its own.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemLockUserAuthManageBinding itemBinding, LockUserAuthManage entity) {
        itemBinding.ivLockAuthManage.setImageResource(entity.getResId());
        itemBinding.tvLockAuthManage.setText(entity.getTitle());
        itemBinding.tvLockAuthManageDetail.setText(entity.getDetail());
        itemBinding.tvLockAuthManageStatus.setText(entity.getConfigureStatus());
    }


    /**
     * The mkey row is always added and always marked configured, without reading any count. Every
     * other row is added only when its flag is true, and is marked configured when its count is
     * above zero. For example, hasPwd true with pwdNum 0 and hasCard true with cardNum 2 gives:
     * mkey configured, password not configured, card configured.
     */
    public void setShowInfo(LockInfoResult record) {
        List<LockUserAuthManage> lockAuthManages = new ArrayList<>();

        LockUserAuthManage lockAuthManage = new LockUserAuthManage();
        lockAuthManage.setResId(R.mipmap.ic_lock_auth_manage_mkey);
        lockAuthManage.setTitle(R.string.lock_auth_manage_mkey);
        lockAuthManage.setDetail(R.string.lock_auth_manage_mkey_detail);
        lockAuthManage.setConfigureStatus(R.string.lock_status_configured);

        lockAuthManages.add(lockAuthManage);

        if (record.getHasPwd()) {
            LockUserAuthManage password = new LockUserAuthManage();
            password.setResId(R.mipmap.ic_lock_auth_manage_password);
            password.setTitle(R.string.lock_auth_manage_password);
            password.setDetail(R.string.lock_auth_manage_password_detail);

            // getAuthAmountData must be non-null once any flag is true, and each count must be
            // non-null, because the Integer is unboxed for the comparison. A count of zero or
            // below shows as not configured.
            Integer pwdNum = record.getAuthAmountData().getPwdNum();
            password.setConfigureStatus(pwdNum > 0 ?
                    R.string.lock_status_configured
                    :
                    R.string.lock_status_not_configure);

            lockAuthManages.add(password);
        }

        if (record.getHasCard()) {
            LockUserAuthManage hasCard = new LockUserAuthManage();
            hasCard.setResId(R.mipmap.ic_lock_auth_manage_card);
            hasCard.setTitle(R.string.lock_auth_manage_card);
            hasCard.setDetail(R.string.lock_auth_manage_card_detail);

            Integer cardNum = record.getAuthAmountData().getCardNum();
            hasCard.setConfigureStatus(cardNum > 0 ?
                    R.string.lock_status_configured
                    :
                    R.string.lock_status_not_configure);

            lockAuthManages.add(hasCard);
        }

        if (record.getHasFinger()) {
            LockUserAuthManage hasFinger = new LockUserAuthManage();
            hasFinger.setResId(R.mipmap.ic_lock_auth_manage_finger);
            hasFinger.setTitle(R.string.lock_auth_manage_finger);
            hasFinger.setDetail(R.string.lock_auth_manage_finger_detail);

            Integer fingerNum = record.getAuthAmountData().getFingerNum();
            hasFinger.setConfigureStatus(fingerNum > 0 ?
                    R.string.lock_status_configured
                    :
                    R.string.lock_status_not_configure);

            lockAuthManages.add(hasFinger);
        }

        if (record.getHasFace()) {
            LockUserAuthManage hasFace = new LockUserAuthManage();
            hasFace.setResId(R.mipmap.ic_lock_auth_manage_face);
            hasFace.setTitle(R.string.lock_auth_manage_face);
            hasFace.setDetail(R.string.lock_auth_manage_face_detail);

            Integer faceNum = record.getAuthAmountData().getFaceNum();
            hasFace.setConfigureStatus(faceNum > 0 ?
                    R.string.lock_status_configured
                    :
                    R.string.lock_status_not_configure);

            lockAuthManages.add(hasFace);
        }

        if (record.getHasPalm()) {
            LockUserAuthManage hasPalm = new LockUserAuthManage();
            hasPalm.setResId(R.mipmap.ic_lock_auth_manage_palm);
            hasPalm.setTitle(R.string.lock_auth_manage_palm);
            hasPalm.setDetail(R.string.lock_auth_manage_palm_detail);

            // The palm row reads getPalmVeinCount, which is named differently from the other
            // counts, but it is compared against zero the same way.
            Integer palmNum = record.getAuthAmountData().getPalmVeinCount();
            hasPalm.setConfigureStatus(palmNum > 0 ?
                    R.string.lock_status_configured
                    :
                    R.string.lock_status_not_configure);

            lockAuthManages.add(hasPalm);
        }

        setDataList(lockAuthManages);
    }


}
