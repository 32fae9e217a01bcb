/*
 * The response body for looking up one vehicle by plate. On top of the common BaseResponse fields
 * it adds the vehicle's group, type, staff name and phone number as strings, and each of these
 * stays null if the answer leaves it out.
 */
package zennono.com.cn.task.work.manage.car.entity;

import zennono.com.cn.task.common.BaseResponse;

/**
 * 按车牌查询车辆信息（GetCarInfoByCarNumber）返回数据
 */
public class CarInfoByCarNumberResponse extends BaseResponse {
    private String groupName;
    private String carType;
    private String staffName;
    private String phoneNumber;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
