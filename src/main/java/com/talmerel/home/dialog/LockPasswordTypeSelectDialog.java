/*
 * Shows a bottom sheet of password authorization modes and returns the selected mode and its
 * display name to the caller. initData creates the adapter and connects its clicks to this
 * dialog's listener. initView binds the adapter to the list, loads the fixed modes and marks the
 * one passed to the constructor. An item click reports the mode and closes the sheet; the exit
 * icon closes it without reporting.
 */
package com.talmerel.home.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.home.adapter.home.lock.password.LockPasswordTypeSelectAdapter;
import com.talmerel.home.databinding.DialogLockPasswordTypeSelectBinding;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BottomSheetDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

@DialogBinder(viewBinding = DialogLockPasswordTypeSelectBinding.class)
public class LockPasswordTypeSelectDialog extends BottomSheetDialog<DialogLockPasswordTypeSelectBinding> {

    /**
     * The mode shown as selected when the list first appears; it never changes after construction.
     */
    private final AuthModeEnum selectedAuthModelEnum;

    private LockPasswordTypeSelectAdapter lockPasswordTypeSelectAdapter;

    /**
     * Optional; when unset, a click just dismisses the sheet.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LockPasswordTypeSelectDialog(@NonNull Context context, AuthModeEnum selectedAuthModelEnum) {
        super(context);
        this.selectedAuthModelEnum = selectedAuthModelEnum;
    }

    @Override
    protected void initData() {
        lockPasswordTypeSelectAdapter = new LockPasswordTypeSelectAdapter();
        // The callback runs before dismiss, so the caller sees the pick even though the sheet
        // closes immediately.
        lockPasswordTypeSelectAdapter.setOnItemClickListener(new LockPasswordTypeSelectAdapter.OnItemClickListener() {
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
        // This adapter is only assigned in initData, so that method must run before this one or
        // the list gets a null adapter and setDataList throws.
        getBinder().rvMkeyType.setAdapter(lockPasswordTypeSelectAdapter);
        getBinder().rvMkeyType.setLayoutManager(new LinearLayoutManager(getContext()));

        lockPasswordTypeSelectAdapter.setDataList(getAuthModeEnumList(), selectedAuthModelEnum);

        getBinder().ivDialogExit.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                dismiss();
            }
        });
    }

    /**
     * Returns a fresh list in display order: USER, VISITOR, HIJACK.
     */
    private List<AuthModeEnum> getAuthModeEnumList() {
        List<AuthModeEnum> authModeEnumList = new ArrayList<>();
        authModeEnumList.add(AuthModeEnum.USER);
        authModeEnumList.add(AuthModeEnum.VISITOR);
        authModeEnumList.add(AuthModeEnum.HIJACK);
        return authModeEnumList;
    }

    @Override
    protected void initListener() {}

    public interface OnItemClickListener {
        void onItemClick(AuthModeEnum authModeEnum, String name);
    }

}
