/*
 * Binds the email-edit fragment to BaseViewModel without adding any requests or state.
 */
package com.talmerel.home.model.self;

import com.talmerel.arch.model.BaseViewModel;
import com.talmerel.home.fragment.self.AccEmailEditFragment;

public class AccEmailEditPresent extends BaseViewModel<AccEmailEditFragment> {


}
