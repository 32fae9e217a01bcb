/*
 * Holds one page of online data-entry records: a status and a data wrapper whose list carries one
 * entry per record. Each entry has the reporter, the facility with its district and street, and
 * readings for people flow, electricity, water, paper and soap, all as strings.
 */
package zennono.com.cn.task.bean.work;

import java.io.Serializable;
import java.util.List;

/**
 * 在线数据采集列表（getDataEntrys），status 0 为成功
 */
public class DataAcquisitionBean {

    /**
     * The success value here differs from the status-1 beans of this package. Because an int
     * defaults to 0, a reply without status reads the same as success.
     */
    private int status;
    /**
     * Records sit one level down, so readers go through getData() and then getList(), and either
     * step may return null.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Entries implement Serializable, unlike DataBean and the outer bean, so one record can be
         * passed on alone through Java serialization.
         */
        public static class ListBean implements Serializable {

            private String userName;
            private String facilityName;
            private String districtName;
            private String streetName;
            /**
             * The five readings stay as the text received, so a blank or non-numeric value passes
             * through unchanged and has to be parsed before any sum.
             */
            private String peopleFlow;
            private String electric;
            private String water;
            private String paper;
            private String soap;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getFacilityName() {
                return facilityName;
            }

            public void setFacilityName(String facilityName) {
                this.facilityName = facilityName;
            }

            public String getDistrictName() {
                return districtName;
            }

            public void setDistrictName(String districtName) {
                this.districtName = districtName;
            }

            public String getStreetName() {
                return streetName;
            }

            public void setStreetName(String streetName) {
                this.streetName = streetName;
            }

            public String getPeopleFlow() {
                return peopleFlow;
            }

            public void setPeopleFlow(String peopleFlow) {
                this.peopleFlow = peopleFlow;
            }

            public String getElectric() {
                return electric;
            }

            public void setElectric(String electric) {
                this.electric = electric;
            }

            public String getWater() {
                return water;
            }

            public void setWater(String water) {
                this.water = water;
            }

            public String getPaper() {
                return paper;
            }

            public void setPaper(String paper) {
                this.paper = paper;
            }

            public String getSoap() {
                return soap;
            }

            public void setSoap(String soap) {
                this.soap = soap;
            }
        }
    }
}
