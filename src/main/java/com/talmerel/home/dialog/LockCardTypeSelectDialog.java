/*
 * Bottom sheet that lists two authorization modes, ADMIN then USER, with the current one marked.
 * It hands the tapped mode and its display name to an OnItemClickListener and then closes itself.
 * The adapter is created and wired in initData and attached in initView, so initView relies on
 * initData having run first.
 */
package com.talmerel.home.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.home.adapter.home.lock.card.LockCardTypeSelectAdapter;
import com.talmerel.home.databinding.DialogLockCardTypeSelectBinding;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

@DialogBinder(viewBinding = DialogLockCardTypeSelectBinding.class)
public class LockCardTypeSelectDialog extends BottomSheetDialog<DialogLockCardTypeSelectBinding> {
    private LockCardTypeSelectAdapter cardTypeSelectAdapter;

    private OnItemClickListener onItemClickListener;

    /**
     * The mode shown as selected; it is passed to the adapter and never changed by this dialog.
     */
    private final AuthModeEnum selectedAuthModelEnum;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LockCardTypeSelectDialog(Context context, AuthModeEnum selectedAuthModelEnum) {
        super(context);
        this.selectedAuthModelEnum = selectedAuthModelEnum;
    }

    @Override
    protected void initData() {
        cardTypeSelectAdapter = new LockCardTypeSelectAdapter();
        cardTypeSelectAdapter.setOnItemClickListener(new LockCardTypeSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AuthModeEnum lockType, String typeName) {
                // The listener is optional, and the sheet closes after any tap whether one is set
                // or not.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(lockType, typeName);
                }
                dismiss();
            }
        });

    }

    @Override
    protected void initView() {
        getBinder().rvMkeyType.setAdapter(cardTypeSelectAdapter);
        getBinder().rvMkeyType.setLayoutManager(new LinearLayoutManager(getContext()));
        // Fills the list with a freshly built list each time the view is set up, marking
        // selectedAuthModelEnum among the entries.
        cardTypeSelectAdapter.setDataList(getAuthModeEnumList(), selectedAuthModelEnum);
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
