// Stand-in for the app's backend, written from the app's callers: the staff map and its exceptions
// (PeopleManagerActivity, PeopleExceptionActivity), Home's staff status ring (HomeFragment) and the
// vehicle map, alarms, track and video page (CarManagerActivity, CarExceptionListActivity,
// CarTrackActivity, CarLookVideoActivity). Records: "staffPositions", "staffExceptions", "vehicles",
// "vehicleAlarms", "vehicleTracks" (standin-seed-fleet.json).
package standin;

import static standin.StandInServer.json;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class FleetRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int PAGE = 20;

    static void register(StandInServer s) {
        s.seed("/standin-seed-fleet.json");
        // Alarm and track times are seeded as minutes before the start: "minutesAgo" (and "minutes" an alarm lasted).
        for (Map<String, Object> a : s.store.all("vehicleAlarms")) {
            LocalDateTime start = ago(a, "minutesAgo");
            a.put("startTime", start.format(TIME));
            if (a.containsKey("minutes")) a.put("endTime", start.plusMinutes(((Number) a.get("minutes")).longValue()).format(TIME));
        }
        for (Map<String, Object> t : s.store.all("vehicleTracks")) t.put("time", ago(t, "minutesAgo").format(TIME));

        // ERP (code "1", message)
        s.onToken("appapi/app/GetStaffListAndAreaInfo_new", r -> json("code", "1", "message", "", "staffList", staff(r)));
        // Home's status ring (HomeFragment): the same staff, status 1
        s.onToken("appapi/App/GetStaffListAndAreaInfo", r -> json("status", 1, "staffList", staff(r)));
        s.onToken("appapi/app/GetExceptionList_new", r -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> e : r.store.all("staffExceptions"))
                if (inGroup(r.store, r.store.byId("staff", e.get("staffId")).get("groupId"), r.get("groupId"))) found.add(e);
            found.sort(Comparator.comparing((Map<String, Object> e) -> Store.str(e, "unusualTime")).reversed());
            int page = r.get("page").isEmpty() ? 1 : Integer.parseInt(r.get("page"));
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> e : found.subList(Math.min(found.size(), (page - 1) * PAGE), Math.min(found.size(), page * PAGE)))
                rows.add(json("staffName", name(r.store, "staff", e.get("staffId")), "unusualType", e.get("unusualType"),
                    "unusualTime", e.get("unusualTime"), "leftLong", e.get("leftLong")));
            return json("code", "1", "message", "", "unusualList", rows);
        });
        s.onToken("appapi/app/GetCarInfoByCarNumber", r -> {
            Map<String, Object> car = r.store.find("cars", "name", r.get("carNumber"));
            Map<String, Object> vehicle = car == null ? null : r.store.find("vehicles", "carId", car.get("id"));
            if (vehicle == null) return json("code", "0", "message", "未找到该车辆");
            Map<String, Object> driver = r.store.byId("staff", vehicle.get("driverId"));
            return json("code", "1", "message", "", "groupName", name(r.store, "groups", vehicle.get("groupId")), "carType", car.get("carType"),
                "staffName", Store.str(driver, "name"), "phoneNumber", Store.str(driver, "phone"));
        });

        // Data service (code "0", msg): no token
        s.on("ttx/vehicle/getVehiclesStatus", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> v : companyVehicles(r)) {
                Map<String, Object> car = r.store.byId("cars", v.get("carId"));
                list.add(json("vehicleNo", car.get("name"), "erpVehicleNo", car.get("name"), "companyName", name(r.store, "companies", car.get("companyId")),
                    "status", v.get("status"), "lat", v.get("lat"), "lng", v.get("lng"), "hx", v.get("hx")));
            }
            return json("code", "0", "msg", "", "data", json("list", list));
        });
        s.on("ttx/vehicle/vehicleCount", r -> {
            List<Map<String, Object>> vehicles = companyVehicles(r);
            long online = vehicles.stream().filter(v -> "1".equals(v.get("status")) || "2".equals(v.get("status"))).count();
            long offline = vehicles.stream().filter(v -> "0".equals(v.get("status"))).count();
            return json("code", "0", "msg", "", "data", json("total", vehicles.size(), "online", online, "offline", offline,
                "exception", vehicles.size() - online - offline));
        });
        s.on("ttx/vehicle/pagingAlarms", r -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> a : r.store.all("vehicleAlarms")) {
                String plate = Store.str(r.store.byId("cars", a.get("carId")), "name");
                long start = millis(Store.str(a, "startTime"));
                if ((r.get("vehicleNo").isEmpty() || r.get("vehicleNo").equals(plate))
                        && start >= Long.parseLong(r.get("startTime")) && start <= Long.parseLong(r.get("endTime"))) found.add(a);
            }
            found.sort(Comparator.comparing((Map<String, Object> a) -> Store.str(a, "startTime")).reversed());
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> a : found)
                list.add(json("vehicleNo", name(r.store, "cars", a.get("carId")), "alarmStatus", a.get("alarmStatus"), "startTime", a.get("startTime"),
                    "endTime", a.get("endTime"), "sps", a.get("sps"), "desc", a.get("desc")));
            return json("code", "0", "msg", "", "data", json("list", list));
        });
        s.on("ttx/vehicle/queryTrackDetail", r -> {
            Map<String, Object> car = r.store.find("cars", "name", r.get("vehicleNo"));
            LocalDateTime from = SignRoutes.time(r.get("startTime")), to = SignRoutes.time(r.get("endTime"));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> t : r.store.all("vehicleTracks")) {
                LocalDateTime at = LocalDateTime.parse(Store.str(t, "time"), TIME);
                if (car != null && Store.same(t.get("carId"), car.get("id")) && !at.isBefore(from) && !at.isAfter(to)) found.add(t);
            }
            found.sort(Comparator.comparing(t -> Store.str(t, "time")));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> t : found) list.add(json("lat", t.get("lat"), "lng", t.get("lng"), "time", t.get("time")));
            return json("code", "0", "msg", "", "data", json("list", list));
        });

        // The video host's page (the video service itself is outside): a plain page naming the plate.
        s.on("808gps/open/hls/index.html", r -> new StandInServer.Reply(200,
            ("<html><body>vehiIdno=" + r.get("vehiIdno") + "</body></html>").getBytes(StandardCharsets.UTF_8)));
    }

    /** The positioned staff of the posted groupId and the groups below it, each with its staffStatus. */
    private static List<Object> staff(StandInServer.Req r) {
        List<Object> staff = new ArrayList<>();
        for (Map<String, Object> p : r.store.all("staffPositions")) {
            Map<String, Object> person = r.store.byId("staff", p.get("staffId"));
            if (!inGroup(r.store, person.get("groupId"), r.get("groupId"))) continue;
            staff.add(json("staffId", person.get("id"), "staffName", person.get("name"), "staffStatus", p.get("staffStatus"),
                "companyName", name(r.store, "companies", person.get("companyId")), "groupName", name(r.store, "groups", person.get("groupId")),
                "workNumber", p.get("workNumber"), "postName", person.get("post"), "phoneNumber", person.get("phone"),
                "workTime", p.get("workTime"), "latitude", p.get("latitude"), "longitude", p.get("longitude")));
        }
        return staff;
    }

    /** True when the group is the wanted one or lies below it (groups name the group above as parentId). */
    private static boolean inGroup(Store store, Object groupId, String wanted) {
        for (Map<String, Object> g = store.byId("groups", groupId); g != null; g = store.byId("groups", g.get("parentId")))
            if (Store.same(g.get("id"), wanted)) return true;
        return false;
    }

    /** The vehicles of the companies posted as companyIds ["1", ...]. */
    private static List<Map<String, Object>> companyVehicles(StandInServer.Req r) {
        List<?> companies = (List<?>) Json.parse(r.get("companyIds"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> v : r.store.all("vehicles"))
            for (Object company : companies)
                if (Store.same(r.store.byId("cars", v.get("carId")).get("companyId"), company)) found.add(v);
        return found;
    }

    private static String name(Store store, String collection, Object id) {
        return Store.str(store.byId(collection, id), "name");
    }

    private static LocalDateTime ago(Map<String, Object> record, String field) {
        return LocalDateTime.now().minusMinutes(((Number) record.get(field)).longValue());
    }

    private static long millis(String time) {
        return LocalDateTime.parse(time, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
