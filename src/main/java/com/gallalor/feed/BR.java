/*
 * Holds only the _all id, 0, which the feed mapper's name lookup also uses.
 */
package com.gallalor.feed;

public class BR {
  public static final int _all = 0;
}
