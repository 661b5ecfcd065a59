/*
 * Picks the binding class for an inflated layout by its layout id and builds it from the component
 * and root view. Each class then finds its own child views under that root.
 */
package com.app.wlanpass;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.wlanpass.databinding.*;

public class DataBinderMapperImpl {
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    switch (layoutId) {
      case R.layout.activity_main: return new ActivityMainBindingImpl(component, view);
      case R.layout.layout_wifi_top: return new LayoutWifiTopBindingImpl(component, view);
      case R.layout.layout_common_top: return new LayoutCommonTopBindingImpl(component, view);
      case R.layout.item_title: return new ItemTitleBindingImpl(component, view);
      case R.layout.item_display_all: return new ItemDisplayAllBindingImpl(component, view);
      case R.layout.item_wifi: return new ItemWifiBindingImpl(component, view);
    }
    // Any other layout id gets no binding.
    return null;
  }
}
