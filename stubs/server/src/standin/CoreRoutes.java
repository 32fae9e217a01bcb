// Stand-in for the app's backend, written from the app's callers: login (LoginActivity), the user's
// basic info (MainActivity, HomeFragment), password change (ChangePasswordActivity) and the generic
// pickers (SearchInspectActivity and the other callers of GetSearchListBySearchType).
package standin;

import static standin.StandInServer.json;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class CoreRoutes {
    static void register(StandInServer s) {
        s.on("appapi/app/GetApiUrls", r -> r.store.find("accounts", "account", r.get("account")) == null
            ? json("code", 0, "data", "")
            : json("code", 1, "data", r.store.data.get("apiUrl")));
        s.on("appapi/app/Login", CoreRoutes::login);
        s.onToken("appapi/app/GetUserBasicInfo", CoreRoutes::basicInfo);
        s.onToken("appapi/app/EditPassword", r -> {
            if (!Store.same(r.account.get("password"), r.get("oldCode"))) return json("status", 2);
            r.account.put("password", r.get("newCode"));
            return json("status", 1);
        });
        s.onToken("appapi/app/GetSearchListBySearchType", CoreRoutes::search);
        s.onToken("appapi/app/GetBuildingSiteAddress", r -> {
            Map<String, Object> site = r.store.byId("buildingSites", r.get("id"));
            return site == null ? json("status", 0) : json("status", 1, "address", site.get("address"));
        });
    }

    /** A wrong password (or account) answers token "disable", as the app expects. */
    private static Object login(StandInServer.Req r) {
        Map<String, Object> account = r.store.find("accounts", "account", r.get("account"));
        if (account == null || !Store.same(account.get("password"), r.get("password")))
            return json("status", 1, "token", "disable");
        String token = UUID.randomUUID().toString().replace("-", "");
        r.store.tokens.put(token, account);
        return json("status", 1, "token", token, "levelList", account.get("levelList"));
    }

    private static Object basicInfo(StandInServer.Req r) {
        Map<String, Object> staff = r.staff();
        return json("status", 1,
            "userId", staff.get("id"), "userName", staff.get("name"),
            "groupId", staff.get("groupId"), "groupName", Store.str(r.store.byId("groups", staff.get("groupId")), "name"),
            "companyId", staff.get("companyId"), "companyName", Store.str(r.store.byId("companies", staff.get("companyId")), "name"));
    }

    /**
     * The seed's "searchTypes" table names, for each searchType, the collection and the field values
     * its items must have ("$staffId" stands for the caller's). Items are filtered by the keyword and
     * the caller's company. The code "1" serves the Retrofit callers of the same path.
     */
    @SuppressWarnings("unchecked")
    private static Object search(StandInServer.Req r) {
        Object entry = ((Map<String, Object>) r.store.data.get("searchTypes")).get(r.get("searchType"));
        if (!(entry instanceof Map)) return json("status", 0, "searchList", List.of());
        Map<String, Object> type = (Map<String, Object>) entry;
        Map<String, Object> where = (Map<String, Object>) type.getOrDefault("where", Map.of());
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> item : r.store.all((String) type.get("from"))) {
            boolean fits = r.mine(item) && Store.str(item, "name").contains(r.get("keyword"));
            for (Map.Entry<String, Object> w : where.entrySet())
                fits &= Store.same(item.get(w.getKey()), "$staffId".equals(w.getValue()) ? r.account.get("staffId") : w.getValue());
            if (fits) found.add(json("itemId", item.get("id"), "itemName", item.get("name")));
        }
        return json("status", 1, "code", "1", "message", "", "searchList", found);
    }
}
