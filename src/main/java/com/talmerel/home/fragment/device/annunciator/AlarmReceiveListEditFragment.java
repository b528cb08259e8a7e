/*
 * Edits an alarm device's contacts: one required primary contact and an optional standby one. Both
 * are pre-filled from the AnnunciatorInfo argument. The standby block is shown or hidden by the
 * add and remove controls, and its visibility decides whether it is saved. Names and numbers can
 * be typed in, picked from the phone's contacts (after a permission dialog, returning through
 * onActivityResult), or, for the primary contact, received from the EVENT_SELECT_HOME_PERSON bus
 * event. Save builds a contact list, rejects a standby phone equal to the primary one, and passes
 * the request to the presenter.
 */
package com.talmerel.home.fragment.device.annunciator;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentAlarmReceiveListEditBinding;
import com.talmerel.home.dialog.DisposableDialog;
import com.talmerel.home.dialog.PhoneSelectDialog;
import com.talmerel.home.net.entity.request.AnnunciatorContactInfoEditRequest;
import com.talmerel.home.net.entity.request.ContactInfo;
import com.talmerel.home.net.entity.response.AnnunciatorInfo;
import com.talmerel.home.net.entity.response.HomePerson;
import com.talmerel.home.presenter.device.annunciator.AlarmReceiveListEditModel;
import com.talmerel.home.utils.TitleBarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.form.FormEditView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.dalbezo.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * 报警接收列表编辑
 */
@FragmentBinder(presenter = AlarmReceiveListEditModel.class, viewBinding = FragmentAlarmReceiveListEditBinding.class)
public class AlarmReceiveListEditFragment extends GFragment<FragmentAlarmReceiveListEditBinding, AlarmReceiveListEditModel> {

    /**
     * Request codes that tell onActivityResult which contact form a picked contact should fill;
     * any other code is ignored there.
     */
    private static final int REQUEST_CONTACT_PERSON = 4372;
    private static final int REQUEST_STANDBY_CONTACT_PERSON = 4373;

    private final boolean isStandbySelect = false;
    /**
     * Read from the "deviceId" argument and put on every save request.
     */
    private Long deviceId;
    /**
     * Deserialized from the "annunciatorInfo" argument; its contact list pre-fills the form in
     * initView.
     */
    private AnnunciatorInfo annunciatorInfo;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_alarm_receive_list_edit_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        deviceId = getArguments().getLong("deviceId");
        annunciatorInfo = (AnnunciatorInfo) getArguments().getSerializable("annunciatorInfo");
    }

    @Override
    public void initView() {
        // Add and remove only toggle visibility. Removing keeps the typed standby text, so adding
        // the block back shows it again.
        getBinder().llAddContact.setOnClickListener(view -> {
            getBinder().llStandbyContact.setVisibility(View.VISIBLE);
            getBinder().llAddContact.setVisibility(View.GONE);
        });
        getBinder().ivRemove.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                getBinder().llStandbyContact.setVisibility(View.GONE);
                getBinder().llAddContact.setVisibility(View.VISIBLE);
            }
        });

        getBinder().fevContact.setOnRightIconClickListener(new FormEditView.OnRightIconClickListener() {
            @Override
            public void onRightIconClick() {
                openContactList(REQUEST_CONTACT_PERSON);
            }
        });
        getBinder().fevStandbyContact.setOnRightIconClickListener(new FormEditView.OnRightIconClickListener() {
            @Override
            public void onRightIconClick() {
                openContactList(REQUEST_STANDBY_CONTACT_PERSON);
            }
        });
        // Pre-fill: the primary entry fills the first pair. Any non-primary entry reveals the
        // standby block and fills it, and a later non-primary entry overwrites an earlier one.
        List<ContactInfo> contactInfoList = annunciatorInfo.getContactInfo();
        for (ContactInfo contactInfo : contactInfoList) {
            if (Objects.equals(contactInfo.getIsPrimary(), true)) {
                getBinder().fevContact.setContent(contactInfo.getContactUser());
                getBinder().fevMobile.setContent(contactInfo.getContactPhone());
            } else {
                getBinder().llStandbyContact.setVisibility(View.VISIBLE);
                getBinder().llAddContact.setVisibility(View.GONE);
                getBinder().fevStandbyContact.setContent(contactInfo.getContactUser());
                getBinder().fevStandbyMobile.setContent(contactInfo.getContactPhone());
            }
        }

        getBinder().btnSave.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                AnnunciatorContactInfoEditRequest request = new AnnunciatorContactInfoEditRequest();
                request.setDeviceId(deviceId);

                List<ContactInfo> newContactInfoList = new ArrayList<>();

                //必填项
                ContactInfo contactInfo = new ContactInfo(true);
                // The first entry, built with ContactInfo(true), is always added even if its
                // fields are empty.
                contactInfo.setContactUser(getBinder().fevContact.getContent());
                contactInfo.setContactPhone(getBinder().fevMobile.getContent());
                newContactInfoList.add(contactInfo);

                // The standby contact is sent only while its block is visible.
                if (getBinder().llStandbyContact.getVisibility() == View.VISIBLE) {
                    ContactInfo secondContact = new ContactInfo(false);
                    secondContact.setContactUser(getBinder().fevStandbyContact.getContent());
                    secondContact.setContactPhone(getBinder().fevStandbyMobile.getContent());
                    newContactInfoList.add(secondContact);

                    // The check runs after both entries exist but returns before save, so a
                    // duplicate sends nothing. StringUtils.equals also treats two null phones as
                    // equal.
                    if (StringUtils.equals(contactInfo.getContactPhone(), secondContact.getContactPhone())) {
                        ToastUtils.showShort(R.string.tips_contact_phone_number_duplicate);
                        return;
                    }
                }
                request.setContactInfo(newContactInfoList);
                getPresenter().save(request);
            }
        });
    }

    private void openContactList(Integer requestCode) {
        String tag = "TAB_SELF_DISPLAYED_TAG_V2";

        // Confirming the permission dialog starts the system contact picker with the given request
        // code; cancel and dismiss do nothing.
        DisposableDialog.showPermissions(
                getActivity(),
                true,
                tag,
                R.string.policy_contact_permission_content,
                new DisposableDialog.OnDialogListener() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                        startActivityForResult(intent, requestCode);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                },
                Manifest.permission.READ_CONTACTS);
    }

    /**
     * Needed so onEventSelectHomePerson receives bus events.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * A person chosen on another screen fills only the primary name and mobile, never the standby
     * pair.
     */
    @Subscriber(tag = "EVENT_SELECT_HOME_PERSON")
    public void onEventSelectHomePerson(HomePerson homePerson) {
        getBinder().fevContact.setContent(homePerson.getName());
        getBinder().fevMobile.setContent(homePerson.getMobile());
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    /**
     * 获取通讯录联系人
     *
     * @param requestCode REQUEST_CONTACT_PERSON 联系人 REQUEST_STANDBY_CONTACT_PERSON 备用联系人
     */
    @SuppressLint("Range")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled picks and results for other request codes are skipped.
        if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_CONTACT_PERSON || requestCode == REQUEST_STANDBY_CONTACT_PERSON)) {
            Uri uri = intent.getData();
            ContentResolver contentResolver = getActivity().getContentResolver();
            // The first query reads the picked contact's display name and id. The second query
            // finds that contact's phone rows by id.
            Cursor cursor = contentResolver.query(uri, null, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                Cursor phones = contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                        null,
                        null);

                List<String> phoneList = new ArrayList<>();
                String phoneNumber = "";
                while (phones.moveToNext()) {
                    phoneNumber = phones.getString(phones.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER));
                    // Spaces are removed from each number, so "555 0100" is stored as "5550100".
                    phoneNumber = phoneNumber.replaceAll(" ", "");
                    phoneList.add(phoneNumber);
                }
                // Both cursors are closed before any form field or dialog is touched.
                phones.close();
                cursor.close();
                // The request code chooses which name field gets the picked contact.
                if (requestCode == REQUEST_CONTACT_PERSON) {
                    getBinder().fevContact.setContent(contactName);
                } else {
                    getBinder().fevStandbyContact.setContent(contactName);
                }

                // With several numbers, a dialog lets the user choose one, and the choice goes to
                // the field that matches the request code. Otherwise phoneNumber holds the only
                // number, or "" when the contact has none, which clears the mobile field.
                if (phoneList.size() > 1) {
                    PhoneSelectDialog phoneSelectDialog = new PhoneSelectDialog(getContext());
                    phoneSelectDialog.setList(phoneList);
                    phoneSelectDialog.setMListener(new PhoneSelectDialog.ItemClickListener() {
                        @Override
                        public void onItemClick(int pos, String phone) {
                            if (requestCode == REQUEST_CONTACT_PERSON) {
                                getBinder().fevMobile.setContent(phone);
                            } else {
                                getBinder().fevStandbyMobile.setContent(phone);
                            }
                        }
                    });
                    phoneSelectDialog.show();
                } else {
                    if (requestCode == REQUEST_CONTACT_PERSON) {
                        getBinder().fevMobile.setContent(phoneNumber);
                    } else {
                        getBinder().fevStandbyMobile.setContent(phoneNumber);
                    }
                }
            }
        }
    }
}
