/*
 * Holds the full name of this package's C2D_MESSAGE permission.
 */
package com.DORVIBEX.FreeEarnUC;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.DORVIBEX.FreeEarnUC.permission.C2D_MESSAGE";
  }
}
