// Stand-in for the app's backend, written from the app's callers: public toilets (PublicToiletInfo,
// PublicToiletDetail and UpdateEdit, the work-log hub PublicToiletsLog with its self-check, cleaning,
// management-check and repair logs, and the data host's data acquisition).
package standin;

import static standin.StandInServer.json;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.BiPredicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ToiletRoutes {
    private static final Pattern DAY = Pattern.compile("(\\d{4})\\D(\\d{1,2})\\D(\\d{1,2})");
    /** The collections of the four logs, in the order of getToiletDailyLog's counts. */
    private static final List<String> LOGS = List.of("toiletSelfChecks", "toiletCleanUps", "toiletRepairs", "toiletManagementChecks");

    static void register(StandInServer s) {
        s.seed("/standin-seed-toilets.json");
        s.onToken("appapi/app/getToiletList", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> t : r.store.all("toilets"))
                if (r.mine(t) && matches(t.get("districtId"), r.get("districtId")) && matches(t.get("id"), r.get("key")))
                    rows.add(data(r.store, t));
            return json("Code", 200, "IsSuccess", true, "Message", "", "Data", json("List", rows));
        });
        s.onToken("appapi/app/getToilet", r -> {
            Map<String, Object> t = toilet(r, r.get("Id"));
            return t == null ? notFound() : json("Code", 200, "IsSuccess", true, "Message", "", "Data", data(r.store, t));
        });
        s.onToken("appapi/app/addToiletAudit", ToiletRoutes::audit);
        s.onToken("appapi/app/getToiletDailyLog", r -> {
            List<Integer> counts = new ArrayList<>();
            for (String log : LOGS) {
                int n = 0;
                for (Map<String, Object> e : r.store.all(log))
                    if (Store.same(e.get("toiletId"), r.get("id")) && day(Store.str(e, "created")).equals(day(r.get("date")))) n++;
                counts.add(n);
            }
            return json("code", 200, "data", json("selfCheck", counts.get(0), "cleanUp", counts.get(1),
                "repairRecord", counts.get(2), "managementCheck", counts.get(3)));
        });
        s.on("appapi/app/getCodeList", r -> {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> c : r.store.all("codeLists"))
                if (Store.same(c.get("type"), r.get("type"))) items.add(json("id", c.get("id"), "name", c.get("name")));
            return json("code", 200, "data", items);
        });
        log(s, "toiletSelfChecks", "AddToiletSelfCheck", List.of("checkType", "checkContent", "checkNum"),
            "GetToiletSelfCheckPaging", ToiletRoutes::page, (st, e) -> json("checkId", e.get("id"), "checkType", e.get("checkType"),
                "checkContent", names(st, e.get("checkContent")), "checkPerson", person(st, e.get("staffId")), "checkTime", e.get("created")));
        log(s, "toiletCleanUps", "AddToiletCleanUp", List.of("startTime", "endTime", "cleanContent", "cleanNum"),
            "GetToiletCleanUpList", (r, e) -> between(day(Store.str(e, "startTime")), day(r.get("startTime")), day(r.get("endTime"))),
            (st, e) -> json("cleanId", e.get("id"), "cleanStartTime", e.get("startTime"), "cleanEndTime", e.get("endTime"),
                "cleanContent", names(st, e.get("cleanContent")), "cleanNum", e.get("cleanNum"), "cleanPerson", person(st, e.get("staffId")),
                "created", e.get("created")));
        log(s, "toiletManagementChecks", "AddToiletManagementCheck", List.of("hygiene", "equipment", "service"),
            "GetToiletManagementCheckPaging", ToiletRoutes::page, (st, e) -> json("checkId", e.get("id"), "hygiene", e.get("hygiene"),
                "equipment", e.get("equipment"), "service", e.get("service"), "checkPerson", person(st, e.get("staffId")), "checkTime", e.get("created")));
        log(s, "toiletRepairs", "AddToiletRepairRecord", List.of("repairContent", "repairNum", "repairType"),
            "GetToiletRepairRecordPaging", ToiletRoutes::page, (st, e) -> json("repairId", e.get("id"), "repairType", e.get("repairType"),
                "repairContent", names(st, e.get("repairContent")), "repairStartPerson", person(st, e.get("staffId")),
                "repairStartTime", e.get("created"), "created", e.get("created"), "reportUserType", 1,
                "isRepaired", e.getOrDefault("isRepaired", 0), "repairedType", e.getOrDefault("repairedType", 0),
                "repairEndPerson", person(st, e.get("repairedStaffId")), "repairEndTime", Store.str(e, "repairedTime")));
        s.onToken("appapi/app/FinishToiletRepairRecord", r -> {
            Map<String, Object> e = r.store.byId("toiletRepairs", r.get("repairId"));
            if (e == null || !Store.same(e.get("toiletId"), r.get("toiletId")) || !r.get("repairedType").matches("[012]"))
                return json("status", 0);
            e.putAll(json("isRepaired", 1, "repairedType", Integer.valueOf(r.get("repairedType")), "repairedTime", r.get("repairedTime"),
                "repairedStaffId", r.account.get("staffId")));
            return json("status", 1);
        });
        s.on("toilets/getDataEntrys", ToiletRoutes::dataEntrys);
        s.on("toilets/dataEntry", r -> {
            if (r.store.byId("toilets", r.get("facilityId")) == null) return json("status", 1, "msg", "公厕不存在");
            Map<String, Object> e = json("created", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            for (String k : List.of("userName", "facilityId", "facilityName", "companyId", "companyCode", "companyName", "districtName",
                "streetName", "peopleFlow", "electric", "water", "paper", "soap")) e.put(k, r.get(k));
            r.store.add("dataEntries", e);
            return json("status", 0, "msg", "");
        });
    }

    /**
     * One work log: its add route stores the posted fields with the toilet, the caller and the time; its
     * list route answers the toilet's entries that fit, newest first, as the row builder shapes them.
     */
    private static void log(StandInServer s, String collection, String addPath, List<String> fields, String listPath,
                            BiPredicate<StandInServer.Req, Map<String, Object>> fits,
                            BiFunction<Store, Map<String, Object>, Map<String, Object>> row) {
        s.onToken("appapi/app/" + addPath, r -> {
            if (toilet(r, r.get("toiletId")) == null) return json("status", 0);
            for (String k : fields) if ((k.endsWith("Type") || k.endsWith("Num")) && !r.get(k).matches("\\d+")) return json("status", 0);
            Map<String, Object> e = json("toiletId", r.get("toiletId"), "staffId", r.account.get("staffId"),
                "created", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm")));
            for (String k : fields) e.put(k, k.endsWith("Type") || k.endsWith("Num") ? (Object) Integer.valueOf(r.get(k)) : r.get(k));
            r.store.add(collection, e);
            return json("status", 1);
        });
        s.onToken("appapi/app/" + listPath, r -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> e : r.store.all(collection))
                if (Store.same(e.get("toiletId"), r.get("toiletId")) && fits.test(r, e)) found.add(e);
            found.sort(Comparator.comparing((Map<String, Object> e) -> Store.str(e, "created"))
                .thenComparing(e -> ((Number) e.get("id")).longValue()).reversed());
            int from = r.get("offset").matches("\\d+") ? Integer.parseInt(r.get("offset")) : 0;
            int count = r.get("count").matches("\\d+") ? Integer.parseInt(r.get("count")) : found.size();
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> e : found.subList(Math.min(from, found.size()), Math.min(from + count, found.size())))
                rows.add(row.apply(r.store, e));
            return json("status", 1, "recordList", rows);
        });
    }

    /** The paging lists take every entry; offset and count cut them. */
    private static boolean page(StandInServer.Req r, Map<String, Object> e) {
        return true;
    }

    /** The record as getToilet answers it: the toilet's own fields, then its details (the audited values) over them. */
    private static Map<String, Object> data(Store st, Map<String, Object> t) {
        Map<String, Object> company = st.byId("companies", t.get("companyId"));
        Map<String, Object> d = json("Id", Store.str(t, "id"), "Alias", t.get("name"), "Address", t.get("address"),
            "CompanyId", t.get("companyId"), "CompanyName", Store.str(company, "name"),
            "Company", json("Id", t.get("companyId"), "Name", Store.str(company, "name"), "Code", Store.str(company, "code")),
            "DistrictName", Store.str(st.byId("districts", t.get("districtId")), "name"),
            "StreetName", Store.str(st.byId("streets", t.get("streetId")), "name"), "Images", List.of());
        Map<String, Object> details = st.find("toiletDetails", "toiletId", t.get("id"));
        if (details != null) details.forEach((k, v) -> {
            if (!k.equals("id") && !k.equals("toiletId")) d.put(Character.toUpperCase(k.charAt(0)) + k.substring(1), v);
        });
        return d;
    }

    /** Applies an edit: the name and address to the toilet, every other posted field to its details. */
    private static Object audit(StandInServer.Req r) {
        Map<String, Object> t = toilet(r, r.get("Id"));
        if (t == null) return notFound();
        Map<String, Object> details = r.store.find("toiletDetails", "toiletId", t.get("id"));
        if (details == null) details = r.store.add("toiletDetails", json("toiletId", t.get("id")));
        // a number or yes/no field takes only a number or true/false
        for (Map.Entry<String, String> f : r.f.entrySet()) {
            Object old = details.get(f.getKey());
            if (old instanceof Number && !f.getValue().matches("-?\\d+") || old instanceof Boolean && !f.getValue().matches("true|false"))
                return json("Code", 0, "IsSuccess", false, "Message", f.getKey() + " 格式不正确");
        }
        for (Map.Entry<String, String> f : r.f.entrySet()) {
            Object old = details.get(f.getKey());
            Object value = old instanceof Number ? (Object) Long.valueOf(f.getValue()) : old instanceof Boolean ? (Object) Boolean.valueOf(f.getValue()) : f.getValue();
            if (f.getKey().equals("token") || f.getKey().equals("Id")) continue;
            if (f.getKey().equals("alias")) t.put("name", value);
            else if (f.getKey().equals("address")) t.put("address", value);
            else details.put(f.getKey(), value);
        }
        return json("Code", 200, "IsSuccess", true, "Message", "");
    }

    /** The month's entries of the company ("yyyy-MM"), newest first, one page (pageIdx from 0). */
    private static Object dataEntrys(StandInServer.Req r) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> e : r.store.all("dataEntries"))
            if (Store.same(e.get("companyId"), r.get("companyId")) && Store.str(e, "created").startsWith(r.get("date") + "-")) found.add(e);
        found.sort(Comparator.comparing((Map<String, Object> e) -> Store.str(e, "created")).reversed());
        int rows = r.get("pageRows").matches("\\d+") ? Integer.parseInt(r.get("pageRows")) : 100;
        int from = Math.min(found.size(), rows * (r.get("pageIdx").matches("\\d+") ? Integer.parseInt(r.get("pageIdx")) : 0));
        return json("status", 0, "msg", "", "data", json("total", found.size(), "list", found.subList(from, Math.min(found.size(), from + rows))));
    }

    private static Map<String, Object> toilet(StandInServer.Req r, String id) {
        Map<String, Object> t = r.store.byId("toilets", id);
        return t != null && r.mine(t) ? t : null;
    }

    private static Map<String, Object> notFound() {
        return json("Code", 0, "IsSuccess", false, "Message", "公厕不存在");
    }

    /** An empty filter lets everything through. */
    private static boolean matches(Object value, String filter) {
        return filter.isEmpty() || Store.same(value, filter);
    }

    /** "801,802" → the items' names, "照明设施,洗手设施". */
    private static String names(Store st, Object ids) {
        List<String> names = new ArrayList<>();
        for (String id : String.valueOf(ids).split(",")) names.add(Store.str(st.byId("codeLists", id), "name"));
        return String.join(",", names);
    }

    private static String person(Store st, Object staffId) {
        return Store.str(st.byId("staff", staffId), "name");
    }

    /** "2024/5/6 9:07", "2024-05-06" → "2024-05-06"; "" when the text holds no date. */
    private static String day(String text) {
        Matcher m = DAY.matcher(text);
        return m.find() ? String.format("%s-%02d-%02d", m.group(1), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))) : "";
    }

    private static boolean between(String day, String from, String to) {
        return !day.isEmpty() && day.compareTo(from) >= 0 && day.compareTo(to) <= 0;
    }
}
