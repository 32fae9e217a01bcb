// Stand-in for the app's backend, written from the app's callers: muck transport plans and disposal
// records (ArchitectureActivity, MuckIndexActivity, CreateTransportPlanActivity,
// CreateTransportRecordActivity, CreateTransportRecordByPlanActivity).
package standin;

import static standin.StandInServer.json;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MuckRoutes {
    private static final Pattern DAY = Pattern.compile("(\\d{1,4})/(\\d{1,2})/(\\d{1,2})");

    static void register(StandInServer s) {
        s.seed("/standin-seed-muck.json");
        s.onToken("appapi/app/GetMuckTransportList", MuckRoutes::list);
        s.onToken("appapi/app/AddMuckTransport", MuckRoutes::add);
    }

    /** The caller's company's plans and records of the posted day, with the names of their ids. */
    private static Object list(StandInServer.Req r) {
        Store st = r.store;
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> m : st.all("muckTransports")) {
            if (!r.mine(m) || !day(Store.str(m, "time")).equals(day(r.get("date")))) continue;
            rows.add(json("muckType", m.get("muckType"), "time", m.get("time"),
                "companyName", Store.str(st.byId("companies", m.get("companyId")), "name"),
                "userName", Store.str(st.byId("staff", m.get("userId")), "name"),
                "nameId", m.get("nameId"), "name", Store.str(st.byId("buildingSites", m.get("nameId")), "name"),
                "address", m.get("address"),
                "typeId", m.get("typeId"), "typeName", Store.str(st.byId("projectKinds", m.get("typeId")), "name"),
                "unloadId", m.get("unloadId"), "unloadName", Store.str(st.byId("unloadPoints", m.get("unloadId")), "name"),
                "carCount", m.get("carCount"), "tonWeight", m.get("tonWeight")));
        }
        return json("status", 1, "muckArray", rows);
    }

    /** Stores a plan (muckType 0) or record (1); an unknown id or a count that is not a number answers status 0. */
    private static Object add(StandInServer.Req r) {
        Store st = r.store;
        if (!r.get("muckType").matches("[01]") || st.byId("companies", r.get("companyId")) == null
            || st.byId("buildingSites", r.get("nameId")) == null || st.byId("projectKinds", r.get("typeId")) == null
            || st.byId("unloadPoints", r.get("unloadId")) == null)
            return json("status", 0);
        Map<String, Object> m = json("muckType", Integer.valueOf(r.get("muckType")), "time", r.get("time"),
            "nameId", r.get("nameId"), "address", r.get("address"), "typeId", r.get("typeId"), "unloadId", r.get("unloadId"),
            "userId", r.get("userId"), "companyId", r.get("companyId"));
        try {
            m.put("carCount", Integer.valueOf(r.get("carCount")));
            m.put("tonWeight", Double.valueOf(r.get("tonWeight")));
        } catch (NumberFormatException e) {
            return json("status", 0);
        }
        st.add("muckTransports", m);
        return json("status", 1);
    }

    /** The day of a "y/M/d" date or time as "yyyy/MM/dd" ("2024/5/6" and "2024/05/06 08:30" alike); other text as it is. */
    private static String day(String text) {
        Matcher d = DAY.matcher(text);
        return d.lookingAt() ? String.format("%04d/%02d/%02d",
            Integer.parseInt(d.group(1)), Integer.parseInt(d.group(2)), Integer.parseInt(d.group(3))) : text;
    }
}
