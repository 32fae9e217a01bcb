/*
 * Holds a status and a list of fuel records. Each record is a serializable nested object of
 * strings and doubles: ids, dates, car, driver and company names, volume, cost, price, card
 * number, and balances before and after. Only the nested record implements Serializable, so one
 * record can be passed on by itself while the outer bean cannot. Nothing computes or checks any
 * figure; each accessor stores and returns the value as given.
 */
package zennono.com.cn.task.bean;

import java.io.Serializable;
import java.util.List;

public class VehicleOilCardListBean {

    private int status;
    /**
     * Null until set; the getter returns this same list reference.
     */
    private List<GasolineListBean> gasolineList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<GasolineListBean> getGasolineList() {
        return gasolineList;
    }

    public void setGasolineList(List<GasolineListBean> gasolineList) {
        this.gasolineList = gasolineList;
    }


    /**
     * No serialVersionUID is declared, so the runtime derives one from the field layout, and any
     * field change breaks reading back records serialized earlier.
     */
    public static class GasolineListBean implements Serializable {
        /**
         * The id is a String here, not a number, so comparing ids means comparing text.
         */
        private String gasolineId;
        private String date;
        /**
         * date and date1 are independent strings; neither is derived from the other in this code.
         */
        private String date1;
        private String carName;
        /**
         * carNumber is a double and reads 0.0 when never set.
         */
        private double carNumber;
        /**
         * Volume, cost and price are separate doubles, and no relation among them is enforced
         * here. Doubles hold most decimal fractions only approximately, so adding 0.1 and 0.2
         * gives 0.30000000000000004 if the result is printed raw.
         */
        private double gasolineVolume;
        private double gasolineCost;
        private String driverName;
        private String companyName;
        private double gasolinePrice;
        /**
         * Kept as a String, so every character, including leading zeros, is kept exactly as given.
         */
        private String oilCardNumber;
        /**
         * The before and after balances are stored as given; nothing checks that the after balance
         * equals the before balance minus the cost.
         */
        private double oilMoneyBefore;
        private double oilMoneyAfter;

        public String getGasolineId() {
            return gasolineId;
        }

        public void setGasolineId(String gasolineId) {
            this.gasolineId = gasolineId;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDate1() {
            return date1;
        }

        public void setDate1(String date1) {
            this.date1 = date1;
        }

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public double getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(double carNumber) {
            this.carNumber = carNumber;
        }

        public double getGasolineVolume() {
            return gasolineVolume;
        }

        public void setGasolineVolume(double gasolineVolume) {
            this.gasolineVolume = gasolineVolume;
        }

        public double getGasolineCost() {
            return gasolineCost;
        }

        public void setGasolineCost(double gasolineCost) {
            this.gasolineCost = gasolineCost;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public double getGasolinePrice() {
            return gasolinePrice;
        }

        public void setGasolinePrice(double gasolinePrice) {
            this.gasolinePrice = gasolinePrice;
        }

        public String getOilCardNumber() {
            return oilCardNumber;
        }

        public void setOilCardNumber(String oilCardNumber) {
            this.oilCardNumber = oilCardNumber;
        }

        public double getOilMoneyBefore() {
            return oilMoneyBefore;
        }

        public void setOilMoneyBefore(double oilMoneyBefore) {
            this.oilMoneyBefore = oilMoneyBefore;
        }

        public double getOilMoneyAfter() {
            return oilMoneyAfter;
        }

        public void setOilMoneyAfter(double oilMoneyAfter) {
            this.oilMoneyAfter = oilMoneyAfter;
        }
    }
}
