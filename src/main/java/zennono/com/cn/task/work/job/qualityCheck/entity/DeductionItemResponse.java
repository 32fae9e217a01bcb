/*
 * Response wrapper for a list of deduction issues; it inherits the shared response fields from
 * BaseResponse and adds only the issue list, which toString prints without the inherited fields.
 */
package zennono.com.cn.task.work.job.qualityCheck.entity;

import zennono.com.cn.task.common.BaseResponse;

import java.util.List;

public class DeductionItemResponse extends BaseResponse {
    private List<DeductionItemEntity> issueList;

    public List<DeductionItemEntity> getIssueList() {
        return issueList;
    }

    public void setIssueList(List<DeductionItemEntity> issueList) {
        this.issueList = issueList;
    }

    @Override
    public String toString() {
        return "DeductionItemResponse{" +
                "issueList=" + issueList +
                '}';
    }
}
