/*
 * Stand-in for the app's server: the in-memory state and the rules behind its HTTP API (sign-in,
 * wallet, red packets, users and real-name checks, uploads, message search), seeded from
 * /appserver/seed.json. AppServer turns requests into calls here; every answer is computed from
 * this state and the request. Amounts are kept as BigDecimal with 2 decimals; times are seconds.
 */
package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

final class ServerState {
    /** A refused request: AppServer answers it with this HTTP code and {"status":code,"msg":...}. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class User {
        String uid, name, token, category;
        BigDecimal balance = BigDecimal.ZERO.setScale(2);
        final TreeSet<LocalDate> signed = new TreeSet<>();
        final List<Tx> txs = new ArrayList<>();
        Integer realnameStatus;
        String realName, idCardNo, idCardFront, idCardBack, realnameReason;
        long realnameUpdatedAt;
    }

    static final class Tx {
        long id, createdAt;
        String name, type;
        BigDecimal amount;
    }

    static final class Packet {
        String id, senderUid, targetType, targetId, type, greeting;
        BigDecimal total, remain;
        int count, status = 1;
        long createdAt, expireAt;
        final List<BigDecimal> shares = new ArrayList<>();
        final List<Receive> receives = new ArrayList<>();
    }

    static final class Receive {
        String uid;
        BigDecimal amount;
        long createdAt;
    }

    static final class StoredFile {
        final byte[] data;
        final String contentType;

        StoredFile(byte[] data, String contentType) {
            this.data = data;
            this.contentType = contentType;
        }
    }

    private static final String DEFAULT_GREETING = "恭喜发财，大吉大利";
    private final ZoneId zone = ZoneId.systemDefault();
    private final Random random = new Random();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    private final Map<String, String> groupNames = new HashMap<>();
    private final Map<String, List<String>> groupMembers = new HashMap<>();
    private final Map<String, Packet> packets = new LinkedHashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private final TreeMap<Integer, BigDecimal> rewards = new TreeMap<>();
    private final BigDecimal dailyReward;
    private final JSONObject packetConfig;
    private final JSONObject appConfig;
    private final JSONArray messages;
    private final String currency;
    private long txSeq, packetSeq;

    ServerState() {
        JSONObject seed;
        try (InputStream in = ServerState.class.getResourceAsStream("/appserver/seed.json")) {
            if (in == null) throw new IllegalStateException("/appserver/seed.json is not on the class path");
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        currency = seed.getString("currency");
        long now = now();
        LocalDate today = LocalDate.now(zone);
        for (Object o : seed.getJSONArray("users")) {
            JSONObject j = (JSONObject) o;
            User u = new User();
            u.uid = j.getString("uid");
            u.name = j.getString("name");
            u.token = j.getString("token");
            u.category = j.getString("category");
            if (j.containsKey("balance")) u.balance = money(j.getBigDecimal("balance"));
            JSONArray signed = j.getJSONArray("signedDaysAgo");
            if (signed != null) {
                for (int i = 0; i < signed.size(); i++) u.signed.add(today.minusDays(signed.getIntValue(i)));
            }
            u.realnameStatus = j.getInteger("realname_status");
            u.realName = j.getString("real_name");
            u.idCardNo = j.getString("id_card_no");
            u.realnameReason = j.getString("realname_reason");
            u.realnameUpdatedAt = u.realnameStatus == null ? 0 : now;
            users.put(u.uid, u);
            if (u.token != null) byToken.put(u.token, u);
        }
        for (Object o : seed.getJSONArray("groups")) {
            JSONObject g = (JSONObject) o;
            groupNames.put(g.getString("group_no"), g.getString("name"));
            groupMembers.put(g.getString("group_no"), g.getJSONArray("members").toJavaList(String.class));
        }
        for (Object o : seed.getJSONArray("transactions")) {
            JSONObject t = (JSONObject) o;
            addTx(users.get(t.getString("uid")), money(t.getBigDecimal("amount")), t.getString("transactionType"),
                    t.getString("transactionName"), t.getLongValue("createdAt"));
        }
        JSONObject signin = seed.getJSONObject("signin");
        dailyReward = money(signin.getBigDecimal("dailyReward"));
        for (Object o : signin.getJSONArray("rewards")) {
            JSONObject r = (JSONObject) o;
            rewards.put(r.getIntValue("day"), money(r.getBigDecimal("amount")));
        }
        packetConfig = seed.getJSONObject("redpacket");
        appConfig = seed.getJSONObject("appconfig");
        messages = seed.getJSONArray("messages");
        // Seeded packets are past history: they were paid for and claimed before the seed's
        // balances, so only the packet and its claims are rebuilt here (no wallet change). The
        // seed gives each packet's total; a normal packet's shares are total / count.
        for (Object o : seed.getJSONArray("redpackets")) {
            JSONObject j = (JSONObject) o;
            int count = j.getIntValue("totalCount");
            BigDecimal total = money(j.getBigDecimal("totalAmount"));
            Packet p = newPacket(j.getString("senderUid"), j.getString("targetType"), j.getString("targetId"),
                    j.getString("type"), "normal".equals(j.getString("type"))
                            ? total.divide(BigDecimal.valueOf(count), 2, RoundingMode.DOWN) : total, count,
                    j.getString("greeting"), now - j.getLongValue("createdHoursAgo") * 3600);
            p.id = j.getString("packetId");
            packets.put(p.id, p);
            for (String uid : j.getJSONArray("claimedBy").toJavaList(String.class)) {
                claim(p, uid, p.createdAt + 60);
            }
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static BigDecimal money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    private void addTx(User u, BigDecimal amount, String type, String name, long at) {
        Tx t = new Tx();
        t.id = ++txSeq;
        t.amount = amount;
        t.type = type;
        t.name = name;
        t.createdAt = at;
        u.txs.add(t);
    }

    /** Changes the balance and records the transaction (amount < 0 for a debit). */
    private void credit(User u, BigDecimal amount, String type, String name) {
        u.balance = u.balance.add(amount);
        addTx(u, amount, type, name, now());
    }

    private static ApiError bad(String msg) {
        return new ApiError(400, msg);
    }

    synchronized User userByToken(String token) {
        User u = token == null ? null : byToken.get(token);
        if (u == null) throw new ApiError(401, "未登录或 token 无效");
        expirePackets();
        return u;
    }

    // ---- sign-in ----

    /** Days signed in a row, ending today when today is signed, else ending yesterday. */
    private int streak(User u) {
        LocalDate day = LocalDate.now(zone);
        if (!u.signed.contains(day)) day = day.minusDays(1);
        int n = 0;
        while (u.signed.contains(day)) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    synchronized JSONObject signInStatus(User u) {
        LocalDate today = LocalDate.now(zone);
        YearMonth month = YearMonth.from(today);
        JSONArray dates = new JSONArray();
        for (LocalDate d : u.signed) {
            if (YearMonth.from(d).equals(month)) dates.add(d.toString());
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<Integer, BigDecimal> e : rewards.entrySet()) {
            list.add(new JSONObject().fluentPut("day", e.getKey()).fluentPut("amount", e.getValue()));
        }
        return new JSONObject()
                .fluentPut("currentMonth", month.toString())
                .fluentPut("signedDates", dates)
                .fluentPut("continuousDays", streak(u))
                .fluentPut("isSignedToday", u.signed.contains(today))
                .fluentPut("dailyReward", dailyReward)
                .fluentPut("rewards", list)
                .fluentPut("rewardDays", new JSONArray(new ArrayList<>(rewards.keySet())));
    }

    synchronized JSONObject signIn(User u) {
        LocalDate today = LocalDate.now(zone);
        if (u.signed.contains(today)) throw bad("今天已经签到过了");
        u.signed.add(today);
        int days = streak(u);
        credit(u, dailyReward, "signin_daily", "每日签到");
        BigDecimal reward = rewards.get(days);
        if (reward != null) credit(u, reward, "signin_reward", "连续签到" + days + "天奖励");
        BigDecimal got = reward == null ? dailyReward : dailyReward.add(reward);
        return new JSONObject()
                .fluentPut("success", true)
                .fluentPut("message", "签到成功，获得 " + got + " " + currency)
                .fluentPut("continuousDays", days)
                .fluentPut("hasReward", reward != null)
                .fluentPut("rewardDay", reward != null ? days : 0)
                .fluentPut("dailyReward", dailyReward)
                .fluentPut("rewardAmount", reward != null ? reward : BigDecimal.ZERO.setScale(2))
                .fluentPut("balance", u.balance);
    }

    // ---- wallet ----

    synchronized JSONObject balance(User u) {
        return new JSONObject().fluentPut("balance", u.balance).fluentPut("currency", currency);
    }

    synchronized JSONObject transactions(User u, int page, int pageSize) {
        if (page < 1 || pageSize < 1 || pageSize > 100) throw bad("分页参数错误");
        List<Tx> sorted = new ArrayList<>(u.txs);
        sorted.sort(Comparator.comparingLong((Tx t) -> t.createdAt).thenComparingLong(t -> t.id).reversed());
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * pageSize; i < Math.min(sorted.size(), page * pageSize); i++) {
            Tx t = sorted.get(i);
            list.add(new JSONObject().fluentPut("id", t.id).fluentPut("transactionName", t.name)
                    .fluentPut("transactionType", t.type).fluentPut("amount", t.amount)
                    .fluentPut("createdAt", t.createdAt));
        }
        return new JSONObject().fluentPut("list", list).fluentPut("total", sorted.size())
                .fluentPut("page", page).fluentPut("pageSize", pageSize);
    }

    // ---- red packets ----

    synchronized JSONObject packetConfig() {
        return (JSONObject) packetConfig.clone();
    }

    private Packet newPacket(String sender, String targetType, String targetId, String type, BigDecimal amount,
                             int count, String greeting, long createdAt) {
        Packet p = new Packet();
        p.id = "rp" + System.currentTimeMillis() + "_" + (++packetSeq);
        p.senderUid = sender;
        p.targetType = targetType;
        p.targetId = targetId;
        p.type = type;
        p.count = count;
        p.greeting = greeting == null || greeting.isEmpty() ? DEFAULT_GREETING : greeting;
        p.createdAt = createdAt;
        p.expireAt = createdAt + packetConfig.getLongValue("expireHours") * 3600;
        long cents = amount.movePointRight(2).longValueExact();
        if ("random".equals(type)) {
            // Random split: count-1 distinct cut points in (0, total) cents, so every share is at
            // least 0.01 and the shares add up to the total exactly.
            TreeSet<Long> cuts = new TreeSet<>();
            while (cuts.size() < count - 1) cuts.add(1 + (long) (random.nextDouble() * (cents - 1)));
            long prev = 0;
            for (long c : cuts) {
                p.shares.add(BigDecimal.valueOf(c - prev, 2));
                prev = c;
            }
            p.shares.add(BigDecimal.valueOf(cents - prev, 2));
            p.total = amount;
        } else {
            for (int i = 0; i < count; i++) p.shares.add(amount);
            p.total = amount.multiply(BigDecimal.valueOf(count));
        }
        p.remain = p.total;
        return p;
    }

    /**
     * Body: targetType ("group"|"user"), targetId, type ("random"|"normal"), totalAmount,
     * totalCount, greeting. Reading of SendRedPacketActivity: in a group's random mode the amount
     * field is labelled "总金额" and totalAmount is the packet's total, split at random; in normal
     * mode (groups' "单个金额" and every personal packet) the field is the amount of ONE packet,
     * so totalAmount is per packet and the sender pays totalAmount x totalCount. The client checks
     * the entered amount against min/maxAmountPerPacket in both modes, and so does this server.
     */
    synchronized JSONObject sendPacket(User u, JSONObject body) {
        String targetType = body.getString("targetType");
        String targetId = body.getString("targetId");
        String type = body.getString("type");
        BigDecimal amount = body.getBigDecimal("totalAmount");
        int count = body.getIntValue("totalCount");
        if (!"random".equals(type) && !"normal".equals(type)) throw bad("红包类型错误");
        if ("group".equals(targetType)) {
            List<String> members = groupMembers.get(targetId);
            if (members == null) throw bad("群不存在");
            if (!members.contains(u.uid)) throw bad("你不在该群中");
            if (count > members.size()) throw bad("红包个数不能超过群人数 " + members.size());
        } else if ("user".equals(targetType)) {
            if (!users.containsKey(targetId)) throw bad("接收人不存在");
            if (u.uid.equals(targetId)) throw bad("不能给自己发红包");
            if (count != 1) throw bad("单聊红包个数只能为 1");
        } else {
            throw bad("目标类型错误");
        }
        int minCount = Math.max(1, packetConfig.getIntValue("minCountPerPacket"));
        int maxCount = packetConfig.getIntValue("maxCountPerPacket");
        if (count < minCount || count > maxCount) throw bad("红包个数需在 " + minCount + " - " + maxCount + " 之间");
        if (amount == null || amount.signum() <= 0) throw bad("金额错误");
        amount = amount.setScale(2, RoundingMode.DOWN);
        BigDecimal min = packetConfig.getBigDecimal("minAmountPerPacket");
        BigDecimal max = packetConfig.getBigDecimal("maxAmountPerPacket");
        if (amount.compareTo(min) < 0 || amount.compareTo(max) > 0) throw bad("金额需在 " + min + " - " + max + " 之间");
        if ("random".equals(type) && amount.movePointRight(2).longValueExact() < count) throw bad("每个红包至少 0.01");
        BigDecimal total = "random".equals(type) ? amount : amount.multiply(BigDecimal.valueOf(count));
        if (u.balance.compareTo(total) < 0) throw bad("余额不足");
        Packet p = newPacket(u.uid, targetType, targetId, type, amount, count, body.getString("greeting"), now());
        packets.put(p.id, p);
        credit(u, total.negate(), "redpacket_send", "发红包");
        return new JSONObject().fluentPut("packetId", p.id).fluentPut("totalAmount", p.total)
                .fluentPut("totalCount", p.count).fluentPut("balance", u.balance);
    }

    private Receive claim(Packet p, String uid, long at) {
        Receive r = new Receive();
        r.uid = uid;
        r.amount = p.shares.get(p.receives.size());
        r.createdAt = at;
        p.receives.add(r);
        p.remain = p.remain.subtract(r.amount);
        if (p.receives.size() == p.count) p.status = 2;
        return r;
    }

    /** Packets past expireAt with shares left become status 3; the rest goes back to the sender. */
    private void expirePackets() {
        long now = now();
        for (Packet p : packets.values()) {
            if (p.status == 1 && now >= p.expireAt) {
                p.status = 3;
                User sender = users.get(p.senderUid);
                if (sender != null && p.remain.signum() > 0) credit(sender, p.remain, "redpacket_refund", "红包退回");
            }
        }
    }

    private Packet packet(String packetId) {
        if (packetId == null || packetId.isEmpty()) throw bad("缺少红包 ID");
        Packet p = packets.get(packetId);
        if (p == null) throw bad("红包不存在");
        return p;
    }

    synchronized JSONObject openPacket(User u, JSONObject body) {
        Packet p = packet(body.getString("packetId"));
        JSONObject out = new JSONObject().fluentPut("packetId", p.id);
        for (Receive r : p.receives) {
            if (r.uid.equals(u.uid)) {
                return out.fluentPut("alreadyTaken", true).fluentPut("amount", r.amount)
                        .fluentPut("remainCount", p.count - p.receives.size()).fluentPut("remainAmount", p.remain)
                        .fluentPut("status", p.status);
            }
        }
        if (p.status == 3) throw bad("红包已过期");
        if (p.status == 2) throw bad("红包已被领完");
        if ("user".equals(p.targetType) && !u.uid.equals(p.targetId)) throw bad("这个红包不是发给你的");
        if ("group".equals(p.targetType)
                && !groupMembers.getOrDefault(p.targetId, List.of()).contains(u.uid)) throw bad("你不在该群中");
        Receive r = claim(p, u.uid, now());
        credit(u, r.amount, "redpacket_receive", "领取红包");
        return out.fluentPut("alreadyTaken", false).fluentPut("amount", r.amount)
                .fluentPut("remainCount", p.count - p.receives.size()).fluentPut("remainAmount", p.remain)
                .fluentPut("status", p.status);
    }

    synchronized JSONObject packetDetail(String packetId) {
        Packet p = packet(packetId);
        JSONArray receives = new JSONArray();
        for (Receive r : p.receives) {
            receives.add(new JSONObject().fluentPut("uid", r.uid).fluentPut("name", nameOf(r.uid))
                    .fluentPut("amount", r.amount).fluentPut("createdAt", r.createdAt));
        }
        return new JSONObject()
                .fluentPut("packetId", p.id)
                .fluentPut("senderUid", p.senderUid)
                .fluentPut("senderName", nameOf(p.senderUid))
                .fluentPut("greeting", p.greeting)
                .fluentPut("type", p.type)
                .fluentPut("targetType", p.targetType)
                .fluentPut("targetId", p.targetId)
                .fluentPut("totalAmount", p.total)
                .fluentPut("totalCount", p.count)
                .fluentPut("remainAmount", p.remain)
                .fluentPut("remainCount", p.count - p.receives.size())
                .fluentPut("status", p.status)
                .fluentPut("createdAt", p.createdAt)
                .fluentPut("expireAt", p.expireAt)
                .fluentPut("receives", receives);
    }

    private String nameOf(String uid) {
        User u = users.get(uid);
        return u == null ? uid : u.name;
    }

    // ---- users and real-name verification ----

    synchronized JSONObject userInfo(String uid) {
        User u = users.get(uid);
        if (u == null) throw bad("用户不存在");
        return new JSONObject()
                .fluentPut("uid", u.uid)
                .fluentPut("name", u.name)
                .fluentPut("avatar", "users/" + u.uid + "/avatar")
                .fluentPut("category", u.category)
                .fluentPut("realname_status", u.realnameStatus)
                .fluentPut("real_name", u.realName)
                .fluentPut("id_card_no", u.idCardNo);
    }

    /** 18 characters: 17 digits and a check character (digit or X) by the ISO 7064 weights. */
    static boolean validIdCard(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** A stored path, also accepted as "file/preview/<path>" or a full preview URL. */
    private String storedPath(String ref) {
        if (ref == null) return null;
        int i = ref.indexOf("file/preview/");
        String key = i >= 0 ? ref.substring(i + "file/preview/".length()) : ref;
        while (key.startsWith("/")) key = key.substring(1);
        return files.containsKey(key) ? key : null;
    }

    synchronized JSONObject applyRealName(User u, JSONObject body) {
        if (u.realnameStatus != null && u.realnameStatus == 0) throw bad("实名认证审核中");
        if (u.realnameStatus != null && u.realnameStatus == 1) throw bad("已完成实名认证");
        String realName = body.getString("realName");
        String idCardNo = body.getString("idCardNo");
        if (realName == null || realName.trim().isEmpty()) throw bad("请输入真实姓名");
        if (!validIdCard(idCardNo)) throw bad("身份证号无效");
        String front = storedPath(body.getString("idCardFront"));
        String back = storedPath(body.getString("idCardBack"));
        if (front == null) throw bad("请上传身份证正面照片");
        if (back == null) throw bad("请上传身份证反面照片");
        u.realName = realName.trim();
        u.idCardNo = idCardNo.toUpperCase();
        u.idCardFront = front;
        u.idCardBack = back;
        u.realnameStatus = 0;
        u.realnameReason = null;
        u.realnameUpdatedAt = now();
        return new JSONObject().fluentPut("realname_status", 0).fluentPut("msg", "已提交，等待审核");
    }

    synchronized JSONObject realNameStatus(User u) {
        return new JSONObject()
                .fluentPut("uid", u.uid)
                .fluentPut("realname_status", u.realnameStatus)
                .fluentPut("real_name", u.realName)
                .fluentPut("id_card_no", u.idCardNo)
                .fluentPut("id_card_front", u.idCardFront)
                .fluentPut("id_card_back", u.idCardBack)
                .fluentPut("reason", u.realnameReason)
                .fluentPut("updated_at", u.realnameUpdatedAt);
    }

    // ---- files ----

    /** The stored path of an upload: "<type>/<path without leading slash>". */
    static String fileKey(String type, String path) {
        if (!"kyc".equals(type) && !"chat".equals(type)) throw bad("上传类型错误");
        if (path == null || path.isEmpty()) throw bad("缺少 path");
        while (path.startsWith("/")) path = path.substring(1);
        if (path.isEmpty()) throw bad("缺少 path");
        return type + "/" + path;
    }

    synchronized void storeFile(String key, byte[] data, String contentType) {
        files.put(key, new StoredFile(data, contentType));
    }

    synchronized StoredFile file(String key) {
        return files.get(key);
    }

    // ---- app config and message search ----

    synchronized JSONObject appConfig() {
        return (JSONObject) appConfig.clone();
    }

    /** The searchable text of a message: a text's content or a file's name. */
    private static String text(JSONObject payload) {
        String t = payload.containsKey("content") ? payload.getString("content") : payload.getString("name");
        return t == null ? "" : t;
    }

    /**
     * Body (GlobalSearchReq): channel_id, channel_type, from_uid, content_type (list), keyword,
     * page, limit, start_time, end_time (seconds, 0 = open). Messages newest first; each with
     * message_seq, from_uid, timestamp, type, content (a text's content or a file's name), channel
     * {channel_id, channel_type, channel_name} and the message's payload.
     */
    synchronized JSONObject search(User u, JSONObject body) {
        String channelId = body.getString("channel_id");
        int channelType = body.getIntValue("channel_type");
        String fromUid = body.getString("from_uid");
        String keyword = body.getString("keyword");
        JSONArray types = body.getJSONArray("content_type");
        int page = body.containsKey("page") ? body.getIntValue("page") : 1;
        int limit = body.containsKey("limit") ? body.getIntValue("limit") : 20;
        long start = body.getLongValue("start_time");
        long end = body.getLongValue("end_time");
        if (page < 1 || limit < 1 || limit > 100) throw bad("分页参数错误");
        if (channelType == 2 && !groupMembers.getOrDefault(channelId, List.of()).contains(u.uid)) {
            throw bad("你不在该群中");
        }
        Set<Integer> typeSet = new HashSet<>();
        if (types != null) typeSet.addAll(types.toJavaList(Integer.class));
        List<JSONObject> found = new ArrayList<>();
        for (Object o : messages) {
            JSONObject m = (JSONObject) o;
            JSONObject payload = m.getJSONObject("payload");
            if (channelId != null && !channelId.isEmpty() && !channelId.equals(m.getString("channel_id"))) continue;
            if (channelType != 0 && channelType != m.getIntValue("channel_type")) continue;
            if (fromUid != null && !fromUid.isEmpty() && !fromUid.equals(m.getString("from_uid"))) continue;
            if (!typeSet.isEmpty() && !typeSet.contains(payload.getIntValue("type"))) continue;
            if (start > 0 && m.getLongValue("timestamp") < start) continue;
            if (end > 0 && m.getLongValue("timestamp") > end) continue;
            if (keyword != null && !keyword.isEmpty() && !text(payload).contains(keyword)) continue;
            found.add(m);
        }
        found.sort(Comparator.comparingLong((JSONObject m) -> m.getLongValue("message_seq")).reversed());
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
            JSONObject m = found.get(i);
            String cid = m.getString("channel_id");
            int ctype = m.getIntValue("channel_type");
            long seq = m.getLongValue("message_seq");
            JSONObject payload = m.getJSONObject("payload");
            list.add(new JSONObject()
                    .fluentPut("message_seq", seq)
                    .fluentPut("from_uid", m.getString("from_uid"))
                    .fluentPut("timestamp", m.getLongValue("timestamp"))
                    .fluentPut("type", payload.getIntValue("type"))
                    .fluentPut("content", text(payload))
                    .fluentPut("channel", new JSONObject().fluentPut("channel_id", cid).fluentPut("channel_type", ctype)
                            .fluentPut("channel_name", ctype == 2 ? groupNames.get(cid) : nameOf(cid)))
                    .fluentPut("payload", payload.clone()));
        }
        return new JSONObject().fluentPut("messages", list);
    }
}
