/*
 * Reuses the company picker unchanged except for the result key, so the chosen child company comes
 * back under its own extra name.
 */
package zennono.com.cn.task.work.job.qualityCheck.adapter;

import android.app.Activity;

import zennono.com.cn.task.work.manage.car.entity.CarSelectListEntity;

import java.util.List;

/**
 * 选择子公司：点一行把它作为 "child_company_entity" 返回
 */
public class ChildCompanySelectListAdapter extends CompanySelectListAdapter {

    public ChildCompanySelectListAdapter(Activity context, List<CarSelectListEntity> lists) {
        super(context, lists);
    }

    @Override
    String resultKey() {
        return "child_company_entity";
    }
}
