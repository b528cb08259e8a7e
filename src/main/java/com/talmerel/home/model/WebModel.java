/*
 * Binds the web fragment to the base view model and adds no members of its own.
 */
package com.talmerel.home.model;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.fragment.WebFragment;

public class WebModel extends BaseViewModel<WebFragment> {

}
