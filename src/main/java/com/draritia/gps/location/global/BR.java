/*
 * Holds integer ids for bindable properties: _all is 0, model is 1.
 */
package com.draritia.gps.location.global;

public class BR {
  public static final int _all = 0;

  public static final int model = 1;
}
