/*
 * Shows the user's door-lock keys in a pull-to-refresh list and opens a key's detail page when it
 * is tapped. The presenter's getMkeyList is called on every resume and on every pull. Results
 * arrive through getMkeyListSuccess, and finishActionRun then settles the empty or loading overlay
 * and the refresh spinner. A tap goes through validEnter first. A recurring key whose cycle check
 * fails gets a dialog describing its schedule instead of the detail page.
 */
package com.talmerel.home.fragment.home.mkey;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.device.WeeklyAdapter;
import com.talmerel.home.adapter.device.WeeklyEntity;
import com.talmerel.home.adapter.home.lock.mkey.LockMySharedMkeyAdapter;
import com.talmerel.home.databinding.FragmentMkeyCreatePageBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.enums.AuthTimeEnum;
import com.talmerel.home.fragment.home.lock.mkey.LockMkeyDetailFragment;
import com.talmerel.home.net.entity.response.MkeyResult;
import com.talmerel.home.presenter.home.mkey.MkeyCreatePagePresenter;
import com.talmerel.home.utils.MessageDialogUtils;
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

/**
 * @description 门锁钥匙管理-我创建的
 */
@FragmentBinder(viewBinding = FragmentMkeyCreatePageBinding.class, presenter = MkeyCreatePagePresenter.class)
public class MkeyCreatePageFragment extends GFragment<FragmentMkeyCreatePageBinding, MkeyCreatePagePresenter> {

    /**
     * Built in initData; initSecurityMkeyList attaches this same instance to the RecyclerView, so
     * it must already exist by then.
     */
    private LockMySharedMkeyAdapter lockMkeyAdapter;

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
        lockMkeyAdapter = new LockMySharedMkeyAdapter();
        // An empty list shows the empty overlay; otherwise the overlay is hidden, which also
        // clears the loading overlay shown in initView.
        lockMkeyAdapter.setOnNoDataListener(new BaseAdapter.OnNoDataListener() {
            @Override
            public void onNoData(boolean noData) {
                if (noData) {
                    getTransferView().show(TransferView.TYPE_EMPTY);
                } else {
                    getTransferView().hide();
                }
            }
        });
    }

    @Override
    public void initView() {
        // The loading overlay stays up until the adapter first reports its empty state.
        getTransferView().show(TransferView.TYPE_LOADING);
        initSecurityMkeyList();
        initRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume lets the list reflect changes made on the detail page after
        // returning to it.
        getPresenter().getMkeyList();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    /**
     * 下拉刷新
     */
    private void initRefresh() {
        // A pull re-requests the same list; the spinner is stopped later in finishActionRun.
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

        lockMkeyAdapter.setOnClickListener(new BaseAdapter.OnClickListener<MkeyResult>() {
            @Override
            public void onClick(int index, MkeyResult mkeyResult) {
                // The detail page gets deviceId as a separate argument and the whole key as a
                // parcelable.
                validEnter(mkeyResult, new OnValidEnterListener() {
                    @Override
                    public void onEnter(MkeyResult mkeyResult) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("deviceId", mkeyResult.getDeviceId());
                        bundle.putParcelable("mkeyResult", mkeyResult);
                        startFragment(new LockMkeyDetailFragment(), bundle);
                    }
                });
            }
        });
    }

    /**
     * 获取门锁钥匙
     */
    public void getMkeyListSuccess(List<MkeyResult> deviceTypeIcons) {
        // Only replaces the rows; the empty-state overlay is recomputed in finishActionRun.
        lockMkeyAdapter.setDataList(deviceTypeIcons);
    }

    /**
     * updateEmptyState fires the OnNoDataListener above. finishRefresh runs only while a pull is
     * in progress, so a load started from onResume leaves the layout untouched.
     */
    public void finishActionRun() {
        getBinder().refresh.setEnableRefresh(true);
        lockMkeyAdapter.updateEmptyState();
        if (getBinder().refresh.isRefreshing()){
            getBinder().refresh.finishRefresh();
        }
    }

    public interface OnValidEnterListener {
        void onEnter(MkeyResult mkeyResult);
    }

    public void validEnter(MkeyResult mkeyResult, OnValidEnterListener listener) {
        // All four must hold: a permanent key, recurring and valid, whose getIsCircleValid() is
        // false. Only that case gets the schedule dialog; every other key goes to the listener.
        if (AuthTimeEnum.parse(mkeyResult.getAuthTime()).equals(AuthTimeEnum.FOREVER)
                && Objects.equals(mkeyResult.getIsCircle(),1)
                && Objects.equals(mkeyResult.getIsValid(),1)
                && !mkeyResult.getIsCircleValid()) {
            StringBuilder builder = new StringBuilder();
            // circleType 1 picks the weekly wording and labels; any other value picks the monthly
            // ones.
            builder.append(getString(mkeyResult.getCircleType() == 1 ? R.string.tips_every_weekly : R.string.tips_every_monthly));
            List<WeeklyEntity> weeklyDataList = mkeyResult.getCircleType() == 1 ? WeeklyAdapter.getWeeklyEntityList(getContext()) : WeeklyAdapter.getMonthlyEntityList(getContext());
            // Each circle day adds the label of the entry with the same index plus a separator; a
            // day with no matching entry adds nothing. For example, days [1, 3] add
            // label1、label3、.
            for (Integer circleDay : mkeyResult.getCircleDays()) {
                for (WeeklyEntity weeklyDatum : weeklyDataList) {
                    if (Objects.equals(weeklyDatum.getIndex(), circleDay)) {
                        builder.append(weeklyDatum.getContent()).append("、");
                    }
                }
            }
            // Drops the trailing separator. If no day matched, it removes the last character of
            // the prefix text instead.
            builder.deleteCharAt(builder.length() - 1);
            // Appends the cycle's start and end times joined by a dash after the labels.
            builder.append(getString(R.string.tips_the)).append(mkeyResult.getCircleStartTime()).append("-").append(mkeyResult.getCircleEndTime());
            // Confirming only dismisses the dialog; the listener is not called on this path.
            MessageDialogUtils.createOnlyConfirmDialog(getContext(), getString(R.string.f_tab_key_valid_time), builder.toString(), new BtbutlerBottomTipsDialog.OnConfirmListener() {
                @Override
                public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                    dialog.dismiss();
                }
            }).show();
        } else {
            // Every branch below calls onEnter with the same key, so all keys reaching this else
            // open the detail page whatever their start, end or validity values.
            if (StringUtils.isNotEmpty(mkeyResult.getStartTime())) {
                if (DateUtils.parse(mkeyResult.getStartTime()).after(new Date())) {
                    listener.onEnter(mkeyResult);
                } else {
                    if (DateUtils.parse(mkeyResult.getEndTime()).before(new Date())) {//过期
                        listener.onEnter(mkeyResult);
                    }else {
                        listener.onEnter(mkeyResult);
                    }
                }
            } else {
                if (!Objects.equals(mkeyResult.getIsValid(), 1)) {
                    listener.onEnter(mkeyResult);
                } else {
                    listener.onEnter(mkeyResult);
                }
            }
        }
    }

}
