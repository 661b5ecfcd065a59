/*
 * Holds typed references to the views of layout_wifi_top, including the binding of its included
 * common top layout. Its static factories either inflate that layout or attach to an existing
 * view. Overloads without a component argument pass DataBindingUtil's default component to the
 * overloads that take one. Those then hand the layout id to the ViewDataBinding helpers that build
 * the concrete binding.
 */
package com.app.wlanpass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.wlanpass.R;

public abstract class LayoutWifiTopBinding extends ViewDataBinding {
  /**
   * Binding of the included common top layout, so that layout's own views are reached through this
   * field rather than as plain views here.
   */
  @NonNull
  public final LayoutCommonTopBinding commonTopLayout;

  @NonNull
  public final TextView connectedCheckNet;

  @NonNull
  public final ConstraintLayout connectedFunLay;

  @NonNull
  public final TextView connectedMore;

  @NonNull
  public final TextView connectedProtect;

  @NonNull
  public final TextView wifiConnectedIcon;

  @NonNull
  public final TextView wifiName;

  @NonNull
  public final TextView wifiStatus;

  /**
   * Receives the views the subclass has already located and stores each in its final field, while
   * the local field count goes to the base class unchanged.
   */
  protected LayoutWifiTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCommonTopBinding commonTopLayout, TextView connectedCheckNet,
      ConstraintLayout connectedFunLay, TextView connectedMore, TextView connectedProtect,
      TextView wifiConnectedIcon, TextView wifiName, TextView wifiStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTopLayout = commonTopLayout;
    this.connectedCheckNet = connectedCheckNet;
    this.connectedFunLay = connectedFunLay;
    this.connectedMore = connectedMore;
    this.connectedProtect = connectedProtect;
    this.wifiConnectedIcon = wifiConnectedIcon;
    this.wifiName = wifiName;
    this.wifiStatus = wifiStatus;
  }

  @NonNull
  public static LayoutWifiTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWifiTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<LayoutWifiTopBinding>inflateInternal(inflater, R.layout.layout_wifi_top, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWifiTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWifiTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root view is not placed
    // anywhere yet.
    return ViewDataBinding.<LayoutWifiTopBinding>inflateInternal(inflater, R.layout.layout_wifi_top, null, false, component);
  }

  public static LayoutWifiTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWifiTopBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class builds this binding over a view inflated from
    // layout_wifi_top.
    return (LayoutWifiTopBinding)bind(component, view, R.layout.layout_wifi_top);
  }
}
