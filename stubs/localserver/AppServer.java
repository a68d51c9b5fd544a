// Stand-in for the app's own API server: a small working replacement, in memory, on 127.0.0.1
// (JDK com.sun.net.httpserver). SendHttp posts a form whose "method" names the call; only the
// methods the app calls are answered, with the JSON its callbacks read.
package localserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Pattern;

public class AppServer {
    /** A user as the app reads it (LoginUserInfo and the other user entities). */
    public static class User {
        public String uno;
        public String nick = "";
        public String photoMain = "";
        public String sex = "";
        public String autograph = "";
        public String mobile = "";
        public String openid = "";
        public String qqid = "";
        public String weiboid = "";
        /** Coins to give gifts with, and the income from gifts received. */
        public int balance;
        public int income;
    }

    /** A gift given: who gave it to whom, in which live, at what price. */
    public static class GiftRecord {
        public String fromUno;
        public String toUno;
        public String giftNo;
        public String liveId;
        public int price;
        public long time;
    }

    /**
     * A live, with the fields the home lists read (AttentionLiveListEntity.AttentionList); on air while
     * endTime is "".
     */
    public static class Live {
        public String liveId;
        /** The host. */
        public String uno;
        /** The title the lists show. */
        public String liid = "";
        /** The host's nick, as the live room shows it. */
        public String nick = "";
        /** The cover; the lists show the host's avatar (iconUrl) when it is "". */
        public String roomPhoto = "";
        public String iconUrl = "";
        /** "v" for a verified host. */
        public String isa = "";
        /** The likes the viewers gave. */
        public int likes;
        public String endTime = "";
        public String recentlyMessage = "";
        public int popular;
        /** The viewers in the room now. */
        public int attendance;
        /** The live's chat room, and where the streaming platform plays it. */
        public String chatId = "";
        public String url = "";
        /** The unos an exclusive live is for; empty for a live open to all. */
        public transient Set<String> exclusive = new HashSet<>();
    }

    /** A banner page on the home screen: its image, and what a tap on it does (advType, link). */
    public static class Banner {
        public String photoMain;
        public String advType;
        public String link;
    }

    final Map<String, User> users = new LinkedHashMap<>();
    /** The lives, oldest first. */
    public final List<Live> lives = new ArrayList<>();
    /** The home screen's banner, in order. */
    public final List<Banner> banners = new ArrayList<>();
    /** Who follows whom: a user's uno to the unos that user follows. */
    public final Map<String, Set<String>> follows = new HashMap<>();
    /** Each user's blacklist: uno to the blocked unos. */
    public final Map<String, Set<String>> blacklists = new HashMap<>();
    /** The gifts given, oldest first. */
    public final List<GiftRecord> giftRecords = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    /** Files sent in multipart forms, by the name they are served under: GET {url()}/files/NAME. */
    final Map<String, byte[]> files = new HashMap<>();
    /** The calls answered, by method name; each area of the app adds its own in its constructor. */
    final Map<String, Function<Map<String, String>, Object>> methods = new HashMap<>();
    public final MoneyMethods money = new MoneyMethods(this);
    public final WatchMethods watch = new WatchMethods(this);
    /** The streaming platform the lives are made on (set by whoever starts both). */
    public PlatformServer platform;
    final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private final HttpServer server;
    private int nextUno = 10001;
    private int nextLive = 1;

    public AppServer(int port) throws IOException {
        methods.put("user.sms", this::sms);
        methods.put("user.login", this::login);
        new ProfileMethods(this);
        new HomeMethods(this);
        new SocialMethods(this);
        new GoLiveMethods(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last code sent to a phone, as its SMS shows it. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public synchronized User user(String uno) {
        return users.get(uno);
    }

    /** Puts a live of that user on air, with the user's avatar (live.add, and tests for a live they need). */
    public synchronized Live goLive(String uno, String title) {
        Live live = new Live();
        live.liveId = "L" + nextLive++;
        live.uno = uno;
        live.liid = title;
        live.iconUrl = users.containsKey(uno) ? users.get(uno).photoMain : "";
        live.nick = users.containsKey(uno) ? users.get(uno).nick : "";
        lives.add(live);
        return live;
    }

    /** Adds a banner page; the app makes none. */
    public synchronized Banner addBanner(String photoMain, String advType, String link) {
        Banner banner = new Banner();
        banner.photoMain = photoMain;
        banner.advType = advType;
        banner.link = link;
        banners.add(banner);
        return banner;
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestMethod().equals("GET")) {
            sendFile(exchange);
            return;
        }
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] raw = exchange.getRequestBody().readAllBytes();
        Map<String, String> form = type.startsWith("multipart/form-data")
                ? parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9)) : parseForm(raw);
        Function<Map<String, String>, Object> method = methods.get(form.get("method"));
        Object reply;
        synchronized (this) {
            reply = method == null ? fail("没有这个接口") : method.apply(form);
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> parseForm(byte[] body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** Text parts as values; each file part is kept in files, its value the name it is served under. */
    private synchronized Map<String, String> parseMultipart(byte[] body, String boundary) {
        Map<String, String> form = new HashMap<>();
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf(" name=\"");
            if (headEnd < 0 || nameAt < 0 || nameAt > headEnd) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String name = head.substring(nameAt + 7, head.indexOf('"', nameAt + 7));
            byte[] content = part.substring(headEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            int fileAt = head.indexOf("filename=\"");
            if (fileAt < 0) {
                form.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                String fileName = head.substring(fileAt + 10, head.indexOf('"', fileAt + 10));
                String stored = Long.toHexString(random.nextLong())
                        + (fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "");
                files.put(stored, content);
                form.put(name, stored);
            }
        }
        return form;
    }

    private void sendFile(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] file;
        synchronized (this) {
            file = files.get(path.substring(path.lastIndexOf('/') + 1));
        }
        if (file == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, file.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(file);
        }
    }

    static Map<String, Object> ok(String msg, Object result) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("success", true);
        reply.put("code", "0");
        reply.put("msg", msg);
        reply.put("result", result);
        return reply;
    }

    static Map<String, Object> fail(String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("success", false);
        reply.put("code", "-1");
        reply.put("msg", msg);
        return reply;
    }

    static String value(Map<String, String> form, String key) {
        String value = form.get(key);
        return value == null ? "" : value.trim();
    }

    static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /**
     * The page currentPage (of pagesize rows, 10 when not given) of all rows, with rowCount (the
     * number of all rows) and total (the number of pages).
     */
    static Map<String, Object> page(Map<String, String> form, List<?> rows) {
        int size = Math.max(1, number(value(form, "pagesize"), 10));
        int from = Math.min(rows.size(), (Math.max(1, number(value(form, "currentPage"), 1)) - 1) * size);
        Map<String, Object> reply = ok("获取成功", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        reply.put("rowCount", rows.size());
        reply.put("total", String.valueOf((rows.size() + size - 1) / size));
        return reply;
    }

    /** The user's mobile, openid, qqid or weiboid, by that key. */
    static String id(User user, String key) {
        return key.equals("mobile") ? user.mobile : key.equals("openid") ? user.openid
                : key.equals("qqid") ? user.qqid : user.weiboid;
    }

    Live live(String liveId) {
        for (Live live : lives) {
            if (live.liveId.equals(liveId)) {
                return live;
            }
        }
        return null;
    }

    /** The user's live on air, or null. */
    Live onAir(String uno) {
        Live onAir = null;
        for (Live live : lives) {
            if (live.uno.equals(uno) && live.endTime.equals("")) {
                onAir = live;
            }
        }
        return onAir;
    }

    /** The viewers of the user's live on air. */
    int attendance(String uno) {
        Live live = onAir(uno);
        return live == null ? 0 : live.attendance;
    }

    /** How many users follow the user. */
    int fans(String uno) {
        int fans = 0;
        for (String fan : users.keySet()) {
            fans += follows.getOrDefault(fan, Set.of()).contains(uno) ? 1 : 0;
        }
        return fans;
    }

    /** The user's popularity: the value of the gifts received. */
    int popular(String uno) {
        int popular = 0;
        for (GiftRecord gift : giftRecords) {
            popular += gift.toUno.equals(uno) ? gift.price : 0;
        }
        return popular;
    }

    public synchronized User newUser() {
        User user = new User();
        user.uno = String.valueOf(nextUno++);
        user.nick = "用户" + user.uno;
        users.put(user.uno, user);
        return user;
    }

    private User findBy(String key, String value) {
        for (User user : users.values()) {
            if (id(user, key).equals(value)) {
                return user;
            }
        }
        return null;
    }

    /** user.sms {mobile}: makes a random code, "sends" it by printing it. */
    private Object sms(Map<String, String> form) {
        String mobile = value(form, "mobile");
        if (!mobile.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(mobile, code);
        System.out.println("[AppServer] 短信验证码 " + mobile + ": " + code);
        return ok("验证码已发送", null);
    }

    /**
     * user.login: {mobile, code} logs in by phone; {openid|qqid|weiboid, nick, photoMain, sex} by a
     * platform, making the user on the first login.
     */
    private Object login(Map<String, String> form) {
        String mobile = value(form, "mobile");
        if (!mobile.equals("")) {
            String code = smsCodes.get(mobile);
            if (code == null || !code.equals(value(form, "code"))) {
                return fail("验证码错误");
            }
            smsCodes.remove(mobile);
            User user = findBy("mobile", mobile);
            if (user == null) {
                user = newUser();
                user.mobile = mobile;
            }
            return ok("登录成功", user);
        }
        for (String key : new String[]{"openid", "qqid", "weiboid"}) {
            String id = value(form, key);
            if (!id.equals("")) {
                User user = findBy(key, id);
                if (user == null) {
                    user = newUser();
                    if (key.equals("openid")) user.openid = id;
                    if (key.equals("qqid")) user.qqid = id;
                    if (key.equals("weiboid")) user.weiboid = id;
                    if (!value(form, "nick").equals("")) user.nick = value(form, "nick");
                    user.photoMain = value(form, "photoMain");
                    user.sex = value(form, "sex").equals("男") ? "male" : value(form, "sex").equals("女") ? "female" : "";
                }
                return ok("登录成功", user);
            }
        }
        return fail("登录失败");
    }
}
