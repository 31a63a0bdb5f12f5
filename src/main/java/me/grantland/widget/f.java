/*
 * Constant table where each index constant names a position in the AutofitTextView array.
 */
package me.grantland.widget;

public final class f {
  public static final int AutofitTextView_minTextSize = 0x00000000;
  public static final int AutofitTextView_precision = 0x00000001;
  public static final int AutofitTextView_sizeToFit = 0x00000002;
  /**
   * Order must match the index constants above, since lookups read entries by those positions.
   */
  public static final int[] AutofitTextView = { 0x7f0100b4, 0x7f0100b5, 0x7f0100b6 };

}
