/*
 * Exposes a WiFi row's name text and its config and connect buttons as final fields. The
 * constructor sets them once from views the Impl subclass finds by id, and it attaches no
 * listeners.
 */
package com.app.wlanpass.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemWifiBinding extends ViewDataBinding {
  public final Button wifiConfig;

  public final Button wifiConnect;

  public final TextView wifiName;

  protected ItemWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button wifiConfig, Button wifiConnect, TextView wifiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wifiConfig = wifiConfig;
    this.wifiConnect = wifiConnect;
    this.wifiName = wifiName;
  }
}
