/*
 * Replacement of the app's backend (the ticket service at app_host), written from the app's callers,
 * together with the outside services behind it: the SMS gateway (texts are logged and kept per
 * phone), the payment gateways' prepay answers (nothing here pays an order: only markPaid, which
 * tests call), the seat-selection sites (wpiao, culture, gxpiao) and the image, news and apk files.
 * Seeded from stubs/server/seed.json at start; all other state lives in memory.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class ReplacementServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String DIR = "stubs/server/";
    private static final long CODE_LIFE = 10 * 60 * 1000;
    private static final String[] CODE_MSG = {"", "验证码不正确", "验证码已使用", "验证码已过期"};
    /** deliverTitle as OrderSubmitActivity sends it: 1 e-ticket, 2 delivery, 3 taken at the place. */
    private static final String[] DELIVER = {null, "电子票", "快递", "上门取票"};
    /** OrderDetail.tType: 1 taken at the place, 2 posted, 0 neither. */
    private static final int[] T_TYPE = {0, 0, 2, 1};
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WX_PARTNER = "1900000001";

    static class Member {
        int id;
        String username, userPhone, password = "", realName = "", contactPhone = "", sid;
    }

    static class Code {
        String code;
        long time = System.currentTimeMillis();
        boolean used;
    }

    static class Order {
        int id, deliver, memberId;
        String code, date, userName, userPhone, province, city, area, address, receiptway, orderfrom,
                billState01, billState = "新订单", activatecode, created;
        JsonObject perform;
        List<Map<String, Object>> lines = new ArrayList<>();
        double total;
        boolean ispay, subscribt;
    }

    private final HttpServer http;
    private final String base;
    private final JsonObject seed;
    private final JsonObject app;
    private final byte[] poster;
    private final Random random = new Random();
    private int nextId = 1;
    private final Map<String, List<String>> sms = new HashMap<>();
    private final Map<String, List<Code>> codes = new HashMap<>();
    private final List<Member> members = new ArrayList<>();
    private final List<Map<String, Object>> addresses = new ArrayList<>();
    private final List<Map<String, Object>> collects = new ArrayList<>();
    private final List<Map<String, Object>> reserves = new ArrayList<>();
    private final List<Map<String, Object>> lacks = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    /** Seat orders of the seat sites by order code, and the seats taken per event code. */
    private final Map<String, Map<String, Object>> seatOrders = new HashMap<>();
    private final Map<String, Set<String>> taken = new HashMap<>();

    private ReplacementServer(int port) throws IOException {
        seed = JsonParser.parseString(Files.readString(Paths.get(DIR + "seed.json"))).getAsJsonObject();
        app = seed.getAsJsonObject("app");
        poster = Files.readAllBytes(Paths.get(DIR + "poster.png"));
        base = "http://127.0.0.1:" + port + "/";
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    /** Loads seed.json (relative to the working directory, the project root) and listens on 127.0.0.1:port. */
    public static ReplacementServer start(int port) throws IOException {
        ReplacementServer server = new ReplacementServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The texts sent to a phone, oldest first. */
    public synchronized List<String> smsTo(String phone) {
        return new ArrayList<>(sms.getOrDefault(phone, List.of()));
    }

    /** The payment gateway's word that an order is paid; only tests call it. */
    public synchronized void markPaid(String orderCode) {
        Order o = orderByCode(orderCode);
        o.ispay = true;
        o.billState = "交易成功";
        o.billState01 = "已付款";
        if (o.activatecode != null) {
            sendTicket(o, o.userPhone);
        }
    }

    public synchronized void setAppVersion(String versionCode) {
        app.addProperty("versionCode", versionCode);
    }

    public static void main(String[] args) throws Exception {
        String strings = Files.readString(Paths.get("src/main/res/values/strings.xml"));
        Matcher m = Pattern.compile("name=\"app_host\">([^<]+)<").matcher(strings);
        m.find();
        int port = URI.create(m.group(1)).getPort();
        start(port);
        System.out.println("Replacement backend on " + m.group(1));
        Thread.currentThread().join();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = params(ex);
            String[] part = path.substring(1).split("/", 3);
            if (part[0].equals("api") && part.length == 2) {
                Object answer = api(part[1], p);
                if (answer == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    String json = answer instanceof String ? (String) answer : GSON.toJson(answer);
                    send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith("/img/qrcode/")) {
                send(ex, 200, "image/png", qr(path.substring("/img/qrcode/".length())));
            } else if (part[0].equals("img")) {
                send(ex, 200, "image/png", poster);
            } else if (part[0].equals("apk")) {
                send(ex, 200, "application/vnd.android.package-archive",
                        ("演出票务 " + app.get("versionCode").getAsString()).getBytes(StandardCharsets.UTF_8));
            } else if (part[0].equals("news")) {
                html(ex, news(part.length > 1 ? Integer.parseInt(part[1]) : 0));
            } else if (Set.of("wpiao", "culture", "gxpiao").contains(part[0]) && part.length == 2) {
                seatSite(ex, part[0], part[1], p);
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The answer of one endpoint of app_host, or null for an unknown name. */
    private Object api(String name, Map<String, String> p) {
        Member m;
        Order o;
        switch (name) {
            case "GetAndroidUpdateInfo":
                return obj("versionCode", app.get("versionCode").getAsString(), "modifyNotic",
                        app.get("modifyNotic").getAsString(), "apkUrl", base + app.get("apkUrl").getAsString());
            case "GetPerformBanner":
                return rows(list("banners", b -> str(b, "site").equals(p.get("site")) && str(b, "type").equals(p.get("type"))));
            case "getHotCityInfoAll":
                return obj("citys", list("cities", c -> c.get("hot").getAsBoolean()).stream()
                        .map(c -> obj("siteName", str(c, "vsiteName"))).collect(Collectors.toList()));
            case "GetCityListAll":
                return rows(list("cities", c -> true));
            case "LoadPerform":
                return loadPerform(p);
            case "GetPerform":
                JsonObject perform = perform(p.get("id"));
                return perform == null ? obj() : obj("perform", showInfo(perform));
            case "PerfromDate":
                List<Object> dates = new ArrayList<>();
                JsonObject show = perform(p.get("m_Perform_Id"));
                for (JsonElement d : show == null ? new JsonArray() : show.getAsJsonArray("dates")) {
                    JsonObject date = d.getAsJsonObject().deepCopy();
                    date.remove("prices");
                    dates.add(date);
                }
                return rows(dates);
            case "PerfromPrice":
                JsonObject date = date(perform(p.get("m_Perform_Id")), p.get("date"));
                return rows(date == null ? List.of() : date.getAsJsonArray("prices"));
            case "DelorCheckUserCollect":
                Map<String, Object> c = collect(p);
                if ("check".equals(p.get("state"))) {
                    return result(c != null ? 1 : -2);
                }
                return result(collects.remove(c) ? 0 : -1);
            case "AddUserCollect":
                if (perform(p.get("shopId")) == null || member(p.get("userId")) == null) {
                    return result(-1);
                }
                if (collect(p) == null) {
                    collects.add(obj("userId", p.get("userId"), "shopId", p.get("shopId"), "name", p.get("name")));
                }
                return result(0);
            case "GetUserCollectForApp":
                List<Object> collected = new ArrayList<>();
                for (Map<String, Object> each : collects) {
                    JsonObject s = perform((String) each.get("shopId"));
                    if (each.get("userId").equals(p.get("userId"))) {
                        collected.add(obj("title", str(s, "title"), "date", str(s, "date"), "venues", str(s, "venues"),
                                "sellState", str(s, "salesStatus"), "price", str(s, "price"), "smallimage", str(s, "longImageUrl")));
                    }
                }
                return rows(collected);
            case "AddVerifi":
                String phone = p.getOrDefault("userPhone", "");
                if (phone.length() < 11) {
                    return result(-1);
                }
                Code code = new Code();
                code.code = String.format("%06d", random.nextInt(1000000));
                codes.computeIfAbsent(phone, k -> new ArrayList<>()).add(0, code);
                sendSms(phone, "【演出票务】验证码：" + code.code + "，10分钟内有效。");
                return result(0);
            case "MemberLogin":
                return login(p);
            case "RegistMember":
                int rows = registrationCode(p);
                if (rows == 0) {
                    m = newMember(p.get("userPhone"));
                    m.password = p.get("iPasswd");
                }
                return obj("result", rows, "rows", rows);
            case "FinSecryt":
                m = memberByPhone(p.get("userPhone"));
                if (m == null) {
                    return result(-2);
                }
                if (p.getOrDefault("newPassword", "").isEmpty()) {
                    return result(-4);
                }
                int state = useCode(p.get("userPhone"), p.get("verificationCode"));
                if (state == 0) {
                    m.password = p.get("newPassword");
                }
                return result(new int[] {0, -3, -5, -6}[state]);
            case "GetMemberInfo":
                m = member(p.get("id"));
                return "[" + GSON.toJson(m == null ? obj()
                        : obj("userName", m.username, "realName", m.realName, "contactPhone", m.contactPhone)) + "]";
            case "UpdateMemberInfo":
                if (p.containsKey("newPassword")) {
                    m = member(p.get("id"));
                    if (m == null || !m.password.equals(p.get("userPassword")) || p.get("newPassword").isEmpty()) {
                        return result(-1);
                    }
                    m.password = p.get("newPassword");
                    return result(0);
                }
                m = memberByPhone(p.get("userPhone"));
                if (m == null) {
                    return result(-1);
                }
                m.realName = p.getOrDefault("realName", "");
                m.contactPhone = p.getOrDefault("contactPhone", "");
                return result(0);
            case "GetUserAddress":
                List<Map<String, Object>> own = addresses.stream().filter(a -> a.get("userId").equals(p.get("userId")))
                        .sorted((a, b) -> Boolean.compare((Boolean) b.get("defaultoptions"), (Boolean) a.get("defaultoptions")))
                        .collect(Collectors.toList());
                return rows(own);
            case "AddUserAddress":
                if (member(p.get("userId")) == null) {
                    return result(-1);
                }
                Map<String, Object> added = obj("id", nextId++);
                fillAddress(added, p);
                addresses.add(added);
                return result(0);
            case "UpdateUserAddress":
                Map<String, Object> address = address(p.get("id"));
                if (address == null || !address.get("userId").equals(p.get("userId"))) {
                    return result(-1);
                }
                fillAddress(address, p);
                return result(0);
            case "DelteUserAddress":
                return result(addresses.remove(address(p.get("id"))) ? 0 : -1);
            case "addUserReserve":
                return record(reserves, p, "reserveTime", "performName", "performTime", "price", "city", "name", "num", "phone", "remark");
            case "AddUserLack":
                return record(lacks, p, "date", "showTime", "ticketPrice", "name", "num", "contact", "mphone", "remark");
            case "GetUserReserve":
            case "GetUserLack":
                List<Object> records = new ArrayList<>();
                for (Map<String, Object> r : name.equals("GetUserLack") ? lacks : reserves) {
                    if (r.get("userId").equals(p.get("userId"))) {
                        Map<String, Object> row = new LinkedHashMap<>(r);
                        row.putIfAbsent("performName", str(perform((String) r.get("perform_id")), "title"));
                        records.add(0, row);
                    }
                }
                return rows(records);
            case "AddOrder":
                return addOrder(p);
            case "GetPerformOrderListByUserId":
                // ispay "true" paid, "false" waiting for payment, absent all; type=eticket the paid e-tickets.
                List<Object> list = new ArrayList<>();
                for (Order each : orders) {
                    String paid = each.ispay ? "true" : payable(each) ? "false" : "cancelled";
                    boolean shown = "eticket".equals(p.get("type")) ? each.deliver == 1 && each.ispay
                            : p.getOrDefault("ispay", paid).equals(paid);
                    if (String.valueOf(each.memberId).equals(p.get("userId")) && shown) {
                        list.add(0, view(each));
                    }
                }
                return rows(list);
            case "GetPerformOrderInfoByOrderId":
                o = orders.stream().filter(each -> String.valueOf(each.id).equals(p.get("orderid"))).findFirst().orElse(null);
                return o == null ? "[]" : "[" + GSON.toJson(view(o)) + "]";
            case "UpdateOrderCancel":
                m = member(p.get("memberid"));
                if (m == null || m.sid == null || !m.sid.equals(p.get("sid"))) {
                    return result(-1);
                }
                o = orderByCode(p.get("orderid"));
                if (o == null || o.memberId != m.id) {
                    return result(-2);
                }
                if (!payable(o)) {
                    return result(0);
                }
                o.billState = "取消";
                o.billState01 = "已取消";
                return result(1);
            case "AgSendPiao":
                m = members.stream().filter(each -> each.sid != null && each.sid.equals(p.get("sid"))).findFirst().orElse(null);
                if (m == null) {
                    return result(-1);
                }
                o = orderByCode(p.get("orderid"));
                if (o == null || o.memberId != m.id || o.activatecode == null) {
                    return result(-2);
                }
                if (!o.ispay || p.getOrDefault("vphone", "").length() < 11) {
                    return result(0);
                }
                sendTicket(o, p.get("vphone"));
                return result(1);
            case "payAlipay":
                o = orderByCode(p.get("orderid"));
                if (o == null || !payable(o)) {
                    return obj("result", "");
                }
                // The order string has only the trade number, subject, body and fee, while
                // Alipay's mobile payment string also carries fields such as partner, seller_id
                // and service.
                String info = String.format("out_trade_no=\"%s\"&subject=\"%s\"&body=\"%s\"&total_fee=\"%.2f\"",
                        o.code, str(o.perform, "title"), o.date, o.total);
                return obj("result", info + "&sign=\"" + sign(info) + "\"&sign_type=\"MD5\"");
            case "payWeiXin":
                o = orderByCode(p.get("orderid"));
                if (o == null || !payable(o)) {
                    return obj("result", -1);
                }
                // The prepay id here is made from the order code; WeChat Pay issues it from its
                // unified-order request.
                Map<String, Object> prepay = obj("appid", WX_APP_ID, "noncestr", Long.toHexString(random.nextLong()),
                        "package", "Sign=WXPay", "partnerid", WX_PARTNER, "prepayid", "wx" + o.code,
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                // The fields are joined in insertion order, which is already ascending key order
                // as WeChat Pay's signature wants. WeChat Pay's MD5 signature also appends the
                // merchant key, which this stub does not. The result field is added after signing,
                // so it is not part of the signed text.
                prepay.put("sign", sign(prepay.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue())
                        .collect(Collectors.joining("&"))));
                prepay.put("result", 0);
                return prepay;
            default:
                return null;
        }
    }

    private Object loadPerform(Map<String, String> p) {
        int page = Integer.parseInt(p.getOrDefault("page", "1"));
        int size = Integer.parseInt(p.getOrDefault("rows", "10"));
        List<JsonObject> found = list("performs", s -> str(s, "title").contains(p.getOrDefault("likeStr", ""))
                && p.getOrDefault("cityStr", str(s, "city")).equals(str(s, "city"))
                && p.getOrDefault("typeStr", str(s, "type")).equals(str(s, "type")));
        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(found.size(), page * size); i++) {
            rows.add(showInfo(found.get(i)));
        }
        return rows(rows);
    }

    private Object login(Map<String, String> p) {
        String who = p.getOrDefault("userPhone", "");
        boolean byCode = p.containsKey("verificationCode");
        Member m = members.stream().filter(each -> who.equals(each.userPhone) || !byCode && who.equals(each.username))
                .findFirst().orElse(null);
        if (byCode) {
            int state = m == null ? -1 : useCode(who, p.get("verificationCode"));
            if (state != 0) {
                return state < 0 ? obj("result", -2, "msg", "该手机号码未注册")
                        : obj("result", new int[] {0, -1, -4, -5}[state], "msg", CODE_MSG[state]);
            }
        } else if (m == null || m.password.isEmpty() || !m.password.equals(p.get("userPassword"))) {
            return obj("result", -1, "msg", "用户名或密码错误");
        }
        m.sid = newSid();
        return obj("result", 0, "msg", "登录成功", "rows",
                obj("id", m.id, "username", m.username, "userPhone", m.userPhone, "cacheid", m.sid));
    }

    /** RegistMember's answer in rows: 0 done, -1 wrong code, -2 phone taken, -3 not done, -4 code used, -5 expired. */
    private int registrationCode(Map<String, String> p) {
        String phone = p.getOrDefault("userPhone", "");
        if (phone.length() < 11 || p.getOrDefault("iPasswd", "").isEmpty()) {
            return -3;
        }
        if (memberByPhone(phone) != null) {
            return -2;
        }
        return new int[] {0, -1, -4, -5}[useCode(phone, p.get("verificationCode"))];
    }

    private Object addOrder(Map<String, String> p) {
        Member m = null;
        if (p.containsKey("sid")) {
            m = member(p.get("member_id"));
            if (m == null || m.sid == null || !m.sid.equals(p.get("sid"))) {
                return obj("result", -6, "msg", "登录超时，请重新登录。");
            }
        }
        Order o = new Order();
        o.id = nextId++;
        o.perform = perform(p.get("perform_id"));
        JsonObject date = date(o.perform, p.get("date"));
        o.deliver = List.of("1", "2", "3").indexOf(p.get("deliverTitle")) + 1;
        if (date == null || o.deliver == 0) {
            return obj("result", -2, "msg", date == null ? "场次不存在" : "请选择配送方式");
        }
        // A line names a price row of the date by id; a seat line from a seat site has no id but its price.
        for (JsonElement e : JsonParser.parseString(p.getOrDefault("values", "[]")).getAsJsonArray()) {
            JsonObject v = e.getAsJsonObject();
            int number = v.has("number") ? v.get("number").getAsInt() : 0;
            JsonObject price = v.has("id") ? null : v;
            for (JsonElement row : date.getAsJsonArray("prices")) {
                if (v.has("id") && row.getAsJsonObject().get("id").getAsInt() == v.get("id").getAsInt()) {
                    price = row.getAsJsonObject();
                }
            }
            if (number < 1 || price == null || !price.has("price")) {
                return obj("result", -3, "msg", "票价不存在");
            }
            double each = Double.parseDouble(str(price, "price"));
            o.lines.add(obj("orderid", o.id, "mx_id", nextId++, "price", each, "number", number,
                    "receivable", each * number, "siteArea", v.has("siteArea") ? str(v, "siteArea") : null));
            o.total += each * number;
        }
        if (o.lines.isEmpty()) {
            return obj("result", -3, "msg", "请选择票价");
        }
        Map<String, Object> answer = obj("result", 0, "msg", "订单提交成功");
        if (m == null) {
            String phone = p.getOrDefault("contactPhone", "");
            int state = useCode(phone, p.get("iverifiCode"));
            if (state != 0) {
                return obj("result", -1, "msg", CODE_MSG[state]);
            }
            m = memberByPhone(phone);
            if (m == null) {
                m = newMember(phone);
            }
            m.sid = newSid();
            answer.putAll(obj("usid", m.sid, "uid", String.valueOf(m.id), "uname", m.username, "vphone", m.userPhone));
        }
        o.code = new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%05d", o.id);
        o.memberId = m.id;
        o.date = str(date, "date");
        o.userName = p.get("userName");
        o.userPhone = p.get("contactPhone");
        if (o.deliver == 2) {
            o.province = p.get("userProvince");
            o.city = p.get("userCity");
            o.area = p.get("userArea");
            o.address = p.get("userAddress");
        }
        o.receiptway = p.get("receiptway");
        o.orderfrom = p.get("orderfrom");
        o.subscribt = !p.getOrDefault("billStat01", "").isEmpty();
        o.billState01 = o.subscribt ? p.get("billStat01") : "待付款";
        o.activatecode = o.deliver == 1 ? String.format("%08d", random.nextInt(100000000)) : null;
        o.created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        orders.add(o);
        answer.putAll(obj("orderid", o.code, "id", o.id));
        return answer;
    }

    /** One order as the app reads it: the fields of OrderDetail, OrderListVo and ETicketVo together. */
    private Map<String, Object> view(Order o) {
        JsonObject s = o.perform;
        Map<String, Object> v = obj("id", o.id, "orderID", o.code, "perforname", str(s, "title"), "peformnum", str(s, "id"),
                "performTime", o.date, "longImageUrl", str(s, "longImageUrl"), "venues", str(s, "venues"),
                "vGys", str(s, "agent"), "ticketAddress", str(s, "ticketAddress"), "userid", o.memberId);
        v.putAll(obj("userName", o.userName, "userPhone", o.userPhone, "userProvince", o.province, "userCity", o.city,
                "userArea", o.area, "userAddress", o.address, "deliverWay", DELIVER[o.deliver], "tType", T_TYPE[o.deliver],
                "deliverPrice", 0.0));
        // OrderListVo reads PayMoney, OrderDetail payMoney.
        v.putAll(obj("PayMoney", o.total, "payMoney", o.total, "BillState", o.billState, "billState01", o.billState01,
                "ispay", o.ispay, "isSubscribt", o.subscribt, "Shipmentstatus", false,
                "isOnline", s.get("onlinePay").getAsBoolean() || s.get("isonline").getAsBoolean()));
        v.putAll(obj("activatecode", o.activatecode, "isCheck", 0, "tCreatTime", o.created, "invoiceTime", o.created,
                "billsource", o.orderfrom, "Payproperty", o.receiptway, "rows", o.lines));
        return v;
    }

    private Object record(List<Map<String, Object>> to, Map<String, String> p, String timeKey, String... keys) {
        if (member(p.get("userId")) == null || perform(p.get("perform_id")) == null) {
            return result(-1);
        }
        Map<String, Object> r = obj("userId", p.get("userId"), "perform_id", p.get("perform_id"),
                timeKey, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        for (String key : keys) {
            r.put(key, p.getOrDefault(key, ""));
        }
        to.add(r);
        return result(0);
    }

    private void fillAddress(Map<String, Object> a, Map<String, String> p) {
        boolean isDefault = "1".equals(p.get("defaultoptions"));
        if (isDefault) {
            addresses.stream().filter(each -> each.get("userId").equals(p.get("userId"))).forEach(each -> each.put("defaultoptions", false));
        }
        for (String key : new String[] {"userId", "fallName", "phone", "province", "city", "area", "address"}) {
            a.put(key, p.getOrDefault(key, ""));
        }
        a.put("defaultoptions", isDefault);
    }

    /** 0 right (and now used up), 1 wrong, 2 used before, 3 expired. */
    private int useCode(String phone, String given) {
        for (Code c : codes.getOrDefault(phone, List.of())) {
            if (c.code.equals(given)) {
                if (c.used) {
                    return 2;
                }
                if (System.currentTimeMillis() - c.time > CODE_LIFE) {
                    return 3;
                }
                c.used = true;
                return 0;
            }
        }
        return 1;
    }

    private void sendSms(String phone, String text) {
        System.out.println("[sms] " + phone + " " + text);
        sms.computeIfAbsent(phone, k -> new ArrayList<>()).add(text);
    }

    private void sendTicket(Order o, String phone) {
        sendSms(phone, "【演出票务】电子票：" + str(o.perform, "title") + "，" + o.date + "，取票码：" + o.activatecode
                + "，订单号：" + o.code + "。");
    }

    private Member newMember(String phone) {
        Member m = new Member();
        m.id = nextId++;
        m.username = phone;
        m.userPhone = phone;
        members.add(m);
        return m;
    }

    private String newSid() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    private Member member(String id) {
        return members.stream().filter(m -> String.valueOf(m.id).equals(id)).findFirst().orElse(null);
    }

    private Member memberByPhone(String phone) {
        return members.stream().filter(m -> m.userPhone.equals(phone)).findFirst().orElse(null);
    }

    private Order orderByCode(String code) {
        return orders.stream().filter(o -> o.code.equals(code)).findFirst().orElse(null);
    }

    private static boolean payable(Order o) {
        return !o.ispay && o.billState.equals("新订单");
    }

    private Map<String, Object> address(String id) {
        return addresses.stream().filter(a -> String.valueOf(a.get("id")).equals(id)).findFirst().orElse(null);
    }

    /** The check sends shopid, add and delete send shopId. */
    private Map<String, Object> collect(Map<String, String> p) {
        String show = p.getOrDefault("shopId", p.get("shopid"));
        return collects.stream().filter(c -> c.get("userId").equals(p.get("userId")) && c.get("shopId").equals(show))
                .findFirst().orElse(null);
    }

    private JsonObject perform(String id) {
        List<JsonObject> found = list("performs", s -> str(s, "id").equals(id));
        return found.isEmpty() ? null : found.get(0);
    }

    /** A show as PerformInfo, without its dates. */
    private static JsonObject showInfo(JsonObject s) {
        JsonObject info = s.deepCopy();
        info.remove("dates");
        return info;
    }

    private static JsonObject date(JsonObject perform, String text) {
        if (perform != null) {
            for (JsonElement d : perform.getAsJsonArray("dates")) {
                if (str(d.getAsJsonObject(), "date").equals(text)) {
                    return d.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private List<JsonObject> list(String key, java.util.function.Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) ? "" : o.get(key).getAsString();
    }

    private static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> rows(Object rows) {
        return obj("rows", rows);
    }

    private static Map<String, Object> result(int result) {
        return obj("result", result);
    }

    private static String sign(String text) {
        try {
            return HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- Seat-selection sites ----

    /** page: seat (the free seats as a form), confirm (takes them, 302 to SeatOrderConfirm) or data (a seat order). */
    private void seatSite(HttpExchange ex, String site, String page, Map<String, String> p) throws IOException {
        if (page.equals("data")) {
            Map<String, Object> order = seatOrders.get(p.get("ordercode"));
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(order == null
                    ? obj("status", "1", "error", "选座订单不存在") : obj("status", "0", "result", order)).getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (page.equals("SeatOrderConfirm")) {
            html(ex, "<p>选座成功</p>");
            return;
        }
        String event = p.getOrDefault("code", "");
        JsonArray areas = seed.getAsJsonObject("seats").getAsJsonArray(event);
        if (areas == null || !page.equals("seat") && !page.equals("confirm")) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        Set<String> used = taken.computeIfAbsent(event, k -> new HashSet<>());
        List<String> chosen = p.containsKey("seat") ? List.of(p.get("seat").split(",")) : List.of();
        // One seat order is in one area, as its data names one area.
        if (page.equals("confirm") && !chosen.isEmpty() && chosen.stream().allMatch(s -> seat(areas, s) != null && !used.contains(s))
                && chosen.stream().map(s -> s.split("-")[0]).distinct().count() == 1) {
            used.addAll(chosen);
            int number = nextId++;
            String code = "XS" + number;
            JsonObject area = seat(areas, chosen.get(0));
            List<Object> seats = new ArrayList<>();
            for (String s : chosen) {
                String[] at = s.split("-");
                seats.add(obj("seatcode", s, "floorname", str(area, "floor"), "rowname", at[1], "seatno", at[2],
                        "pricelevel", at[0], "price", str(area, "price")));
            }
            seatOrders.put(code, obj("ordercode", code, "areaname", str(area, "area"), "ordernumber", String.valueOf(number),
                    "order_source", site, "createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "seats", seats));
            ex.getResponseHeaders().set("Location", base + site + "/SeatOrderConfirm?code=" + event
                    + "&ordercode=" + code + "&ordernum=" + number + "&status=1");
            send(ex, 302, "text/plain", new byte[0]);
            return;
        }
        StringBuilder h = new StringBuilder("<h3>选择座位</h3>");
        if (page.equals("confirm")) {
            h.append("<p>请在同一区域内选择空闲的座位。</p>");
        }
        h.append("<form action=\"confirm\" method=\"get\"><input type=\"hidden\" name=\"code\" value=\"").append(event).append("\">");
        for (int a = 0; a < areas.size(); a++) {
            JsonObject area = areas.get(a).getAsJsonObject();
            h.append("<p>").append(str(area, "area")).append(" ").append(str(area, "floor")).append(" ")
                    .append(str(area, "price")).append("元</p>");
            for (int row = 1; row <= area.get("rows").getAsInt(); row++) {
                h.append("<div>");
                for (int no = 1; no <= area.get("seats").getAsInt(); no++) {
                    String s = (a + 1) + "-" + row + "-" + no;
                    if (!used.contains(s)) {
                        h.append("<label><input type=\"checkbox\" name=\"seat\" value=\"").append(s).append("\">")
                                .append(row).append("排").append(no).append("座</label> ");
                    }
                }
                h.append("</div>");
            }
        }
        html(ex, h.append("<p><input type=\"submit\" value=\"确认选座\"></p></form>").toString());
    }

    /** The area of a seat code "area-row-seat" (area counted from 1), or null if the event has no such seat. */
    private static JsonObject seat(JsonArray areas, String code) {
        String[] at = code.split("-");
        if (at.length != 3 || !at[0].matches("\\d+") || !at[1].matches("\\d+") || !at[2].matches("\\d+")) {
            return null;
        }
        int a = Integer.parseInt(at[0]), row = Integer.parseInt(at[1]), no = Integer.parseInt(at[2]);
        if (a < 1 || a > areas.size()) {
            return null;
        }
        JsonObject area = areas.get(a - 1).getAsJsonObject();
        return row >= 1 && row <= area.get("rows").getAsInt() && no >= 1 && no <= area.get("seats").getAsInt() ? area : null;
    }

    // ---- Pages and images ----

    private String news(int n) {
        JsonArray items = seed.getAsJsonArray("news");
        if (n >= 1 && n <= items.size()) {
            JsonObject item = items.get(n - 1).getAsJsonObject();
            return "<h3>" + str(item, "title") + "</h3><p>" + str(item, "date") + "</p><p>" + str(item, "content")
                    + "</p><p><a href=\"/news\">返回资讯列表</a></p>";
        }
        StringBuilder h = new StringBuilder("<h3>资讯</h3>");
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            h.append("<p><a href=\"/news/").append(i + 1).append("\">").append(str(item, "title")).append("</a> ")
                    .append(str(item, "date")).append("</p>");
        }
        return h.toString();
    }

    private static byte[] qr(String text) throws WriterException, IOException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- HTTP ----

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            if (!pair.isEmpty()) {
                int i = pair.indexOf('=');
                String key = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                String value = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
                p.merge(key, value, (a, b) -> a + "," + b);
            }
        }
        return p;
    }

    private static void html(HttpExchange ex, String body) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>演出票务</title></head><body>" + body + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
