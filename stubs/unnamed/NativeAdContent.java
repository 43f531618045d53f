/* Plain stand-in for AdMob's loaded native ad; the stand-in loader never delivers one. */
package unnamed;

public class NativeAdContent {
    public final String headline;

    public NativeAdContent(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public interface ContentListener {
        void onContentLoaded(NativeAdContent content);
    }
}
