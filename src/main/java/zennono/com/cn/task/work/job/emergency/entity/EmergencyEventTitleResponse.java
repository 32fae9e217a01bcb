/*
 * Adds a single name string to the common BaseResponse fields; getName and setName read and write
 * it.
 */
package zennono.com.cn.task.work.job.emergency.entity;

import zennono.com.cn.task.common.BaseResponse;

/**
 * 当月应急主题（GetEmergencyThemeName）返回数据
 */
public class EmergencyEventTitleResponse extends BaseResponse {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
