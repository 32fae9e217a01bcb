/*
 * View contract for the new assessment screen; it only supplies its Context.
 */
package zennono.com.cn.task.work.job.qualityCheck.view;

import android.content.Context;

import zennono.com.cn.task.common.IBaseView;

/**
 * 新增质量考核
 */
public interface NewKaoHeView extends IBaseView {
    Context getContext();
}
