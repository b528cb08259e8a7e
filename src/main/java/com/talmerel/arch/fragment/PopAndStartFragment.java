/*
 * Base QMUI fragment that holds back navigation while the soft keyboard is up: it hides the
 * keyboard and runs the pop or start 500 ms later, and otherwise runs it at once. Start data
 * travels through a shared memory cache, keyed by the target class's simple name plus an index,
 * and is removed as it is read. Two private QMUIFragment fields are reached by reflection. One
 * applies isDisableSwipeBack after the view is created, and the other decides whether a pop can
 * run immediately.
 */
package com.talmerel.arch.fragment;

import android.os.Bundle;
import android.view.View;

import com.talmerel.arch.utils.ArchUtils;
import com.talmerel.arch.utils.DelayUtils;
import com.talmerel.arch.utils.SystemUtils;
import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.qmuiteam.qmui.arch.QMUIFragment;

import java.lang.reflect.Field;

abstract class PopAndStartFragment extends QMUIFragment
{
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setDisableSwipeBack(isDisableSwipeBack());
    }
    
    private void setDisableSwipeBack(boolean disable) {
        
        try {
            Class<?> last = getClass().getSuperclass();
            // Climbs to QMUIFragment because the field is declared there. Any reflection failure
            // is rethrown, which fails view creation.
            while (last != QMUIFragment.class) {
                last = last.getSuperclass();
            }
            Field field = last.getDeclaredField("mDisableSwipeBackByMutiStarted");
            field.setAccessible(true);
            field.setBoolean(this, disable);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        
    }
    
    public void popBack() {
        if (KeyboardUtils.isSoftInputVisible(SystemUtils.getActivity())) {
            KeyboardUtils.hideSoftInput(getActivity());
            // When the keyboard is visible, the pop runs 500 ms after hiding it, after this method
            // has already returned.
            DelayUtils.create(500, new DelayUtils.OnDelayEndListener() {
                @Override
                public void onDelayEnd() {
                    popBackStackAfterResume();
                }
            }, this);
        } else {
            popBackStackAfterResume();
        }
    }
    
    
    public void popBack(Class<? extends QMUIFragment> cls) {
        if (KeyboardUtils.isSoftInputVisible(SystemUtils.getActivity())) {
            KeyboardUtils.hideSoftInput(getActivity());
            DelayUtils.create(500, new DelayUtils.OnDelayEndListener() {
                @Override
                public void onDelayEnd() {
                    popBackStackAfterResume(cls);
                }
            }, this);
        } else {
            popBackStackAfterResume(cls);
        }
    }
    
    private void popBackStackAfterResume(Class<? extends QMUIFragment> cls) {
        // If reading the field fails, the status is taken as 1, which lets a resumed fragment pop
        // immediately.
        int mEnterAnimationStatus = 0;
        try {
            Field field = PopAndStartFragment.class.getSuperclass().getDeclaredField("mEnterAnimationStatus");
            field.setAccessible(true);
            mEnterAnimationStatus = (int) field.get(this);
        } catch (Exception e) {
            e.printStackTrace();
            mEnterAnimationStatus = 1;
        }
        // Otherwise the pop waits for the animation, and if the fragment is still not resumed by
        // then, for the next resume.
        if (isResumed() && mEnterAnimationStatus == 1) {
            popBackStack(cls);
        } else {
            runAfterAnimation(new Runnable() {
                @Override
                public void run() {
                    if (isResumed()) {
                        popBackStack(cls);
                    } else {
                        runAfterResumed(new Runnable() {
                            @Override
                            public void run() {
                                popBackStack(cls);
                            }
                        });
                    }
                }
            }, true);
        }
    }
    
    @Override
    public int startFragment(QMUIFragment fragment) {
        if (KeyboardUtils.isSoftInputVisible(SystemUtils.getActivity())) {
            KeyboardUtils.hideSoftInput(getActivity());
            DelayUtils.create(500, new DelayUtils.OnDelayEndListener() {
                @Override
                public void onDelayEnd() {
                    PopAndStartFragment.super.startFragment(fragment);
                }
            }, this);
        } else {
            super.startFragment(fragment);
        }
        // Returns 0 in both branches rather than QMUIFragment's result. In the delayed branch the
        // start has not happened yet when this returns.
        return 0;
    }
    
    @Override
    public int startFragmentAndDestroyCurrent(QMUIFragment fragment) {
        if (KeyboardUtils.isSoftInputVisible(SystemUtils.getActivity())) {
            KeyboardUtils.hideSoftInput(getActivity());
            DelayUtils.create(500, new DelayUtils.OnDelayEndListener() {
                @Override
                public void onDelayEnd() {
                    PopAndStartFragment.super.startFragmentAndDestroyCurrent(fragment);
                }
            }, this);
        } else {
            super.startFragmentAndDestroyCurrent(fragment);
        }
        // Same keyboard handling and fixed 0 return as startFragment.
        return 0;
    }
    
    public void startFragmentWithData(QMUIFragment qmuiBaseFragment, Object... data) {
        startFragment(qmuiBaseFragment);
        // Data is stored after the start call. For example, two values for a DetailFragment land
        // under DetailFragment0 and DetailFragment1.
        for (int i = 0; i < data.length; i++) {
            CacheMemoryUtils.getInstance().put(qmuiBaseFragment.getClass().getSimpleName() + i, data[i]);
        }
    }
    
    public void startAndDestroyFragmentWithData(QMUIFragment qmuiBaseFragment, Object... data) {
        // Here the data is stored before the current fragment is replaced.
        for (int i = 0; i < data.length; i++) {
            
            
            CacheMemoryUtils.getInstance().put(qmuiBaseFragment.getClass().getSimpleName() + i, data[i]);
        }
        startFragmentAndDestroyCurrent(qmuiBaseFragment);
    }
    
    public <T> T getStartData(int index) {
        // Keys use only the simple class name, so two instances of the same class share and
        // overwrite each other's entries.
        Object t = CacheMemoryUtils.getInstance().get(getClass().getSimpleName() + index);
        // Reading removes the entry, so each value can be fetched only once.
        CacheMemoryUtils.getInstance().remove(getClass().getSimpleName() + index);
        return (T) t;
    }
    
    @Override
    public Object onLastFragmentFinish() {
        Class<?> target = ArchUtils.getLastFragmentFinish();
        try {
            // Needs a no-argument constructor. Any exception, including one from a null target, is
            // logged and QMUIFragment's default is returned.
            return target.newInstance();
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return super.onLastFragmentFinish();
    }
    
    public boolean isDisableSwipeBack() {
        return false;
    }
    
}
