/*
 * Extends AppGlideModule without overriding anything, so it adds no Glide configuration.
 */
package com.talmerel.home.view;

import com.bumptech.glide.module.AppGlideModule;

public class MyGlideModule extends AppGlideModule {}
