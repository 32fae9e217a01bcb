/*
 * Lists the child companies of the company named in the "company_id" extra. onCreate binds the
 * RecyclerView, builds the interaction and reads the id. It then calls initView to attach an empty
 * adapter before initData requests the list with the user's token, so the adapter exists when the
 * response arrives. A null response is ignored, and an error is shown as a message.
 */
package zennono.com.cn.task.work.job.qualityCheck;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.work.job.qualityCheck.adapter.ChildCompanySelectListAdapter;
import zennono.com.cn.task.work.job.qualityCheck.model.IZhilLianKaoHeInteraction;
import zennono.com.cn.task.work.job.qualityCheck.model.impl.ZhilLianKaoHeInteractionImpl;
import zennono.com.cn.task.work.manage.car.entity.CarSelectListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectChildCompanyActivity extends BaseActivity {

    @BindView(R.id.rv_select_child_company)
    RecyclerView rv_select_child_company;

    private IZhilLianKaoHeInteraction mInteraction;
    private ChildCompanySelectListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_child_company);
        ButterKnife.bind(this);
        mInteraction = new ZhilLianKaoHeInteractionImpl();
        // Read before initData, which sends it as companyId. A missing extra sends null.
        companyId = getIntent().getStringExtra("company_id");
        initView();
        initData();
    }

    private String companyId;

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("companyId", companyId);
        mInteraction.getCompanyLists(map, new IBaseInteraction.BaseListener<CarSelectListResponse>() {
            @Override
            public void success(CarSelectListResponse response) {
                if (response == null)
                    return;
                mAdapter.notifyData(response.getSearchList());
            }

            @Override
            public void error(String error) {
                showMessage(error);
            }
        });
    }

    private void initView() {
        // Starts with an empty list that initData's success callback fills later.
        mAdapter = new ChildCompanySelectListAdapter(this, new ArrayList<>());
        rv_select_child_company.setAdapter(mAdapter);
    }
}
