/*
 * Shows one household ("home") and lets the user edit it: creator, room, member and device counts,
 * name, location, address, and a strip of member avatars. Buttons lead to the room, member-add,
 * member-manage and member-edit screens and to deletion. Presenter requests answer through the
 * public *Success methods, which refill views and may start further fetches. The home field holds
 * the household being shown. It comes from the arguments, from the manage dialog, or, when null,
 * from the last entry of the fetched list. Every edit request and navigation bundle uses its id.
 * onResume refetches so changes made on pushed screens show on return.
 */
package com.talmerel.home.fragment.home.family;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentFamilyIndexBinding;
import com.talmerel.home.databinding.ItemFamilyMemberBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.dialog.BtbutlerInputDialog;
import com.talmerel.home.dialog.FamilyCreateDialog;
import com.talmerel.home.dialog.FamilyManageDialog;
import com.talmerel.home.dialog.citypicker.CityPickerDialog;
import com.talmerel.home.dialog.citypicker.entity.City;
import com.talmerel.home.net.entity.request.HomeEditRequest;
import com.talmerel.home.net.entity.response.Home;
import com.talmerel.home.net.entity.response.HomeInfo;
import com.talmerel.home.net.entity.response.HomePerson;
import com.talmerel.home.presenter.home.family.FamilyIndexPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.StringFormat;

import java.util.List;

@FragmentBinder(
        presenter = FamilyIndexPresenter.class,
        viewBinding = FragmentFamilyIndexBinding.class
)
public class FamilyIndexFragment extends GFragment<FragmentFamilyIndexBinding, FamilyIndexPresenter> {

    /**
     * Each dialog is built on its first use and reused afterwards, so its listener is attached
     * only once.
     */
    private FamilyCreateDialog familyCreateDialog;
    private BtbutlerInputDialog familyNameInputDialog;
    private CityPickerDialog cityPickerDialog;
    private BtbutlerInputDialog familyAddressDialog;
    /**
     * The household being shown. It is read by nearly every listener and callback, so those must
     * run only after it is set.
     */
    private Home home;
    /**
     * Built eagerly in initView because getHomeListSuccess feeds it the list, and that can arrive
     * before any tap.
     */
    private FamilyManageDialog familyManageDialog;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.family_index_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        titleBar.addRightTextButton(R.string.btn_add, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (familyCreateDialog == null) {
                    familyCreateDialog = new FamilyCreateDialog(getContext());
                    familyCreateDialog.setOnConfirmListener(new FamilyCreateDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(String name) {
                            // On success addHomeSuccess clears and closes this dialog and reloads
                            // the list.
                            getPresenter().addHome(name);
                        }
                    });
                }
                familyCreateDialog.show();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        // Null when the caller passes no "home" argument. onResume and getHomeListSuccess then
        // choose one.
        home = (Home) getArguments().getSerializable("home");
    }

    @Override
    public void initView() {
        // The loading overlay stays up until loadDataAfterAnimation hides it.
        getTransferView().show(TransferView.TYPE_LOADING);

        familyManageDialog = new FamilyManageDialog(getContext());
        familyManageDialog.setOnItemClickListener(new FamilyManageDialog.OnItemClickListener() {
            @Override
            public void onItemClick(Home home) {
                // Switches the screen to the picked household and reloads its detail and members.
                // The selection flags in the dialog's list are only recomputed on the next
                // getHomeList result.
                FamilyIndexFragment.this.home = home;
                getPresenter().getHomeDetail(home.getId());
                getPresenter().getMemberList(home.getId());
            }
        });
        getBinder().tvFamilyManage.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                familyManageDialog.show();
            }
        });
        getBinder().formFamilyName.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (familyNameInputDialog == null) {
                    familyNameInputDialog = new BtbutlerInputDialog(getContext());
                    familyNameInputDialog.setOnConfirmListener(new BtbutlerInputDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(BtbutlerInputDialog dialog, String data) {
                            // An empty name leaves the dialog open with a hint toast. A valid name
                            // closes it before the request is sent.
                            if (StringUtils.isEmpty(data)) {
                                ToastUtils.showShort(R.string.family_index_family_name_hint);
                                return;
                            }
                            dialog.dismiss();
                            HomeEditRequest request = new HomeEditRequest();
                            request.setId(home.getId());
                            request.setName(data);
                            getPresenter().updateHome(request);
                        }
                    });
                }
                familyNameInputDialog.show(R.string.family_index_family_name, getBinder().formFamilyName.getContent(), R.string.family_index_family_name_hint);
            }
        });
        getBinder().formFamilyLocation.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (cityPickerDialog == null) {
                    cityPickerDialog = new CityPickerDialog(getActivity());
                    cityPickerDialog.setOnCitySelectListener(new CityPickerDialog.OnCitySelectListener() {
                        @Override
                        public void onCitySelect(City province, City city, City area) {
                            HomeEditRequest request = new HomeEditRequest();
                            request.setId(home.getId());
                            // Each level is sent as an empty string when the picker returns null
                            // for it, so the request always carries all six location fields.
                            request.setProvince(province == null ? "" : province.getLabel());
                            request.setProvinceCode(province == null ? "" : province.getCode());
                            request.setCity(city == null ? "" : city.getLabel());
                            request.setCityCode(city == null ? "" : city.getCode());
                            request.setArea(area == null ? "" : area.getLabel());
                            request.setAreaCode(area == null ? "" : area.getCode());
                            getPresenter().updateHome(request);
                        }
                    });
                }
                cityPickerDialog.show();
            }
        });
        getBinder().formFamilyAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (familyAddressDialog == null) {
                    familyAddressDialog = new BtbutlerInputDialog(getContext());
                    familyAddressDialog.setOnConfirmListener(new BtbutlerInputDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(BtbutlerInputDialog dialog, String data) {
                            // Unlike the name dialog, this one closes before validation, so an
                            // empty address closes it and only the hint toast remains.
                            dialog.dismiss();
                            if (StringUtils.isEmpty(data)) {
                                ToastUtils.showShort(R.string.family_index_family_address_hint);
                                return;
                            }
                            HomeEditRequest request = new HomeEditRequest();
                            request.setId(home.getId());
                            request.setAddress(data);
                            getPresenter().updateHome(request);
                        }
                    });
                }
                familyAddressDialog.show(R.string.family_index_family_address, getBinder().formFamilyAddress.getContent(), R.string.family_index_family_address_hint);
            }
        });
        getBinder().formRoomManage.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("homeId", home.getId());
                startFragment(new RoomManageFragment(), bundle);
            }
        });
        getBinder().llAddMember.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("homeId", home.getId());
                startFragment(new MemberAddFragment(), bundle);
            }
        });
        getBinder().btnDeleteFamily.setOnClickListener(new OnNoDoubleClickListener() {
            // Held by this listener instance, so one confirm dialog is created on first tap and
            // reused.
            BtbutlerBottomTipsDialog dialog;
            @Override
            public void onClickEvent(View v) {
                if (dialog == null) {
                    dialog = new BtbutlerBottomTipsDialog(getContext());
                    dialog.setOnConfirmListener(new BtbutlerBottomTipsDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                            dialog.dismiss();
                            // On success deleteHomeSuccess leaves this screen.
                            getPresenter().deleteHome(home.getId());
                        }
                    });
                }
                dialog.show(getString(R.string.family_index_delete_tips));
            }
        });
        getBinder().llFamilyMember.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("homeId", home.getId());
                // Opens member management in its plain mode rather than the alarm-receiver
                // selection mode.
                bundle.putBoolean("isSelectAlarmReceive", false);
                startFragment(new MemberManageFragment(), bundle);
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {
        getTransferView().hide();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from room or member screens refreshes all three
        // views. When home is not set yet, only the list is fetched and getHomeListSuccess picks one.
        getPresenter().getHomeList();
        if (home != null) {
            getPresenter().getHomeDetail(home.getId());
            getPresenter().getMemberList(home.getId());
        }
    }

    public void getHomeDetailSuccess(HomeInfo homeInfo) {
        // Falls back to the default user icon when the creator's head image fails to load.
        Glide.with(getBinder().ivCreateUserHeadImg).load(homeInfo.getCreateUserHeadImgUrl()).error(R.mipmap.ic_lock_user_manage_user).into(getBinder().ivCreateUserHeadImg);
        getBinder().tvCreateUser.setText(homeInfo.getCreateUser());
        getBinder().tvRoomCount.setText(StringFormat.merge(R.string.family_index_room_count_d, homeInfo.getRoomAmount()));
        getBinder().tvMemberCount.setText(StringFormat.merge(R.string.family_index_member_count_d, homeInfo.getPersonCount()));
        getBinder().tvDeviceCount.setText(StringFormat.merge(R.string.family_index_device_count_d, homeInfo.getDeviceAmount()));

        getBinder().formFamilyName.setContent(homeInfo.getName());
        // Joins the three location parts with single spaces, for example "P C A", whatever each
        // part holds.
        getBinder().formFamilyLocation.setContent(StringFormat.merge("%s %s %s",
                homeInfo.getProvince(),
                homeInfo.getCity(),
                homeInfo.getArea()
        ));
        getBinder().formFamilyAddress.setContent(homeInfo.getAddress());
        getBinder().formRoomManage.setContent(StringFormat.merge(R.string.family_index_room_manage_d, homeInfo.getRoomAmount()));
    }

    public void getMemberListSuccess(List<HomePerson> list) {
        // The container keeps a fixed first and last child. Removing index 1 until two remain
        // drops every member view between them, for example 5 children lose three views.
        while (getBinder().flFamilyMember.getChildCount() > 2) {
            getBinder().flFamilyMember.removeViewAt(1);
        }
        for (HomePerson item : list) {
            ItemFamilyMemberBinding memberBinding = ItemFamilyMemberBinding.inflate(LayoutInflater.from(getContext()), getBinder().flFamilyMember, false);
            memberBinding.tvName.setText(item.getName());
            Glide.with(memberBinding.ivAvatar).load(item.getHeadImgUrl()).error(R.mipmap.ic_lock_user_manage_user).into(memberBinding.ivAvatar);
            memberBinding.getRoot().setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onClickEvent(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("homeId", home.getId());
                    bundle.putLong("memberId", item.getId());
                    startFragment(new MemberEditFragment(), bundle);
                }
            });
            // Inserts just before the fixed last child. With 2 fixed children the first member
            // goes to index 1 and the next to index 2, so list order is kept and the last child
            // stays last.
            getBinder().flFamilyMember.addView(memberBinding.getRoot(), getBinder().flFamilyMember.getChildCount() - 1);
        }
    }

    public void getHomeListSuccess(List<Home> list) {
        if (home == null) {
            // With no household chosen yet, the last entry of the list is shown and its detail and
            // members are fetched.
            home = list.get(list.size() - 1);
            getPresenter().getHomeDetail(home.getId());
            getPresenter().getMemberList(home.getId());
        }
        for (Home item : list) {
            // Marks only the first entry whose id matches the shown household. Other entries keep
            // whatever isSelect value they arrived with.
            if (item.getId().equals(home.getId())) {
                item.setIsSelect(true);
                break;
            }
        }
        familyManageDialog.setList(list);
    }

    public void addHomeSuccess() {
        // Clearing home makes the following getHomeListSuccess select the list's last entry and
        // load it.
        home = null;
        ToastUtils.showShort(R.string.tips_add_success);
        familyCreateDialog.clear();
        familyCreateDialog.dismiss();
        getPresenter().getHomeList();
    }

    public void deleteHomeSuccess() {
        popBack();
    }

    public void updateHomeSuccess() {
        hideTips();
        // Closes whichever editor is still open after a successful edit. The address and name
        // dialogs may have already dismissed themselves.
        if (familyNameInputDialog != null && familyNameInputDialog.isShowing()) {
            familyNameInputDialog.dismiss();
        }
        if (cityPickerDialog != null && cityPickerDialog.isShowing()) {
            cityPickerDialog.dismiss();
        }
        // Detail is reloaded to show the edited values, and the list so the manage dialog shows
        // the new name.
        getPresenter().getHomeDetail(home.getId());
        getPresenter().getHomeList();
    }

    @Override
    public boolean injectTransfer() {
        // Opts in to the transfer view that initView shows as a loading state and
        // loadDataAfterAnimation hides.
        return true;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        // Asks for dark status-bar icons over this screen's light title bar.
        return true;
    }
}
