/*
 * Screen for adding a password to a lock in user, visitor or hijack mode, or for showing the
 * random-password summary when opened in RANDOM_PASSWORD mode. initData reads the device id and
 * starting mode from the arguments, loadData asks the presenter for lock info, and
 * getLockInfoSuccess stores it in data, which getMac, the R7 input filter and the random-password
 * views depend on. The save button validates the visible form, then calls the presenter's
 * addPwdDevice at once if the lock is connected, or after the wake-up dialog is confirmed.
 * addPassword and authAddRequest build the lock-side parameters and the server request from
 * whichever layout the mode selects. addPwdToDeviceSuccess feeds the returned owner id into the
 * server request, and addPwdSuccess broadcasts an update and closes the screen.
 */
package com.talmerel.home.fragment.home.lock.password;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.entity.AddAuthParams;
import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.blelock.lock.enums.AuthTypeEnum;
import com.talmerel.blelock.lock.enums.DeviceEnum;
import com.talmerel.blelock.lock.enums.UnlockTypeEnum;
import com.talmerel.home.R;
import com.talmerel.home.adapter.entity.RequestCode;
import com.talmerel.home.aliyun.iot.response.RandomPassword;
import com.talmerel.home.databinding.FragmentLockPasswordAddBinding;
import com.talmerel.home.dialog.DisposableDialog;
import com.talmerel.home.dialog.LockPasswordTypeSelectDialog;
import com.talmerel.home.dialog.PhoneSelectDialog;
import com.talmerel.home.enums.AddAuthTipsEnum;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.fragment.device.lock.PwdRandomListFragment;
import com.talmerel.home.fragment.device.lock.auth.AuthNoticeLayout;
import com.talmerel.home.fragment.home.lock.AddAuthHelpFragment;
import com.talmerel.home.net.entity.request.AuthAddRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.password.LockPasswordAddPresenter;
import com.talmerel.home.utils.CalendarUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.DialogDatetime;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.fragment.OnTipsDialogOutCancelListener;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.form.FormEditView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@FragmentBinder(viewBinding = FragmentLockPasswordAddBinding.class, presenter = LockPasswordAddPresenter.class)
public class LockPasswordAddFragment extends GFragment<FragmentLockPasswordAddBinding, LockPasswordAddPresenter> {

    /**
     * Set in injectTitle. showByAuthMode reads it and mTvTitleBarRight in the RANDOM_PASSWORD
     * case, so both must exist before that branch runs.
     */
    private TitleBar titleBar;
    /**
     * Read from the "deviceId" argument. It is used for the lock-info query, the wake-up dialog
     * and the server request.
     */
    private Long deviceId;
    /**
     * Current mode. It decides which of the three form layouts is shown, validated and read by
     * addPassword and authAddRequest.
     */
    private AuthModeEnum selectedAuthModeEnum;
    /**
     * Created on the first tap of the type row and reused afterwards, so its item listener is
     * attached only once.
     */
    private LockPasswordTypeSelectDialog lockPasswordTypeSelectDialog;
    private LockWakeUpBottomDialog lockWakeUpBottomDialog;
    /**
     * A single instance for the fragment's lifetime. addPwdToDeviceSuccess sets the owner id on it
     * before authAddRequest() fills the other fields, because that method never touches the owner
     * id.
     */
    private AuthAddRequest authAddRequest;
    /**
     * Null until getLockInfoSuccess runs. getMac dereferences it directly.
     */
    private LockInfoResult data;
    /**
     * Filled by queryRandomPasswordListSuccess. toList does nothing while it is null.
     */
    private List<RandomPassword> randomPasswordList;

    /**
     * Help button on the right of the title bar. showByAuthMode hides it in random-password mode.
     */
    TextView mTvTitleBarRight;

    public Long getDeviceId() {
        return deviceId;
    }

    /**
     * Builds the title bar: the back icon pops this fragment, and the help text opens the help
     * page with the ADD_PASSWORD tip type.
     */
    @Override
    public TitleBar injectTitle() {
        titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_password_add_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        mTvTitleBarRight =
                titleBar.addRightTextButton(R.string.add_auth_help_fg_help, R.color.main, new OnNoDoubleClickListener() {
                    @Override
                    public void onClickEvent(View v) {
                        startFragmentWithData(new AddAuthHelpFragment(), AddAuthTipsEnum.ADD_PASSWORD);
                    }
                });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    /**
     * getArguments() must be present. Bundle.getLong and getInt return 0 when a key is missing, so
     * a missing "deviceId" becomes device 0.
     */
    @Override
    public void initData() {
        deviceId = getArguments().getLong("deviceId");
        selectedAuthModeEnum = AuthModeEnum.getAuthMode(getArguments().getInt("authMode"));
        // One request object is created here and reused by every later authAddRequest() call.
        authAddRequest = new AuthAddRequest();
    }

    /**
     * Wires every listener and renders the form for the starting mode. The password filters and
     * eye toggles are attached here once and are not rebuilt when the mode changes.
     */
    @Override
    public void initView() {
        getBinder().ftvPasswordType.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Lazy creation means the dialog is built with the mode current at the first tap.
                if (lockPasswordTypeSelectDialog == null) {
                    lockPasswordTypeSelectDialog =
                            new LockPasswordTypeSelectDialog(LockPasswordAddFragment.this.getContext(), selectedAuthModeEnum);
                    lockPasswordTypeSelectDialog.setOnItemClickListener(new LockPasswordTypeSelectDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(AuthModeEnum authModeEnum, String text) {
                            // The picked mode replaces the current one, and the layouts are
                            // re-rendered right away.
                            selectedAuthModeEnum = authModeEnum;
                            showByAuthMode();
                        }
                    });
                }
                lockPasswordTypeSelectDialog.show();
            }
        });
        // Initial render, driven by the mode that came in the arguments.
        showByAuthMode();

        // Default visitor validity: from now until three hours later
        getBinder().layoutVisitor.tvStartTime.setContent(CalendarUtils.getCurrentTimeStr());
        getBinder().layoutVisitor.tvEndTime.setContent(CalendarUtils.getLaterThreeHourTimeStr());

        // When the tips dialog is dismissed from outside, the running lock operation is cancelled.
        // getMac needs data, so this assumes lock info has already arrived.
        setOnTipsDialogOutCancelListener(new OnTipsDialogOutCancelListener() {
            @Override
            public void onCancel() {
                Lock.dispatch(LockPasswordAddFragment.this, getMac()).cancelOperation();
            }
        });
        // Built once. Its confirm listener is replaced on each save tap that finds the lock
        // disconnected.
        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), deviceId);
        getBinder().layoutVisitor.tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker always opens at the current time, not at the time already in the
                // field.
                DialogDatetime.show(DatimeEntity.now(), new DialogDatetime.OnDatetimePickedListener() {
                    @Override
                    public void onDatetimePicked(Date selectedDate) {
                        // The text written here with DateUtils.format is later parsed with
                        // TimeUtils.string2Date in the save check and in addPassword, so the two
                        // formats have to agree.
                        getBinder().layoutVisitor.tvStartTime.setContent(DateUtils.format(selectedDate));
                    }
                });
            }
        });

        getBinder().layoutVisitor.tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogDatetime.show(DatimeEntity.now(), new DialogDatetime.OnDatetimePickedListener() {
                    @Override
                    public void onDatetimePicked(Date selectedDate) {
                        getBinder().layoutVisitor.tvEndTime.setContent(DateUtils.format(selectedDate));
                    }
                });
            }
        });
        // Save flow: read the active layout, validate it, make sure lock info is loaded, then
        // write to the lock directly or after a wake-up.
        getBinder().btnConfirmAndSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In RANDOM_PASSWORD mode no branch matches, so name stays null and the first
                // check stops the save.
                String name = null;
                String password = null;
                String confirmPassword = null;
                if (selectedAuthModeEnum == AuthModeEnum.USER) {
                    name = getBinder().layoutUser.etAuthName.getContent();
                    password = getBinder().layoutUser.etPassword.getContent();
                    confirmPassword = getBinder().layoutUser.etPasswordConfirm.getContent();
                } else if (selectedAuthModeEnum == AuthModeEnum.VISITOR) {
                    name = getBinder().layoutVisitor.etAuthName.getContent();
                    password = getBinder().layoutVisitor.etPassword.getContent();
                    confirmPassword = getBinder().layoutVisitor.etPasswordConfirm.getContent();
                } else if (selectedAuthModeEnum == AuthModeEnum.HIJACK) {
                    name = getBinder().layoutHijack.etAuthName.getContent();
                    password = getBinder().layoutHijack.etPassword.getContent();
                    confirmPassword = getBinder().layoutHijack.etPasswordConfirm.getContent();
                }
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.showShort(R.string.tips_please_enter_password_name);
                    return;
                }
                if (StringUtils.isEmpty(password)) {
                    ToastUtils.showShort(LockPasswordAddFragment.this.getString(R.string.tips_input_password));
                    return;
                }
                // Accepted length is 6 to 10 characters inclusive. For example, "12345" (5) is
                // rejected and "1234567890" (10) passes.
                if (!(password.length() >= 6 && password.length() <= 10)) {
                    ToastUtils.showShort(LockPasswordAddFragment.this.getString(R.string.v_pwd_add_password_hint));
                    return;
                }
                // StringUtils.equals compares null-safely, so an empty confirmation against a
                // filled password also fails here.
                if (!StringUtils.equals(password, confirmPassword)) {
                    ToastUtils.showShort(LockPasswordAddFragment.this.getString(R.string.tips_twice_password_inconsistent));
                    return;
                }
                if (selectedAuthModeEnum == AuthModeEnum.VISITOR) {
                    if (StringUtils.isEmpty(getBinder().layoutVisitor.tvStartTime.getContent())) {
                        ToastUtils.showShort(LockPasswordAddFragment.this.getString(R.string.tips_input_start_time));
                        return;
                    }
                    if (StringUtils.isEmpty(getBinder().layoutVisitor.tvEndTime.getContent())) {
                        ToastUtils.showShort(LockPasswordAddFragment.this.getString(R.string.tips_input_end_time));
                        return;
                    }
                    // Equal start and end give a difference of 0 and pass. For example, start
                    // 10:00 with end 09:00 gives a negative difference and is rejected.
                    Date start = TimeUtils.string2Date(getBinder().layoutVisitor.tvStartTime.getContent());
                    Date end = TimeUtils.string2Date(getBinder().layoutVisitor.tvEndTime.getContent());
                    if (end.getTime() - start.getTime() < 0) {
                        ToastUtils.showShort(LockPasswordAddFragment.this.getString(R.string.tips_end_time_bigger_start_time_must));
                        return;
                    }
                }
                // The hijack layout's alarm-notice section is verified in every mode, and a false
                // result stops the save.
                if (!getBinder().layoutHijack.authNoticeLayout.verify()) {
                    return;
                }
                // getMac() reads data; a tap before the lock info arrives asks for it again.
                if (data == null) {
                    getPresenter().getLockInfo(deviceId);
                    return;
                }
                LogUtils.d("is connect = " + Lock.isInitAndConnect(getMac()));
                // A lock that is already initialised and connected gets the password written
                // immediately, with no wake-up step.
                if (Lock.isInitAndConnect(getMac())) {
                    getPresenter().addPwdDevice();
                    return;
                }
                // The listener is replaced on every tap, so only the latest save attempt fires
                // when the wake-up is confirmed.
                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(()->{
                    getPresenter().addPwdDevice();
                });
                lockWakeUpBottomDialog.show();
            }
        });

        getBinder().layoutRandom.btnRandomPwdRegenerate.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Asks the presenter for a fresh random-password list.
                getPresenter().createRandomPasswordList();
            }
        });

        getBinder().layoutRandom.btnRandomPwdView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Uses data and randomPasswordList, both filled after lock info and the list query
                // return. Unlike toList, it uses the start-and-destroy variant.
                startAndDestroyFragmentWithData(new PwdRandomListFragment(), data.getSpyholeIotId(), randomPasswordList);
            }
        });
        // R7 locks do not accept a password starting with zero
        InputFilter[] filters = new InputFilter[1];
        // Returning "" drops the inserted text, and returning source keeps it. On an R7 lock,
        // typing "0" into an empty field is dropped, and pasting "105" at the start is dropped
        // whole. A "0" typed at position 1 is allowed.
        filters[0] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Deletions arrive with an empty source, and returning "" keeps them as plain
                // deletions.
                if (TextUtils.isEmpty(source)) {
                    return "";
                }
                // The filter only inspects the first character of a chunk inserted at the start of
                // the field; data stays null until getLockInfoSuccess runs, and until then nothing
                // is blocked.
                if (dstart == 0 && source.charAt(0) == '0' && data != null
                        && DeviceEnum.R7.getProductCode().equals(data.getProductCode())) {
                    ToastUtils.showShort(getString(R.string.tips_no_input_zero));
                    return "";
                }
                return source;
            }
        };
        // The same filter array goes on both visitor password fields. The user and hijack fields
        // get no filter.
        getBinder().layoutVisitor.etPassword.setFilters(filters);
        getBinder().layoutVisitor.etPasswordConfirm.setFilters(filters);

        setPasswordStatus();

        // Pick the alarm contact from the address book
        getBinder().layoutHijack.authNoticeLayout.getNameView().setOnRightIconClickListener(new FormEditView.OnRightIconClickListener() {
            @Override
            public void onRightIconClick() {
                // Shows the contacts-permission explanation for READ_CONTACTS. Only the confirm
                // path opens the system contact picker, whose result arrives in onActivityResult.
                DisposableDialog.showPermissions(getActivity(), true, "TAB_SELF_DISPLAYED_TAG_V2", R.string.policy_contact_permission_content, new DisposableDialog.OnDialogListener() {
                    @Override
                    public void onConfirm() {
                        // The request code REQUEST_CODE_PICK_CONTACT must match the check in onActivityResult.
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
     * Gives each of the six password fields (password and confirmation in all three layouts) its
     * own show/hide toggle.
     */
    private void setPasswordStatus() {
        getBinder().layoutUser.etPassword.setOnRightIconClickListener(createRightIconClickListener(getBinder().layoutUser.etPassword));
        getBinder().layoutUser.etPasswordConfirm.setOnRightIconClickListener(createRightIconClickListener(getBinder().layoutUser.etPasswordConfirm));
        getBinder().layoutVisitor.etPassword.setOnRightIconClickListener(createRightIconClickListener(getBinder().layoutVisitor.etPassword));
        getBinder().layoutVisitor.etPasswordConfirm.setOnRightIconClickListener(createRightIconClickListener(getBinder().layoutVisitor.etPasswordConfirm));
        getBinder().layoutHijack.etPassword.setOnRightIconClickListener(createRightIconClickListener(getBinder().layoutHijack.etPassword));
        getBinder().layoutHijack.etPasswordConfirm.setOnRightIconClickListener(createRightIconClickListener(getBinder().layoutHijack.etPasswordConfirm));
    }

    /**
     * If the field is showing plain text (HideReturns), the toggle masks it and shows the closed
     * icon. Any other transformation counts as hidden, so the first tap on a masked field reveals
     * it.
     */
    private FormEditView.OnRightIconClickListener createRightIconClickListener(FormEditView formEditView) {
        return new FormEditView.OnRightIconClickListener() {
            @Override
            public void onRightIconClick() {
                if (formEditView.getTransformationMethod().equals(
                        HideReturnsTransformationMethod.getInstance())) {
                    formEditView.setRightIcon(R.mipmap.ic_password_close);
                    formEditView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    formEditView.setRightIcon(R.mipmap.ic_password_open);
                    formEditView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        };
    }

    /**
     * Requests lock info. The answer comes back through getLockInfoSuccess.
     */
    @Override
    public void loadData() {
        getPresenter().getLockInfo(deviceId);
    }

    @Override
    public void loadDataAfterAnimation() {
    }

    /**
     * Builds the lock-side parameters from the active layout's password, without the name. Visitor
     * mode adds the start and end times parsed into Date, and the unlock type is always PASSWORD.
     */
    public AddAuthParams addPassword() {
        String password = null;
        if (selectedAuthModeEnum == AuthModeEnum.USER) {
            password = getBinder().layoutUser.etPassword.getContent();
        } else if (selectedAuthModeEnum == AuthModeEnum.VISITOR) {
            password = getBinder().layoutVisitor.etPassword.getContent();
        } else if (selectedAuthModeEnum == AuthModeEnum.HIJACK) {
            password = getBinder().layoutHijack.etPassword.getContent();
        }
        AddAuthParams addAuthParams = new AddAuthParams();
        addAuthParams.setAuthMode(selectedAuthModeEnum);
        addAuthParams.setPassword(password);
        if (selectedAuthModeEnum == AuthModeEnum.VISITOR) {
            addAuthParams.setStartTime(TimeUtils.string2Date(getBinder().layoutVisitor.tvStartTime.getContent()));
            addAuthParams.setEndTime(TimeUtils.string2Date(getBinder().layoutVisitor.tvEndTime.getContent()));
        }
        addAuthParams.setUnlockType(UnlockTypeEnum.PASSWORD);
        return addAuthParams;
    }

    /**
     * Fills the shared request for the server from the active layout. Visitor times are copied as
     * the raw field strings, not parsed like in addPassword. The alarm-notice details always come
     * from the hijack layout's notice section, whatever the mode.
     */
    public AuthAddRequest authAddRequest() {
        String name = null;
        String password = null;
        if (selectedAuthModeEnum == AuthModeEnum.USER) {
            name = getBinder().layoutUser.etAuthName.getContent();
            password = getBinder().layoutUser.etPassword.getContent();
        } else if (selectedAuthModeEnum == AuthModeEnum.VISITOR) {
            name = getBinder().layoutVisitor.etAuthName.getContent();
            password = getBinder().layoutVisitor.etPassword.getContent();
        } else if (selectedAuthModeEnum == AuthModeEnum.HIJACK) {
            name = getBinder().layoutHijack.etAuthName.getContent();
            password = getBinder().layoutHijack.etPassword.getContent();
        }
        authAddRequest.setDeviceId(deviceId);
        authAddRequest.setOwnerName(name);
        authAddRequest.setAuthType(AuthTypeEnum.Password.getTypeId());
        authAddRequest.setAuthMode(selectedAuthModeEnum.getType());
        authAddRequest.setPassword(password);
        if (selectedAuthModeEnum == AuthModeEnum.VISITOR) {
            authAddRequest.setStartTime(getBinder().layoutVisitor.tvStartTime.getContent());
            authAddRequest.setEndTime(getBinder().layoutVisitor.tvEndTime.getContent());
        }
        AuthNoticeLayout.PwdNotice pwdNotice = getBinder().layoutHijack.authNoticeLayout.getDetail();
        authAddRequest.setAlarmNoticeStatus(pwdNotice.getAlarmNoticeStatus());
        authAddRequest.setAlarmNoticeApp(pwdNotice.getAlarmNoticeApp());
        authAddRequest.setAlarmNoticeSms(pwdNotice.getAlarmNoticeSms());
        authAddRequest.setAlarmNoticePhone(pwdNotice.getAlarmNoticePhone());
        authAddRequest.setAlarmNoticeContact(pwdNotice.getAlarmNoticeContact());
        authAddRequest.setAlarmNoticeContactMobile(pwdNotice.getAlarmNoticeContactMobile());
        return authAddRequest;
    }

    /**
     * Posts an Update message addressed to TabDeviceFragment so it refreshes, then leaves this
     * screen.
     */
    public void addPwdSuccess() {
        EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
        popBack();
    }

    /**
     * The owner id returned by the lock write is stored first, because authAddRequest() leaves
     * that field as it is. The completed request is then sent through the presenter's addPwd.
     */
    public void addPwdToDeviceSuccess(Integer ownerId) {
        authAddRequest.setOwnerId(Long.valueOf(ownerId));
        getPresenter().addPwd(authAddRequest());
    }

    /**
     * Throws if called before getLockInfoSuccess. The save handler checks data first for this
     * reason.
     */
    public String getMac() {
        return data.getMac();
    }

    /**
     * USER, VISITOR and HIJACK each show only their own layout, plus the type row and the save
     * button. RANDOM_PASSWORD hides every form, including the random layout, which
     * queryRandomPasswordListSuccess shows once the list arrives.
     */
    private void showByAuthMode() {
        switch (selectedAuthModeEnum) {
            case USER: {
                getBinder().ftvPasswordType.setTitle(getString(R.string.lock_password_manage_unlock_password));
                getBinder().layoutUser.getRoot().setVisibility(View.VISIBLE);
                getBinder().layoutVisitor.getRoot().setVisibility(View.GONE);
                getBinder().layoutHijack.getRoot().setVisibility(View.GONE);
                getBinder().layoutRandom.getRoot().setVisibility(View.GONE);
                getBinder().btnConfirmAndSave.setVisibility(View.VISIBLE);
                getBinder().llPasswordType.setVisibility(View.VISIBLE);
                break;
            }
            case VISITOR: {
                getBinder().ftvPasswordType.setTitle(getString(R.string.lock_password_manage_visitor_password));
                getBinder().layoutUser.getRoot().setVisibility(View.GONE);
                getBinder().layoutVisitor.getRoot().setVisibility(View.VISIBLE);
                getBinder().layoutHijack.getRoot().setVisibility(View.GONE);
                getBinder().layoutRandom.getRoot().setVisibility(View.GONE);
                getBinder().btnConfirmAndSave.setVisibility(View.VISIBLE);
                getBinder().llPasswordType.setVisibility(View.VISIBLE);
                break;
            }
            case HIJACK: {
                getBinder().ftvPasswordType.setTitle(getString(R.string.lock_password_manage_danger_password));
                getBinder().layoutUser.getRoot().setVisibility(View.GONE);
                getBinder().layoutVisitor.getRoot().setVisibility(View.GONE);
                getBinder().layoutHijack.getRoot().setVisibility(View.VISIBLE);
                getBinder().layoutRandom.getRoot().setVisibility(View.GONE);
                getBinder().btnConfirmAndSave.setVisibility(View.VISIBLE);
                getBinder().llPasswordType.setVisibility(View.VISIBLE);
                break;
            }
            case RANDOM_PASSWORD: {
                titleBar.setTitle(R.string.lock_password_manage_random_password);
                mTvTitleBarRight.setVisibility(View.GONE);
                getBinder().llPasswordType.setVisibility(View.GONE);
                getBinder().layoutUser.getRoot().setVisibility(View.GONE);
                getBinder().layoutVisitor.getRoot().setVisibility(View.GONE);
                getBinder().layoutHijack.getRoot().setVisibility(View.GONE);
                getBinder().layoutRandom.getRoot().setVisibility(View.GONE);
                getBinder().btnConfirmAndSave.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * On R7 locks the type row is disabled and its arrow hidden, so the mode stays the one given
     * in the arguments. In random mode, the presenter is initialised with the spyhole id before
     * the list query, since the query follows that setup.
     */
    public void getLockInfoSuccess(LockInfoResult data) {
        this.data = data;
        if (data.isR7()){
            getBinder().ftvPasswordType.setEnabled(false);
            getBinder().ftvPasswordType.setShowRightIcon(false);
        }
        if (selectedAuthModeEnum == AuthModeEnum.RANDOM_PASSWORD) {
            getPresenter().init(data.getSpyholeIotId());
            getPresenter().queryRandomPasswordList(false);
        }
    }

    /**
     * Delivered on the main thread. Messages addressed to other classes are ignored, and an Update
     * message reloads the random-password list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage msg) {
        if (msg.getClazz() != getClass()) {
            return;
        }
        if (msg.getMessage() instanceof EventMessage.Update) {
            getPresenter().queryRandomPasswordList(false);
        }
    }


    /**
     * Entries with status 0 are counted, and that count fills the remaining-password label. For
     * example, statuses [0, 1, 0] show 2. The random layout becomes visible only here.
     */
    public void queryRandomPasswordListSuccess(List<RandomPassword> randomPasswordList) {
        this.randomPasswordList = randomPasswordList;
        int count = 0;
        for (int i = 0; i < randomPasswordList.size(); i++) {
            RandomPassword randomPassword = randomPasswordList.get(i);
            if (randomPassword.getTempPassWordStatus() == 0) {
                count++;
            }
        }
        getBinder().layoutRandom.tvRandomPasswordNum.setText(StringUtils.getString(R.string.v_pwd_random_remaining_password_s, String.valueOf(count)));
        getBinder().layoutRandom.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing until the list has loaded, and then opens the list page with the spyhole id.
     */
    public void toList() {
        if (randomPasswordList != null) {
            startFragmentWithData(new PwdRandomListFragment(), data.getSpyholeIotId(), randomPasswordList);
        }
    }

    /**
     * Inside this method, data is the Intent parameter and hides the lock-info field of the same
     * name. Only a successful pick with the matching request code is handled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCode.REQUEST_CODE_PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            Uri contactData = data.getData();
            ContentResolver cr = getActivity().getContentResolver();
            Cursor cursor = cr.query(contactData, null, null, null, null);
            // Only the first row of the picked contact is read. Its display name goes into the
            // notice name field, and its id is used to look up phone numbers.
            if (cursor != null && cursor.moveToFirst()) {
                // Contact name
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                getBinder().layoutHijack.authNoticeLayout.getNameView().setContent(name);
                // Contact id
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // Phone numbers of the contact
                Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
                Cursor numberCursor = cr.query(uri, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                List<String> phones = new ArrayList<>();
                String phone = "";
                while (numberCursor.moveToNext()) {
                    phone = numberCursor.getString(numberCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    // Spaces are stripped from each number. For example, "555 0100" becomes
                    // "5550100".
                    phone = phone.replaceAll(" ", "");
                    phones.add(phone);
                }
                numberCursor.close();
                cursor.close();
                // With several numbers the user picks one from a dialog. With exactly one, phone
                // holds it. With none, phone stays "" and the phone field is cleared.
                if (phones.size() > 1) {
                    PhoneSelectDialog dialog = new PhoneSelectDialog(getContext());
                    dialog.setList(phones);
                    dialog.setMListener(new PhoneSelectDialog.ItemClickListener() {
                        @Override
                        public void onItemClick(int position, String content) {
                            getBinder().layoutHijack.authNoticeLayout.getPhoneView().setContent(content);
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
