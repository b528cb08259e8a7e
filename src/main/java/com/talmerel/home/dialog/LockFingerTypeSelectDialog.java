/*
 * Bottom sheet for choosing the authorization mode of a fingerprint entry. It offers three modes,
 * ADMIN, USER and HIJACK, with the current one marked, and passes the tapped mode and its display
 * name to an OnItemClickListener before closing. The adapter is created in initData and attached
 * in initView, so initView needs initData to have run first.
 */
package com.talmerel.home.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.home.adapter.home.lock.finger.LockFingerTypeSelectAdapter;
import com.talmerel.home.databinding.DialogLockFingerTypeSelectBinding;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

@DialogBinder(viewBinding = DialogLockFingerTypeSelectBinding.class)
public class LockFingerTypeSelectDialog extends BottomSheetDialog<DialogLockFingerTypeSelectBinding> {
    private LockFingerTypeSelectAdapter lockFingerTypeSelectAdapter;

    private OnItemClickListener onItemClickListener;

    /**
     * The preselected mode, set once in the constructor and passed to the adapter so it can mark
     * that entry.
     */
    private final AuthModeEnum selectedAuthModelEnum;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LockFingerTypeSelectDialog(Context context, AuthModeEnum selectedAuthModelEnum) {
        super(context);
        this.selectedAuthModelEnum = selectedAuthModelEnum;
    }

    @Override
    protected void initData() {
        lockFingerTypeSelectAdapter = new LockFingerTypeSelectAdapter();
        lockFingerTypeSelectAdapter.setOnItemClickListener(new LockFingerTypeSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AuthModeEnum lockType, String typeName) {
                // With no listener set, the tap is simply not forwarded; the sheet dismisses
                // either way.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(lockType, typeName);
                }
                dismiss();
            }
        });

    }

    @Override
    protected void initView() {
        getBinder().rvMkeyType.setAdapter(lockFingerTypeSelectAdapter);
        getBinder().rvMkeyType.setLayoutManager(new LinearLayoutManager(getContext()));
        lockFingerTypeSelectAdapter.setDataList(getAuthModeEnumList(), selectedAuthModelEnum);
    }

    /**
     * Unlike the card and face selectors, this list adds HIJACK as a third entry after ADMIN and
     * USER.
     */
    private List<AuthModeEnum> getAuthModeEnumList() {
        List<AuthModeEnum> lockTypeList = new ArrayList<>();
        lockTypeList.add(AuthModeEnum.ADMIN);
        lockTypeList.add(AuthModeEnum.USER);
        lockTypeList.add(AuthModeEnum.HIJACK);
        return lockTypeList;
    }

    @Override
    protected void initListener() {

    }

    public interface OnItemClickListener {
        void onItemClick(AuthModeEnum lockType, String typeName);
    }
}
