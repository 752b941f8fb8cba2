/*
 * Endpoint logic of the stub server (stubs/server), standing in for the SDK's backend behind
 * com.mivatix.box.api.MainService. State is the data file's JSON tree, held in memory and changed by
 * the requests; every answer is computed from it and the request, with the JSON names of
 * com.mivatix.box.model. Times in the data file are minutes relative to the start (keys ending in
 * "At"), turned into epoch milliseconds when loaded. Order status: 0 wait submit, 1 reviewing,
 * 2/21 passed, 3 rejected, 4 abandoned, 5 expired, 6 appealing, 7 delisted. Appeal status: 0 open,
 * 1 closed, 2 revoked, 40 rejected. Calls run one at a time on the server thread.
 */
package com.mivatix.stubserver;

import com.google.gson.*;
import com.google.zxing.*;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

final class Api {
    /** A non-success answer: the envelope's code and msg. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) { super(msg); this.code = code; }

        Fail(String msg) { this("10001", msg); }
    }

    private static final List<Integer> ACTIVE = List.of(0, 1, 2, 21, 3, 6), PASSED = List.of(2, 21);
    private static final Map<String, List<Integer>> CODES = Map.of("to_submit", List.of(0), "to_review", List.of(1),
            "finished", PASSED, "reject", List.of(3), "cancel", List.of(4, 5, 7));
    private static final String[] VO = {"userId", "headPortrait", "creditLevel", "nickname", "isRealAuth", "hasDeposit",
            "memberLevel", "hasFollow", "nextLevelTotalScore", "score"};
    private static final long H = 3_600_000;
    private static final JsonPrimitive OK = new JsonPrimitive(true);

    private final JsonObject d;
    private final String secret;
    private final Map<String, String> sts = new HashMap<>();
    private final Random rnd = new Random();
    private long seq = 9000;
    String base = "";

    Api(JsonObject d, String secret) {
        this.d = d;
        this.secret = secret;
        times(d, System.currentTimeMillis());
    }

    private static void times(JsonElement e, long now) {
        if (e.isJsonArray()) e.getAsJsonArray().forEach(x -> times(x, now));
        else if (e.isJsonObject()) for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            if (en.getKey().endsWith("At") && en.getValue().isJsonPrimitive()) en.setValue(new JsonPrimitive(now + en.getValue().getAsLong() * 60000));
            else times(en.getValue(), now);
        }
    }

    /** The user bound by the signed headers, created on first sight. */
    JsonObject user(String appUserId, String nick, String avatar) {
        JsonObject u = find("users", "appUserId", appUserId);
        if (u == null) {
            long id = appUserId.matches("[1-9]\\d{0,17}") ? Long.parseLong(appUserId) : 0, max = 10000;
            for (JsonObject x : all("users")) {
                max = Math.max(max, n(x, "userId"));
                if (n(x, "userId") == id) id = 0;
            }
            u = obj("appUserId", appUserId, "userId", id > 0 ? id : max + 1, "score", "100");
            add("users", u);
        }
        if (nick != null) u.addProperty("nickName", nick);
        if (avatar != null) u.addProperty("avatar", avatar);
        if (s(u, "nickName") == null) u.addProperty("nickName", "用户" + s(u, "userId"));
        return u;
    }

    boolean stsValid(String ak, String token) {
        String v = sts.get(ak);
        return v != null && token != null && v.startsWith(token + " ") && System.currentTimeMillis() < Long.parseLong(v.substring(token.length() + 1));
    }

    JsonElement call(String ep, Map<String, String> q, JsonObject b, byte[] raw, String ct, JsonObject u) {
        long now = System.currentTimeMillis();
        tick(now);
        String uid = s(u, "userId");
        return switch (ep) {
            case "banner/list" -> arr(all("banners").stream().filter(x -> q.getOrDefault("position", "1").equals(s(x, "position"))).map(x -> obj("id", s(x, "id"),
                        "img", s(x, "img"), "title", s(x, "title"), "linkConfig", s(x, "linkConfig").replace("{h5}", base + "h5"))));
            case "homeTabs" -> d.get("homeTabs");
            case "taskList" -> items(page(tab(q.getOrDefault("tabId", "-2")), q, 20));
            case "task/search" -> {
                String k = s(b, "keyword") == null ? "" : s(b, "keyword").trim();
                JsonArray types = b.has("taskType") && b.get("taskType").isJsonArray() ? b.getAsJsonArray("taskType") : null;
                yield items(page(online().stream().filter(t -> k.equals(s(t, "id")) || Stream.of("title", "productName", "taskTypeName")
                        .anyMatch(f -> s(t, f) != null && s(t, f).contains(k))).filter(t -> types == null || types.size() == 0
                        || types.contains(t.get("taskType"))).toList(), q, 20));
            }
            case "common/sysConfig" -> need(d.getAsJsonObject("sysConfig").get(q.get("code")), "配置不存在");
            case "serverInfo" -> d.get("serviceConfig");
            case "common/app/dictList" -> need(d.getAsJsonObject("dict").get(q.get("code")), "字典不存在");
            case "evaluationTags" -> d.get("evaluationTags");
            case "taskInfo" -> detail(task(q.get("taskId")), u, now);
            case "taskAccept/accept" -> {
                JsonObject t = task(s(b, "taskId"));
                if ("false".equals(s(t, "online"))) throw new Fail("任务已下架");
                if (t.has("parentId") && !passed(u, s(t, "parentId"))) throw new Fail("请先完成上级任务");
                if (orders(u).stream().filter(o -> s(o, "taskId").equals(s(t, "id")) && ACTIVE.contains(st(o))).count() >= Math.max(1, n(t, "limit")))
                    throw new Fail("您已接过该任务，请勿重复接单");
                if (similar(u, t)) throw new Fail("已参与过同类任务");
                if (left(t) <= 0) throw new Fail("-100", "该任务名额已被抢完，请换一个任务吧");
                JsonObject o = obj("id", String.valueOf(++seq), "taskId", s(t, "id"), "userId", n(u, "userId"), "status", 0, "acceptAt", now);
                add("orders", o);
                yield new JsonPrimitive(s(o, "id"));
            }
            case "taskAccept/abandonOrder" -> {
                JsonObject o = myOrder(u, s(b, "acceptId"));
                if (st(o) != 0 && st(o) != 3) throw new Fail("当前订单状态不可放弃");
                if (s(b, "reason") == null || s(b, "reason").isBlank()) throw new Fail("请输入您放弃的理由");
                put(o, "status", 4, "reason", s(b, "reason").trim());
                yield OK;
            }
            case "taskAccept/finishTask" -> finish(u, b, now);
            case "taskAccept/acceptOrderList" -> {
                if ("appeal".equals(q.get("code"))) yield arr(page(all("appeals").stream().filter(a -> s(order(a), "userId").equals(uid))
                        .sorted(Comparator.comparingLong(a -> -n(a, "createAt"))).toList(), q, 10).stream().map(this::appealItem));
                List<Integer> codes = CODES.get(q.get("code"));
                if (codes == null) throw new Fail("订单类型错误");
                yield arr(page(orders(u).stream().filter(o -> codes.contains(st(o))).toList(), q, 10).stream().map(o -> orderBean(o, now)));
            }
            case "redDot/count/all" -> {
                List<JsonObject> os = orders(u);
                long sub = os.stream().filter(o -> st(o) == 0).count(), rej = os.stream().filter(o -> st(o) == 3).count(),
                        fin = os.stream().filter(o -> PASSED.contains(st(o)) && !b(o, "hasEvaluation")).count(),
                        ap = all("appeals").stream().filter(a -> n(a, "status") == 0 && s(order(a), "userId").equals(uid)).count(),
                        im = sessions(u).stream().mapToLong(x -> n(x, "unreadCount")).sum();
                yield arr(Stream.of(obj("moduleCode", "to_submit", "count", sub), obj("moduleCode", "reject", "count", rej),
                        obj("moduleCode", "finished", "count", fin), obj("moduleCode", "appeal", "count", ap), obj("moduleCode", "im_message", "count", im),
                        obj("moduleCode", "my_task", "count", sub + rej + fin + ap + im)));
            }
            case "userInfo" -> {
                BigDecimal total = BigDecimal.ZERO, today = BigDecimal.ZERO;
                String day = new SimpleDateFormat("yyyyMMdd").format(new Date(now));
                for (JsonObject o : orders(u)) if (PASSED.contains(st(o))) {
                    BigDecimal m = new BigDecimal(s(task(s(o, "taskId")), "money"));
                    total = total.add(m);
                    if (day.equals(new SimpleDateFormat("yyyyMMdd").format(new Date(n(o, "reviewAt"))))) today = today.add(m);
                }
                yield obj("nickName", s(u, "nickName"), "avatar", s(u, "avatar"), "score", s(u, "score"), "todayEarn", today.setScale(2).toPlainString(),
                        "totalEarn", total.setScale(2).toPlainString(), "userId", n(u, "userId"), "unit", "元");
            }
            case "userStatInfo" -> {
                JsonObject p = (JsonObject) need(find("publishers", "userId", q.get("userId")), "用户不存在");
                List<JsonObject> ts = all("tasks").stream().filter(t -> s(p, "userId").equals(s(t, "publisherId"))).toList();
                long appeals = all("appeals").stream().filter(a -> ts.contains(find("tasks", "id", s(order(a), "taskId")))).count();
                yield obj("userInfo", vo(p), "onlineTaskCount", "" + ts.stream().filter(t -> !"false".equals(s(t, "online"))).count(),
                        "totalTaskCount", "" + ts.size(), "totalOrderCount", "" + ts.stream().mapToLong(t -> n(t, "total") - left(t)).sum(),
                        "completeOrderCount", "" + ts.stream().mapToLong(this::finished).sum(), "complaintCount", "" + (n(p, "complaints") + appeals),
                        "fansCount", s(p, "fans"), "followCount", s(p, "follows"), "deposit", s(p, "deposit"));
            }
            case "onlineTasks" -> items(page(online().stream().filter(t -> s(t, "publisherId").equals(q.get("userId"))).toList(), q, 10));
            case "common/sts/token" -> {
                String ak = "STS.stub" + UUID.randomUUID().toString().replace("-", ""), tok = UUID.randomUUID() + "." + UUID.randomUUID();
                sts.put(ak, tok + " " + (now + H));
                yield obj("accessKeyId", ak, "accessKeySecret", UUID.randomUUID().toString().replace("-", ""), "securityToken", tok,
                        "expiration", java.time.Instant.ofEpochMilli(now + H).toString());
            }
            case "common/qrcode/check" -> new JsonPrimitive(qr(raw, ct));
            case "feedback" -> {
                task(s(b, "taskId"));
                if (!d.getAsJsonObject("dict").getAsJsonArray("feedback_options").toString().contains("\"dictValue\":\"" + s(b, "reasonCode") + "\""))
                    throw new Fail("请选择您的反馈原因");
                add("feedbacks", put(b.deepCopy(), "userId", n(u, "userId"), "createAt", now));
                yield OK;
            }
            case "evaluation/submit" -> {
                JsonObject o = myOrder(u, s(b, "acceptRecordId"));
                if (!PASSED.contains(st(o))) throw new Fail("订单未通过审核，暂不能评价");
                if (b(o, "hasEvaluation")) throw new Fail("该订单已评价");
                if (n(b, "score") < 1 || n(b, "score") > 5) throw new Fail("请选择任务评分");
                add("evaluations", put(b.deepCopy(), "createAt", now));
                o.addProperty("hasEvaluation", true);
                yield OK;
            }
            case "appeal/submit" -> appealSubmit(u, b, now);
            case "appeal/appealConversation" -> conversation(appeal(u, q.get("appealId")), u, now);
            case "appeal/memberList" -> {
                JsonObject a = appeal(u, q.get("appealId"));
                yield arr(Stream.of(0, 1, 2).filter(i -> i < 2 || platform(a, now)).map(i -> member(i, a, u)));
            }
            case "appeal/appealAbandon" -> {
                JsonObject a = appeal(u, q.get("appealId"));
                if (n(a, "status") != 0) throw new Fail("申诉已结束，无法撤销");
                a.addProperty("status", 2);
                order(a).addProperty("status", 3);
                message(a, 0, "TEXT", "text", new JsonPrimitive("已撤销申诉"), now);
                yield OK;
            }
            case "im/user/sign" -> {
                String im = "jss_" + uid;
                long exp = now / 1000 + 7 * 86400;
                try {
                    Mac mac = Mac.getInstance("HmacSHA256");
                    mac.init(new SecretKeySpec(secret.getBytes(UTF_8), "HmacSHA256"));
                    yield obj("appid", s(d, "imAppId"), "imUserId", im, "userSig",
                            Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal((im + ":" + exp).getBytes(UTF_8))) + "." + exp);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
            case "im/session" -> {
                JsonObject p = (JsonObject) need(find("publishers", "userId", q.get("friendId")), "用户不存在");
                JsonObject x = sessions(u).stream().filter(y -> s(y, "targetId").equals(s(p, "userId"))).findFirst().orElse(null);
                if (x == null) add("sessions", x = obj("id", ++seq, "userId", n(u, "userId"), "targetId", n(p, "userId"), "createAt", now, "lastAt", now));
                if (q.get("taskId") != null) x.addProperty("taskId", q.get("taskId"));
                x.addProperty("unreadCount", 0);
                yield session(x);
            }
            case "im/session/list" -> {
                String k = s(b, "keyword");
                yield arr(page(sessions(u).stream().map(this::session).filter(x -> k == null || s(x, "nickname").contains(k)
                        || String.valueOf(s(x, "lastMessage")).contains(k)).toList(), q, 10).stream());
            }
            case "task/redPackDetail" -> {
                JsonObject t = task(q.get("taskId")), rp = (JsonObject) need(t.get("redPack"), "该任务没有红包"), p = pub(t);
                List<JsonObject> rs = new ArrayList<>();
                JsonObject mine = orders(u).stream().filter(o -> s(o, "taskId").equals(s(t, "id")) && PASSED.contains(st(o))).findFirst().orElse(null);
                if (mine != null) rs.add(obj("headPortrait", s(u, "avatar"), "nickName", s(u, "nickName"), "money", s(rp, "each"), "receiveAt", n(mine, "reviewAt")));
                rp.getAsJsonArray("records").forEach(e -> rs.add(e.getAsJsonObject()));
                BigDecimal sum = rs.stream().map(r -> new BigDecimal(s(r, "money"))).reduce(BigDecimal.ZERO, BigDecimal::add);
                yield obj("money", mine == null ? null : s(rp, "each"), "received", mine != null, "senderName", s(p, "nickname"),
                        "sendHeadUrl", s(p, "headPortrait"), "taskName", s(t, "title"), "sendMoney", sum.setScale(2).toPlainString(),
                        "sendNum", "" + rs.size(), "totalNum", s(rp, "num"), "totalAmount", s(rp, "amount"), "records", arr(page(rs, q, 10).stream()
                                .map(r -> obj("headPortrait", s(r, "headPortrait"), "nickName", s(r, "nickName"), "money", s(r, "money"), "receiveTime", fmt(n(r, "receiveAt"))))));
            }
            default -> throw new Fail("404", "接口不存在：" + ep);
        };
    }

    /** Orders past their submit time expire; waiting orders of a delisted task are delisted. */
    private void tick(long now) {
        for (JsonObject o : all("orders")) if (st(o) == 0) {
            JsonObject t = find("tasks", "id", s(o, "taskId"));
            if ("false".equals(s(t, "online"))) put(o, "status", 7, "reason", "任务已下架");
            else if (now > deadline(o, t)) put(o, "status", 5, "reason", "超时未提交，订单已自动取消");
        }
    }

    private JsonElement finish(JsonObject u, JsonObject b, long now) {
        JsonObject o = myOrder(u, s(b, "acceptId"));
        int st = st(o);
        if (st != 0 && st != 3 && st != 6) throw new Fail("当前订单状态不可提交");
        JsonArray want = steps(task(s(o, "taskId"))), got = b.has("steps") ? b.getAsJsonArray("steps") : new JsonArray();
        if (got.size() != want.size()) throw new Fail("提交的步骤与任务不符");
        for (int i = 0; i < want.size(); i++) {
            JsonObject w = want.get(i).getAsJsonObject(), g = got.get(i).getAsJsonObject();
            if (n(w, "taskType") == 5) {
                if (!g.has("userImgs") || !g.get("userImgs").isJsonArray() || g.getAsJsonArray("userImgs").size() == 0) throw new Fail("请先上传截图");
                w.add("userImgs", g.get("userImgs"));
            }
            if (n(w, "taskType") == 6) {
                if (s(g, "value") == null || s(g, "value").isBlank()) throw new Fail("请先填写信息");
                w.addProperty("value", s(g, "value").trim());
            }
        }
        put(o, "status", 1, "steps", want, "submitAt", now);
        o.remove("reason");
        o.remove("rejectImgs");
        for (JsonObject a : all("appeals")) if (s(a, "acceptId").equals(s(o, "id")) && n(a, "status") == 0) {
            a.addProperty("status", 1);
            message(a, 0, "TEXT", "text", new JsonPrimitive("已重新提交任务"), now);
        }
        return OK;
    }

    private JsonElement appealSubmit(JsonObject u, JsonObject b, long now) {
        String reason = s(b, "reason");
        if (reason == null || reason.isBlank()) throw new Fail("请输入您的理由");
        JsonObject a;
        if (s(b, "appealId") == null || s(b, "appealId").isEmpty()) {
            JsonObject o = myOrder(u, s(b, "acceptId"));
            if (st(o) != 3) throw new Fail("当前订单不可申诉");
            if (all("appeals").stream().anyMatch(x -> s(x, "acceptId").equals(s(o, "id")) && n(x, "status") == 40)) throw new Fail("申诉已被驳回，不可再次申诉");
            add("appeals", a = obj("id", String.valueOf(++seq), "acceptId", s(o, "id"), "status", 0, "createAt", now, "messages", new JsonArray()));
            o.addProperty("status", 6);
        } else {
            a = appeal(u, s(b, "appealId"));
            if (n(a, "status") != 0) throw new Fail("申诉已结束，无法编辑");
            reason = "修改申诉理由：" + reason.trim();
        }
        put(a, "reason", s(b, "reason").trim(), "imageList", b.get("imageList"), "videoList", b.get("videoList"));
        message(a, 0, "TEXT", "text", new JsonPrimitive(reason.trim()), now);
        if (b.has("imageList") && b.get("imageList").isJsonArray() && b.getAsJsonArray("imageList").size() > 0) message(a, 0, "IMAGE", "images", b.get("imageList"), now);
        if (b.has("videoList") && b.get("videoList").isJsonArray() && b.getAsJsonArray("videoList").size() > 0) message(a, 0, "VIDEO", "videos", b.get("videoList"), now);
        return new JsonPrimitive(s(a, "id"));
    }

    private static void message(JsonObject a, int from, String type, String key, JsonElement v, long now) {
        JsonObject m = obj("from", from, "type", type, "sentAt", now);
        m.add(key, v);
        a.getAsJsonArray("messages").add(m);
    }

    private JsonObject detail(JsonObject t, JsonObject u, long now) {
        JsonObject p = pub(t), o = orders(u).stream().filter(x -> s(x, "taskId").equals(s(t, "id"))).findFirst().orElse(null);
        long sm = n(t, "submitMinutes");
        JsonObject r = obj("id", s(t, "id"), "title", s(t, "title"), "productName", s(t, "productName"), "taskTypeName", s(t, "taskTypeName"),
                "offRec", s(t, "offRec"), "warning", s(t, "warning"), "deviceType", n(t, "deviceType"), "money", s(t, "money") + "元",
                "auditPeriodType", n(t, "auditHours") + "小时", "submitLimitType", sm % 60 == 0 ? sm / 60 + "小时" : sm + "分钟",
                "auditTimeAvg", t.has("auditTimeAvg") ? s(t, "auditTimeAvg") : "--", "finishTimeAvg", t.has("finishTimeAvg") ? s(t, "finishTimeAvg") : "--",
                "finishedAmount", "" + finished(t), "lastAmount", "" + left(t), "userInfo", vo(p), "hasRedPack", t.has("redPack"), "acceptInterval", "0",
                "limitText", n(t, "limit") > 0 ? "每人限领" + n(t, "limit") + "单" : null, "steps", steps(t));
        JsonArray tips = new JsonArray();
        if (t.has("tips")) for (JsonElement e : t.getAsJsonArray("tips")) tips.add(obj("content", e.getAsString(), "important", false, "index", "" + (tips.size() + 1)));
        r.add("tips", tips);
        if (t.has("parentId")) put(r, "parent", item(task(s(t, "parentId"))), "parentFinished", passed(u, s(t, "parentId")));
        r.add("children", items(all("tasks").stream().filter(c -> s(t, "id").equals(s(c, "parentId"))).toList()));
        List<JsonObject> other = online().stream().filter(x -> x != t && left(x) > 0 && !similar(u, x) && (!x.has("parentId") || passed(u, s(x, "parentId")))
                && orders(u).stream().noneMatch(y -> s(y, "taskId").equals(s(x, "id")))).toList();
        if (!other.isEmpty()) r.addProperty("randomId", s(other.get(rnd.nextInt(other.size())), "id"));
        int st = o == null ? -1 : st(o);
        r.addProperty("acceptStatus", st >= 0 && st != 4 && st != 5 ? "1" : similar(u, t) ? "2" : "0");
        if (o == null) return r;
        JsonObject item = obj("reason", s(o, "reason"), "rejectImgs", o.get("rejectImgs"), "rejectVideos", o.get("rejectVideos"));
        put(r, "acceptOrderStatus", "" + st, "acceptId", s(o, "id"), "hasEvaluation", b(o, "hasEvaluation"), "acceptItem", item);
        if (st == 0) r.addProperty("submitLastSeconds", (deadline(o, t) - now) / 1000);
        if (st == 1) r.addProperty("reviewDeadline", fmt(n(o, "submitAt") + n(t, "auditHours") * H));
        if (o.has("steps") && st != 0) r.add("steps", o.get("steps"));
        all("appeals").stream().filter(a -> s(a, "acceptId").equals(s(o, "id"))).reduce((x, y) -> y).ifPresent(a -> r.addProperty("appealStatus", n(a, "status")));
        return r;
    }

    private JsonObject item(JsonObject t) {
        long ago = (System.currentTimeMillis() - n(t, "publishAt")) / 60000;
        return obj("id", s(t, "id"), "title", s(t, "title"), "money", s(t, "money"), "productName", s(t, "productName"), "taskType", s(t, "taskType"),
                "taskTypeName", s(t, "taskTypeName"), "offRec", s(t, "offRec"), "recommend", b(t, "recommend"), "isTop", b(t, "isTop"),
                "taskIcon", s(t, "taskIcon"), "icons", t.has("icons") ? t.get("icons") : new JsonArray(), "earned", finished(t) + "人已赚",
                "time", ago < 60 ? ago + "分钟前" : ago < 1440 ? ago / 60 + "小时前" : ago / 1440 + "天前", "lastAmount", "" + left(t), "userInfoVo", vo(pub(t)));
    }

    private JsonArray items(List<JsonObject> l) { return arr(l.stream().map(this::item)); }

    private JsonObject orderBean(JsonObject o, long now) {
        JsonObject t = task(s(o, "taskId"));
        int st = st(o);
        return obj("id", s(o, "id"), "taskId", s(t, "id"), "status", st, "taskIcon", s(t, "taskIcon"), "money", s(t, "money"), "title", s(t, "title"),
                "productName", s(t, "productName"), "taskType", n(t, "taskType"), "taskTypeName", s(t, "taskTypeName"), "userInfoVo", vo(pub(t)),
                "submitDeadlineSeconds", st == 0 ? (deadline(o, t) - now) / 1000 : 0,
                "reviewDeadlineStr", st == 1 ? fmt(n(o, "submitAt") + n(t, "auditHours") * H) : null, "reviewTime", o.has("reviewAt") ? fmt(n(o, "reviewAt")) : "",
                "hasEvaluation", b(o, "hasEvaluation"), "hasRedPacket", t.has("redPack"), "reason", s(o, "reason"));
    }

    private JsonObject appealItem(JsonObject a) {
        JsonObject t = task(s(order(a), "taskId")), m = last(a);
        return obj("id", s(a, "id"), "avatar", s(pub(t), "headPortrait"), "title", s(t, "title"), "status", n(a, "status"),
                "lastMessage", m.has("text") ? s(m, "text") : m.has("videos") ? "[视频]" : "[图片]", "time", fmt(n(m, "sentAt")));
    }

    private JsonObject conversation(JsonObject a, JsonObject u, long now) {
        JsonObject t = task(s(order(a), "taskId")), ti = item(t);
        boolean plat = platform(a, now);
        List<JsonObject> ms = new ArrayList<>();
        a.getAsJsonArray("messages").forEach(e -> ms.add(e.getAsJsonObject()));
        put(ti, "viewCount", s(t, "viewCount"), "lastAmountStr", s(ti, "lastAmount"), "toReviewNum", 0, "hasChildren", false);
        return obj("appealId", s(a, "id"), "viewType", 0, "taskItem", ti, "status", n(a, "status"), "rule", s(d, "appealRule"),
                "messageList", arr(ms.stream().filter(m -> n(m, "from") != 2).map(m -> chat(m, a, u))),
                "handelMsgList", arr(ms.stream().filter(m -> n(m, "from") == 2).map(m -> chat(m, a, u))),
                "needPlatform", plat, "canEdit", n(a, "status") == 0 && !plat, "acceptId", s(a, "acceptId"),
                "lastSeconds", n(a, "status") == 0 && !plat ? (n(a, "createAt") + 24 * H - now) / 1000 : 0,
                "platformMessage", plat ? "申诉未在24小时内处理，平台已介入" : null);
    }

    private JsonObject chat(JsonObject m, JsonObject a, JsonObject u) {
        JsonObject load = new JsonObject();
        for (String k : new String[]{"text", "images", "videos", "money"}) if (m.has(k)) load.add(k, m.get(k));
        return obj("user", member((int) n(m, "from"), a, u), "messageContent", obj("msgType", s(m, "type"), "playLoad", load));
    }

    private JsonObject member(int type, JsonObject a, JsonObject u) {
        JsonObject p = type == 0 ? null : type == 1 ? pub(task(s(order(a), "taskId"))) : d.getAsJsonObject("platform");
        return p == null ? obj("id", s(u, "userId"), "avatar", s(u, "avatar"), "nickname", s(u, "nickName"), "type", 0)
                : obj("id", s(p, "userId") == null ? s(p, "id") : s(p, "userId"), "avatar", p.has("headPortrait") ? s(p, "headPortrait") : s(p, "avatar"),
                "nickname", s(p, "nickname"), "type", type);
    }

    private JsonObject session(JsonObject x) {
        JsonObject p = find("publishers", "userId", s(x, "targetId"));
        String last = s(x, "lastMessage"), time = fmt(n(x, "lastAt"));
        return obj("id", n(x, "id"), "conversationId", "c2c_jss_" + s(p, "userId"), "headImg", s(p, "headPortrait"), "nickname", s(p, "nickname"),
                "nickName", s(p, "nickname"), "targetId", n(p, "userId"), "userId", n(x, "userId"), "type", 1, "unreadCount", n(x, "unreadCount"),
                "taskId", s(x, "taskId"), "lastMessage", last, "lastMessageTime", time, "msgTime", time, "guildUserId", s(x, "userId"),
                "lastMsg", last == null ? null : arr(Stream.of(obj("MsgType", "TIMTextElem", "MsgContent", obj("Text", last)))));
    }

    private static boolean qr(byte[] raw, String ct) {
        int bi = ct.indexOf("boundary=");
        if (bi < 0) throw new Fail("请上传图片");
        String bd = "--" + ct.substring(bi + 9).replace("\"", "").split(";")[0], all = new String(raw, ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(bd))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0 || !part.substring(0, h).contains("name=\"file\"")) continue;
            try {
                BufferedImage img = ImageIO.read(new ByteArrayInputStream(part.substring(h + 4, part.length() - 2).getBytes(ISO_8859_1)));
                if (img == null) throw new Fail("图片格式不支持");
                int w = img.getWidth(), hh = img.getHeight();
                new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, hh, img.getRGB(0, 0, w, hh, null, 0, w)))),
                        Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE));
                return true;
            } catch (ReaderException e) {
                return false;
            } catch (IOException e) {
                throw new Fail("图片读取失败");
            }
        }
        throw new Fail("请上传图片");
    }

    private List<JsonObject> tab(String id) {
        List<JsonObject> l = online();
        l.sort(Comparator.comparing((JsonObject t) -> !b(t, "isTop")).thenComparingLong(t -> -n(t, "publishAt")));
        switch (id) {
            case "-2" -> l.removeIf(t -> !b(t, "recommend"));
            case "-1" -> l.removeIf(t -> n(t, "auditHours") > 1);
            case "1" -> l.sort(Comparator.comparingLong(t -> -n(t, "publishAt")));
            case "2" -> l.sort(Comparator.comparing(t -> new BigDecimal(s(t, "money")).negate()));
            case "3" -> l.removeIf(t -> steps(t).size() > 3);
            default -> l.removeIf(t -> !id.equals(s(t, "taskType")));
        }
        return l;
    }

    private JsonArray steps(JsonObject t) {
        JsonElement e = t.get("steps");
        JsonArray a = e == null ? new JsonArray() : e.isJsonPrimitive() ? d.getAsJsonObject("stepSets").getAsJsonArray(e.getAsString()) : e.getAsJsonArray(), r = new JsonArray();
        for (JsonElement x : a) {
            JsonObject st = x.getAsJsonObject().deepCopy();
            if (!st.has("id")) st.addProperty("id", s(t, "id") + "-" + (r.size() + 1));
            if (st.has("imgs")) st.add("pictureUrl", st.getAsJsonArray("imgs").get(0));
            r.add(st);
        }
        return r;
    }

    private List<JsonObject> online() { return all("tasks").stream().filter(t -> !"false".equals(s(t, "online"))).collect(Collectors.toCollection(ArrayList::new)); }

    private long left(JsonObject t) {
        return n(t, "total") - n(t, "taken") - all("orders").stream().filter(o -> s(o, "taskId").equals(s(t, "id")) && ACTIVE.contains(st(o))).count();
    }

    private long finished(JsonObject t) {
        return n(t, "finished") + all("orders").stream().filter(o -> s(o, "taskId").equals(s(t, "id")) && PASSED.contains(st(o))).count();
    }

    private static long deadline(JsonObject o, JsonObject t) { return n(o, "acceptAt") + n(t, "submitMinutes") * 60000; }

    /** Another task of the same group holds an active order of the user. */
    private boolean similar(JsonObject u, JsonObject t) {
        String g = s(t, "group");
        return g != null && orders(u).stream().anyMatch(o -> ACTIVE.contains(st(o)) && !s(o, "taskId").equals(s(t, "id"))
                && g.equals(s(find("tasks", "id", s(o, "taskId")), "group")));
    }

    private boolean passed(JsonObject u, String taskId) { return orders(u).stream().anyMatch(o -> s(o, "taskId").equals(taskId) && PASSED.contains(st(o))); }

    /** The platform has stepped in: it spoke, or the open appeal is older than 24 hours. */
    private boolean platform(JsonObject a, long now) {
        return n(a, "status") == 0 && now - n(a, "createAt") > 24 * H || a.getAsJsonArray("messages").toString().contains("\"from\":2");
    }

    private static JsonObject last(JsonObject a) {
        JsonArray m = a.getAsJsonArray("messages");
        return m.size() == 0 ? new JsonObject() : m.get(m.size() - 1).getAsJsonObject();
    }

    /** The user's orders, newest first. */
    private List<JsonObject> orders(JsonObject u) {
        return all("orders").stream().filter(o -> s(o, "userId").equals(s(u, "userId")))
                .sorted(Comparator.comparingLong(o -> -n(o, "acceptAt"))).toList();
    }

    private List<JsonObject> sessions(JsonObject u) {
        return all("sessions").stream().filter(x -> s(x, "userId").equals(s(u, "userId")))
                .sorted(Comparator.comparingLong(x -> -n(x, "lastAt"))).toList();
    }

    private JsonObject myOrder(JsonObject u, String id) {
        return (JsonObject) need(orders(u).stream().filter(o -> s(o, "id").equals(id)).findFirst().orElse(null), "订单不存在");
    }

    private JsonObject appeal(JsonObject u, String id) {
        JsonObject a = find("appeals", "id", id);
        if (a == null || !s(order(a), "userId").equals(s(u, "userId"))) throw new Fail("申诉不存在");
        return a;
    }

    private JsonObject order(JsonObject a) { return find("orders", "id", s(a, "acceptId")); }
    private JsonObject task(String id) { return (JsonObject) need(find("tasks", "id", id), "任务不存在"); }
    private JsonObject pub(JsonObject t) { return find("publishers", "userId", s(t, "publisherId")); }

    private static JsonObject vo(JsonObject p) {
        JsonObject o = new JsonObject();
        for (String k : VO) if (p.has(k)) o.add(k, p.get(k));
        return o;
    }

    private static <T> List<T> page(List<T> l, Map<String, String> q, int size) {
        if (q.get("pageNum") == null) return l;
        int s = q.get("pageSize") == null ? size : Integer.parseInt(q.get("pageSize")), from = Math.min(l.size(), (Math.max(1, Integer.parseInt(q.get("pageNum"))) - 1) * s);
        return l.subList(from, Math.min(l.size(), from + s));
    }

    private static String fmt(long ms) { return ms == 0 ? "" : new SimpleDateFormat("MM-dd HH:mm").format(new Date(ms)); }
    private static int st(JsonObject o) { return (int) n(o, "status"); }

    private List<JsonObject> all(String k) {
        if (!d.has(k)) d.add(k, new JsonArray());
        List<JsonObject> l = new ArrayList<>();
        d.getAsJsonArray(k).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    private void add(String k, JsonObject o) {
        all(k);
        d.getAsJsonArray(k).add(o);
    }

    private JsonObject find(String k, String f, String v) { return all(k).stream().filter(o -> v != null && v.equals(s(o, f))).findFirst().orElse(null); }

    private static JsonElement need(JsonElement e, String msg) {
        if (e == null || e.isJsonNull()) throw new Fail(msg);
        return e;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static long n(JsonObject o, String k) {
        String v = s(o, k);
        return v == null || v.isEmpty() ? 0 : new BigDecimal(v).longValue();
    }

    private static boolean b(JsonObject o, String k) { return "true".equals(s(o, k)); }
    private static JsonObject obj(Object... kv) { return put(new JsonObject(), kv); }

    private static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement e) o.add(k, e);
            else if (v instanceof Number x) o.addProperty(k, x);
            else if (v instanceof Boolean x) o.addProperty(k, x);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    private static JsonArray arr(Stream<? extends JsonElement> s) {
        JsonArray a = new JsonArray();
        s.forEach(a::add);
        return a;
    }
}
