/*
 * Holds a track-playback reply: an int status and trajectoryList, a list of points whose type adds
 * nothing of its own and takes every field from Trajectory.TrajectoryListEntity.
 */
package zennono.com.cn.task.bean;

import java.util.List;

/**
 * 轨迹回放的轨迹点
 */
public class MovingTrackBean {

    private int status;
    private List<TrajectoryListBean> trajectoryList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<TrajectoryListBean> getTrajectoryList() {
        return trajectoryList;
    }

    public void setTrajectoryList(List<TrajectoryListBean> trajectoryList) {
        this.trajectoryList = trajectoryList;
    }

    /**
     * 轨迹点，字段同 Trajectory 的轨迹点
     */
    public static class TrajectoryListBean extends Trajectory.TrajectoryListEntity {
    }
}
