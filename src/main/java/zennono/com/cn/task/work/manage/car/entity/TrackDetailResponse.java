/*
 * The response body for a vehicle track: a data.list of points, each with a latitude and a
 * longitude. CarTrackActivity.setCarTrack turns these points, in list order, into the route's
 * markers and line, so the order of the list decides the start, the end and the path drawn between
 * them.
 */
package zennono.com.cn.task.work.manage.car.entity;

import zennono.com.cn.task.common.BaseResponse;

import java.util.List;

/**
 * 车辆轨迹（ttx/vehicle/queryTrackDetail）返回数据
 */
public class TrackDetailResponse extends BaseResponse {
    private TrackDetailData data;

    public TrackDetailData getData() {
        return data;
    }

    public void setData(TrackDetailData data) {
        this.data = data;
    }

    /**
     * 轨迹点列表
     */
    public static class TrackDetailData {
        private List<TrackDetailList> list;

        public List<TrackDetailList> getList() {
            return list;
        }

        public void setList(List<TrackDetailList> list) {
            this.list = list;
        }
    }

    /**
     * 轨迹点
     */
    public static class TrackDetailList {
        /**
         * These are plain doubles, so a point that lacks a coordinate reads as 0.0 and would be
         * drawn there.
         */
        private double lat;
        private double lng;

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
    }
}
