/*
 * Holds four int constants naming card view background and shadow colors for other code to read.
 */
package unnamed;

public final class CardViewColors {
  public static final int cardview_dark_background = 2131034163;
  public static final int cardview_light_background = 2131034164;
  public static final int cardview_shadow_end_color = 2131034165;
  public static final int cardview_shadow_start_color = 2131034166;
}
