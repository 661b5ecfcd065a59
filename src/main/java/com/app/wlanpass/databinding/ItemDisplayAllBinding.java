/*
 * Exposes the display-all row's root LinearLayout and its ImageView as final fields. The
 * constructor sets them once from views the Impl subclass finds.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDisplayAllBinding extends ViewDataBinding {
  public final ImageView allImage;

  public final LinearLayout displayAll;

  protected ItemDisplayAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView allImage, LinearLayout displayAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allImage = allImage;
    this.displayAll = displayAll;
  }
}
