// Stand-in for the app's backend, written from the app's callers: garbage clearing (GarbageCleanIndexActivity,
// GarbageCleanOutdoorActivity, GarbageTypeActivity, GarbageCleaanCreateActivity, GetUnloadPointListPlaceActivity,
// GarbageCleanPointCreateActivity, GarbageCleanIndoorActivity, GarbageCleanDetailActivity). A task's route points
// become its point tasks (state 0 open, 1 cleared, 2 unloaded); stations cleared on the way are extra point tasks
// (4 cleared, 5 unloaded). An unload trip takes the cleared ones along.
package standin;

import static standin.StandInServer.json;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class GarbageRoutes {
    private static final String PICTURE_URL = "http://203.0.113.1/appapi/app/GarbageTruckPicture?id=";
    private static final Pattern DAY = Pattern.compile("^(\\d{4})[/-](\\d{1,2})[/-](\\d{1,2})");

    static void register(StandInServer s) {
        s.seed("/standin-seed-garbage.json");
        s.onToken("appapi/app/GetGarbageTruckList", GarbageRoutes::list);
        s.onToken("appapi/app/GetRefuseType", r -> json("status", 1, "trashList",
            rows(r.store.all("refuseTypes"), t -> json("trashId", t.get("id"), "trashName", t.get("name")))));
        // The app sends no token here, only the company.
        s.on("appapi/app/GetRefuseGroup", r -> {
            List<Map<String, Object>> routes = new ArrayList<>();
            for (Map<String, Object> route : r.store.all("refuseRoutes"))
                if (Store.same(route.get("companyId"), r.get("companyId")) && (r.get("trashId").isEmpty() || Store.same(route.get("trashId"), r.get("trashId"))))
                    routes.add(route);
            return json("status", 1, "routeList", rows(routes, t -> json("routeId", t.get("id"), "routeName", t.get("name"))));
        });
        s.onToken("appapi/app/GetGarbageTruckInfo_new", GarbageRoutes::openTask);
        s.onToken("appapi/app/SaveGarbageTruck_new", GarbageRoutes::save);
        s.onToken("appapi/app/SaveGarbageTruck_finish", r -> {
            Map<String, Object> task = task(r, true);
            if (task == null) return json("status", 0);
            task.put("indoorTime", r.get("indoorTime"));
            task.put("indoorValue", r.get("indoorValue"));
            return json("status", 1);
        });
        s.onToken("appapi/app/GetGarbageTruckItemInfo_new", GarbageRoutes::items);
        s.on("appapi/app/SaveGarbageTruckItem", GarbageRoutes::record);
        s.onToken("appapi/app/CreateTrain_new", GarbageRoutes::train);
        s.onToken("appapi/app/GetAllRefuseStationList", r -> {
            List<Map<String, Object>> stations = new ArrayList<>();
            for (Map<String, Object> station : r.store.all("refuseStations")) if (r.mine(station)) stations.add(station);
            return json("status", 1, "pointList", rows(stations, p -> json("pointId", p.get("id"), "pointName", p.get("name"), "marker", p.get("marker"))));
        });
        s.onToken("appapi/app/GetUnloadPointList", r -> {
            Map<String, Object> task = task(r, false);
            if (task == null) return json("status", 0);
            List<Map<String, Object>> places = new ArrayList<>();
            for (Map<String, Object> place : r.store.all("unloadPlaces")) if (Store.same(place.get("trashId"), task.get("trashId"))) places.add(place);
            return json("status", 1, "unloadList", rows(places, p -> json("unloadPointId", p.get("id"), "unloadPointName", p.get("name"))));
        });
        s.onToken("appapi/app/GetGarbageTruckInfo_Mx", GarbageRoutes::detail);
        s.on("appapi/app/GarbageTruckPicture", r -> {
            Map<String, Object> picture = r.store.byId("garbagePictures", r.get("id"));
            return picture == null ? new StandInServer.Reply(404, json("status", 0)) : Base64.getDecoder().decode((String) picture.get("base64"));
        });
    }

    /** The caller's company's tasks of the user (all users for userId 0) whose outdoor day lies in the range, latest first; status 0 when none. */
    private static Object list(StandInServer.Req r) {
        int from = day(r.get("startDate")), to = day(r.get("endDate"));
        List<Map<String, Object>> tasks = new ArrayList<>();
        for (Map<String, Object> t : r.store.all("garbageTasks")) {
            int day = day(Store.str(t, "outdoorTime"));
            if (r.mine(t) && (r.get("userId").equals("0") || Store.same(t.get("userId"), r.get("userId"))) && day >= from && day <= to) tasks.add(t);
        }
        if (tasks.isEmpty()) return json("status", 0);
        tasks.sort(Comparator.comparing((Map<String, Object> t) -> Store.str(t, "outdoorTime")).reversed());
        return json("status", 1, "trashList", rows(tasks, t -> json("trashTaskId", t.get("id"),
            "carName", name(r.store, "cars", t.get("carId")), "routeName", name(r.store, "refuseRoutes", t.get("routeId")),
            "unloadCount", trains(r.store, t).size(), "pointCount", cleared(r.store, t),
            "outdoorTime", t.get("outdoorTime"), "indoorTime", t.get("indoorTime"))));
    }

    /** The task still out (no indoor time) that the outdoor form is filled from; cardId is the plate. */
    private static Object openTask(StandInServer.Req r) {
        Map<String, Object> t = task(r, true);
        if (t == null) return json("status", 0);
        List<Object> follows = new ArrayList<>();
        for (String id : Store.str(t, "followId").split(","))
            if (r.store.byId("staff", id) != null) follows.add(json("followId", Long.valueOf(id), "followName", name(r.store, "staff", id)));
        return json("status", 1, "trashId", t.get("trashId"), "trashName", name(r.store, "refuseTypes", t.get("trashId")),
            "cardId", name(r.store, "cars", t.get("carId")), "routeId", t.get("routeId"), "routeName", name(r.store, "refuseRoutes", t.get("routeId")),
            "driverId", t.get("driverId"), "driverName", name(r.store, "staff", t.get("driverId")), "followList", follows,
            "outdoorTime", t.get("outdoorTime"), "outdoorValue", t.get("outdoorValue"));
    }

    /**
     * Updates the task still out, else starts a new one, and answers its trashTaskId. The car comes by id or by the
     * plate the form was filled with; a new route replaces the task's route points. Unknown type, car or driver: status 0.
     */
    private static Object save(StandInServer.Req r) {
        Store st = r.store;
        Map<String, Object> car = st.byId("cars", r.get("carId"));
        if (car == null) car = st.find("cars", "name", r.get("carId"));
        if (st.byId("refuseTypes", r.get("trashId")) == null || car == null || st.byId("staff", r.get("driverId")) == null)
            return json("status", 0);
        Map<String, Object> task = task(r, true);
        if (task == null)
            task = st.add("garbageTasks", json("userId", r.staff().get("id"), "companyId", r.staff().get("companyId"), "indoorTime", "", "indoorValue", ""));
        boolean newRoute = !Store.str(task, "routeId").equals(r.get("routeId"));
        for (String k : List.of("trashId", "routeId", "driverId", "followId", "outdoorTime", "outdoorValue")) task.put(k, r.get(k));
        task.put("carId", car.get("id"));
        if (newRoute) {
            Object id = task.get("id");
            st.all("garbagePointTasks").removeIf(p -> Store.same(p.get("taskId"), id) && !Boolean.TRUE.equals(p.get("extra")));
            for (Map<String, Object> point : st.all("refusePoints"))
                if (Store.same(point.get("routeId"), r.get("routeId"))) st.add("garbagePointTasks", json("taskId", id, "pointId", point.get("id"), "state", 0L));
        }
        return json("status", 1, "trashTaskId", task.get("id"));
    }

    /** The task's route points with their states, the stations cleared on the way, and the counts. */
    private static Object items(StandInServer.Req r) {
        Map<String, Object> task = task(r, false);
        if (task == null) return json("status", 0);
        List<Object> points = new ArrayList<>(), extra = new ArrayList<>();
        for (Map<String, Object> p : pointTasks(r.store, task)) {
            boolean isExtra = Boolean.TRUE.equals(p.get("extra"));
            Map<String, Object> place = r.store.byId(isExtra ? "refuseStations" : "refusePoints", p.get("pointId"));
            (isExtra ? extra : points).add(json("pointTaskId", p.get("id"), "pointId", p.get("pointId"), "pointName", place.get("name"),
                "marker", place.get("marker"), "state", p.get("state"), "cleanTime", p.get("cleanTime")));
        }
        return json("status", 1, "pointCount", cleared(r.store, task), "unloadCount", trains(r.store, task).size(),
            "pointList", points, "extraPointList", extra);
    }

    /**
     * Multipart: the fields come as the JSON of the part "data" (token included), the picture as the part "file".
     * A route point of the task becomes state 1; a station becomes an extra point in state 4 (a new one once the
     * last was unloaded). A task back in, an unknown point or a route point already unloaded: status 0.
     */
    @SuppressWarnings("unchecked")
    private static Object record(StandInServer.Req r) {
        if (r.get("data").startsWith("{"))
            ((Map<String, Object>) Json.parse(r.get("data"))).forEach((k, v) -> r.f.put(k, String.valueOf(v)));
        r.account = r.store.tokens.get(r.get("token"));
        if (r.account == null) return json("status", 4096);
        Map<String, Object> task = task(r, true);
        if (task == null) return json("status", 0);
        Map<String, Object> point = null;
        for (Map<String, Object> p : pointTasks(r.store, task)) {
            boolean isExtra = Boolean.TRUE.equals(p.get("extra"));
            if (isExtra ? Store.same(p.get("pointId"), r.get("pointId")) && Store.same(p.get("state"), 4) : Store.same(p.get("id"), r.get("pointTaskId"))) point = p;
        }
        if (point == null && r.get("pointTaskId").equals("0") && r.store.byId("refuseStations", r.get("pointId")) != null)
            point = r.store.add("garbagePointTasks", json("taskId", task.get("id"), "pointId", Long.valueOf(r.get("pointId")), "extra", true, "state", 4L));
        if (point == null || Store.same(point.get("state"), 2)) return json("status", 0);
        point.put("state", Boolean.TRUE.equals(point.get("extra")) ? 4L : 1L);
        for (String k : List.of("cleanTime", "pointBucketWeight", "pointBagWeight", "pointTonWeight")) point.put(k, r.get(k));
        if (r.files.containsKey("file")) {
            Map<String, Object> picture = r.store.add("garbagePictures", json("base64", Base64.getEncoder().encodeToString(r.files.get("file"))));
            List<Object> pictures = new ArrayList<>((List<Object>) point.getOrDefault("pictures", List.of()));
            pictures.add(picture.get("id"));
            point.put("pictures", pictures);
        }
        return json("status", 1);
    }

    /** Stores the trip; the cleared points of pointIdList go to state 2 with it, the cleared stations to 5. */
    private static Object train(StandInServer.Req r) {
        Map<String, Object> task = task(r, true);
        if (task == null || r.store.byId("unloadPlaces", r.get("unloadPointId")) == null) return json("status", 0);
        Map<String, Object> train = r.store.add("garbageTrains", json("taskId", task.get("id"), "unloadName", r.get("unloadName"),
            "unloadPointId", r.get("unloadPointId"), "unloadPointName", r.get("unloadPointName"), "unloadWeight", r.get("unloadWeight")));
        List<String> ids = List.of(r.get("pointIdList").split(","));
        for (Map<String, Object> p : pointTasks(r.store, task)) {
            boolean isExtra = Boolean.TRUE.equals(p.get("extra"));
            if (isExtra ? Store.same(p.get("state"), 4) : Store.same(p.get("state"), 1) && ids.contains(Store.str(p, "id"))) {
                p.put("state", isExtra ? 5L : 2L);
                p.put("trainId", train.get("id"));
            }
        }
        return json("status", 1);
    }

    /** The task with its crew and values, and each trip with the points it took; weights left out when 0, pictures as URLs. */
    private static Object detail(StandInServer.Req r) {
        Store st = r.store;
        Map<String, Object> task = task(r, false);
        if (task == null) return json("status", 0);
        List<Object> follows = new ArrayList<>();
        for (String id : Store.str(task, "followId").split(",")) if (st.byId("staff", id) != null) follows.add(name(st, "staff", id));
        List<Object> cleanList = new ArrayList<>();
        for (Map<String, Object> train : trains(st, task)) {
            List<Object> points = new ArrayList<>();
            for (Map<String, Object> p : pointTasks(st, task)) {
                if (!Store.same(p.get("trainId"), train.get("id"))) continue;
                Map<String, Object> row = json("pointId", p.get("pointId"), "cleanTime", p.get("cleanTime"), "unloadName", train.get("unloadName"),
                    "pointName", name(st, Boolean.TRUE.equals(p.get("extra")) ? "refuseStations" : "refusePoints", p.get("pointId")));
                for (String k : List.of("pointBucketWeight", "pointBagWeight", "pointTonWeight"))
                    if (!Store.str(p, k).isEmpty() && !Store.str(p, k).equals("0")) row.put(k, p.get(k));
                List<Object> pictures = new ArrayList<>();
                for (Object id : (List<?>) p.getOrDefault("pictures", List.of())) pictures.add(PICTURE_URL + id);
                if (!pictures.isEmpty()) row.put("pictures", pictures);
                points.add(row);
            }
            cleanList.add(json("unloadName", train.get("unloadName"), "unloadWeight", train.get("unloadWeight"),
                "unloadPointName", train.get("unloadPointName"), "pointList", points));
        }
        return json("status", 1, "trashName", name(st, "refuseTypes", task.get("trashId")), "carName", name(st, "cars", task.get("carId")),
            "routeName", name(st, "refuseRoutes", task.get("routeId")), "driverName", name(st, "staff", task.get("driverId")), "followName", follows,
            "outdoorTime", task.get("outdoorTime"), "outdoorValue", task.get("outdoorValue"),
            "indoorTime", task.get("indoorTime"), "indoorValue", task.get("indoorValue"), "cleanList", cleanList);
    }

    /** The caller's company's task of the posted trashTaskId; with open, only while it is still out. */
    private static Map<String, Object> task(StandInServer.Req r, boolean open) {
        Map<String, Object> t = r.store.byId("garbageTasks", r.get("trashTaskId"));
        return t == null || !r.mine(t) || open && !Store.str(t, "indoorTime").isEmpty() ? null : t;
    }

    private static List<Map<String, Object>> pointTasks(Store st, Map<String, Object> task) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> p : st.all("garbagePointTasks")) if (Store.same(p.get("taskId"), task.get("id"))) found.add(p);
        return found;
    }

    private static List<Map<String, Object>> trains(Store st, Map<String, Object> task) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> t : st.all("garbageTrains")) if (Store.same(t.get("taskId"), task.get("id"))) found.add(t);
        return found;
    }

    /** Points and stations cleared so far (any state but 0). */
    private static int cleared(Store st, Map<String, Object> task) {
        int n = 0;
        for (Map<String, Object> p : pointTasks(st, task)) if (!Store.same(p.get("state"), 0)) n++;
        return n;
    }

    /** The name of the record, null when there is none (the app then keeps its hint). */
    private static String name(Store st, String collection, Object id) {
        Map<String, Object> record = st.byId(collection, id);
        return record == null ? null : Store.str(record, "name");
    }

    /** "2024/5/6", "2024/05/06 08:10" or "2024-05-06" as 20240506; 0 when it is no date. */
    private static int day(String text) {
        Matcher m = DAY.matcher(text);
        return m.find() ? Integer.parseInt(m.group(1)) * 10000 + Integer.parseInt(m.group(2)) * 100 + Integer.parseInt(m.group(3)) : 0;
    }

    private static List<Object> rows(List<Map<String, Object>> records, java.util.function.Function<Map<String, Object>, Object> row) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> record : records) out.add(row.apply(record));
        return out;
    }
}
