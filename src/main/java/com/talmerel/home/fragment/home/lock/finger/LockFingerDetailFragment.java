/*
 * Shows one fingerprint record passed in by the list page and lets the user rename it, delete it
 * or fill in its alarm contact. initData reads the device id, the record and the optional lock
 * info from the arguments. initView, the title's delete handler and loadDataAfterAnimation all
 * read those fields. Rename and delete go through the presenter. Its answers come back to
 * updateFingerSuccess, deleteFingerSuccess and getAuthInfoSuccess. For hijack-mode records,
 * getAuthInfoSuccess opens the alarm notice layout, whose name field can be filled from the device
 * contacts through the picker and onActivityResult.
 */
package com.talmerel.home.fragment.home.lock.finger;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockFingerDetailBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.dialog.DisposableDialog;
import com.talmerel.home.dialog.PhoneSelectDialog;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.fragment.device.lock.auth.AuthNoticeLayout;
import com.talmerel.home.net.entity.request.AuthInfoRequest;
import com.talmerel.home.net.entity.request.AuthUpdateRequest;
import com.talmerel.home.net.entity.response.AuthResult;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.finger.LockFingerDetailPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.form.FormEditView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.dalbezo.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 指纹详情页
 */
@FragmentBinder(presenter = LockFingerDetailPresenter.class, viewBinding = FragmentLockFingerDetailBinding.class)
public class LockFingerDetailFragment extends GFragment<FragmentLockFingerDetailBinding, LockFingerDetailPresenter> {

    /**
     * Request code for the contacts picker started from the notice name field; onActivityResult
     * acts only on results carrying this code.
     */
    private static final int RESULT_PICK_CONTACT = 4372;
    /**
     * Boxed id, so it stays null until initData sets it; it is sent with the wake-up dialog, the
     * save request and the detail request.
     */
    private Long mDeviceId;
    private AuthResult mAuthResult;
    private LockInfoResult mLockInfo;

    private LockWakeUpBottomDialog lockWakeUpBottomDialog;

    /**
     * Returns null before initData runs, otherwise the value read from the "deviceId" argument.
     */
    public Long getMDeviceId() {
        return mDeviceId;
    }

    /**
     * Builds a title bar with a back button and a delete text button; delete only runs after the
     * user confirms in a bottom tips dialog.
     */
    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_owner_detail_title_finger);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        titleBar.addRightTextButton(R.string.btn_delete, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // 刪除

                BtbutlerBottomTipsDialog deleteDialog = new BtbutlerBottomTipsDialog(getContext());
                deleteDialog.setTitle(R.string.tips);
                deleteDialog.setTips(getString(R.string.lock_card_delete_tips));
                deleteDialog.setOnConfirmListener(new BtbutlerBottomTipsDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                        dialog.dismiss();
                        // getMac reads mLockInfo; without the "lockInfo" argument the lock cannot
                        // be reached, so nothing is deleted.
                        if (mLockInfo == null) {
                            return;
                        }
                        // A lock that is initialised and connected is deleted at once; otherwise
                        // the same presenter call waits in the wake-up dialog's confirm listener,
                        // so it runs only if the user confirms the wake-up.
                        if (Lock.isInitAndConnect(getMac())) {
                            getPresenter().deleteFingerClick(mAuthResult.getAuthId(), mAuthResult.getAuthMode(), mAuthResult.getOwnerId());
                        } else {
                            // lockWakeUpBottomDialog is created in initView, so this branch needs
                            // initView to have run first.
                            lockWakeUpBottomDialog.show();
                            lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().deleteFingerClick(mAuthResult.getAuthId(), mAuthResult.getAuthMode(), mAuthResult.getOwnerId()));
                        }

                    }
                });
                deleteDialog.show();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        // getLong returns 0 when "deviceId" is missing. mAuthResult is assumed non-null by
        // initView and later handlers; mLockInfo is null when the list had not loaded it yet.
        mDeviceId = getArguments().getLong("deviceId");
        mAuthResult = getArguments().getParcelable("authResult");
        mLockInfo = (LockInfoResult) getArguments().getSerializable("lockInfo");

    }

    @Override
    public void initView() {
        // Built here, not in initData, because it needs mDeviceId, which initData has already set.
        lockWakeUpBottomDialog= new LockWakeUpBottomDialog(getContext(), mDeviceId);
        getBinder().btnSave.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Sends device id, auth id and the name field's current text; the presenter
                // answers through updateFingerSuccess.
                AuthUpdateRequest updateRequest = new AuthUpdateRequest();
                updateRequest.setDeviceId(mDeviceId);
                updateRequest.setAuthId(mAuthResult.getAuthId());
                updateRequest.setOwnerName(getBinder().etFingerName.getContent());
                getPresenter().updateFinger(updateRequest);
            }
        });
        // 赋值
        getBinder().etFingerName.setContent(mAuthResult.getOwnerName());
        // The name and create time come from the record the list page passed in, so they show
        // before any network reply; the creator name waits for getAuthInfoSuccess.
        getBinder().tvCreateTime.setContent(mAuthResult.getCreateTime());
        // Users with the USER role, or an unknown role, only get a read-only view: the save button
        // is hidden and the name field is disabled.
        if (mLockInfo == null || DeviceRoleEnum.USER.getType().equals(mLockInfo.getRole())){
            getBinder().btnSave.setVisibility(View.GONE);
            getBinder().etFingerName.setContentEnabled(false);
        }

        // Tapping the notice name field's right icon first shows a permission and policy dialog
        // for READ_CONTACTS. Only its confirm callback starts the contact picker; cancel and
        // dismiss do nothing.
        getBinder().authNoticeLayout.getNameView().setOnRightIconClickListener(new FormEditView.OnRightIconClickListener() {
            @Override
            public void onRightIconClick() {
                DisposableDialog.showPermissions(getActivity(), true, "TAB_SELF_DISPLAYED_TAG_V2",
                        R.string.policy_contact_permission_content, new DisposableDialog.OnDialogListener() {
                            @Override
                            public void onConfirm() {
                                startActivityForResult(new Intent(Intent.ACTION_PICK,ContactsContract.Contacts.CONTENT_URI), RESULT_PICK_CONTACT);
                            }
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onDismiss() {

                            }
                        }, Manifest.permission.READ_CONTACTS);
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {
        // The detail request is sent here rather than in loadData, which is empty; the reply goes
        // to getAuthInfoSuccess.
        AuthInfoRequest request = new AuthInfoRequest();
        request.setAuthId(mAuthResult.getAuthId());
        request.setDeviceId(mDeviceId);
        getPresenter().getAuthDetail(request);
    }

    public String getMac(){
        // Dereferences mLockInfo directly, so callers must check it for null first, as the delete
        // handler does.
        return  mLockInfo.getMac();
    }

    /**
     * 删除成功
     */
    public void deleteFingerSuccess() {
        popBack();
    }

    /**
     * 重命名成功
     */
    public void updateFingerSuccess(String ownerName) {
        // ownerName is not read here; the tag posted next is the one LockFingerListFragment
        // subscribes to.
        showTipsSuccess(R.string.tips_change_success, null);
        // 触发刷新列表
        EventBus.getDefault().post("EVENT_TAG_LOCK_FINGER_UPDATE");
        popBack();
    }

    /**
     * Always fills the creator name. The alarm notice layout is shown and loaded only when the
     * auth mode equals HIJACK's type; for any other mode it is left as it is.
     */
    public void getAuthInfoSuccess(AuthResult result) {
        getBinder().tvCreatePersonName.setContent(result.getCreateUser());
        if (result.getAuthMode() ==AuthModeEnum.HIJACK.getType() ){
            getBinder().authNoticeLayout.setVisibility(View.VISIBLE);
            // Copies the six alarm fields one by one into a PwdNotice that setDetail renders.
            AuthNoticeLayout.PwdNotice pwdNotice = new AuthNoticeLayout.PwdNotice();
            pwdNotice.setAlarmNoticeStatus(result.getAlarmNoticeStatus());
            pwdNotice.setAlarmNoticeApp(result.getAlarmNoticeApp());
            pwdNotice.setAlarmNoticeSms(result.getAlarmNoticeSms());
            pwdNotice.setAlarmNoticePhone(result.getAlarmNoticePhone());
            pwdNotice.setAlarmNoticeContact(result.getAlarmNoticeContact());
            pwdNotice.setAlarmNoticeContactMobile(result.getAlarmNoticeContactMobile());
            getBinder().authNoticeLayout.setDetail(pwdNotice);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result from any other request, leaves the notice fields
        // unchanged.
        if (requestCode == RESULT_PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            Uri contactData = data.getData();
            ContentResolver contentResolver = getActivity().getContentResolver();
            Cursor cursor = contentResolver.query(contactData, null, null, null, null);
            // Two queries are made: the picked contact gives its display name and _ID, then the
            // phone table is searched for every number with that CONTACT_ID.
            if (cursor != null && cursor.moveToFirst()) {

                // 获取联系人姓名
                String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                getBinder().authNoticeLayout.getNameView().setContent(contactName);
                // 获取联系人的所有号码
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                List<String> list = new ArrayList<>();
                String contactPhone = "";
                while (phoneCursor.moveToNext()) {
                    contactPhone = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    // Spaces are stripped, so "12 34 56" is stored as "123456".
                    contactPhone = contactPhone.replaceAll(" ", "");
                    list.add(contactPhone);
                }
                // Both cursors are closed before any dialog opens.
                phoneCursor.close();
                cursor.close();
                // With two or more numbers, each one goes into a chooser and the tapped item fills
                // the phone field. After the loop contactPhone holds only the last number read,
                // which is why it is used only in the single-or-none branch.
                if (list.size() > 1) {
                    PhoneSelectDialog dialog = new PhoneSelectDialog(getContext());
                    dialog.setList(list);
                    dialog.setMListener(new PhoneSelectDialog.ItemClickListener() {
                        @Override
                        public void onItemClick(int position, String item) {
                            getBinder().authNoticeLayout.getPhoneView().setContent(item);
                        }
                    });
                    dialog.show();
                } else {
                    // 只有一个号码或没有号码时直接填入
                    getBinder().authNoticeLayout.getPhoneView().setContent(contactPhone);

                }

            }
        }

    }
}
