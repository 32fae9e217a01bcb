package zennono.com.cn.task.bean;

import java.io.Serializable;

/**
 * 设施基本信息（GetFacilityInfo）
 */
public class ConstrustBaseInfoBean {

    private FacilityInfoBean facilityInfo;

    public FacilityInfoBean getFacilityInfo() {
        return facilityInfo;
    }

    public void setFacilityInfo(FacilityInfoBean facilityInfo) {
        this.facilityInfo = facilityInfo;
    }

    public static class FacilityInfoBean implements Serializable {

        private String name;
        private String address;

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
