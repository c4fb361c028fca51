/*
 * Stands in for the app's REST backend (the server behind wksc.com.company.interfaces.ApiInterface),
 * which cannot be had here. A plain HTTP server on 127.0.0.1 that answers, under /gateway/, every
 * endpoint the app calls, computed from stubserver/data.json (on the class path) and the request.
 * Logins, follows, password and phone changes are kept in memory; SMS codes are made at random and
 * printed on System.out (SMS is a device). Each picture that data.json names under /files/ is served
 * as a plain image made on request, one solid colour a picture. Run: java stubserver.ApiServer [port] (default 8080).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackInputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Scanner;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import javax.imageio.ImageIO;

public class ApiServer {
    private static final String PHONE = "1[3-9]\\d{9}";
    private static final String[] LEVELS = {"", "红色预警", "橙色预警", "黄色预警", "蓝色预警"};

    private final Gson gson = new Gson();
    private final Data data;
    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private final List<String> pictures = new ArrayList<>();

    private ApiServer(int port) throws IOException {
        try (Reader in = new InputStreamReader(ApiServer.class.getResourceAsStream("/stubserver/data.json"), StandardCharsets.UTF_8)) {
            data = gson.fromJson(in, Data.class);
        }
        for (User u : data.users) {
            pictures.add(u.avatar);
        }
        for (Site s : data.sites) {
            pictures.add(s.logo);
            for (Sensor x : s.sensors) {
                pictures.addAll(x.pics);
            }
            for (Sensor e : s.separators) {
                pictures.addAll(e.pics);
            }
        }
        routes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/gateway/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code issued for a phone number, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[ApiServer] serving " + s.getBaseUrl());
        Thread.currentThread().join();
    }

    // ---- routes: open ones need no token ----

    private void routes() {
        open("POST", "auth/oauth/token", this::login);
        open("GET", "platform/getBackPwd/text", this::sendCode);
        open("GET", "platform/getBackPwd/user/{name}", this::accounts);
        open("POST", "platform/getBackPwd/overlayPwd", this::resetPassword);
        open("GET", "things/tourist/get", r -> ok(sitesJson(sitesByIds(data.visitorSites), null)));
        // The logout log ends the session of the token it names.
        open("PUT", "platform/userlog", r -> {
            sessions.remove(r.b("token"));
            return m("code", "0", "message", "退出成功");
        });
        on("GET", "platform/mobile/user", r -> info(r.user));
        on("GET", "platform/orgs/getDefautArea/{uid}", r -> m("areaName", user(r.p[0]) == null ? "" : user(r.p[0]).home));
        on("GET", "platform/orgProject/permit", this::projects);
        on("GET", "things/aggregation/getAggregationData", this::aggregate);
        on("GET", "things/appSite/listSiteTreeMsg", this::areaTree);
        on("GET", "things/sensor/centralPoint/{org}/{type}", r -> m("code", "0", "message", "成功", "data", sitesJson(visible(r.p[0], ""), r.user)));
        on("GET", "things/sensor/CentralPoint/{lat}/{lng}/weather", this::weather);
        on("GET", "things/follow/selectByUser/{uid}", r -> m("code", "0", "message", "成功", "data", sitesJson(sitesByIds(follows(r.p[0])), user(r.p[0]))));
        on("POST", "things/follow", r -> follow(r, true));
        on("DELETE", "things/follow", r -> follow(r, false));
        on("GET", "things/follow/getSiteDetailByOrgId/{id}", r -> ok(sitesJson(sitesByIds(Collections.singletonList(r.p[0])), r.user)));
        on("GET", "things/appSite/getPerSite", this::searchSites);
        on("GET", "platform/orgArea/monitor/org/listSite", this::siteList);
        on("GET", "platform/mobile/orgArea", this::searchAreas);
        visitor("GET", "things/sensor/getSensorByOrgId/{id}", this::sensors);
        visitor("GET", "things/sensorMessage/getWarnData/{id}", this::readings);
        visitor("GET", "things/sensorPicture/selectStartBySensorId", this::pictures);
        visitor("GET", "things/appSite/getEqList/{id}", this::separators);
        visitor("GET", "things/appSite/getEqData/{id}", this::separator);
        on("GET", "things/alarmdata/getByOrgId/{org}/{type}", this::alarms);
        on("GET", "platform/basicEnterprise/getBasicEnterpriseById", r -> ent(r.q("id"), "basic", false));
        on("GET", "platform/basicEnterprise/getProductionEquipmentBySsqy", r -> ent(r.q("ssqy"), "equipment", true));
        on("GET", "platform/basicEnterprise/getTankFarmBySsqy", r -> ent(r.q("ssqy"), "tanks", true));
        on("GET", "platform/basicEnterprise/getWareHouseBySsqy", r -> ent(r.q("ssqy"), "warehouses", true));
        on("GET", "platform/basicEnterprise/getMajorHazardsBySsqy", r -> ent(r.q("ssqy"), "hazards", true));
        on("GET", "platform/basicEnterprise/barghInfo/{id}", r -> ent(r.p[0], "bargh", false));
        on("GET", "platform/basicEnterprise/baseTailingPondInfo/{id}", r -> ent(r.p[0], "pond", false));
        on("GET", "platform/basicEnterprise/mineBaseInfo/{id}", r -> ent(r.p[0], "mine", false));
        on("POST", "platform/mobile/users/resetPassWord", this::changePassword);
        on("PUT", "platform/users/phone/new", this::changePhone);
    }

    private void open(String method, String path, Handler h) {
        routes.add(new Route(method, path, true, h));
    }

    private void on(String method, String path, Handler h) {
        routes.add(new Route(method, path, false, h));
    }

    /** Needs a token, but for a visitor site: the path's id, or sensorId, names a site, sensor or separator. */
    private void visitor(String method, String path, Handler h) {
        Route route = new Route(method, path, false, h);
        route.visitor = true;
        routes.add(route);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        int picture = pictures.indexOf(ex.getRequestURI().getPath().replaceFirst("^/gateway/files/", "/files/"));
        if (picture >= 0 && "GET".equals(ex.getRequestMethod())) {
            picture(ex, picture);
            return;
        }
        int status = 200;
        Object answer;
        try {
            answer = dispatch(ex);
        } catch (Fail f) {
            status = f.status;
            answer = f.body;
        } catch (RuntimeException e) {
            status = 500;
            answer = m("code", 500, "message", String.valueOf(e));
        }
        byte[] out = (answer instanceof String ? (String) answer : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Object dispatch(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        for (Route route : routes) {
            Matcher matcher = route.pattern.matcher(path);
            if (!route.method.equals(ex.getRequestMethod()) || !matcher.matches()) {
                continue;
            }
            Req r = new Req();
            r.p = new String[matcher.groupCount()];
            for (int i = 0; i < r.p.length; i++) {
                r.p[i] = matcher.group(i + 1);
            }
            parse(ex.getRequestURI().getRawQuery(), r.q);
            String body = read(ex.getRequestBody(), "gzip".equals(ex.getRequestHeaders().getFirst("Content-Encoding")));
            if (body.startsWith("{")) {
                r.body = gson.fromJson(body, JsonObject.class);
            } else {
                parse(body, r.q);
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            Session s = auth != null && auth.regionMatches(true, 0, "bearer ", 0, 7) ? sessions.get(auth.substring(7).trim()) : null;
            boolean visitor = s == null && route.visitor
                    && data.visitorSites.contains(siteOf(r.p.length > 0 ? r.p[0] : r.q("sensorId")));
            if (!route.open && !visitor) {
                if (s == null) {
                    throw new Fail(401, m("error", "invalid_token", "error_description", "令牌无效或已过期"));
                } else if (s.state == 208) {
                    throw new Fail(208, m("code", 208, "message", "您的账号已在其它地方登陆"));
                } else if (s.state == 20003) {
                    return m("code", 20003, "message", "密码已被重置，请重新登录");
                }
                r.user = s.user;
            }
            return route.handler.handle(r);
        }
        throw new Fail(404, m("code", 404, "message", "无此接口：" + path));
    }

    /** A plain image of one solid colour, its hue set by the picture's place among those data.json names. */
    private void picture(HttpExchange ex, int index) throws IOException {
        String format = pictures.get(index).endsWith(".png") ? "png" : "jpeg";
        int[] pixels = new int[320 * 240];
        // Unlike stored files, every picture here is a 320×240 fill of a single hue, with only the
        // format following the name. The hue advances 0.618 of a turn per index: index 1 gets
        // 0.618, and index 2 gets 1.236, which HSBtoRGB wraps to 0.236, so neighbouring pictures
        // differ visibly.
        Arrays.fill(pixels, Color.HSBtoRGB(index * 0.618f, 0.7f, 0.85f));
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 320, 240, pixels, 0, 320);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        ex.getResponseHeaders().set("Content-Type", "image/" + format);
        ex.sendResponseHeaders(200, out.size());
        out.writeTo(ex.getResponseBody());
        ex.close();
    }

    // ---- account ----

    private Object login(Req r) {
        User u = find(data.users, x -> x.account.equals(r.q("username")) || x.phone.equals(r.q("username")));
        // Only grant_type=password is accepted. An OAuth2 refresh_token grant, which an OAuth2
        // token endpoint honours, ends up here in the 400 invalid_grant branch, because the
        // refresh_token returned below is never stored.
        if (!"password".equals(r.q("grant_type")) || u == null || !u.password.equals(r.q("password"))) {
            throw new Fail(400, m("error", "invalid_grant", "error_description", "用户名或密码错误"));
        }
        for (Session s : sessions.values()) {
            if (s.user == u && s.state == 0) {
                s.state = 208;
            }
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, new Session(u));
        // In OAuth2, expires_in gives the token's lifetime: 43199 s is 11 h 59 min 59 s. Here,
        // though, nothing ever times a session out. Logout removes the session, and a newer login
        // or a password reset only marks it 208 or 20003.
        return m("access_token", token, "token_type", "bearer", "refresh_token", UUID.randomUUID().toString(),
                "expires_in", 43199, "scope", "server");
    }

    private Object info(User u) {
        return m("id", u.id, "account", u.account, "fullName", u.fullName, "avatar", url(u.avatar), "phone", u.phone,
                "orgId", u.orgId, "userType", u.userType, "government", u.government, "sexCode", u.sexCode,
                "shortCode", u.shortCode);
    }

    private Object sendCode(Req r) {
        String phone = phone(r.q("phoneNumber"));
        if (!phone.matches(PHONE)) {
            return fail("手机号码格式不正确");
        }
        StringBuilder code = new StringBuilder();
        for (int n = r.q("length").isEmpty() ? 6 : Integer.parseInt(r.q("length")); code.length() < n; ) {
            code.append(random.nextInt(10));
        }
        codes.put(phone, code.toString());
        System.out.println("[ApiServer] SMS code for " + phone + ": " + code);
        return m("code", 0, "message", "发送成功");
    }

    private Object accounts(Req r) {
        List<Object> out = new ArrayList<>();
        for (User u : data.users) {
            if (u.phone.equals(phone(r.p[0])) || u.account.equals(r.p[0])) {
                out.add(m("logonName", u.account, "phone", u.phone, "fullName", u.fullName));
            }
        }
        return ok(out);
    }

    private Object resetPassword(Req r) {
        String phone = phone(r.b("phoneNumber"));
        User u = find(data.users, x -> x.account.equals(r.b("loginName")) && x.phone.equals(phone));
        String err = u == null ? "用户不存在" : !r.b("randomNumber").equals(codes.get(phone)) ? "验证码错误"
                : r.b("newCheckPass").length() < 6 ? "密码不能小于6位" : null;
        if (err != null) {
            return fail(err);
        }
        u.password = r.b("newCheckPass");
        for (Session s : sessions.values()) {
            if (s.user == u && s.state == 0) {
                s.state = 20003;
            }
        }
        return m("code", 0, "message", "密码重置成功");
    }

    private Object changePassword(Req r) {
        User u = r.user;
        String err = !u.id.equals(r.b("userId")) ? "用户不一致" : !u.password.equals(r.b("originalPass")) ? "原密码错误"
                : r.b("newPass").isEmpty() ? "新密码不能为空" : null;
        if (err != null) {
            return fail(err);
        }
        u.password = r.b("newPass");
        return m("code", 0, "message", "密码修改成功");
    }

    private Object changePhone(Req r) {
        User u = r.user;
        String phone = phone(r.b("newPhoneNum"));
        String err = !u.id.equals(r.b("userId")) ? "用户不一致" : !u.phone.equals(phone(r.b("phoneNumber"))) ? "原手机号不正确"
                : !phone.matches(PHONE) ? "手机号码格式不正确" : !r.b("randomNumber").equals(codes.get(phone)) ? "验证码错误"
                : find(data.users, x -> x.phone.equals(phone)) != null ? "该手机号已被使用" : null;
        if (err != null) {
            return fail(err);
        }
        u.phone = phone;
        return m("code", 0, "message", "手机号修改成功");
    }

    // ---- sites ----

    private Object projects(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> p : data.projects) {
            if (org(r.user.orgId).projects.contains(p.get("project"))) {
                out.add(p);
            }
        }
        return ok(out);
    }

    private Object aggregate(Req r) {
        List<Site> sites = visible(r.user.orgId, r.q("project"));
        return ok(m("siteList", sitesJson(sites, r.user), "provinceList", group(sites, 0),
                "municipalityList", group(sites, 1), "countyList", group(sites, 2)));
    }

    /** Sites per province (0), city (1) or county (2), with the most severe alarm among the online ones. */
    private List<Object> group(List<Site> sites, int depth) {
        Map<Area, List<Site>> groups = new LinkedHashMap<>();
        for (Site s : sites) {
            groups.computeIfAbsent(path(s.area).get(depth), k -> new ArrayList<>()).add(s);
        }
        List<Object> out = new ArrayList<>();
        groups.forEach((a, list) -> {
            int worst = 5; // grey: no site online
            for (Site s : list) {
                int l = level(s);
                if (s.status == 1 && (worst == 5 || l != 0 && (worst == 0 || l < worst))) {
                    worst = l;
                }
            }
            out.add(m("aggregationName", a.name, "siteNumber", list.size(), "alarmLevel", worst,
                    "latitude", a.lat, "longitude", a.lng));
        });
        return out;
    }

    private Object areaTree(Req r) {
        Set<Area> used = new HashSet<>();
        for (Site s : visible(r.user.orgId, r.q("project"))) {
            used.addAll(path(s.area));
        }
        return ok(tree(data.areas, used, new HashSet<>(path(r.user.home)), ""));
    }

    private List<Object> tree(List<Area> nodes, Set<Area> used, Set<Area> home, String prefix) {
        List<Object> out = new ArrayList<>();
        for (Area a : nodes) {
            if (used.contains(a)) {
                out.add(m("areaName", a.name, "codePath", prefix + a.name, "expanded", home.contains(a),
                        "children", tree(a.children, used, home, prefix + a.name + ",")));
            }
        }
        return out;
    }

    private Object weather(Req r) {
        double lat = Double.parseDouble(r.p[0]);
        double lng = Double.parseDouble(r.p[1]);
        Area best = null;
        for (Area a : allAreas()) {
            if (a.w != null && (best == null || km(lat, lng, a.lat, a.lng) < km(lat, lng, best.lat, best.lng))) {
                best = a;
            }
        }
        return m("code", "0", "message", "成功", "data",
                m("code", best.w[0], "weather", best.w[1], "temperature", Integer.parseInt(best.w[2])));
    }

    private Object follow(Req r, boolean add) {
        Site s = site(r.b("siteId"));
        if (s == null || user(r.b("userId")) == null) {
            return m("code", "1", "message", "站点或用户不存在");
        }
        List<String> list = follows(r.b("userId"));
        list.remove(s.id);
        if (add) {
            list.add(s.id);
        }
        return m("code", "0", "message", add ? "关注成功" : "取消关注成功");
    }

    /** Bare array: the sites of the user, filtered by name and area keywords. */
    private Object searchSites(Req r) {
        User u = user(r.q("userId"));
        List<Object> out = new ArrayList<>();
        for (Site s : u == null ? new ArrayList<Site>() : visible(u.orgId, "")) {
            if (s.name.contains(r.q("orgName")) && names(path(s.area)).contains(r.q("areaId"))) {
                out.add(m("id", s.id, "orgName", s.name, "areaNamePath", names(path(s.area))));
            }
        }
        return out;
    }

    /** Bare array of {id, orgName}: areaType 1 lists the given org's sites, otherwise the user's. */
    private Object siteList(Req r) {
        User u = user(r.q("userId"));
        String org = "1".equals(r.q("areaType")) ? r.q("orgId") : u == null ? "" : u.orgId;
        List<Object> out = new ArrayList<>();
        for (Site s : visible(org, "")) {
            out.add(m("id", s.id, "orgName", s.name));
        }
        return out;
    }

    /** Raw JSON text: a bare array of the areas whose name holds the keyword. */
    private Object searchAreas(Req r) {
        List<Object> out = new ArrayList<>();
        for (Area a : allAreas()) {
            if (a.name.contains(r.q("keywords"))) {
                out.add(m("areaName", a.name, "areaNamePath", names(path(a.name))));
            }
        }
        return gson.toJson(out);
    }

    // ---- sensors, separators, pictures, alarms, enterprise data ----

    private Object sensors(Req r) {
        Site s = site(r.p[0]);
        if (s == null) {
            return fail("站点不存在");
        }
        List<Object> list = new ArrayList<>();
        for (Sensor x : s.sensors) {
            list.add(m("sensorId", x.id, "sensorName", x.name, "sensorType", x.type, "sensorLevel", x.level));
        }
        return ok(m("orgId", s.id, "orgName", s.name, "sensorList", list));
    }

    private Object readings(Req r) {
        List<Object> out = new ArrayList<>();
        for (Site s : data.sites) {
            for (Sensor x : s.sensors) {
                if (x.id.equals(r.p[0])) {
                    for (String[] v : x.readings) {
                        out.add(m("name", v[0], "value", v[1], "unit", v[2], "time", x.time));
                    }
                }
            }
        }
        return ok(out);
    }

    /** The pictures of a sensor, or of every sensor of a site when given a site id. */
    private Object pictures(Req r) {
        List<Object> out = new ArrayList<>();
        for (Site s : data.sites) {
            for (Sensor x : s.sensors) {
                if (x.id.equals(r.q("sensorId")) || s.id.equals(r.q("sensorId"))) {
                    for (String p : x.pics) {
                        out.add(m("pictureId", url(p)));
                    }
                }
            }
        }
        return ok(out);
    }

    private Object separators(Req r) {
        Site s = site(r.p[0]);
        List<Object> out = new ArrayList<>();
        for (Sensor e : s == null ? new ArrayList<Sensor>() : s.separators) {
            out.add(m("id", e.id, "name", e.name));
        }
        return ok(out);
    }

    private Object separator(Req r) {
        for (Site s : data.sites) {
            for (Sensor e : s.separators) {
                if (e.id.equals(r.p[0])) {
                    List<String> urls = new ArrayList<>();
                    for (String p : e.pics) {
                        urls.add(url(p));
                    }
                    return ok(m("name", e.name, "pictureUrls", urls));
                }
            }
        }
        return fail("分离器不存在");
    }

    /** One alarm per sensor of the org's sites at alarm levels 1 to 4, with its first reading. */
    private Object alarms(Req r) {
        List<Object> out = new ArrayList<>();
        for (Site s : visible(r.p[0], "")) {
            for (Sensor x : s.sensors) {
                int l = x.level % 6;
                if (l >= 1 && l <= 4) {
                    String[] v = x.readings.isEmpty() ? new String[]{"", "", ""} : x.readings.get(0);
                    out.add(m("orgId", s.id, "orgName", s.name, "sensorId", x.id, "sensorName", x.name, "alarmLevel", l,
                            "alarmTime", x.time, "content", String.format("%s %s%s %s", v[0], v[1], v[2], LEVELS[l]).trim()));
                }
            }
        }
        return ok(out);
    }

    private Object ent(String siteId, String key, boolean list) {
        Site s = site(siteId);
        JsonElement e = s == null ? null : s.ent.get(key);
        if (list) {
            return ok(e == null ? new JsonArray() : e);
        }
        return e == null ? m("code", 0, "message", "暂无数据") : ok(e);
    }

    // ---- helpers ----

    /** The sites of an org's projects, optionally of one project only. */
    private List<Site> visible(String orgId, String project) {
        Org org = org(orgId);
        List<Site> out = new ArrayList<>();
        for (Site s : data.sites) {
            if (org != null && org.projects.contains(s.project) && (project.isEmpty() || project.equals(s.project))) {
                out.add(s);
            }
        }
        return out;
    }

    private List<Site> sitesByIds(List<String> ids) {
        List<Site> out = new ArrayList<>();
        for (String id : ids) {
            if (site(id) != null) {
                out.add(site(id));
            }
        }
        return out;
    }

    private List<Object> sitesJson(List<Site> sites, User u) {
        List<Area> home = u == null ? new ArrayList<Area>() : path(u.home);
        List<Object> out = new ArrayList<>();
        for (Site s : sites) {
            Map<Integer, Integer> lights = new TreeMap<>();
            for (Sensor x : s.sensors) {
                int l = x.level % 6;
                lights.merge(l == 0 ? 5 : l == 5 ? 0 : l == 1 && !s.sure ? 6 : l, 1, Integer::sum);
            }
            List<Object> nums = new ArrayList<>();
            lights.forEach((light, n) -> nums.add(m("sensor", light, "number", n)));
            Area h = home.isEmpty() ? null : home.get(home.size() - 1);
            out.add(m("orgId", s.id, "orgName", s.name, "orgManageType", s.type, "orgLogoUrl", url(s.logo),
                    "areaNamePath", names(path(s.area)), "panoramaAddress", url(s.pano),
                    "distanceText", h == null ? "" : String.format(Locale.ROOT, "%.1fkm", km(h.lat, h.lng, s.lat, s.lng)),
                    "status", s.status, "alarmLevel", level(s), "sure", s.sure, "latitude", s.lat, "longitude", s.lng,
                    "number", s.sensors.size(), "focus", u != null && follows(u.id).contains(s.id), "sensorNumList", nums));
        }
        return out;
    }

    /** A site's alarm level: the most severe (1 red .. 4 blue) of its sensors, 0 when none alarms. */
    private static int level(Site s) {
        int best = 0;
        for (Sensor x : s.sensors) {
            int l = x.level % 6;
            if (l >= 1 && l <= 4 && (best == 0 || l < best)) {
                best = l;
            }
        }
        return best;
    }

    private List<Area> path(String name) {
        List<Area> out = new ArrayList<>();
        walk(data.areas, name, out);
        return out;
    }

    private static boolean walk(List<Area> nodes, String name, List<Area> out) {
        for (Area a : nodes) {
            out.add(a);
            if (a.name.equals(name) || walk(a.children, name, out)) {
                return true;
            }
            out.remove(out.size() - 1);
        }
        return false;
    }

    private List<Area> allAreas() {
        List<Area> out = new ArrayList<>(data.areas);
        for (int i = 0; i < out.size(); i++) {
            out.addAll(out.get(i).children);
        }
        return out;
    }

    private static String names(List<Area> path) {
        StringBuilder sb = new StringBuilder();
        for (Area a : path) {
            sb.append(a.name);
        }
        return sb.toString();
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double h = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    private String url(String path) {
        return path != null && path.startsWith("/") ? "http://127.0.0.1:" + getPort() + "/gateway" + path : path;
    }

    private static String phone(String s) {
        return s.replaceAll("[\\s-]", "");
    }

    private List<String> follows(String userId) {
        return data.follows.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    private User user(String id) {
        return find(data.users, u -> u.id.equals(id));
    }

    private Org org(String id) {
        return find(data.orgs, o -> o.id.equals(id));
    }

    private Site site(String id) {
        return find(data.sites, s -> s.id.equals(id));
    }

    /** The id of the site that is, or holds the sensor or separator, of the given id; null for none. */
    private String siteOf(String id) {
        for (Site s : data.sites) {
            if (s.id.equals(id) || find(s.sensors, x -> x.id.equals(id)) != null || find(s.separators, x -> x.id.equals(id)) != null) {
                return s.id;
            }
        }
        return null;
    }

    private static <T> T find(List<T> list, Predicate<T> p) {
        for (T t : list) {
            if (p.test(t)) {
                return t;
            }
        }
        return null;
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    /** Envelope with an int code, as BaseCodeIntModel / BaseListDataCodeIntModel read it. */
    private static Object ok(Object data) {
        return m("code", 0, "message", "成功", "data", data);
    }

    private static Object fail(String message) {
        return m("code", 1, "message", message);
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        try {
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                into.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A request body; one that is there and, as its Content-Encoding says, gzip-compressed is unpacked. */
    private static String read(InputStream in, boolean gzip) {
        try {
            PushbackInputStream body = new PushbackInputStream(in);
            int first = body.read();
            if (first < 0) {
                return "";
            }
            body.unread(first);
            return read(gzip ? new GZIPInputStream(body) : body);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String read(InputStream in) {
        Scanner sc = new Scanner(in, "UTF-8").useDelimiter("\\A");
        return sc.hasNext() ? sc.next().trim() : "";
    }

    // ---- model ----

    private interface Handler {
        Object handle(Req r);
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final boolean open;
        final Handler handler;
        boolean visitor;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile("/gateway/" + path.replaceAll("\\{\\w+\\}", "([^/]+)"));
            this.open = open;
            this.handler = handler;
        }
    }

    private static class Req {
        String[] p;
        final Map<String, String> q = new HashMap<>();
        JsonObject body;
        User user;

        String q(String key) {
            String v = q.get(key);
            return v == null ? "" : v;
        }

        String b(String key) {
            JsonElement e = body == null ? null : body.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }
    }

    private static class Fail extends RuntimeException {
        final int status;
        final Object body;

        Fail(int status, Object body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    private static class Session {
        final User user;
        int state; // 0 valid, 208 replaced by a newer login, 20003 password reset since

        Session(User user) {
            this.user = user;
        }
    }

    private static class Data {
        List<User> users;
        List<Org> orgs;
        List<Map<String, String>> projects;
        List<Area> areas;
        List<Site> sites;
        List<String> visitorSites;
        Map<String, List<String>> follows;
    }

    private static class User {
        String id, account, password, phone, fullName, orgId, userType, home, sexCode, shortCode, avatar;
        boolean government;
    }

    private static class Org {
        String id;
        List<String> projects;
    }

    private static class Area {
        String name;
        double lat, lng;
        String[] w; // weather: code, text, temperature
        List<Area> children = new ArrayList<>();
    }

    private static class Site {
        String id, name, type, project, area, logo, pano;
        double lat, lng;
        int status;
        boolean sure;
        List<Sensor> sensors = new ArrayList<>();
        List<Sensor> separators = new ArrayList<>();
        JsonObject ent = new JsonObject();
    }

    /** A sensor; separators use id, name and pics only. level as SensorDetailsActivity reads it. */
    private static class Sensor {
        String id, name, type, time;
        int level;
        List<String> pics = new ArrayList<>();
        List<String[]> readings = new ArrayList<>();
    }
}
