/*
 * Creates a presenter and a view binding by reflection from the annotation, once per attach, and
 * keeps the wrapped root until onCreateView asks for it. Subclasses choose the wrapping by
 * overriding injectTitle and injectTransfer, and the status bar font through isStatusBarDarkFont.
 * onDetach clears the presenter, and onResume reapplies the status bar font.
 */
package com.dalbezo.arch.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.dalbezo.arch.R;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.presenter.GPresenter;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 插件层: builds the screen from its {@link FragmentBinder} when the fragment attaches (so initData and initView can
 * use them): the presenter, given this fragment as its view, and the inflated binding, wrapped with the title bar
 * from {@link #injectTitle()} above it and, if {@link #injectTransfer()}, a {@link TransferView} over it.
 */
public abstract class PlugFragment<B extends ViewBinding, P extends GPresenter<? extends Fragment>> extends TipsDialogFragment
        implements IPlugFragment {
    /**
     * Created in onAttach, so it is null before the first attach.
     */
    private B binder;
    private P presenter;
    private TitleBar titleBar;
    private TransferView transferView;
    /**
     * The root handed out by onCreateView: either the binding root or the panel built around it.
     */
    private View mainView;

    /**
     * 是否沉浸式状态栏,颜色true为深，false为浅色
     */
    public boolean isStatusBarDarkFont() {
        // The default false gives a light font; subclasses override it for dark text.
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        FragmentBinder fragmentBinder = getFragmentBinder();
        try {
            // Only the first class in the presenter array is used; it needs a no-argument
            // constructor, and an empty array throws.
            presenter = (P) fragmentBinder.presenter()[0].getDeclaredConstructor().newInstance();
            // Calls the binding class's static inflate(LayoutInflater), so the receiver is null.
            binder = (B) fragmentBinder.viewBinding()[0].getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
            // The view is set only after both objects exist, so the presenter never sees a
            // fragment without a binding.
            presenter.setView(this);
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown unchecked, so the attach fails instead of leaving
            // the fragment half built.
            throw new RuntimeException(e);
        }
        mainView = injectView(binder.getRoot());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        presenter.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        //判断当前栈帧数是否为0
        if (getChildFragmentManager().getBackStackEntryCount() == 0) {
            // Runs on each resume, so coming back to this fragment restores its font; it is
            // skipped while a child entry is on the back stack.
            ImmersionBar.with(requireActivity()).statusBarDarkFont(isStatusBarDarkFont()).init();
        }
    }

    /**
     * The nearest annotated class wins, so a subclass annotation overrides an inherited one.
     */
    private FragmentBinder getFragmentBinder() {
        // Walks up from the runtime class and stops once it leaves the PlugFragment hierarchy.
        for (Class<?> c = getClass(); c != null && PlugFragment.class.isAssignableFrom(c); c = c.getSuperclass()) {
            FragmentBinder fragmentBinder = c.getAnnotation(FragmentBinder.class);
            if (fragmentBinder != null) {
                return fragmentBinder;
            }
        }
        throw new RuntimeException("请在Fragment上配置FragmentBinder注解");
    }

    private View injectView(View view) {
        titleBar = injectTitle();
        boolean injectTransfer = injectTransfer();
        if (titleBar == null && !injectTransfer) {
            // With neither a title nor a transfer view, the binding root is used without any
            // wrapper.
            return view;
        }
        Context context = view.getContext();
        LinearLayout contentPanel = new LinearLayout(context);
        contentPanel.setOrientation(LinearLayout.VERTICAL);
        contentPanel.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        if (titleBar != null) {
            contentPanel.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The transfer view is added after the content, so it lies over it.
        FrameLayout contentView = new FrameLayout(context);
        contentView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (injectTransfer) {
            transferView = new TransferView(context);
            contentView.addView(transferView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Height 0 with weight 1 lets the content take all the height left under the title bar.
        contentPanel.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return contentPanel;
    }

    public B getBinder() {
        return binder;
    }

    public P getPresenter() {
        return presenter;
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    public TransferView getTransferView() {
        return transferView;
    }

    @Override
    public TitleBar injectTitle() {
        return null;
    }

    @Override
    public boolean injectTransfer() {
        return false;
    }

    @Override
    protected View onCreateView() {
        // The view built on attach, wrapped as injected.
        return mainView;
    }
}
