// Stand-in for the app's backend, written from the app's callers: a group's sub-groups and staff
// (PeopleSelectActivity, PeopleSelectDepartmentActivity and the group adapters by Retrofit;
// ChoiceReceiverActivity, SelectPersonnelActivity and StaffAttendanceActivity's tree by form posts).
package standin;

import static standin.StandInServer.json;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CommonRoutes {
    static void register(StandInServer s) {
        s.seed("/standin-seed-common.json");
        // Called with and without a token (the sub-group and attendance requests send none).
        s.on("appapi/app/GetStaffListAndGroupListByGroupId", CommonRoutes::staffAndGroups);
    }

    /**
     * The groups whose parentId is the group, and the group's own staff: all of them for staffState
     * "1" (or none sent), else those with a checkWork record of today in that state. One answer
     * serves both conventions: status 1 for the form posts, code "1" for Retrofit.
     */
    private static Object staffAndGroups(StandInServer.Req r) {
        String groupId = r.get("groupId");
        String state = r.get("staffState");
        String today = LocalDate.now().toString();
        List<Object> groups = new ArrayList<>();
        for (Map<String, Object> g : r.store.all("groups"))
            if (Store.same(g.get("parentId"), groupId)) groups.add(json("groupId", g.get("id"), "groupName", g.get("name")));
        List<Object> staff = new ArrayList<>();
        for (Map<String, Object> p : r.store.all("staff")) {
            if (!Store.same(p.get("groupId"), groupId)) continue;
            boolean fits = state.isEmpty() || state.equals("1");
            for (Map<String, Object> c : r.store.all("checkWork"))
                fits |= Store.same(c.get("staffId"), p.get("id")) && today.equals(c.get("date")) && Store.same(c.get("state"), state);
            if (fits) staff.add(json("staffId", p.get("id"), "employeeId", p.get("id"), "staffName", p.get("name")));
        }
        return json("status", 1, "code", "1", "message", "", "groupList", groups, "staffList", staff);
    }
}
