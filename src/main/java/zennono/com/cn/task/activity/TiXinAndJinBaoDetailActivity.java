/*
 * Shows the details of one reminder or one alarm passed in as a serializable intent extra. A
 * reminder under "TiXinBean" fills the time, source and content views under the layout's own
 * labels. An alarm under "JinBaoBean" also rewrites the title and the three labels. If both extras
 * are present, the alarm is written second and its values win; if neither is present, the layout
 * text stays.
 */
package zennono.com.cn.task.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.JinBaoBean;
import zennono.com.cn.task.bean.TiXinBean;

public class TiXinAndJinBaoDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time_desc)
    TextView tv_time_desc;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_laiyuan_desc)
    TextView tv_laiyuan_desc;
    @BindView(R.id.tv_laiyuan)
    TextView tv_laiyuan;
    @BindView(R.id.tv_content_desc)
    TextView tv_content_desc;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @OnClick(R.id.fl_back)
    public void back() {
        onBackPressed();
    }
    @OnClick(R.id.ll_aqcourse_play)
    public void play(){
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixinandbaojin_detail);
        ButterKnife.bind(this);
        // getSerializableExtra returns null when the key is absent, and the null checks below
        // depend on that.
        TiXinBean.ListBean.RemindlistBean remindlistBean = (TiXinBean.ListBean.RemindlistBean) getIntent().getSerializableExtra("TiXinBean");
        if(remindlistBean!=null){
            tv_time.setText(remindlistBean.getRemindTime());
            tv_laiyuan.setText(remindlistBean.getRemindType());
            tv_content.setText(remindlistBean.getRemindContent());
        }
        JinBaoBean.ListBean.WarnlistBean warnlistBean = (JinBaoBean.ListBean.WarnlistBean) getIntent().getSerializableExtra("JinBaoBean");
        if (warnlistBean!=null){
            tv_title.setText("警报详情:");
            tv_time_desc.setText("警报时间:");
            tv_laiyuan_desc.setText("警报来源:");
            tv_content_desc.setText("警报内容:");
            tv_time.setText(warnlistBean.getWarnTime());
            tv_laiyuan.setText(warnlistBean.getWarnType());
            tv_content.setText(warnlistBean.getWarnContent());
        }
    }
}
