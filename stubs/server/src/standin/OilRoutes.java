// Stand-in for the app's backend, written from the app's callers: refuelling records and oil cards
// (OilIndexActivity, OilRecordCreateActivity, OilRecordDetailActivity, SelectOilCardActivity).
package standin;

import static standin.StandInServer.json;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class OilRoutes {
    private static final int PAGE_SIZE = 10;
    private static final List<String> AMOUNTS =
        List.of("carNumber", "gasolineVolume", "gasolinePrice", "gasolineCost", "oilMoneyBefore", "oilMoneyAfter");

    static void register(StandInServer s) {
        s.onToken("appapi/app/GetVehicleOilCardList", OilRoutes::list);
        s.onToken("appapi/app/AddVehicleOilCard", OilRoutes::add);
        s.onToken("appapi/app/GetOilCardByKeyword", r -> {
            List<Object> cards = new ArrayList<>();
            for (Map<String, Object> card : r.store.all("oilCards"))
                if (r.mine(card) && Store.str(card, "name").contains(r.get("keyword")))
                    cards.add(json("oilCardName", card.get("name"), "oilCardId", card.get("id")));
            return json("status", 1, "oilCardList", cards);
        });
    }

    /** The company's records, newest date first and the later stored first within a date. Pages count from 0, as the app asks for "0" first. */
    private static Object list(StandInServer.Req r) {
        List<Map<String, Object>> records = new ArrayList<>();
        for (Map<String, Object> g : r.store.all("gasolineRecords")) if (r.mine(g)) records.add(0, g);
        records.sort(Comparator.comparing((Map<String, Object> g) -> Store.str(g, "date").replace('-', '/')).reversed());
        int page = r.get("page").matches("\\d{1,6}") ? Integer.parseInt(r.get("page")) : 0;
        int from = Math.min(records.size(), PAGE_SIZE * page);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> g : records.subList(from, Math.min(records.size(), from + PAGE_SIZE))) {
            Map<String, Object> row = json("gasolineId", Store.str(g, "id"), "date", g.get("date"), "date1", g.get("reportTime"),
                "carName", Store.str(r.store.byId("cars", g.get("carId")), "name"),
                "driverName", Store.str(r.store.byId("staff", g.get("driverId")), "name"),
                "companyName", Store.str(r.store.byId("companies", g.get("companyId")), "name"),
                "oilCardNumber", Store.str(r.store.byId("oilCards", g.get("oilCardId")), "name"));
            for (String k : AMOUNTS) row.put(k, g.get(k));
            rows.add(row);
        }
        return json("status", 1, "gasolineList", rows);
    }

    /** Stores a record from the posted ids and amounts; an unknown id or a non-number answers status 0. oilCardid "0" means no card. */
    private static Object add(StandInServer.Req r) {
        Store st = r.store;
        String card = r.get("oilCardid");
        if (st.byId("companies", r.get("companyId")) == null || st.byId("staff", r.get("driverId")) == null
            || st.byId("cars", r.get("carId")) == null || !card.equals("0") && st.byId("oilCards", card) == null)
            return json("status", 0);
        Map<String, Object> g = json("companyId", r.get("companyId"), "driverId", r.get("driverId"), "carId", r.get("carId"),
            "oilCardId", card, "date", r.get("date"), "reportTime", r.get("reportTime"));
        try {
            for (String k : AMOUNTS) g.put(k, Double.valueOf(r.get(k)));
        } catch (NumberFormatException e) {
            return json("status", 0);
        }
        st.add("gasolineRecords", g);
        return json("status", 1);
    }
}
