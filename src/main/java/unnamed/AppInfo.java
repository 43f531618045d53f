/*
 * Holds one promoted app as immutable strings; some getters hand out a field under a different
 * name.
 */
package unnamed;

/**
 * One promoted app, as the download's AllAppData lists it.
 */
public class AppInfo {
    public final String id, packageName, logoUrl, name, promoUrl, description, downloads, free,
            rating, videoUrl;

    public AppInfo(String id, String packageName, String logoUrl, String name, String promoUrl,
                   String description, String downloads, String free, String rating, String videoUrl) {
        this.id = id;
        this.packageName = packageName;
        this.logoUrl = logoUrl;
        this.name = name;
        this.promoUrl = promoUrl;
        this.description = description;
        this.downloads = downloads;
        this.free = free;
        this.rating = rating;
        this.videoUrl = videoUrl;
    }

    public String getLogoUrl() { return logoUrl; }
    /**
     * The banner image address is the promoUrl field.
     */
    public String getBannerUrl() { return promoUrl; }
    public String getName() { return name; }
    /**
     * The price text is the field named free, returned as it stands.
     */
    public String getPriceText() { return free; }
    public String getRating() { return rating; }
    public String getShortDescription() { return description; }
    public String getDownloads() { return downloads; }
    /**
     * The link is only the package name; AdManager.openLink builds the store address from it.
     */
    public String getLink() { return packageName; }
}
