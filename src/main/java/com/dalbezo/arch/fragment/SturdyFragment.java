/*
 * Gives subclass fragments access to the shared Compat object through Arch.getCompat().
 */
package com.dalbezo.arch.fragment;

import com.dalbezo.arch.Arch;
import com.dalbezo.arch.singleton.Compat;

/**
 * Fragment对象获取单例的入口
 */
public abstract class SturdyFragment extends PopAndStartFragment {
    public Compat getCompat() {
        return Arch.getCompat();
    }
}
