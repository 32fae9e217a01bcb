// Stand-in for the app's backend, written from the app's callers: the start and its tabs (HomeFragment's
// toilet code scan, SignFragment's areas and punches, LocationService's position reports, UpdateUtils'
// version check). Records: the seed's "userAreas", "releases" (standin-seed-start.json) and the sign
// area's "checkWork", "trajectories".
package standin;

import static standin.StandInServer.json;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class StartRoutes {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StandInServer s) {
        s.seed("/standin-seed-start.json");
        s.onToken("appapi/App/GetUserAreaInfo", r -> {
            List<Object> areas = new ArrayList<>();
            for (Map<String, Object> a : r.store.all("userAreas"))
                if (Store.same(a.get("staffId"), r.account.get("staffId"))) areas.add(json("areaId", a.get("id"), "coordinate", a.get("coordinate")));
            return json("status", 1, "area", areas);
        });
        // the toilet's manager enters it; other staff of its company sign in there
        s.onToken("appapi/app/ToiletLoginByQRCode", r -> {
            Map<String, Object> toilet = r.store.byId("toilets", r.get("toiletId"));
            if (toilet == null || !r.mine(toilet)) return json("status", 1, "enterStatus", 2, "signStatus", 0);
            if (Store.same(toilet.get("staffId"), r.account.get("staffId"))) return json("status", 1, "enterStatus", 1, "signStatus", 0);
            r.store.add("toiletSignIns", json("toiletId", toilet.get("id"), "staffId", r.account.get("staffId"),
                "code", r.get("code"), "time", LocalDateTime.now().format(TIME)));
            return json("status", 1, "enterStatus", 0, "signStatus", 1);
        });
        s.onToken("appapi/App/AddCheckWork_New", StartRoutes::punch);
        s.onToken("appapi/App/UpdateCheckWorkDescription", r -> {
            Map<String, Object> c = r.store.byId("checkWork", r.get("signId"));
            if (c == null || !Store.same(c.get("staffId"), r.account.get("staffId"))) return json("status", 0);
            c.put(c.containsKey("getoffTime") ? "getoffDescribe" : "getupDescribe", r.get("description"));
            return json("status", 1);
        });
        s.onToken("appapi/App/UpdateUserPostion", r -> {
            r.store.add("trajectories", json("staffId", r.account.get("staffId"), "latitude", r.get("latitude"),
                "longitude", r.get("longitude"), "time", LocalDateTime.now().format(TIME)));
            return json("status", 1);
        });
        s.on("appapi/app/VersionCheck", r -> {
            Map<String, Object> latest = r.store.all("releases").stream()
                .max(Comparator.comparingInt(v -> ((Number) v.get("versionCode")).intValue())).orElseThrow();
            return json("versionCode", latest.get("versionCode"), "versionName", latest.get("versionName"),
                "apkUrl", "http://203.0.113.1/appapi/app/GetReleaseFile?id=" + latest.get("id"),
                "releaseNote", latest.get("releaseNote"), "upgradeLevel", "NORMAL");
        });
        // the stand-in's own publishing of a release (no app caller): versionCode, versionName, releaseNote, file (base64)
        s.on("standin/AddRelease", r -> r.store.add("releases", json("versionCode", Integer.parseInt(r.get("versionCode")),
            "versionName", r.get("versionName"), "releaseNote", r.get("releaseNote"), "file", r.get("file"))));
        s.on("appapi/app/GetReleaseFile", r -> {
            Map<String, Object> release = r.store.byId("releases", r.get("id"));
            return release == null ? new StandInServer.Reply(404, json()) : Base64.getDecoder().decode(Store.str(release, "file"));
        });
    }

    /**
     * A punch on today's shift: the first is on duty (1, or 2 after the start time), a later one off
     * duty (3 before the end time, else 4). Without a shift today: status 2.
     */
    private static Object punch(StandInServer.Req r) {
        String today = LocalDate.now().format(DAY);
        Map<String, Object> shift = null;
        for (Map<String, Object> c : r.store.all("checkWork"))
            if (Store.same(c.get("staffId"), r.account.get("staffId")) && today.equals(c.get("date"))) shift = c;
        if (shift == null) return json("status", 2);
        LocalTime now = LocalTime.now().withNano(0);
        boolean up = Store.str(shift, "getupTime").isEmpty();
        int state = up ? (now.isAfter(LocalTime.parse(Store.str(shift, "getupWorkTime"))) ? 2 : 1)
            : (now.isBefore(LocalTime.parse(Store.str(shift, "getoffWorkTime"))) ? 3 : 4);
        String side = up ? "getup" : "getoff";
        shift.put(side + "Time", now.toString());
        shift.put(side + "State", state);
        shift.put(side + "Address", r.get("address"));
        shift.put(up ? "isGetupOut" : "isGetoffOut", "0".equals(r.get("areaId")) ? 1 : 0);
        shift.put("state", SignRoutes.state(shift));
        return json("status", 1, "signId", shift.get("id"), "signTime", now.toString(), "signState", state);
    }
}
