/*
 * A text view that makes every occurrence of chosen substrings coloured and clickable. setSpanText
 * scans the text for each substring and attaches one touchable span per match. All span clicks go
 * to a single listener that is looked up at click time, so it may be set before or after the text.
 */
package com.talmerel.arch.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.talmerel.arch.R;
import com.blankj.utilcode.util.ColorUtils;
import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

/**
 * 指定文字的点击指定文字spanTextColor颜色 => background背景
 */
public class SpanTextView extends QMUISpanTouchFixTextView {

    /**
     * Used as both the normal and the pressed text colour, and the background is likewise used for
     * both states, so a span looks the same when pressed. The defaults are the main colour and
     * transparent.
     */
    private final int spanTextColor;
    private final int spanBackground;

    private OnSpanClickListener onSpanClickListener;

    public interface OnSpanClickListener {
        void OnSpanClick(View view);
    }

    public SpanTextView(Context context) {
        this(context, null);
    }

    public SpanTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpanTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SpanTextView, defStyleAttr, 0);
        spanTextColor = a.getColor(R.styleable.SpanTextView_span_text_color, ColorUtils.getColor(R.color.main));
        spanBackground = a.getColor(R.styleable.SpanTextView_span_background, ColorUtils.getColor(R.color.transparent));
        a.recycle();
    }

    /**
     * 设置文本及需要点击高亮的字符串
     */
    public void setSpanText(String text, String... spanTexts) {
        setMovementMethodDefault();
        SpannableString spannableString = new SpannableString(text);
        for (String spanText : spanTexts) {
            // An empty substring must be skipped. Otherwise indexOf would keep matching at the
            // same index, prefixLength would never advance, and the loop would not end.
            if (TextUtils.isEmpty(spanText)) {
                continue;
            }
            int prefixLength = 0;
            while (true) {
                // The search resumes at the end of the last match, so matches do not overlap. For
                // "aaa" and "aa" only [0,2) is spanned. For "abab" and "ab" the spans are [0,2)
                // and [2,4).
                int prefixIndex = text.indexOf(spanText, prefixLength);
                if (prefixIndex > -1) {
                    prefixLength = prefixIndex + spanText.length();
                    spannableString.setSpan(new QMUITouchableSpan(spanTextColor, spanTextColor, spanBackground, spanBackground) {
                        @Override
                        public void onSpanClick(View view) {
                            if (onSpanClickListener != null) {
                                onSpanClickListener.OnSpanClick(view);
                            }
                        }
                    }, prefixIndex, prefixLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    break;
                }
            }

        }
        setText(spannableString);
    }

    public void setOnSpanClickListener(OnSpanClickListener onSpanClickListener) {
        this.onSpanClickListener = onSpanClickListener;
    }
}
