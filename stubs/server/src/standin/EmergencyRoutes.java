// Stand-in for the app's backend, written from the app's callers: emergency events and their flow
// (EmergencyEventActivity, HistoricalEventsActivity, CreateEventActivity, SelectYuanActivity, the
// event tabs, FlowPathDetailActivity, EmergencyEventDisposeActivity) and emergency tasks with their
// input records and hand-overs (work/job/emergency). Retrofit callers read code "1" + message, the
// others status 1; each answer carries both where one path serves both kinds.
package standin;

import static standin.StandInServer.json;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class EmergencyRoutes {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");
    /** year and month of the date the app sends: "2024/05/08", "2024/5/8" */
    private static final Pattern MONTH = Pattern.compile("(\\d{4})/(\\d{1,2})");

    static void register(StandInServer s) {
        s.seed("/standin-seed-emergency.json");
        s.onToken("appapi/app/GetWeatherInfoByToken", r -> json("status", 1, "jsonStr", Json.write(seed(r).get("weather"))));
        s.onToken("appapi/app/GetAirQualityInfoByToken", r -> json("status", 1, "jsonStr", Json.write(seed(r).get("air"))));
        s.onToken("appapi/app/GetEmergencyThemeName", r -> ok("name",
            Store.str(map(seed(r).get("themes")), String.valueOf(LocalDate.now().getMonthValue()))));
        s.onToken("appapi/app/GetUserRoles", r -> {
            List<Object> roles = new ArrayList<>();
            for (Map<String, Object> role : r.store.all("emergencyRoles"))
                if (has(role.get("staffIds"), r.account.get("staffId"))) roles.add(json("roleId", role.get("id")));
            return ok("roleList", roles);
        });
        s.onToken("appapi/app/GetEmergencyPlanList", r -> {
            List<Object> plans = new ArrayList<>();
            for (Map<String, Object> p : r.store.all("emergencyPlans"))
                if (r.mine(p) && Store.str(p, "name").contains(r.get("keyword")))
                    plans.add(json("Id", p.get("id"), "Name", p.get("name"), "Number", p.get("number"), "Content", p.get("content")));
            return json("status", 1, "planModelList", plans);
        });
        s.onToken("appapi/app/AddEmergencyEvent", EmergencyRoutes::addEvent);
        s.onToken("appapi/app/GetEmergencyEventList", EmergencyRoutes::events);
        s.onToken("appapi/app/GetEmergencyEventFlowNode", EmergencyRoutes::flowNodes);
        s.onToken("appapi/app/GetEmergencyEventHistory", EmergencyRoutes::eventHistory);
        s.onToken("appapi/app/EmergencyEventApprove", r -> r.get("nextHandler").isEmpty() ? approveEvent(r) : passTask(r));
        s.onToken("appapi/app/GetEmergencyEventMessageList", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> m : r.store.all("emergencyMessages"))
                if (Store.same(m.get("eventId"), r.get("emergencyId")))
                    rows.add(json("StaffName", name(r, m.get("staffId")), "Created", m.get("created"), "Detail", m.get("detail")));
            return json("status", 1, "eventMessageList", rows);
        });
        s.onToken("appapi/app/AddEmergencyMessage", r -> {
            if (event(r, r.get("emergencyId")) == null || r.get("detail").isBlank()) return refuse("留言失败");
            r.store.add("emergencyMessages", json("eventId", Long.valueOf(r.get("emergencyId")), "staffId", r.account.get("staffId"),
                "detail", r.get("detail"), "created", LocalDateTime.now().format(TIME)));
            return ok();
        });
        s.onToken("appapi/app/GetEmergencyTaskList", EmergencyRoutes::tasks);
        s.onToken("appapi/app/AddEmergencyTask", EmergencyRoutes::addTask);
        s.onToken("appapi/app/GetEmergencyTaskHistory", r -> {
            List<Object> rows = new ArrayList<>();
            // a step arrives when the task is created or its previous step is handled
            String arrived = Store.str(r.store.byId("emergencyTasks", r.get("id")), "created");
            for (Map<String, Object> h : r.store.all("emergencyTaskHistory"))
                if (Store.same(h.get("taskId"), r.get("id"))) {
                    rows.add(json("FlowNodeName", h.get("nodeName"), "ArriveTime", arrived, "OperationTime", h.get("time"),
                        "Operator", name(r, h.get("operatorId")), "Remark", h.get("remark"), "OperationType", h.get("type")));
                    arrived = Store.str(h, "time");
                }
            return ok("list", rows);
        });
        s.onToken("appapi/app/GetEmergencyTaskInputList", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> in : r.store.all("emergencyTaskInputs"))
                if (Store.same(in.get("taskId"), r.get("emergencyTaskId"))) rows.add(input(r, in));
            return ok("taskInputModelList", rows);
        });
        s.onToken("appapi/app/AddEmergencyTaskInput", EmergencyRoutes::saveInput);
        s.onToken("appapi/app/DeleteEmergencyTaskInput", r ->
            r.store.all("emergencyTaskInputs").removeIf(in -> Store.same(in.get("id"), r.get("inputId"))) ? ok() : refuse("记录不存在"));
    }

    // ---- events ----

    /**
     * The event's plan nodes follow its report node. A node's flowCondition names how its handlerIds
     * are read: 1/2 role ids, 3/4 staff ids. The app reads the way the flow passes on from the last
     * handled node, so a listed node's FlowCondition is that of the node after it (0 for the last).
     */
    private static Object addEvent(StandInServer.Req r) {
        Map<String, Object> plan = r.store.byId("emergencyPlans", r.get("planId"));
        LocalDate start = day(r.get("startDate")), end = day(r.get("endDate"));
        if (plan == null || !r.mine(plan) || r.get("eventName").isBlank() || start == null || end == null || !r.get("eventType").matches("[1-4]"))
            return json("status", 0);
        String now = LocalDateTime.now().format(TIME);
        List<Object> nodes = new ArrayList<>();
        nodes.add(json("name", "事件上报", "flowCondition", 0, "handlerIds", List.of(), "handled", true,
            "operatorId", r.account.get("staffId"), "time", now, "remark", r.get("remark"), "pictures", r.get("pictureIds")));
        for (Object n : (List<?>) plan.get("nodes")) nodes.add(json("name", map(n).get("name"), "flowCondition", map(n).get("flowCondition"),
            "handlerIds", map(n).get("handlerIds"), "handled", false));
        r.store.add("emergencyEvents", json("companyId", r.staff().get("companyId"), "eventType", Long.valueOf(r.get("eventType")),
            "eventName", r.get("eventName"), "startDate", start.format(DAY) + " 00:00:00", "endDate", end.format(DAY) + " 23:59:59",
            "planId", plan.get("id"), "remark", r.get("remark"), "created", now, "nodes", nodes));
        return json("status", 1);
    }

    /** type 1: the company's unfinished events; type 2: those starting in the month of date, with its counts. */
    private static Object events(StandInServer.Req r) {
        Matcher month = MONTH.matcher(r.get("date"));
        boolean history = r.get("type").equals("2");
        if (history && !month.find()) return json("status", 0);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> e : r.store.all("emergencyEvents")) {
            LocalDate start = day(Store.str(e, "startDate"));
            if (r.mine(e) && (history ? start.getYear() == Integer.parseInt(month.group(1)) && start.getMonthValue() == Integer.parseInt(month.group(2))
                : pending(e) != null)) found.add(e);
        }
        found.sort(Comparator.comparing((Map<String, Object> e) -> Store.str(e, "startDate")).reversed());
        int approved = 0, better = 0, bad = 0;
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> e : found) {
            // on time: the last node handled by the end date; late: handled after it, or still open past it
            String end = Store.str(e, "endDate"), last = Store.str(nodes(e).get(nodes(e).size() - 1), "time");
            if (pending(e) == null) approved++;
            if (pending(e) == null && last.compareTo(end) <= 0) better++;
            else if (pending(e) == null || LocalDateTime.now().format(TIME).compareTo(end) > 0) bad++;
            rows.add(eventRow(r, e));
        }
        return json("status", 1, "RowNumber", found.size(), "ApprovedNumber", approved, "betterCount", better, "badCount", bad, "eventModelList", rows);
    }

    private static Map<String, Object> eventRow(StandInServer.Req r, Map<String, Object> e) {
        Map<String, Object> next = pending(e);
        long messages = r.store.all("emergencyMessages").stream().filter(m -> Store.same(m.get("eventId"), e.get("id"))).count();
        List<Object> pictures = new ArrayList<>();
        for (String id : Store.str(nodes(e).get(0), "pictures").split(",")) if (!id.isEmpty() && !id.equals("0")) pictures.add(id);
        return json("Id", e.get("id"), "EventType", e.get("eventType"), "EventName", e.get("eventName"),
            "StartDate", e.get("startDate"), "EndDate", e.get("endDate"), "PlanId", e.get("planId"),
            "PlanName", Store.str(r.store.byId("emergencyPlans", e.get("planId")), "name"), "Remark", e.get("remark"),
            "NowStatus", next == null ? 2 : 1, "MessageCount", messages, "Modified", last(e).get("time"),
            "NodeNo", next == null ? 0 : nodes(e).indexOf(next) + 1, "FlowNodeName", next == null ? "已完成" : next.get("name"),
            "FlowCondition", next == null ? 0 : next.get("flowCondition"), "Pictures", pictures,
            "HandlerIds", next == null ? List.of() : next.get("handlerIds"));
    }

    private static Object flowNodes(StandInServer.Req r) {
        Map<String, Object> e = event(r, r.get("id"));
        if (e == null) return json("status", 0, "code", "0", "message", "事件不存在");
        List<Object> handled = new ArrayList<>(), open = new ArrayList<>();
        List<Map<String, Object>> nodes = nodes(e);
        for (int i = 0; i < nodes.size(); i++) {
            Object passOn = i + 1 < nodes.size() ? nodes.get(i + 1).get("flowCondition") : 0;
            (Boolean.TRUE.equals(nodes.get(i).get("handled")) ? handled : open)
                .add(json("Number", i + 1, "Name", nodes.get(i).get("name"), "FlowCondition", passOn));
        }
        return json("status", 1, "code", "1", "message", "", "HandlerNodeList", handled, "UnHandlerNodeList", open);
    }

    /** One row per handled node: arrived when the node before it was handled, operation type 1 (通过流程). */
    private static Object eventHistory(StandInServer.Req r) {
        Map<String, Object> e = event(r, r.get("id"));
        List<Object> rows = new ArrayList<>();
        String arrived = e == null ? "" : Store.str(e, "created");
        for (Map<String, Object> n : e == null ? List.<Map<String, Object>>of() : nodes(e)) {
            if (!Boolean.TRUE.equals(n.get("handled"))) break;
            rows.add(json("FlowName", Store.str(r.store.byId("emergencyPlans", e.get("planId")), "name"), "FlowNodeName", n.get("name"),
                "Remark", n.get("remark"), "Pictures", n.get("pictures"), "Operator", name(r, n.get("operatorId")),
                "OperationType", 1, "ArriveTime", arrived, "OperationTime", n.get("time")));
            arrived = Store.str(n, "time");
        }
        return json("status", e == null ? 0 : 1, "list", rows);
    }

    /** Handles the first pending node when the caller is one of its handlers; the last one ends the flow. */
    private static Object approveEvent(StandInServer.Req r) {
        Map<String, Object> e = event(r, r.get("id"));
        Map<String, Object> next = e == null ? null : pending(e);
        if (next == null) return refuse("事件不存在或已结束");
        if (!mayHandle(r, next)) return refuse("您不是当前环节的处理人");
        if (r.get("remark").isBlank()) return refuse("请填写描述内容");
        next.putAll(json("handled", true, "operatorId", r.account.get("staffId"), "time", LocalDateTime.now().format(TIME),
            "remark", r.get("remark"), "pictures", r.get("pictureIds")));
        return ok();
    }

    /** 1/2: a role of the caller is among the node's handlerIds; 3/4: the caller is. */
    private static boolean mayHandle(StandInServer.Req r, Map<String, Object> node) {
        int condition = ((Number) node.get("flowCondition")).intValue();
        if (condition == 3 || condition == 4) return has(node.get("handlerIds"), r.account.get("staffId"));
        for (Map<String, Object> role : r.store.all("emergencyRoles"))
            if (has(role.get("staffIds"), r.account.get("staffId")) && has(node.get("handlerIds"), role.get("id"))) return true;
        return false;
    }

    // ---- tasks ----

    /**
     * By event (eventId not 0): the event's tasks, type 0 open, type 1 finished. Else the caller's:
     * type 0 those the caller handles now, type 1 the finished or passed-on ones the caller took part
     * in. Status 2 marks a task the caller handles now (the app then offers its actions), 1 one that
     * another handles, 3 a finished one.
     */
    private static Object tasks(StandInServer.Req r) {
        Object me = r.account.get("staffId");
        boolean byEvent = !r.get("eventId").isEmpty() && !r.get("eventId").equals("0");
        boolean done = r.get("type").equals("1");
        List<Object> rows = new ArrayList<>();
        List<Map<String, Object>> tasks = new ArrayList<>(r.store.all("emergencyTasks"));
        tasks.sort(Comparator.comparing((Map<String, Object> t) -> Store.str(t, "created")).reversed());
        for (Map<String, Object> t : tasks) {
            boolean finished = Boolean.TRUE.equals(t.get("finished"));
            boolean mineNow = !finished && Store.same(t.get("handlerId"), me);
            boolean involved = Store.same(t.get("handlerId"), me) || r.store.all("emergencyTaskHistory").stream()
                .anyMatch(h -> Store.same(h.get("taskId"), t.get("id")) && Store.same(h.get("operatorId"), me));
            boolean fits = byEvent ? Store.same(t.get("eventId"), r.get("eventId")) && finished == done : done ? involved && !mineNow : mineNow;
            if (!fits || !r.mine(t) || !r.get("taskId").matches("0?") && !Store.same(t.get("id"), r.get("taskId"))) continue;
            Map<String, Object> e = r.store.byId("emergencyEvents", t.get("eventId"));
            rows.add(json("Id", t.get("id"), "TaskName", t.get("name"), "Created", t.get("created"), "EventName", Store.str(e, "eventName"),
                "EventType", e == null ? 0 : e.get("eventType"), "StartDate", t.get("startDate"), "EndDate", t.get("endDate"),
                "RegionLocaleName", Store.str(r.store.byId("streets", t.get("streetId")), "name"), "Remark", t.get("remark"),
                "PlanPeopleCount", t.get("planPeopleCount"), "PlanVehicleCount", t.get("planVehicleCount"),
                "HandlerIds", List.of(t.get("handlerId")), "Status", finished ? 3 : mineNow ? 2 : 1, "NodeNo", finished ? 0 : 1,
                "FlowNodeName", finished ? "已完成" : "任务处置"));
        }
        return json("status", 1, "code", "1", "message", "", "emergencyTaskModelList", rows);
    }

    private static Object addTask(StandInServer.Req r) {
        Map<String, Object> e = event(r, r.get("emergencyEventId"));
        if (e == null) return refuse("关联事件不存在");
        if (pending(e) == null) return refuse("事件已结束，不能发起任务");
        if (r.store.byId("streets", r.get("regionLocaleId")) == null) return refuse("街道不存在");
        Map<String, Object> handler = r.store.byId("staff", r.get("handlerId"));
        if (handler == null || !r.mine(handler)) return refuse("处理人员不存在");
        if (!r.get("planPeopleCount").matches("\\d{1,5}") || !r.get("planVehicleCount").matches("\\d{1,5}")) return refuse("计划投入数须为数字");
        r.store.add("emergencyTasks", json("companyId", r.staff().get("companyId"), "eventId", e.get("id"), "name", r.get("name"),
            "remark", r.get("remark"), "startDate", r.get("startDate"), "endDate", r.get("endDate"), "streetId", Long.valueOf(r.get("regionLocaleId")),
            "planPeopleCount", Long.valueOf(r.get("planPeopleCount")), "planVehicleCount", Long.valueOf(r.get("planVehicleCount")),
            "handlerId", handler.get("id"), "created", LocalDateTime.now().format(TIME), "finished", false));
        return ok();
    }

    /** The caller, the task's handler, passes it on to nextHandler with a remark (history type 1, 通过流程). */
    private static Object passTask(StandInServer.Req r) {
        Map<String, Object> t = r.store.byId("emergencyTasks", r.get("id"));
        Map<String, Object> next = r.store.byId("staff", r.get("nextHandler"));
        if (t == null || Boolean.TRUE.equals(t.get("finished")) || !Store.same(t.get("handlerId"), r.account.get("staffId")))
            return refuse("您不是该任务的处理人");
        if (next == null || !r.mine(next)) return refuse("处理人员不存在");
        r.store.add("emergencyTaskHistory", json("taskId", t.get("id"), "nodeName", "任务处置", "operatorId", r.account.get("staffId"),
            "time", LocalDateTime.now().format(TIME), "remark", r.get("remark"), "type", 1, "pictures", r.get("pictureIdArray")));
        t.put("handlerId", next.get("id"));
        return ok();
    }

    /** inputId 0 adds a record, another id replaces that record; staff and vehicles go by their ids. */
    private static Object saveInput(StandInServer.Req r) {
        Map<String, Object> t = r.store.byId("emergencyTasks", r.get("emergencyTaskId"));
        if (t == null || !Store.same(t.get("handlerId"), r.account.get("staffId"))) return refuse("您不是该任务的处理人");
        List<Object> staff = ids(r, "staff", r.get("employeeIds")), cars = ids(r, "cars", r.get("vehicleIds"));
        if (day(r.get("date")) == null || r.get("workTime").isEmpty() || staff == null || cars == null) return refuse("信息不完整");
        Map<String, Object> record = json("taskId", t.get("id"), "date", r.get("date"), "workTime", r.get("workTime"),
            "employeeIds", staff, "vehicleIds", cars);
        if (r.get("inputId").matches("0?")) {
            r.store.add("emergencyTaskInputs", record);
            return ok();
        }
        Map<String, Object> old = r.store.byId("emergencyTaskInputs", r.get("inputId"));
        if (old == null || !Store.same(old.get("taskId"), t.get("id"))) return refuse("记录不存在");
        old.putAll(record);
        return ok();
    }

    private static Map<String, Object> input(StandInServer.Req r, Map<String, Object> in) {
        List<Object> staff = new ArrayList<>(), cars = new ArrayList<>();
        for (Object id : (List<?>) in.get("employeeIds")) staff.add(json("EmployeeId", id, "EmployeeName", name(r, id)));
        for (Object id : (List<?>) in.get("vehicleIds"))
            cars.add(json("VehicleId", id, "VehicleName", Store.str(r.store.byId("cars", id), "name")));
        return json("Id", in.get("id"), "Date", in.get("date"), "WorkTime", in.get("workTime"), "EmployeeModelList", staff, "VehicleModelList", cars);
    }

    /** "3,7" as the ids of records of the collection; null when empty or one is unknown. */
    private static List<Object> ids(StandInServer.Req r, String collection, String text) {
        List<Object> found = new ArrayList<>();
        for (String id : text.split(",")) {
            Map<String, Object> x = r.store.byId(collection, id.trim());
            if (x == null) return null;
            found.add(x.get("id"));
        }
        return found;
    }

    // ---- helpers ----

    private static Map<String, Object> event(StandInServer.Req r, String id) {
        Map<String, Object> e = r.store.byId("emergencyEvents", id);
        return e != null && r.mine(e) ? e : null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> nodes(Map<String, Object> e) {
        return (List<Map<String, Object>>) e.get("nodes");
    }

    /** The first node not yet handled, or null when the flow has ended. */
    private static Map<String, Object> pending(Map<String, Object> e) {
        for (Map<String, Object> n : nodes(e)) if (!Boolean.TRUE.equals(n.get("handled"))) return n;
        return null;
    }

    private static Map<String, Object> last(Map<String, Object> e) {
        Map<String, Object> last = nodes(e).get(0);
        for (Map<String, Object> n : nodes(e)) if (Boolean.TRUE.equals(n.get("handled"))) last = n;
        return last;
    }

    /** "2024/5/8", "2024/05/08" or "2024/05/08 00:00:00" as a day; null when it is none. */
    private static LocalDate day(String text) {
        Matcher m = Pattern.compile("^(\\d{4})[/-](\\d{1,2})[/-](\\d{1,2})").matcher(text);
        try {
            return m.find() ? LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean has(Object list, Object id) {
        return list instanceof List && ((List<?>) list).stream().anyMatch(x -> Store.same(x, id));
    }

    private static String name(StandInServer.Req r, Object staffId) {
        return Store.str(r.store.byId("staff", staffId), "name");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    private static Map<String, Object> seed(StandInServer.Req r) {
        return map(r.store.data.get("emergency"));
    }

    private static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = json("code", "1", "message", "", "status", 1);
        m.putAll(json(kv));
        return m;
    }

    private static Map<String, Object> refuse(String message) {
        return json("code", "0", "message", message, "status", 0);
    }
}
