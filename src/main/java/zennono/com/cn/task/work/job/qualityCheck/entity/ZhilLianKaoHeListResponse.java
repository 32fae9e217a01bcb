/*
 * Response wrapper holding the list of assessment records returned by the month query; toString
 * prints only that list and leaves out the inherited BaseResponse fields.
 */
package zennono.com.cn.task.work.job.qualityCheck.entity;

import zennono.com.cn.task.common.BaseResponse;

import java.util.List;

public class ZhilLianKaoHeListResponse extends BaseResponse {

    private List<ZhilLianKaoHeEntity> list;

    public List<ZhilLianKaoHeEntity> getList() {
        return list;
    }

    public void setList(List<ZhilLianKaoHeEntity> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "ZhilLianKaoHeListResponse{" +
                "list=" + list +
                '}';
    }
}
