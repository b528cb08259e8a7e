/*
 * Binds the base view model to AboutFragment without adding any behavior.
 */
package com.talmerel.home.model;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.fragment.AboutFragment;

public class AboutModel extends BaseViewModel<AboutFragment> {
}
