/*
 * The response body for live vehicle status. It has a data wrapper that holds a list, and each
 * list element gives a plate, an ERP plate, a company, a status code as a string, coordinates and
 * hx. Callers reach the rows through getData().getList(), and either step can return null when the
 * answer lacks that part, so both need a check.
 */
package zennono.com.cn.task.work.manage.car.entity;

import zennono.com.cn.task.common.BaseResponse;

import java.util.List;

/**
 * 车辆实时状态（ttx/vehicle/getVehiclesStatus）返回数据
 */
public class CarVehiclesStatusResponse extends BaseResponse {
    private CarVehiclesStatusEntity data;

    public CarVehiclesStatusEntity getData() {
        return data;
    }

    public void setData(CarVehiclesStatusEntity data) {
        this.data = data;
    }

    /**
     * 车辆列表
     */
    public static class CarVehiclesStatusEntity {
        /**
         * The wrapper mirrors the nested data.list shape of the answer. For a name-based JSON
         * mapper to fill these fields, their names must match the answer's keys.
         */
        private List<CarVehiclesStatusList> list;

        public List<CarVehiclesStatusList> getList() {
            return list;
        }

        public void setList(List<CarVehiclesStatusList> list) {
            this.list = list;
        }
    }

    /**
     * 一辆车的位置和状态（0 离线 1、2 在线 3 异常）
     */
    public static class CarVehiclesStatusList {
        private String vehicleNo;
        private String erpVehicleNo;
        private String companyName;
        /**
         * Status is a string, so comparisons against the documented codes must use string values
         * such as "0", not ints.
         */
        private String status;
        /**
         * Missing coordinates read as 0.0, which is a real point on the map rather than an empty
         * value.
         */
        private double lat;
        private double lng;
        private String hx;

        public String getVehicleNo() {
            return vehicleNo;
        }

        public void setVehicleNo(String vehicleNo) {
            this.vehicleNo = vehicleNo;
        }

        public String getErpVehicleNo() {
            return erpVehicleNo;
        }

        public void setErpVehicleNo(String erpVehicleNo) {
            this.erpVehicleNo = erpVehicleNo;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public String getHx() {
            return hx;
        }

        public void setHx(String hx) {
            this.hx = hx;
        }
    }
}
