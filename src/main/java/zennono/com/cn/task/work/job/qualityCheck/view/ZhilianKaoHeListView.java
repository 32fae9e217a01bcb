/*
 * View contract for the assessment list screen: it supplies its Context and receives the list of
 * assessment entries to display.
 */
package zennono.com.cn.task.work.job.qualityCheck.view;

import android.content.Context;

import zennono.com.cn.task.common.IBaseView;
import zennono.com.cn.task.work.job.qualityCheck.entity.ZhilLianKaoHeEntity;

import java.util.List;

/**
 * 质量考核列表
 */
public interface ZhilianKaoHeListView extends IBaseView {
    Context getContext();

    void setKaoHeList(List<ZhilLianKaoHeEntity> list);
}
