/*
 * Reuses the company selection adapter for assessment templates; its only change is the key string
 * returned by resultKey, while the list and its rows come from the parent class.
 */
package zennono.com.cn.task.work.job.qualityCheck.adapter;

import android.app.Activity;

import zennono.com.cn.task.work.manage.car.entity.CarSelectListEntity;

import java.util.List;

/**
 * 选择考核模版：点一行把它作为 "template_entity" 返回
 */
public class TemplateSelectListAdapter extends CompanySelectListAdapter {

    public TemplateSelectListAdapter(Activity context, List<CarSelectListEntity> lists) {
        super(context, lists);
    }

    @Override
    String resultKey() {
        return "template_entity";
    }
}
