// Stand-in for the streaming platform's server (open.live-platform.example), in memory, on 127.0.0.1:
// the four methods the SDK's NetBusiness calls (get_token.do, live/create.do, user/load.do,
// live/ykget_info.do) and the platform's stream ingest that the native push and player stand-ins
// (stubs/native) connect to: one line "PUSH /live/ID" or "PLAY /live/ID", answered "OK" or "REFUSED".
// A push is refused for an ended live or an account in arrears (status 1); it turns the live's
// status to 1 (on air). A play is accepted only while the live is on air. Ending a live sets 2.
package localserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class PlatformServer {

    public static class Live {
        final String id;
        final String user;
        final String name;
        /** Where the live is pushed and played. */
        public final String url;
        final int record;
        /** 0 created, 1 on air (pushed), 2 ended */
        public volatile int status;
        /** how many pushes the ingest accepted */
        public volatile int pushes;

        Live(String id, String user, String name, String streamUrl, int record) {
            this.id = id;
            this.user = user;
            this.name = name;
            this.url = streamUrl;
            this.record = record;
        }
    }

    private static class Account {
        String passwordMd5;
        int status;
        int id;
    }

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, Live> lives = new LinkedHashMap<>();
    private final Gson gson = new Gson();
    private HttpServer http;
    private ServerSocket ingest;

    public synchronized PlatformServer start() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/api/manage/", this::handle);
        http.start();
        ingest = new ServerSocket(0, 50, loopback);
        Thread thread = new Thread(this::acceptStreams, "platform-ingest");
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    public synchronized void stop() throws IOException {
        http.stop(0);
        ingest.close();
    }

    /** What NetBusiness takes as its host (system property yeepolive.host). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public synchronized void addAccount(String userName, String password, int status) {
        Account account = new Account();
        account.passwordMd5 = md5(password);
        account.status = status;
        account.id = accounts.size() + 1;
        accounts.put(userName, account);
    }

    /** The operator sets an account's status (1: in arrears). */
    public synchronized void setStatus(String userName, int status) {
        accounts.get(userName).status = status;
    }

    public synchronized Live live(String id) {
        return lives.get(id);
    }

    public synchronized void endLive(String id) {
        Live live = lives.get(id);
        if (live != null) {
            live.status = 2;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = AppServer.parseForm(exchange.getRequestBody().readAllBytes());
        String path = exchange.getRequestURI().getPath();
        Object reply;
        synchronized (this) {
            if (path.endsWith("/user/get_token.do")) {
                reply = getToken(form);
            } else if (path.endsWith("/live/create.do")) {
                reply = createLive(form);
            } else if (path.endsWith("/user/load.do")) {
                reply = loadUser(form);
            } else if (path.endsWith("/live/ykget_info.do")) {
                reply = liveInfo(form);
            } else {
                reply = result("404", "没有这个接口", null);
            }
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The client sends md5(md5(password) + "#" + create_time). */
    private Object getToken(Map<String, String> form) {
        String userName = form.getOrDefault("user_name", "");
        Account account = accounts.get(userName);
        String createTime = form.getOrDefault("create_time", "");
        if (account == null || !md5(account.passwordMd5 + "#" + createTime).equals(form.get("password"))) {
            return result("1001", "用户名或密码错误", null);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userName);
        return result("200", "成功", token);
    }

    private Object createLive(Map<String, String> form) {
        String userName = tokens.get(form.get("token"));
        if (userName == null) {
            return result("1002", "token无效", null);
        }
        String name = form.getOrDefault("live_name", "");
        if (name.trim().isEmpty()) {
            return result("1003", "直播名称不能为空", null);
        }
        String id = String.valueOf(10001 + lives.size());
        String streamUrl = "rtmp://127.0.0.1:" + ingest.getLocalPort() + "/live/" + id;
        Live live = new Live(id, userName, name, streamUrl, "1".equals(form.get("isrecord")) ? 1 : 0);
        lives.put(id, live);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("live_id", id);
        data.put("push_url", live.url);
        data.put("url", live.url);
        return result("200", "成功", data);
    }

    private Object loadUser(Map<String, String> form) {
        String userName = tokens.get(form.get("token"));
        if (userName == null) {
            return result("1002", "token无效", null);
        }
        Account account = accounts.get(userName);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", String.valueOf(account.id));
        data.put("user_name", userName);
        data.put("user_status", account.status);
        data.put("user_type", 0);
        return result("200", "成功", data);
    }

    private Object liveInfo(Map<String, String> form) {
        Live live = lives.get(form.get("id"));
        if (live == null) {
            return result("1004", "直播不存在", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", live.id);
        data.put("live_name", live.name);
        data.put("live_status", live.status);
        data.put("isrecord", live.record);
        return result("200", "成功", data);
    }

    private static Map<String, Object> result(String code, String msg, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }

    private void acceptStreams() {
        while (!ingest.isClosed()) {
            try (Socket socket = ingest.accept()) {
                String line = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine();
                socket.getOutputStream().write((stream(line) ? "OK\n" : "REFUSED\n").getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                // a closed ingest ends the loop; a broken connection is dropped
            }
        }
    }

    private synchronized boolean stream(String line) {
        String[] words = line == null ? new String[0] : line.split(" ");
        Live live = words.length == 2 ? lives.get(words[1].substring(words[1].lastIndexOf('/') + 1)) : null;
        if (live == null) {
            return false;
        }
        if ("PUSH".equals(words[0]) && live.status != 2 && accounts.get(live.user).status != 1) {
            live.status = 1;
            live.pushes++;
            return true;
        }
        return "PLAY".equals(words[0]) && live.status == 1;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
