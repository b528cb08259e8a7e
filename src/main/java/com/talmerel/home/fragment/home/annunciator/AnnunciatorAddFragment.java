/*
 * Registers a sensor alarm device (door contact, smoke or gas, chosen from the "type" argument)
 * under a home and room, with a primary and optional standby alarm contact. initData reads the
 * arguments, initView adapts the labels to the device kind and wires the pickers, and
 * loadDataAfterAnimation asks the presenter for homes and product details. The presenter reports
 * back through the public *Success methods, and event-bus subscribers refill rooms or contacts
 * after other screens finish. Choosing a home reloads its rooms, and the confirm button gathers
 * the form into one add request.
 */
package com.talmerel.home.fragment.home.annunciator;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.talmerel.home.R;
import com.talmerel.home.adapter.entity.RequestCode;
import com.talmerel.home.databinding.FragmentAnnunciatorAddBinding;
import com.talmerel.home.databinding.ItemLockBindRoomNameBinding;
import com.talmerel.home.dialog.DisposableDialog;
import com.talmerel.home.dialog.FamilyManageDialog;
import com.talmerel.home.dialog.FamilySelectDialog;
import com.talmerel.home.dialog.PhoneSelectDialog;
import com.talmerel.home.enums.AnnunciatorEnum;
import com.talmerel.home.fragment.home.family.MemberManageFragment;
import com.talmerel.home.fragment.home.family.RoomAddFragment;
import com.talmerel.home.net.entity.request.AnnunciatorAddRequest;
import com.talmerel.home.net.entity.request.ContactInfo;
import com.talmerel.home.net.entity.response.Home;
import com.talmerel.home.net.entity.response.HomePerson;
import com.talmerel.home.net.entity.response.ProductResult;
import com.talmerel.home.net.entity.response.Room;
import com.talmerel.home.presenter.home.annunciator.AnnunciatorAddPresenter;
import com.talmerel.home.utils.BthomeUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.form.FormEditView;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.dalbezo.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

@FragmentBinder(viewBinding = FragmentAnnunciatorAddBinding.class,
        presenter = AnnunciatorAddPresenter.class)
public class AnnunciatorAddFragment extends GFragment<FragmentAnnunciatorAddBinding, AnnunciatorAddPresenter> {
    /**
     * Parsed from the "type" argument; only the door-contact, smoke and gas cases change the
     * screen in initView, so any other value leaves the default texts.
     */
    private AnnunciatorEnum annunciatorEnum;
    private String productCode;
    /**
     * Passed through unchanged into the add request.
     */
    private String imei;
    /**
     * Holds the home list and the chosen home, which the room-add button and the room-added event
     * both read.
     */
    private FamilySelectDialog familySelectDialog;
    /**
     * Rooms last shown in flRoomList, in the same order as the room chips, so addAnnunciator can
     * map a chip's child index back to a Room.
     */
    private List<Room> roomList;
    /**
     * Shared between the member-picker launchers and onEventSelectHomePerson: true routes the
     * selected member into the standby fields, false into the primary ones.
     */
    private boolean isStandbySelect = false;
    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.gas_add_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        // Both "type" and "imei" are expected in the arguments; getArguments() must not be null
        // here.
        productCode = getArguments().getString("type");
        annunciatorEnum = AnnunciatorEnum.parse(productCode);
        imei = getArguments().getString("imei");
    }

    @Override
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public void initView() {
        // The loading state is shown before any data is requested in loadDataAfterAnimation.
        getTransferView().show(TransferView.TYPE_LOADING);
        if(annunciatorEnum.isDoorcontact()) {
            // 门磁
            getBinder().tvDeviceName.setText(getString(R.string.btn_door_contact));
            getBinder().ftvDeviceName.setContent(getString(R.string.btn_door_contact));
            getBinder().tvTips.setText(R.string.doorcontact_add_tips);
            // Door contacts hide the llContact block.
            getBinder().llContact.setVisibility(View.GONE);
        } else if(annunciatorEnum.isSmoke()) {
            // 烟感
            getBinder().tvDeviceName.setText(getString(R.string.btn_smoke_alarm));
            getBinder().ftvDeviceName.setContent(getString(R.string.btn_smoke_alarm));
            getBinder().tvTips.setText(R.string.v_annunciator_add_tips);
        } else if(annunciatorEnum.isGas()) {
            // 气感
            getBinder().tvDeviceName.setText(getString(R.string.btn_gas_alarm));
            getBinder().ftvDeviceName.setContent(getString(R.string.btn_gas_alarm));
            // Gas alarms show no tips text.
            getBinder().tvTips.setVisibility(View.GONE);
        }
        // Shows the standby contact row in place of the "add" entry; ivRemove below swaps them
        // back, and addAnnunciator only sends a standby contact while this row is visible.
        getBinder().llAddContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBinder().llStandbyContact.setVisibility(View.VISIBLE);
                getBinder().llAddContact.setVisibility(View.GONE);
            }
        });
        getBinder().ivRemove.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                getBinder().llStandbyContact.setVisibility(View.GONE);
                getBinder().llAddContact.setVisibility(View.VISIBLE);
            }
        });
        getBinder().fevContact.setOnRightIconClickListener(new FormEditView.OnRightIconClickListener() {
            @Override
            public void onRightIconClick() {
                isStandbySelect = false;
                Bundle bundle = new Bundle();
                bundle.putLong("homeId", BthomeUtils.getSelectedHome().getId());
                bundle.putBoolean("isSelectAlarmReceive", true);
                startFragment(new MemberManageFragment(), bundle);
            }
        });
        // Asks for READ_CONTACTS with a policy explanation, then opens the system contact picker;
        // the pick result comes back in onActivityResult under the same request code.
        getBinder().fevContact.setOnRightIconClickListener(new FormEditView.OnRightIconClickListener() {
            @Override
            public void onRightIconClick() {
                DisposableDialog.showPermissions(getActivity(), true, "TAB_SELF_DISPLAYED_TAG_V2", R.string.policy_contact_permission_content, new DisposableDialog.OnDialogListener() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                        // REQUEST_CODE_PICK_CONTACT is the request code that onActivityResult checks to recognise the
                        // contact pick result.
                        startActivityForResult(intent, RequestCode.REQUEST_CODE_PICK_CONTACT);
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
        // Opens member management in selection mode and marks the pick as standby, so the returned
        // HomePerson fills the standby name and mobile.
        getBinder().fevStandbyContact.setOnRightIconClickListener(new FormEditView.OnRightIconClickListener() {
            @Override
            public void onRightIconClick() {
                isStandbySelect = true;
                Bundle bundle = new Bundle();
                bundle.putLong("homeId", BthomeUtils.getSelectedHome().getId());
                bundle.putBoolean("isSelectAlarmReceive", true);
                startFragment(new MemberManageFragment(), bundle);
            }
        });

        //选择家庭dialog
        familySelectDialog = new FamilySelectDialog(getContext());
        // Picking a home shows its name, closes the dialog and requests that home's rooms;
        // getRoomListSuccess then rebuilds the room chips.
        familySelectDialog.setOnItemClickListener(new FamilyManageDialog.OnItemClickListener() {
            @Override
            public void onItemClick(Home home) {
                //设置家庭名称
                getBinder().ftvFamily.setContent(home.getName());
                familySelectDialog.dismiss();
                //查询该家庭房间列表
                getPresenter().getRoomList(home.getId());
            }
        });
        //新建房间
        getBinder().ivAddRoom.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                Bundle bundle = new Bundle();
                // Uses the home held by the dialog, so the new room is created in the home whose
                // rooms are listed.
                bundle.putLong("homeId", familySelectDialog.getSelectedHome().getId());
                startFragment(new RoomAddFragment(), bundle);
            }
        });

        getBinder().ftvFamily.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                familySelectDialog.show();
            }
        });

        getBinder().btnConfirm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                addAnnunciator();
            }
        });
    }

    @Override
    public void loadDataAfterAnimation() {
        // Homes and product details are requested here, after the enter animation; loadData is
        // left empty.
        getPresenter().getHomeList();
        getPresenter().getProductList(productCode);
    }

    @Override
    public void loadData() {

    }

    /**
     * Builds the add request from the form fields and sends it through the presenter, unless the
     * standby phone repeats the primary one.
     */
    private void addAnnunciator() {
        AnnunciatorAddRequest request = new AnnunciatorAddRequest();

        request.setDeviceName(getBinder().ftvDeviceName.getContent());
        // Room chips sit at child indexes 0..n-1, matching roomList, with one trailing non-room
        // child kept at the end. For example, with rooms [Kitchen, Hall] and Hall selected, child
        // 1 matches roomList.get(1). If no chip is selected, no room id is set.
        for (int i = 0; i < getBinder().flRoomList.getChildCount(); i++) {
            View view = getBinder().flRoomList.getChildAt(i);
            if(view instanceof AppCompatTextView) {
                if(view.isSelected()) {
                    //房间id
                    request.setRoomId(roomList.get(i).getId());
                    break;
                }
            }
        }
        request.setProductCode(annunciatorEnum.getProductCode());
        request.setImei(imei);
        List<ContactInfo> contactInfos = new ArrayList<>();
        // The primary contact is always sent, even if its fields are empty; it is built with true,
        // and the standby entry below with false.
        ContactInfo contactPrimary = new ContactInfo(true);
        contactPrimary.setContactUser(getBinder().fevContact.getContent());
        contactPrimary.setContactPhone(getBinder().fevMobile.getContent());
        contactInfos.add(contactPrimary);
        if(getBinder().llStandbyContact.getVisibility() == View.VISIBLE) {
            ContactInfo contactStandby = new ContactInfo(false);
            contactStandby.setContactUser(getBinder().fevStandbyContact.getContent());
            contactStandby.setContactPhone(getBinder().fevStandbyMobile.getContent());
            contactInfos.add(contactStandby);
            // StringUtils.equals is null-safe, so two empty or two null phones also count as
            // duplicates; the toast is shown and nothing is submitted.
            if(StringUtils.equals(contactPrimary.getContactPhone(), contactStandby.getContactPhone())) {
                ToastUtils.showShort(R.string.tips_contact_phone_number_duplicate);
                return;
            }
        }
        request.setContactInfo(contactInfos);
        getPresenter().addAnnunciator(request);
    }

    /**
     * An empty or null list leaves the label and dialog unchanged. Otherwise the first home's name
     * is shown, but rooms are only requested once a home is picked in the dialog.
     */
    public void getHomeListSuccess(List<Home> list) {
        if(CollectionUtils.isEmpty(list)) {
            return;
        }
        //显示第一个家庭
        getBinder().ftvFamily.setContent(list.get(0).getName());
        familySelectDialog.setList(list);
    }

    /**
     * Replaces the room chips: removeViews(0, count-1) keeps only the last child, and each new
     * chip is inserted just before it, so order follows roomList. For example, from [X], adding A
     * then B gives [A, X] then [A, B, X].
     */
    public void getRoomListSuccess(List<Room> roomList) {
        this.roomList = roomList;
        getBinder().flRoomList.removeViews(0, getBinder().flRoomList.getChildCount()-1);
        for (Room room :
                roomList) {
            ItemLockBindRoomNameBinding binding = ItemLockBindRoomNameBinding.inflate(getLayoutInflater());
            AppCompatTextView textView = binding.getRoot();
            textView.setText(room.getName());
            // Makes this chip the single selection: it gets the selected background and white
            // text, and every other text chip is reset, which addAnnunciator relies on when it
            // stops at the first selected chip.
            textView.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onClickEvent(View view) {
                    //选中，其他不选中
                    view.setBackgroundResource(R.drawable.bg_lock_bind_room_item_selected);
                    ((TextView)view).setTextColor(getResources().getColor(R.color.white));
                    view.setSelected(true);
                    for (int i = 0; i < getBinder().flRoomList.getChildCount(); i++) {
                        View item = getBinder().flRoomList.getChildAt(i);
                        if(item instanceof AppCompatTextView) {
                            if(item != view) {
                                item.setBackgroundResource(R.drawable.bg_lock_bind_room_item);
                                ((TextView)item).setTextColor(getResources().getColor(R.color.first_black));
                                item.setSelected(false);
                            }
                        }
                    }
                }
            });
            getBinder().flRoomList.addView(binding.getRoot(), getBinder().flRoomList.getChildCount() - 1);
        }
    }

    private void addRoomToFloatList(Room room) {
        ItemLockBindRoomNameBinding binding = ItemLockBindRoomNameBinding.inflate(getLayoutInflater());
        AppCompatTextView textView = binding.getRoot();
        textView.setText(room.getName());
        textView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                //选中，其他不选中
                view.setBackgroundResource(R.drawable.bg_lock_bind_room_item_selected);
                ((TextView)view).setTextColor(getResources().getColor(R.color.white));
                view.setSelected(true);
                for (int i = 0; i < getBinder().flRoomList.getChildCount(); i++) {
                    View item = getBinder().flRoomList.getChildAt(i);
                    if(item instanceof AppCompatTextView) {
                        if(item != view) {
                            item.setBackgroundResource(R.drawable.bg_lock_bind_room_item);
                            ((TextView)item).setTextColor(getResources().getColor(R.color.first_black));
                            item.setSelected(false);
                        }
                    }
                }
            }
        });
        getBinder().flRoomList.addView(binding.getRoot(), getBinder().flRoomList.getChildCount() - 1);
    }

    /**
     * Posted after a room is created elsewhere; reloads rooms for the dialog's selected home so
     * the new room appears.
     */
    @Subscriber(tag="EVENT_TAG_ROOM_ADD")
    public void onRoomAddSuccess() {
        getPresenter().getRoomList(familySelectDialog.getSelectedHome().getId());
    }

    /**
     * Receives the member chosen in member management; isStandbySelect, set when the picker was
     * opened, decides which pair of fields is filled.
     */
    @Subscriber(tag="EVENT_SELECT_HOME_PERSON")
    public void onEventSelectHomePerson(HomePerson homePerson) {
        if(isStandbySelect) {
            getBinder().fevStandbyContact.setContent(homePerson.getName());
            getBinder().fevStandbyMobile.setContent(homePerson.getMobile());
        } else {
            getBinder().fevContact.setContent(homePerson.getName());
            getBinder().fevMobile.setContent(homePerson.getMobile());
        }
    }

    /**
     * The product image is loaded only when a URL is present; otherwise ivProduct keeps its layout
     * image.
     */
    public void getProductListSuccess(ProductResult productResult) {
        if(StringUtils.isNotEmpty(productResult.getProductImgurl())) {
            Glide.with(getContext()).load(productResult.getProductImgurl()).into(getBinder().ivProduct);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles a completed contact pick; a cancelled pick or another request code is
        // ignored here.
        if(requestCode == RequestCode.REQUEST_CODE_PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            Uri contactData = data.getData();
            ContentResolver cr = getActivity().getContentResolver();
            // The first query reads the picked contact's display name and _ID; the _ID then
            // selects its phone rows from the Phone table.
            Cursor cursor = cr.query(contactData, null, null, null,null);

            if (cursor != null && cursor.moveToFirst()) {
                // 获取联系人姓名
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                getBinder().fevContact.setContent(name);
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // 获取联系人的电话（可能多个）
                Cursor phoneCur = cr.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                List<String> phoneList = new ArrayList<>();
                // Starts empty, so a contact with no phone rows sets the mobile field to an empty
                // string in the else branch.
                String phone = "";
                while (phoneCur.moveToNext()) {

                    phone = phoneCur.getString(phoneCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    // Removes plain spaces only, so "12 34 56" becomes "123456"; other separators
                    // stay.
                    phone = phone.replaceAll(" ","");

                    phoneList.add(phone);
                }
                // 关闭Cursor
                phoneCur.close();
                cursor.close();
                // With two or more numbers the user picks one in a dialog; with exactly one, phone
                // holds it; with none it is still empty.
                if (phoneList.size() > 1){
                    PhoneSelectDialog phoneSelectDialog = new PhoneSelectDialog(getContext());
                    phoneSelectDialog.setList(phoneList);
                    phoneSelectDialog.setMListener(new PhoneSelectDialog.ItemClickListener() {
                        @Override
                        public void onItemClick(int position, String item) {
                            getBinder().fevMobile.setContent(item);
                        }
                    });
                    phoneSelectDialog.show();
                }else{
                    getBinder().fevMobile.setContent(phone);
                }



            }

        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
}
