// Stand-in for the app's backend, written from the app's callers: the Home inbox lists (to-dos,
// reminders, alarms, notices) with their viewed marks and counts (HomeTitleActivity, HomeFragment,
// MineFragment), the notices (NotificationMessage/Details, AddNotificationActivity) and file uploads.
package standin;

import static standin.StandInServer.json;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class NoticeRoutes {
    /** GetCheckLook's checkType 0–3 names the collection of the viewed item. */
    private static final List<String> CHECK_TYPES = List.of("backlogs", "notices", "reminders", "alarms");
    private static final String FILE_URL = "http://203.0.113.1/standin/file?id=";

    static void register(StandInServer s) {
        s.seed("/standin-seed-notices.json");
        s.onToken("appapi/app/GetBacklogLists", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> b : newestFirst(r, "backlogs", "time"))
                if (Store.same(b.get("done"), r.get("type").equals("1"))) rows.add(json("id", b.get("id"), "type", b.get("type"), "content", b.get("content")));
            return json("code", "1", "message", "", "list", first(rows, r));
        });
        s.onToken("appapi/app/GetAllList", NoticeRoutes::remindsOrWarns);
        s.onToken("appapi/app/GetNoticeLists", NoticeRoutes::homeNotices);
        s.onToken("appapi/app/GetCheckLook", r -> {
            int type = r.get("checkType").matches("[0-3]") ? Integer.parseInt(r.get("checkType")) : -1;
            Map<String, Object> item = type < 0 ? null : r.store.byId(CHECK_TYPES.get(type), r.get("checkId"));
            if (item == null || !(type == 1 ? received(r, item) : Store.same(item.get("staffId"), r.account.get("staffId"))))
                return json("status", 0);
            if (type == 1) readBy(item).add(((Number) r.account.get("staffId")).longValue());
            else item.put("viewed", true);
            return json("status", 1);
        });
        s.onToken("appapi/app/GetAllCount", r -> {
            int notices = 0;
            for (Map<String, Object> n : r.store.all("notices")) if (received(r, n) && !read(r, n)) notices++;
            return json("status", 1, "list", List.of(json("backlogCount", count(r, "backlogs", "done"),
                "remindCount", count(r, "reminders", "viewed"), "noticeBulletinCount", notices, "warnCount", count(r, "alarms", "viewed"))));
        });
        s.onToken("appapi/app/GetNoticeList_new", NoticeRoutes::notices);
        s.onToken("appapi/app/GetNoticeDetail_new", r -> {
            Map<String, Object> n = r.store.byId("notices", r.get("noticeId"));
            if (n == null) return json("status", 0);
            List<Object> urls = new ArrayList<>();
            for (Object id : (List<?>) n.get("pictures")) urls.add(FILE_URL + id);
            return json("status", 1, "publicName", sender(r, n), "noticeTime", n.get("noticeTime"), "noticeName", n.get("noticeName"),
                "noticeDetail", n.get("noticeDetail"), "noticePictures", urls);
        });
        s.on("appapi/app/CreateNotice", NoticeRoutes::create);
        s.onToken("appapi/app/UploadFile", r -> {
            byte[] data = r.files.get("data");
            if (data == null) return json("code", "0", "message", "没有文件");
            return json("code", "1", "message", "", "dataId", r.store.add("files", json("bytes", data)).get("id"));
        });
        s.on("standin/file", r -> {
            Map<String, Object> f = r.store.byId("files", r.get("id"));
            return f == null ? new StandInServer.Reply(404, json("status", 0)) : f.get("bytes");
        });
    }

    /** The caller's records of the collection, the newest (by the given time field) first. */
    private static List<Map<String, Object>> newestFirst(StandInServer.Req r, String collection, String time) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> x : r.store.all(collection))
            if (collection.equals("notices") ? received(r, x) : Store.same(x.get("staffId"), r.account.get("staffId"))) mine.add(x);
        mine.sort(Comparator.comparing((Map<String, Object> x) -> Store.str(x, time)).reversed());
        return mine;
    }

    /** The first pagesize rows (10 when the field is missing). */
    private static List<Object> first(List<Object> rows, StandInServer.Req r) {
        int size = r.get("pagesize").matches("\\d{1,6}") ? Integer.parseInt(r.get("pagesize")) : 10;
        return rows.subList(0, Math.min(size, rows.size()));
    }

    private static int count(StandInServer.Req r, String collection, String flag) {
        int n = 0;
        for (Map<String, Object> x : newestFirst(r, collection, "time")) if (!Boolean.TRUE.equals(x.get(flag))) n++;
        return n;
    }

    /** GetAllList: type 2 reminders (Remindlist, Remind…), 3 alarms (Warnlist, Warn…); check 0 not yet viewed, 1 viewed. */
    private static Object remindsOrWarns(StandInServer.Req r) {
        String type = r.get("type");
        if (!type.equals("2") && !type.equals("3")) return json("status", 0, "list", List.of());
        String p = type.equals("2") ? "Remind" : "Warn";
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> x : newestFirst(r, type.equals("2") ? "reminders" : "alarms", "time"))
            if (Boolean.TRUE.equals(x.get("viewed")) == r.get("check").equals("1"))
                rows.add(json("Id", x.get("id"), p + "Time", x.get("time"), p + "Type", x.get("source"), p + "Content", x.get("content"),
                    "CompanyName", Store.str(r.store.byId("companies", r.staff().get("companyId")), "name")));
        return json("status", 1, "list", List.of(json("status", 1, p + "list", first(rows, r))));
    }

    /** GetNoticeLists: the notices sent to the caller, of one noticeType ("0" all), read ("1") or not ("0"); pictures as JSON text, which fastjson and Gson readers both take. */
    private static Object homeNotices(StandInServer.Req r) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> n : newestFirst(r, "notices", "noticeTime")) {
            if (!r.get("type").equals("0") && !Store.same(n.get("noticeType"), r.get("type")) || read(r, n) != r.get("read").equals("1")) continue;
            List<Object> images = new ArrayList<>();
            for (Object id : (List<?>) n.get("pictures")) images.add(json("filePath", FILE_URL + id));
            rows.add(json("noticeId", n.get("id"), "publicName", sender(r, n), "noticeName", n.get("noticeName"), "noticeDetail", n.get("noticeDetail"),
                "noticeTime", n.get("noticeTime"), "noticeType", n.get("noticeType"), "pictures", Json.write(json("newImages", images))));
        }
        return json("status", 1, "list", first(rows, r));
    }

    /** GetNoticeList_new: noticeSendType "1" the notices sent to the caller, "2" those the caller sent; pages of 10 from page 0. */
    private static Object notices(StandInServer.Req r) {
        boolean sent = r.get("noticeSendType").equals("2");
        List<Map<String, Object>> all = new ArrayList<>(r.store.all("notices"));
        all.sort(Comparator.comparing((Map<String, Object> x) -> Store.str(x, "noticeTime")).reversed());
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> n : all)
            if (sent ? Store.same(n.get("senderId"), r.account.get("staffId")) : received(r, n))
                rows.add(json("noticeId", n.get("id"), "noticeName", n.get("noticeName"), "noticeTime", n.get("noticeTime"), "publicName", sender(r, n)));
        int page = r.get("page").matches("\\d{1,6}") ? Integer.parseInt(r.get("page")) : 0;
        return json("status", 1, "noticeList", rows.subList(Math.min(rows.size(), page * 10), Math.min(rows.size(), page * 10 + 10)));
    }

    /**
     * CreateNotice: the multipart "data" part holds the notice (with the token), the "pictures" parts its
     * images. allReciver "1" sends it to the sender's whole company, else to receiverId and every member
     * of the receiveGroupId groups and their subgroups.
     */
    @SuppressWarnings("unchecked")
    private static Object create(StandInServer.Req r) {
        Map<String, Object> data = r.get("data").startsWith("{") ? (Map<String, Object>) Json.parse(r.get("data")) : Map.of();
        r.account = r.store.tokens.get(Store.str(data, "token"));
        if (r.account == null) return json("status", 4096);
        Set<Long> to = new LinkedHashSet<>();
        Set<Object> groups = new LinkedHashSet<>();
        if (data.get("receiveGroupId") instanceof List) groups.addAll((List<Object>) data.get("receiveGroupId"));
        for (boolean more = true; more; ) {
            more = false;
            for (Map<String, Object> g : r.store.all("groups"))
                for (Object parent : new ArrayList<>(groups)) if (Store.same(g.get("parentId"), parent)) more |= groups.add(g.get("id"));
        }
        for (Map<String, Object> st : r.store.all("staff")) {
            boolean listed = data.get("receiverId") instanceof List && ((List<Object>) data.get("receiverId")).stream().anyMatch(id -> Store.same(id, st.get("id")));
            boolean inGroup = groups.stream().anyMatch(g -> Store.same(g, st.get("groupId")));
            if (Store.same(data.get("allReciver"), "1") ? r.mine(st) : listed || inGroup) to.add(((Number) st.get("id")).longValue());
        }
        if (to.isEmpty() || Store.str(data, "noticeName").isEmpty()) return json("status", 0);
        List<Object> pictures = new ArrayList<>();
        for (int k = 1; r.files.containsKey(k == 1 ? "pictures" : "pictures#" + k); k++)
            pictures.add(r.store.add("files", json("bytes", r.files.get(k == 1 ? "pictures" : "pictures#" + k))).get("id"));
        r.store.add("notices", json("senderId", r.account.get("staffId"), "noticeName", data.get("noticeName"), "noticeDetail", Store.str(data, "noticeDetail"),
            "noticeType", Long.valueOf(Store.str(data, "noticeType").isEmpty() ? "1" : Store.str(data, "noticeType")),
            "noticeTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
            "receivers", new ArrayList<>(to), "readBy", new ArrayList<>(), "pictures", pictures));
        return json("status", 1);
    }

    private static boolean received(StandInServer.Req r, Map<String, Object> notice) {
        return ((List<?>) notice.get("receivers")).stream().anyMatch(id -> Store.same(id, r.account.get("staffId")));
    }

    private static boolean read(StandInServer.Req r, Map<String, Object> notice) {
        return readBy(notice).stream().anyMatch(id -> Store.same(id, r.account.get("staffId")));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> readBy(Map<String, Object> notice) {
        return (List<Object>) notice.get("readBy");
    }

    private static String sender(StandInServer.Req r, Map<String, Object> notice) {
        return Store.str(r.store.byId("staff", notice.get("senderId")), "name");
    }
}
