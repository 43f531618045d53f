// Plain stand-in for the ad SDK's script loader; it is the ScriptHost its listeners get.
package unnamed;

interface ScriptLoader extends ScriptHost {
    void addMessageListener(String path, GmsgListener<? super ScriptHost> listener);

    void registerListener(String path, GmsgListener<? super ScriptHost> listener);

    void loadUrl(String url);

    void loadJavascript(String script);

    void loadHtmlWithScript(String scriptUrl);

    void runJavascript(String script);

    JavascriptEngine createJavascriptEngine();

    void setWebViewClient(PageLoadListener listener);

    boolean isAlive();

    void destroy();
}
