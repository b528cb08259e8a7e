/*
 * Builds the screen for editing an existing home member and for deleting them. The home and member
 * ids come from the arguments, and after the enter animation one presenter call loads both the
 * home's devices and the member's details. These arrive through getDeviceListSuccess and
 * getMemberInfoSuccess, which fill the form and restore the member's device choice. Save sends the
 * member id, name, type and, for a custom type, the ticked device ids; delete asks for
 * confirmation first.
 */
package com.talmerel.home.fragment.home.family;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.home.family.MemberCustomDeviceAdapter;
import com.talmerel.home.databinding.FragmentMemberEditBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.net.entity.request.HomePersonEditRequest;
import com.talmerel.home.net.entity.response.Device;
import com.talmerel.home.net.entity.response.HomePersonInfo;
import com.talmerel.home.presenter.home.family.MemberEditPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@FragmentBinder(presenter = MemberEditPresenter.class, viewBinding = FragmentMemberEditBinding.class)
public class MemberEditFragment extends GFragment<FragmentMemberEditBinding, MemberEditPresenter> {

    private MemberCustomDeviceAdapter memberCustomDeviceAdapter;

    /**
     * Used only to load the device list; the edit request itself is keyed by memberId.
     */
    private Long homeId;
    private Long memberId;
    /**
     * Created on the first delete press and reused on later presses, so its confirm listener is
     * registered only once.
     */
    private BtbutlerBottomTipsDialog deleteDialog;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.member_edit_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        titleBar.addRightTextButton(R.string.btn_save, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Only the member id, name, type and device ids are set; the mobile field shown on
                // screen is not part of this request.
                HomePersonEditRequest homePersonEditRequest = new HomePersonEditRequest();
                homePersonEditRequest.setId(memberId);
                homePersonEditRequest.setName(getBinder().fevName.getContent());
                // Type follows the all-devices indicator: selected gives 2, otherwise 1, and only
                // type 1 carries the comma-joined device ids.
                homePersonEditRequest.setType(getBinder().sivAllDevice.isSelected() ? 2 : 1);
                if (homePersonEditRequest.getType() == 1) {
                    String deviceIds = StringUtils.join(memberCustomDeviceAdapter.getSelectedDeviceIds(), ",");
                    homePersonEditRequest.setDeviceIds(deviceIds);
                }
                getPresenter().editHomePerson(homePersonEditRequest);
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        homeId = getArguments().getLong("homeId");
        // Both ids use Bundle.getLong, which returns 0 for a missing key.
        memberId = getArguments().getLong("memberId");
        memberCustomDeviceAdapter = new MemberCustomDeviceAdapter();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        getBinder().rvCustomDevice.setAdapter(memberCustomDeviceAdapter);
        getBinder().rvCustomDevice.setLayoutManager(new LinearLayoutManager(getContext()));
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
        getBinder().btnDelete.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (deleteDialog == null) {
                    deleteDialog = new BtbutlerBottomTipsDialog(getContext());
                    deleteDialog.setOnConfirmListener(new BtbutlerBottomTipsDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(BtbutlerBottomTipsDialog drawDialog) {
                            drawDialog.dismiss();
                            // The dialog is dismissed before the delete request is sent, so it is
                            // already gone whatever the presenter does next.
                            getPresenter().deleteHomePerson(memberId);
                        }
                    });
                }
                // The tip text is passed in on every show, and the cached dialog is reused.
                deleteDialog.show(getString(R.string.member_edit_delete_tips));
            }
        });
    }

    @Override
    public void loadDataAfterAnimation() {
        // One presenter call loads both the device list and the member's details.
        getPresenter().getDeviceListAndMemberInfo(homeId, memberId);
    }

    /**
     * Same two-state toggle as on the add screen: 1 shows the custom device list, any other value
     * selects all devices and hides it.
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

    public void getDeviceListSuccess(List<Device> deviceList) {
        memberCustomDeviceAdapter.setDataList(deviceList);
    }

    public void getMemberInfoSuccess(HomePersonInfo homePersonInfo) {
        // The stored name and mobile fill the form, and the type then sets the option indicators
        // through changeDeviceType.
        getBinder().fevName.setContent(homePersonInfo.getName());
        getBinder().fevMobile.setContent(homePersonInfo.getMobile());
        changeDeviceType(homePersonInfo.getType());
        // Device ids are restored only for the custom type and only when the stored string is
        // non-empty; for type 2 the adapter's selection is left untouched.
        if (homePersonInfo.getType() == 1 && StringUtils.isNotEmpty(homePersonInfo.getDeviceIds())) {
            List<Long> selectDeviceList = new ArrayList<>();
            // The stored value is a comma-separated list, and empty pieces are skipped; for
            // example "3,,7" becomes the ids 3 and 7.
            for (String deviceId : homePersonInfo.getDeviceIds().split(",")) {
                if (StringUtils.isNotEmpty(deviceId)) {
                    selectDeviceList.add(Long.valueOf(deviceId));
                }
            }
            memberCustomDeviceAdapter.setSelectedDeviceIds(selectDeviceList);
        }
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }
}
