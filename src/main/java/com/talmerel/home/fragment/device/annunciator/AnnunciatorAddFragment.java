/*
 * Form screen for registering one alarm device of a given kind (door contact, smoke or gas)
 * together with the people who receive its alarms. initData reads the kind from start data slot 0
 * and builds a contact adapter seeded with one row, and initView fills the labels by kind and
 * wires the buttons. Room picks, home-person picks and IMEI scan results all come back through the
 * EventBus handler `event`, which stores them in the fields below. A room must be chosen before a
 * contact can be picked, because the person picker is opened with that room's home id. Save
 * gathers the form and contact rows into an AnnunciatorAddRequest and hands it to the model.
 */
package com.talmerel.home.fragment.device.annunciator;

import android.Manifest;
import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.home.R;
import com.talmerel.home.adapter.device.annunciator.ContactInfoAdapter;
import com.talmerel.home.databinding.FragmentAnnunciatorAddBinding;
import com.talmerel.home.enums.AnnunciatorEnum;
import com.talmerel.home.enums.ScannerEnums;
import com.talmerel.home.fragment.device.DeviceRoomSelectFragment;
import com.talmerel.home.fragment.home.HomePersonFragment;
import com.talmerel.home.model.device.annunciator.AnnunciatorAddModel;
import com.talmerel.home.net.entity.request.AnnunciatorAddRequest;
import com.talmerel.home.net.entity.request.ContactInfo;
import com.talmerel.home.net.entity.response.HomePerson;
import com.talmerel.home.net.entity.response.Room;
import com.talmerel.home.utils.DisposableDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ViewBind(FragmentAnnunciatorAddBinding.class)
@ViewModel(AnnunciatorAddModel.class)
public class AnnunciatorAddFragment extends GFragment<FragmentAnnunciatorAddBinding, AnnunciatorAddModel> {

    /**
     * - 报警器类型
     */
    private AnnunciatorEnum annunciatorEnum;

    /**
     * - 报警接收人信息的适配器
     */
    private ContactInfoAdapter contactInfoAdapter;

    /**
     * - 设备所属位置
     */
    private Room selectedRoom;

    /**
     * - 正在选择家庭成员的联系人条目位置
     */
    private Integer selectedPosition;

    @Override
    public void setTitle(@NonNull TitleHelper titleHelper) {
        titleHelper.setTitle(R.string.f_annunciator_add_title, R.color.white)
                .setBackgroundColor(R.color.main, false)
                .setBack(R.color.white, new OnNoDoubleClickListener() {
                    @Override
                    public void onClickEvent(View v) {
                        popBack();
                    }
                })
                .release();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {
        annunciatorEnum = (AnnunciatorEnum) getStartData(0);
        contactInfoAdapter = new ContactInfoAdapter();
        contactInfoAdapter.setOnContactInfoItemClickListener(new ContactInfoAdapter.OnContactInfoItemClickListener() {
            @Override
            public void onHomePersonSelect(int position) {
                // The person list belongs to a home, and the home id comes from the chosen room,
                // so the room has to be picked first.
                if (selectedRoom == null) {
                    ToastUtils.showShort(R.string.tips_select_device_location);
                    return;
                }
                selectedPosition = position;
                startFragmentWithData(new HomePersonFragment(), selectedRoom.getHomeId(), true);
            }
        });
        // The list always starts with one row built with true; rows added later by the plus button
        // are built with false.
        contactInfoAdapter.addData(new ContactInfo(true));
    }

    @Override
    public void initView() {
        // If the kind matches none of the three branches, the name and product-code fields keep
        // their layout defaults. A door contact also hides the whole alarm-receiver section, so
        // its initial contact row stays unseen but is still sent.
        if (annunciatorEnum.isDoorcontact()) {
             getBind().formDeviceName.setText(getString(R.string.btn_door_contact));
             getBind().formProductCode.setText(getString(R.string.btn_door_contact));
             getBind().tvTips.setText(R.string.doorcontact_add_tips);
             getBind().llAlarmReceive.setVisibility(View.GONE);
             getBind().rvAlarmReceiveSelected.setVisibility(View.GONE);
        } else if (annunciatorEnum.isSmoke()) {
            getBind().formDeviceName.setText(getString(R.string.btn_smoke_alarm));
            getBind().formProductCode.setText(getString(R.string.f_alarm_confirm_annunciator_series));
        } else if (annunciatorEnum.isGas()) {
            getBind().formDeviceName.setText(getString(R.string.btn_gas_alarm));
            getBind().formProductCode.setText(getString(R.string.f_alarm_confirm_annunciator_series));
        }

        getBind().ivAddContact.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View view) {
                // The limit counts the initial row too: one seeded row plus one added gives size
                // 2, and the next tap only shows the toast.
                if (contactInfoAdapter.getDataList().size() >= 2) {
                    ToastUtils.showShort(R.string.tips_maximum_2_alternate_dispatchers_allowed);
                    return;
                }
                contactInfoAdapter.addData(new ContactInfo(false));
            }
        });

        getBind().formDeviceLocation.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                startFragment(new DeviceRoomSelectFragment());
            }
        });

        getBind().btnSave.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                addAnnunciator();
            }
        });

        getBind().formImei.setOnRightIconClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The scanner starts only after the camera permission dialog is confirmed. It
                // reads QR and Data Matrix codes, and its request code is the same
                // ScannerEnums.imei value that `event` compares the scan result's callback tag
                // against to fill the IMEI field.
                DisposableDialog.showPermissions(getActivity(), getViewLifecycleOwner(), true, "camera", R.string.policy_camera_permission_title, R.string.policy_camera_permission_content, new DisposableDialog.OnDialogListener() {
                    @Override
                    public void onDismiss() {

                    }
                    @Override
                    public void onConfirm() {
                        HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                                .setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE)
                                .create();
                        ScanUtil.startScan(getActivity(), ScannerEnums.imei.getValue(), options);
                    }

                    @Override
                    public void onCancel() {

                    }
                }, Manifest.permission.CAMERA);
            }
        });

        // initData runs before this, so the adapter assigned here is the one already seeded with
        // the first contact row.
        getBind().rvAlarmReceiveSelected.setLayoutManager(new LinearLayoutManager(getContext()));
        getBind().rvAlarmReceiveSelected.setAdapter(contactInfoAdapter);
    }

    /**
     * - 添加报警器
     */
    private void addAnnunciator() {
        // Device name and IMEI are taken from the form as typed, while the product code comes from
        // the alarm kind, not from the product-code field.
        AnnunciatorAddRequest request = new AnnunciatorAddRequest();
        request.setDeviceName(getBind().formDeviceName.getText());
        if (selectedRoom != null) {
            request.setRoomId(selectedRoom.getId());
        }
        request.setProductCode(annunciatorEnum.getProductCode());
        request.setImei(getBind().formImei.getText());

        List<ContactInfo> contactInfoList = contactInfoAdapter.getDataList();
        List<String> mobiles = new ArrayList<>();
        // Every row's phone is checked against the phones of earlier rows; for example, rows with
        // phones A, B, A stop at the third row with a toast and nothing is sent.
        // ArrayList.contains also matches null, so two rows with no phone count as a duplicate.
        if (CollectionUtils.isNotEmpty(contactInfoList)) {
            for (ContactInfo info : contactInfoList) {
                if (mobiles.contains(info.getContactPhone())) {
                    ToastUtils.showShort(R.string.tips_contact_phone_number_duplicate);
                    return;
                }
                mobiles.add(info.getContactPhone());
            }
        }
        request.setContactInfo(contactInfoList);
        getModel().addAnnunciator(request);

    }

    /**
     * Runs on the main thread. Scan results are handled before the sender check, so any ScanResult
     * tagged with the IMEI value fills the field, whatever class it was addressed to.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage data) {
        // 扫码结果回填到IMEI
        if (data.getMessage() instanceof EventMessage.ScanResult) {
            EventMessage.ScanResult result = (EventMessage.ScanResult) data.getMessage();
            if (Objects.equals(result.getCallbackTag(), ScannerEnums.imei.getValue())) {
                getBind().formImei.setText(result.getResult());
            }
        }
        // Room and HomePerson messages are applied only when addressed to this fragment's class,
        // so picks meant for other screens are ignored.
        if (data.getClazz() != this.getClass()) {
            return;
        }
        if (data.getMessage() instanceof Room) {
            selectedRoom = (Room) data.getMessage();
            getBind().formDeviceLocation.setText(selectedRoom.getName());
        }
        if (data.getMessage() instanceof HomePerson) {
            HomePerson homePerson = (HomePerson) data.getMessage();
            // The chosen person's mobile and name are written into the row that opened the picker,
            // then only that row is redrawn.
            contactInfoAdapter.getDataList().get(selectedPosition).setContactPhone(homePerson.getMobile());
            contactInfoAdapter.getDataList().get(selectedPosition).setContactUser(homePerson.getName());
            contactInfoAdapter.updateData(selectedPosition);
        }
    }

    @Override
    public boolean injectTitle() {
        return true;
    }

    @Override
    public boolean isRegisterEventBus() {
        // Returning true is what lets `event` receive room, person and scan messages.
        return true;
    }

    @Override
    public void loadDataAfterAnimation() {

    }
}
