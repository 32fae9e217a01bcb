/*
 * Presenter contract for submitting a new emergency task from a caller-built map, on top of the
 * IBasePresent lifecycle.
 */
package zennono.com.cn.task.work.job.emergency.present;

import zennono.com.cn.task.common.IBasePresent;

import java.util.Map;

public interface ICreateEmergencyTaskPresent extends IBasePresent {
    void addEmergencyTask(Map<String, Object> map);
}
