/*
 * Routes URL messages to listeners registered per path. handleUrl parses the string, and
 * handleMobileAdsUrl accepts it only when the scheme and host match fixed values. processGmsgUri
 * then splits it into a path and a parameter map for dispatchGmsg, which runs each listener
 * registered for that exact path on an executor and passes the reference set by setReference. When
 * no listener matches, a GmsgRunnable for the path goes to a background executor if a flag is on
 * and a message sender exists. Registration, removal and dispatch are synchronized on the router.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class GmsgRouter<ReferenceT> implements UrlHandler {

    /**
     * The lists are copy-on-write, so dispatch iterates a snapshot even if listeners change
     * meanwhile; lists emptied by removals stay in the map and count as having no listeners.
     */
    public final Map<String, CopyOnWriteArrayList<GmsgListener<? super ReferenceT>>> listenersByPath =
            new HashMap<>();
    public ReferenceT reference;

    /**
     * Sets the reference passed to registered listeners.
     */
    public final void setReference(ReferenceT reference) {
        this.reference = reference;
    }

    @Override
    public final boolean handleUrl(String url) {
        // A null url yields false rather than an exception.
        Uri gmsgUri = url == null ? null : Uri.parse(url);
        return gmsgUri != null && handleMobileAdsUrl(gmsgUri);
    }

    public final synchronized void clearListeners() {
        // Clear all listeners.
        listenersByPath.clear();
    }

    public final boolean handleMobileAdsUrl(Uri gmsgUri) {
        final String protocolScheme = "";
        final String host = "mobileads.google.com";
        // Both comparisons ignore case; a URL failing either one is left unprocessed and reported
        // as not handled.
        boolean isMobileAdsUrl = protocolScheme.equalsIgnoreCase(gmsgUri.getScheme())
                && host.equalsIgnoreCase(gmsgUri.getHost());

        if (isMobileAdsUrl) {
            processGmsgUri(gmsgUri);
        }

        return isMobileAdsUrl;
    }

    public final void processGmsgUri(Uri gmsgUri) {
        String path = gmsgUri.getPath();
        ServiceLocator.initialize();
        Map<String, String> paramsMap = UrlParams.parse(gmsgUri);

        dispatchGmsg(path, paramsMap);
    }

    public final synchronized void dispatchGmsg(
            String path, Map<String, String> paramsMap) {
        if (LogUtil.isLoggable(Log.VERBOSE)) {
            VerboseLogger.log("Received GMSG: " + path);
            for (String paramName : paramsMap.keySet()) {
                String paramValue = paramsMap.get(paramName);
                VerboseLogger.log("  " + paramName + ": " + paramValue);
            }
        }

        List<GmsgListener<? super ReferenceT>> listeners = listenersByPath.get(path);
        // A missing list and an empty list are treated alike; the fallback runs only when the flag
        // is true and a message sender exists.
        if (listeners == null || listeners.isEmpty()) {

            Boolean isGmsgNotifyEnabled =
                    FlagProvider.getInstance().getFlag(Flags.gmsgFlag);
            if (isGmsgNotifyEnabled
                    && ServiceLocator.getInstance().getMessageSender() != null) {
                ThreadPools.backgroundExecutor.execute(new GmsgRunnable(path));
            }
            return;
        }
        for (GmsgListener<? super ReferenceT> listener : listeners) {
            // The lambda reads the reference field when it runs, not when it is queued, so a later
            // setReference can change what the listener receives; every listener gets the same
            // paramsMap instance.
            ThreadPools.listenerExecutor.execute(() -> listener.onMessage(reference, paramsMap));
        }
    }

    public final synchronized void addListener(
            String path, GmsgListener<? super ReferenceT> listener) {
        CopyOnWriteArrayList<GmsgListener<? super ReferenceT>> listeners = listenersByPath.get(path);
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
            listenersByPath.put(path, listeners);
        }
        // Duplicates are not checked: a listener added twice is called twice for each message.
        listeners.add(listener);
    }

    public final synchronized void removeListenersIf(String path,
                                                     ItemFilter<GmsgListener<? super ReferenceT>> predicate) {
        List<GmsgListener<? super ReferenceT>> listeners =
                listenersByPath.get(path);
        if (listeners == null) {
            return;
        }
        List<GmsgListener<? super ReferenceT>> listenersToRemove =
                new ArrayList<>();
        for (GmsgListener<? super ReferenceT> listener : listeners) {
            if (predicate.test(listener)) {
                listenersToRemove.add(listener);
            }
        }

        // Matches are collected first and then passed to removeAll, which drops every occurrence
        // of each matched listener.
        listeners.removeAll(listenersToRemove);
    }

    public final synchronized void removeListener(
            String path, GmsgListener<? super ReferenceT> listener) {
        List<GmsgListener<? super ReferenceT>> listeners = listenersByPath.get(path);
        if (listeners == null) {
            return;
        }
        // Removes only the first occurrence, so one of two duplicate registrations survives.
        listeners.remove(listener);
    }
}
