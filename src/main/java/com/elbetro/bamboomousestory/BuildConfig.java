package com.elbetro.bamboomousestory;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.xingfeiinc.zshxq.hykb";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "hykb";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0.0";
}
