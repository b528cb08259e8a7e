/*
 * Lists the operation-manual entries in a vertical list and opens a WebFragment for the entry
 * tapped. initData creates the adapter, sets its click handler and fills it from the adapter's own
 * getOperationManual(context). initView then attaches it to the RecyclerView. initData must
 * therefore run before initView, because the adapter field is null until then.
 */
package com.talmerel.home.fragment.self;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.self.OperationManualAdapter;
import com.talmerel.home.databinding.FragmentOperationManualBinding;
import com.talmerel.home.fragment.web.WebFragment;
import com.talmerel.home.presenter.self.OperationManualModel;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(presenter = OperationManualModel.class, viewBinding = FragmentOperationManualBinding.class)
public class OperationManualFragment extends GFragment<FragmentOperationManualBinding, OperationManualModel> {
    /**
     * Created in initData and used in initView, so it also carries the list data before the
     * RecyclerView sees it.
     */
    private OperationManualAdapter operationManualAdapter;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.tv_operation_manual);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        operationManualAdapter = new OperationManualAdapter();
        operationManualAdapter.setOnClickListener(new BaseAdapter.OnClickListener<OperationManual>() {
            @Override
            public void onClick(int position, OperationManual data) {
                // The tapped entry's url and title are passed to the web page, in that order.
                startFragmentWithData(new WebFragment(), data.getUrl(), data.getTitle());
            }
        });
        // The entries come from the adapter itself, using the context, so this list needs no
        // presenter call.
        operationManualAdapter.setDataList(operationManualAdapter.getOperationManual(getContext()));
    }

    @Override
    public void initView() {
        // A default LinearLayoutManager lays the entries out vertically.
        getBinder().rvOperate.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().rvOperate.setAdapter(operationManualAdapter);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }
}
