/*
 * Loads a list for the current user's token with searchType 8 and shows it in a RecyclerView.
 * onCreate binds the views, creates the interaction object, builds an empty adapter, and then
 * sends the request. The response callback then passes the returned search list to that adapter,
 * or shows the error text.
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
import zennono.com.cn.task.utils.Logger;
import zennono.com.cn.task.work.job.qualityCheck.adapter.TemplateSelectListAdapter;
import zennono.com.cn.task.work.job.qualityCheck.model.IZhilLianKaoHeInteraction;
import zennono.com.cn.task.work.job.qualityCheck.model.impl.ZhilLianKaoHeInteractionImpl;
import zennono.com.cn.task.work.manage.car.entity.CarSelectListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 质量考核总项中  选择考核模板
 */
public class SelectTemplateActivity extends BaseActivity {

    @BindView(R.id.rv_select_template)
    RecyclerView rv_select_template;

    private IZhilLianKaoHeInteraction mInteraction;
    private TemplateSelectListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_template);
        ButterKnife.bind(this);
        // The interaction and the adapter must both exist before initData runs, because the
        // request uses the first and its callback feeds the second.
        mInteraction = new ZhilLianKaoHeInteractionImpl();
        initView();
        initData();

    }



    private void initView() {
        // The adapter starts with an empty list, so the RecyclerView already has an adapter while
        // the request is in flight.
        mAdapter = new TemplateSelectListAdapter(this, new ArrayList<>());
        rv_select_template.setAdapter(mAdapter);
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        // The searchType value is the only field besides the token that sets what this request
        // returns.
        map.put("searchType", 8);
        mInteraction.getSearchListBySearchType(map, new IBaseInteraction.BaseListener<CarSelectListResponse>() {
            @Override
            public void success(CarSelectListResponse response) {
                Logger.e("TAG", "===response: "+response);
                // A null response leaves the empty list showing; otherwise getSearchList() goes to
                // the adapter.
                if(response == null)return;
                mAdapter.notifyData(response.getSearchList());
            }

            @Override
            public void error(String error) {
                // On failure only the message is shown: the list stays empty and nothing retries.
                showMessage(error);
            }
        });
    }
}
