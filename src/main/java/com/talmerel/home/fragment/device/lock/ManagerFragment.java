/*
 * Shows a lock's sub-administrators as one foldable section in a sticky-header list, with add,
 * edit and delete actions. initData reads the lock info and device id from start data and wires
 * the adapter's listeners, initView sets up the toolbar, the empty views and the list, and
 * loadDataAfterAnimation asks the model for the list. getManagerListSuccess rebuilds the section
 * from the results, and deleteManagerSuccess removes the row remembered when delete was tapped. An
 * Update event aimed at this class reloads the list.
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
import com.talmerel.home.R;
import com.talmerel.home.adapter.device.BaseStickAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import com.talmerel.home.adapter.device.ManagerStickAdapter;
import com.talmerel.home.adapter.device.SectionHeader;
import com.talmerel.home.adapter.device.SectionManagerItem;
import com.talmerel.home.databinding.FragmentManagerBinding;
import com.talmerel.home.model.device.lock.ManagerModel;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.ManagerResult;
import com.blankj.utilcode.util.ResourceUtils;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.talmerel.arch.view.custom.EmptyView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ViewBind(FragmentManagerBinding.class)
@ViewModel(ManagerModel.class)
public class ManagerFragment extends GFragment<FragmentManagerBinding, ManagerModel> {
    /**
     * Used twice: as the start-data index of the lock info and as the section index passed to
     * deleteItem, which works because the list only ever has one section.
     */
    public final int MANAGER = 0;

    private ManagerStickAdapter managerStickAdapter;
    /**
     * Holds at most one section, since getManagerListSuccess clears it before adding the new one.
     */
    private ArrayList<QMUISection<SectionHeader, SectionManagerItem>> list;
    private Long deviceId;
    private MessageDialog<Void> commonDialog;
    /**
     * Fold state of the section, carried over when the list is rebuilt so a reload does not reopen
     * or collapse it.
     */
    private boolean isFold;
    private LockInfoResult data;
    /**
     * Position of the row whose delete icon was last tapped; the delete result carries no
     * position, so deleteManagerSuccess reads it from here.
     */
    private int mItemIndex;

    @Override
    public void initData() {
        // Start data slot 0 is the lock info and slot 1 the device id; initView reads
        // data.getLockName(), so data must be set before the view is built.
        data = getStartData(MANAGER);
        deviceId = getStartData(1);
        list = new ArrayList<>();
        managerStickAdapter = new ManagerStickAdapter();
        initLockAuthStickAdapter();
    }

    private void initLockAuthStickAdapter() {
        managerStickAdapter.setOnNoDataListener(new BaseStickAdapter.OnNoDataListener() {
            @Override
            public void onNoData(boolean noData) {
                // With no rows the list shrinks to its content so the empty layout can show; with
                // rows it fills the parent and the empty layout hides.
                ViewGroup.LayoutParams layoutParams = getBind().stickyPwd.getLayoutParams();
                if (noData) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    getBind().stickyPwd.setLayoutParams(layoutParams);

                    getBind().emptyLayout.show(EmptyView.LAYOUT_EMPTY);
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    getBind().stickyPwd.setLayoutParams(layoutParams);

                    getBind().emptyLayout.hide();
                }
            }
        });

        managerStickAdapter.setOnItemClickListener(new ManagerStickAdapter.OnItemClickListener() {
            @Override
            public void onClick(ManagerResult managerResult) {
                // The edit screen gets the device id, the lock info and the chosen manager's user
                // id.
                startFragmentWithData(new ManagerEditFragment(), deviceId, data, managerResult.getUserId());
            }
        });

        managerStickAdapter.setOnItemDeleteClickListener(new ManagerStickAdapter.OnItemDeleteClickListener() {
            @Override
            public void onClick(ManagerResult item, int position) {
                // Stored now because the model call in the dialog and the later success callback
                // have no position of their own.
                mItemIndex = position;
                commonDialog = MessageDialogUtils.createCommonDialog(getContext(),
                        getString(R.string.tips_delete_confirm),
                        String.format(getString(R.string.tips_delete_confirm_or_not), item.getUserName()),
                        new MessageDialog.OnConfirmListener<Void>() {
                            @Override
                            public void onConfirm(MessageDialog<Void> messageDialog, Void aVoid) {
                                // Only the request is sent here; the row stays in the list until
                                // deleteManagerSuccess removes it.
                                getModel().deleteManager(item.getUserId());
                                commonDialog.dismiss();
                            }
                        });

                commonDialog.show();
            }
        });
    }

    @Override
    public void initView() {
        TitleHelper.setTitle(getBind().toolbar, getString(R.string.f_manager_title));
        TitleHelper.showWhiteBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        // The loading overlay stays over the whole page until hideLayoutLoading is called.
        getBind().emptyMainLayout.show(EmptyView.LAYOUT_LOADING);
        getBind().tvKeyName.setText(data.getLockName());
        getBind().emptyLayout.setEmpty(getString(R.string.tips_no_sub_admin), R.mipmap.icon_no_user);
        // One listener serves both the empty-layout tap and the add icon, so both open the add
        // screen with the same data.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFragmentWithData(new ManagerAddFragment(), deviceId, data);
            }
        };
        getBind().emptyLayout.setOnEmptyClickListener(listener);
        getBind().ivPwdAdd.setOnClickListener(listener);
        getBind().stickyPwd.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        getBind().stickyPwd.setLayoutManager(managerStickAdapter.createLayoutManager(getContext()));
        getBind().stickyPwd.setAdapter(managerStickAdapter, true);
    }

    @Override
    public void loadDataAfterAnimation() {
        getModel().getManagerList();
    }

    public void getManagerListSuccess(List<ManagerResult> data) {
        // On a reload the old section's fold state is kept; on the first load the section starts
        // unfolded.
        if (list.size() > 0) {
            isFold = list.get(0).isFold();
            list.clear();
        } else {
            isFold = false;
        }
        List<SectionManagerItem> sectionManagerItems = new ArrayList<>();
        for (ManagerResult d : data) {
            SectionManagerItem item = new SectionManagerItem(d);
            item.setBackground(ResourceUtils.getDrawable(R.drawable.background_mkey_bg));
            item.setItemImageRes(R.mipmap.ic_user);
            sectionManagerItems.add(item);
        }

        SectionHeader.HeaderItem headerItem = new SectionHeader.HeaderItem();
        headerItem.setText(getString(R.string.f_manager_sub_admin_d));
        // The header shows the row count, e.g. three results give a header number of 3.
        headerItem.setNumber(sectionManagerItems.size());
        headerItem.setDrawable(ResourceUtils.getDrawable(R.drawable.background_mkey_bg));
        SectionHeader header = new SectionHeader(headerItem);
        QMUISection<SectionHeader, SectionManagerItem> section;
        section = new QMUISection<>(header, sectionManagerItems, isFold);
        list.add(section);

        // The adapter gets the same list instance each time; it is cleared and refilled rather
        // than replaced.
        managerStickAdapter.setDataList(list);
    }

    public void hideLayoutLoading() {
        getBind().emptyMainLayout.hide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage event) {
        // Only messages whose target class equals this fragment's class are handled, so updates
        // meant for other screens are ignored.
        if (event.getClazz().equals(this.getClass())) {
            if (event.getMessage() instanceof EventMessage.Update) {
                getModel().getManagerList();
            }
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    public void deleteManagerSuccess() {
        // Removes row mItemIndex from section 0 locally instead of fetching the list again.
        managerStickAdapter.deleteItem(MANAGER, mItemIndex);
    }

    public Long getDeviceId() {
        return deviceId;
    }

    /**
     * Left empty; the first fetch starts in loadDataAfterAnimation instead.
     */
    @Override
    public void loadData() {

    }
}
