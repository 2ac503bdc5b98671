// Stand-in for the park server the app talks to: every path of app.network.ApiService (at the setting
// park.server.url), the captcha image VerifyDialog loads, the OSS photo upload OssUploader sends to the
// setting oss.endpoint (PUT, then GET of the same object URL), the fee QR link and the update download.
// JDK HttpServer + Gson on 127.0.0.1, seeded from parkserver/seed.json, state kept in memory.
// Answers are the app's {code, msg, data} envelope: code 0 + data, or code 1 (120 for a missing
// session) with a readable msg. Field names are those of the app's beans.
//
// Rules: login checks account (or phone) + password digest and hands out a token (header "token");
// an entry request says 1 = pass, 2 = ask (plate already in the park; confirming replaces that car),
// 3 = refuse (park full); the bill is started hours x the charge type's unitPrice (cents), the first
// freeMinutes of a stay free, minus what was already paid (cash via submitExit, QR via GET feeURL).
// SMS and captcha codes are printed to System.out.
//
// Start alone (port 8080): mvn -q test-compile exec:java -Dexec.mainClass=parkserver.ParkServer
//              -Dexec.classpathScope=test
package parkserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Handles every request under one lock on the server, reading and changing the single in-memory
 * JsonObject built from the seed. handle looks up "METHOD path" in the route table, and answer
 * runs the matching lambda with the merged parameters and the staff found by the token. Paths not
 * in that table go to the captcha image, the pay link, the update file or the object store. Unlike
 * OSS, the object store checks no request signature, keeps no Content-Type sent with an upload and
 * answers a missing object with JSON rather than an XML error.
 */
public class ParkServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String[] CAR = {"id", "plateOne", "plateTwo", "plateType", "carType", "chargeId", "chargeName",
            "channelId", "inTime", "inPhoto"};
    static final String[] RECORD = {"carType", "chargeFee", "chargeName", "discountFee", "inChannelName", "inPhoto",
            "inTime", "outChannelName", "outPhoto", "outTime", "parkName", "parkTime", "plateOne", "plateTwo",
            "plateType", "shouldFee"};

    final HttpServer http;
    final ExecutorService pool;
    final JsonObject st;                                        // the seed, then the live state
    final Map<String, Api> apis = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();        // token -> staff id
    final Map<String, String> smsCodes = new HashMap<>();       // phone -> last SMS code
    final Map<String, String> captchaCodes = new HashMap<>();   // phone -> last captcha code
    final Map<String, byte[]> objects = new HashMap<>();        // object path (no leading '/') -> bytes
    final Random random = new Random();
    final long started = System.currentTimeMillis();
    int nextId = 10000;

    interface Api {
        Object call(JsonObject p, JsonObject me) throws Exception;
    }

    /** A refusal: answered as {code, msg}. */
    static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Data with its own msg. */
    static class Ok {
        final Object data;
        final String msg;

        Ok(Object data, String msg) {
            this.data = data;
            this.msg = msg;
        }
    }

    public static ParkServer start(int port) {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        try {
            return new ParkServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        ParkServer server = start(args.length > 0 ? Integer.parseInt(args[0].trim()) : 8080);
        System.out.println("[park-server] listening on " + server.baseUrl() + "  (login: admin / 123456)");
        new CountDownLatch(1).await();
    }

    ParkServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "park-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        InputStream in = ParkServer.class.getResourceAsStream("seed.json");
        if (in == null) throw new IllegalStateException("parkserver/seed.json is not on the class path");
        st = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        in.close();
        loadSeed();
        routes();
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- state accessors for tests (live objects: changing them changes the server) ----

    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized String captchaCode(String phone) {
        return captchaCodes.get(phone);
    }

    /** 1 = open, 2 = closed, 0 = never switched (or no device on that channel). */
    public synchronized int gateState(int channelId) {
        JsonObject d = find("devices", "channelId", channelId);
        return d == null ? 0 : i(d, "gate");
    }

    public synchronized String passwordDigest(String account) {
        JsonObject s = staffByAccount(account);
        return s == null ? null : s(s, "password");
    }

    /** Logs the staff in as login does and returns the token. */
    public synchronized String issueToken(String account) {
        return s(loginResponse(staffByAccount(account)).getAsJsonObject("token"), "token");
    }

    /** The in-park car with this plate (any park), or null. */
    public synchronized JsonObject car(String plate) {
        for (JsonObject c : list("cars")) if (plate.equalsIgnoreCase(s(c, "plateOne"))) return c;
        return null;
    }

    public synchronized JsonObject park(int parkId) {
        return find("parks", "parkId", parkId);
    }

    public synchronized JsonArray cars() {
        return arr("cars");
    }

    public synchronized JsonArray parkingRecords() {
        return arr("parkingRecords");
    }

    public synchronized JsonArray entranceRecords() {
        return arr("entranceRecords");
    }

    public synchronized JsonArray messages() {
        return arr("messages");
    }

    public synchronized JsonArray subscriptions() {
        return arr("subscriptions");
    }

    /** Uploaded (or seeded) object by path, e.g. "parkManage/123.jpg" or "park-data/parkManage/123.jpg". */
    public synchronized byte[] object(String path) {
        return objects.get(path.startsWith("/") ? path.substring(1) : path);
    }

    /** What a scan of the fee QR code does: pays the last bill of that car online. */
    public synchronized int payOnline(int parkingCarId) {
        JsonObject car = find("cars", "id", parkingCarId);
        if (car == null) return 0;
        int amount = i(car, "billShould");
        car.addProperty("onlinePaid", i(car, "onlinePaid") + amount);
        car.addProperty("billShould", 0);
        car.remove("billNo");
        return amount;
    }

    /** The whole live state (seed arrays plus cars, records, messages, subscriptions). */
    public synchronized JsonObject state() {
        return st;
    }

    // ---- seed ----

    void loadSeed() {
        for (String k : new String[]{"cars", "entranceRecords", "parkingRecords", "messages", "subscriptions"})
            if (!st.has(k)) st.add(k, new JsonArray());
        long day = 24L * 3600 * 1000;
        for (JsonObject d : list("devices")) {
            d.addProperty("createTime", started - 30 * day);
            d.addProperty("updateTime", started - 30 * day);
        }
        for (JsonObject c : list("cars")) {
            int carTypeId = i(c, "carTypeId");
            JsonObject ct = chargeTypeFor(carTypeId);
            c.addProperty("id", nextId++);
            c.addProperty("plateTwo", s(c, "plateOne"));
            c.addProperty("carType", s(find("carTypes", "id", carTypeId), "name"));
            c.addProperty("chargeId", i(ct, "id"));
            c.addProperty("chargeName", s(ct, "name"));
            c.addProperty("channelName", s(find("channels", "id", i(c, "channelId")), "name"));
            c.addProperty("inTime", started - n(c, "minutesAgo") * 60000);
            c.addProperty("createTime", n(c, "inTime"));
            c.addProperty("inPhoto", baseUrl() + s(c, "photo"));
            objects.put(s(c, "photo"), image(s(c, "plateOne").hashCode(), "jpg"));
            arr("entranceRecords").add(c.deepCopy());
        }
        for (String k : new String[]{"fixedCars", "carPools"})
            for (JsonObject f : list(k)) {
                f.addProperty("startTime", started + n(f, "startDays") * day);
                f.addProperty("endTime", started + n(f, "endDays") * day);
            }
        for (JsonObject f : list("fixedCars")) {
            f.addProperty("isExpire", n(f, "endTime") < started ? 1 : 0);
            f.addProperty("parkName", s(park(i(f, "parkId")), "parkName"));
            JsonArray vos = new JsonArray();
            for (String id : s(f, "channelIds").split(","))
                if (!id.trim().isEmpty()) vos.add(obj("id", Integer.parseInt(id.trim()),
                        "channelName", s(find("channels", "id", id.trim()), "name")));
            f.add("channelVos", vos);
        }
    }

    // ---- ApiService ----

    void routes() {
        // 账户
        apis.put("POST account/login", (p, me) -> {
            JsonObject staff = staffByAccount(s(p, "account"));
            if (staff == null || !s(staff, "password").equalsIgnoreCase(str(p, "password")))
                throw refuse("账号或密码错误");
            return new Ok(loginResponse(staff), "登录成功");
        });
        apis.put("POST account/password/reset", (p, me) -> {
            String phone = str(p, "phone");
            JsonObject staff = find("staff", "phone", phone);
            if (staff == null) throw refuse("该手机号未绑定账号");
            String account = str(p, "account");
            if (!account.isEmpty() && !account.equals(s(staff, "account")) && !account.equals(phone))
                throw refuse("账号与手机号不匹配");
            if (!str(p, "vcode").equals(smsCodes.get(phone))) throw refuse("短信验证码错误");
            if (str(p, "pwd").isEmpty()) throw refuse("新密码不能为空");
            smsCodes.remove(phone);
            staff.addProperty("password", digest(str(p, "pwd")));
            return new Ok(loginResponse(staff), "密码重置成功");
        });
        apis.put("POST account/password/change", (p, me) -> {
            JsonObject staff = needStaff(i(p, "staffId") != 0 ? i(p, "staffId") : me == null ? 0 : i(me, "id"));
            if (!s(staff, "password").equalsIgnoreCase(str(p, "oldPwd"))) throw refuse("原密码错误");
            if (str(p, "newPwd").isEmpty()) throw refuse("新密码不能为空");
            staff.addProperty("password", str(p, "newPwd").toLowerCase());
            return new Ok(null, "密码修改成功");
        });
        apis.put("POST account/logout", (p, me) -> {
            int id = i(needStaff(i(p, "staffId")), "id");
            tokens.values().removeIf(v -> v == id);
            return new Ok(null, "退出登录成功");
        });
        apis.put("GET account/statistic", (p, me) -> {
            if (me == null) throw new Refused(120, "登录已失效，请重新登录");
            int id = i(me, "id");
            long since = n(me, "loginTime");
            int in = 0, out = 0, total = 0, cash = 0, online = 0, free = 0, discount = 0;
            for (JsonObject e : list("entranceRecords"))
                if (i(e, "inStaffId") == id && n(e, "createTime") >= since) in++;
            for (JsonObject r : list("parkingRecords"))
                if (i(r, "outStaffId") == id && n(r, "outTime") >= since) {
                    out++;
                    total += i(r, "shouldFee");
                    cash += i(r, "cash");
                    online += i(r, "online");
                    free += i(r, "free");
                    discount += i(r, "discountFee");
                }
            return obj("countCarIn", in, "countCarOut", out, "inWorkTime", since, "totalAmount", total,
                    "totalCash", cash, "onlineAmount", online, "onlineDiscount", discount, "outFreeAmount", free);
        });
        apis.put("POST app/version", (p, me) -> {
            JsonObject app = st.getAsJsonObject("app");
            String sent = str(p, "appVersion");
            String v = s(app, "version");
            // An update only when the seeded version is newer than the one the app sends.
            if (sent.matches("\\d+(\\.\\d+)*") && !newer(v, sent))
                return new Ok(obj("status", 0, "appVersion", sent), "已是最新版本");
            List<String> lines = new ArrayList<>();
            for (JsonElement e : app.getAsJsonArray("description")) lines.add(e.getAsString());
            return new Ok(obj("status", 1, "appVersion", v, "downloadUrl", baseUrl() + "download/parkmanage-" + v + ".apk",
                    "description", String.join("$", lines), "updateType", i(app, "updateType")), "发现新版本");
        });
        apis.put("POST notification/sms/code/send", (p, me) -> {
            String phone = str(p, "phone");
            if (find("staff", "phone", phone) == null) throw refuse("该手机号未绑定账号");
            String expected = captchaCodes.get(phone);
            if (expected == null || !expected.equalsIgnoreCase(str(p, "imageCode"))) throw refuse("图形验证码错误");
            captchaCodes.remove(phone);
            String code = String.valueOf(100000 + random.nextInt(900000));
            smsCodes.put(phone, code);
            System.out.println("[park-server] SMS code for " + phone + ": " + code);
            return new Ok(null, "验证码已发送");
        });
        // 车场
        apis.put("GET park/stations", (p, me) -> {
            JsonObject staff = needStaff(i(p, "staffId"));
            JsonArray out = new JsonArray();
            for (JsonObject k : list("parks"))
                if (i(k, "companyId") == i(staff, "companyId")) out.add(pick(k, "parkId", "parkName"));
            return out;
        });
        apis.put("GET park/info", (p, me) -> {
            JsonObject park = needPark(i(p, "parkId"));
            int parkId = i(park, "parkId");
            boolean mine = me != null && i(me, "parkId") == parkId;
            JsonObject in = mine ? find("channels", "id", i(me, "inChannelId")) : channels(parkId, 1).get(0);
            JsonObject out = mine ? find("channels", "id", i(me, "outChannelId")) : channels(parkId, 2).get(0);
            int present = inPark(parkId).size();
            return obj("parkId", parkId, "parkName", s(park, "parkName"), "inChannelId", i(in, "id"),
                    "inChannelName", s(in, "name"), "outChannelId", i(out, "id"), "outChannelName", s(out, "name"),
                    "presentCarNum", present, "remainCarNum", Math.max(0, i(park, "totalLots") - present),
                    "unreadMessageNum", me == null ? 0 : unread(i(me, "id")));
        });
        apis.put("GET park/channels", (p, me) -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : channels(i(needPark(i(p, "parkId")), "parkId"), i(p, "type"))) out.add(pick(c, "id", "name"));
            return out;
        });
        apis.put("POST park/channel/switch", (p, me) -> {
            JsonObject staff = needStaff(i(p, "id"));
            int parkId = i(needPark(i(p, "parkId")), "parkId");
            JsonObject in = find("channels", "id", i(p, "inChannelId")), out = find("channels", "id", i(p, "outChannelId"));
            if (in == null || i(in, "parkId") != parkId || i(in, "type") != 1) throw refuse("入场通道不属于该车场");
            if (out == null || i(out, "parkId") != parkId || i(out, "type") != 2) throw refuse("出场通道不属于该车场");
            staff.addProperty("parkId", parkId);
            staff.addProperty("inChannelId", i(in, "id"));
            staff.addProperty("outChannelId", i(out, "id"));
            return new Ok(null, "切换值班站点成功");
        });
        apis.put("GET park/charge-types", (p, me) -> {
            if (i(p, "companyId") != i(st.getAsJsonObject("company"), "id")) throw refuse("公司不存在");
            return page(list("chargeTypes"), i(p, "pageIndex"), i(p, "pageSize"), "list", "id", "name", "unitPrice",
                    "freeMinutes").get("list");
        });
        apis.put("GET park/cars", (p, me) -> {
            int parkId = i(needPark(i(p, "parkId")), "parkId");
            String word = str(p, "searchText");
            long from = time(str(p, "startTime")), to = time(str(p, "endTime"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : inPark(parkId)) {
                String plate = s(c, "plateOne");
                if (!word.isEmpty() && (i(p, "type") == 1 ? !plate.equalsIgnoreCase(word)
                        : !plate.toUpperCase().contains(word.toUpperCase()))) continue;
                if (from >= 0 && n(c, "inTime") < from || to >= 0 && n(c, "inTime") > to) continue;
                found.add(c);
            }
            found.sort(Comparator.comparingLong(c -> -n(c, "inTime")));
            return page(found, i(p, "pageIndex"), i(p, "pageSize"), "list", CAR);
        });
        apis.put("GET park/devices", (p, me) -> {
            int parkId = i(needPark(i(p, "parkId")), "parkId");
            JsonArray out = new JsonArray();
            for (JsonObject d : list("devices")) {
                JsonObject ch = find("channels", "id", i(d, "channelId"));
                if (i(ch, "parkId") != parkId) continue;
                JsonObject o = pick(d, "id", "deviceId", "channelId", "direction", "deviceAlias", "deviceFactoryCode",
                        "deviceSpec", "roleId", "roleName", "createTime", "updateTime");
                o.addProperty("channelName", s(ch, "name"));
                o.addProperty("parkId", parkId);
                o.addProperty("parkName", s(park(parkId), "parkName"));
                o.addProperty("companyId", i(st.getAsJsonObject("company"), "id"));
                o.addProperty("companyName", s(st.getAsJsonObject("company"), "name"));
                o.addProperty("deviceCode", String.valueOf(i(d, "deviceId")));
                out.add(o);
            }
            return out;
        });
        apis.put("POST park/device/control", (p, me) -> {
            JsonObject d = find("devices", "channelId", i(p, "channelId"));
            if (d == null) throw refuse("该通道没有道闸设备");
            int action = i(p, "action");
            if (action != 1 && action != 2) throw refuse("无效的道闸操作");
            d.addProperty("gate", action);
            d.addProperty("updateTime", System.currentTimeMillis());
            System.out.println("[park-server] gate " + s(d, "deviceAlias") + (action == 1 ? " opened" : " closed"));
            return new Ok(null, action == 1 ? "开闸成功" : "关闸成功");
        });
        // 进出场
        apis.put("POST car/enter/request", (p, me) -> {
            JsonObject park = needPark(i(p, "parkId"));
            int parkId = i(park, "parkId");
            String plate = str(p, "plateOne");
            if (plate.isEmpty()) throw refuse("车牌号不能为空");
            JsonObject ch = find("channels", "id", i(p, "channelId"));
            if (ch == null || i(ch, "parkId") != parkId || i(ch, "type") != 1) throw refuse("入场通道不属于该车场");
            JsonObject carType = find("carTypes", "id", i(p, "carTypeId"));
            if (carType == null) throw refuse("车辆类型不存在");
            JsonObject ct = chargeTypeFor(i(carType, "id"));
            long in = time(str(p, "inTime"));
            JsonObject maybe = obj("parkId", parkId, "plateOne", plate, "plateTwo", str(p, "plateTwo").isEmpty() ? plate
                    : str(p, "plateTwo"), "plateType", str(p, "plateType").isEmpty() ? plateTypeFor(i(carType, "id"))
                    : str(p, "plateType"), "carType", s(carType, "name"), "carTypeId", i(carType, "id"),
                    "channelId", i(ch, "id"), "channelName", s(ch, "name"), "chargeId", i(ct, "id"),
                    "chargeName", s(ct, "name"), "inTime", in < 0 ? System.currentTimeMillis() : in,
                    "inHandleUser", me == null ? 0 : i(me, "id"), "inWay", "3");
            int mode;
            String msg;
            if (inPark(parkId, plate) != null) {
                mode = 2;
                msg = "车辆" + plate + "已在场内，确认入场将替换原在场记录";
            } else if (inPark(parkId).size() >= i(park, "totalLots")) {
                mode = 3;
                msg = "车位已满，禁止入场";
            } else {
                mode = 1;
                msg = "允许入场";
            }
            return new Ok(obj("allowPassMode", mode, "isOpen", mode == 1 ? 1 : 0, "maybeData", mode == 3 ? null : maybe,
                    "displayContent", plate + " " + msg, "voiceContent", plate + msg, "remark", msg), msg);
        });
        apis.put("POST car/enter/confirm", (p, me) -> {
            JsonObject park = needPark(i(p, "parkId"));
            int parkId = i(park, "parkId");
            String plate = str(p, "plateOne");
            if (plate.isEmpty()) throw refuse("车牌号不能为空");
            JsonObject old = inPark(parkId, plate);
            if (old == null && inPark(parkId).size() >= i(park, "totalLots")) throw refuse("车位已满，禁止入场");
            if (old != null) remove(arr("cars"), old);
            JsonObject carType = find("carTypes", "id", i(p, "carTypeId"));
            JsonObject ct = find("chargeTypes", "id", i(p, "chargeId"));
            if (ct == null) ct = chargeTypeFor(i(p, "carTypeId"));
            JsonObject ch = find("channels", "id", i(p, "channelId"));
            long in = time(str(p, "inTime"));
            long now = System.currentTimeMillis();
            JsonObject car = obj("id", nextId++, "parkId", parkId, "plateOne", plate, "plateTwo",
                    str(p, "plateTwo").isEmpty() ? plate : str(p, "plateTwo"), "plateType", str(p, "plateType"),
                    "carType", carType == null ? str(p, "carType") : s(carType, "name"), "carTypeId", i(p, "carTypeId"),
                    "chargeId", i(ct, "id"), "chargeName", s(ct, "name"), "channelId", i(p, "channelId"),
                    "channelName", ch == null ? str(p, "channelName") : s(ch, "name"), "inTime", in < 0 ? now : in,
                    "inPhoto", str(p, "photo"), "inHandleUser", str(p, "inHandleUser"), "inWay", i(p, "inWay"),
                    "inStaffId", me == null ? 0 : i(me, "id"), "createTime", now);
            arr("cars").add(car);
            arr("entranceRecords").add(car.deepCopy());
            for (JsonObject sub : list("subscriptions"))
                if (i(sub, "carTypeId") == i(car, "carTypeId") && i(sub, "subscribeStatus") == 1)
                    arr("messages").add(obj("id", nextId++, "staffId", i(sub, "staffId"), "title",
                            s(car, "carType") + "入场提醒", "msg", "车辆" + plate + "（" + s(car, "carType") + "）于"
                                    + fmt(n(car, "inTime")) + "从" + s(car, "channelName") + "进入" + s(park, "parkName"),
                            "createTime", fmt(now), "readState", 0));
            JsonObject res = pick(car, "id", "parkId", "plateOne", "plateTwo", "plateType", "carType", "carTypeId",
                    "chargeId", "chargeName", "channelId", "channelName", "inTime", "inHandleUser", "inWay", "createTime");
            res.addProperty("plate", plate);
            res.addProperty("photo", s(car, "inPhoto"));
            res.addProperty("parkName", s(park, "parkName"));
            res.addProperty("companyId", i(st.getAsJsonObject("company"), "id"));
            res.addProperty("companyName", s(st.getAsJsonObject("company"), "name"));
            res.addProperty("source", "app");
            return new Ok(res, "入场成功");
        });
        apis.put("POST car/exit/request", (p, me) -> {
            int parkId = i(needPark(i(p, "parkId")), "parkId");
            JsonObject car = inPark(parkId, str(p, "plateOne"));
            if (car == null) car = inPark(parkId, str(p, "plateTwo"));
            if (car == null) throw refuse("未找到车辆" + str(p, "plateOne") + "的在场记录");
            long out = time(str(p, "outTime"));
            JsonObject bill = bill(car, out < 0 ? System.currentTimeMillis() : out);
            int should = i(bill, "shouldPayAmount");
            car.addProperty("billNo", s(bill, "billNo"));
            car.addProperty("billShould", should);
            String text = should > 0 ? s(car, "plateOne") + " 停车" + s(bill, "parkedTimeString") + " 请缴费"
                    + money(should) + "元" : s(car, "plateOne") + " 一路顺风";
            JsonObject maybe = obj("bill", bill, "expires", 300, "parkingCarId", String.valueOf(i(car, "id")),
                    "feeURL", baseUrl() + "pay?parkingCarId=" + i(car, "id") + "&billNo=" + s(bill, "billNo"));
            return new Ok(obj("carInfo", pick(car, "carType", "carTypeId", "chargeId", "chargeName", "plateOne", "plateTwo"),
                    "maybeData", maybe, "remark", s(bill, "remark"), "displayContent", text, "voiceContent", text,
                    "allowPassMode", should > 0 ? 2 : 1, "isOpen", should > 0 ? 0 : 1), should > 0 ? "请缴费" : "允许出场");
        });
        apis.put("POST car/exit/submit", (p, me) -> {
            JsonObject car = find("cars", "billNo", str(p, "billNo"));
            if (car == null || str(p, "billNo").isEmpty()) throw refuse("账单已失效，请重新计费");
            int amount = i(car, "billShould");
            car.addProperty("cashPaid", i(car, "cashPaid") + amount);
            car.addProperty("billShould", 0);
            car.remove("billNo");
            return new Ok(obj("billNo", str(p, "billNo"), "cashAmount", amount), "收款成功");
        });
        apis.put("POST car/exit/confirm", (p, me) -> {
            JsonObject car = exitingCar(p);
            long out = time(str(p, "outTime"));
            out = out < 0 ? System.currentTimeMillis() : out;
            int should = i(bill(car, out), "shouldPayAmount");
            if (should > 0) throw refuse("该车辆尚有" + money(should) + "元未缴，请先收费");
            return new Ok(confirmOut(exit(car, out, p, me, false, str(p, "memo"))), "出场成功");
        });
        apis.put("POST car/exit/free", (p, me) -> {
            JsonObject car = exitingCar(p);
            boolean known = false;
            for (JsonObject c : list("freeOutCauses"))
                known |= i(c, "parkId") == i(car, "parkId") && s(c, "cause").equals(str(p, "cause"));
            if (!known) throw refuse("请选择有效的免费放行原因");
            String memo = str(p, "cause") + (str(p, "remarks").isEmpty() ? "" : "：" + str(p, "remarks"));
            return new Ok(confirmOut(exit(car, System.currentTimeMillis(), p, me, true, memo)), "免费放行成功");
        });
        apis.put("POST car/exit/no-record", (p, me) -> {
            JsonObject ch = find("channels", "id", i(p, "channelId"));
            if (ch == null || i(ch, "type") != 2) throw refuse("出场通道不存在");
            JsonObject park = park(i(ch, "parkId"));
            String plate = str(p, "plate");
            if (plate.isEmpty()) throw refuse("车牌号不能为空");
            if (inPark(i(park, "parkId"), plate) != null) throw refuse("该车辆有在场记录，请按正常出场处理");
            JsonObject staff = me != null ? me : find("staff", "id", i(p, "userId"));
            JsonObject carType = find("carTypes", "name", str(p, "carType"));
            long now = System.currentTimeMillis();
            JsonObject record = obj("id", nextId++, "parkId", i(park, "parkId"), "parkName", s(park, "parkName"),
                    "plateOne", plate, "plateTwo", plate, "plateType", str(p, "plateType"), "carType", str(p, "carType"),
                    "chargeName", str(p, "chargeType"), "inChannelName", "无入场记录", "inPhoto", "",
                    "inTime", String.valueOf(now), "outChannelId", i(ch, "id"), "outChannelName", s(ch, "name"),
                    "outPhoto", str(p, "photo"), "outTime", String.valueOf(now), "parkTime", 0, "shouldFee", 0,
                    "chargeFee", 0, "discountFee", 0, "outStaffId", staff == null ? 0 : i(staff, "id"),
                    "outHandleUser", staff == null ? "" : s(staff, "userName"), "memo", "无入场记录出场");
            arr("parkingRecords").add(record);
            return new Ok(obj("id", i(record, "id"), "plate", plate, "plateOne", plate, "plateTwo", plate,
                    "plateType", str(p, "plateType"), "carType", str(p, "carType"), "carTypeId", i(carType, "id"),
                    "chargeName", str(p, "chargeType"), "channelId", i(ch, "id"), "channelName", s(ch, "name"),
                    "parkId", i(park, "parkId"), "parkName", s(park, "parkName"), "photo", str(p, "photo"),
                    "outTime", now, "createTime", now, "companyId", i(st.getAsJsonObject("company"), "id"),
                    "companyName", s(st.getAsJsonObject("company"), "name"), "source", "app"), "出场成功");
        });
        apis.put("GET car/exit/free-causes", (p, me) -> {
            int parkId = i(needPark(i(p, "parkId")), "parkId");
            JsonArray out = new JsonArray();
            for (JsonObject c : list("freeOutCauses")) if (i(c, "parkId") == parkId) out.add(pick(c, "id", "cause"));
            return out;
        });
        apis.put("POST car/edit", (p, me) -> {
            JsonObject car = find("cars", "id", i(p, "id"));
            if (car == null) throw refuse("未找到该在场车辆");
            String plate = str(p, "plateOne");
            if (plate.isEmpty()) throw refuse("车牌号不能为空");
            JsonObject other = inPark(i(car, "parkId"), plate);
            if (other != null && other != car) throw refuse("车辆" + plate + "已在场内");
            JsonObject ct = find("chargeTypes", "id", i(p, "chargeId"));
            if (ct == null) throw refuse("收费类型不存在");
            JsonObject carType = find("carTypes", "id", i(p, "carTypeId"));
            car.addProperty("plateOne", plate);
            car.addProperty("plateTwo", plate);
            if (!str(p, "plateType").isEmpty()) car.addProperty("plateType", str(p, "plateType"));
            if (carType != null) {
                car.addProperty("carTypeId", i(carType, "id"));
                car.addProperty("carType", s(carType, "name"));
            }
            car.addProperty("chargeId", i(ct, "id"));
            car.addProperty("chargeName", s(ct, "name"));
            return new Ok(null, "修改成功");
        });
        // 记录
        apis.put("GET record/car-pool", (p, me) -> page(matching(list("carPools"), "plate", str(p, "carNo")),
                i(p, "pageIndex"), i(p, "pageSize"), "mutipleCars", "plate", "parkIds", "parkNames", "mutipleCarTypeName",
                "lots", "rule", "isOver", "price", "time", "alterMode", "mobilePhone", "userName", "memo", "startTime", "endTime"));
        apis.put("GET record/fixed-car", (p, me) -> page(matching(list("fixedCars"), "plate", str(p, "carNo")),
                i(p, "pageIndex"), i(p, "pageSize"), "cardCars", "plate", "plateTwo", "parkId", "parkName", "cardTypeId",
                "cardTypeName", "channelIds", "channelVos", "isLimitChannel", "isExpire", "firstMinUnit", "roomNo",
                "userName", "userPhone", "startTime", "endTime"));
        apis.put("GET record/park", (p, me) -> page(records("parkingRecords", p, "outTime"), i(p, "pageIndex"),
                i(p, "pageSize"), "list", RECORD));
        apis.put("GET record/entrance", (p, me) -> page(records("entranceRecords", p, "inTime"), i(p, "pageIndex"),
                i(p, "pageSize"), "enterRecordVos", CAR));
        // 通知
        apis.put("POST notification/message/read", (p, me) -> {
            JsonObject m = find("messages", "id", i(p, "id"));
            if (m == null) throw refuse("消息不存在");
            m.addProperty("readState", i(p, "readState"));
            return new Ok(unread(i(m, "staffId")), "已读");
        });
        apis.put("GET notification/subscribes", (p, me) -> {
            int staffId = i(needStaff(i(p, "staffId")), "id");
            return page(matching(list("subscriptions"), "staffId", String.valueOf(staffId)), i(p, "pageIndex"),
                    i(p, "pageSize"), "list", "id", "carTypeId", "subscribeStatus", "staffId", "staffName");
        });
        apis.put("GET notification/messages", (p, me) -> {
            int staffId = i(needStaff(i(p, "staffId")), "id");
            List<JsonObject> mine = matching(list("messages"), "staffId", String.valueOf(staffId));
            mine.sort(Comparator.comparingLong(m -> -n(m, "id")));
            return page(mine, i(p, "pageIndex"), i(p, "pageSize"), "list", "id", "title", "msg", "createTime", "readState");
        });
        apis.put("POST notification/subscribe", (p, me) -> {
            JsonObject staff = needStaff(i(p, "staffId"));
            JsonObject carType = find("carTypes", "id", i(p, "carTypeId"));
            if (carType == null) throw refuse("车辆类型不存在");
            JsonObject sub = null;
            for (JsonObject s : list("subscriptions"))
                if (i(s, "staffId") == i(staff, "id") && i(s, "carTypeId") == i(carType, "id")) sub = s;
            if (sub == null) {
                sub = obj("id", nextId++, "staffId", i(staff, "id"), "staffName", s(staff, "userName"),
                        "carTypeId", i(carType, "id"));
                arr("subscriptions").add(sub);
            }
            sub.addProperty("subscribeStatus", i(p, "subscribeStatus") == 1 ? 1 : 0);
            return new Ok(i(sub, "id"), i(sub, "subscribeStatus") == 1 ? "订阅成功" : "已取消订阅");
        });
    }

    JsonObject loginResponse(JsonObject staff) {
        String token = UUID.randomUUID().toString().replace("-", "");
        long now = System.currentTimeMillis();
        tokens.put(token, i(staff, "id"));
        staff.addProperty("loginTime", now);
        return obj("companyName", s(st.getAsJsonObject("company"), "name"),
                "staff", pick(staff, "id", "userName", "companyId"),
                "token", obj("token", token, "expire", now + 7L * 24 * 3600 * 1000, "uid", i(staff, "id"), "loginType", 1));
    }

    /** Bill of a car leaving at out: started hours x unitPrice, first freeMinutes free, minus what was paid. */
    JsonObject bill(JsonObject car, long out) {
        JsonObject ct = find("chargeTypes", "id", i(car, "chargeId"));
        int unit = i(ct, "unitPrice"), freeMin = i(ct, "freeMinutes");
        long in = n(car, "inTime"), secs = Math.max(0, (out - in) / 1000);
        long hours = secs <= freeMin * 60L ? 0 : (secs + 3599) / 3600;
        int total = (int) (hours * unit), paid = i(car, "cashPaid") + i(car, "onlinePaid");
        return obj("billNo", "B" + i(car, "id") + "-" + out, "chargeId", i(car, "chargeId"), "chargeName", s(car, "chargeName"),
                "feeDurationTime", (int) (hours * 3600), "feeTime", fmt(out), "inTime", in, "inTimeString", fmt(in),
                "parkId", i(car, "parkId"), "parkName", s(park(i(car, "parkId")), "parkName"), "parkedTime", (int) secs,
                "parkedTimeString", duration(secs), "plate", s(car, "plateOne"),
                "remark", "前" + freeMin + "分钟免费，之后每小时" + money(unit) + "元，不足1小时按1小时计",
                "shouldPayAmount", Math.max(0, total - paid), "todayPaidAmount", paid, "totalAmount", total,
                "totalDiscountAmount", 0, "totalDiscountTime", 0, "totalDiscountTimeString", "0分钟",
                "totalPaidInAmount", paid, "totalPrepayAmount", paid);
    }

    JsonObject exitingCar(JsonObject p) {
        JsonObject car = find("cars", "id", i(p, "parkingCarId"));
        if (car == null && !str(p, "plateOne").isEmpty()) car = inPark(i(p, "parkId"), str(p, "plateOne"));
        if (car == null) throw refuse("未找到该车辆的在场记录");
        return car;
    }

    /** Removes the car from the park and adds its parking record; a free exit lets the amount due go. */
    JsonObject exit(JsonObject car, long out, JsonObject p, JsonObject me, boolean free, String memo) {
        JsonObject bill = bill(car, out);
        remove(arr("cars"), car);
        JsonObject ch = find("channels", "id", i(p, "channelId"));
        JsonObject inCh = find("channels", "id", i(car, "channelId"));
        JsonObject record = obj("id", nextId++, "parkId", i(car, "parkId"), "parkName", s(bill, "parkName"),
                "plateOne", s(car, "plateOne"), "plateTwo", s(car, "plateTwo"), "plateType", s(car, "plateType"),
                "carType", s(car, "carType"), "carTypeId", i(car, "carTypeId"), "chargeId", i(car, "chargeId"),
                "chargeName", s(car, "chargeName"), "inChannelId", i(car, "channelId"),
                "inChannelName", inCh == null ? s(car, "channelName") : s(inCh, "name"), "inPhoto", s(car, "inPhoto"),
                "inTime", String.valueOf(n(car, "inTime")), "inHandleUser", s(car, "inHandleUser"), "inWay", i(car, "inWay"),
                "outChannelId", i(p, "channelId"), "outChannelName", ch == null ? str(p, "channelName") : s(ch, "name"),
                "outPhoto", str(p, "photo"), "outTime", String.valueOf(out), "parkTime", i(bill, "parkedTime"),
                "shouldFee", i(bill, "totalAmount"), "chargeFee", i(bill, "totalPaidInAmount"), "discountFee", 0,
                "cash", i(car, "cashPaid"), "online", i(car, "onlinePaid"), "free", free ? i(bill, "shouldPayAmount") : 0,
                "outWay", i(p, "outWay"), "outStaffId", me == null ? 0 : i(me, "id"),
                "outHandleUser", me == null ? str(p, "outHandleUser") : s(me, "userName"), "memo", memo);
        arr("parkingRecords").add(record);
        return record;
    }

    JsonObject confirmOut(JsonObject r) {
        JsonObject o = pick(r, "id", "parkId", "parkName", "plateOne", "plateTwo", "plateType", "carType", "carTypeId",
                "chargeId", "chargeName", "inChannelId", "inChannelName", "inPhoto", "inHandleUser", "inWay", "outChannelId",
                "outChannelName", "outPhoto", "outHandleUser", "outWay", "parkTime", "memo");
        o.addProperty("inTime", n(r, "inTime"));
        o.addProperty("outTime", n(r, "outTime"));
        o.addProperty("createTime", n(r, "outTime"));
        o.addProperty("serialNo", n(r, "id"));
        o.addProperty("insource", "app");
        o.addProperty("outsource", "app");
        o.addProperty("totalAmount", i(r, "shouldFee"));
        o.addProperty("payAmount", i(r, "chargeFee"));
        o.addProperty("discountAmount", i(r, "discountFee"));
        o.addProperty("totalDiscountTime", 0);
        o.addProperty("totalDiscountTimeString", "0分钟");
        o.addProperty("companyId", i(st.getAsJsonObject("company"), "id"));
        o.addProperty("companyName", s(st.getAsJsonObject("company"), "name"));
        return o;
    }

    /** Records of the park (0 = all) whose plate contains carNo and whose timeKey lies in the window, newest first. */
    List<JsonObject> records(String key, JsonObject p, String timeKey) {
        long from = time(str(p, "startTime")), to = time(str(p, "endTime"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : matching(list(key), "plateOne", str(p, "carNo"))) {
            long t = n(r, timeKey);
            if (i(p, "parkId") != 0 && i(r, "parkId") != i(p, "parkId")) continue;
            if (from >= 0 && t < from || to >= 0 && t > to) continue;
            out.add(r);
        }
        out.sort(Comparator.comparingLong(r -> -n(r, timeKey)));
        return out;
    }

    // ---- lookups ----

    JsonObject staffByAccount(String account) {
        JsonObject s = find("staff", "account", account);
        return s != null ? s : find("staff", "phone", account);
    }

    JsonObject needStaff(int id) {
        JsonObject s = find("staff", "id", id);
        if (s == null) throw refuse("员工不存在");
        return s;
    }

    JsonObject needPark(int id) {
        JsonObject k = park(id);
        if (k == null) throw refuse("车场不存在");
        return k;
    }

    List<JsonObject> channels(int parkId, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list("channels")) if (i(c, "parkId") == parkId && i(c, "type") == type) out.add(c);
        return out;
    }

    List<JsonObject> inPark(int parkId) {
        return matching(list("cars"), "parkId", String.valueOf(parkId));
    }

    JsonObject inPark(int parkId, String plate) {
        for (JsonObject c : inPark(parkId)) if (s(c, "plateOne").equalsIgnoreCase(plate)) return c;
        return null;
    }

    JsonObject chargeTypeFor(int carTypeId) {
        for (JsonObject c : list("chargeTypes"))
            for (JsonElement e : c.getAsJsonArray("carTypeIds")) if (e.getAsInt() == carTypeId) return c;
        return list("chargeTypes").get(0);
    }

    String plateTypeFor(int carTypeId) {
        JsonObject t = find("plateTypes", "carTypeId", carTypeId);
        return t == null ? "" : s(t, "name");
    }

    int unread(int staffId) {
        int count = 0;
        for (JsonObject m : list("messages")) if (i(m, "staffId") == staffId && i(m, "readState") != 1) count++;
        return count;
    }

    JsonArray arr(String key) {
        return st.getAsJsonArray(key);
    }

    List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(key)) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject find(String key, String field, Object value) {
        for (JsonObject o : list(key)) if (String.valueOf(value).equals(s(o, field))) return o;
        return null;
    }

    /** Items whose field contains the word (case-insensitive); an empty word keeps all. */
    static List<JsonObject> matching(List<JsonObject> items, String field, String word) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            String v = s(o, field);
            if (word.isEmpty() || v != null && (field.endsWith("Id") ? v.equals(word) : v.toUpperCase().contains(word.toUpperCase())))
                out.add(o);
        }
        return out;
    }

    static void remove(JsonArray a, JsonObject o) {
        for (Iterator<JsonElement> it = a.iterator(); it.hasNext(); ) if (it.next() == o) it.remove();
    }

    /** {page: {pageNum, pageSize, total, pages}, listKey: [...]} with pageIndex from 1. */
    static JsonObject page(List<JsonObject> items, int pageIndex, int pageSize, String listKey, String... fields) {
        int size = pageSize > 0 ? pageSize : 10, index = Math.max(1, pageIndex), total = items.size();
        JsonArray list = new JsonArray();
        for (int k = (index - 1) * size; k < Math.min(total, index * size); k++) list.add(pick(items.get(k), fields));
        return obj("page", obj("pageNum", index, "pageSize", size, "total", total, "pages", (total + size - 1) / size),
                listKey, list);
    }

    // ---- HTTP ----

    void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            // The OSS SDK sends "//bucket/key", which URI.getPath would read as an authority.
            String path = ex.getRequestURI().toString().replaceFirst("\\?.*", "").replaceFirst("^/+", "");
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            synchronized (this) {
                Api api = apis.get(method + " " + path);
                if (api != null) {
                    send(ex, 200, "application/json;charset=utf-8", answer(api, q, body, ex.getRequestHeaders().getFirst("token")));
                } else if (method.equals("GET") && path.equals("notification/image/code/generate")) {
                    String code = String.valueOf(1000 + random.nextInt(9000));
                    captchaCodes.put(q.containsKey("phone") ? q.get("phone") : "", code);
                    System.out.println("[park-server] captcha for " + q.get("phone") + ": " + code);
                    send(ex, 200, "image/png", captcha(code));
                } else if (method.equals("GET") && path.equals("pay")) {
                    JsonObject car = find("cars", "id", q.get("parkingCarId"));
                    String text = car == null || !String.valueOf(s(car, "billNo")).equals(q.get("billNo")) ? "账单已失效，请重新计费"
                            : "支付成功：" + money(payOnline(i(car, "id"))) + "元";
                    send(ex, 200, "text/html;charset=utf-8", ("<html><body><h2>" + text + "</h2></body></html>")
                            .getBytes(StandardCharsets.UTF_8));
                } else if (method.equals("GET") && path.matches("download/parkmanage-[\\d.]+\\.apk")) {
                    ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=" + path.substring(9));
                    send(ex, 200, "application/vnd.android.package-archive", apk(path.substring(9)));
                } else if (method.equals("PUT") && !path.isEmpty()) {
                    objects.put(path, body);
                    String md5 = hex(MessageDigest.getInstance("MD5").digest(body)).toUpperCase();
                    ex.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
                    ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
                    System.out.println("[park-server] stored " + path + " (" + body.length + " bytes)");
                    send(ex, 200, null, new byte[0]);
                } else if ((method.equals("GET") || method.equals("HEAD")) && objects.containsKey(path)) {
                    // The content type is guessed from the file extension rather than returned as
                    // stored at upload, as OSS does. Unlike OSS, a GET or HEAD of an object sends
                    // no ETag header; only the PUT answer carries one.
                    send(ex, 200, path.endsWith(".png") ? "image/png" : path.matches(".*\\.jpe?g")
                            ? "image/jpeg" : "application/octet-stream", objects.get(path));
                } else {
                    // An object that was never stored gets this JSON 404, unlike OSS, which
                    // answers with an XML error body whose code is NoSuchKey.
                    send(ex, 404, "application/json;charset=utf-8",
                            GSON.toJson(obj("code", 404, "msg", "接口不存在：" + method + " /" + path)).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8",
                    GSON.toJson(obj("code", 500, "msg", "服务器内部错误：" + e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Merges query, form and JSON body into one object of parameters, runs the api, wraps the answer. */
    byte[] answer(Api api, Map<String, String> q, byte[] body, String token) {
        JsonObject p = new JsonObject();
        for (Map.Entry<String, String> e : q.entrySet()) p.addProperty(e.getKey(), e.getValue());
        String text = new String(body, StandardCharsets.UTF_8).trim();
        JsonObject env = new JsonObject();
        try {
            if (text.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet())
                    p.add(e.getKey(), e.getValue());
            } else if (!text.isEmpty()) {
                for (Map.Entry<String, String> e : query(text).entrySet()) p.addProperty(e.getKey(), e.getValue());
            }
            Integer id = token == null ? null : tokens.get(token);
            Object r = api.call(p, id == null ? null : find("staff", "id", id));
            Ok ok = r instanceof Ok ? (Ok) r : new Ok(r, "成功");
            env.addProperty("code", 0);
            env.addProperty("msg", ok.msg);
            if (ok.data != null) env.add("data", ok.data instanceof JsonElement ? (JsonElement) ok.data : GSON.toJsonTree(ok.data));
        } catch (Refused r) {
            env.addProperty("code", r.code);
            env.addProperty("msg", r.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            env.addProperty("code", 1);
            env.addProperty("msg", "请求参数错误：" + e.getMessage());
        }
        return GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, bytes.length == 0 || head ? -1 : bytes.length);
        if (!head && bytes.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(bytes);
            out.close();
        }
    }

    static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int r; (r = in.read(buf)) > 0; ) out.write(buf, 0, r);
        return out.toByteArray();
    }

    // ---- images and files ----

    /** The captcha: digits drawn as seven segments (no fonts needed) over noise lines. */
    byte[] captcha(String code) throws IOException {
        int[] segs = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(238, 240, 232));
        g.fillRect(0, 0, 120, 44);
        for (int k = 0; k < 8; k++) {
            g.setColor(new Color(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            g.drawLine(random.nextInt(120), random.nextInt(44), random.nextInt(120), random.nextInt(44));
        }
        g.setStroke(new BasicStroke(3));
        for (int k = 0; k < code.length(); k++) {
            int bits = segs[code.charAt(k) - '0'], x = 12 + k * 26, y = 6 + random.nextInt(6), w = 14, h = 28;
            g.setColor(new Color(30 + random.nextInt(80), 30 + random.nextInt(80), 90 + random.nextInt(100)));
            int[][] lines = {{x, y, x + w, y}, {x + w, y, x + w, y + h / 2}, {x + w, y + h / 2, x + w, y + h},
                    {x, y + h, x + w, y + h}, {x, y + h / 2, x, y + h}, {x, y, x, y + h / 2}, {x, y + h / 2, x + w, y + h / 2}};
            for (int b = 0; b < 7; b++) if ((bits >> b & 1) == 1) g.drawLine(lines[b][0], lines[b][1], lines[b][2], lines[b][3]);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A plain picture for the seeded cars' entry photos. */
    static byte[] image(int seed, String format) {
        Random r = new Random(seed);
        BufferedImage img = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(90 + r.nextInt(60), 90 + r.nextInt(60), 90 + r.nextInt(60)));
        g.fillRect(0, 0, 320, 240);
        g.setColor(new Color(r.nextInt(255), r.nextInt(255), r.nextInt(255)));
        g.fillRoundRect(60, 70, 200, 100, 30, 30);
        g.setColor(new Color(20, 60, 160));
        g.fillRect(110, 150, 100, 30);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, format, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** The update's file: a zip (as an apk is) naming the version. */
    static byte[] apk(String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(out);
        zip.putNextEntry(new ZipEntry("version.txt"));
        zip.write(("package=com.melrero.parkmanage\nfile=" + name + "\n").getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
        zip.close();
        return out.toByteArray();
    }

    // ---- small helpers ----

    static Refused refuse(String msg) {
        return new Refused(1, msg);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            String key = (String) kv[k];
            Object v = kv[k + 1];
            if (v instanceof JsonElement) o.add(key, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(key, (Number) v);
            else if (v != null) o.addProperty(key, v.toString());
        }
        return o;
    }

    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k).deepCopy());
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String str(JsonObject o, String k) {
        String v = s(o, k);
        return v == null ? "" : v.trim();
    }

    static long n(JsonObject o, String k) {
        String v = str(o, k);
        if (v.isEmpty()) return 0;
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            return (long) Double.parseDouble(v);
        }
    }

    static int i(JsonObject o, String k) {
        return (int) n(o, k);
    }

    /** Epoch milliseconds, or "yyyy-MM-dd HH:mm:ss" / "yyyy-MM-dd HH:mm" / "yyyy-MM-dd"; -1 if empty. */
    static long time(String v) {
        if (v == null || v.trim().isEmpty()) return -1;
        if (v.trim().matches("\\d{9,}")) return Long.parseLong(v.trim());
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(f).parse(v.trim()).getTime();
            } catch (ParseException ignored) {
            }
        }
        throw refuse("时间格式错误：" + v);
    }

    static String fmt(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(ms);
    }

    static String duration(long secs) {
        long d = secs / 86400, h = secs % 86400 / 3600, m = secs % 3600 / 60;
        String t = (d > 0 ? d + "天" : "") + (h > 0 ? h + "小时" : "") + (m > 0 ? m + "分钟" : "");
        return t.isEmpty() ? "0分钟" : t;
    }

    /** Whether version a ("1.0.1") is above version b ("1.0"), compared part by part as numbers. */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int d = (k < x.length ? Integer.parseInt(x[k]) : 0) - (k < y.length ? Integer.parseInt(y[k]) : 0);
            if (d != 0) return d > 0;
        }
        return false;
    }

    static String money(int cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    /** The app's password digest (lowercase hex MD5 of UTF-8); a value that already is one is kept. */
    static String digest(String pwd) throws Exception {
        if (pwd.matches("[0-9a-fA-F]{32}")) return pwd.toLowerCase();
        return hex(MessageDigest.getInstance("MD5").digest(pwd.getBytes(StandardCharsets.UTF_8)));
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
