/*
 * Holds one facility's basic info: name, address, owning company, street, position and image list.
 * Only the inner FacilityInfoBean is Serializable, so it can be passed or stored on its own while
 * the wrapper cannot. Coordinates are doubles that default to 0.0 when absent.
 */
package zennono.com.cn.task.bean;

import java.io.Serializable;
import java.util.List;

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

    /**
     * Every field is a String, a double or a List<String>. The images value must be a serializable
     * List implementation for serialization to succeed.
     */
    public static class FacilityInfoBean implements Serializable {

        private String name;
        private String address;
        private String companyName;
        private String streetName;
        /**
         * A missing longitude or latitude leaves 0.0, which is also a real coordinate, so 0.0
         * alone does not mark a missing position.
         */
        private double longitude;
        private double latitude;
        private List<String> images;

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

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getStreetName() {
            return streetName;
        }

        public void setStreetName(String streetName) {
            this.streetName = streetName;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
