// A stand-in for the app's server, written for local runs and tests: the endpoints and the
// in-memory state behind them. Every reply is computed from what earlier requests stored.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.Solar;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * The endpoints of the app's service interfaces (network/api/*.java) and the state they share.
 * Each call returns the entity's JSON: the fields the app's entity classes read, plus
 * busCode/busMsg and retCode/retMsg, which are "0" on success, so that both check() and
 * serverCheck() pass, and a failure code with a message otherwise, so that both reject it.
 */
final class LoversApi {

    static final Set<String> ENDPOINTS = new HashSet<>(Arrays.asList(
            "third/login", "verify/code", "mobile/login", "bind/mobile", "invite/code", "refresh/code",
            "invite/bind", "modify/info", "bind/third", "mem/bind", "account/bind", "remove/bind",
            "system/configuration", "bind/info", "firstpage", "home/bg/list", "home/bg/edit", "release/info",
            "mood/edit", "mood/list", "anniversary/edit", "anniversary/remove", "anniversary/list",
            "anniversary/detail", "wish/list", "wish/detail", "wish/edit", "wish/complete", "wish/remove",
            "letter/list", "letter/bg/list", "letter/detail", "letter/edit", "mind/list",
            "chat/room/create", "chat/room/close", "chat/mess/send", "chat/mess/list", "chat/mess/unread/num",
            "token/qiniu"));

    /** A business failure: the reply carries code and message in busCode/busMsg and retCode/retMsg. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    // ---------------------------------------------------------------- state

    static final class Account {
        final String uid;
        String nick = "", sex = "", header = "", phone = "";
        Long birthday;
        int birthType;
        boolean profileDone;
        final Map<String, String> thirds = new LinkedHashMap<>(); // loginType -> identity
        String inviteCode;
        Couple couple;
        String moodMid;
        Bg bg; // own home background, null until chosen
        final List<Bg> ownBgs = new ArrayList<>(); // backgrounds uploaded by this user
        long seenAnnSeq, seenWishSeq;

        Account(String uid) {
            this.uid = uid;
        }

        Account partner() {
            return couple == null ? null : couple.other(this);
        }
    }

    static final class Couple {
        final Account a, b;
        final List<Ann> anns = new ArrayList<>();
        final List<Wish> wishes = new ArrayList<>();
        final List<Letter> letters = new ArrayList<>();
        Room room;

        Couple(Account a, Account b) {
            this.a = a;
            this.b = b;
        }

        Account other(Account me) {
            return me == a ? b : a;
        }
    }

    static final class Bg {
        final String code, name, img; // img: a path on this server or a full URL

        Bg(String code, String name, String img) {
            this.code = code;
            this.name = name;
            this.img = img;
        }
    }

    static final class Mind {
        final String code, name, bgColor, img;
        final int price;

        Mind(String code, String name, String bgColor, int price, String img) {
            this.code = code;
            this.name = name;
            this.bgColor = bgColor;
            this.price = price;
            this.img = img;
        }
    }

    static final class Mood {
        final String mid, title, img;

        Mood(String mid, String title, String img) {
            this.mid = mid;
            this.title = title;
            this.img = img;
        }
    }

    static final class Ann {
        final String annCode;
        final Account owner;
        final long seq;
        String title;
        int showType, dateType, canDel = 1;
        long specificTime;

        Ann(String annCode, Account owner, long seq) {
            this.annCode = annCode;
            this.owner = owner;
            this.seq = seq;
        }
    }

    static final class Wish {
        final String wid;
        final Account owner;
        final long seq, createTime;
        String title, img, complete = "0";

        Wish(String wid, Account owner, long seq, long createTime) {
            this.wid = wid;
            this.owner = owner;
            this.seq = seq;
            this.createTime = createTime;
        }
    }

    static final class Letter {
        final String letterCode;
        final Account author;
        final long createTime;
        String datas, recipient, sender, title, bgCode, mindCode;
        boolean read; // opened by the partner in letter/detail

        Letter(String letterCode, Account author, long createTime) {
            this.letterCode = letterCode;
            this.author = author;
            this.createTime = createTime;
        }
    }

    static final class Room {
        final String roomId;
        final List<Message> messages = new ArrayList<>();
        int lastIndex;

        Room(String roomId) {
            this.roomId = roomId;
        }
    }

    static final class Message {
        String messId, mess;
        Account from;
        int index;
        long addTime;
        boolean read;
    }

    private final LoversStubServer server;
    private final SecureRandom random = new SecureRandom();
    private final ZoneId zone = ZoneId.systemDefault();
    private long nextId = 10000;
    private long seq;

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> thirdIndex = new HashMap<>(); // "qq:openId" -> uid
    private final Map<String, String> phoneIndex = new HashMap<>(); // phone -> uid
    private final Map<String, String> inviteIndex = new HashMap<>(); // code -> uid
    private final Map<String, String> phoneCodes = new HashMap<>(); // phone -> last code
    private final List<Bg> homeBgs = new ArrayList<>();
    private final List<Bg> letterBgs = new ArrayList<>();
    private final List<Mind> minds = new ArrayList<>();
    private final List<Mood> moods = new ArrayList<>();

    LoversApi(LoversStubServer server) {
        this.server = server;
    }

    /** The server's own small data, each with a solid-colour PNG that the server serves. */
    void makeImages() {
        String[][] home = {{"hb1", "Pink", "FFC0CB"}, {"hb2", "Sky", "87CEEB"}, {"hb3", "Mint", "98FB98"}};
        for (String[] h : home) {
            homeBgs.add(new Bg(h[0], h[1], server.addImage("/stub/img/home_" + h[0] + ".png", rgb(h[2]), 180, 320)));
        }
        String[][] letter = {{"lb1", "Rose paper", "FFE4E1"}, {"lb2", "Cream paper", "FFF8DC"},
                {"lb3", "Sky paper", "E0FFFF"}};
        for (String[] l : letter) {
            letterBgs.add(new Bg(l[0], l[1], server.addImage("/stub/img/letter_" + l[0] + ".png", rgb(l[2]), 180, 320)));
        }
        String[][] mind = {{"md1", "Heart", "FF6B8B"}, {"md2", "Rose", "E0115F"}, {"md3", "Star", "FFD700"},
                {"md4", "Hug", "FFA07A"}};
        for (String[] m : mind) {
            minds.add(new Mind(m[0], m[1], "#" + m[2], 0,
                    server.addImage("/stub/img/mind_" + m[0] + ".png", rgb(m[2]), 64, 64)));
        }
        String[][] mood = {{"1", "Happy", "FFD54F"}, {"2", "Missing you", "F48FB1"}, {"3", "Sad", "64B5F6"},
                {"4", "Angry", "E57373"}, {"5", "Sleepy", "B0BEC5"}, {"6", "Sweet", "FFB74D"}};
        for (String[] m : mood) {
            moods.add(new Mood(m[0], m[1], server.addImage("/stub/img/mood_" + m[0] + ".png", rgb(m[2]), 64, 64)));
        }
        server.addImage("/stub/img/avatar_M.png", rgb("90CAF9"), 96, 96);
        server.addImage("/stub/img/avatar_F.png", rgb("F8BBD0"), 96, 96);
        server.addImage("/stub/img/avatar.png", rgb("E0E0E0"), 96, 96);
    }

    private static int rgb(String hex) {
        return Integer.parseInt(hex, 16);
    }

    // ---------------------------------------------------------------- test hooks

    synchronized String lastCode(String phone) {
        return phoneCodes.get(phone);
    }

    synchronized String partnerOf(String uid) {
        Account a = accounts.get(uid);
        return a == null || a.partner() == null ? null : a.partner().uid;
    }

    synchronized JsonObject profile(String uid) {
        Account a = accounts.get(uid);
        if (a == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("nick", a.nick);
        o.addProperty("sex", a.sex);
        o.addProperty("header", a.header);
        o.addProperty("phoneNum", a.phone);
        if (a.birthday != null) o.addProperty("birthday", a.birthday);
        o.addProperty("birthType", a.birthType);
        o.addProperty("inviteCode", a.inviteCode);
        o.addProperty("bgCode", a.bg == null ? null : a.bg.code);
        return o;
    }

    // ---------------------------------------------------------------- dispatch

    synchronized JsonObject call(String endpoint, JsonObject p, String uid) {
        try {
            JsonObject out = dispatch(endpoint, p, uid);
            return withCodes(out, "0", "success");
        } catch (Fail f) {
            return withCodes(new JsonObject(), f.code, f.getMessage());
        }
    }

    private static JsonObject withCodes(JsonObject o, String code, String msg) {
        o.addProperty("busCode", code);
        o.addProperty("busMsg", msg);
        o.addProperty("retCode", code);
        o.addProperty("retMsg", msg);
        return o;
    }

    private JsonObject dispatch(String ep, JsonObject p, String uid) {
        switch (ep) {
            case "third/login": return thirdLogin(p);
            case "verify/code": return verifyCode(p);
            case "mobile/login": return mobileLogin(p);
            case "system/configuration": return systemConfiguration();
            default: break;
        }
        Account me = accounts.get(uid);
        if (me == null) throw new Fail("1003", "Please log in first");
        switch (ep) {
            case "bind/mobile": return bindMobile(me, p);
            case "invite/code": return inviteCode(me, false);
            case "refresh/code": return inviteCode(me, true);
            case "invite/bind": return inviteBind(me, p);
            case "modify/info": return modifyInfo(me, p);
            case "bind/third": return bindThird(me, p);
            case "mem/bind": return memBind(me);
            case "account/bind": return accountBind(me);
            case "remove/bind": return removeBind(me);
            case "bind/info": return bindInfo(me);
            case "firstpage": return firstPage(me);
            case "home/bg/list": return homeBgList(me);
            case "home/bg/edit": return homeBgEdit(me, p);
            case "release/info": return releaseInfo(me);
            case "mood/edit": return moodEdit(me, p);
            case "mood/list": return moodList();
            case "anniversary/edit": return annEdit(me, p);
            case "anniversary/remove": return annRemove(me, p);
            case "anniversary/list": return annList(me, p);
            case "anniversary/detail": return annDetail(me);
            case "wish/list": return wishList(me, p);
            case "wish/detail": return wishDetail(me, p);
            case "wish/edit": return wishEdit(me, p);
            case "wish/complete": return wishComplete(me, p);
            case "wish/remove": return wishRemove(me, p);
            case "letter/list": return letterList(me, p);
            case "letter/bg/list": return letterBgList(p);
            case "letter/detail": return letterDetail(me, p);
            case "letter/edit": return letterEdit(me, p);
            case "mind/list": return mindList(p);
            case "chat/room/create": return roomCreate(me, p);
            case "chat/room/close": return roomClose(me, p);
            case "chat/mess/send": return messSend(me, p);
            case "chat/mess/list": return messList(me, p);
            case "chat/mess/unread/num": return messUnread(me);
            case "token/qiniu": return qiniuToken();
            default: throw new Fail("1004", "Unknown endpoint " + ep);
        }
    }

    // ---------------------------------------------------------------- parameter helpers

    /** A parameter as text; null when absent or JSON null. Numbers come back as their digits. */
    private static String str(JsonObject p, String name) {
        JsonElement e = p.get(name);
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            JsonPrimitive prim = e.getAsJsonPrimitive();
            if (prim.isNumber()) return prim.getAsBigDecimal().stripTrailingZeros().toPlainString();
            return prim.getAsString();
        }
        return e.toString();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A number parameter (sent as a number or as its digits); null when absent or empty. */
    private static Long num(JsonObject p, String name) {
        String s = str(p, name);
        if (empty(s)) return null;
        try {
            return new java.math.BigDecimal(s.trim()).longValue();
        } catch (NumberFormatException e) {
            throw new Fail("1002", "Parameter " + name + " is not a number");
        }
    }

    private static int intOr(JsonObject p, String name, int def) {
        Long v = num(p, name);
        return v == null ? def : v.intValue();
    }

    private String newId(String prefix) {
        return prefix + (++nextId);
    }

    private String url(String pathOrUrl) {
        if (pathOrUrl == null || pathOrUrl.isEmpty()) return pathOrUrl;
        return pathOrUrl.startsWith("/") ? server.baseUrl() + pathOrUrl : pathOrUrl;
    }

    /** A reply holding the one value under key. */
    private static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    /** The JSON of each item, in order. */
    private static <T> JsonArray arr(List<T> items, Function<T, JsonObject> json) {
        JsonArray out = new JsonArray();
        for (T item : items) out.add(json.apply(item));
        return out;
    }

    /** The first item that matches, or null. */
    private static <T> T find(List<T> items, Predicate<T> match) {
        for (T item : items) if (match.test(item)) return item;
        return null;
    }

    private static JsonArray page(JsonArray all, JsonObject p) {
        int page = Math.max(1, intOr(p, "page", 1));
        int size = intOr(p, "pageSize", 0);
        if (size <= 0) return all;
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) out.add(all.get(i));
        return out;
    }

    // ---------------------------------------------------------------- JSON of the stored things

    /** One member, with the names MemInfo, UserInfo, BindInfo and LoginInfo read. */
    private JsonObject memJson(Account a) {
        return member(a, "uid", "memberCode");
    }

    /** The member's id under both keys, then nick, header, sex and phoneNum. */
    private JsonObject member(Account a, String idKey, String codeKey) {
        JsonObject o = new JsonObject();
        o.addProperty(idKey, a.uid);
        o.addProperty(codeKey, a.uid);
        o.addProperty("nick", a.nick);
        o.addProperty("header", headerOf(a));
        o.addProperty("sex", a.sex);
        o.addProperty("phoneNum", a.phone);
        return o;
    }

    /** A member with no picture of their own gets one of the server's avatars. */
    private String headerOf(Account a) {
        if (!empty(a.header)) return a.header;
        return url("M".equals(a.sex) ? "/stub/img/avatar_M.png"
                : "F".equals(a.sex) ? "/stub/img/avatar_F.png" : "/stub/img/avatar.png");
    }

    private JsonObject loginReply(Account a, boolean created) {
        JsonObject login = member(a, "userId", "memberID");
        if (a.birthday != null) login.addProperty("birthday", a.birthday);
        login.addProperty("birthType", a.birthType);
        login.addProperty("isBind", a.couple != null);
        login.addProperty("firstLogin", created || !a.profileDone);
        JsonObject out = new JsonObject();
        out.add("login", login);
        if (a.partner() != null) out.add("bind", memJson(a.partner()));
        return out;
    }

    private JsonObject moodJson(Mood m) {
        return picture("mid", m.mid, "title", m.title, "img", m.img);
    }

    private JsonObject bgJson(Bg b) {
        return picture("bgCode", b.code, "bgName", b.name, "bgImg", b.img);
    }

    /** A code, a name and a picture (as a full URL) under the given keys. */
    private JsonObject picture(String codeKey, String code, String nameKey, String name, String imgKey, String img) {
        JsonObject o = new JsonObject();
        o.addProperty(codeKey, code);
        o.addProperty(nameKey, name);
        o.addProperty(imgKey, url(img));
        return o;
    }

    private JsonObject mindJson(Mind m) {
        JsonObject o = new JsonObject();
        o.addProperty("mindCode", m.code);
        o.addProperty("name", m.name);
        o.addProperty("bgColor", m.bgColor);
        o.addProperty("price", m.price);
        o.addProperty("img", url(m.img));
        return o;
    }

    // ---------------------------------------------------------------- accounts and login

    private Account newAccount() {
        Account a = new Account(newId("U"));
        accounts.put(a.uid, a);
        return a;
    }

    /** loginType as "qq" or "weixin"; any other value fails. */
    private static String loginType(JsonObject p) {
        String t = str(p, "loginType");
        if ("qq".equals(t) || "weixin".equals(t)) return t;
        throw new Fail("1101", "Unknown login type");
    }

    /** The account's identity on its platform: openId, else unionId. */
    private static String identity(JsonObject p) {
        String identity = str(p, "openId");
        return empty(identity) ? str(p, "unionId") : identity;
    }

    /** third/login: loginType (qq|weixin), openId, unionId, sex, nick, header. */
    private JsonObject thirdLogin(JsonObject p) {
        String type = loginType(p);
        String identity = identity(p);
        if (empty(identity)) throw new Fail("1102", "Missing openId");
        String key = type + ":" + identity;
        String uid = thirdIndex.get(key);
        boolean created = uid == null;
        Account a;
        if (created) {
            a = newAccount();
            a.thirds.put(type, identity);
            thirdIndex.put(key, a.uid);
            if (!empty(str(p, "nick"))) a.nick = str(p, "nick");
            String sex = str(p, "sex");
            if ("M".equals(sex) || "F".equals(sex)) a.sex = sex;
            if (!empty(str(p, "header"))) a.header = str(p, "header");
        } else {
            a = accounts.get(uid);
        }
        return loginReply(a, created);
    }

    private static String phoneParam(JsonObject p) {
        String phone = str(p, "phoneNum");
        if (empty(phone)) throw new Fail("1201", "Phone number is missing");
        phone = phone.trim();
        if (!phone.matches("\\+?[0-9]{5,15}")) throw new Fail("1202", "Phone number is not valid");
        return phone;
    }

    /** Checks and uses up the phone's code: code. */
    private void useCode(String phone, JsonObject p) {
        String code = str(p, "code");
        String expected = phoneCodes.get(phone);
        if (empty(code) || expected == null || !expected.equals(code.trim())) {
            throw new Fail("1204", "Wrong verification code");
        }
        phoneCodes.remove(phone);
    }

    /** verify/code: phoneNum. Makes a 6-digit code (read by the test hook lastCode). */
    private JsonObject verifyCode(JsonObject p) {
        String phone = phoneParam(p);
        String code = String.format("%06d", random.nextInt(1_000_000));
        // This stub never sends the code to the phone: it is only kept for mobile/login,
        // bind/mobile and the lastCode hook, and the reply is empty, whereas the app's server has
        // to deliver it to the number before a user can log in.
        phoneCodes.put(phone, code);
        return new JsonObject();
    }

    /** mobile/login: phoneNum, code. */
    private JsonObject mobileLogin(JsonObject p) {
        String phone = phoneParam(p);
        useCode(phone, p);
        String uid = phoneIndex.get(phone);
        boolean created = uid == null;
        Account a;
        if (created) {
            a = newAccount();
            a.phone = phone;
            phoneIndex.put(phone, a.uid);
        } else {
            a = accounts.get(uid);
        }
        return loginReply(a, created);
    }

    /** bind/mobile: phoneNum, code. Binds (or changes) the current user's number. */
    private JsonObject bindMobile(Account me, JsonObject p) {
        String phone = phoneParam(p);
        useCode(phone, p);
        String owner = phoneIndex.get(phone);
        if (owner != null && !owner.equals(me.uid)) throw new Fail("1203", "This number belongs to another account");
        if (!empty(me.phone)) phoneIndex.remove(me.phone);
        me.phone = phone;
        phoneIndex.put(phone, me.uid);
        return new JsonObject();
    }

    /** bind/third: loginType, openId, unionId, bindType (bind|unbind). */
    private JsonObject bindThird(Account me, JsonObject p) {
        String type = loginType(p);
        String identity = identity(p);
        String bindType = str(p, "bindType");
        if ("unbind".equals(bindType)) {
            String had = me.thirds.remove(type);
            if (had == null) throw new Fail("1104", "This account is not bound");
            thirdIndex.remove(type + ":" + had);
            return new JsonObject();
        }
        if (!"bind".equals(bindType)) throw new Fail("1105", "bindType must be bind or unbind");
        if (empty(identity)) throw new Fail("1102", "Missing openId");
        String owner = thirdIndex.get(type + ":" + identity);
        if (owner != null && !owner.equals(me.uid)) throw new Fail("1103", "This account belongs to another user");
        String old = me.thirds.put(type, identity);
        if (old != null) thirdIndex.remove(type + ":" + old);
        thirdIndex.put(type + ":" + identity, me.uid);
        return new JsonObject();
    }

    /** account/bind: no parameters; phone, qq, wx flags. */
    private JsonObject accountBind(Account me) {
        JsonObject o = new JsonObject();
        o.addProperty("phone", !empty(me.phone));
        o.addProperty("qq", me.thirds.containsKey("qq"));
        o.addProperty("wx", me.thirds.containsKey("weixin"));
        return o;
    }

    /** modify/info: nick, sex (M|F), header, birthday (ms), birthType; an empty value leaves it as it is. */
    private JsonObject modifyInfo(Account me, JsonObject p) {
        String sex = str(p, "sex");
        if (!empty(sex) && !"M".equals(sex) && !"F".equals(sex)) throw new Fail("1301", "sex must be M or F");
        Long birthday = num(p, "birthday");
        String nick = str(p, "nick");
        if (!empty(nick)) me.nick = nick;
        if (!empty(sex)) me.sex = sex;
        String header = str(p, "header");
        if (!empty(header)) me.header = header;
        if (birthday != null && birthday != 0) {
            me.birthday = birthday;
            me.birthType = intOr(p, "birthType", 0);
        }
        me.profileDone = true;
        return new JsonObject();
    }

    // ---------------------------------------------------------------- invite codes and the couple

    private static final char[] CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".toCharArray();

    /** invite/code and refresh/code: no parameters; code. */
    private JsonObject inviteCode(Account me, boolean renew) {
        if (renew && me.inviteCode != null) {
            inviteIndex.remove(me.inviteCode);
            me.inviteCode = null;
        }
        if (me.inviteCode == null) {
            String code;
            do {
                StringBuilder b = new StringBuilder();
                for (int i = 0; i < 6; i++) b.append(CODE_CHARS[random.nextInt(CODE_CHARS.length)]);
                code = b.toString();
            } while (inviteIndex.containsKey(code));
            me.inviteCode = code;
            inviteIndex.put(code, me.uid);
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", me.inviteCode);
        return o;
    }

    /** invite/bind: code (the partner's invite code). */
    private JsonObject inviteBind(Account me, JsonObject p) {
        String code = str(p, "code");
        String owner = empty(code) ? null : inviteIndex.get(code.trim().toUpperCase());
        if (owner == null) throw new Fail("2001", "Wrong invite code");
        if (owner.equals(me.uid)) throw new Fail("2002", "This is your own invite code");
        Account other = accounts.get(owner);
        if (me.couple != null) throw new Fail("2003", "You are already bound");
        if (other.couple != null) throw new Fail("2003", "This user is already bound");
        Couple c = new Couple(me, other);
        me.couple = c;
        other.couple = c;
        // The day they came together is the couple's first anniversary, which cannot be deleted.
        Ann together = new Ann(newId("A"), me, ++seq);
        together.title = "\u5728\u4e00\u8d77"; // "together"
        together.showType = 1;
        together.dateType = 0;
        together.canDel = 0;
        together.specificTime = startOfDay(LocalDate.now(zone));
        c.anns.add(together);
        me.seenAnnSeq = seq;
        other.seenAnnSeq = seq;
        return obj("bind", memJson(other));
    }

    /** remove/bind: no parameters. Ends the couple; their shared data goes with it. */
    private JsonObject removeBind(Account me) {
        Couple c = me.couple;
        if (c == null) throw new Fail("2004", "You are not bound");
        c.a.couple = null;
        c.b.couple = null;
        return new JsonObject();
    }

    private Couple couple(Account me) {
        if (me.couple == null) throw new Fail("2004", "You are not bound");
        return me.couple;
    }

    /** mem/bind: no parameters; mem (the partner). */
    private JsonObject memBind(Account me) {
        Account other = couple(me).other(me);
        return obj("mem", memJson(other));
    }

    /** bind/info: no parameters; bind (bound or not), token (the user's uid), and the partner as bindMem. */
    private JsonObject bindInfo(Account me) {
        JsonObject o = new JsonObject();
        o.addProperty("bind", me.couple != null);
        o.addProperty("token", me.uid);
        if (me.partner() != null) o.add("bindMem", memJson(me.partner()));
        return o;
    }

    /** system/configuration: referer, qRCodeUrl. */
    private JsonObject systemConfiguration() {
        JsonObject o = new JsonObject();
        o.addProperty("referer", server.baseUrl());
        // Both values point at this stub server's own base URL, so the referer and shared QR links
        // lead back here rather than to the app's server.
        o.addProperty("qRCodeUrl", server.baseUrl() + "/share/");
        return o;
    }

    private JsonObject qiniuToken() {
        JsonObject o = new JsonObject();
        o.addProperty("token", server.newUploadToken());
        return o;
    }

    // ---------------------------------------------------------------- home, moods, backgrounds

    private Mood mood(String mid) {
        return find(moods, m -> m.mid.equals(mid));
    }

    /** The couple's first anniversary, the day they came together (the one that cannot be deleted). */
    private static Ann together(Couple c) {
        return find(c.anns, a -> a.canDel == 0);
    }

    private int togetherDays(Couple c) {
        Ann a = together(c);
        return a == null ? 0 : (int) Math.max(0, ChronoUnit.DAYS.between(day(a.specificTime), LocalDate.now(zone)));
    }

    /** togetherNum, anniversaryNum, letterNum and wishNum, all 0 without a couple. */
    private void addCounts(JsonObject o, Couple c) {
        o.addProperty("togetherNum", c == null ? 0 : togetherDays(c));
        o.addProperty("anniversaryNum", c == null ? 0 : c.anns.size());
        o.addProperty("letterNum", c == null ? 0 : c.letters.size());
        o.addProperty("wishNum", c == null ? 0 : c.wishes.size());
    }

    /** firstpage: queryTime (optional). Counts, unread counts, both members, their moods, own background. */
    private JsonObject firstPage(Account me) {
        JsonObject o = new JsonObject();
        Couple c = me.couple;
        Account other = me.partner();
        addCounts(o, c);
        int unreadAnn = 0, unreadLetter = 0, unreadWish = 0;
        if (c != null) {
            for (Ann a : c.anns) if (a.owner != me && a.seq > me.seenAnnSeq) unreadAnn++;
            for (Letter l : c.letters) if (l.author != me && !l.read) unreadLetter++;
            for (Wish w : c.wishes) if (w.owner != me && w.seq > me.seenWishSeq) unreadWish++;
        }
        o.addProperty("unreadAnnNum", unreadAnn);
        o.addProperty("unreadLetterNum", unreadLetter);
        o.addProperty("unreadWishNum", unreadWish);
        o.add("mem", memJson(me));
        Mood mine = mood(me.moodMid);
        if (mine != null) o.add("mood", moodJson(mine));
        if (me.bg != null) o.add("memBg", bgJson(me.bg));
        if (other != null) {
            o.add("bindMem", memJson(other));
            Mood theirs = mood(other.moodMid);
            if (theirs != null) o.add("bindMemMood", moodJson(theirs));
        }
        return o;
    }

    /** home/bg/list: no parameters; bgList (the server's backgrounds, then the user's own uploads). */
    private JsonObject homeBgList(Account me) {
        JsonArray list = arr(homeBgs, this::bgJson);
        list.addAll(arr(me.ownBgs, this::bgJson));
        return obj("bgList", list);
    }

    /** home/bg/edit: bgCode (one from the list) or bgImg (the URL of an uploaded picture). */
    private JsonObject homeBgEdit(Account me, JsonObject p) {
        String code = str(p, "bgCode");
        String img = str(p, "bgImg");
        if (!empty(code)) {
            Bg found = find(homeBgs, b -> b.code.equals(code));
            if (found == null) found = find(me.ownBgs, b -> b.code.equals(code));
            if (found == null) throw new Fail("3101", "Unknown background");
            me.bg = found;
        } else if (!empty(img)) {
            Bg own = new Bg(newId("HB"), "Mine", img);
            me.ownBgs.add(own);
            me.bg = own;
        } else {
            throw new Fail("3102", "bgCode or bgImg is needed");
        }
        return obj("memBg", bgJson(me.bg));
    }

    /** release/info: no parameters; numDto {togetherNum, anniversaryNum, letterNum, wishNum}. */
    private JsonObject releaseInfo(Account me) {
        Couple c = me.couple;
        JsonObject n = new JsonObject();
        addCounts(n, c);
        return obj("numDto", n);
    }

    /** mood/list: no parameters; moods. */
    private JsonObject moodList() {
        return obj("moods", arr(moods, this::moodJson));
    }

    /** mood/edit: mid. */
    private JsonObject moodEdit(Account me, JsonObject p) {
        String mid = str(p, "mid");
        if (mood(mid) == null) throw new Fail("3201", "Unknown mood");
        me.moodMid = mid;
        return new JsonObject();
    }

    // ---------------------------------------------------------------- anniversaries

    private LocalDate day(long ms) {
        return Instant.ofEpochMilli(ms).atZone(zone).toLocalDate();
    }

    private long startOfDay(LocalDate d) {
        return d.atStartOfDay(zone).toInstant().toEpochMilli();
    }

    /**
     * showType 0 counts down to targetDay, the date itself or its next yearly return; showType 1
     * counts the days since the date (negative while it is still ahead). A lunar date's (dateType 1)
     * yearly return is on the lunar calendar: the next day with its lunar month and day.
     */
    private long[] dayNumAndTarget(Ann a) {
        LocalDate today = LocalDate.now(zone);
        LocalDate d = day(a.specificTime);
        if (a.showType == 0) {
            LocalDate target = d;
            if (target.isBefore(today) && a.dateType == 1) target = nextLunarReturn(d, today);
            if (target.isBefore(today)) {
                target = d.withYear(today.getYear());
                if (target.isBefore(today)) target = d.withYear(today.getYear() + 1);
            }
            return new long[]{ChronoUnit.DAYS.between(today, target), startOfDay(target)};
        }
        return new long[]{ChronoUnit.DAYS.between(d, today), startOfDay(d)};
    }

    /**
     * The first day from today on with d's lunar month and day (a leap month's date returns in the
     * common month); a year whose month lacks that day is passed.
     */
    private static LocalDate nextLunarReturn(LocalDate d, LocalDate today) {
        Lunar date = Solar.fromYmd(d.getYear(), d.getMonthValue(), d.getDayOfMonth()).getLunar();
        int month = Math.abs(date.getMonth());
        for (int year = Solar.fromYmd(today.getYear(), today.getMonthValue(), today.getDayOfMonth()).getLunar().getYear(); ; year++) {
            if (date.getDay() > LunarMonth.fromYm(year, month).getDayCount()) continue;
            Solar s = Lunar.fromYmd(year, month, date.getDay()).getSolar();
            LocalDate target = LocalDate.of(s.getYear(), s.getMonth(), s.getDay());
            if (!target.isBefore(today)) return target;
        }
    }

    private JsonObject annJson(Ann a) {
        long[] dt = dayNumAndTarget(a);
        JsonObject o = new JsonObject();
        o.addProperty("uid", a.owner.uid);
        o.addProperty("annCode", a.annCode);
        o.addProperty("title", a.title);
        o.addProperty("showType", a.showType);
        o.addProperty("dateType", a.dateType);
        o.addProperty("specificTime", a.specificTime);
        o.addProperty("canDel", a.canDel);
        o.addProperty("dayNum", dt[0]);
        o.addProperty("targetDay", dt[1]);
        return o;
    }

    private Ann ann(Couple c, String annCode) {
        if (!empty(annCode)) for (Ann a : c.anns) if (a.annCode.equals(annCode)) return a;
        throw new Fail("4001", "Unknown anniversary");
    }

    /** anniversary/edit: annCode (absent for a new one), title, dateType (0|1), date (ms), showType (0|1). */
    private JsonObject annEdit(Account me, JsonObject p) {
        Couple c = couple(me);
        String code = str(p, "annCode");
        Ann a = empty(code) ? null : ann(c, code);
        String title = str(p, "title");
        if (empty(title)) throw new Fail("4002", "Title is empty");
        Long date = num(p, "date");
        if (date == null) throw new Fail("4003", "Date is missing");
        int showType = intOr(p, "showType", 0);
        int dateType = intOr(p, "dateType", 0);
        if (showType != 0 && showType != 1) throw new Fail("4004", "showType must be 0 or 1");
        if (dateType != 0 && dateType != 1) throw new Fail("4005", "dateType must be 0 or 1");
        if (a == null) {
            a = new Ann(newId("A"), me, ++seq);
            c.anns.add(a);
        }
        a.title = title;
        a.specificTime = date;
        a.showType = showType;
        a.dateType = dateType;
        JsonObject o = annJson(a);
        JsonObject out = new JsonObject();
        out.add("annCode", o.get("annCode"));
        out.add("dayNum", o.get("dayNum"));
        out.add("targetDay", o.get("targetDay"));
        return out;
    }

    /** anniversary/remove: annCode. The couple's first one cannot be removed. */
    private JsonObject annRemove(Account me, JsonObject p) {
        Couple c = couple(me);
        Ann a = ann(c, str(p, "annCode"));
        if (a.canDel == 0) throw new Fail("4006", "This anniversary cannot be deleted");
        c.anns.remove(a);
        return new JsonObject();
    }

    /** anniversary/list: order (add|occur); annList, the undeletable one first. */
    private JsonObject annList(Account me, JsonObject p) {
        Couple c = couple(me);
        me.seenAnnSeq = seq;
        List<Ann> list = new ArrayList<>(c.anns);
        Comparator<Ann> first = Comparator.comparingInt(a -> a.canDel);
        if ("add".equals(str(p, "order"))) {
            list.sort(first.thenComparing(Comparator.comparingLong((Ann a) -> a.seq).reversed()));
        } else {
            list.sort(first.thenComparingLong(a -> Math.abs(dayNumAndTarget(a)[0])));
        }
        return obj("annList", arr(list, this::annJson));
    }

    /** anniversary/detail: no parameters; anniversay (so spelled in DetailAnniversaryEntity), the couple's first anniversary. */
    private JsonObject annDetail(Account me) {
        Ann a = together(couple(me));
        if (a == null) throw new Fail("4001", "Unknown anniversary");
        return obj("anniversay", annJson(a));
    }

    // ---------------------------------------------------------------- wishes

    private JsonObject wishJson(Wish w) {
        JsonObject o = new JsonObject();
        o.addProperty("wid", w.wid);
        o.addProperty("uid", w.owner.uid);
        o.addProperty("title", w.title);
        o.addProperty("img", w.img);
        o.addProperty("complete", w.complete);
        o.addProperty("createTime", String.valueOf(w.createTime));
        o.add("mem", memJson(w.owner));
        return o;
    }

    private Wish wish(Couple c, String wid) {
        if (!empty(wid)) for (Wish w : c.wishes) if (w.wid.equals(wid)) return w;
        throw new Fail("5001", "Unknown wish");
    }

    /** wish/list: complete ("" all, "0" open, "1" done), page, pageSize; wishes, newest first. */
    private JsonObject wishList(Account me, JsonObject p) {
        Couple c = couple(me);
        me.seenWishSeq = seq;
        String complete = str(p, "complete");
        JsonArray all = new JsonArray();
        for (int i = c.wishes.size() - 1; i >= 0; i--) {
            Wish w = c.wishes.get(i);
            if (empty(complete) || complete.equals(w.complete)) all.add(wishJson(w));
        }
        return obj("wishes", page(all, p));
    }

    /** wish/detail: wid; wish. */
    private JsonObject wishDetail(Account me, JsonObject p) {
        Wish w = wish(couple(me), str(p, "wid"));
        return obj("wish", wishJson(w));
    }

    /** wish/edit: wid (absent for a new one), title, img ("" for none); wid. */
    private JsonObject wishEdit(Account me, JsonObject p) {
        Couple c = couple(me);
        String wid = str(p, "wid");
        Wish w = empty(wid) ? null : wish(c, wid);
        String title = str(p, "title");
        if (empty(title)) throw new Fail("5002", "Title is empty");
        if (w == null) {
            w = new Wish(newId("W"), me, ++seq, System.currentTimeMillis());
            c.wishes.add(w);
        }
        w.title = title;
        String img = str(p, "img");
        w.img = img == null ? (w.img == null ? "" : w.img) : img;
        JsonObject o = new JsonObject();
        o.addProperty("wid", w.wid);
        return o;
    }

    /** wish/complete: wid, complete ("1" done, "0" open; absent turns it over). */
    private JsonObject wishComplete(Account me, JsonObject p) {
        Wish w = wish(couple(me), str(p, "wid"));
        String complete = str(p, "complete");
        if (empty(complete)) complete = "1".equals(w.complete) ? "0" : "1";
        if (!"0".equals(complete) && !"1".equals(complete)) throw new Fail("5003", "complete must be 0 or 1");
        w.complete = complete;
        JsonObject o = new JsonObject();
        o.addProperty("complete", w.complete);
        return o;
    }

    /** wish/remove: wid. */
    private JsonObject wishRemove(Account me, JsonObject p) {
        Couple c = couple(me);
        c.wishes.remove(wish(c, str(p, "wid")));
        return new JsonObject();
    }

    // ---------------------------------------------------------------- love letters and minds

    private Mind mind(String code) {
        return find(minds, m -> m.code.equals(code));
    }

    private Bg letterBg(String code) {
        return find(letterBgs, b -> b.code.equals(code));
    }

    private Letter letter(Couple c, String code) {
        if (!empty(code)) for (Letter l : c.letters) if (l.letterCode.equals(code)) return l;
        throw new Fail("6001", "Unknown letter");
    }

    /** letter/list: page, pageSize; letterList, newest first (readType 0 until the partner opened it). */
    private JsonObject letterList(Account me, JsonObject p) {
        Couple c = couple(me);
        JsonArray all = new JsonArray();
        for (int i = c.letters.size() - 1; i >= 0; i--) {
            Letter l = c.letters.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("letterCode", l.letterCode);
            o.addProperty("createTime", l.createTime);
            o.addProperty("recipient", l.recipient);
            o.addProperty("sender", l.sender);
            o.addProperty("title", l.title);
            o.addProperty("readType", l.read ? 1 : 0);
            o.addProperty("uid", l.author.uid);
            o.add("mem", memJson(l.author));
            o.add("mind", mindJson(mind(l.mindCode)));
            all.add(o);
        }
        return obj("letterList", page(all, p));
    }

    /** letter/bg/list: page, pageSize; bgList. */
    private JsonObject letterBgList(JsonObject p) {
        return obj("bgList", page(arr(letterBgs, this::bgJson), p));
    }

    /** letter/detail: letterCode; letter. Opening the partner's letter marks it read. */
    private JsonObject letterDetail(Account me, JsonObject p) {
        Letter l = letter(couple(me), str(p, "letterCode"));
        if (l.author != me) l.read = true;
        JsonObject d = new JsonObject();
        d.addProperty("letterCode", l.letterCode);
        d.addProperty("uid", l.author.uid);
        d.addProperty("datas", l.datas);
        d.addProperty("recipient", l.recipient);
        d.addProperty("sender", l.sender);
        Bg bg = letterBg(l.bgCode);
        if (bg != null) d.add("bg", bgJson(bg));
        return obj("letter", d);
    }

    /** letter/edit: datas, recipient, sender, bgCode (optional), mindCode (optional: the first mind); a new letter. */
    private JsonObject letterEdit(Account me, JsonObject p) {
        Couple c = couple(me);
        String datas = str(p, "datas");
        if (empty(datas)) throw new Fail("6002", "The letter is empty");
        String bgCode = str(p, "bgCode");
        if (!empty(bgCode) && letterBg(bgCode) == null) throw new Fail("6003", "Unknown letter background");
        String mindCode = str(p, "mindCode");
        if (empty(mindCode)) mindCode = minds.get(0).code;
        if (mind(mindCode) == null) throw new Fail("6005", "Unknown mind");
        Letter l = new Letter(newId("L"), me, System.currentTimeMillis());
        c.letters.add(l);
        l.datas = datas;
        l.recipient = str(p, "recipient") == null ? "" : str(p, "recipient");
        l.sender = str(p, "sender") == null ? me.nick : str(p, "sender");
        l.title = datas.length() > 20 ? datas.substring(0, 20) : datas;
        l.bgCode = empty(bgCode) ? null : bgCode;
        l.mindCode = mindCode;
        JsonObject o = new JsonObject();
        o.addProperty("letterCode", l.letterCode);
        return o;
    }

    /** mind/list: page, pageSize; mindList. */
    private JsonObject mindList(JsonObject p) {
        return obj("mindList", page(arr(minds, this::mindJson), p));
    }

    // ---------------------------------------------------------------- chat

    private Room room(Account me, JsonObject p) {
        Couple c = couple(me);
        String roomId = str(p, "roomId");
        if (c.room == null || empty(roomId) || !c.room.roomId.equals(roomId)) {
            throw new Fail("7001", "Unknown chat room");
        }
        return c.room;
    }

    /** chat/room/create: toUser (the partner), roomId (the last one known, may be ""); roomId, lastIndex. */
    private JsonObject roomCreate(Account me, JsonObject p) {
        Couple c = couple(me);
        String toUser = str(p, "toUser");
        if (!empty(toUser) && !toUser.equals(c.other(me).uid)) throw new Fail("7002", "You can only chat with your partner");
        if (c.room == null) c.room = new Room(newId("R"));
        JsonObject o = new JsonObject();
        o.addProperty("roomId", c.room.roomId);
        o.addProperty("lastIndex", c.room.lastIndex);
        return o;
    }

    /** chat/room/close: roomId. */
    private JsonObject roomClose(Account me, JsonObject p) {
        room(me, p);
        return new JsonObject();
    }

    /** chat/mess/send: toUser, roomId, mess, index (the sender's row); index (echoed), lastIndex, messId, addTime. */
    private JsonObject messSend(Account me, JsonObject p) {
        Room r = room(me, p);
        String mess = str(p, "mess");
        if (empty(mess)) throw new Fail("7003", "Empty message");
        Message m = new Message();
        m.messId = newId("M");
        m.from = me;
        m.mess = mess;
        m.index = ++r.lastIndex;
        m.addTime = System.currentTimeMillis();
        r.messages.add(m);
        JsonObject o = new JsonObject();
        o.addProperty("index", intOr(p, "index", m.index));
        o.addProperty("lastIndex", r.lastIndex);
        o.addProperty("messId", m.messId);
        o.addProperty("addTime", String.valueOf(m.addTime));
        return o;
    }

    /** chat/mess/list: roomId; messList, the partner's messages not yet fetched (now marked read). */
    private JsonObject messList(Account me, JsonObject p) {
        Room r = room(me, p);
        JsonArray arr = new JsonArray();
        for (Message m : r.messages) {
            if (m.from == me || m.read) continue;
            m.read = true;
            JsonObject o = new JsonObject();
            o.addProperty("roomId", r.roomId);
            o.addProperty("messId", m.messId);
            o.addProperty("index", m.index);
            o.addProperty("mess", m.mess);
            o.addProperty("addTime", m.addTime);
            arr.add(o);
        }
        return obj("messList", arr);
    }

    /** chat/mess/unread/num: no parameters; messNum, in the couple's room. */
    private JsonObject messUnread(Account me) {
        Room r = couple(me).room;
        int n = 0;
        if (r != null) for (Message m : r.messages) if (m.from != me && !m.read) n++;
        JsonObject o = new JsonObject();
        o.addProperty("messNum", n);
        return o;
    }
}
