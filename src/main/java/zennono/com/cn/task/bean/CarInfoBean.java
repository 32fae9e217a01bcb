/*
 * Holds the car list reply: each entry pairs plate number text with an int carId. The list is null
 * when the reply lacks carList, and carId is 0 when its key is missing.
 */
package zennono.com.cn.task.bean;

import java.util.List;

/**
 * 车辆列表（GetCarInfo）
 */
public class CarInfoBean {

    private List<CarListBean> carList;

    public List<CarListBean> getCarList() {
        return carList;
    }

    public void setCarList(List<CarListBean> carList) {
        this.carList = carList;
    }

    public static class CarListBean {

        private String carNumber;
        private int carId;

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public int getCarId() {
            return carId;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }
    }
}
