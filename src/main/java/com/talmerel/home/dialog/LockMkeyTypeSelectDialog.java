/*
 * Shows a bottom sheet of authorization time options and passes the user's pick back to the
 * caller. initData creates the adapter and routes its item clicks to this dialog's listener.
 * initView then attaches that adapter, fills it with the fixed options and marks the value given
 * to the constructor. Picking an item notifies the listener and closes the sheet; the exit icon
 * only closes it.
 */
package com.talmerel.home.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.adapter.home.lock.mkey.LockMkeyTypeSelectAdapter;
import com.talmerel.home.databinding.DialogLockMkeyTypeSelectBinding;
import com.talmerel.home.enums.AuthTimeEnum;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BottomSheetDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

@DialogBinder(viewBinding = DialogLockMkeyTypeSelectBinding.class)
public class LockMkeyTypeSelectDialog extends BottomSheetDialog<DialogLockMkeyTypeSelectBinding> {

    /**
     * Handed to the adapter so the current choice shows as selected; fixed for the dialog's
     * lifetime.
     */
    private final AuthTimeEnum selectedAuthTimeEnum;

    private LockMkeyTypeSelectAdapter lockMkeyTypeSelectAdapter;

    /**
     * May stay null, in which case an item click only closes the sheet.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LockMkeyTypeSelectDialog(@NonNull Context context, AuthTimeEnum selectedAuthTimeEnum) {
        super(context);
        this.selectedAuthTimeEnum = selectedAuthTimeEnum;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        lockMkeyTypeSelectAdapter = new LockMkeyTypeSelectAdapter();
        // The listener is called before dismiss so the caller gets the choice even though the
        // sheet closes right after; a null listener does not stop the sheet from closing.
        lockMkeyTypeSelectAdapter.setOnItemClickListener(new LockMkeyTypeSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AuthTimeEnum authTimeEnum, String name) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(authTimeEnum, name);
                }
                dismiss();
            }
        });
    }

    @Override
    protected void initView() {
        // Uses the adapter created in initData, so initData must run first; otherwise the adapter
        // is null and the setDataList call below throws.
        getBinder().rvMkeyType.setAdapter(lockMkeyTypeSelectAdapter);
        getBinder().rvMkeyType.setLayoutManager(new LinearLayoutManager(getContext()));

        lockMkeyTypeSelectAdapter.setDataList(getAuthTimeEnumList(), selectedAuthTimeEnum);

        getBinder().ivDialogExit.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                dismiss();
            }
        });
    }

    /**
     * Builds a new list on each call, in display order: FOREVER, TEMP, ONCE.
     */
    private List<AuthTimeEnum> getAuthTimeEnumList() {
        List<AuthTimeEnum> authTimeEnumList = new ArrayList<>();
        authTimeEnumList.add(AuthTimeEnum.FOREVER);
        authTimeEnumList.add(AuthTimeEnum.TEMP);
        authTimeEnumList.add(AuthTimeEnum.ONCE);
        return authTimeEnumList;
    }

    public interface OnItemClickListener {
        void onItemClick(AuthTimeEnum authTimeEnum, String name);
    }

}
