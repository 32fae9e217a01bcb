/*
 * Upload result that adds one integer id to BaseResponse; AddKouFenXiangActivity reads the id only
 * when getCode() equals "1".
 */
package zennono.com.cn.task.work.job.emergency.entity;

import zennono.com.cn.task.common.BaseResponse;

/**
 * 上传文件（UploadFile）返回数据：code 为 "1" 时成功，dataId 为文件 id
 */
public class UploadFileResponse extends BaseResponse {
    private int dataId;

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }
}
