package com.app.wlanpass;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.newchangkuaiwifi.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "wifiChangkuai";
  public static final int VERSION_CODE = 167;
  public static final String VERSION_NAME = "1.6.7";
  public static final String cp = "CX084";
}
