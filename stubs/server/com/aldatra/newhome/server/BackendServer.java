// Backend stand-in for the app's HTTP POST API: dispatches each POST on the last URL path segment (the method name);
// serves the uploads, the release package and the web pages that the app fetches.
package com.aldatra.newhome.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer implements HttpHandler {
    // Each class holds routes: public methods taking a Request, named as the API method (matched ignoring case).
    private static final Class<?>[] ROUTE_SETS = {AppRoutes.class, LoginRoutes.class, BuildingRoutes.class, SharedRoutes.class,
            ServiceRoutes.class, DispelRoutes.class, MineRoutes.class, CustomerRoutes.class, OldFangRoutes.class, TourRoutes.class};
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    // The pages that the app opens in web views (Page/<name>?ID=, LouPanID= for the map, and the store map)
    // with the table of the row each shows; a page that names no row (LoanCalculator) shows its name alone.
    private static final String[] PAGE_TABLES = {"HouseDetail", "oldHouses", "Map", "buildings", "ShareHouse", "lowPriceHouses",
            "TourDetail", "tours", "TourTicket", "tickets", "HuoDong", "events", "ZhuangXiuGongShiMenDianMap", "companyStores"};

    private final Map<String, Object[]> routes = new HashMap<String, Object[]>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    private final Set<String> sessions = Collections.synchronizedSet(new HashSet<String>());
    private final Store store = Store.seeded();
    private HttpServer http;
    private ExecutorService executor;

    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer();
        for (Class<?> type : ROUTE_SETS) {
            try {
                Routes set = (Routes) type.getDeclaredConstructor().newInstance();
                set.server = server;
                set.store = server.store;
                for (Method m : type.getDeclaredMethods()) {
                    Class<?>[] p = m.getParameterTypes();
                    if (p.length == 1 && p[0] == Request.class && Modifier.isPublic(m.getModifiers())) {
                        server.routes.put(m.getName().toLowerCase(), new Object[]{set, m});
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server);
        server.executor = Executors.newCachedThreadPool();
        server.http.setExecutor(server.executor);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public Store store() {
        return store;
    }

    /** Every request received so far, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<Request>(requests);
        }
    }

    /** The latest request for a method name (any case), or null. */
    public Request last(String method) {
        List<Request> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).method.equalsIgnoreCase(method)) {
                return all.get(i);
            }
        }
        return null;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            Request r = Request.parse(ex.getRequestURI(), ex.getRequestHeaders().getFirst("Content-Type"),
                    ex.getRequestHeaders().getFirst("Cookie"), readAll(ex.getRequestBody()));
            requests.add(r);
            System.out.println("[server] " + r);
            if (r.session == null || !sessions.contains(r.session)) {
                String id = UUID.randomUUID().toString().replace("-", "");
                sessions.add(id);
                ex.getResponseHeaders().add("Set-Cookie", Request.SESSION_COOKIE + "=" + id + "; Path=/");
            }
            // Files: the uploads by the path their replies hand out (the app adds Upload/), and download/<name>
            // from the files kept beside seed.json (the release package).
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.startsWith("Upload/") || path.startsWith("download/")) {
                byte[] bytes = path.startsWith("Upload/") ? store.file(path.substring(7)) : Store.read(r.method);
                String type = URLConnection.guessContentTypeFromName(path);
                send(ex, bytes == null ? 404 : 200, type == null ? "application/octet-stream" : type, bytes == null ? new byte[0] : bytes);
                return;
            }
            if (path.startsWith("Page/") || r.method.equalsIgnoreCase("ZhuangXiuGongShiMenDianMap")) {
                synchronized (store) {
                    page(ex, r);
                }
                return;
            }
            // An unknown method answers HTTP 200 with code 1, so the app sees a normal failure reply.
            JsonObject reply = Routes.fail(1, "unknown method " + r.method);
            Object[] route = routes.get(r.method.toLowerCase());
            if (route != null) {
                synchronized (store) {
                    reply = (JsonObject) ((Method) route[1]).invoke(route[0], r);
                }
            }
            send(ex, GSON.toJson(reply));
        } catch (InvocationTargetException e) {
            e.getCause().printStackTrace();
            send(ex, GSON.toJson(Routes.fail(2, "server error: " + e.getCause())));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, GSON.toJson(Routes.fail(2, "server error: " + e)));
        }
    }

    /** A plain HTML page with the name and the fields of the row that the page's ID (or LouPanID) names. */
    private void page(HttpExchange ex, Request r) throws IOException {
        JsonObject row = null;
        for (int i = 0; i < PAGE_TABLES.length; i += 2) {
            if (PAGE_TABLES[i].equalsIgnoreCase(r.method)) {
                row = store.find(PAGE_TABLES[i + 1], "ID", r.get("ID", "LouPanID"));
            }
        }
        if (row == null && !r.get("ID", "LouPanID").isEmpty()) {
            send(ex, 404, "text/html; charset=utf-8", "<html><body>not found</body></html>".getBytes("UTF-8"));
            return;
        }
        String name = row == null ? r.method : Store.text(row, "Name") + Store.text(row, "Title");
        name = name.isEmpty() ? Store.text(row, "LouPanName") : name;
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(name)
                + "</title></head><body><h1>" + escape(name) + "</h1><table>");
        for (Map.Entry<String, JsonElement> field : row == null ? new JsonObject().entrySet() : row.entrySet()) {
            if (field.getValue().isJsonPrimitive()) {
                html.append("<tr><th>").append(escape(field.getKey())).append("</th><td>")
                        .append(escape(field.getValue().getAsString())).append("</td></tr>");
            }
        }
        send(ex, 200, "text/html; charset=utf-8", html.append("</table></body></html>").toString().getBytes("UTF-8"));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange ex, String text) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", text.getBytes("UTF-8"));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8086);
        System.out.println("backend stand-in listening at " + server.root());
    }
}
