/*
 * Base fragment that builds its view binding and view model by reflection, as soon as it attaches,
 * from the ViewBind and ViewModel annotations on its class chain. It can wrap the binding root
 * with a QMUI top bar and an EmptyView overlay. The wrapped or plain view is kept and returned
 * from onCreateView. Binding and model are cleared on detach, and the built views on destroy.
 */
package com.talmerel.arch.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.talmerel.arch.R;
import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.arch.view.custom.EmptyView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.lang.reflect.Method;

abstract class PlugFragment<B extends ViewBinding, M extends BaseViewModel> extends TipsDialogFragment implements
                                                                                                        IPlugFragment
{
    private B bind;
    private M model;
    private QMUITopBarLayout topBarLayout;
    private EmptyView emptyView;
    private View mainView;
    
    /**
     * 是否沉浸式状态栏,颜色true为深，false为浅色
     */
    public boolean isStatusBarDarkFont() {
        return false;
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both steps run before GFragment.onAttach calls initData. A failure in either step is
        // only printed, so bind or model can stay null, and a null model makes the next line
        // throw.
        newBind();
        newModel();
        // The cast requires every concrete subclass to extend GFragment; otherwise it throws
        // ClassCastException.
        model.setView(((GFragment) this));
        
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        model.clear();
        model = null;
        bind = null;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        mainView = null;
        emptyView = null;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        //判断当前栈帧数是否为0
        if (isStatusBarDarkFont() && getChildFragmentManager().getBackStackEntryCount() == 0) {
            QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        } else if (getChildFragmentManager().getBackStackEntryCount() == 0) {
            QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
        }
    }
    
    
    private Class<B> getViewBindClass() {
        Class<?> last = getClass();
        // Walks from the runtime class up to, but not including, GFragment, so the nearest
        // annotated class wins. For A extends B extends GFragment with only B annotated, A is
        // checked, then B, and B's value is returned.
        while (last != null && last != GFragment.class && GFragment.class.isAssignableFrom(last)) {
            if (last.isAnnotationPresent(ViewBind.class)) {
                ViewBind viewBind = last.getAnnotation(ViewBind.class);
                if (viewBind != null) {
                    return (Class<B>) viewBind.value();
                }
            }
            last = last.getSuperclass();
        }
        throw new RuntimeException("请在Fragment上配置ViewBind注解");
    }
    
    private Class<M> getViewModelClass() {
        Class<?> last = getClass();
        while (last != null && last != GFragment.class && GFragment.class.isAssignableFrom(last)) {
            if (last.isAnnotationPresent(ViewModel.class)) {
                ViewModel viewModel = last.getAnnotation(ViewModel.class);
                if (viewModel != null) {
                    return (Class<M>) viewModel.value();
                }
            }
            last = last.getSuperclass();
        }
        throw new RuntimeException("请在Fragment上配置ViewModel注解");
    }
    
    private void newBind() {
        
        try {
            Class<B> viewBindClass = getViewBindClass();
            // Looks up the static inflate(LayoutInflater) that generated view-binding classes
            // provide and calls it with a null receiver.
            Method inflate = viewBindClass.getMethod("inflate", LayoutInflater.class);
            bind = (B) inflate.invoke(null, getLayoutInflater());
            // The fragment view is assembled here during attach; onCreateView only hands it back.
            mainView = injectView(bind.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void newModel() {
        try {
            Class<M> clazz = getViewModelClass();
            // The model class needs an accessible no-argument constructor.
            model = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private View injectView(View view) {
        boolean injectTitle = injectTitle();
        boolean injectTransfer = injectTransfer();
        // With both hooks false, the binding root itself becomes the fragment view, and getTitle
        // and getTransfer stay null.
        if (!injectTitle && !injectTransfer) {
            return view;
        }
        Context context = view.getContext();
        LinearLayout contentPanel = new LinearLayout(context);
        contentPanel.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        contentPanel.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        contentPanel.setOrientation(LinearLayout.VERTICAL);
        if (injectTitle) {
            topBarLayout = new QMUITopBarLayout(context);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                   ViewGroup.LayoutParams.WRAP_CONTENT);
            topBarLayout.setLayoutParams(lp);
            topBarLayout.setFitsSystemWindows(true);
            topBarLayout.onlyShowBottomDivider(0, 0, 0, 0);
            // Subclasses fill the bar through setTitle, which does nothing by default.
            setTitle(TitleHelper.getInstance().init(topBarLayout));
            contentPanel.addView(topBarLayout);
        }
        FrameLayout contentView = new FrameLayout(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                   LinearLayout.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(lp);
        contentView.addView(view);
        // The EmptyView is added after the content, so it is drawn on top of it. With both flags
        // on, the tree is LinearLayout[top bar, FrameLayout[root, EmptyView]].
        if (injectTransfer) {
            emptyView = new EmptyView(context);
            emptyView.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                        ViewGroup.LayoutParams.MATCH_PARENT));
            contentView.addView(emptyView);
        }
        contentPanel.addView(contentView);
        return contentPanel;
    }
    
    public B getBind() {
        return bind;
    }
    
    public M getModel() {
        return model;
    }
    
    public QMUITopBarLayout getTitle() {
        return topBarLayout;
    }
    
    public EmptyView getTransfer() {
        return emptyView;
    }
    
    @Override
    public boolean injectTitle() {
        return false;
    }
    
    @Override
    public boolean injectTransfer() {
        return false;
    }
    
    @Override
    public void setTitle(TitleHelper helper) {
    }
    
    @Override
    protected View onCreateView() {
        // Returns the view prepared in onAttach. It is null after onDestroy or when binding
        // failed.
        return mainView;
    }
}
