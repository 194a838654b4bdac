package com.lormebex.sdk.standin;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the platform's account service and stats collector that the Android client (002_sdk) calls:
 * e-mail and quick-play accounts in memory, password change and reset, stats events, and the Facebook web
 * sign-in and payment pages as plain HTML. Answers are JSON like {"code":100000,"uid":..,"sessionKey":..}:
 * 100000 ok, 100010 wrong password, 100011 name taken, 100012 no such user.
 */
public class AccountRoutes {
    static final int OK = 100000;
    static final int WRONG_PASSWORD = 100010;
    static final int TAKEN = 100011;
    static final int NO_USER = 100012;

    /** One account. */
    public static class Account {
        public final String uid;
        public final String username;
        public volatile String password;

        Account(String uid, String username, String password) {
            this.uid = uid;
            this.username = username;
            this.password = password;
        }
    }

    private final AtomicLong nextUid = new AtomicLong(10001);
    private final Map<String, Account> accounts = new ConcurrentHashMap<String, Account>();
    /** Quick-play accounts by app id and device id. */
    private final Map<String, Account> quickAccounts = new ConcurrentHashMap<String, Account>();
    private final List<Map<String, String>> statsEvents = new CopyOnWriteArrayList<Map<String, String>>();

    /** Adds the routes to the stand-in and returns their store. */
    public static AccountRoutes register(PlatformStandIn standIn) {
        final AccountRoutes r = new AccountRoutes();
        standIn.route("/gump/reg.do", req -> r.register(params(req)));
        standIn.route("/gump/login.do", req -> r.login(r.accounts.get(params(req).getOrDefault("username", "")), params(req)));
        standIn.route("/quick/reg.do", req -> r.quickRegister(params(req)));
        standIn.route("/quick/login.do", req -> r.login(r.quickAccounts.get(quickKey(params(req))), params(req)));
        standIn.route("/v1/user/mod_passwd.do", req -> r.modifyPassword(params(req)));
        standIn.route("/v1/user/reset_passwd.do", req -> r.resetPassword(params(req)));
        standIn.route("/ping", req -> {
            r.statsEvents.add(params(req));
            return json(OK, "");
        });
        standIn.route("/facebook2/login.do", req -> html("Facebook sign-in",
                "<form method=\"post\"><input name=\"email\"><input name=\"pass\" type=\"password\">"
                        + "<button>Log in</button></form>"));
        standIn.route("/pay/page.do", req -> html("Payment",
                "<p>Order " + params(req).getOrDefault("orderId", "") + "</p><button>Pay</button>"));
        return r;
    }

    /** Adds an e-mail account, as /gump/reg.do does. */
    public Account addAccount(String username, String password) {
        Account a = new Account(String.valueOf(nextUid.getAndIncrement()), username, password);
        accounts.put(username, a);
        return a;
    }

    public Account getAccount(String username) {
        return accounts.get(username);
    }

    /** The stats events received, each with its parameters, oldest first. */
    public List<Map<String, String>> getStatsEvents() {
        return statsEvents;
    }

    private synchronized PlatformStandIn.Response register(Map<String, String> p) {
        String username = p.getOrDefault("username", "");
        if (accounts.containsKey(username)) {
            return json(TAKEN, "");
        }
        return json(OK, session(addAccount(username, p.get("password"))));
    }

    private synchronized PlatformStandIn.Response quickRegister(Map<String, String> p) {
        String uid = String.valueOf(nextUid.getAndIncrement());
        Account a = new Account(uid, "quick_" + uid, UUID.randomUUID().toString().substring(0, 8));
        quickAccounts.put(quickKey(p), a);
        return json(OK, session(a) + ",\"username\":\"" + a.username + "\",\"password\":\"" + a.password + "\"");
    }

    private PlatformStandIn.Response login(Account a, Map<String, String> p) {
        if (a == null) {
            return json(NO_USER, "");
        }
        if (!a.password.equals(p.get("password"))) {
            return json(WRONG_PASSWORD, "");
        }
        return json(OK, session(a));
    }

    private PlatformStandIn.Response modifyPassword(Map<String, String> p) {
        Account a = accounts.get(p.getOrDefault("username", ""));
        if (a == null) {
            return json(NO_USER, "");
        }
        if (!a.password.equals(p.get("oldPassword"))) {
            return json(WRONG_PASSWORD, "");
        }
        a.password = p.get("newPassword");
        return json(OK, "");
    }

    /** A known user gets the reset mail (the stand-in only answers; the password stays until it is followed). */
    private PlatformStandIn.Response resetPassword(Map<String, String> p) {
        return json(accounts.containsKey(p.getOrDefault("username", "")) ? OK : NO_USER, "");
    }

    private static String session(Account a) {
        return "\"uid\":\"" + a.uid + "\",\"sessionKey\":\"" + UUID.randomUUID().toString().replace("-", "") + "\"";
    }

    private static String quickKey(Map<String, String> p) {
        return p.get("appId") + "/" + p.get("deviceId");
    }

    private static PlatformStandIn.Response json(int code, String fields) {
        return new PlatformStandIn.Response(200, "application/json; charset=utf-8",
                "{\"code\":" + code + (fields.isEmpty() ? "" : "," + fields) + "}");
    }

    private static PlatformStandIn.Response html(String title, String body) {
        return new PlatformStandIn.Response(200, "text/html; charset=utf-8",
                "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>");
    }

    private static final Pattern JSON_PAIR = Pattern.compile("\"([^\"]*)\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[^,}]+)");

    /** The query's parameters, then those of a flat JSON body or a form body. */
    static Map<String, String> params(PlatformStandIn.Request req) {
        Map<String, String> p = new LinkedHashMap<String, String>();
        decodeForm(req.query, p);
        String body = req.body == null ? "" : req.body.trim();
        if (body.startsWith("{")) {
            Matcher m = JSON_PAIR.matcher(body);
            while (m.find()) {
                p.put(m.group(1), m.group(3) != null ? m.group(3).replace("\\\"", "\"") : m.group(2).trim());
            }
        } else {
            decodeForm(body, p);
        }
        return p;
    }

    private static void decodeForm(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) {
            return;
        }
        try {
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
