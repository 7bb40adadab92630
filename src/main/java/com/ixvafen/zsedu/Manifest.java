/*
 * Exposes the custom push-message permission name as a string constant.
 */
package com.ixvafen.zsedu;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.ixvafen.zsedu.permission.JPUSH_MESSAGE";
  }
}
