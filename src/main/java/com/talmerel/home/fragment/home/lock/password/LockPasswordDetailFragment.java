/*
 * Shows and edits one lock password authorization, received in the arguments as the "deviceId"
 * long and the "authResult" parcelable. initData reads those values. initView fills one of three
 * sub-layouts (user, hijack, visitor) chosen by the auth mode, and wires up save, the password
 * visibility toggles and the contact picker. loadData asks the presenter for lock info, and
 * loadDataAfterAnimation asks for the auth detail. The public methods ending in Success take
 * results back: lock info is kept for the role check and for the MAC used when deleting, and
 * delete and update both close the screen.
 */
package com.talmerel.home.fragment.home.lock.password;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.home.R;
import com.talmerel.home.adapter.entity.RequestCode;
import com.talmerel.home.databinding.FragmentLockPasswordDetailBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.dialog.DisposableDialog;
import com.talmerel.home.dialog.PhoneSelectDialog;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.fragment.device.lock.auth.AuthNoticeLayout;
import com.talmerel.home.net.entity.request.AuthInfoRequest;
import com.talmerel.home.net.entity.request.AuthUpdateRequest;
import com.talmerel.home.net.entity.response.AuthResult;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.password.LockPasswordDetailPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.form.FormEditView;
import com.dalbezo.arch.ui.form.FormTextView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 密码 详情界面
 *
 */
@FragmentBinder(viewBinding = FragmentLockPasswordDetailBinding.class, presenter = LockPasswordDetailPresenter.class)
public class LockPasswordDetailFragment extends GFragment<FragmentLockPasswordDetailBinding, LockPasswordDetailPresenter> {

    /**
     * Lock id from the arguments; it is sent with the lock info, auth detail and update requests,
     * and is given to the wake-up dialog.
     */
    private Long deviceId;
    /**
     * Stays null until getLockInfoSuccess runs, and getMac dereferences it, so any caller of
     * getMac has to check it first, as the delete flow does.
     */
    private LockInfoResult lockInfoResult;
    /**
     * Created on the first delete tap and reused on later taps, so its confirm listener is
     * attached only once.
     */
    private BtbutlerBottomTipsDialog deleteDialog;
    /**
     * The authorization on screen, taken from the arguments; its id, mode and owner id feed both
     * the update and the delete requests.
     */
    private AuthResult authResult;
    /**
     * Mapped once from authResult's mode; initView and the save handler both switch on it. A mode
     * other than USER, HIJACK or VISITOR matches no case, so no layout is filled and the update
     * carries only the device id and the auth id.
     */
    private AuthModeEnum authModeEnum;
    /**
     * Built in initView with deviceId; the delete flow shows it when the lock is not initialized
     * and connected.
     */
    private LockWakeUpBottomDialog lockWakeUpBottomDialog;

    public Long getDeviceId() {
        return deviceId;
    }

    /**
     * The right Delete text button opens the confirmation dialog; the dialog's listener reads the
     * fields at confirm time, not at the moment the dialog was built.
     */
    @Override
    public TitleBar injectTitle() {
        TitleBar title = new TitleBar(getContext());
        title.setTitle(R.string.lock_password_detail_title);
        title.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });

        title.addRightTextButton(R.string.btn_delete, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (deleteDialog == null) {
                    deleteDialog = new BtbutlerBottomTipsDialog(getContext());
                    deleteDialog.setOnConfirmListener(new BtbutlerBottomTipsDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                            dialog.dismiss();
                            // getMac() reads lockInfoResult, which is set only by
                            // getLockInfoSuccess; before lock info has arrived it is asked for
                            // again.
                            if (lockInfoResult == null) {
                                getPresenter().getLockInfo(deviceId);
                                return;
                            }
                            // A connected lock is deleted at once with the auth id, mode and owner
                            // id. Otherwise the wake-up dialog is shown, and the same delete call
                            // is deferred to its confirm callback.
                            if(Lock.isInitAndConnect(getMac())) {
                                getPresenter().deletePwdClick(authResult.getAuthId(), authResult.getAuthMode(), authResult.getOwnerId());
                            }else{
                                lockWakeUpBottomDialog.show();
                                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(()->getPresenter().deletePwdClick(authResult.getAuthId(), authResult.getAuthMode(), authResult.getOwnerId()));
                            }
                        }
                    });
                }
                // Shown on every tap, with the owner name filled into the tips_delete_confirm_auth
                // format string.
                deleteDialog.show(String.format(getString(R.string.tips_delete_confirm_auth), authResult.getOwnerName()));
            }
        });
        TitleBarUtils.commonStyle(title);
        return title;
    }

    /**
     * Expects the "authResult" parcelable to be present, since its mode is read right away and
     * every view step depends on it.
     */
    @Override
    public void initData() {
        // A missing "deviceId" key gives 0 from Bundle.getLong, not null, even though the field is
        // a Long.
        deviceId = getArguments().getLong("deviceId");
        authResult = getArguments().getParcelable("authResult");
        authModeEnum = AuthModeEnum.getAuthMode(authResult.getAuthMode());
    }

    /**
     * Creates the wake-up dialog here, so it exists before any delete confirm can reach it.
     */
    @Override
    public void initView() {
        getBinder().tvCreateUser.setContent(authResult.getCreateUser());
        getBinder().tvCreateTime.setContent(authResult.getCreateTime());
        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), deviceId);
        // Each show method makes exactly one of the three included layouts visible and fills it
        // from authResult.
        switch (authModeEnum) {
            case USER:
                showUserView();
                break;
            case HIJACK:
                showHijackView();
                break;
            case VISITOR:
                showVisitorView();
                break;
        }

        getBinder().btnSave.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The update always carries the device id, the auth id and the name edited in the
                // visible layout. Only HIJACK adds the alarm notice settings.
                AuthUpdateRequest request = new AuthUpdateRequest();
                request.setDeviceId(deviceId);
                request.setAuthId(authResult.getAuthId());
                switch (authModeEnum) {
                    case USER:
                        request.setOwnerName(getBinder().layoutUser.etAuthName.getContent());
                        break;
                    case HIJACK:
                        request.setOwnerName(getBinder().layoutHijack.etAuthName.getContent());
                        // Reads back the notice settings as the user edited them, starting from
                        // what showHijackView passed to setDetail.
                        AuthNoticeLayout.PwdNotice pwdNotice = getBinder().layoutHijack.authNoticeLayout.getDetail();
                        request.setAlarmNoticeStatus(pwdNotice.getAlarmNoticeStatus());
                        request.setAlarmNoticeApp(pwdNotice.getAlarmNoticeApp());
                        request.setAlarmNoticeSms(pwdNotice.getAlarmNoticeSms());
                        request.setAlarmNoticePhone(pwdNotice.getAlarmNoticePhone());
                        request.setAlarmNoticeContact(pwdNotice.getAlarmNoticeContact());
                        request.setAlarmNoticeContactMobile(pwdNotice.getAlarmNoticeContactMobile());
                        break;
                    case VISITOR:
                        request.setOwnerName(getBinder().layoutVisitor.etAuthName.getContent());
                        break;
                }
                getPresenter().updatePwd(request);

            }
        });
        // Each password field gets its own listener bound to that field, so tapping one eye icon
        // leaves the other fields as they were.
        getBinder().layoutUser.etAuthPwd.setOnRightIconClickListener(createClickListener(getBinder().layoutUser.etAuthPwd));
        getBinder().layoutVisitor.etAuthPwd.setOnRightIconClickListener(createClickListener(getBinder().layoutVisitor.etAuthPwd));
        getBinder().layoutHijack.tvAuthPwd.setOnRightIconClickListener(createClickListener(getBinder().layoutHijack.tvAuthPwd));

        // The icon beside the notice contact name starts contact picking; the pick result comes
        // back through onActivityResult.
        getBinder().layoutHijack.authNoticeLayout.getNameView().setOnRightIconClickListener(new FormEditView.OnRightIconClickListener() {
            @Override
            public void onRightIconClick() {
                // Asks for contacts permission before opening the picker; REQUEST_CODE_PICK_CONTACT must match the
                // request code checked in onActivityResult.
                DisposableDialog.showPermissions(getActivity(), true, "TAB_SELF_DISPLAYED_TAG_V2", R.string.policy_contact_permission_content, new DisposableDialog.OnDialogListener() {
                    @Override
                    public void onConfirm() {
                        // ACTION_PICK on Contacts.CONTENT_URI returns the URI of the single
                        // contact row chosen.
                        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), RequestCode.REQUEST_CODE_PICK_CONTACT);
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

    /**
     * Compares the field's current transformation with the HideReturns singleton. If the text is
     * plain, it becomes masked with the closed-eye icon. Any other method, such as the password
     * mask, becomes plain with the open-eye icon.
     */
    private OnNoDoubleClickListener createClickListener(FormTextView textView) {
        return new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (textView.getTransformationMethod().equals(HideReturnsTransformationMethod.getInstance())) {
                    textView.setRightIcon(R.mipmap.ic_password_close);
                    //如果选择的是密文方式
                    textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    //如果选择的是明文方式
                    textView.setRightIcon(R.mipmap.ic_password_open);
                    textView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                }
            }
        };
    }

    /**
     * Only the visitor layout shows a validity window, filled from the start time and end time.
     */
    private void showVisitorView() {
        getBinder().layoutUser.getRoot().setVisibility(View.GONE);
        getBinder().layoutVisitor.getRoot().setVisibility(View.VISIBLE);
        getBinder().layoutHijack.getRoot().setVisibility(View.GONE);
        getBinder().layoutVisitor.etAuthName.setContent(authResult.getOwnerName());
        getBinder().layoutVisitor.etAuthPwd.setContent(authResult.getAuthPwd());
        getBinder().layoutVisitor.tvStartTime.setContent(authResult.getStartTime());
        getBinder().layoutVisitor.tvEndTime.setContent(authResult.getEndTime());
    }

    /**
     * Copies the six alarm notice values from authResult into a PwdNotice for the notice layout,
     * which save later reads back.
     */
    private void showHijackView() {
        getBinder().layoutUser.getRoot().setVisibility(View.GONE);
        getBinder().layoutVisitor.getRoot().setVisibility(View.GONE);
        getBinder().layoutHijack.getRoot().setVisibility(View.VISIBLE);
        getBinder().layoutHijack.etAuthName.setContent(authResult.getOwnerName());
        getBinder().layoutHijack.tvAuthPwd.setContent(authResult.getAuthPwd());
        AuthNoticeLayout.PwdNotice pwdNotice = new AuthNoticeLayout.PwdNotice();
        pwdNotice.setAlarmNoticeStatus(authResult.getAlarmNoticeStatus());
        pwdNotice.setAlarmNoticeApp(authResult.getAlarmNoticeApp());
        pwdNotice.setAlarmNoticeSms(authResult.getAlarmNoticeSms());
        pwdNotice.setAlarmNoticePhone(authResult.getAlarmNoticePhone());
        pwdNotice.setAlarmNoticeContact(authResult.getAlarmNoticeContact());
        pwdNotice.setAlarmNoticeContactMobile(authResult.getAlarmNoticeContactMobile());
        getBinder().layoutHijack.authNoticeLayout.setDetail(pwdNotice);
    }

    private void showUserView() {
        getBinder().layoutUser.getRoot().setVisibility(View.VISIBLE);
        getBinder().layoutVisitor.getRoot().setVisibility(View.GONE);
        getBinder().layoutHijack.getRoot().setVisibility(View.GONE);
        getBinder().layoutUser.etAuthName.setContent(authResult.getOwnerName());
        getBinder().layoutUser.etAuthPwd.setContent(authResult.getCardId());
        getBinder().layoutUser.etAuthPwd.setContent(authResult.getAuthPwd());
    }

    /**
     * Requests lock info first. Until getLockInfoSuccess arrives, a delete confirm asks for lock
     * info again instead of deleting.
     */
    @Override
    public void loadData() {
        getPresenter().getLockInfo(deviceId);
    }

    /**
     * Runs once the transition animation is done, asking for the detail by auth id and device id.
     */
    @Override
    public void loadDataAfterAnimation() {
        AuthInfoRequest request = new AuthInfoRequest();
        request.setAuthId(authResult.getAuthId());
        request.setDeviceId(deviceId);
        getPresenter().getAuthDetail(request);
    }


    /**
     * Throws NullPointerException if lock info has not arrived yet.
     */
    public String getMac() {
        return lockInfoResult.getMac();
    }

    /**
     * Keeps the lock info for getMac and for the delete flow. For the USER role, Save is hidden
     * and only the user layout's name field is disabled; other roles change nothing here.
     */
    public void getLockInfoSuccess(LockInfoResult result) {
        lockInfoResult = result;
        // 普通用户不可修改，隐藏保存按钮
        if (DeviceRoleEnum.USER.getType().equals(lockInfoResult.getRole())) {
            getBinder().btnSave.setVisibility(View.GONE);
            getBinder().layoutUser.etAuthName.setContentEnabled(false);
        }
    }

    /**
     * Delete and update end the same way, by returning to the previous screen.
     */
    public void deletePwdSuccess() {
        popBack();
    }

    public void updatePwdSuccess() {
        popBack();
    }

    /**
     * Only the creator field is refreshed from the detail; authResult and the filled layouts keep
     * the values from the arguments.
     */
    public void getAuthInfoSuccess(AuthResult result) {
        getBinder().tvCreateUser.setContent(result.getCreateUser());
    }

    /**
     * Handles the contact pick. It sets the contact's name, gathers all of that contact's phone
     * numbers with spaces removed, and fills the phone field either directly or through a chooser.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks end after the super call.
        if (requestCode == RequestCode.REQUEST_CODE_PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            Uri contactData = data.getData();
            ContentResolver contentResolver = getActivity().getContentResolver();

            Cursor contactCursor = contentResolver.query(contactData, null, null, null, null);
            // A null or empty cursor leaves both the name field and the phone field untouched.
            if (contactCursor != null && contactCursor.moveToFirst()) {
                String name = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                getBinder().layoutHijack.authNoticeLayout.getNameView().setContent(name);
                //拿到联系人ID
                String contactId = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts._ID));
                // Numbers live in the Phone data table, so they are looked up separately by
                // CONTACT_ID, using the _ID read from the picked contact row.
                Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                List<String> contacts = new ArrayList<>();
                // Ends as the last number read, or stays empty when the contact has none. For
                // example, numbers "138 1" then "139 2" leave "1392".
                String phone = "";
                while (phoneCursor.moveToNext()) {
                    phone = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    // Removes only plain spaces, so "138 0013 8000" becomes "13800138000", while
                    // dashes and other separators are kept.
                    phone = phone.replaceAll(" ", "");
                    contacts.add(phone);
                }
                phoneCursor.close();
                contactCursor.close();

                // With two or more numbers the user picks one from the dialog. With exactly one it
                // is used directly, and with none the phone field is set to an empty string.
                if (contacts.size() > 1) {
                    PhoneSelectDialog dialog = new PhoneSelectDialog(getContext());
                    dialog.setList(contacts);
                    dialog.setMListener(new PhoneSelectDialog.ItemClickListener() {
                        @Override
                        public void onItemClick(int position, String value) {
                            getBinder().layoutHijack.authNoticeLayout.getPhoneView().setContent(value);

                        }
                    });
                    dialog.show();
                } else {
                    getBinder().layoutHijack.authNoticeLayout.getPhoneView().setContent(phone);
                }

            }
        }
    }


}
