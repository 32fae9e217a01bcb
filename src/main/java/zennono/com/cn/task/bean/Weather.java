/*
 * Maps the current-conditions weather JSON. The top-level HeWeather6 array holds HeWeather6Bean
 * entries, each with a now block whose fields are all strings, so reading the temperature means
 * indexing into the HeWeather6 list, then calling getNow() and getTmp().
 */
package zennono.com.cn.task.bean;

import java.util.List;

/**
 * 和风天气实况（GetWeatherInfoByToken 的 jsonStr）
 */
public class Weather {
    /**
     * Field and accessor names copy the JSON keys' spelling, capitals and underscores included,
     * rather than Java naming conventions.
     */
    private List<HeWeather6Bean> HeWeather6;

    public List<HeWeather6Bean> getHeWeather6() {
        return HeWeather6;
    }

    public void setHeWeather6(List<HeWeather6Bean> HeWeather6) {
        this.HeWeather6 = HeWeather6;
    }

    public static class HeWeather6Bean {
        private NowBean now;

        public NowBean getNow() {
            return now;
        }

        public void setNow(NowBean now) {
            this.now = now;
        }
    }

    public static class NowBean {
        /**
         * cond_code : 101
         * cond_txt : 多云
         * wind_dir : 东南风
         * vis : 10
         * tmp : 23
         */
        private String cond_code;
        /**
         * cond_code holds the condition as a code like the sample's 101, and cond_txt holds the
         * same condition as text; both stay strings.
         */
        private String cond_txt;
        private String wind_dir;
        /**
         * vis and tmp hold numbers as text, as in the sample, and must be parsed before any
         * arithmetic.
         */
        private String vis;
        private String tmp;

        public String getCond_code() {
            return cond_code;
        }

        public void setCond_code(String cond_code) {
            this.cond_code = cond_code;
        }

        public String getCond_txt() {
            return cond_txt;
        }

        public void setCond_txt(String cond_txt) {
            this.cond_txt = cond_txt;
        }

        public String getWind_dir() {
            return wind_dir;
        }

        public void setWind_dir(String wind_dir) {
            this.wind_dir = wind_dir;
        }

        public String getVis() {
            return vis;
        }

        public void setVis(String vis) {
            this.vis = vis;
        }

        public String getTmp() {
            return tmp;
        }

        public void setTmp(String tmp) {
            this.tmp = tmp;
        }
    }
}
