/*
 * Lets the user enrol a fingerprint on a lock and then record it on the server. initData reads the
 * device id and starting auth mode from the arguments, loadData requests lock info, and
 * getLockInfoSuccess stores it; getMac reads the MAC from that stored info, so every lock call
 * needs the info to have arrived. Saving checks the name and notice fields, then starts enrolment
 * at once on a connected lock or opens a wake-up dialog whose confirm callback starts it. When
 * addFingerToDeviceSuccess is called with an owner id, it fills the shared request from the
 * current form and sends it; addFingerSuccess then notifies the device tab and returns to the
 * manage screen. The hijack section can fill its contact name and phone from the device's
 * contacts.
 */
package com.talmerel.home.fragment.home.lock.finger;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import androidx.annotation.Nullable;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.entity.AddAuthParams;
import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.blelock.lock.enums.AuthTypeEnum;
import com.talmerel.blelock.lock.enums.UnlockTypeEnum;
import com.talmerel.home.R;
import com.talmerel.home.adapter.entity.RequestCode;
import com.talmerel.home.databinding.FragmentLockFingerAddBinding;
import com.talmerel.home.dialog.DisposableDialog;
import com.talmerel.home.dialog.LockFingerTypeSelectDialog;
import com.talmerel.home.dialog.PhoneSelectDialog;
import com.talmerel.home.enums.AddAuthTipsEnum;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.fragment.device.lock.auth.AuthNoticeLayout;
import com.talmerel.home.fragment.home.lock.AddAuthHelpFragment;
import com.talmerel.home.net.entity.request.AuthAddRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.finger.LockFingerAddPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.DialogAddFinger;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.fragment.OnTipsDialogOutCancelListener;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.form.FormEditView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@FragmentBinder(presenter = LockFingerAddPresenter.class, viewBinding = FragmentLockFingerAddBinding.class )
public class LockFingerAddFragment extends GFragment<FragmentLockFingerAddBinding, LockFingerAddPresenter> {
    /**
     * Progress dialog behind showDialog and dismissDialog; it is created in initView, so those two
     * methods work only after initView has run.
     */
    private DialogAddFinger dialogAddFinger;
    private Long deviceId;
    private LockFingerTypeSelectDialog lockFingerTypeSelectDialog;
    /**
     * Current fingerprint mode: set from the arguments, replaced by the type picker, and read by
     * showByAuthMode, the save button, addFinger and authAddRequest.
     */
    private AuthModeEnum selectedAuthModeEnum;
    /**
     * Lock info from the presenter; null until getLockInfoSuccess runs, and getMac dereferences
     * it.
     */
    private LockInfoResult data;
    private LockWakeUpBottomDialog lockWakeUpBottomDialog;
    /**
     * One request object kept for the fragment's life: addFingerToDeviceSuccess puts the owner id
     * on it before authAddRequest() fills the other fields, so the id carries into the request
     * that is sent.
     */
    private AuthAddRequest authAddRequest;

    public Long getDeviceId() {
        return deviceId;
    }

    @Override
    public void initData() {
        // The arguments bundle must be set or this throws; a missing key gives 0 from getLong and
        // getInt.
        deviceId = getArguments().getLong("deviceId");
        selectedAuthModeEnum = AuthModeEnum.getAuthMode(getArguments().getInt("authMode"));
        authAddRequest = new AuthAddRequest();
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_finger_add_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        titleBar.addRightTextButton(R.string.add_auth_help_fg_help, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                startFragmentWithData(new AddAuthHelpFragment(), AddAuthTipsEnum.ADD_FINGER);
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }



    @Override
    public void initView() {
        dialogAddFinger = new DialogAddFinger(getContext());
        getBinder().ftvFingerType.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The picker is built on the first tap and reused after that, so it receives the
                // mode that is current at that first tap.
                if (lockFingerTypeSelectDialog == null) {
                    lockFingerTypeSelectDialog = new LockFingerTypeSelectDialog(getContext(), selectedAuthModeEnum);
                    lockFingerTypeSelectDialog.setOnItemClickListener(new LockFingerTypeSelectDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(AuthModeEnum authModeEnum, String authName) {
                            // A new choice swaps the visible form section and the title at once.
                            selectedAuthModeEnum = authModeEnum;
                            showByAuthMode();
                        }
                    });
                }
                lockFingerTypeSelectDialog.show();
            }
        });
        // Applies the mode from the arguments before the user taps anything.
        showByAuthMode();

        setOnTipsDialogOutCancelListener(new OnTipsDialogOutCancelListener() {
            @Override
            public void onCancel() {
                // Cancelling the tips dialog from outside cancels the pending lock operation;
                // getMac needs the lock info to be loaded.
                Lock.dispatch(LockFingerAddFragment.this, getMac()).cancelOperation();
            }
        });
        /**
         * 设备唤醒
         */
        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), deviceId);

        getBinder().btnConfirmAndSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwdName = null;
                // The name is taken from the section shown for the mode; admin uses the fixed name
                // "Admin", so it always passes the empty check.
                if (selectedAuthModeEnum == AuthModeEnum.USER) {
                    pwdName = getBinder().layoutUser.etAuthName.getContent();
                } else if (selectedAuthModeEnum == AuthModeEnum.HIJACK) {
                    pwdName = getBinder().layoutHijack.etAuthName.getContent();
                } else if (selectedAuthModeEnum == AuthModeEnum.ADMIN) {
                    pwdName = "Admin";
                }
                //校验
                if (StringUtils.isEmpty(pwdName)) {
                    ToastUtils.showShort(R.string.tips_please_enter_finger_name);
                    return;
                }
                // The notice fields must pass verify, or the save stops here without a message
                // from this method.
                if (!getBinder().layoutHijack.authNoticeLayout.verify()) {
                    return;
                }

                // A lock that is not connected is woken first. Enrolment then starts from the
                // wake-up confirm callback, so it runs only after the wake-up succeeds. A tap before
                // the lock info arrives asks for it again.
                if (data == null) {
                    getPresenter().getLockInfo(deviceId);
                    return;
                }
                if (Lock.isInitAndConnect(getMac())) {
                    getPresenter().addFingerDevice(getMac());
                } else {
                    //激活唤醒
                    lockWakeUpBottomDialog.show();
                    // The confirm callback is set again on every tap, so only the latest one
                    // starts enrolment.
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().addFingerDevice(getMac()));
                }
            }

        });
        // 设置联系人
        getBinder().layoutHijack.authNoticeLayout.getNameView().setOnRightIconClickListener(new FormEditView.OnRightIconClickListener() {
            @Override
            public void onRightIconClick() {
                // Shows a permission notice for reading contacts before the picker opens. Request
                // code REQUEST_CODE_PICK_CONTACT must match the check in onActivityResult.
                DisposableDialog.showPermissions(getActivity(), true, "TAB_SELF_DISPLAYED_TAG_V2", R.string.policy_contact_permission_content, new DisposableDialog.OnDialogListener() {
                            @Override
                            public void onConfirm() {
                                // ACTION_PICK on the contacts URI returns the chosen contact's URI
                                // in the result intent's data, which onActivityResult reads.
                                startActivityForResult(new Intent(Intent.ACTION_PICK,
                                                ContactsContract.Contacts.CONTENT_URI),
                                        RequestCode.REQUEST_CODE_PICK_CONTACT);
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onDismiss() {

                            }
                        }
                        , Manifest.permission.READ_CONTACTS);
            }
        });
    }

    @Override
    public void loadData() {
        // Starts the lock info request; until getLockInfoSuccess stores the result, the save
        // button only asks for it again.
        getPresenter().getLockInfo(deviceId);
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    /**
     * 添加指纹参数
     */

    public AddAuthParams addFinger() {
        // Builds the parameters for enrolling on the lock: the selected mode with the FINGER
        // unlock type, e.g. HIJACK mode gives HIJACK plus FINGER.
        AddAuthParams addAuthParams = new AddAuthParams();
        addAuthParams.setAuthMode(selectedAuthModeEnum);
        addAuthParams.setUnlockType(UnlockTypeEnum.FINGER);
        return addAuthParams;
    }

    /**
     * 创建指纹请求
     */

    public AuthAddRequest authAddRequest() {
        // Fills the shared request from the current form. The alarm notice fields are set only in
        // HIJACK mode and are left untouched otherwise; the owner id is never set here, so it
        // keeps the value from addFingerToDeviceSuccess.
        String pwdName = null;
        if (selectedAuthModeEnum == AuthModeEnum.USER) {
            pwdName = getBinder().layoutUser.etAuthName.getContent();
        } else if (selectedAuthModeEnum == AuthModeEnum.HIJACK) {
            pwdName = getBinder().layoutHijack.etAuthName.getContent();
            // Copies each notice setting (status, app, SMS, phone, contact and contact mobile)
            // from the notice layout into the request.
            AuthNoticeLayout.PwdNotice pwdNotice = getBinder().layoutHijack.authNoticeLayout.getDetail();
            authAddRequest.setAlarmNoticeStatus(pwdNotice.getAlarmNoticeStatus());
            authAddRequest.setAlarmNoticeApp(pwdNotice.getAlarmNoticeApp());
            authAddRequest.setAlarmNoticeSms(pwdNotice.getAlarmNoticeSms());
            authAddRequest.setAlarmNoticePhone(pwdNotice.getAlarmNoticePhone());
            authAddRequest.setAlarmNoticeContact(pwdNotice.getAlarmNoticeContact());
            authAddRequest.setAlarmNoticeContactMobile(pwdNotice.getAlarmNoticeContactMobile());
        } else if (selectedAuthModeEnum == AuthModeEnum.ADMIN) {
            pwdName = "Admin";
        }
        authAddRequest.setDeviceId(deviceId);
        authAddRequest.setOwnerName(pwdName);
        authAddRequest.setAuthType(AuthTypeEnum.Finger.getTypeId());
        // The mode is sent as its type code, and the auth type is the Finger type id, so the
        // server can tell this entry from other credentials.
        authAddRequest.setAuthMode(selectedAuthModeEnum.getType());
        return authAddRequest;
    }

    /**
     * 添加指纹成功回调
     */

    public void addFingerToDeviceSuccess(Integer ownerId) {
        // The owner id is unboxed here, so a null id throws; it is set before authAddRequest()
        // runs, because that method does not touch it.
        authAddRequest.setOwnerId(ownerId.longValue());
        getPresenter().addFinger(authAddRequest());
    }

    /**
     * 添加指纹接口成功回调
     */
    public void addFingerSuccess() {
        // Posts an Update event addressed to TabDeviceFragment, then pops back to
        // LockFingerManageFragment rather than just the previous screen.
        EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class,new EventMessage.Update()));
        popBack(LockFingerManageFragment.class);
    }

    public void showDialog() {
        dialogAddFinger.show();
    }

    public void dismissDialog() {
        dialogAddFinger.dismiss();
    }

    /**
     * Throws NullPointerException if called before getLockInfoSuccess has stored the lock info.
     */
    public String getMac() {
        return data.getMac();
    }

    /**
     * 根据指纹类型显示添加的信息
     */

    private void showByAuthMode() {
        // Sets the title and section visibility for each mode; ADMIN hides both sections because
        // its name is fixed. A null mode throws on the switch.
        switch (selectedAuthModeEnum) {
            case USER:
                getBinder().ftvFingerType.setTitle(getString(R.string.lock_finger_type_select_user_finger));
                getBinder().layoutUser.getRoot().setVisibility(View.VISIBLE);
                getBinder().layoutHijack.getRoot().setVisibility(View.GONE);
                break;
            case HIJACK:
                getBinder().ftvFingerType.setTitle(getString(R.string.lock_finger_type_select_danger_finger));
                getBinder().layoutUser.getRoot().setVisibility(View.GONE);
                getBinder().layoutHijack.getRoot().setVisibility(View.VISIBLE);
                break;
            case ADMIN:
                getBinder().ftvFingerType.setTitle(getString(R.string.lock_finger_type_select_admin_finger));
                getBinder().layoutUser.getRoot().setVisibility(View.GONE);
                getBinder().layoutHijack.getRoot().setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public void getLockInfoSuccess(LockInfoResult data) {
        this.data = data;
        //R7隐藏
        if (data.isR7()) {
            getBinder().ftvFingerType.setEnabled(false);
            getBinder().ftvFingerType.setShowRightIcon(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful contact pick is handled; other results fall through after the super
        // call.
        if (requestCode == RequestCode.REQUEST_CODE_PICK_CONTACT && resultCode == Activity.RESULT_OK) {

            Uri contactData = data.getData();
            ContentResolver cr = getActivity().getContentResolver();
            // Queries the picked contact URI; only the first row is read, for its display name and
            // id.
            @SuppressLint("Recycle") Cursor cursor = cr.query(contactData, null, null, null, null);

            if (cursor == null) {
                return;
            }

            if (cursor.moveToFirst()) {
                String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                getBinder().layoutHijack.authNoticeLayout.getNameView().setContent(contactName);
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                //得到联系人电话号码的cursor；
                Cursor mPhone = cr.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        new String[]{contactId},
                        null);
                List<String> list = new ArrayList<>();
                String phoneNumber = "";
                while (mPhone.moveToNext()) {

                    phoneNumber = mPhone.getString(mPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    // Strips spaces from each number, e.g. "12 34 56" becomes "123456".
                    phoneNumber = phoneNumber.replaceAll(" ", "");
                    list.add(phoneNumber);

                }
                mPhone.close();
                cursor.close();

                // More than one number opens a picker and the chosen one fills the phone field.
                // With exactly one, phoneNumber holds it; with none it is still an empty string,
                // which is then written to the field.
                if (list.size() > 1) {
                    PhoneSelectDialog phoneDialog = new PhoneSelectDialog(getContext());
                    phoneDialog.setList(list);
                    phoneDialog.setMListener(new PhoneSelectDialog.ItemClickListener() {
                        @Override
                        public void onItemClick(int pos, String phone) {
                            getBinder().layoutHijack.authNoticeLayout.getPhoneView().setContent(phone);
                        }
                    });
                    phoneDialog.show();
                } else {
                    getBinder().layoutHijack.authNoticeLayout.getPhoneView().setContent(phoneNumber);
                }
            }
        }
    }
}
