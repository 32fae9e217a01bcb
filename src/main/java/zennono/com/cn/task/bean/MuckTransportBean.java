/*
 * Holds one day's muck transport reply: an int status and muckArray, whose entries mix transport
 * plans and disposal records, told apart by muckType. Each entry is Serializable so it can be
 * passed whole to the editing screen, while the wrapper is not. Accessors read and write fields
 * directly and return the same list, so edits to it change the bean.
 */
package zennono.com.cn.task.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 渣土运输列表：一天的运输计划（muckType 0）和处置记录（muckType 1）
 */
public class MuckTransportBean {

    private int status;
    private List<MuckArrayBean> muckArray;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<MuckArrayBean> getMuckArray() {
        return muckArray;
    }

    public void setMuckArray(List<MuckArrayBean> muckArray) {
        this.muckArray = muckArray;
    }

    /**
     * 一条计划或记录，作为 extra 传给编辑页面；车数和吨数可为 null（列表没有拷贝时）
     */
    public static class MuckArrayBean implements Serializable {

        /**
         * An unset muckType stays 0, so an entry reads as a plan unless it is set to 1.
         */
        private int muckType;
        private String time;
        private String companyName;
        private String userName;
        /**
         * Ids and display names come in pairs here (nameId with name, typeId with typeName,
         * unloadId with unloadName); the bean does not keep a pair in step, so a setter that
         * changes one half leaves the other as it was.
         */
        private int nameId;
        private String name;
        private String address;
        private int typeId;
        private String typeName;
        private int unloadId;
        private String unloadName;
        /**
         * Boxed, unlike the other numbers, so null can stand for no value; unboxing it into an int
         * or double throws NullPointerException when it is null, and tonWeight below behaves the
         * same.
         */
        private Integer carCount;
        private Double tonWeight;

        public int getMuckType() {
            return muckType;
        }

        public void setMuckType(int muckType) {
            this.muckType = muckType;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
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

        public int getNameId() {
            return nameId;
        }

        public void setNameId(int nameId) {
            this.nameId = nameId;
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

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getUnloadId() {
            return unloadId;
        }

        public void setUnloadId(int unloadId) {
            this.unloadId = unloadId;
        }

        public String getUnloadName() {
            return unloadName;
        }

        public void setUnloadName(String unloadName) {
            this.unloadName = unloadName;
        }

        public Integer getCarCount() {
            return carCount;
        }

        public void setCarCount(Integer carCount) {
            this.carCount = carCount;
        }

        public Double getTonWeight() {
            return tonWeight;
        }

        public void setTonWeight(Double tonWeight) {
            this.tonWeight = tonWeight;
        }
    }
}
