/*
 * Shows the details of one daily cleaning record handed over as the "dailyCleaningBean"
 * serializable extra: start and end time, the person who cleaned, and the cleaning content. It
 * makes no network requests, and the back button closes it.
 */
package zennono.com.cn.task.activity.work;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.bean.work.DailyCleaningBean;

public class DailCleaningDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;     //开始时间
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;       //结束时间
    @BindView(R.id.tv_task_personnel)
    TextView tv_task_personnel; //任务人员
    @BindView(R.id.tv_project)
    TextView tv_project;        //作业项目

    private DailyCleaningBean.RecordListBean recordBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_dailcleaning_detail);
        ButterKnife.bind(this);
        tv_title.setText("日常保洁作业详情页");
        //接收并显示传递过来的 日志内容
        recordBean = (DailyCleaningBean.RecordListBean) getIntent().getSerializableExtra("dailyCleaningBean");
        // If the extra is missing, the four labels keep their layout defaults.
        if (recordBean != null) {
            tv_start_time.setText(recordBean.getCleanStartTime());
            tv_end_time.setText(recordBean.getCleanEndTime());
            tv_task_personnel.setText(recordBean.getCleanPerson());
            // Commas in the stored content become hyphens, so "a,b" is shown as "a-b".
            String substring = recordBean.getCleanContent().replaceAll(",", "-");
            tv_project.setText(substring);
        }
    }

    @OnClick(R.id.fl_back)
    public void onClick() {
        onBackPressed();
    }
}
