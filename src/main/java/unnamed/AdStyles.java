/*
 * Carries no settings; the builder always gives back a new, empty instance.
 */
package unnamed;

/**
 * How TemplateView draws a native ad; the app uses the default look.
 */
public class AdStyles {
    public static class Builder {
        public AdStyles build() {
            return new AdStyles();
        }
    }
}
