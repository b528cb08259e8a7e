/*
 * Lists a device's cloud pictures in sections grouped by the day part of each picture's time, and
 * pages through them with pull-to-refresh and load-more. Refresh, load-more and an EventBus
 * handler for LoadMore messages addressed to this class all share the page counter. Each change
 * triggers the presenter's getCloudImageList, whose result comes back through
 * getCloudImageListSuccess or the empty-view methods. Every result rebuilds all sections from the
 * accumulated list and posts a copy of it to SpyholeCloudImageShowFragment, the page opened on
 * item click.
 */
package com.talmerel.home.fragment.device.spyhole;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.adapter.device.spyhole.SpyholeCloudImageAdapter;
import com.talmerel.home.adapter.device.spyhole.SpyholeCloudImageHeader;
import com.talmerel.home.adapter.device.spyhole.SpyholeCloudImageItem;
import com.talmerel.home.aliyun.iot.response.CloudImage;
import com.talmerel.home.databinding.FragmentSpyholeCloudImageBinding;
import com.talmerel.home.enums.DeviceTypeEnum;
import com.talmerel.home.event.CloudImageListEvent;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.event.LoadMore;
import com.talmerel.home.presenter.device.spyhole.SpyholeCloudImageModel;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.qmuiteam.qmui.recyclerView.QMUIRVDraggableScrollBar;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@FragmentBinder(viewBinding = FragmentSpyholeCloudImageBinding.class, presenter = SpyholeCloudImageModel.class)
public class SpyholeCloudImageFragment extends GFragment<FragmentSpyholeCloudImageBinding, SpyholeCloudImageModel> {

    private SpyholeCloudImageAdapter spyholeCloudImageAdapter;
    /**
     * Pictures accumulated across all loaded pages. The same object is handed to the show page on
     * click.
     */
    private List<CloudImage> cloudImageList;
    /**
     * Start argument 1. Only LOCK selects the spyhole-picture title.
     */
    private DeviceTypeEnum deviceTypeEnum;
    private String iotId;
    /**
     * Next page to request, starting at 1. In getCloudImageListSuccess, page 1 is the signal to
     * discard earlier results.
     */
    private int page = 1;

    @Override
    public void initData() {
        iotId = getStartData(0);
        deviceTypeEnum = getStartData(1);
        spyholeCloudImageAdapter = new SpyholeCloudImageAdapter();
        spyholeCloudImageAdapter.setOnItemClickListener(new SpyholeCloudImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String iotId) {
                // The iotId used here is the adapter's callback argument, which shadows the field
                // of the same name.
                SpyholeCloudImageShowFragment cloudImageShowFragment = new SpyholeCloudImageShowFragment();
                // Passes the shared list object; getCloudImageListSuccess updates its contents in
                // place and also posts the new list to the show page.
                startFragmentWithData(cloudImageShowFragment, cloudImageList, iotId); //点击cell跳转到大图显示
            }
        });
        // Assigned after the listener is set, which works because the listener reads the field
        // only when an item is clicked.
        cloudImageList = new ArrayList<>();
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        // Reads deviceTypeEnum from initData. A null or any value other than LOCK gets the generic
        // image-list title.
        if (DeviceTypeEnum.LOCK == deviceTypeEnum) {
            titleBar.setTitle(R.string.v_spyhole_cloud_image_title_spyhole_image);
        } else {
            titleBar.setTitle(R.string.v_spyhole_cloud_image_title_image_list);
        }
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initView() {
        getBinder().emptyLayout.show(TransferView.TYPE_LOADING); //显示布局空图
        getBinder().sectionLayout.setLayoutManager(spyholeCloudImageAdapter.createLayoutManager(getContext()));
        QMUIRVDraggableScrollBar qmuirvDraggableScrollBar = new QMUIRVDraggableScrollBar(0, 0, 0);
        qmuirvDraggableScrollBar.setEnableScrollBarFadeInOut(true);
        qmuirvDraggableScrollBar.attachToStickSectionLayout(getBinder().sectionLayout);
        getBinder().sectionLayout.setAdapter(spyholeCloudImageAdapter);
        getBinder().refreshLayout.setEnableRefresh(true); //是否启用下拉刷新功能
        getBinder().refreshLayout.setEnableLoadMore(true); //是否启用上拉加载功能
        getBinder().refreshLayout.setEnableAutoLoadMore(true); //是否在滚动到底部时自动加载更多
        getBinder().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets to the first page, so the next result replaces the list instead
                // of appending to it.
                page = 1;
                getPresenter().getCloudImageList(iotId, page); //刷新云图列表为第一页
            }
        });
        getBinder().refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter advances before the request, so the result handler sees a page above
                // 1 and appends.
                page++;
                getPresenter().getCloudImageList(iotId, page); //获取下一页云图列表
            }
        });
    }

    @Override
    public void loadData() {

    }

    //加载门眼云图列表
    @Override
    public void loadDataAfterAnimation() {
        // The first load uses page 1, the field's initial value.
        getPresenter().getCloudImageList(iotId, page);
    }

    public void hideEmptyView() {
        getBinder().emptyLayout.hide(); //隐藏界面空图
    }

    public void showErrorView(String tips) {
        getBinder().emptyLayout.show(TransferView.TYPE_EMPTY, tips); //界面视图展示加载失败空图
    }

    //getPresenter().getCloudImageList回调
    public void getCloudImageListSuccess(List<CloudImage> cloudImages) {
        // The first page replaces the list; later pages are appended to earlier pages.
        if (page == 1) {
            cloudImageList.clear();
        }
        cloudImageList.addAll(cloudImages);
        CloudImageListEvent event = new CloudImageListEvent();
        // A copy is posted, so later clears or appends here do not change the list carried by the
        // event.
        event.setList(new ArrayList<>(cloudImageList));
        EventBus.getDefault().post(EventMessage.create(SpyholeCloudImageShowFragment.class, event)); //同步云图列表到大图显示页
        // Both finish calls run on every result, because nothing records whether a refresh or a
        // load-more started the request.
        getBinder().refreshLayout.finishRefresh();
        getBinder().refreshLayout.finishLoadMore();
        List<QMUISection<SpyholeCloudImageHeader, SpyholeCloudImageItem>> sections = new ArrayList<>();
        // LinkedHashMap keeps the groups in the order their dates first appear in the list.
        Map<String, SpyholeCloudImageHeader> headerMap = new LinkedHashMap<>();
        for (CloudImage cloudImage : cloudImageList) {
            // The text before the first space becomes the group key. A time with no space is used
            // whole, and a null time throws on split.
            String[] split = cloudImage.getPictureTime().split(" ");
            String pictureTime = split[0]; //图片拍照时间(年月日)
            if (!headerMap.containsKey(pictureTime)) {
                headerMap.put(pictureTime, new SpyholeCloudImageHeader(pictureTime)); //按日期分组
            }
            SpyholeCloudImageHeader spyholeCloudImageHeader = headerMap.get(pictureTime);
            spyholeCloudImageHeader.getItemList().add(new SpyholeCloudImageItem(cloudImage)); //加入对应日期分组
        }
        // Sections follow the order in which days first appear, so the order of the list from the
        // presenter sets the section order.
        for (SpyholeCloudImageHeader spyholeCloudImageHeader : headerMap.values()) {
            sections.add(new QMUISection<>(spyholeCloudImageHeader, spyholeCloudImageHeader.getItemList(), false)); //生成分组列表数据
        }
        spyholeCloudImageAdapter.setData(sections, false);
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    //加载更多事件
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void event(EventMessage eventMessage) {
        // ThreadMode.ASYNC delivers this on a background thread rather than the main thread.
        // Messages are addressed by class, and anything for another page is ignored.
        if (eventMessage.getClazz() != getClass()) {
            return;
        }

        if (eventMessage.getMessage() instanceof LoadMore) { //需要加载更多
            // Has the same effect as the load-more listener: it advances the page and requests it,
            // so the result is appended.
            page++; //页数加1,获取更多的云图数据
            getPresenter().getCloudImageList(iotId, page);
        }
    }
}
