/*
 * Provides a ClickableSpan base that sends each click to onTextClick and draws the link in the
 * app's main color without an underline. The static factories build ClickableSpanLink entries for
 * the privacy statement and the service agreement, with the localized title wrapped in 《》
 * brackets. The single-argument variants open AuthWebVeiwActivity with the page address and title
 * as intent extras. The GFragment variants instead push a WebFragment through
 * startFragmentWithData. Every factory returns null when context is null, so callers must check
 * the result before using it.
 */
package com.talmerel.home.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.fragment.web.WebFragment;
import com.talmerel.home.utils.ClickableSpanLink;
import com.dalbezo.arch.Arch;
import com.dalbezo.arch.fragment.GFragment;
import com.talmerel.arch.utils.StringFormat;
import com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity;

public abstract class AgreementClickable extends ClickableSpan {

    /**
     * Receives the clicked widget; the anonymous subclasses below ignore it and act only on the
     * context or fragment captured when the span was built.
     */
    public abstract void onTextClick(View view);

    @Override
    public void onClick(View widget) {
        onTextClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base call sets the default link color and underline; the two lines after it must
        // come later so that the main color and the underline being off take effect.
        super.updateDrawState(ds);
        ds.setColor(Arch.getCompat().getColor(R.color.main));
        ds.setUnderlineText(false);
    }

    public static ClickableSpanLink privacyStatement(Context context) {
        // A null context yields no link at all rather than an empty span.
        if (context == null) return null;
        return ClickableSpanLink.create()
                .setText(StringFormat.merge("%s%s%s", new Object[]{"《", context.getString(R.string.policy_private_policy), "》"}))
                .setClickableSpan(new AgreementClickable() {
                    @Override
                    public void onTextClick(View view) {
                        // Passes the page address under "url" and the localized title under
                        // "name"; the title is read again at click time, so it follows the current
                        // locale.
                        Intent intent = new Intent(context, AuthWebVeiwActivity.class);
                        intent.putExtra("url", "https://portal.vendor.example/privacy_statement.html");
                        intent.putExtra("name", context.getString(R.string.policy_private_policy));
                        context.startActivity(intent);
                    }
                });
    }

    public static ClickableSpanLink privacyStatement(Context context, GFragment fragment) {
        if (context == null) return null;
        return ClickableSpanLink.create()
                .setText(StringFormat.merge("%s%s%s", new Object[]{"《", context.getString(R.string.policy_private_policy), "》"}))
                .setClickableSpan(new AgreementClickable() {
                    @Override
                    public void onTextClick(View view) {
                        // The fragment is captured at build time and used only when the text is
                        // clicked; the address and title go to the new WebFragment as its start
                        // data.
                        fragment.startFragmentWithData(new WebFragment(), "https://portal.vendor.example/privacy_statement.html", context.getString(R.string.policy_private_policy));
                    }
                });
    }

    public static ClickableSpanLink serviceAgreement(Context context) {
        if (context == null) return null;
        return ClickableSpanLink.create()
                .setText(StringFormat.merge("%s%s%s", new Object[]{"《", context.getString(R.string.policy_service_agreement), "》"}))
                .setClickableSpan(new AgreementClickable() {
                    @Override
                    public void onTextClick(View view) {
                        Intent intent = new Intent(context, AuthWebVeiwActivity.class);
                        intent.putExtra("url", "https://portal.vendor.example/service_agreement.html");
                        intent.putExtra("name", context.getString(R.string.policy_service_agreement));
                        context.startActivity(intent);
                    }
                });
    }

    public static ClickableSpanLink serviceAgreement(Context context, GFragment fragment) {
        // Same null rule as the other factories; only the agreement page and title differ from the
        // fragment-based privacy variant.
        if (context == null) return null;
        return ClickableSpanLink.create()
                .setText(StringFormat.merge("%s%s%s", new Object[]{"《", context.getString(R.string.policy_service_agreement), "》"}))
                .setClickableSpan(new AgreementClickable() {
                    @Override
                    public void onTextClick(View view) {
                        fragment.startFragmentWithData(new WebFragment(), "https://portal.vendor.example/service_agreement.html", context.getString(R.string.policy_service_agreement));
                    }
                });
    }
}
