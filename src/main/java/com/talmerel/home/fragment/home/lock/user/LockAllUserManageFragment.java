/*
 * Shows a lock's users in three horizontal strips: sub-admins, normal users and family members.
 * initData reads deviceId from the arguments and builds one adapter per role, each opening a
 * different screen with deviceId and the tapped ManagerResult. initView relies on those adapters,
 * so initData has to run first; it attaches them to their RecyclerViews and wires each section
 * header to a full list screen. Every onResume asks the presenter for the device's users, and
 * getUserListSuccess splits that list by role and toggles each section's count, empty and more
 * views.
 */
package com.talmerel.home.fragment.home.lock.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.home.R;
import com.talmerel.home.adapter.home.lock.subadmin.LockSubadminManageAdapter;
import com.talmerel.home.databinding.FragmentLockAllUserManageBinding;
import com.talmerel.home.enums.UserTypeEnum;
import com.talmerel.home.fragment.home.lock.subadmin.LockSubadminEditFragment;
import com.talmerel.home.fragment.home.lock.subadmin.LockSubadminListFragment;
import com.talmerel.home.net.entity.response.ManagerResult;
import com.talmerel.home.presenter.home.lock.user.LockAllUserManagePresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.List;

@FragmentBinder(viewBinding = FragmentLockAllUserManageBinding.class, presenter = LockAllUserManagePresenter.class)
public class LockAllUserManageFragment extends GFragment<FragmentLockAllUserManageBinding, LockAllUserManagePresenter> {

    /**
     * All three strips use the same adapter class; they differ only in which items they hold and
     * which screen a tap opens.
     */
    private LockSubadminManageAdapter adminAdapter;
    private LockSubadminManageAdapter userAdapter;
    private LockSubadminManageAdapter familyMemberAdapter;
    /**
     * Set once in initData and sent to the presenter and to every screen this fragment opens.
     */
    private Long deviceId;

    @Override
    public void initData() {

        // getArguments() must not be null here; if the "deviceId" key is absent, Bundle.getLong
        // returns 0.
        deviceId = getArguments().getLong("deviceId");

        adminAdapter = new LockSubadminManageAdapter();
        // A tapped sub-admin opens the edit screen, while normal users and family members open
        // read-only detail screens.
        adminAdapter.setOnClickListener(new BaseAdapter.OnClickListener<ManagerResult>() {
            @Override
            public void onClick(int position, ManagerResult data) {
                //进入编辑界面
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                // putSerializable needs ManagerResult to implement Serializable, so the next
                // screen gets the tapped row's data.
                bundle.putSerializable("managerResult", data);
                startFragment(new LockSubadminEditFragment(), bundle);
            }
        });

        userAdapter = new LockSubadminManageAdapter();
        userAdapter.setOnClickListener(new BaseAdapter.OnClickListener<ManagerResult>() {
            @Override
            public void onClick(int position, ManagerResult data) {
                //进入详情界面
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                bundle.putSerializable("managerResult", data);
                startFragment(new LockUserDetailFragment(), bundle);
            }
        });

        familyMemberAdapter = new LockSubadminManageAdapter();
        familyMemberAdapter.setOnClickListener(new BaseAdapter.OnClickListener<ManagerResult>() {
            @Override
            public void onClick(int position, ManagerResult data) {
                //进入详情界面
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                bundle.putSerializable("managerResult", data);
                startFragment(new LockFamilyMemberDetailFragment(), bundle);
            }
        });
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_user_type_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });

        // Whichever section the user means to add to, the add screen is always opened with the
        // ADMIN auth mode type and deviceId.
        titleBar.addRightTextButton(R.string.btn_add, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                bundle.putInt("authModeEnumType", AuthModeEnum.ADMIN.getType());
                startFragment(new LockAllUserAddFragment(), bundle);
            }
        });

        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initView() {
        //普通用户
        getBinder().rvUser.setAdapter(userAdapter);
        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager cannot be
        // attached to two RecyclerViews; HORIZONTAL makes each section a sideways scrolling strip.
        LinearLayoutManager linearUserLayoutManager = new LinearLayoutManager(getContext());
        linearUserLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        getBinder().rvUser.setLayoutManager(linearUserLayoutManager);

        // The header forwards this fragment's own arguments Bundle, so the list screen finds
        // deviceId under the same key.
        getBinder().llUser.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                //进入普通用户列表
                startFragment(new LockUserListFragment(), getArguments());
            }
        });

        //二级管理员
        getBinder().rvSubAdmin.setAdapter(adminAdapter);
        // A separate horizontal layout manager again, for the sub-admin strip.
        LinearLayoutManager linearSubAdminLayoutManager = new LinearLayoutManager(getContext());
        linearSubAdminLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        getBinder().rvSubAdmin.setLayoutManager(linearSubAdminLayoutManager);

        getBinder().llSubAdmin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                //进入二级管理员列表
                startFragment(new LockSubadminListFragment(), getArguments());
            }
        });


        //家庭成员
        getBinder().rvFamilyMember.setAdapter(familyMemberAdapter);
        // A separate horizontal layout manager again, for the family member strip.
        LinearLayoutManager linearFmmilyMemberLayoutManager = new LinearLayoutManager(getContext());
        linearFmmilyMemberLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        getBinder().rvFamilyMember.setLayoutManager(linearFmmilyMemberLayoutManager);

        getBinder().llFamilyMember.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                //进入家庭成员列表
                startFragment(new LockFamilyMemberListFragment(), getArguments());
            }
        });
    }

    /**
     * Left empty; fetching happens in onResume instead.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the strips after returning from the add, edit, detail
        // or list screens, which may have changed the users.
        getPresenter().getAllUserList(deviceId);
    }

    public void getUserListSuccess(List<ManagerResult> data) {

        // All three adapters are cleared before refilling, so a second onResume does not append
        // duplicates.
        adminAdapter.removeAllDataList();
        familyMemberAdapter.removeAllDataList();
        userAdapter.removeAllDataList();

        for (ManagerResult managerResult : data) {
            // role must not be null, or equals throws; a role matching none of the three types is
            // dropped and shows in no section.
            String role = managerResult.getRole();

            if (role.equals(UserTypeEnum.SUB_ADMIN.getType())) {
                adminAdapter.addData(managerResult);
            } else if (role.equals(UserTypeEnum.NORMAL_USER.getType())) {
                userAdapter.addData(managerResult);
            }else if (role.equals(UserTypeEnum.FAMILY_MEMBER.getType())){
                familyMemberAdapter.addData(managerResult);
            }
        }

        // An empty section hides its count, list and more link and shows the empty text instead;
        // otherwise the count and list are shown and the more link appears only above four items,
        // e.g. 5 sub-admins show "5" with more, 4 show "4" without.
        if (adminAdapter.getItemCount() == 0) {
            getBinder().tvSubAdminCount.setVisibility(View.GONE);
            getBinder().rvSubAdmin.setVisibility(View.GONE);
            getBinder().tvSubAdminEmpty.setVisibility(View.VISIBLE);
            getBinder().llSubAdminMore.setVisibility(View.GONE);
        } else {
            getBinder().tvSubAdminCount.setVisibility(View.VISIBLE);
            // Concatenating with "" turns the count into a String; passing the int straight to
            // setText would make Android read it as a string resource id.
            getBinder().tvSubAdminCount.setText("" + adminAdapter.getItemCount());
            getBinder().rvSubAdmin.setVisibility(View.VISIBLE);
            getBinder().tvSubAdminEmpty.setVisibility(View.GONE);
            getBinder().llSubAdminMore.setVisibility(adminAdapter.getItemCount() > 4 ? View.VISIBLE : View.GONE);
        }

        // Same rules for the normal user section: empty text at zero, and the more link only when
        // there are more than four users.
        if (userAdapter.getItemCount() == 0) {
            getBinder().tvUserCount.setVisibility(View.GONE);
            getBinder().rvUser.setVisibility(View.GONE);
            getBinder().tvUserEmpty.setVisibility(View.VISIBLE);
            getBinder().llUserMore.setVisibility(View.GONE);
        } else {
            getBinder().tvUserCount.setVisibility(View.VISIBLE);
            getBinder().tvUserCount.setText("" + userAdapter.getItemCount());
            getBinder().rvUser.setVisibility(View.VISIBLE);
            getBinder().tvUserEmpty.setVisibility(View.GONE);
            getBinder().llUserMore.setVisibility(userAdapter.getItemCount() > 4 ? View.VISIBLE : View.GONE);
        }

        // Same rules for the family member section.
        if (familyMemberAdapter.getItemCount() == 0) {
            getBinder().tvFamilyMemberCount.setVisibility(View.GONE);
            getBinder().rvFamilyMember.setVisibility(View.GONE);
            getBinder().tvFamilyMemberEmpty.setVisibility(View.VISIBLE);
            getBinder().llFamilyMemberMore.setVisibility(View.GONE);
        } else {
            getBinder().tvFamilyMemberCount.setVisibility(View.VISIBLE);
            getBinder().tvFamilyMemberCount.setText("" + familyMemberAdapter.getItemCount());
            getBinder().rvFamilyMember.setVisibility(View.VISIBLE);
            getBinder().tvFamilyMemberEmpty.setVisibility(View.GONE);
            getBinder().llFamilyMemberMore.setVisibility(familyMemberAdapter.getItemCount() > 4 ? View.VISIBLE : View.GONE);
        }
    }
}
