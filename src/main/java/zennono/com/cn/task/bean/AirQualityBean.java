/*
 * Holds the parsed air-quality reply as a HeWeather6 list, each element wrapping an air_now_city
 * block whose qlty carries the quality text. Reading the quality means taking an element of the
 * list, then getAir_now_city, then getQlty. Any of these can be null when the reply lacks that
 * part.
 */
package zennono.com.cn.task.bean;

import java.util.List;

/**
 * 和风天气空气质量（GetAirQualityInfoByToken 的 jsonStr）
 */
public class AirQualityBean {
    private List<HeWeather6Bean> HeWeather6;

    public List<HeWeather6Bean> getHeWeather6() {
        return HeWeather6;
    }

    public void setHeWeather6(List<HeWeather6Bean> HeWeather6) {
        this.HeWeather6 = HeWeather6;
    }

    public static class HeWeather6Bean {
        private AirNowCityBean air_now_city;

        public AirNowCityBean getAir_now_city() {
            return air_now_city;
        }

        public void setAir_now_city(AirNowCityBean air_now_city) {
            this.air_now_city = air_now_city;
        }
    }

    public static class AirNowCityBean {
        /**
         * qlty : 良
         */
        private String qlty;

        public String getQlty() {
            return qlty;
        }

        public void setQlty(String qlty) {
            this.qlty = qlty;
        }
    }
}
