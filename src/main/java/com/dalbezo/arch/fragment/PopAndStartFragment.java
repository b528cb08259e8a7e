/*
 * Wraps QMUIFragment navigation so that every pop and start first checks whether the soft keyboard
 * is showing. If it is, the keyboard is hidden and the real operation runs when a 500 ms
 * DelayUtils timer ends. Otherwise the operation runs at once. The Bundle overloads set the
 * arguments and then take the same path.
 */
package com.dalbezo.arch.fragment;

import android.os.Bundle;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dalbezo.arch.utils.DelayUtils;
import com.qmuiteam.qmui.arch.QMUIFragment;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 在切换Fragment之前先清理软键盘并延迟一定的时间再执行出入栈操作
 */
public abstract class PopAndStartFragment extends QMUIFragment {
    public void popBack() {
        if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
            KeyboardUtils.hideSoftInput(requireActivity());
            // In this branch the pop is deferred until the timer ends rather than done during this
            // call.
            DelayUtils.create(500, new DelayUtils.OnDelayEndListener() {
                @Override
                public void onDelayEnd() {
                    // popBackStackAfterResume is QMUIFragment's method; this class does not
                    // override it, so the plain call reaches the base behaviour.
                    popBackStackAfterResume();
                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            }, this);
        } else {
            popBackStackAfterResume();
        }
    }

    /**
     * Same keyboard check and delay as popBack(), but it pops back to the fragment of the given
     * class.
     */
    public void popBack(Class<? extends QMUIFragment> cls) {
        if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
            KeyboardUtils.hideSoftInput(requireActivity());
            DelayUtils.create(500, new DelayUtils.OnDelayEndListener() {
                @Override
                public void onDelayEnd() {
                    popBackStackAfterResume(cls);
                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            }, this);
        } else {
            popBackStackAfterResume(cls);
        }
    }

    @Override
    public int startFragment(QMUIFragment fragment) {
        if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
            KeyboardUtils.hideSoftInput(requireActivity());
            DelayUtils.create(500, new DelayUtils.OnDelayEndListener() {
                @Override
                public void onDelayEnd() {
                    // Goes through the private helper, because a plain startFragment call from the
                    // listener would re-enter this override and repeat the keyboard check.
                    superStartFragment(fragment);
                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            }, this);
        } else {
            superStartFragment(fragment);
        }
        // 0 is returned in both branches, so the result never reflects the transaction; in the
        // delayed branch nothing has been committed yet.
        return 0;
    }

    public void startFragment(QMUIFragment fragment, Bundle bundle) {
        // The bundle replaces any arguments already on the target before the start is requested.
        fragment.setArguments(bundle);
        startFragment(fragment);
    }

    /**
     * Reaches QMUIFragment's startFragment directly and bypasses this class's keyboard-aware
     * override.
     */
    private void superStartFragment(QMUIFragment fragment) {
        super.startFragment(fragment);
    }


    @Override
    public int startFragmentAndDestroyCurrent(QMUIFragment fragment) {
        if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
            KeyboardUtils.hideSoftInput(requireActivity());
            DelayUtils.create(500, new DelayUtils.OnDelayEndListener() {
                @Override
                public void onDelayEnd() {
                    superStartFragmentAndDestroyCurrent(fragment);
                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            }, this);
        } else {
            superStartFragmentAndDestroyCurrent(fragment);
        }
        return 0;
    }

    public void startFragmentAndDestroyCurrent(QMUIFragment fragment, Bundle bundle) {
        fragment.setArguments(bundle);
        startFragmentAndDestroyCurrent(fragment);
    }

    /**
     * Same role as superStartFragment, but for the start-and-destroy-current transition.
     */
    private void superStartFragmentAndDestroyCurrent(QMUIFragment fragment) {
        super.startFragmentAndDestroyCurrent(fragment);
    }
}
