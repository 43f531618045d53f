/*
 * Two bitmap format preferences, with DEFAULT pointing at the ARGB_8888 one.
 */
package unnamed;

public enum BitmapFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565;
    
    public static final BitmapFormat DEFAULT = PREFER_ARGB_8888;
}
