/*
 * A dropdown-style compound view that inflates a text-and-image layout and styles it from XML
 * attributes. The text starts as the hint in the hint colour. setSelectedText switches it to the
 * normal text colour, and clear puts back the stored hint text and hint colour. A click on the
 * inflated root runs showDialog and then the listener stored by setOnClickListener. setAdapter
 * wraps the item listener so any popup is dismissed before the caller's callback runs.
 */
package com.dalbezo.arch.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.StringUtils;
import com.dalbezo.arch.R;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.databinding.ViewDropDownBinding;
import com.dalbezo.arch.ui.dialog.BasePopup;

public class DropDownView extends LinearLayout {


  private BasePopup mNormalPopup;

  /**
   * Kept by setAdapter, whose wrapped item listener dismisses mNormalPopup before forwarding the
   * click.
   */
  private CommonAdapter<? extends ViewBinding, ?> baseAdapter;

  private final ViewDropDownBinding viewBinding;

  private String hint;
  private int hintColor;
  private int textColor;
  private Drawable src;
  /**
   * Read only during construction, by initStyle.
   */
  private final TypedArray typedArray;
  private View.OnClickListener onClickListener;
  /**
   * Hint from XML that clear() restores; it stays null when no hint attribute is set.
   */
  private String oldText;

  public int getOffsetX() {
    return offsetX;
  }

  public void setOffsetX(int offsetX) {
    this.offsetX = offsetX;
  }

  /**
   * Only read and written through its getter and setter.
   */
  private int offsetX = 0;

  public DropDownView(Context context) {
    this(context, null);

  }

  public DropDownView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);

  }

  public DropDownView(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 0);


  }

  /**
   * The binding is inflated before attributes are read so that initView can write into its views.
   */
  public DropDownView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    viewBinding = ViewDropDownBinding.inflate(LayoutInflater.from(getContext()),this,true);
    typedArray = getContext().obtainStyledAttributes(attrs,
        R.styleable.DropDownView, defStyleAttr, 0);
    initStyle();
    initView();

  }

  private void initStyle() {
    hint = typedArray.getString(R.styleable.DropDownView_hint);

    // Falls back to R.color.hint when the attribute is absent.
    hintColor = typedArray.getColor(R.styleable.DropDownView_hint_color,
        ContextCompat.getColor(getContext(), R.color.hint));
    textColor = typedArray.getColor(R.styleable.DropDownView_text_color, Color.BLACK);
    src = typedArray.getDrawable(R.styleable.DropDownView_src);

  }



  private void initView() {
    if (!StringUtils.isEmpty(hint)) {
      oldText = hint;
      viewBinding.text.setText(hint);
    }
    // 设置默认颜色
    setTextHintColor();
    if (src != null) {
      viewBinding.image.setImageDrawable(src);
    }
    // The listener goes on the binding root, because this class's setOnClickListener only stores
    // the listener.
    viewBinding.getRoot().setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        DropDownView.this.showDialog();
        if (onClickListener != null) {
          onClickListener.onClick(view);
        }
      }
    });


  }

  public void setHintColor(int hintColor) {
    this.hintColor = hintColor;
    this.setTextHintColor();
  }

  private void setTextHintColor() {
    viewBinding.text.setTextColor(hintColor);
  }

  private void setTextNormalColor() {
    viewBinding.text.setTextColor(textColor);
  }


  public String getSelectedText() {
    return viewBinding.text.getText().toString();
  }


  /**
   * Switching to textColor marks the text as a real selection rather than the hint.
   */
  public void setSelectedText(String text) {
    viewBinding.text.setText(text);
    setTextNormalColor();
  }

  /**
   * Changes only the shown text, so clear() still restores the XML hint, and the colour is left as
   * it is.
   */
  public void setHint(String text) {

    viewBinding.text.setText(text);
  }

  public void setTextSize(int size) {

    viewBinding.text.setTextSize(size);
  }
  public void showDialog(){

  }


  public void clear() {
    viewBinding.text.setText(oldText);
    setTextHintColor();
  }


  public <E, B extends ViewBinding> void setAdapter(CommonAdapter<B, E> baseAdapter,
      BaseAdapter.OnClickListener<E> onClickListener) {
    // Replaces any listener already set on the adapter.
    baseAdapter.setOnClickListener(new BaseAdapter.OnClickListener<E>() {
      @Override
      public void onClick(int position, E item) {
        if (mNormalPopup != null) {
          mNormalPopup.dismiss();
        }
        // This is the method parameter, not the field.
        onClickListener.onClick(position, item);
      }
    });
    this.baseAdapter=baseAdapter;
  }

  @Override
  public void setOnClickListener(View.OnClickListener l) {
    this.onClickListener = l;
  }

}
