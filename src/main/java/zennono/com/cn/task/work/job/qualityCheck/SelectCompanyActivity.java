package zennono.com.cn.task.work.job.qualityCheck;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.Logger;
import zennono.com.cn.task.work.job.qualityCheck.adapter.CompanySelectListAdapter;
import zennono.com.cn.task.work.job.qualityCheck.model.IZhilLianKaoHeInteraction;
import zennono.com.cn.task.work.job.qualityCheck.model.impl.ZhilLianKaoHeInteractionImpl;
import zennono.com.cn.task.work.manage.car.entity.CarSelectListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Lists companies, fetched by search type, for the user to pick from. onCreate binds the
 * RecyclerView, builds the interaction and reads the "kao_he_qing_k" extra. initView then attaches
 * an empty adapter before initData asks for the list with the user's token. A null response is
 * ignored, and an error is shown as a message.
 */
public class SelectCompanyActivity extends BaseActivity {

    @BindView(R.id.rv_select_company)
    RecyclerView rv_select_company;

    private String type;
    private IZhilLianKaoHeInteraction mInteraction;
    private CompanySelectListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_company);
        ButterKnife.bind(this);
        mInteraction = new ZhilLianKaoHeInteractionImpl();
        // The extra's value, not its presence, picks the search type in initData.
        type = getIntent().getStringExtra("kao_he_qing_k");
        initView();
        initData();
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        // searchType 7 is sent only when the extra equals "kao_he_qing_k". Any other value, or a
        // missing extra, which TextUtils.equals handles as null, sends 17.
        if(TextUtils.equals("kao_he_qing_k", type)){
            map.put("searchType", 7);
        }else{
            map.put("searchType", 17);
        }

        mInteraction.getSearchListBySearchType(map, new IBaseInteraction.BaseListener<CarSelectListResponse>() {
            @Override
            public void success(CarSelectListResponse response) {
                // The response is logged before the null check, so a null response is logged too.
                Logger.e("TAG", "===response: " + response);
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
        // Created before initData runs, so the success callback has an adapter to fill.
        mAdapter = new CompanySelectListAdapter(this, new ArrayList<>());
        rv_select_company.setAdapter(mAdapter);
    }
}
