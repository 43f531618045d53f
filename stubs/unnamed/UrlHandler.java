// Plain stand-in for the ad SDK's URL handler.
package unnamed;

interface UrlHandler {
    boolean handleUrl(String url);
}
