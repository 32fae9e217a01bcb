/*
 * Presenter contract for loading one month's quality assessment list for a company.
 */
package zennono.com.cn.task.work.job.qualityCheck.present;

import zennono.com.cn.task.common.IBasePresent;

/**
 * 质量考核列表
 */
public interface IZhilianKaoHePresent extends IBasePresent {
    void getAssessmentZXByMonth(String date, String companyId);
}
