/*
 * Shows a bottom sheet for choosing a lock user role and passes the chosen role and its name back
 * to the caller. initData creates the adapter and links its clicks to this dialog's listener.
 * initView then binds the adapter, loads the fixed roles and marks the role given to the
 * constructor. Choosing a role notifies the listener and closes the sheet; the exit icon closes it
 * silently.
 */
package com.talmerel.home.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.home.adapter.home.lock.user.LockUserTypeSelectAdapter;
import com.talmerel.home.databinding.DialogLockUserTypeSelectBinding;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BottomSheetDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

@DialogBinder(viewBinding = DialogLockUserTypeSelectBinding.class)
public class LockUserTypeSelectDialog extends BottomSheetDialog<DialogLockUserTypeSelectBinding> {

    /**
     * Marked as selected when the list is first filled; fixed after construction.
     */
    private final AuthModeEnum selectedAuthModelEnum;

    private LockUserTypeSelectAdapter userTypeSelectAdapter;

    /**
     * Can be left unset; clicks then only close the sheet.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LockUserTypeSelectDialog(@NonNull Context context, AuthModeEnum selectedAuthModelEnum) {
        super(context);
        this.selectedAuthModelEnum = selectedAuthModelEnum;
    }

    @Override
    protected void initData() {
        userTypeSelectAdapter = new LockUserTypeSelectAdapter();
        // The listener is notified before dismiss, so the choice is delivered even though the
        // sheet closes straight away.
        userTypeSelectAdapter.setOnItemClickListener(new LockUserTypeSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AuthModeEnum authModeEnum, String name) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(authModeEnum, name);
                }
                dismiss();
            }
        });
    }

    @Override
    protected void initView() {
        // Relies on initData having assigned the adapter first; without that the adapter is null
        // and setDataList throws.
        getBinder().rvMkeyType.setAdapter(userTypeSelectAdapter);
        getBinder().rvMkeyType.setLayoutManager(new LinearLayoutManager(getContext()));

        userTypeSelectAdapter.setDataList(getAuthModeEnumList(), selectedAuthModelEnum);

        getBinder().ivDialogExit.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                dismiss();
            }
        });
    }

    /**
     * Only two roles are offered, in this order: ADMIN, USER; a new list is built on each call.
     */
    private List<AuthModeEnum> getAuthModeEnumList() {
        List<AuthModeEnum> authModeEnumList = new ArrayList<>();
        authModeEnumList.add(AuthModeEnum.ADMIN);
        authModeEnumList.add(AuthModeEnum.USER);
        return authModeEnumList;
    }

    @Override
    protected void initListener() {}

    public interface OnItemClickListener {
        void onItemClick(AuthModeEnum authModeEnum, String name);
    }

}
