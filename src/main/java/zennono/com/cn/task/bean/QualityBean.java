/*
 * Holds one day's patrol records reply: an int status and patrolList, one PatrolListBean per
 * record. Each record is Serializable so it can be handed on by itself, while the wrapper is not.
 * Accessors store and return references directly, so the list from getPatrolList is the bean's
 * own.
 */
package zennono.com.cn.task.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一天的巡查记录（GetPatrolList）
 */
public class QualityBean {

    private int status;
    private List<PatrolListBean> patrolList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<PatrolListBean> getPatrolList() {
        return patrolList;
    }

    public void setPatrolList(List<PatrolListBean> patrolList) {
        this.patrolList = patrolList;
    }

    public static class PatrolListBean implements Serializable {

        /**
         * The only numeric field in a record, and an unset id reads as 0; everything else is kept
         * as text.
         */
        private int patrolRecordId;
        /**
         * Kept as text with no parsing or format check, so any date handling happens outside this
         * class.
         */
        private String time;
        /**
         * Only the type's name is stored, with no matching id, unlike the issue entries in
         * RelProListBean.
         */
        private String typeName;
        private String streetName;
        private String address;
        private String companyName;
        private String userName;
        /**
         * Weather, car number and detail are free strings, and empty or null values pass through
         * unchanged.
         */
        private String weather;
        private String carNumber;
        private String detail;

        public int getPatrolRecordId() {
            return patrolRecordId;
        }

        public void setPatrolRecordId(int patrolRecordId) {
            this.patrolRecordId = patrolRecordId;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getStreetName() {
            return streetName;
        }

        public void setStreetName(String streetName) {
            this.streetName = streetName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }
}
