/*
 * Lists a lock's keys in three foldable sections (permanent, temporary and one-time) and offers
 * opening the lock, creating, viewing and deleting keys. initData reads the lock info and device
 * id and hides controls by role and by the lock's function flags. getMkeyListSuccess sorts the
 * returned keys into the sections and remembers the id of the key with source 1, which the two
 * open-lock buttons pass on. A delete tap records the key's section and row, so that after the
 * model's delete deleteMkeySuccess can remove it locally and post Update messages to two other
 * screens. An Update event aimed at this class fetches the list again.
 */
package com.talmerel.home.fragment.device.lock;

import android.view.View;
import android.view.ViewGroup;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.MessageDialogUtils;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.arch.view.dialog.MessageDialog;
import com.talmerel.blelock.lock.entity.result.LockFunResult;
import com.talmerel.blelock.lock.enums.OpenLockEnum;
import com.talmerel.home.R;
import com.talmerel.home.adapter.device.BaseStickAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import com.talmerel.home.adapter.device.MkeyItem;
import com.talmerel.home.adapter.device.SectionHeader;
import com.talmerel.home.adapter.device.StickyAdapter;
import com.talmerel.home.databinding.FragmentMkeyBinding;
import com.talmerel.home.enums.AuthTimeEnum;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.fragment.key.LockOpenFragment;
import com.talmerel.home.model.device.lock.MkeyModel;
import com.talmerel.home.net.BthomePretreatment;
import com.talmerel.home.net.entity.request.MkeyDeleteRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.MkeyResult;
import com.blankj.utilcode.util.ResourceUtils;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.talmerel.arch.view.custom.EmptyView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ViewBind(FragmentMkeyBinding.class)
@ViewModel(MkeyModel.class)
public class MkeyFragment extends GFragment<FragmentMkeyBinding, MkeyModel> {
    private StickyAdapter stickyAdapter;
    private ArrayList<QMUISection<SectionHeader, MkeyItem>> list;
    private MessageDialog<Void> deleteDialog;
    private Long deviceId;
    private LockInfoResult data;
    /**
     * Section of the key being deleted: 0 permanent, 1 temporary, 2 one-time; -1 until a delete is
     * tapped.
     */
    private int deleteHeaderItem = -1;
    /**
     * Row position reported by the adapter for the key being deleted; -1 until a delete is tapped.
     */
    private int deleteItemIndex = -1;
    /**
     * Key id of the entry with source 1. It is null until a list containing such a key arrives,
     * and a reload without one keeps the previous value.
     */
    private String mkeyId;

    @Override
    public void initData() {
        list = new ArrayList<>();
        stickyAdapter = new StickyAdapter();
        data = getStartData(0);
        deviceId = getStartData(1);
        // The function flags stored for this device are parsed into a LockFunResult, whose
        // double-motor flag decides whether emergency unlocking is offered.
        String functionFlagByDeviceId = BthomePretreatment.getFunctionFlagByDeviceId(deviceId);
        LockFunResult lockFunResult = new LockFunResult();
        lockFunResult.setFunList(functionFlagByDeviceId);

        // The emergency button is hidden for the USER role and for locks without double-motor
        // support; either condition alone is enough.
        if (DeviceRoleEnum.USER.getType().equals(data.getRole()) || !lockFunResult.getSupportDoubleMotor()) {
            getBind().btnEmergencyUnlocking.setVisibility(View.GONE);
        }

        //普通用户仅查看，隐藏创建，和创建提示
        if (DeviceRoleEnum.USER.getType().equals(data.getRole())) {
            getBind().ivMkeyAdd.setVisibility(View.GONE);
            getBind().slMkey.setVisibility(View.GONE);
            // The empty layout is hidden here, and onNoData also skips showing it for this role,
            // so a user with no keys sees neither the prompt nor the add icon.
            getBind().emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {

        // The loading overlay covers the page until hideLayoutLoading is called.
        getBind().emptyMainLayout.show(EmptyView.LAYOUT_LOADING);

        TitleHelper.setTitle(getBind().toolbar, getString(R.string.f_mkey_title));
        TitleHelper.showWhiteBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });

        getBind().rlMyKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both open-lock buttons pass the same key id; only the open mode differs,
                // ADMIN_OPEN_LOCK here and ADMIN_OPEN_LOCK_2 for emergency unlocking.
                startFragmentWithData(new LockOpenFragment(), mkeyId, OpenLockEnum.ADMIN_OPEN_LOCK);
            }
        });

        getBind().btnEmergencyUnlocking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFragmentWithData(new LockOpenFragment(), mkeyId, OpenLockEnum.ADMIN_OPEN_LOCK_2);
            }
        });

        getBind().ivMkeyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFragmentWithData(new MkeyCreateFragment(), deviceId);
            }
        });

        getBind().slMkey.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        getBind().slMkey.setLayoutManager(stickyAdapter.createLayoutManager(getContext()));
        getBind().slMkey.setAdapter(stickyAdapter, true);

        stickyAdapter.setOnNoDataListener(new BaseStickAdapter.OnNoDataListener() {
            @Override
            public void onNoData(boolean noData) {
                // With no rows the list shrinks to its content so the empty prompt can show below
                // it; with rows it fills the parent and the prompt hides.
                ViewGroup.LayoutParams layoutParams = getBind().slMkey.getLayoutParams();
                if (noData) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    getBind().slMkey.setLayoutParams(layoutParams);
                    // Users cannot create keys, so the create prompt is shown only to other roles.
                    if (!DeviceRoleEnum.USER.getType().equals(data.getRole())) {
                        getBind().emptyLayout.show(EmptyView.LAYOUT_EMPTY);
                    }
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    getBind().slMkey.setLayoutParams(layoutParams);
                    getBind().emptyLayout.hide();
                }
            }
        });

        stickyAdapter.setOnItemDeleteClickListener(new StickyAdapter.OnItemDeleteClickListener() {
            @Override
            public void onClick(MkeyResult item, int position) {
                // Section indexes match the grouping in getMkeyListSuccess; circular permanent keys are listed as temporary
                if (item.getAuthTime().equals(AuthTimeEnum.FOREVER.getStatus()) && !Objects.equals(item.getIsCircle(), 1)) {
                    // Worked cases: FOREVER with isCircle 0 gives section 0; FOREVER with isCircle
                    // 1, or TEMP, gives section 1; any other status, such as ONCE, gives section
                    // 2.
                    deleteHeaderItem = 0;
                } else if (item.getAuthTime().equals(AuthTimeEnum.FOREVER.getStatus())
                        || item.getAuthTime().equals(AuthTimeEnum.TEMP.getStatus())) {
                    deleteHeaderItem = 1;
                } else {
                    deleteHeaderItem = 2;
                }
                // Kept with deleteHeaderItem until the delete succeeds, since deleteMkeySuccess
                // takes no arguments.
                deleteItemIndex = position;
                showDeleteDialog(item);
            }
        });

        stickyAdapter.setOnItemClickListener(new StickyAdapter.OnItemClickListener() {
            @Override
            public void onClick(MkeyResult item) {
                startFragmentWithData(new MkeyInfoFragment(), deviceId, item.getKeyId());
            }
        });

        getBind().emptyLayout.setEmpty(R.string.tips_no_key, R.mipmap.ic_no_mkey);
        getBind().emptyLayout.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFragmentWithData(new MkeyCreateFragment(), deviceId);
            }
        });
    }

    @Override
    public void loadDataAfterAnimation() {
        getModel().getMkeyList(deviceId);
    }

    /**
     * The dialog names the key; confirming sends a delete request with the device id and key id.
     * The row is removed only in deleteMkeySuccess, not here.
     */
    private void showDeleteDialog(MkeyResult item) {
        deleteDialog = MessageDialogUtils.createCommonDialog(getContext(),
                getString(R.string.tips_delete_confirm), String.format(getString(R.string.tips_delete_confirm_or_not), item.getMkeyName()), new MessageDialog.OnConfirmListener<Void>() {
                    @Override
                    public void onConfirm(MessageDialog<Void> messageDialog, Void aVoid) {
                        MkeyDeleteRequest deleteRequest = new MkeyDeleteRequest();
                        deleteRequest.setDeviceId(deviceId);
                        deleteRequest.setKeyId(item.getKeyId());
                        getModel().deleteMkey(deleteRequest);
                        deleteDialog.dismiss();
                    }
                });

        deleteDialog.show();
    }

    /**
     * On the first load the permanent section starts open and the other two folded; later loads
     * keep each section's current fold state. Reading indexes 1 and 2 relies on this method always
     * adding exactly three sections.
     */
    public void getMkeyListSuccess(List<MkeyResult> data) {
        boolean isFold_0 = false;
        boolean isFold_1 = true;
        boolean isFold_2 = true;
        if (list.size() > 0) {
            isFold_0 = list.get(0).isFold();
            isFold_1 = list.get(1).isFold();
            isFold_2 = list.get(2).isFold();
            list.clear();
        }
        List<MkeyItem> tohisItems = new ArrayList<>();
        List<MkeyItem> onceItems = new ArrayList<>();
        List<MkeyItem> temporaryItems = new ArrayList<>();

        for (MkeyResult d : data) {
            MkeyItem item = new MkeyItem(d);
            // The source 1 key only sets mkeyId and goes into no section, so it is not counted in
            // any header. A key whose status matches none of the three statuses is also dropped.
            if (Objects.equals(d.getSource(), 1)) {
                mkeyId = d.getKeyId();
            } else if (d.getAuthTime().equals(AuthTimeEnum.FOREVER.getStatus())) {
                if (Objects.equals(d.getIsCircle(), 1)) {
                    item.setBackground(ResourceUtils.getDrawable(R.drawable.background_mkey_temporary_bg));
                    item.setItemImageRes(R.mipmap.icon_temporary_key);
                    temporaryItems.add(item);
                } else {
                    item.setBackground(ResourceUtils.getDrawable(R.drawable.background_mkey_bg));
                    item.setItemImageRes(R.mipmap.icon_key_yaoshi);
                    tohisItems.add(item);
                }
            } else if (d.getAuthTime().equals(AuthTimeEnum.ONCE.getStatus())) {
                item.setBackground(ResourceUtils.getDrawable(R.drawable.background_mkey_once_bg));
                item.setItemImageRes(R.mipmap.icon_once_key);
                onceItems.add(item);
            } else if (d.getAuthTime().equals(AuthTimeEnum.TEMP.getStatus())) {
                item.setBackground(ResourceUtils.getDrawable(R.drawable.background_mkey_temporary_bg));
                item.setItemImageRes(R.mipmap.icon_temporary_key);
                temporaryItems.add(item);
            }
        }

        // Sections are added in the order permanent, temporary, one-time; the delete listener's 0,
        // 1, 2 mapping depends on this order.
        SectionHeader.HeaderItem headerItem = new SectionHeader.HeaderItem();
        headerItem.setText(getString(R.string.f_mkey_permanent_key_d));
        // Each header shows only its own section's count, e.g. two plain permanent keys and one
        // circular one give 2 here and 1 under temporary.
        headerItem.setNumber(tohisItems.size());
        headerItem.setDrawable(ResourceUtils.getDrawable(R.drawable.background_mkey_bg));
        SectionHeader header = new SectionHeader(headerItem);
        QMUISection<SectionHeader, MkeyItem> section;
        section = new QMUISection<>(header, tohisItems, isFold_0);
        list.add(section);


        SectionHeader.HeaderItem temporaryItem = new SectionHeader.HeaderItem();
        temporaryItem.setText(getString(R.string.f_mkey_temporary_key_d));
        temporaryItem.setNumber(temporaryItems.size());
        temporaryItem.setDrawable(ResourceUtils.getDrawable(R.drawable.background_mkey_temporary_bg));
        SectionHeader temporaryHeader = new SectionHeader(temporaryItem);
        QMUISection<SectionHeader, MkeyItem> temporarySection;
        temporarySection = new QMUISection<>(temporaryHeader, temporaryItems, isFold_1);
        list.add(temporarySection);

        SectionHeader.HeaderItem onceItem = new SectionHeader.HeaderItem();
        onceItem.setText(getString(R.string.f_mkey_once_key_d));
        onceItem.setNumber(onceItems.size());
        onceItem.setDrawable(ResourceUtils.getDrawable(R.drawable.background_mkey_once_bg));
        SectionHeader onceHeaderh = new SectionHeader(onceItem);
        QMUISection<SectionHeader, MkeyItem> onceSection;
        onceSection = new QMUISection<>(onceHeaderh, onceItems, isFold_2);
        list.add(onceSection);

        stickyAdapter.setDataList(list);

        // The lock name is set on each successful load rather than in initView.
        getBind().tvKeyName.setText(this.data.getLockName());
    }

    public void hideLayoutLoading() {
        getBind().emptyMainLayout.hide();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    public void deleteMkeySuccess() {
        // Update messages are posted to UserDeviceFragment and TabDeviceFragment, which handle
        // messages targeted at their own class.
        EventBus.getDefault().post(EventMessage.create(UserDeviceFragment.class, new EventMessage.Update()));
        EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
        // The row is removed locally, using the section and position saved when delete was tapped,
        // instead of fetching the list again.
        stickyAdapter.deleteItem(deleteHeaderItem, deleteItemIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage event) {
        // Messages for other classes are ignored; an Update for this class fetches the full list
        // again, which rebuilds all three sections.
        if (event.getClazz().equals(this.getClass())) {
            if (event.getMessage() instanceof EventMessage.Update) {
                getModel().getMkeyList(deviceId);
            }
        }
    }

    /**
     * Left empty; the first fetch starts in loadDataAfterAnimation.
     */
    @Override
    public void loadData() {

    }
}
