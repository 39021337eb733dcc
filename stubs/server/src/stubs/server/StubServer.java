// Stand-in replacement for the app's own server, for tests and local runs. HTTP on 127.0.0.1 serving
// the /applet API (Api), the camera cloud's PTZ calls (/api/lapp/device/ptz/start|stop) and, on every
// other path, a small object store for the OSS SDK (PUT/POST stores, GET/HEAD reads, DELETE removes;
// /<bucket>/<key> and /<key> name the same object).
// Run: java -cp <classes> stubs.server.StubServer <port> <data-file>   (port 0 = a free port; prints PORT=<n>)
// In-process: StubServer s = StubServer.start(0, dataFile); ... s.baseUrl() ... s.stop();
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
  private static volatile StubServer current;
  private final Object lock = new Object();
  private final HttpServer http;
  private final ExecutorService pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
  private final Path dataFile;
  private Api api;
  private final Map<String, byte[]> objects = new LinkedHashMap<>();
  private final Map<String, String> types = new HashMap<>();

  private StubServer(int port, Path dataFile) throws IOException {
    this.dataFile = dataFile;
    reset();
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    http.createContext("/", this::handle);
    http.setExecutor(pool);
    Thread t = new Thread(http::start);  // a daemon starter makes the dispatcher a daemon: a missed stop() cannot hang the JVM
    t.setDaemon(true);
    t.start();
    try { t.join(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
  }

  /** Starts a server on 127.0.0.1:port (0 = a free port) with the data file loaded into memory. */
  public static StubServer start(int port, Path dataFile) throws IOException { return current = new StubServer(port, dataFile); }

  /** Drops every change and session: the data file's state again. */
  public void reset() throws IOException {
    Rec db = Json.rec(Files.readString(dataFile, UTF_8));
    synchronized (lock) {
      objects.clear();
      db.r("oss").forEach((k, v) -> objects.put(k, Base64.getDecoder().decode(Json.str(v))));
      api = new Api(db);
    }
  }

  /** The server last started in this JVM, null once stopped. */
  public static StubServer current() { return current; }

  public int port() { return http.getAddress().getPort(); }

  public String baseUrl() { return "http://127.0.0.1:" + port(); }

  public void stop() {
    http.stop(0);
    pool.shutdownNow();
    if (current == this) current = null;
  }

  /**
   * Applies a control command as the app publishes it on DOWNDATA/<station_number>
   * ({"Body":[{"Module":param,"Status":n,"Reg_Val":v}],..}): Module = openStopParameter of the manual/auto
   * function (Reg_Val 1 auto, 0 manual, which stops all) or of a device (1 start, 0 stop), or one-key
   * auto_open/auto_stop_parameter (auto mode only). Returns the new appWaterStationEquipentStatus data as
   * JSON, or null if nothing applied (unknown station/parameter, station powered off or offline).
   */
  public String applyEquipmentCommand(String stationNumber, String json) {
    synchronized (lock) { return api.command(stationNumber, json); }
  }

  /** The station's equipment status JSON as applyEquipmentCommand returns it, null if unknown. */
  public String equipmentStatus(String stationNumber) {
    synchronized (lock) { return api.status(stationNumber); }
  }

  /** Sets a station's state: 0 running, 1 stopped, 2 power off (also raises a power-off warning), 3 offline. */
  public boolean setStationState(String stationNumber, int state) {
    synchronized (lock) { return api.setState(stationNumber, state); }
  }

  /** Makes the Android version record (version_type 1) announce version_number n; the data file announces the app's own. */
  public void setAndroidVersion(long n) {
    synchronized (lock) { api.setAndroidVersion(n); }
  }

  public static void main(String[] a) throws Exception {
    if (a.length < 2) {
      System.err.println("usage: java stubs.server.StubServer <port> <data-file>");
      System.exit(2);
    }
    System.out.println("PORT=" + start(Integer.parseInt(a[0]), Path.of(a[1])).port());
    System.out.flush();
    Thread.currentThread().join();
  }

  private void handle(HttpExchange x) throws IOException {
    try (x) {
      String path = x.getRequestURI().getPath(), ct = x.getRequestHeaders().getFirst("Content-Type");
      byte[] body = x.getRequestBody().readAllBytes();
      Map<String, String> p = new LinkedHashMap<>();
      form(x.getRequestURI().getRawQuery(), p);
      if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) form(new String(body, UTF_8), p);
      if (path.startsWith("/applet/")) {
        // session_id header, as AuthHeaderInterceptor adds it
        Api.Req q = new Api.Req(p, Objects.requireNonNullElse(x.getRequestHeaders().getFirst("Host"), "127.0.0.1:" + port()),
            Objects.requireNonNullElse(x.getRequestHeaders().get("session_id"), List.of()));
        Rec out;
        synchronized (lock) { out = api.call(path.substring(8), q); }
        send(x, out.i("res_code") == 404 ? 404 : 200, "application/json;charset=UTF-8", Json.write(out).getBytes(UTF_8));
      } else if (path.startsWith("/api/lapp/")) {
        Rec out;
        synchronized (lock) { out = api.ptz(path.substring(10), p); }
        send(x, 200, "application/json;charset=UTF-8", Json.write(out).getBytes(UTF_8));
      } else {
        synchronized (lock) { oss(x, URLDecoder.decode(path.substring(1), UTF_8), body, ct); }
      }
    } catch (RuntimeException e) {
      e.printStackTrace();
    }
  }

  private void oss(HttpExchange x, String key, byte[] body, String ct) throws IOException {
    String m = x.getRequestMethod(), k = objects.containsKey(key) ? key : null;
    for (String s : objects.keySet()) if (k == null && (s.endsWith("/" + key) || key.endsWith("/" + s))) k = s;  // with or without bucket
    x.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
    if (key.isEmpty()) x.sendResponseHeaders(400, -1);
    else if (m.equals("PUT") || m.equals("POST")) {
      objects.put(key, body);
      types.put(key, ct == null ? "application/octet-stream" : ct);
      x.getResponseHeaders().set("ETag", '"' + Api.md5(body).toUpperCase(Locale.ROOT) + '"');
      x.sendResponseHeaders(200, -1);
    } else if (m.equals("DELETE")) {
      objects.remove(k);
      x.sendResponseHeaders(204, -1);
    } else if (k == null) x.sendResponseHeaders(404, -1);
    else {
      byte[] b = objects.get(k);
      x.getResponseHeaders().set("ETag", '"' + Api.md5(b).toUpperCase(Locale.ROOT) + '"');
      if (m.equals("HEAD")) {
        x.getResponseHeaders().set("Content-Length", String.valueOf(b.length));
        x.sendResponseHeaders(200, -1);
      } else send(x, 200, types.getOrDefault(k, k.endsWith(".apk") ? "application/vnd.android.package-archive" : k.endsWith(".png") ? "image/png" : "image/jpeg"), b);
    }
  }

  private static void form(String raw, Map<String, String> p) {
    if (raw != null && !raw.isEmpty()) for (String kv : raw.split("&")) {
      int e = kv.indexOf('=');
      String k = URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), UTF_8);
      if (!k.isEmpty()) p.putIfAbsent(k, e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), UTF_8));
    }
  }

  private static void send(HttpExchange x, int status, String type, byte[] b) throws IOException {
    x.getResponseHeaders().set("Content-Type", type);
    x.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
    x.getResponseBody().write(b);
  }
}
