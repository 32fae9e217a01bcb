/*
 * Shows one repair record, received as the "recordsBean" extra, in read-only form, turning its
 * coded fields into text labels.
 */
package zennono.com.cn.task.activity.work;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.bean.work.RecordsBean;

//报修日志详情页
public class RecordsDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_repair_time1)
    TextView tv_repair_time1;
    @BindView(R.id.tv_repair_category)
    TextView tv_repair_category;
    @BindView(R.id.tv_repair_type)
    TextView tv_repair_type;
    @BindView(R.id.tv_repair_man_type)
    TextView tv_repair_man_type;
    @BindView(R.id.tv_repair_personnel)
    TextView tv_repair_personnel;
    @BindView(R.id.tv_repair_time2)
    TextView tv_repair_time2;
    @BindView(R.id.tv_repair_type2)
    TextView tv_repair_type2;
    @BindView(R.id.tv_submit_personnel)
    TextView tv_submit_personnel;
    @BindView(R.id.tv_submit_time)
    TextView tv_submit_time;
    private RecordsBean.RecordListBean recordBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_records_detail);
        ButterKnife.bind(this);
        tv_title.setText("报修记录详情");
        // If the extra is missing, every field keeps its layout default.
        recordBean = (RecordsBean.RecordListBean) getIntent().getSerializableExtra("recordsBean");
        if (recordBean != null) {
            tv_repair_time1.setText(recordBean.getCreated());
            // Commas in the repair content become hyphens; for example, "a,b" shows as "a-b".
            String strContent = recordBean.getRepairContent().replaceAll(",", "-");
            tv_repair_category.setText(strContent);
            // Only 1 shows 损坏 (damaged); any other value shows 遗失 (lost).
            tv_repair_type.setText(recordBean.getRepairType() == 1 ? "损坏" : "遗失");
            // Only 1 means the report came from a work-crew member; any other value shows a
            // non-worker report.
            tv_repair_man_type.setText(recordBean.getReportUserType() == 1 ? "作业人员报修" : "非作业人员报修");
            tv_repair_personnel.setText(recordBean.getRepairStartPerson());
            tv_repair_time2.setText(recordBean.getRepairEndTime());
            // Only 0 shows 自行修复 (self-repaired); any other value shows 报修修复 (repaired through a
            // repair request).
            tv_repair_type2.setText(recordBean.getRepairedType() == 0 ? "自行修复" : "报修修复");
            tv_submit_personnel.setText(recordBean.getRepairEndPerson());
            tv_submit_time.setText(recordBean.getRepairEndTime());
        }


    }

    /**
     * Bound to fl_back and handled the same way as the system back key.
     */
    @OnClick(R.id.fl_back)
    public void onClick() {
        onBackPressed();
    }
}
