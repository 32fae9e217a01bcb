/*
 * Models the user's attendance areas: a status plus a list of areas, each made of an id and a list
 * of coordinate points. Latitude and longitude arrive as strings, so code that uses them as
 * numbers has to parse them first.
 */
package zennono.com.cn.task.bean;

import java.util.List;

/**
 * 用户的考勤区域（GetUserAreaInfo）
 */
public class Area {
    private int status;
    private List<AreaEntity> area;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<AreaEntity> getArea() {
        return area;
    }

    public void setArea(List<AreaEntity> area) {
        this.area = area;
    }

    public static class AreaEntity {
        private int areaId;
        /**
         * One entry per point of the area; null when the reply lacks the key.
         */
        private List<CoordinateEntity> coordinate;

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public List<CoordinateEntity> getCoordinate() {
            return coordinate;
        }

        public void setCoordinate(List<CoordinateEntity> coordinate) {
            this.coordinate = coordinate;
        }

        public static class CoordinateEntity {
            /**
             * Kept as text exactly as received, e.g. "39.9"; no conversion happens here.
             */
            private String latitude;
            private String longitude;

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }
        }
    }
}
