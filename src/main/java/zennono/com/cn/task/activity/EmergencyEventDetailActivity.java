/*
 * Fills a detail screen with one plan's name, number and content, taken from the
 * "PlanModelListBean" extra.
 */
package zennono.com.cn.task.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.SelectYuanBean;

public class EmergencyEventDetailActivity extends BaseActivity {
    @BindView(R.id.tv_detail_name)
    TextView tv_detail_name;
    @BindView(R.id.tv_detail_num)
    TextView tv_detail_num;
    @BindView(R.id.tv_detail_contnt)
    TextView tv_detail_contnt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_event_detail);
        // Binding needs the layout to be set first so the three views can be found.
        ButterKnife.bind(this);

        SelectYuanBean.PlanModelListBean planModelListBean = (SelectYuanBean.PlanModelListBean) getIntent().getSerializableExtra("PlanModelListBean");
        // Without the extra, the three views keep whatever text the layout gives them.
        if (planModelListBean != null) {
            tv_detail_name.setText(planModelListBean.getName());
            tv_detail_contnt.setText(planModelListBean.getContent());
            tv_detail_num.setText(planModelListBean.getNumber());
        }

    }
}
