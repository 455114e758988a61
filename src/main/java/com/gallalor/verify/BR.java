/*
 * Variable ids that setVariable and the verify mapper's name lookup use.
 */
package com.gallalor.verify;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int vm = 3;
}
