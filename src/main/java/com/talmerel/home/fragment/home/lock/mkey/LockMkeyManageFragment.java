/*
 * Management hub for one lock's M-keys. On each onResume the presenter fetches the device's keys.
 * getMkeyListSuccess sorts them into three horizontal lists (permanent, temporary, once),
 * remembers the user's own key, updates the count and empty labels, and hides the loading view
 * that initView showed. Each section header opens LockMkeyListFragment for its category, an item
 * tap opens the detail screen, and the mine and urgent rows open MkeyOpenFragment in two different
 * open modes. The add button in the title bar starts LockMkeyAddFragment.
 */
package com.talmerel.home.fragment.home.lock.mkey;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.blelock.lock.enums.OpenLockEnum;
import com.talmerel.home.R;
import com.talmerel.home.adapter.home.lock.mkey.LockMkeyManageAdapter;
import com.talmerel.home.databinding.FragmentLockMkeyManageBinding;
import com.talmerel.home.enums.AuthTimeEnum;
import com.talmerel.home.fragment.home.mkey.MkeyOpenFragment;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.MkeyResult;
import com.talmerel.home.presenter.home.lock.mkey.LockMkeyManagePresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * M-key管理
 */
@FragmentBinder(viewBinding = FragmentLockMkeyManageBinding.class, presenter = LockMkeyManagePresenter.class)
public class LockMkeyManageFragment extends GFragment<FragmentLockMkeyManageBinding, LockMkeyManagePresenter> {

    /**
     * The three adapters share one click listener, and getMkeyListSuccess refills all of them on
     * each fetch.
     */
    private LockMkeyManageAdapter permanentAdapter;
    private LockMkeyManageAdapter tempAdapter;
    private LockMkeyManageAdapter onceAdapter;

    /**
     * 设备id
     */
    private Long deviceId;

    /**
     * 锁信息
     */
    private LockInfoResult mLockInfo;

    /**
     * Null until a fetch returns an entry with auth time MY. A later fetch that has no MY entry
     * does not reset it, so the earlier key stays.
     */
    private MkeyResult mMyKeyInfo;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_mkey_manage_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        titleBar.addRightTextButton(R.string.btn_add, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // New keys start in the FOREVER category. "mkeyResult" is put with an explicit
                // null value, so the add screen receives the key with no entry in it.
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId",deviceId);
                bundle.putInt("authTime", AuthTimeEnum.FOREVER.getStatus());
                bundle.putParcelable("mkeyResult",null);
                startFragment(new LockMkeyAddFragment(),bundle);
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        deviceId = getArguments().getLong("deviceId");
        // Must be present: initView reads mLockInfo's config right away and throws if this is
        // null.
        mLockInfo = (LockInfoResult) getArguments().getSerializable("lockInfo");
        // Every item in every section goes to the detail screen. No MY branch is needed here
        // because MY entries are kept in mMyKeyInfo and never reach an adapter.
        BaseAdapter.OnClickListener<MkeyResult> onClickListener = new BaseAdapter.OnClickListener<MkeyResult>() {


            @Override
            public void onClick(int position, MkeyResult data) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId",deviceId);
                bundle.putParcelable("mkeyResult", data);
                startFragment(new LockMkeyDetailFragment(), bundle);
            }
        };

        permanentAdapter = new LockMkeyManageAdapter();
        permanentAdapter.setOnClickListener(onClickListener);
        tempAdapter = new LockMkeyManageAdapter();
        tempAdapter.setOnClickListener(onClickListener);
        onceAdapter = new LockMkeyManageAdapter();
        onceAdapter.setOnClickListener(onClickListener);
    }

    @Override
    public void initView() {
        // The loading overlay stays up until getMkeyListSuccess hides it at its end.
        getTransferView().show(TransferView.TYPE_LOADING);
        // The urgent row is made visible only when the lock's config asks to show the secondary
        // motor; otherwise it keeps the visibility set in the layout.
        if (mLockInfo.getConfigShowConfig().getShowSecondaryMotor()) {
            getBinder().llMkeyManageUrgent.setVisibility(View.VISIBLE);
        }
        getBinder().llMkeyManageMine.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Taps do nothing until a fetch has found the user's own key.
                if (mMyKeyInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("keyId", mMyKeyInfo.getKeyId());
                    bundle.putInt("openLockEnum", OpenLockEnum.ADMIN_OPEN_LOCK.ordinal());
                    bundle.putBoolean("isSuperMkey", false);
                    startFragment(new MkeyOpenFragment(), bundle);
                }
            }
        });
        getBinder().llMkeyManageUrgent.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (mMyKeyInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("keyId", mMyKeyInfo.getKeyId());
                    // Same key as the mine row, but it passes ADMIN_OPEN_LOCK_2, which chooses the
                    // other open mode; it is sent as an ordinal like the mine row's value.
                    bundle.putInt("openLockEnum", OpenLockEnum.ADMIN_OPEN_LOCK_2.ordinal());
                    bundle.putBoolean("isSuperMkey", false);
                    startFragment(new MkeyOpenFragment(), bundle);
                }
            }
        });
        getBinder().llMkeyManagePermanent.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.lock_mkey_manage_permanent));
                bundle.putInt("authTime", AuthTimeEnum.FOREVER.getStatus());
                bundle.putLong("deviceId",deviceId);
                // Sends the adapter's contents at the time of the tap. The cast only works if
                // getDataList returns an ArrayList at runtime.
                bundle.putParcelableArrayList("list",(ArrayList<? extends Parcelable>) permanentAdapter.getDataList());
                startFragment(new LockMkeyListFragment(), bundle);
            }
        });
        getBinder().llMkeyManageTemp.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.lock_mkey_manage_temp));
                bundle.putInt("authTime", AuthTimeEnum.TEMP.getStatus());
                bundle.putLong("deviceId",deviceId);
                bundle.putParcelableArrayList("list",(ArrayList<? extends Parcelable>) tempAdapter.getDataList());
                startFragment(new LockMkeyListFragment(), bundle);
            }
        });
        getBinder().llMkeyManageOnce.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.lock_mkey_manage_once));
                bundle.putInt("authTime", AuthTimeEnum.ONCE.getStatus());
                bundle.putLong("deviceId",deviceId);
                bundle.putParcelableArrayList("list",(ArrayList<? extends Parcelable>) onceAdapter.getDataList());
                startFragment(new LockMkeyListFragment(), bundle);
            }
        });
        getBinder().rvPermanent.setAdapter(permanentAdapter);
        getBinder().rvTemp.setAdapter(tempAdapter);
        getBinder().rvOnce.setAdapter(onceAdapter);
        // Each RecyclerView gets its own LinearLayoutManager because a single LayoutManager cannot
        // be attached to more than one RecyclerView.
        LinearLayoutManager permanentManager = new LinearLayoutManager(getContext());
        permanentManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        getBinder().rvPermanent.setLayoutManager(permanentManager);
        LinearLayoutManager tempManager = new LinearLayoutManager(getContext());
        tempManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        getBinder().rvTemp.setLayoutManager(tempManager);
        LinearLayoutManager onceManager = new LinearLayoutManager(getContext());
        onceManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        getBinder().rvOnce.setLayoutManager(onceManager);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching again on each resume means keys added, shared or changed in other screens
        // appear on return; each response rebuilds all three sections from scratch.
        getPresenter().getMkeyList(deviceId);
    }


    @Override
    public boolean injectTransfer() {
        // Returning true goes with the getTransferView() calls in initView and getMkeyListSuccess.
        return true;
    }

    /**
     * Routes each entry by auth time: FOREVER goes to the temporary list when isCircle is 1 and to
     * the permanent list otherwise; ONCE goes to the once list; TEMP goes to the temporary list;
     * MY becomes mMyKeyInfo; any other value is dropped. For example, [FOREVER isCircle 1, TEMP,
     * FOREVER isCircle 0, MY] gives the temporary list 2 items, the permanent list 1, the once
     * list 0, and sets the own key.
     */
    public void getMkeyListSuccess(List<MkeyResult> mkeyList) {
        // All three lists are cleared before sorting, so an entry that is gone on the server also
        // disappears here.
        tempAdapter.removeAllDataList();
        permanentAdapter.removeAllDataList();
        onceAdapter.removeAllDataList();
        for (MkeyResult result : mkeyList) {
            if (Objects.equals(result.getAuthTime(), AuthTimeEnum.FOREVER.getStatus())) {
                if (result.getIsCircle() == 1) {
                    tempAdapter.addData(result);
                } else {
                    permanentAdapter.addData(result);
                }
            } else if (Objects.equals(result.getAuthTime(), AuthTimeEnum.ONCE.getStatus())) {
                onceAdapter.addData(result);
            } else if (Objects.equals(result.getAuthTime(), AuthTimeEnum.TEMP.getStatus())) {
                tempAdapter.addData(result);
            } else if (Objects.equals(result.getAuthTime(), AuthTimeEnum.MY.getStatus())) {
                mMyKeyInfo = result;
            }
        }

        // Each section shows either its count and its list or only its empty label, never both. A
        // count of 3 is turned into the text "3" by concatenating it with an empty string.
        if (permanentAdapter.getItemCount() == 0) {
            getBinder().tvPermanentCount.setVisibility(View.GONE);
            getBinder().rvPermanent.setVisibility(View.GONE);
            getBinder().tvPermanentEmpty.setVisibility(View.VISIBLE);
        } else {
            getBinder().tvPermanentCount.setVisibility(View.VISIBLE);
            getBinder().tvPermanentCount.setText(permanentAdapter.getItemCount() + "");
            getBinder().rvPermanent.setVisibility(View.VISIBLE);
            getBinder().tvPermanentEmpty.setVisibility(View.GONE);
        }

        if (tempAdapter.getItemCount() == 0) {
            getBinder().tvTempCount.setVisibility(View.GONE);
            getBinder().rvTemp.setVisibility(View.GONE);
            getBinder().tvTempEmpty.setVisibility(View.VISIBLE);
        } else {
            getBinder().tvTempCount.setVisibility(View.VISIBLE);
            getBinder().tvTempCount.setText(tempAdapter.getItemCount() + "");
            getBinder().rvTemp.setVisibility(View.VISIBLE);
            getBinder().tvTempEmpty.setVisibility(View.GONE);
        }

        if (onceAdapter.getItemCount() == 0) {
            getBinder().tvOnceCount.setVisibility(View.GONE);
            getBinder().rvOnce.setVisibility(View.GONE);
            getBinder().tvOnceEmpty.setVisibility(View.VISIBLE);
        } else {
            getBinder().tvOnceCount.setVisibility(View.VISIBLE);
            getBinder().tvOnceCount.setText(onceAdapter.getItemCount() + "");
            getBinder().rvOnce.setVisibility(View.VISIBLE);
            getBinder().tvOnceEmpty.setVisibility(View.GONE);
        }

        // The overlay from initView is hidden only on this success path.
        getTransferView().hide();
    }
}
