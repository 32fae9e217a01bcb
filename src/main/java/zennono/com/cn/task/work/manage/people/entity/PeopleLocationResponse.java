/*
 * The response body for staff locations: a list of entries, each holding an id, a name, a status
 * code, company, group, work number, post, phone, work time and coordinates.
 * PeopleManagerView.staffListAndArea takes a list of this same nested type, so entries can go to
 * that screen without conversion.
 */
package zennono.com.cn.task.work.manage.people.entity;

import zennono.com.cn.task.common.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 人员定位（GetStaffListAndAreaInfo_new）返回数据
 */
public class PeopleLocationResponse extends BaseResponse {
    /**
     * This list is null when the answer has no staff list, so callers must check it before looping
     * over it.
     */
    private List<PeopleLocationEntity> staffList;

    public List<PeopleLocationEntity> getStaffList() {
        return staffList;
    }

    public void setStaffList(List<PeopleLocationEntity> staffList) {
        this.staffList = staffList;
    }

    /**
     * 员工位置和状态（0 正常 1 区域外 2 滞留过长 3 离线）
     */
    public static class PeopleLocationEntity implements Serializable {
        /**
         * Each entry is Serializable, so it can be put into an Intent or Bundle on its own,
         * without the outer response.
         */
        private int staffId;
        private String staffName;
        /**
         * The status is an int, and a missing value reads as 0. The documented codes treat 0 as
         * normal, so an entry without a status looks healthy.
         */
        private int staffStatus;
        private String companyName;
        private String groupName;
        /**
         * The work number and the phone number are strings, which keeps any leading zeros.
         */
        private String workNumber;
        private String postName;
        private String phoneNumber;
        /**
         * The work time stays a raw string, and nothing in this class parses it.
         */
        private String workTime;
        /**
         * Missing coordinates default to 0.0. That plots at a real place on the map instead of
         * marking the position as unknown, so callers that draw entries should check for it.
         */
        private double latitude;
        private double longitude;

        public int getStaffId() {
            return staffId;
        }

        public void setStaffId(int staffId) {
            this.staffId = staffId;
        }

        public String getStaffName() {
            return staffName;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public int getStaffStatus() {
            return staffStatus;
        }

        public void setStaffStatus(int staffStatus) {
            this.staffStatus = staffStatus;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getWorkNumber() {
            return workNumber;
        }

        public void setWorkNumber(String workNumber) {
            this.workNumber = workNumber;
        }

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getWorkTime() {
            return workTime;
        }

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }
}
