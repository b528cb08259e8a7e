/*
 * Bottom sheet for choosing the authorization mode of a face entry. It offers ADMIN and USER with
 * the current mode marked, and passes the tapped mode and its display name to an
 * OnItemClickListener before closing. The adapter is built in initData and attached in initView,
 * so initView depends on initData having run first.
 */
package com.talmerel.home.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.home.adapter.home.lock.face.LockFaceTypeSelectAdapter;
import com.talmerel.home.databinding.DialogLockFaceTypeSelectBinding;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

@DialogBinder(viewBinding = DialogLockFaceTypeSelectBinding.class)
public class LockFaceTypeSelectDialog extends BottomSheetDialog<DialogLockFaceTypeSelectBinding> {
    private LockFaceTypeSelectAdapter faceTypeSelectAdapter;

    private OnItemClickListener onItemClickListener;

    /**
     * The preselected mode, fixed when the dialog is constructed and handed to the adapter for
     * marking.
     */
    private final AuthModeEnum selectedAuthModelEnum;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LockFaceTypeSelectDialog(Context context, AuthModeEnum selectedAuthModelEnum) {
        super(context);
        this.selectedAuthModelEnum = selectedAuthModelEnum;
    }

    @Override
    protected void initData() {
        faceTypeSelectAdapter = new LockFaceTypeSelectAdapter();
        faceTypeSelectAdapter.setOnItemClickListener(new LockFaceTypeSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AuthModeEnum lockType, String typeName) {
                // Forwarding is skipped when no listener is set, but the sheet still dismisses on
                // every tap.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(lockType, typeName);
                }
                dismiss();
            }
        });

    }

    @Override
    protected void initView() {
        getBinder().rvMkeyType.setAdapter(faceTypeSelectAdapter);
        getBinder().rvMkeyType.setLayoutManager(new LinearLayoutManager(getContext()));
        // The entries are rebuilt on each view setup, in the order ADMIN then USER.
        faceTypeSelectAdapter.setDataList(getAuthModeEnumList(), selectedAuthModelEnum);
    }

    private List<AuthModeEnum> getAuthModeEnumList() {
        List<AuthModeEnum> lockTypeList = new ArrayList<>();
        lockTypeList.add(AuthModeEnum.ADMIN);
        lockTypeList.add(AuthModeEnum.USER);
        return lockTypeList;
    }

    @Override
    protected void initListener() {

    }

    public interface OnItemClickListener {
        void onItemClick(AuthModeEnum lockType, String typeName);
    }
}
