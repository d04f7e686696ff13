// Stand-in for the app's server (not to be had): a small HTTP server on this machine that answers
// every path ApiTaker, ThxFragment, VersionChecker and FeedBackActivity use, with replies shaped
// {"code", "msg", "res"}. It keeps what it receives, serves its data from the JSON files in data/
// beside it, and tells the time from its own clock (which may be set off by an offset).
package com.obretra.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiServer implements HttpHandler {
    /** Where the data files are when run from the project directory. */
    public static final String DATA_DIR = "stubs/com/obretra/server/data";

    private final HttpServer server;
    private final File dataDir;
    private final Map<String, List<JsonElement>> received = new HashMap<String, List<JsonElement>>();
    private volatile long clockOffset;

    private ApiServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/app/", this);
        server.start();
    }

    /** Starts a server on port (0: any free port) serving the files of dataDir. */
    public static ApiServer start(int port, File dataDir) throws IOException {
        return new ApiServer(port, dataDir);
    }

    /** The address to give the app as its api.base setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/app/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Sets the server clock this many milliseconds off the machine's. */
    public void setClockOffset(long millis) {
        clockOffset = millis;
    }

    /** The request bodies received on one path, oldest first. */
    public synchronized List<JsonElement> received(String path) {
        List<JsonElement> list = received.get(path);
        return list == null ? Collections.<JsonElement>emptyList() : new ArrayList<JsonElement>(list);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/app/".length());
        byte[] in = readAll(ex.getRequestBody());
        try {
            answer(ex, path, in.length > 0 ? JsonParser.parseString(new String(in, "UTF-8")) : JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            reply(ex, 500, 500, String.valueOf(e), null);
        }
    }

    private void answer(HttpExchange ex, String path, JsonElement body) throws IOException {
        if (path.equals("get_meta_version")) {
            reply(ex, 200, 200, "ok", load("meta_version.json"));
        } else if (path.equals("get_classify_property")) {
            reply(ex, 200, 200, "ok", load("classify_property.json"));
        } else if (path.equals("get_thx_list")) {
            reply(ex, 200, 200, "ok", load("thx_list.json"));
        } else if (path.equals("get_version")) {
            reply(ex, 200, 200, "ok", load("latest_version.json"));
        } else if (path.equals("get_server_time")) {
            JsonObject res = new JsonObject();
            res.addProperty("serverTime", System.currentTimeMillis() + clockOffset);
            reply(ex, 200, 200, "ok", res);
        } else if (path.equals("get_apps_info")) {
            // Only the asked packages that the server knows.
            JsonObject known = load("apps_info.json").getAsJsonObject();
            JsonObject res = new JsonObject();
            for (JsonElement pkg : array(body, "packages")) {
                if (known.has(pkg.getAsString())) {
                    res.add(pkg.getAsString(), known.get(pkg.getAsString()));
                }
            }
            reply(ex, 200, 200, "ok", res);
        } else if (path.equals("post_stats")) {
            if (!body.isJsonObject() || !body.getAsJsonObject().has("events") || !body.getAsJsonObject().has("packages")) {
                reply(ex, 200, 400, "events and packages wanted", null);
                return;
            }
            keep(path, body);
            JsonObject res = new JsonObject();
            res.addProperty("events", array(body, "events").size());
            res.addProperty("packages", array(body, "packages").size());
            reply(ex, 200, 200, "ok", res);
        } else if (path.equals("post_blacklist") || path.equals("post_statistics")) {
            keep(path, body);
            reply(ex, 200, 200, "ok", null);
        } else if (path.equals("post_crash_log") || path.equals("post_feedback")) {
            keep(path, body);
            reply(ex, 200, 200, "ok", null);
        } else {
            reply(ex, 404, 404, "no such api: " + path, null);
        }
    }

    private synchronized void keep(String path, JsonElement body) {
        List<JsonElement> list = received.get(path);
        if (list == null) {
            list = new ArrayList<JsonElement>();
            received.put(path, list);
        }
        list.add(body);
        System.out.println("received " + path + ": " + body);
    }

    private static JsonArray array(JsonElement body, String key) {
        JsonElement e = body.isJsonObject() ? body.getAsJsonObject().get(key) : null;
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private JsonElement load(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, name).toPath()), "UTF-8"));
    }

    private static void reply(HttpExchange ex, int status, int code, String msg, JsonElement res) throws IOException {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("msg", msg);
        if (res != null) {
            json.add("res", res);
        }
        byte[] out = json.toString().getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    /** Arguments: [port [data dir]]; port 0 takes a free one. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        File data = new File(args.length > 1 ? args[1] : DATA_DIR);
        ApiServer s = start(port, data);
        System.out.println("server stand-in at " + s.baseUrl() + " (data " + data.getAbsolutePath() + ")");
        System.out.println("point the app at it with -Dapi.base=" + s.baseUrl());
    }
}
