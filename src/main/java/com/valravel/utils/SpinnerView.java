/*
 * Compound view that inflates widget_spinnerview and wraps a Spinner with an optional top label, a
 * left text label with a suffix, a left icon and a styled background. XML attributes from the
 * SpinnerView styleable drive the first setup in init. After that, callers feed the spinner
 * through setAdapter, setOnItemSelectedListener or getSpinner. The enabled state is applied to the
 * spinner and the background container together.
 */
package com.valravel.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.valravel.R;

@SuppressLint("NewApi")
public class SpinnerView extends LinearLayout {

  private Context mcontext;
  private AttributeSet mattrs;
  /**
   * Never assigned, so it stays 0 and obtainStyledAttributes applies no default style attribute.
   */
  private int defStyle;

  private ImageView img_left_tag;
  private LinearLayout layout_style;

  private TextView txt_left_tag;
  private TextView txt_left_tag_1;
  private TextView txt_top_tag;
  private Spinner spn_arrow;

  public SpinnerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mcontext = context;
    mattrs = attrs;
    init();
  }

  private void init() {
    LayoutInflater.from(mcontext).inflate(R.layout.widget_spinnerview, this, true);

    txt_top_tag = (TextView) findViewById(R.id.txt_top_tag);
    txt_left_tag = (TextView) findViewById(R.id.txt_left_tag);
    txt_left_tag_1 = (TextView) findViewById(R.id.txt_left_tag_1);
    img_left_tag = (ImageView) findViewById(R.id.img_left_tag);
    spn_arrow = (Spinner) findViewById(R.id.spn_arrow);

    layout_style = (LinearLayout) findViewById(R.id.layout_style);

    // Attributes are read by index 0 to 5, which must match the attribute order declared in the
    // SpinnerView styleable.
    TypedArray ta = mcontext.obtainStyledAttributes(mattrs, R.styleable.SpinnerView, defStyle, 0);

    this.setTopTag(ta.getString(2));// 顶部提示
    this.setLeftTag(ta.getString(0),
        ta.getString(1));// 左侧标识
    // Runs after setLeftTag because a valid icon hides txt_left_tag_1, undoing the suffix that was
    // made visible just before.
    this.setLeftImgTag(ta.getResourceId(3, 0));

    this.setEditTextBG(ta.getDrawable(4));// 标签方式的背景

    // Runs after the background is set, so a false value replaces that background with
    // edtx_bg_disable.
    this.setEdtxEnabled(ta.getBoolean(5, true));

    ta.recycle();
  }

  /**
   * 设置输入框的背景
   */
  @SuppressWarnings("deprecation")
  private void setEditTextBG(Drawable drawable) {
    if (drawable == null)
      return;
    int versionCode = android.os.Build.VERSION.SDK_INT;
    // SDK 16 and above use setBackground; older levels fall back to setBackgroundDrawable.
    if (versionCode > 15) {
      layout_style.setBackground(drawable);
    } else {
      layout_style.setBackgroundDrawable(drawable);
    }
  }

  private void setLeftImgTag(int resId) {
    if (resId > 0) {
      img_left_tag.setVisibility(View.VISIBLE);
      txt_left_tag_1.setVisibility(View.GONE);
      img_left_tag.setImageResource(resId);
    } else {
      img_left_tag.setVisibility(View.GONE);
    }
  }

  private void setLeftTag(String value, String valueSuffix) {
    if (value != null) {
      txt_left_tag.setVisibility(View.VISIBLE);
      txt_left_tag_1.setVisibility(View.VISIBLE);
      if (valueSuffix != null)
        txt_left_tag_1.setText(valueSuffix);
      txt_left_tag.setText(value);
    } else {
      // A null label hides only the suffix view; txt_left_tag keeps the visibility the layout gave
      // it.
      txt_left_tag_1.setVisibility(View.GONE);
    }
  }

  private void setTopTag(String value) {
    if (value != null) {
      txt_top_tag.setVisibility(View.VISIBLE);
      txt_top_tag.setText(value);
    } else {
      txt_top_tag.setVisibility(View.GONE);
    }
  }

  public void setEdtxEnabled(boolean enabled) {
    spn_arrow.setEnabled(enabled);
    // Disabling swaps in the disabled background, but enabling again does not restore the earlier
    // one.
    if (enabled == false)
      setEditTextBG(getResources().getDrawable(R.drawable.edtx_bg_disable));
    layout_style.setEnabled(enabled);
  }

  @Override
  public boolean isEnabled() {
    return spn_arrow.isEnabled();
  }

  /**
   * Adapts a click listener to selection events, passing it the selected position and id; clearing
   * the selection is ignored.
   */
  public void setOnItemSelectedListener(final AdapterView.OnItemClickListener l) {
    spn_arrow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        l.onItemClick(parent, view, position, id);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
  }

  public Spinner getSpinner() {
    return spn_arrow;
  }

  public void setAdapter(SpinnerAdapter adapter) {
    spn_arrow.setAdapter(adapter);
  }

  @Override
  public void setEnabled(boolean b) {
    layout_style.setEnabled(b);
    spn_arrow.setEnabled(b);
  }
}
