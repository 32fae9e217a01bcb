/*
 * Holds the facility list of a company: a status, where 1 means success, and entries with an int
 * id, a name and an address. ControlListInfoBean's status means success at 0 instead, so each
 * reply's status has to be checked against its own success value.
 */
package zennono.com.cn.task.bean;

import java.util.List;

/**
 * 公司的设施列表（GetFacilitiesPosition），status 1 为成功
 */
public class FacilityListBean {

    private int status;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private int id;
        private String name;
        private String address;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
