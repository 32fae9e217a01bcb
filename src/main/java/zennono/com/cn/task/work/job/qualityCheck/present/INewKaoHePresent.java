/*
 * Presenter contract for submitting a new quality assessment from a key-value map.
 */
package zennono.com.cn.task.work.job.qualityCheck.present;

import zennono.com.cn.task.common.IBasePresent;

import java.util.Map;

public interface INewKaoHePresent extends IBasePresent {
    void addAssessmentZX(Map<String, Object> map);
}
