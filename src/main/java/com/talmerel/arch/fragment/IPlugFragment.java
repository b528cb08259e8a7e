/*
 * Package-private hooks for injecting a title bar and an empty view.
 */
package com.talmerel.arch.fragment;

import com.talmerel.arch.utils.TitleHelper;

interface IPlugFragment
{
    void setTitle(TitleHelper helper);
    
    boolean injectTransfer();
    
    boolean injectTitle();
}
