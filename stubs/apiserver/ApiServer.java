/*
 * A stand-in for the app's HTTP API (Constants.URL.MAIN, MAIN1, MAIN2, MAIN3), which can't be had: a small working
 * server on 127.0.0.1 with in-memory state, started in-process by the tests and the start. One server, four base
 * paths (reward channels main, main1, main2, main3): accounts are shared, rewards and money are kept per channel.
 * Answers {"code":200,"message":...,"data":...}; code 100 for an unknown token, 400 with the message otherwise;
 * an unknown path gets HTTP status 404.
 * Its stand-in for SMS: send_sms prints the code (and lastCode gives it).
 */
package apiserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ApiServer {
    /** 元 per 金币 */
    static final double RATE = 0.0001;
    /** gold per reward, by channel (the spinner's 4W, 6W, 快手4W) */
    static final Map<String, Integer> GOLD = Map.of("main", 40000, "main1", 60000, "main2", 40000, "main3", 40000);
    static final String[] PAY = {"real_name", "bank_name", "bank", "bank_card", "bank_card_holder",
            "ali_pay_account", "ali_pay_name", "wechat_account", "wechat_name"};

    static class User {
        String phone, password, nickname, code, time = now();
        User parent;
        Map<String, String> pay = new HashMap<>();
    }

    static class Reward {
        int gold;
        User user;
        String channel, time = now();
    }

    static class Withdrawal {
        int id, money, integral, channel, status = 1; // 0 已拒绝, 1 提现中, 2 已到账
        User user;
        String base, time = now();
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final HttpServer http;
    private final Random random = new Random();
    private String type = "0", serviceJump = "2", serviceAccount = "kefu_wx";
    private int limit = 10;
    private final Map<String, String> codes = new HashMap<>(), sent = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>(), tokens = new HashMap<>();
    private final List<Reward> rewards = new ArrayList<>();
    private final Set<String> paid = new HashSet<>();
    private final List<Withdrawal> withdrawals = new ArrayList<>();
    private final List<Map<String, Object>> notices = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();

    private ApiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        addNotice("欢迎使用", "看视频领金币，金币可申请提现。");
    }

    public static ApiServer start() {
        try {
            ApiServer s = new ApiServer();
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** e.g. "http://127.0.0.1:PORT/main/" for base "main" */
    public String url(String base) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/" + base + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** the "think" answer */
    public synchronized void setType(String type) {
        this.type = type;
    }

    /** rewards per channel and day */
    public synchronized void setLimit(int limit) {
        this.limit = limit;
    }

    /** customer service of agent/links: jump "1" QQ, else WeChat */
    public synchronized void setService(String jump, String account) {
        serviceJump = jump;
        serviceAccount = account;
    }

    public synchronized String lastCode(String phone) {
        return sent.get(phone);
    }

    public synchronized void addNotice(String title, String content) {
        notices.add(0, map("title", title, "content", content, "create_time", now()));
    }

    /** the back office's review of a withdrawal: pass to 2 (已到账), else 0 (已拒绝, its gold goes back) */
    public synchronized void review(int id, boolean pass) {
        withdrawals.get(id - 1).status = pass ? 2 : 0;
    }

    private void handle(HttpExchange ex) throws IOException {
        Object res;
        byte[] out = null;
        int status = 200;
        String[] p = ex.getRequestURI().getPath().split("/", 3);
        try {
            Map<String, String> q = new HashMap<>();
            Map<String, byte[]> up = new LinkedHashMap<>();
            read(ex, q, up);
            if (p.length < 3 || !GOLD.containsKey(p[1])) throw new Fail(404, "接口不存在");
            synchronized (this) {
                if (p[2].startsWith("uploads/")) out = files.get(p[2].substring(8));
                res = out != null ? null : map("code", 200, "message", "成功", "data", answer(p[1], p[2], q, up));
            }
        } catch (Fail f) {
            if (f.code == 404) status = 404; // no such path: an HTTP error status, as a web server gives
            res = map("code", f.code, "message", f.getMessage(), "data", "");
        } catch (Exception e) {
            res = map("code", 400, "message", "参数错误", "data", "");
        }
        if (res != null) {
            out = new Gson().toJson(res).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** query, form and multipart parameters; files of a multipart body go to up */
    private static void read(HttpExchange ex, Map<String, String> q, Map<String, byte[]> up) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        String query = ex.getRequestURI().getRawQuery();
        if (type != null && type.startsWith("multipart/")) {
            for (String part : body.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h), value = part.substring(h + 4, part.length() - 2);
                Matcher n = Pattern.compile("; name=\"([^\"]*)\"").matcher(head);
                if (!n.find()) continue;
                Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (f.find()) up.put(f.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
                else q.put(n.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            body = null;
        }
        for (String s : new String[]{query, body}) {
            if (s == null || s.isEmpty()) continue;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                q.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
    }

    private Object answer(String base, String api, Map<String, String> q, Map<String, byte[]> up) {
        String phone = q.getOrDefault("phone", "");
        User u = users.get(phone);
        switch (api) {
            case "think":
                return map("status", type);
            case "version":
                return map("version", "1.0", "content", "当前已是最新版本", "url", "");
            case "send_sms":
                check(phone.matches("1\\d{10}"), "手机号格式错误");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                sent.put(phone, code);
                System.out.println("[ApiServer SMS] " + phone + " 验证码：" + code);
                return "";
            case "register":
                check(!q.getOrDefault("nickname", "").isEmpty(), "请填写昵称");
                check(phone.matches("1\\d{10}"), "手机号格式错误");
                checkCode(phone, q);
                checkPassword(q);
                check(u == null, "该手机号已注册");
                User parent = null;
                if (!"0".equals(type)) {
                    parent = byCode(q.getOrDefault("invitation", ""));
                    check(parent != null, "邀请码不存在");
                }
                codes.remove(phone);
                u = new User();
                u.phone = phone;
                u.password = q.get("password");
                u.nickname = q.get("nickname");
                u.code = newCode();
                u.parent = parent;
                users.put(phone, u);
                return user(u, base, newToken(u));
            case "login":
                check(u != null && u.password.equals(q.get("password")), "账号或密码错误");
                return user(u, base, newToken(u));
            case "forgot_password":
                check(u != null, "该手机号未注册");
                checkCode(phone, q);
                checkPassword(q);
                codes.remove(phone);
                u.password = q.get("password");
                return "";
            case "common/upload":
                check(!up.isEmpty(), "请选择文件");
                List<String> names = new ArrayList<>();
                for (Map.Entry<String, byte[]> f : up.entrySet()) {
                    String n = f.getKey(), name = "f" + (files.size() + 1) + (n.contains(".") ? n.substring(n.lastIndexOf('.')) : "");
                    files.put(name, f.getValue());
                    names.add(name);
                }
                // names alone (served at <base>uploads/<name>): the app reads a String answer as bare JSON text
                return String.join("|", names);
        }
        u = tokens.get(q.getOrDefault("token", ""));
        if (u == null) throw new Fail(100, "登录已失效，请重新登录");
        final User me = u;
        String today = now().substring(0, 10);
        switch (api) {
            case "user/get_info":
                return user(u, base, null);
            case "user/update_password":
                checkPassword(q);
                u.password = q.get("password");
                return "";
            case "user/pay_info":
                Map<String, Object> pay = map("nickname", u.nickname);
                pay.putAll(u.pay);
                return pay;
            case "user/submit_pay_info":
                for (String k : PAY) if (q.containsKey(k)) u.pay.put(k, q.get(k));
                if (q.containsKey("nickname")) u.nickname = q.get("nickname");
                return "";
            case "advertisement/get_config":
                return map("viewing_frequency", limit, "today", count(u, base, today));
            case "advertisement/index":
                String id = q.getOrDefault("trans_id", "");
                check(!id.isEmpty() && !paid.contains(id), "该记录不存在或已派发");
                check(count(u, base, today) < limit, "今日观看次数已达上限");
                paid.add(id);
                Reward r = new Reward();
                r.user = u;
                r.channel = base;
                r.gold = GOLD.get(base);
                rewards.add(r);
                return map("gold", r.gold);
            case "bill/income":
                return map("today", gold(me::equals, base, today), "month", gold(me::equals, base, today.substring(0, 7)),
                        "all", gold(me::equals, base, ""), "history_income", gold(me::equals, base, ""),
                        "residue", balance(u, base), "history_withdrawal", drawn(u, base, 2),
                        "withdrawal_review", drawn(u, base, 1), "rete_integral", RATE);
            case "bill/list":
                return page(rewards.stream().filter(x -> x.user == me && x.channel.equals(base))
                        .map(x -> map("gold", x.gold, "remark", "观看视频奖励", "create_time", x.time)), q);
            case "wallet/get_withdrawal_config":
                int last = withdrawals.stream().filter(w -> w.user == me).mapToInt(w -> w.channel).reduce(0, (a, b) -> b);
                return map("balance", balance(u, base), "rate_integral", RATE, "withdrawal_switch", "1", "channel", last);
            case "wallet/submit_withdrawal":
                Withdrawal w = new Withdrawal();
                w.channel = Integer.parseInt(q.get("channel"));
                w.money = Integer.parseInt(q.get("money"));
                check(w.channel >= 1 && w.channel <= 3, "请选择提现方式");
                check(w.money > 0, "提现金额须大于0");
                w.integral = (int) Math.round(w.money / RATE);
                check(w.integral <= balance(u, base), "余额不足");
                w.id = withdrawals.size() + 1;
                w.user = u;
                w.base = base;
                withdrawals.add(w);
                return "";
            case "wallet/withdrawal_list":
                int status = Integer.parseInt(q.getOrDefault("status", "1"));
                return page(withdrawals.stream().filter(x -> x.user == me && x.base.equals(base) && x.status == status)
                        .map(x -> map("money", x.money, "integral", x.integral, "channel", x.channel,
                                "status", x.status, "create_time", x.time)), q);
            case "agent/info":
                if ("1".equals(q.get("update"))) u.code = newCode();
                return map("invitation_code", u.code, "parent_name", u.parent == null ? "" : u.parent.nickname,
                        "subordinate_num", map("direct", subs(u, 1).count(), "indirect", subs(u, 2).count()));
            case "agent/links":
                return map("wechat", serviceAccount, "jump", serviceJump, "links", List.of(
                        map("title", "邀请注册", "url", url(base) + "register?invitation=" + u.code)));
            case "agent/revenue":
                Predicate<User> sub = x -> subs(me, 0).anyMatch(x::equals);
                return map("today", gold(sub, base, today), "month", gold(sub, base, today.substring(0, 7)),
                        "all", gold(sub, base, ""), "rete_integral", RATE);
            case "agent/subordinate":
                String t = q.getOrDefault("type", "");
                return page(subs(u, t.isEmpty() ? 0 : Integer.parseInt(t))
                        .map(x -> map("nickname", x.nickname, "phone", x.phone.substring(0, 3) + "****" + x.phone.substring(7),
                                "type", x.parent == me ? 1 : 2, "create_time", x.time)), q);
            case "notice/last":
                return notices.isEmpty() ? "" : notices.get(0);
            case "notice/list":
                return notices;
        }
        throw new Fail(404, "接口不存在");
    }

    private static void check(boolean ok, String msg) {
        if (!ok) throw new Fail(400, msg);
    }

    private void checkCode(String phone, Map<String, String> q) {
        check(!q.getOrDefault("code", "").isEmpty(), "请填写验证码");
        check(q.get("code").equals(codes.get(phone)), "验证码错误");
    }

    private static void checkPassword(Map<String, String> q) {
        check(!q.getOrDefault("password", "").isEmpty(), "请填写密码");
        check(q.get("password").equals(q.get("password_confirm")), "两次密码不一致");
    }

    private Map<String, Object> user(User u, String base, String token) {
        return map("token", token, "phone", u.phone, "nickname", u.nickname, "money", balance(u, base));
    }

    private String newToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u);
        return t;
    }

    private String newCode() {
        String c;
        do c = Integer.toString(60466176 + random.nextInt(1000000000), 36).toUpperCase(); while (byCode(c) != null);
        return c;
    }

    private User byCode(String code) {
        return users.values().stream().filter(x -> x.code.equals(code)).findFirst().orElse(null);
    }

    /** referred users in order of registration: type 1 direct, 2 indirect, 0 both */
    private Stream<User> subs(User u, int type) {
        return users.values().stream().filter(x -> x.parent != null
                && (type != 2 && x.parent == u || type != 1 && x.parent.parent == u));
    }

    private long count(User u, String base, String day) {
        return rewards.stream().filter(r -> r.user == u && r.channel.equals(base) && r.time.startsWith(day)).count();
    }

    private int gold(Predicate<User> who, String base, String since) {
        return rewards.stream().filter(r -> who.test(r.user) && r.channel.equals(base) && r.time.startsWith(since))
                .mapToInt(r -> r.gold).sum();
    }

    private int drawn(User u, String base, int status) {
        return withdrawals.stream().filter(w -> w.user == u && w.base.equals(base) && w.status == status)
                .mapToInt(w -> w.integral).sum();
    }

    private int balance(User u, String base) {
        return gold(u::equals, base, "") - drawn(u, base, 1) - drawn(u, base, 2);
    }

    /** newest first, "page" from 1, "limit" rows */
    private static List<Object> page(Stream<Map<String, Object>> rows, Map<String, String> q) {
        List<Object> all = rows.collect(Collectors.toList());
        Collections.reverse(all);
        int limit = Integer.parseInt(q.getOrDefault("limit", "10")), from = (Integer.parseInt(q.getOrDefault("page", "1")) - 1) * limit;
        return all.subList(Math.min(from, all.size()), Math.min(from + limit, all.size()));
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
