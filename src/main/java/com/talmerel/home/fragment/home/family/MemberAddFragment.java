/*
 * Builds the screen for adding a member to a home: a name, a mobile-or-email value, and either
 * access to all devices or a hand-picked device list. The home id comes from the fragment
 * arguments and is used to load the home's devices into the custom-device list and to build the
 * save request. The name field's right icon can fill the name and mobile fields from a picked
 * phone contact; when the contact has several numbers, a dialog asks the user to choose one.
 * Pressing save sends the form to the presenter, which reports device data back through
 * getDeviceListSuccess.
 */
package com.talmerel.home.fragment.home.family;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.entity.RequestCode;
import com.talmerel.home.adapter.home.family.MemberCustomDeviceAdapter;
import com.talmerel.home.databinding.FragmentMemberAddBinding;
import com.talmerel.home.dialog.DisposableDialog;
import com.talmerel.home.dialog.PhoneSelectDialog;
import com.talmerel.home.net.entity.request.HomePersonAddRequest;
import com.talmerel.home.net.entity.response.Device;
import com.talmerel.home.presenter.home.family.MemberAddPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.form.FormEditView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@FragmentBinder(presenter = MemberAddPresenter.class, viewBinding = FragmentMemberAddBinding.class)
public class MemberAddFragment extends GFragment<FragmentMemberAddBinding, MemberAddPresenter> {

    /**
     * Created in initData and attached in initView, so initData must run first; it holds both the
     * device rows and the user's ticked device ids that are read on save.
     */
    private MemberCustomDeviceAdapter memberCustomDeviceAdapter;
    /**
     * Read once from the arguments and reused both for the device-list request and for every save
     * request.
     */
    private Long homeId;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.member_add_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        titleBar.addRightTextButton(R.string.btn_save, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Each save press builds a fresh request from the current form state, so nothing
                // from an earlier attempt is carried over.
                HomePersonAddRequest homePersonAddRequest = new HomePersonAddRequest();
                homePersonAddRequest.setHomeId(homeId);
                homePersonAddRequest.setName(getBinder().fevName.getContent());
                homePersonAddRequest.setMobileOrEmail(getBinder().fevMobile.getContent());
                // The selected state of the all-devices indicator is the only source of the type:
                // selected gives 2 (all devices), otherwise 1 (custom list).
                homePersonAddRequest.setType(getBinder().sivAllDevice.isSelected() ? 2 : 1);
                if (homePersonAddRequest.getType() == 1) {
                    // Device ids are sent only for type 1, as one comma-joined string; for example
                    // ticked ids 4 and 9 become "4,9", and no ticked ids give an empty string.
                    String deviceIds = StringUtils.join(memberCustomDeviceAdapter.getSelectedDeviceIds(), ",");
                    homePersonAddRequest.setDeviceIds(deviceIds);
                }
                getPresenter().addHomePerson(homePersonAddRequest);
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        // Bundle.getLong returns 0 when the "homeId" key is absent, so a caller that omits it
        // sends home id 0 rather than failing here.
        homeId = getArguments().getLong("homeId");
        memberCustomDeviceAdapter = new MemberCustomDeviceAdapter();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {
        // The device list is requested only after the enter animation; the presenter answers
        // through getDeviceListSuccess.
        getPresenter().getDeviceList(homeId);
    }

    @Override
    public void initView() {
        getBinder().rvCustomDevice.setAdapter(memberCustomDeviceAdapter);
        getBinder().rvCustomDevice.setLayoutManager(new LinearLayoutManager(getContext()));
        // The two rows act as a pair of radio options; each click calls changeDeviceType, which
        // keeps the indicators, text colours and list visibility in step.
        getBinder().llAllDevice.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                changeDeviceType(2);
            }
        });
        getBinder().llCustomDevice.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                changeDeviceType(1);
            }
        });
        getBinder().fevName.setOnRightIconClickListener(new FormEditView.OnRightIconClickListener() {
            @Override
            public void onRightIconClick() {
                String[] permissions = new String[]{Manifest.permission.READ_CONTACTS};
                // The picker opens only after the permission dialog confirms; REQUEST_CODE_PICK_CONTACT must match
                // the request code checked in onActivityResult.
                DisposableDialog.showPermissions(getActivity(), true, "TAB_SELF_DISPLAYED_TAG_V2", R.string.policy_contact_permission_content, new DisposableDialog.OnDialogListener() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                        startActivityForResult(intent, RequestCode.REQUEST_CODE_PICK_CONTACT);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                    //动态请求权限，请把敏感权限传递进来，eg:Manifest.permission.CAMERA
                }, permissions);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, or a cancelled pick, are ignored apart from the call to
        // super.
        if (requestCode == RequestCode.REQUEST_CODE_PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            Uri result = data.getData();
            ContentResolver cr = getActivity().getContentResolver();
            // The picked contact's URI is queried with every column so its display name and _ID
            // can be read from the first row.
            Cursor cursor = cr.query(result, null, null,
                    null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // The picked contact's display name overwrites whatever is already in the name
                // field.
                String name = cursor.getString(cursor.getColumnIndex("display_name"));
                getBinder().fevName.setContent(name);
                //得到联系人ID
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                //得到联系人的电话号码
                Cursor phoneCursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        "contact_id = ?",
                        new String[]{contactId},
                        null);

                // Phone numbers are looked up in a second query by the contact's _ID, because the
                // contact row itself does not hold them.
                List<String> phoneNumbers = new ArrayList<>();
                // Keeps the last number read, so after the loop it is the only number when there
                // is exactly one, and stays empty when the contact has none.
                String number = "";
                while (phoneCursor.moveToNext()) {
                    number = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
                    // Spaces are removed so the stored form is compact; for example "12 34 56"
                    // becomes "123456".
                    number = number.replaceAll(" ", "");
                    phoneNumbers.add(number);
                }
                // Both cursors are closed before any dialog is shown, since the numbers are
                // already copied into the list.
                phoneCursor.close();
                cursor.close();
                // With two or more numbers the user picks one in a dialog; with one number it is
                // set directly, and with none the mobile field is set to the empty string.
                if (phoneNumbers.size() > 1) {
                    PhoneSelectDialog phoneSelectDialog = new PhoneSelectDialog(getContext());
                    phoneSelectDialog.setList(phoneNumbers);
                    phoneSelectDialog.setMListener(new PhoneSelectDialog.ItemClickListener() {
                        @Override
                        public void onItemClick(int position, String phoneNumber) {
                            // The chosen number replaces the mobile field only when the user taps
                            // an item; closing the dialog another way leaves the field as it was.
                            getBinder().fevMobile.setContent(phoneNumber);
                        }
                    });
                    phoneSelectDialog.show();
                } else {
                    getBinder().fevMobile.setContent(number);
                }
            }
        }
    }

    /**
     * Type 1 selects the custom option and shows the device list; any other value selects all
     * devices and hides the list with GONE, so it takes no layout space.
     */
    private void changeDeviceType(Integer type) {
        if (type == 1) {
            getBinder().sivAllDevice.setSelected(false);
            getBinder().tvAllDevice.setTextColor(getResources().getColor(R.color.first_black));
            getBinder().sivCustomDevice.setSelected(true);
            getBinder().tvCustomDevice.setTextColor(getResources().getColor(R.color.main));
            getBinder().rvCustomDevice.setVisibility(View.VISIBLE);
        } else {
            getBinder().sivAllDevice.setSelected(true);
            getBinder().tvAllDevice.setTextColor(getResources().getColor(R.color.main));
            getBinder().sivCustomDevice.setSelected(false);
            getBinder().tvCustomDevice.setTextColor(getResources().getColor(R.color.first_black));
            getBinder().rvCustomDevice.setVisibility(View.GONE);
        }
    }

    /**
     * Presenter callback; replaces the adapter's rows with the home's devices.
     */
    public void getDeviceListSuccess(List<Device> deviceList) {
        memberCustomDeviceAdapter.setDataList(deviceList);
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }
}
