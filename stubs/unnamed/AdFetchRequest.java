/* Plain stand-in for AdMob's ad request: it keeps the ad type it asks for. */
package unnamed;

public class AdFetchRequest {
    public int adType;

    public static class Builder {
        public final AdFetchRequest request = new AdFetchRequest();

        public Builder setAdType(int adType) {
            request.adType = adType;
            return this;
        }

        public AdFetchRequest build() {
            return request;
        }
    }
}
