/*
 * Declares the callback for clicks on the service agreement and privacy policy links, each
 * receiving a URL string.
 */
package com.talmerel.home.utils;

import android.widget.TextView;

public class AgreementViewUtils {
    public static void setAgreementClick(TextView tvAgreement, OnAgreementClickListener listener) {
    }


    public interface OnAgreementClickListener {
        void onServiceClick(String url);

        void onPrivacyClick(String url);
    }
}
