// Stand-in for the app's backend, written from the app's callers: quality patrols and their problems
// (QualityCheckIndex/CityIndex, AddQualityCheck, CreateRelPro, QualityDetail, RelProDetail and its
// pages, SeeQualityInfo, SearchActivity's problem points) and the monthly assessments with their
// deductions (work.job.qualityCheck). Patrol problems and deductions share one store, "questions",
// and one state flow: 1 reported, 0 returned to the reporter, 2 being disposed, 3 to review, 4 rectified.
package standin;

import static standin.StandInServer.json;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class QualityRoutes {
    private static final String FILE_URL = "http://203.0.113.1/standin/file?id=";
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final List<String> FORM = List.of("typeId", "streetId", "pointId", "address", "toiletName", "level", "limitTime", "detail");

    static void register(StandInServer s) {
        s.seed("/standin-seed-quality.json");
        on(s, "appapi/app/GetPatrolList", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> p : r.store.all("patrols"))
                if (Store.same(p.get("reporterId"), r.account.get("staffId")) && day(Store.str(p, "time")).equals(day(r.get("date"))))
                    rows.add(patrol(r.store, p));
            return json("status", 1, "patrolList", rows);
        });
        on(s, "appapi/app/AddPatrol", QualityRoutes::addPatrol);
        on(s, "appapi/app/GetPatrolListByMonth", QualityRoutes::month);
        on(s, "appapi/app/GetAssessmentProjectsList", r -> {
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> item : r.store.all("scoreItems"))
                if (Store.same(item.get("templateId"), r.get("typeId")) && Store.str(item, "name").contains(r.get("keyword")))
                    found.add(json("itemId", item.get("id"), "itemName", item.get("name")));
            return json("status", 1, "searchList", found);
        });
        on(s, "appapi/app/GetQuestionList", QualityRoutes::questions);
        on(s, "appapi/app/AddQuestion", QualityRoutes::addQuestion);
        on(s, "appapi/app/AddQuestion_Process", QualityRoutes::process);
        on(s, "appapi/app/AddQuestion_Handle", QualityRoutes::handle);
        on(s, "appapi/app/GetAssessmentZXByMonth", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> a : r.store.all("assessments"))
                if (Store.str(a, "date").startsWith(r.get("month")) && (r.get("companyId").isEmpty() || Store.same(a.get("companyId"), r.get("companyId"))))
                    list.add(0, assessment(r.store, a));
            return ok("list", list);
        });
        on(s, "appapi/app/AddAssessmentZX", QualityRoutes::addAssessment);
        on(s, "appapi/app/DoFinishAssessmentZX", r -> {
            Map<String, Object> a = r.store.byId("assessments", r.get("recordId"));
            if (a == null) return refuse("考核不存在");
            a.put("addIssue", 1);
            return ok();
        });
        on(s, "appapi/app/AddQuestionForZX", QualityRoutes::addDeduction);
        on(s, "appapi/app/GetCompanyLists", r -> {
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> c : r.store.all("childCompanies"))
                if (Store.same(c.get("parentId"), r.get("companyId"))) found.add(json("itemId", c.get("id"), "itemName", c.get("name")));
            return ok("searchList", found);
        });
        on(s, "appapi/app/GetStaffListAndGroupListByCompanyId", r -> {
            List<Object> groups = new ArrayList<>();
            for (Map<String, Object> g : r.store.all("groups"))
                if (Store.same(g.get("companyId"), r.get("companyId")) && !g.containsKey("parentId"))
                    groups.add(json("groupId", g.get("id"), "groupName", g.get("name")));
            List<Object> staff = new ArrayList<>();
            for (Map<String, Object> p : r.store.all("staff"))
                if (Store.same(p.get("companyId"), r.get("companyId")))
                    staff.add(json("staffId", p.get("id"), "employeeId", p.get("id"), "staffName", p.get("name")));
            return ok("groupList", groups, "staffList", staff);
        });
    }

    /** A route taking a token; the seed's records get their dates on the first call. */
    private static void on(StandInServer s, String path, StandInServer.Route route) {
        s.onToken(path, r -> {
            dateSeed(r.store);
            return route.answer(r);
        });
    }

    /** Gives the seed's records their dates: daysAgo days before today. */
    private static void dateSeed(Store st) {
        for (String name : List.of("patrols", "assessments", "questions"))
            for (Map<String, Object> rec : st.all(name)) {
                Object ago = rec.remove("daysAgo");
                if (ago == null) continue;
                LocalDate day = LocalDate.now().minusDays(((Number) ago).longValue());
                rec.put("time", day.toString().replace('-', '/') + " " + Store.str(rec, "hour"));
                rec.put("date", name.equals("assessments") ? day.toString() : day + " 00:00");
                for (Map<String, Object> m : list(rec, "moves")) m.put("time", rec.get("date"));
            }
    }

    /** The date of "2024/3/5 14:7", "2024/03/05" or "2024-03-05 ...", whatever the separators. */
    private static LocalDate day(String text) {
        String[] p = text.trim().split("[^0-9]+");
        try {
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            return LocalDate.MIN;
        }
    }

    private static String now() {
        return LocalDateTime.now().format(MINUTE);
    }

    /** Success in both conventions: status 1 for the form posts, code "1" for Retrofit. */
    private static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = json("status", 1, "code", "1", "message", "");
        m.putAll(json(kv));
        return m;
    }

    private static Map<String, Object> refuse(String message) {
        return json("status", 0, "code", "0", "message", message);
    }

    private static String name(Store st, String collection, Object id) {
        return Store.str(st.byId(collection, id), "name");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> rec, String key) {
        return (List<Map<String, Object>>) rec.computeIfAbsent(key, k -> new ArrayList<>());
    }

    private static Map<String, Object> patrol(Store st, Map<String, Object> p) {
        Map<String, Object> company = st.byId("companies", p.get("companyId"));
        return json("patrolRecordId", p.get("id"), "time", p.get("time"), "typeName", name(st, "patrolTypes", p.get("typeId")),
            "streetName", name(st, "streets", p.get("streetId")), "address", p.get("address"),
            "companyName", Store.str(company == null ? st.byId("childCompanies", p.get("companyId")) : company, "name"),
            "userName", name(st, "staff", p.get("reporterId")), "weather", p.get("weather"),
            "carNumber", name(st, "cars", p.get("carId")), "detail", p.get("detail"));
    }

    /** A patrol of the caller's: its type, street and company must be known, the car may be 0. */
    private static Object addPatrol(StandInServer.Req r) {
        Store st = r.store;
        Map<String, Object> company = st.byId("companies", r.get("companyId"));
        if (st.byId("patrolTypes", r.get("typeId")) == null || st.byId("streets", r.get("streetId")) == null
            || company == null && st.byId("childCompanies", r.get("companyId")) == null
            || !r.get("carId").equals("0") && st.byId("cars", r.get("carId")) == null)
            return json("status", 0);
        Map<String, Object> p = json("reporterId", r.account.get("staffId"), "time", r.get("time"));
        for (String k : List.of("typeId", "streetId", "companyId", "carId", "weather", "address", "detail")) p.put(k, r.get(k));
        st.add("patrols", p);
        return json("status", 1);
    }

    /** The month's patrols ("YYYY/MM"; companyId "0" for all) with the counts of their problems. */
    private static Object month(StandInServer.Req r) {
        String[] ym = r.get("month").split("[^0-9]+");
        List<Object> rows = new ArrayList<>();
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> p : r.store.all("patrols")) {
            LocalDate d = day(Store.str(p, "time"));
            if (ym.length < 2 || !(d.getYear() + "/" + d.getMonthValue()).equals(Integer.parseInt(ym[0]) + "/" + Integer.parseInt(ym[1]))
                || !r.get("companyId").equals("0") && !Store.same(p.get("companyId"), r.get("companyId"))) continue;
            rows.add(patrol(r.store, p));
            ids.add(String.valueOf(p.get("id")));
        }
        int issues = 0, handled = 0, checked = 0;
        for (Map<String, Object> q : r.store.all("questions")) {
            if (!ids.contains(Store.str(q, "patrolRecordId"))) continue;
            int state = ((Number) q.get("state")).intValue();
            issues++;
            if (state >= 3) handled++;
            if (state == 4) checked++;
        }
        return json("status", 1, "patrolCount", rows.size(), "handleCount", handled, "issueCount", issues, "checkCount", checked, "patrolList", rows);
    }

    /**
     * A month's patrol problems of the caller's company ("YYYY-MM"), or a patrol's problems
     * (patrolRecordId, scoreId "0"), or an assessment item's deductions (patrolRecordId is the
     * record, scoreId the item). Newest first.
     */
    private static Object questions(StandInServer.Req r) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> q : r.store.all("questions")) {
            boolean fits;
            if (!r.get("month").isEmpty()) fits = !q.containsKey("recordId") && r.mine(q) && Store.str(q, "date").startsWith(r.get("month"));
            else if (r.get("scoreId").isEmpty() || r.get("scoreId").equals("0")) fits = Store.same(q.get("patrolRecordId"), r.get("patrolRecordId"));
            else fits = Store.same(q.get("recordId"), r.get("patrolRecordId")) && Store.same(q.get("scoreId"), r.get("scoreId"));
            if (fits) found.add(0, q);
        }
        found.sort(Comparator.comparing((Map<String, Object> q) -> Store.str(q, "date")).reversed());
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> q : found) rows.add(question(r.store, q));
        return ok("issueList", rows);
    }

    /** One problem as both IssueListBean and DeductionItemEntity read it; times in hours. */
    private static Map<String, Object> question(Store st, Map<String, Object> q) {
        int limit = ((Number) q.get("limitTime")).intValue();
        long passed = java.time.Duration.between(LocalDateTime.parse(Store.str(q, "date"), MINUTE), LocalDateTime.now()).toHours();
        Object pointId = q.containsKey("scoreId") ? q.get("scoreId") : q.get("pointId");
        Map<String, Object> item = st.byId("scoreItems", pointId);
        List<Object> moves = new ArrayList<>();
        for (Map<String, Object> m : list(q, "moves"))
            moves.add(json("type", m.get("type"), "time", m.get("time"), "reportName", name(st, "staff", m.get("reporterId")),
                "receiverId", m.get("receiverId"), "receiverName", name(st, "staff", m.get("receiverId"))));
        return json("issueId", q.get("id"), "issueNumber", "WT" + q.get("id"), "state", q.get("state"), "level", q.get("level"),
            "limitTime", limit, "remainTime", Math.max(0, limit - passed), "minus", q.getOrDefault("minus", 0),
            "typeId", item == null ? 0 : item.get("templateId"), "typeName", name(st, "templates", item == null ? null : item.get("templateId")),
            "streetId", q.getOrDefault("streetId", 0), "streetName", name(st, "streets", q.get("streetId")),
            "pointId", pointId, "pointName", Store.str(item, "name"), "address", q.get("address"), "toiletName", q.get("toiletName"),
            "detail", q.get("detail"), "reportName", name(st, "staff", q.get("reporterId")), "reportTime", q.get("date"),
            "pictureList", pictures(q.get("pictures")), "moveList", moves,
            "handleList", records(q, "handles"), "checkList", records(q, "checks"));
    }

    private static List<Object> pictures(Object ids) {
        List<Object> list = new ArrayList<>();
        if (ids instanceof List<?> l) for (Object id : l) list.add(json("pictureId", id, "picture", FILE_URL + id));
        return list;
    }

    private static List<Object> records(Map<String, Object> q, String key) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> h : list(q, key)) list.add(json("detail", h.get("detail"), "pictureList", pictures(h.get("pictures"))));
        return list;
    }

    /** "3,5" → [3, 5]; "0" and blanks are no picture. */
    private static List<Object> pictureIds(String text) {
        List<Object> ids = new ArrayList<>();
        for (String id : text.split(",")) if (id.trim().matches("[1-9][0-9]*")) ids.add(Long.valueOf(id.trim()));
        return ids;
    }

    private static boolean number(String text) {
        return text.matches("[0-9]{1,6}");
    }

    /**
     * issueId 0 reports a new problem (state 1); another id resubmits a returned problem (state 0)
     * with the posted fields, back to state 1. The point must belong to the problem type.
     */
    private static Object addQuestion(StandInServer.Req r) {
        Store st = r.store;
        Map<String, Object> point = st.byId("scoreItems", r.get("pointId"));
        if (point == null || !Store.same(point.get("templateId"), r.get("typeId")) || st.byId("streets", r.get("streetId")) == null
            || !number(r.get("limitTime")) || !number(r.get("level")))
            return json("status", 0);
        Map<String, Object> q;
        if (r.get("issueId").equals("0")) {
            q = json("state", 1, "reporterId", r.account.get("staffId"), "companyId", r.staff().get("companyId"), "date", now(), "moves", new ArrayList<>());
            if (!r.get("patrolRecordId").isEmpty()) q.put("patrolRecordId", r.get("patrolRecordId"));
            st.add("questions", q);
        } else {
            q = st.byId("questions", r.get("issueId"));
            if (q == null || q.containsKey("recordId") || !Store.same(q.get("state"), 0)) return json("status", 0);
            q.put("state", 1);
        }
        for (String k : FORM) q.put(k, r.get(k));
        q.put("limitTime", Integer.valueOf(r.get("limitTime")));
        q.put("pictures", pictureIds(r.get("pictureIdArray")));
        return json("status", 1);
    }

    /**
     * A step of a reported problem (state 1): 1 reports it up and 2 assigns it to the receiver
     * (both recorded as moves); 3 returns it to its reporter (state 0); 4 is taken over by the caller
     * (state 2).
     */
    private static Object process(StandInServer.Req r) {
        Map<String, Object> q = r.store.byId("questions", r.get("issueId"));
        String type = r.get("type");
        if (q == null || !Store.same(q.get("state"), 1)) return refuse("问题当前不能处理");
        Object me = r.account.get("staffId");
        switch (type) {
            case "1", "2" -> {
                if (r.store.byId("staff", r.get("receiverId")) == null) return refuse("接收人员不存在");
                list(q, "moves").add(json("type", Integer.valueOf(type), "time", now(), "reporterId", me, "receiverId", Long.valueOf(r.get("receiverId"))));
            }
            case "3" -> {
                list(q, "moves").add(json("type", 3, "time", now(), "reporterId", me, "receiverId", q.get("reporterId")));
                q.put("state", 0);
            }
            case "4" -> {
                q.put("handlerId", me);
                q.put("state", 2);
            }
            default -> {
                return refuse("操作类型不正确");
            }
        }
        return ok();
    }

    /** 1 records the disposal of a problem being disposed (→ 3); 2 records its review (→ 4). */
    private static Object handle(StandInServer.Req r) {
        Map<String, Object> q = r.store.byId("questions", r.get("issueId"));
        int from = r.get("type").equals("1") ? 2 : r.get("type").equals("2") ? 3 : -1;
        if (q == null || from < 0 || !Store.same(q.get("state"), from) || r.get("detail").isBlank()) return refuse("问题当前不能提交");
        list(q, from == 2 ? "handles" : "checks").add(json("detail", r.get("detail"), "pictures", pictureIds(r.get("pictureIdArray"))));
        q.put("state", from + 1);
        return ok();
    }

    /** A record as ZhilLianKaoHeEntity reads it; an item's current score is its full mark less its deductions. */
    private static Map<String, Object> assessment(Store st, Map<String, Object> a) {
        List<Object> items = new ArrayList<>();
        int all = 0, current = 0;
        for (Map<String, Object> item : st.all("scoreItems")) {
            if (!Store.same(item.get("templateId"), a.get("typeId"))) continue;
            int score = ((Number) item.get("score")).intValue(), minus = 0, count = 0;
            for (Map<String, Object> q : st.all("questions"))
                if (Store.same(q.get("recordId"), a.get("id")) && Store.same(q.get("scoreId"), item.get("id"))) {
                    minus += ((Number) q.get("minus")).intValue();
                    count++;
                }
            int left = Math.max(0, score - minus);
            all += score;
            current += left;
            items.add(json("scoreId", item.get("id"), "allScore", score, "currentScore", left, "scoreName", item.get("name"),
                "scoreContent", item.get("content"), "scoreStandard", item.get("standard"), "issueCount", count));
        }
        String objects = switch (Store.str(a, "level")) {
            case "3" -> "companies";
            case "2" -> "childCompanies";
            default -> "groups";
        };
        return json("recordId", a.get("id"), "addIssue", a.get("addIssue"), "level", a.get("level"),
            "reportName", name(st, "staff", a.get("reporterId")), "reportDate", a.get("date"),
            "typeName", name(st, "templates", a.get("typeId")), "typeId", a.get("typeId"),
            "objectName", name(st, objects, a.get("objectId")), "allScore", all, "currentScore", current, "scoreList", items);
    }

    /** An assessment of today from a template, of a company (level 3), child company (2) or team (1). */
    private static Object addAssessment(StandInServer.Req r) {
        Store st = r.store;
        String level = r.get("level");
        Map<String, Object> object = st.byId(level.equals("3") ? "companies" : level.equals("2") ? "childCompanies" : "groups", r.get("objectId"));
        if (st.byId("templates", r.get("typeId")) == null || object == null || !List.of("1", "2", "3").contains(level))
            return refuse("考核对象或模版不存在");
        // the head company, whose month list shows the assessment
        Object company = level.equals("3") ? object.get("id") : level.equals("2") ? object.get("parentId") : object.get("companyId");
        Map<String, Object> child = st.byId("childCompanies", company);
        st.add("assessments", json("typeId", Long.valueOf(r.get("typeId")), "level", Integer.valueOf(level), "objectId", object.get("id"),
            "companyId", child == null ? company : child.get("parentId"), "reporterId", r.account.get("staffId"),
            "date", LocalDate.now().toString(), "addIssue", 0));
        return ok();
    }

    /**
     * issueId 0 adds a deduction to an item of an open assessment (state 1); another id fills a
     * returned one (state 0) back to state 1. Refused once the assessment is finished, and when the
     * deduction is more than the item's current score.
     */
    private static Object addDeduction(StandInServer.Req r) {
        Store st = r.store;
        Map<String, Object> a = st.byId("assessments", r.get("recordId"));
        Map<String, Object> item = st.byId("scoreItems", r.get("scoreId"));
        if (a == null || item == null || !Store.same(item.get("templateId"), a.get("typeId"))) return refuse("考核项不存在");
        if (Store.same(a.get("addIssue"), 1)) return refuse("考核已结束，不能再添加问题");
        if (!number(r.get("minus")) || !number(r.get("limitTime"))) return refuse("扣分或整改时限不正确");
        Map<String, Object> q = r.get("issueId").equals("0") ? null : st.byId("questions", r.get("issueId"));
        int left = ((Number) item.get("score")).intValue() + (q == null ? 0 : ((Number) q.get("minus")).intValue());
        for (Map<String, Object> other : st.all("questions"))
            if (Store.same(other.get("recordId"), a.get("id")) && Store.same(other.get("scoreId"), item.get("id")))
                left -= ((Number) other.get("minus")).intValue();
        if (Integer.parseInt(r.get("minus")) > left) return refuse("扣分项不能大于当前得分");
        if (q == null) {
            if (!r.get("issueId").equals("0")) return refuse("问题不存在");
            q = json("recordId", a.get("id"), "scoreId", item.get("id"), "state", 1, "reporterId", r.account.get("staffId"),
                "companyId", r.staff().get("companyId"), "date", now(), "moves", new ArrayList<>());
            st.add("questions", q);
        } else if (!Store.same(q.get("state"), 0)) {
            return refuse("问题当前不能修改");
        }
        q.put("state", 1);
        q.put("minus", Integer.valueOf(r.get("minus")));
        q.put("limitTime", Integer.valueOf(r.get("limitTime")));
        for (String k : List.of("address", "detail", "level", "marker")) q.put(k, r.get(k));
        q.put("pictures", pictureIds(r.get("pictureIdArray")));
        return ok();
    }
}
