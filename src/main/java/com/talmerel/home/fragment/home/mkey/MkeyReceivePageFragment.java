/*
 * Lists the keys the user has received and decides whether a tapped key may be opened. The adapter
 * is built in initData and attached in initView, which also shows the loading view. The presenter
 * reloads the list on every onResume and on each pull-to-refresh, and it answers with
 * getMkeyListSuccess followed by finishActionRun. Tapping a row, or the row's unlock button, runs
 * validEnter. When validEnter passes, it opens MkeyOpenFragment with the key id, the admin open
 * mode and the super-key flag set to false.
 */
package com.talmerel.home.fragment.home.mkey;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.blelock.lock.enums.OpenLockEnum;
import com.talmerel.home.R;
import com.talmerel.home.adapter.device.WeeklyAdapter;
import com.talmerel.home.adapter.device.WeeklyEntity;
import com.talmerel.home.adapter.home.lock.mkey.LockMyReceiveMkeyAdapter;
import com.talmerel.home.databinding.FragmentMkeyReceivePageBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.enums.AuthTimeEnum;
import com.talmerel.home.net.entity.response.MkeyResult;
import com.talmerel.home.presenter.home.mkey.MkeyReceivePagePresenter;
import com.talmerel.home.utils.MessageDialogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.DateUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

@FragmentBinder(presenter = MkeyReceivePagePresenter.class, viewBinding = FragmentMkeyReceivePageBinding.class)
public class MkeyReceivePageFragment extends GFragment<FragmentMkeyReceivePageBinding, MkeyReceivePagePresenter> {
    /**
     * Created in initData, which runs before initView attaches it to the RecyclerView.
     */
    private LockMyReceiveMkeyAdapter lockMkeyAdapter;

    @Override
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public int getNormalBackgroundColor() {
        return R.color.transparent;
    }

    @Override
    public void initData() {
        lockMkeyAdapter = new LockMyReceiveMkeyAdapter();
        // The adapter reports whether it is empty, and that state switches the transfer view
        // between the empty page and hidden.
        lockMkeyAdapter.setOnNoDataListener(new BaseAdapter.OnNoDataListener() {
            @Override
            public void onNoData(boolean isNoData) {
                if (isNoData) {
                    getTransferView().show(TransferView.TYPE_EMPTY);
                } else {
                    getTransferView().hide();
                }
            }
        });
    }

    @Override
    public void initView() {
        // The loading view stays up until the adapter's no-data callback shows the empty page or
        // hides it.
        getTransferView().show(TransferView.TYPE_LOADING);
        initSecurityMkeyList();
        initRefresh();
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();

        // The list is reloaded on every resume, so it is refreshed again when the user comes back
        // from another page such as the open screen.
        getPresenter().getMkeyList();
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    private void initRefresh() {
        getBinder().refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPresenter().getMkeyList();
            }
        });
    }

    private void initSecurityMkeyList() {
        getBinder().rvMkey.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().rvMkey.setAdapter(lockMkeyAdapter);
        BaseAdapter.OnClickListener<MkeyResult> openKey = new BaseAdapter.OnClickListener<MkeyResult>() {
            @Override
            public void onClick(int index, MkeyResult data) {
                validEnter(data, new OnValidEnterListener() {
                    @Override
                    public void onEnter(MkeyResult data) {
                        // These keys and types match what MkeyOpenFragment.initData reads, and the
                        // open mode travels as its ordinal.
                        Bundle bundle = new Bundle();
                        bundle.putString("keyId", data.getKeyId());
                        bundle.putInt("openLockEnum", OpenLockEnum.ADMIN_OPEN_LOCK.ordinal());
                        bundle.putBoolean("isSuperMkey",false);
                        startFragment(new MkeyOpenFragment(), bundle);
                    }
                });
            }
        };
        lockMkeyAdapter.setOnClickListener(openKey);
        // The row's open button opens the key as a tap on the row does.
        lockMkeyAdapter.setOnUnlockClickListener(new LockMyReceiveMkeyAdapter.OnUnlockClickListener() {
            @Override
            public void onUnlockClick(MkeyResult data) {
                // Index 0 is passed because the openKey handler only uses the data item.
                openKey.onClick(0, data);
            }
        });
    }

    public void getMkeyListSuccess(List<MkeyResult> mkeyList) {
        lockMkeyAdapter.setDataList(mkeyList);
    }

    public void finishActionRun() {
        // Runs after a load finishes. It re-enables pull-to-refresh, recomputes the empty state
        // and stops the refresh spinner if one is showing.
        getBinder().refresh.setEnableRefresh(true);
        lockMkeyAdapter.updateEmptyState();
        if (getBinder().refresh.isRefreshing()) {
            getBinder().refresh.finishRefresh();
        }
    }

    /**
     * Checks the key in order. A permanent, valid, recurring key that is outside its cycle window
     * shows its schedule and blocks entry. A key with a start time is blocked before the start and
     * after the end. A key without a start time is blocked unless isValid is 1. Only a key that
     * passes every applicable check reaches onEnter.
     */
    public void validEnter(MkeyResult mkeyInfo, OnValidEnterListener onValidEnterListener) {
        AuthTimeEnum authTimeEnum = AuthTimeEnum.parse(mkeyInfo.getAuthTime());
        if (authTimeEnum.equals(AuthTimeEnum.FOREVER) && Objects.equals(mkeyInfo.getIsCircle(), 1) && Objects.equals(mkeyInfo.getIsValid(), 1) && !mkeyInfo.getIsCircleValid()) {
            StringBuilder stringBuilder = new StringBuilder();
            // A circle type of 1 means weekly, and any other value is treated as monthly. The same
            // choice selects the list of day labels.
            stringBuilder.append(getString(mkeyInfo.getCircleType() == 1 ? R.string.tips_every_weekly : R.string.tips_every_monthly));
            List<WeeklyEntity> weeklyEntities = mkeyInfo.getCircleType() == 1 ? WeeklyAdapter.getWeeklyEntityList(getContext()) : WeeklyAdapter.getMonthlyEntityList(getContext());
            // Appends the label of each configured day that matches an entry's index, followed by
            // "、". For example, days [2, 4] give "X、Y、", and deleteCharAt then drops the trailing
            // separator.
            for (Integer circleDay : mkeyInfo.getCircleDays()) {
                for (WeeklyEntity weeklyEntity : weeklyEntities) {
                    if (Objects.equals(weeklyEntity.getIndex(), circleDay)) {
                        stringBuilder.append(weeklyEntity.getContent());
                        stringBuilder.append("、");
                    }
                }
            }
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            // Finishes the message with the daily time window, written as start-end.
            stringBuilder.append(getString(R.string.tips_the)).append(mkeyInfo.getCircleStartTime()).append("-").append(mkeyInfo.getCircleEndTime());

            MessageDialogUtils.createOnlyConfirmDialog(getContext(), getString(R.string.f_tab_key_valid_time), stringBuilder.toString(), new BtbutlerBottomTipsDialog.OnConfirmListener() {
                @Override
                public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                    dialog.dismiss();
                }
            }).show();
            return;
        } else if (StringUtils.isNotEmpty(mkeyInfo.getStartTime())) {
            // When a start time is present, the end time is parsed as well, so both are expected
            // to be set together.
            if (DateUtils.parse(mkeyInfo.getStartTime()).after(new Date())) {
                ToastUtils.showShort(R.string.f_tab_key_inactive);
                return;
            }

            if (DateUtils.parse(mkeyInfo.getEndTime()).before(new Date())) {
                ToastUtils.showShort(R.string.f_tab_key_expired);
                return;
            }
        } else {
            // Objects.equals also treats a null isValid as not valid, which shows the expired tip.
            if (!Objects.equals(mkeyInfo.getIsValid(), 1)) {
                ToastUtils.showShort(R.string.f_tab_key_expired);
                return;
            }
        }

        onValidEnterListener.onEnter(mkeyInfo);
    }

    /**
     * Called by validEnter only after every check has passed, with the same key object it was
     * given.
     */
    public interface OnValidEnterListener {
        void onEnter(MkeyResult data);
    }

}
