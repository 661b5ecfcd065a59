/*
 * Exposes the shared top layout's install-days TextView as a final field, set once by the
 * constructor.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutCommonTopBinding extends ViewDataBinding {
  public final TextView installDays;

  protected LayoutCommonTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView installDays) {
    super(_bindingComponent, _root, _localFieldCount);
    this.installDays = installDays;
  }
}
