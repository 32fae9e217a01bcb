// Stand-in for the app's backend, written from the app's callers: facilities (FacilityManagerIndexActivity,
// FacilityDetailActivity's record, ratings and the data host's readings and alarms, EnvControlActivity's
// devices, FacilityWarningActivity's alarm pages, VideoShowActivity's cameras). The facilities here are
// the company's toilets, by their ids.
package standin;

import static standin.StandInServer.json;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class FacilityRoutes {
    private static final Pattern TIME = Pattern.compile("(\\d{4})\\D(\\d{1,2})\\D(\\d{1,2})\\D+(\\d{1,2}):(\\d{2})(?::(\\d{2}))?");
    private static final DateTimeFormatter TEXT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StandInServer s) {
        s.seed("/standin-seed-facilities.json");
        s.onToken("appapi/app/GetFacilitiesPosition", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> t : r.store.all("toilets")) {
                Map<String, Object> at = r.store.find("facilityPositions", "facilityId", t.get("id"));
                if (r.mine(t)) list.add(json("id", t.get("id"), "name", t.get("name"), "address", t.get("address"),
                    "longitude", at == null ? null : at.get("longitude"), "latitude", at == null ? null : at.get("latitude")));
            }
            return json("status", 1, "list", list);
        });
        s.onToken("appapi/App/GetFacilityInfo", r -> {
            Map<String, Object> t = toilet(r);
            if (t == null) return json("status", 0);
            Map<String, Object> at = r.store.find("facilityPositions", "facilityId", t.get("id"));
            Map<String, Object> details = r.store.find("toiletDetails", "toiletId", t.get("id"));
            List<Object> images = new ArrayList<>();
            if (details != null) for (Object image : (List<?>) details.get("images")) images.add(((Map<?, ?>) image).get("FilePath"));
            return json("status", 1, "facilityInfo", json("id", t.get("id"), "name", t.get("name"), "address", t.get("address"),
                "companyName", Store.str(r.store.byId("companies", t.get("companyId")), "name"),
                "streetName", Store.str(r.store.byId("streets", t.get("streetId")), "name"),
                "longitude", at == null ? null : at.get("longitude"), "latitude", at == null ? null : at.get("latitude"), "images", images));
        });
        s.onToken("appapi/App/GetToiletEvaluateCount", r -> {
            if (toilet(r) == null) return json("status", 0);
            Map<String, Object> counts = json("count_good", 0, "count_fine", 0, "count_bad", 0);
            for (Map<String, Object> e : r.store.all("toiletEvaluates"))
                if (Store.same(e.get("facilityId"), r.get("facilityId"))) counts.merge("count_" + e.get("evaluate"), 1, (a, b) -> (Integer) a + 1);
            return json("status", 1, "toiletEvaluateCount", counts);
        });
        s.on("sz/getToiletSensorData", r -> json("status", 0, "data", latest(r, List.of("temperature", "humidity", "nh3", "h2s", "co2"))));
        s.on("sz/toilets/getPaperAndSoapNumber", r -> json("status", 0, "data", latest(r, List.of("paper", "soap"))));
        s.on("sz/toilets/waterCount", r -> json("status", 0, "data", sum(r, "water")));
        s.on("sz/toilets/electricCount", r -> json("status", 0, "data", sum(r, "electric")));
        s.on("dss/getPersonCountEx", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> e : readings(r))
                list.add(json("time", at(e).format(TEXT), "count", ((Number) e.get("man")).intValue() + ((Number) e.get("woman")).intValue()));
            int man = (int) sum(r, "man"), woman = (int) sum(r, "woman");
            return json("status", 0, "data", json("man", man, "woman", woman, "total", man + woman, "list", list));
        });
        s.on("alarm/getAlarms", r -> alarms(r, a -> Store.same(a.get("facilityId"), r.get("facilityId"))));
        s.on("alarm/pagination", r -> alarms(r, a -> ((List<?>) Json.parse(r.get("facilityTypes"))).stream().anyMatch(type -> Store.same(type, a.get("facilityType")))
            && ((List<?>) Json.parse(r.get("companyIds"))).stream().anyMatch(company -> Store.same(company, r.store.byId("toilets", a.get("facilityId")).get("companyId")))));
        s.on("sz/toilets/controlList", r -> {
            List<?> types = r.get("equipmentTypes").isEmpty() ? null : (List<?>) Json.parse(r.get("equipmentTypes"));
            Map<String, List<Object>> byGateway = new LinkedHashMap<>();
            for (Map<String, Object> d : r.store.all("devices"))
                if (Store.same(d.get("facilityId"), r.get("facilityId")) && (types == null || types.stream().anyMatch(t -> Store.same(t, d.get("equipmentType")))))
                    byGateway.computeIfAbsent(Store.str(d, "wgMac"), k -> new ArrayList<>()).add(json("wgMac", d.get("wgMac"), "addr", d.get("addr"),
                        "epNo", d.get("epNo"), "on", d.get("on"), "type", d.get("type"), "groupType", d.get("groupType")));
            List<Object> data = new ArrayList<>();
            byGateway.forEach((mac, epList) -> data.add(json("wgMac", mac, "epList", epList)));
            return json("status", 0, "msg", "", "data", data);
        });
        s.on("sz/toilets/deviceControl", r -> {
            for (Map<String, Object> d : r.store.all("devices"))
                if (Store.same(d.get("wgMac"), r.get("wgMac")) && Store.same(d.get("addr"), r.get("addr")) && Store.same(d.get("epNo"), r.get("epNo"))) {
                    d.put("on", !Boolean.TRUE.equals(d.get("on")));
                    return json("status", 0, "msg", "");
                }
            return json("status", 1, "msg", "设备不存在");
        });
        s.onToken("appapi/app/GetFacilityCameras", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : r.store.all("cameras"))
                if (Store.same(c.get("facilityType"), r.get("type")) && Store.same(c.get("facilityId"), r.get("id")))
                    list.add(json("deviceId", c.get("deviceId"), "channelNo", c.get("channelNo"), "name", c.get("name")));
            return json("status", 1, "list", list);
        });
    }

    private static Map<String, Object> toilet(StandInServer.Req r) {
        Map<String, Object> t = r.store.byId("toilets", r.get("facilityId"));
        return t != null && r.mine(t) ? t : null;
    }

    /** When a seeded record happened: its day (0 today, -1 yesterday) at its time. */
    private static LocalDateTime at(Map<String, Object> e) {
        return LocalDate.now().plusDays(((Number) e.get("day")).longValue()).atTime(LocalTime.parse(Store.str(e, "time")));
    }

    /**
     * Between startTime and endTime ("2024-05-06 08:00:00", "2024/05/06 00:00"); a bound not sent is open.
     * A time of today still to come counts as midnight, so that today's figures show at any hour.
     */
    private static boolean within(StandInServer.Req r, Map<String, Object> e) {
        LocalDateTime t = at(e).isAfter(LocalDateTime.now()) ? LocalDate.now().atStartOfDay() : at(e);
        LocalDateTime from = time(r.get("startTime")), to = time(r.get("endTime"));
        return (from == null || !t.isBefore(from)) && (to == null || !t.isAfter(to));
    }

    private static LocalDateTime time(String text) {
        Matcher m = TIME.matcher(text);
        if (!m.find()) return null;
        return LocalDateTime.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)),
            Integer.parseInt(m.group(4)), Integer.parseInt(m.group(5)), m.group(6) == null ? 0 : Integer.parseInt(m.group(6)));
    }

    /** The facility's readings in the asked time, oldest first. */
    private static List<Map<String, Object>> readings(StandInServer.Req r) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> e : r.store.all("toiletReadings"))
            if (Store.same(e.get("facilityId"), r.get("facilityId")) && within(r, e)) found.add(e);
        found.sort(Comparator.comparing(FacilityRoutes::at));
        return found;
    }

    /** The fields of the newest reading in the asked time; null when there is none. */
    private static Map<String, Object> latest(StandInServer.Req r, List<String> fields) {
        List<Map<String, Object>> found = readings(r);
        if (found.isEmpty()) return null;
        Map<String, Object> data = json();
        for (String f : fields) data.put(f, found.get(found.size() - 1).get(f));
        return data;
    }

    private static double sum(StandInServer.Req r, String field) {
        double total = 0;
        for (Map<String, Object> e : readings(r)) total += ((Number) e.get(field)).doubleValue();
        return Math.round(total * 100) / 100.0;
    }

    /** The alarms that fit and fall in the asked time, newest first, with their toilet's name. */
    private static Object alarms(StandInServer.Req r, Function<Map<String, Object>, Boolean> fits) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> a : r.store.all("toiletAlarms")) if (fits.apply(a) && within(r, a)) found.add(a);
        found.sort(Comparator.comparing(FacilityRoutes::at).reversed());
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> a : found)
            list.add(json("facilityId", a.get("facilityId"), "facilityName", Store.str(r.store.byId("toilets", a.get("facilityId")), "name"),
                "alarmContent", a.get("content"), "alarmTime", at(a).format(TEXT)));
        return json("status", 0, "msg", "", "data", json("total", list.size(), "list", list));
    }
}
