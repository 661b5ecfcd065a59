/*
 * Holds the main screen's bottom tabs and page pager as final fields, set once by the constructor,
 * so code reaches those views without findViewById. The Impl subclass finds the views and passes
 * them in.
 */
package com.app.wlanpass.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public final TabLayout bottomTab;

  public final ViewPager2 mainViewpager;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout bottomTab, ViewPager2 mainViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTab = bottomTab;
    this.mainViewpager = mainViewpager;
  }
}
