/*
 * Binding variable ids; ItemWifiBindingImpl.setVariable accepts only item.
 */
package com.app.wlanpass;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;
}
