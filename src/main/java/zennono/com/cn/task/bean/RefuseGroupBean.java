/*
 * Lists the routes of one garbage type as routeList, each entry a route name with its int id.
 * Unlike most replies here it has no status field, and the accessors only read and write fields.
 */
package zennono.com.cn.task.bean;

import java.util.List;

/**
 * Reply of GetRefuseGroup: the driving routes of one garbage type (GarbageTypeActivity, type 25).
 */
public class RefuseGroupBean {

    private List<RouteListBean> routeList;

    public List<RouteListBean> getRouteList() {
        return routeList;
    }

    public void setRouteList(List<RouteListBean> routeList) {
        this.routeList = routeList;
    }

    public static class RouteListBean {
        private String routeName;
        /**
         * An unset routeId reads as 0.
         */
        private int routeId;

        public String getRouteName() {
            return routeName;
        }

        public void setRouteName(String routeName) {
            this.routeName = routeName;
        }

        public int getRouteId() {
            return routeId;
        }

        public void setRouteId(int routeId) {
            this.routeId = routeId;
        }
    }
}
