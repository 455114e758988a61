/*
 * Integer ids for binding variables, matching the keys that DataBinderMapperImpl names in
 * convertBrIdToString.
 */
package com.gallalor.splash;

public class BrIds {
  public static final int FRAGMENT = 2;

  public static final int VM = 3;

  public static final int VIEW_MODEL = 4;

  public static final int ALL = 0;
}
