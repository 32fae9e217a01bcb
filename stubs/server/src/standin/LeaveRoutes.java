// Stand-in for the app's backend, written from the app's callers: leave and overtime requests, their
// lists, approval and approval steps (MyHoliday/HolidayManage/LeaveCreate/HolidayDetail and
// MyOvertime/OvertimeManage/OvertimeRequest/OvertimeDetail). Both kinds are kept alike: a request
// names its staff (staffIds), its type, its result (0 pending, 1 passed, 2 not passed) and steps.
package standin;

import static standin.StandInServer.json;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class LeaveRoutes {
    private static final String FILE_URL = "http://203.0.113.1/standin/file?id=";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd");

    /** One kind of request: its collection and the collection of its types. */
    private record Kind(String collection, String types) {
    }

    private static final Kind LEAVE = new Kind("holidays", "leaveTypes");
    private static final Kind OVERTIME = new Kind("overtimes", "overtimeTypes");

    static void register(StandInServer s) {
        s.seed("/standin-seed-leave.json");
        s.onToken("appapi/app/GetWorkHolidayList", r -> list(r, LEAVE));
        s.onToken("appapi/app/GetIncreaseWorkList", r -> list(r, OVERTIME));
        s.onToken("appapi/app/AddApproveWorkHoliday", r -> approve(r, LEAVE));
        s.onToken("appapi/app/AddApproveIncreaseWork", r -> approve(r, OVERTIME));
        s.onToken("appapi/app/GetApproveWorkHolidayInfo", r -> steps(r, LEAVE));
        s.onToken("appapi/app/GetApproveIncreaseWorkInfo", r -> steps(r, OVERTIME));
        s.onToken("appapi/app/GetPlanWorkHoliday", r -> {
            long days = days(r);
            return days < 1 ? json("status", 0) : json("status", 1, "count", days);
        });
        s.onToken("appapi/app/AddWorkHoliday", r -> {
            if (days(r) < 1 || !r.get("count").matches("[1-9]\\d{0,3}")) return json("status", 0);
            List<Object> pictures = new ArrayList<>();
            for (String id : r.get("pictures").split(",")) if (r.store.byId("files", id) != null) pictures.add(id);
            return add(r, LEAVE, r.get("userId"), json("startDate", r.get("startDate"), "endDate", r.get("endDate"),
                "count", Integer.valueOf(r.get("count")), "reason", r.get("reason"), "pictures", pictures));
        });
        s.onToken("appapi/app/AddIncreaseWork", r -> add(r, OVERTIME, r.get("userIds"),
            json("settleType", r.get("settleType"), "date", r.get("date"), "duration", r.get("duration"), "reason", r.get("reason"))));
    }

    /** Days from startDate to endDate ("yyyy/MM/dd"), both counted; 0 when they are missing or reversed. */
    private static long days(StandInServer.Req r) {
        try {
            return ChronoUnit.DAYS.between(LocalDate.parse(r.get("startDate"), DAY), LocalDate.parse(r.get("endDate"), DAY)) + 1;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Stores a pending request of the staff ids ("5,9") with the given fields; status 0 for an unknown type or staff. */
    private static Object add(StandInServer.Req r, Kind kind, String staffIds, Map<String, Object> request) {
        List<Object> staff = new ArrayList<>();
        for (String id : staffIds.split(",")) {
            if (r.store.byId("staff", id) == null) return json("status", 0);
            staff.add(Integer.valueOf(id));
        }
        if (r.store.byId(kind.types(), r.get("typeId")) == null) return json("status", 0);
        request.putAll(json("staffIds", staff, "typeId", r.get("typeId"), "result", 0, "time", now(), "steps", new ArrayList<>()));
        r.store.add(kind.collection(), request);
        return json("status", 1);
    }

    /**
     * type "1" the user's own requests, "2" those of staff in the groups below the user's; state "1"
     * pending, "2" decided; newest first.
     */
    private static Object list(StandInServer.Req r, Kind kind) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> q : r.store.all(kind.collection())) {
            boolean pending = Store.same(q.get("result"), 0);
            if (r.get("state").equals("1") != pending) continue;
            for (Object id : (List<?>) q.get("staffIds")) {
                if (r.get("type").equals("1") ? Store.same(id, r.account.get("staffId")) : below(r, r.store.byId("staff", id))) {
                    found.add(q);
                    break;
                }
            }
        }
        found.sort(Comparator.comparing((Map<String, Object> q) -> Store.str(q, "time")).reversed());
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> q : found) rows.add(row(r, kind, q));
        return json("status", 1, "list", rows);
    }

    /** Whether the staff member's group lies below the user's group (its parentId chain reaches it). */
    private static boolean below(StandInServer.Req r, Map<String, Object> staff) {
        Map<String, Object> group = r.store.byId("groups", staff.get("groupId"));
        for (int depth = 0; group != null && depth < 20; depth++) {
            group = r.store.byId("groups", group.get("parentId"));
            if (group != null && Store.same(group.get("id"), r.staff().get("groupId"))) return true;
        }
        return false;
    }

    /** A request as the app's ListBean reads it: names from the seed, and the kind's own fields. */
    private static Map<String, Object> row(StandInServer.Req r, Kind kind, Map<String, Object> q) {
        List<String> names = new ArrayList<>();
        for (Object id : (List<?>) q.get("staffIds")) names.add(Store.str(r.store.byId("staff", id), "name"));
        Map<String, Object> row = who(r, ((List<?>) q.get("staffIds")).get(0), String.join(",", names));
        row.putAll(json("id", q.get("id"), "result", q.get("result"), "time", q.get("time"),
            "typeName", Store.str(r.store.byId(kind.types(), q.get("typeId")), "name")));
        if (kind == LEAVE) {
            List<Object> urls = new ArrayList<>();
            for (Object id : (List<?>) q.get("pictures")) urls.add(FILE_URL + id);
            row.putAll(json("startDate", q.get("startDate").toString().replace('/', '-') + " 00:00:00",
                "endDate", q.get("endDate").toString().replace('/', '-') + " 00:00:00",
                "count", q.get("count"), "reason", q.get("reason"), "pictures", urls));
        } else {
            row.putAll(json("settleType", Integer.valueOf(q.get("settleType").toString()), "date", q.get("date"),
                "duration", Integer.valueOf(q.get("duration").toString()), "reason", q.get("reason")));
        }
        return row;
    }

    /** companyName and groupName of the staff member, with the names shown. */
    private static Map<String, Object> who(StandInServer.Req r, Object staffId, String names) {
        Map<String, Object> staff = r.store.byId("staff", staffId);
        return json("companyName", Store.str(r.store.byId("companies", staff.get("companyId")), "name"),
            "groupName", Store.str(r.store.byId("groups", staff.get("groupId")), "name"), "staffNames", names);
    }

    /** Decides a pending request (result "1" passed, "2" not passed) and records the step; status 0 otherwise. */
    private static Object approve(StandInServer.Req r, Kind kind) {
        Map<String, Object> q = r.store.byId(kind.collection(), r.get("id"));
        if (q == null || !Store.same(q.get("result"), 0) || !r.get("result").matches("[12]")) return json("status", 0);
        q.put("result", Integer.valueOf(r.get("result")));
        @SuppressWarnings("unchecked")
        List<Object> steps = (List<Object>) q.get("steps");
        steps.add(json("result", q.get("result"), "staffId", r.account.get("staffId"), "detail", r.get("detail"), "time", now()));
        return json("status", 1);
    }

    private static Object steps(StandInServer.Req r, Kind kind) {
        Map<String, Object> q = r.store.byId(kind.collection(), r.get("id"));
        if (q == null) return json("status", 0);
        List<Object> rows = new ArrayList<>();
        for (Object o : (List<?>) q.get("steps")) {
            Map<?, ?> step = (Map<?, ?>) o;
            Map<String, Object> row = who(r, step.get("staffId"), Store.str(r.store.byId("staff", step.get("staffId")), "name"));
            row.putAll(json("result", step.get("result"), "time", step.get("time")));
            rows.add(row);
        }
        return json("status", 1, "list", rows);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
