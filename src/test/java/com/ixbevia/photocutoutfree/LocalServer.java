/*
 * Serves fixed bytes from a JDK HttpServer on a free loopback port and records that port in the
 * system property appdata.port. On first use it installs a JVM-wide https handler that sends
 * requests for HOST there over plain http. The handler reads the port on every connection, so
 * later serve calls can move to a new server. The appdata.handler property guards the install,
 * because URL.setURLStreamHandlerFactory may be set only once per JVM.
 */
package com.ixbevia.photocutoutfree;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Map;

/**
 * Test helper: a local HTTP server on 127.0.0.1 that stands in for the app-data host. The
 * download's fixed https address is sent to it by a URL stream handler; no other https address is
 * reached, so nothing leaves the machine.
 */
public final class LocalServer {
    public static final String HOST = "appdata.example";

    /** Serves each path's bytes with the given status; other paths answer 404. */
    public static HttpServer serve(final Map<String, byte[]> files, final int status) throws IOException {
        // Port 0 lets the OS choose a free port; backlog 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = files.get(exchange.getRequestURI().getPath());
            // A length of -1 sends no body, as the 404 needs.
            exchange.sendResponseHeaders(body == null ? 404 : status, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        System.setProperty("appdata.port", String.valueOf(server.getAddress().getPort()));
        if (System.getProperty("appdata.handler") == null) {
            // Returning null for other protocols leaves them on the default handlers.
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    // Any other https host fails with IOException instead of reaching the network.
                    if (!HOST.equals(url.getHost())) {
                        throw new IOException("no network here: " + url);
                    }
                    return new URL("http", "127.0.0.1", Integer.getInteger("appdata.port"), url.getFile()).openConnection();
                }
            });
            System.setProperty("appdata.handler", "on");
        }
        return server;
    }

    /** The local address of a path, for the image URLs in served data. */
    public static String url(String path) {
        // Uses the port from the most recent serve call.
        return "http://127.0.0.1:" + System.getProperty("appdata.port") + path;
    }
}
