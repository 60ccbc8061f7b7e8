/*
 * Holds the package's custom permission name as a compile-time string constant.
 */
package jp.co.bramefen.bokufura;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="jp.co.bramefen.bokufura.permission.C2D_MESSAGE";
  }
}
