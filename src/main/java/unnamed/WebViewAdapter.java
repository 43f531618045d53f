/*
 * Wraps a web view as a script host: callers load URLs, HTML or JavaScript, register message
 * listeners and send events through it. Every load and script call goes through runOnMain, so that
 * web view work runs on the main thread. Listener registration and destroy call the web view on
 * the calling thread. Message sending is handed to a helper that receives this adapter.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public final class WebViewAdapter implements EventMessenger, ScriptLoader {
    public final AdWebView webView;

    public WebViewAdapter(Context context, VersionInfo versionInfo, AdSignals signals, ClientHandle handle) throws WebViewCreationException {
        ServiceLocator.webViewFactory();
        this.webView = WebViewFactory.create(context, WebViewSize.defaultSize(), "", false, false, signals, versionInfo, null, null, null, SdkConfig.instance(), null, false);
        // Marks the view as doing no drawing of its own, so the framework skips its onDraw pass.
        this.webView.getView().setWillNotDraw(true);
    }

    // Runs the task directly on the main thread, otherwise posts it there
    public static void runOnMain(Runnable runnable) {
        // Flags are loaded before the thread check. On the main thread the task finishes before
        // runOnMain returns; on any other thread it runs later and the call returns at once.
        FlagProvider.ensureLoaded();

        if (ThreadUtils.isMainThread()) {
            runnable.run();
        } else {
            UrlParams.mainHandler.post(runnable);
        }
    }

    @Override
    public final void addMessageListener(String path, GmsgListener<? super ScriptHost> listener) {
        this.webView.registerMessageHandler(path, new WrappedListener(listener));
    }

    @Override
    public final void loadUrl(String url) {
        runOnMain(new UrlLoadRunnable(this, url));
    }

    @Override
    public final void loadJavascript(final String script) {
        runOnMain(new ScriptLoadRunnable(this, script));
    }

    @Override
    public final void destroy() {
        this.webView.destroy();
    }

    @Override
    public final void loadHtmlWithScript(String scriptUrl) {
        // For a scriptUrl of "a.js", the page has an empty body and a single script tag whose src
        // is "a.js".
        String html = String.format("<!DOCTYPE html><html><head><script src=\"%s\"></script></head><body></body></html>", scriptUrl);
        runOnMain(new HtmlLoadRunnable(this, html));
    }

    @Override
    public final JavascriptEngine createJavascriptEngine() {
        return new WebViewJavascriptEngine(this);
    }

    @Override
    public final void runJavascript(final String script) {
        runOnMain(()-> this.webView.runScript(script));
    }

    @Override
    public final void registerListener(String path, GmsgListener<? super ScriptHost> listener) {
        // Unlike addMessageListener, this wrapper is also given this adapter.
        this.webView.registerMessageHandler(path, new BoundMessageListener(this, listener));
    }

    @Override
    public final void setWebViewClient(PageLoadListener listener) {
        this.webView.getWebViewClient().setLoadedCallback(LoadedCallback.from(listener));
    }

    @Override
    public final boolean isAlive() {
        return this.webView.isAlive();
    }

    public static AdWebView getWebView(WebViewAdapter adapter) {
        return adapter.webView;
    }

    @Override
    public final void sendRawMessage(String name, String message) {
        MessageSenderHelper.sendRawMessage(this, name, message);
    }

    @Override
    public final void sendEvent(String name, Map map) {
        MessageSenderHelper.sendEvent(this, name, map);
    }

    @Override
    public final void sendEventJson(String name, JSONObject event) {
        MessageSenderHelper.sendEventJson(this, name, event);
    }

    @Override
    public final void sendMessageJson(String name, JSONObject message) {
        MessageSenderHelper.sendMessageJson(this, name, message);
    }
}
