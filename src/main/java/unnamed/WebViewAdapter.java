package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public final class WebViewAdapter implements EventMessenger, ScriptLoader {
    public final AdWebView webView;

    public WebViewAdapter(Context context, VersionInfo versionInfo, AdSignals signals, ClientHandle handle) throws WebViewCreationException {
        ServiceLocator.webViewFactory();
        this.webView = WebViewFactory.create(context, WebViewSize.defaultSize(), "", false, false, signals, versionInfo, null, null, null, SdkConfig.instance(), null, false);
        this.webView.getView().setWillNotDraw(true);
    }

    // Runs the task directly on the main thread, otherwise posts it there
    public static void runOnMain(Runnable runnable) {
        FlagProvider.ensureLoaded();

        if (ThreadUtils.isMainThread()) {
            runnable.run();
        } else {
            UrlParams.mainHandler.post(runnable);
        }
    }

    @Override
    public final void addMessageListener(String s, GmsgListener<? super ScriptHost> listener) {
        this.webView.registerMessageHandler(s, new WrappedListener(listener));
    }

    @Override
    public final void loadUrl(String s) {
        runOnMain(new UrlLoadRunnable(this, s));
    }

    @Override
    public final void loadJavascript(final String s) {
        runOnMain(new ScriptLoadRunnable(this, s));
    }

    @Override
    public final void destroy() {
        this.webView.destroy();
    }

    @Override
    public final void loadHtmlWithScript(String s) {
        String html = String.format("<!DOCTYPE html><html><head><script src=\"%s\"></script></head><body></body></html>", new Object[]{s});
        runOnMain(new HtmlLoadRunnable(this, html));
    }

    @Override
    public final JavascriptEngine createJavascriptEngine() {
        return new WebViewJavascriptEngine(this);
    }

    @Override
    public final void runJavascript(final String s) {
        runOnMain(()-> this.webView.runScript(s));
    }

    @Override
    public final void registerListener(String s, GmsgListener<? super ScriptHost> listener) {
        this.webView.registerMessageHandler(s, new BoundMessageListener(this, listener));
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
    public final void sendRawMessage(String s, String s1) {
        MessageSenderHelper.sendRawMessage(this, s, s1);
    }

    @Override
    public final void sendEvent(String s, Map map) {
        MessageSenderHelper.sendEvent(this, s, map);
    }

    @Override
    public final void sendEventJson(String s, JSONObject object) {
        MessageSenderHelper.sendEventJson(this, s, object);
    }

    @Override
    public final void sendMessageJson(String s, JSONObject object) {
        MessageSenderHelper.sendMessageJson(this, s, object);
    }
}
