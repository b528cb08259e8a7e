/*
 * Applies clickable spans to every occurrence of each link's text inside a string and shows the
 * result in a TextView so the spans respond to taps.
 */
package com.talmerel.home.utils;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * 文字加下划线，并设置点击事件等
 */
public class SpannableStringUtils {

    public static void set(TextView textView, String totalText, ClickableSpanLink... links) {

        SpannableString spannableString = new SpannableString(totalText);
        for (ClickableSpanLink link : links) {
            int findStartIndex = 0;
            int start;
            // Searches resume at the end of the previous match, so matches never overlap; for "ab"
            // in "abab" the spans cover 0–2 and 2–4.
            while ((start = totalText.indexOf(link.getText(), findStartIndex)) > -1) {
                int end = start + link.getText().length();
                // Each match gets a fresh wrapper, because setting one span object twice on a
                // Spannable moves it instead of adding a second one.
                spannableString.setSpan(copyOf(link.getClickableSpan()), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                findStartIndex = end;
            }
        }

        textView.setText(spannableString);
        // Without LinkMovementMethod the TextView would not dispatch taps to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static ClickableSpan copyOf(final ClickableSpan span) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                span.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                span.updateDrawState(ds);
            }
        };
    }


}
