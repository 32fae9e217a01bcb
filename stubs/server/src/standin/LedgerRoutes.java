// Stand-in for the app's backend, written from the app's callers: the work ledger, one a day for each
// user (WorkParameterActivity, WorkParameterManagerActivity, CreateWorkParameterActivity,
// WorkParameterDetailsActivity).
package standin;

import static standin.StandInServer.json;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class LedgerRoutes {
    private static final int PAGE_SIZE = 10;
    private static final List<String> FIELDS = List.of("workRecordTitle", "reportIssueNumber", "selfHandleIssueNumber",
        "finishIssueNumber", "communityName", "mainConflict", "suggest");

    static void register(StandInServer s) {
        s.seed("/standin-seed-ledger.json");
        s.onToken("appapi/app/GetLedgerList", LedgerRoutes::list);
        s.onToken("appapi/app/GetLedgerInfo", LedgerRoutes::info);
        s.onToken("appapi/app/CreateLedger", r -> {
            if (today(r) != null) return json("status", 0);
            Map<String, Object> ledger = json("staffId", r.account.get("staffId"), "companyId", r.staff().get("companyId"),
                "date", LocalDate.now().toString());
            for (String k : FIELDS) ledger.put(k, r.get(k));
            r.store.add("ledgers", ledger);
            return json("status", 1);
        });
        s.onToken("appapi/app/GetLedgerDetail", r -> {
            Map<String, Object> ledger = r.store.byId("ledgers", r.get("workRecordId"));
            if (ledger == null) return json("status", 0);
            Map<String, Object> answer = json("status", 1, "workRecordId", ledger.get("id"));
            for (String k : FIELDS) answer.put(k, ledger.get(k));
            return answer;
        });
    }

    /** The user's own ledgers, or the company's for an account holding workRecordManage; newest first. */
    private static Object list(StandInServer.Req r) {
        boolean manager = ((List<?>) r.account.get("levelList")).contains("workRecordManage");
        List<Map<String, Object>> ledgers = new ArrayList<>();
        for (Map<String, Object> l : r.store.all("ledgers"))
            if (manager ? r.mine(l) : Store.same(l.get("staffId"), r.account.get("staffId"))) ledgers.add(0, l);
        ledgers.sort(Comparator.comparing((Map<String, Object> l) -> Store.str(l, "date")).reversed());
        int page = r.get("page").matches("\\d{1,6}") ? Integer.parseInt(r.get("page")) : 0;
        int from = Math.min(ledgers.size(), PAGE_SIZE * page);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> l : ledgers.subList(from, Math.min(ledgers.size(), from + PAGE_SIZE)))
            rows.add(json("workRecordId", l.get("id"), "workRecordTitle", l.get("workRecordTitle"),
                "staffName", Store.str(r.store.byId("staff", l.get("staffId")), "name"),
                "reportIssueNumber", l.get("reportIssueNumber"), "selfHandleIssueNumber", l.get("selfHandleIssueNumber"),
                "finishIssueNumber", l.get("finishIssueNumber")));
        return json("status", 1, "workRecordList", rows);
    }

    /**
     * Whether the user filed today's ledger, and the day's counts over the stored problems
     * ("questions"): reported by the user today (reporterId, date), of those handled by the user
     * (handlerId), and of those rectified (state 4).
     */
    private static Object info(StandInServer.Req r) {
        Object me = r.account.get("staffId");
        int reported = 0, handled = 0, finished = 0;
        for (Map<String, Object> q : r.store.all("questions")) {
            if (!Store.same(q.get("reporterId"), me) || !Store.str(q, "date").replace('/', '-').startsWith(LocalDate.now().toString()))
                continue;
            reported++;
            if (Store.same(q.get("handlerId"), me)) handled++;
            if (Store.same(q.get("state"), 4)) finished++;
        }
        return json("status", 1, "isRecord", today(r) == null ? "0" : "1",
            "reportIssueNumber", reported, "selfHandleIssueNumber", handled, "finishIssueNumber", finished);
    }

    private static Map<String, Object> today(StandInServer.Req r) {
        for (Map<String, Object> l : r.store.all("ledgers"))
            if (Store.same(l.get("staffId"), r.account.get("staffId")) && Store.same(l.get("date"), LocalDate.now().toString())) return l;
        return null;
    }
}
