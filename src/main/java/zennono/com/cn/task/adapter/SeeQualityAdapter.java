/*
 * Reuses QualityAdapter's rows unchanged for monthly patrol records, so
 * SeeQualityInfoBean.PatrolListBean must extend QualityBean.PatrolListBean.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;

import zennono.com.cn.task.bean.SeeQualityInfoBean;

import java.util.List;

/**
 * 巡查情况里当月的巡查记录，行与 QualityAdapter 相同
 */
public class SeeQualityAdapter extends QualityAdapter {

    public SeeQualityAdapter(List<SeeQualityInfoBean.PatrolListBean> data, Context context) {
        super(data, context);
    }
}
