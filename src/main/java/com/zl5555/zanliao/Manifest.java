/*
 * String constants naming package-specific permissions, nested in a permission class so code can
 * refer to them as Manifest.permission.NAME.
 */
package com.zl5555.zanliao;

public final class Manifest {
  public static final class permission {
    public static final String MESSAGE = "com.zl5555.zanliao.push.permission.MESSAGE";
    public static final String JPUSH_MESSAGE = "com.zl5555.zanliao.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.zl5555.zanliao.permission.MIPUSH_RECEIVE";
    public static final String C2D_MESSAGE = "com.zl5555.zanliao.permission.C2D_MESSAGE";
  }
}
