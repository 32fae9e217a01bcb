// Stand-in for the app's backend, written from the app's callers: attendance (SignRecordActivity,
// SignDetailActivity, MyDispatchListActivity, AttendanceManagementActivity, AttendanceDetailsActivity),
// today's shift (MovingTrackActivity, HomeFragment, SignFragment) and tracks (LStraceActivity,
// MovingTrackActivity). Records: the seed's "checkWork" and "trajectories" (standin-seed-sign.json).
package standin;

import static standin.StandInServer.json;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SignRoutes {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    /** The fields of a day's record as the attendance lists serve them. */
    private static final List<String> DAY_FIELDS = List.of("getupWorkTime", "getoffWorkTime", "getupTime", "getoffTime",
        "getupState", "getoffState", "getupAreaName", "getoffAreaName", "getupDescribe", "getoffDescribe", "isGetupOut", "isGetoffOut",
        "getupAddress", "getoffAddress");

    static void register(StandInServer s) {
        s.seed("/standin-seed-sign.json");
        for (Map<String, Object> c : s.store.all("checkWork")) {
            if (c.containsKey("day")) c.put("date", LocalDate.now().plusDays(((Number) c.get("day")).longValue()).format(DAY));
            c.putIfAbsent("state", state(c));
        }
        for (Map<String, Object> t : s.store.all("trajectories"))
            if (t.containsKey("minutesAgo")) t.put("time", LocalDateTime.now().minusMinutes(((Number) t.get("minutesAgo")).longValue()).format(TIME));

        s.onToken("appapi/app/GetCheckWorkCount_new", r -> {
            List<Map<String, Object>> month = month(r);
            YearMonth ym = YearMonth.of(Integer.parseInt(r.get("year")), Integer.parseInt(r.get("month")));
            return json("status", 1, "showDays", month.size(), "restDays", ym.lengthOfMonth() - month.size(),
                "normalDays", count(month, c -> state(c) == 2), "leaveDays", count(month, c -> state(c) == 8),
                "earlyDays", count(month, c -> num(c, "getoffState") == 3), "lateDays", count(month, c -> num(c, "getupState") == 2));
        });
        s.onToken("appapi/app/GetCheckWorkList_new", r -> {
            List<Object> days = new ArrayList<>();
            for (Map<String, Object> c : month(r)) days.add(day(c));
            return json("status", 1, "workList", days);
        });
        s.onToken("appapi/app/GetMyDispatchList_new", r -> {
            List<Object> shifts = new ArrayList<>();
            for (Map<String, Object> c : records(r, staffOf(r, "userId"), c -> true))
                shifts.add(json("workName", c.get("workName"), "workDate", c.get("date"), "workArea", c.get("workArea"),
                    "workTime", Store.str(c, "getupWorkTime").substring(0, 5) + "-" + Store.str(c, "getoffWorkTime").substring(0, 5)));
            return json("status", 1, "workInformation", shifts);
        });
        s.onToken("appapi/app/GetTodayDispatch_new", r -> {
            List<Map<String, Object>> all = records(r, staffOf(r, "userId"), c -> true);
            List<Object> times = new ArrayList<>();
            for (Map<String, Object> c : all)
                if (c.get("date").equals(date(r.get("date"))))
                    times.add(json("getupTime", c.get("getupWorkTime"), "getoffTime", c.get("getoffWorkTime")));
            // intervalTime: the position reports' interval in seconds (LocationService)
            return json("status", 1, "isWork", all.isEmpty() ? 2 : times.isEmpty() ? 0 : 1, "workTime", times, "intervalTime", 60);
        });
        s.onToken("appapi/app/GetOneDayCheckWorkCount_new", r -> {
            List<Map<String, Object>> day = new ArrayList<>();
            for (Map<String, Object> c : r.store.all("checkWork"))
                if (c.get("date").equals(date(r.get("date"))) && r.mine(r.store.byId("staff", c.get("staffId")))) day.add(c);
            return json("status", 1, "attendCount", count(day, c -> state(c) != 5 && state(c) != 8),
                "normalCount", count(day, c -> state(c) == 2), "outCount", count(day, c -> num(c, "isGetupOut") == 1 || num(c, "isGetoffOut") == 1),
                "eralyCount", count(day, c -> num(c, "getoffState") == 3), "lostCount", count(day, c -> state(c) == 6 || state(c) == 7),
                "lateCount", count(day, c -> num(c, "getupState") == 2), "absentCount", count(day, c -> state(c) == 5),
                "holidayCount", count(day, c -> state(c) == 8));
        });
        s.onToken("appapi/app/GetOneDayCheckWorkInfo_new", r -> {
            List<Object> days = new ArrayList<>();
            for (Map<String, Object> c : records(r, r.get("staffId"), c -> c.get("date").equals(date(r.get("date"))))) {
                Map<String, Object> d = day(c);
                d.putAll(json("classDay", c.get("workName"), "isWork", state(c) == 8 ? 0 : 1,
                    "routeName", c.get("routeName"), "workArea", c.get("workArea")));
                days.add(d);
            }
            return json("status", 1, "workList", days);
        });
        // posted without a token; the Retrofit callers of the same path read code "1"
        s.on("appapi/app/GetTrajectoryList", r -> {
            LocalDateTime from = time(r.get("startDate")), to = time(r.get("endDate"));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> t : r.store.all("trajectories")) {
                LocalDateTime at = time(Store.str(t, "time"));
                if (Store.same(t.get("staffId"), r.get("staffId")) && !at.isBefore(from) && !at.isAfter(to)) found.add(t);
            }
            found.sort(Comparator.comparing(t -> time(Store.str(t, "time"))));
            List<Object> points = new ArrayList<>();
            for (Map<String, Object> t : found)
                points.add(json("latitude", t.get("latitude"), "longitude", t.get("longitude"), "time", t.get("time")));
            return json("status", 1, "code", "1", "message", "", "trajectoryList", points);
        });
    }

    /** The day's state: 2 normal, 3 late, 4 early, 5 absent, 6 no off-duty punch, 7 no on-duty punch, 8 leave. */
    static int state(Map<String, Object> c) {
        boolean up = !Store.str(c, "getupTime").isEmpty(), off = !Store.str(c, "getoffTime").isEmpty();
        if (num(c, "leave") == 1) return 8;
        if (!up && !off) return 5;
        if (!up) return 7;
        if (!off) return 6;
        if (num(c, "getupState") == 2) return 3;
        return num(c, "getoffState") == 3 ? 4 : 2;
    }

    /** A staff member's records that pass the test, by date. */
    private static List<Map<String, Object>> records(StandInServer.Req r, Object staffId, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> c : r.store.all("checkWork")) if (Store.same(c.get("staffId"), staffId) && test.test(c)) found.add(c);
        found.sort(Comparator.comparing(c -> Store.str(c, "date")));
        return found;
    }

    /** The caller's records in the posted year and month. */
    private static List<Map<String, Object>> month(StandInServer.Req r) {
        String prefix = String.format(Locale.ROOT, "%04d-%02d-", Integer.parseInt(r.get("year")), Integer.parseInt(r.get("month")));
        return records(r, r.account.get("staffId"), c -> Store.str(c, "date").startsWith(prefix));
    }

    /** The posted staff id, or the caller's own when none is posted. */
    private static Object staffOf(StandInServer.Req r, String field) {
        return r.get(field).isEmpty() ? r.account.get("staffId") : r.get(field);
    }

    /** One day's row: "20240506 星期一" (the list shows the part before the space, the title its first six), the shift and the punches. */
    private static Map<String, Object> day(Map<String, Object> c) {
        LocalDate d = LocalDate.parse(Store.str(c, "date"), DAY);
        String week = WEEK[d.getDayOfWeek().getValue() - 1];
        Map<String, Object> row = json("date", d.format(DateTimeFormatter.BASIC_ISO_DATE) + " " + week, "week", week);
        for (String k : DAY_FIELDS) if (c.containsKey(k)) row.put(k, c.get(k));
        return row;
    }

    private static int num(Map<String, Object> c, String key) {
        return c.get(key) instanceof Number n ? n.intValue() : 0;
    }

    private static long count(List<Map<String, Object>> records, Predicate<Map<String, Object>> test) {
        return records.stream().filter(test).count();
    }

    private static final Pattern NUMBER = Pattern.compile("\\d+");

    /** A date or time as the app writes them ("2024年05月06日", "2024/5/6 9:5", "2024-05-06 09:05:30"); missing parts are 0. */
    static LocalDateTime time(String text) {
        int[] p = {0, 1, 1, 0, 0, 0};
        Matcher m = NUMBER.matcher(text);
        for (int i = 0; i < p.length && m.find(); i++) p[i] = Integer.parseInt(m.group());
        return LocalDateTime.of(p[0], p[1], p[2], p[3], p[4], p[5]);
    }

    private static String date(String text) {
        return time(text).toLocalDate().format(DAY);
    }
}
