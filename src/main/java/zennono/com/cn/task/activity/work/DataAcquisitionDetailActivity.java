/*
 * Shows one data-acquisition entry that DataAcquisitionActivity passes under the "dataBean" extra.
 * The facility, district and street go into their own TextViews, and so do the people-flow,
 * electricity, water, paper and soap values. If the extra is missing, every view keeps its layout
 * text. The back control just calls onBackPressed.
 */
package zennono.com.cn.task.activity.work;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.bean.work.DataAcquisitionBean;

public class DataAcquisitionDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_public_toilet)
    TextView tv_public_toilet;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_street)
    TextView tv_street;
    @BindView(R.id.tv_zrll)
    TextView tv_zrll;
    @BindView(R.id.tv_zydl)
    TextView tv_zydl;
    @BindView(R.id.tv_zysl)
    TextView tv_zysl;
    @BindView(R.id.tv_qzcs)
    TextView tv_qzcs;
    @BindView(R.id.tv_qycs)
    TextView tv_qycs;

    private DataAcquisitionBean.DataBean.ListBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_data_acquisition_detail);
        ButterKnife.bind(this);

        tv_title.setText("数据采集详情页");
        // The cast expects a DataAcquisitionBean.DataBean.ListBean, which is exactly what the list
        // screen puts under this key.
        dataBean = (DataAcquisitionBean.DataBean.ListBean) getIntent().getSerializableExtra("dataBean");
        if(dataBean != null){
            tv_public_toilet.setText(dataBean.getFacilityName());
            tv_area.setText(dataBean.getDistrictName());
            tv_street.setText(dataBean.getStreetName());
            tv_zrll.setText(dataBean.getPeopleFlow());
            tv_zydl.setText(dataBean.getElectric());
            tv_zysl.setText(dataBean.getWater());
            tv_qzcs.setText(dataBean.getPaper());
            tv_qycs.setText(dataBean.getSoap());
        }
    }

    @OnClick({R.id.fl_back})
    public void onClick() {
        onBackPressed();
    }
}
