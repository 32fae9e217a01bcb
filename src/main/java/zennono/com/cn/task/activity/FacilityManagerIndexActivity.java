/*
 * Shows the company's facilities in a list and opens a detail screen for the one tapped. onCreate
 * binds the views, wires the item click and then calls getFacilityList. That call posts the stored
 * token; on a status 1 reply that carries a list, it replaces facilityList and sets a fresh
 * two-line adapter over it. The click listener reads facilityList by position, so it relies on
 * that field being the same list the adapter shows. Before the first reply the list is empty and
 * there are no rows to tap.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.FacilityListBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

//设施管理：公司的设施列表，点开看设施详情
public class FacilityManagerIndexActivity extends BaseActivity {

    @BindView(R.id.lv_facility)
    ListView lv_facility;

    /**
     * Starts empty rather than null, so the click handler never sees null. Each successful load
     * replaces it wholesale.
     */
    private List<FacilityListBean.ListBean> facilityList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facility_manager_index);
        ButterKnife.bind(this);

        // Tapping passes only the facility id, as "facilityId", to the detail screen.
        lv_facility.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), FacilityDetailActivity.class);
                intent.putExtra("facilityId", facilityList.get(position).getId());
                startActivity(intent);
            }
        });
        // Loading starts after ButterKnife.bind because the callback writes to lv_facility.
        getFacilityList();
    }

    @OnClick(R.id.fl_back)
    public void onClick(View view) {
        onBackPressed();
    }

    public void getFacilityList() {
        // Every showLoading here is matched by a closeLoading in both callbacks.
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        OkHttpManager.getInstance().post(params, HttpUrls.GetFacilityList, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                closeLoading();
                LogUtils.i("result = " + result);
                // A reply that is not valid JSON is dropped after the loader closes, with no
                // toast.
                if (JsonUtil.isGoodJson(result.toString())) {
                    FacilityListBean bean = result.toJavaObject(FacilityListBean.class);
                    // A status other than 1, or a missing list, shows the "no facility" toast and
                    // leaves any earlier rows in place.
                    if (bean.getStatus() == 1 && bean.getList() != null) {
                        facilityList = bean.getList();
                        // 每行两行字：名称、地址
                        lv_facility.setAdapter(new ArrayAdapter<FacilityListBean.ListBean>(FacilityManagerIndexActivity.this,
                                android.R.layout.simple_list_item_2, android.R.id.text1, facilityList) {
                            @Override
                            public View getView(int position, View convertView, ViewGroup parent) {
                                // super.getView inflates or reuses a simple_list_item_2 row and
                                // puts the item's toString into text1. Both lines are then
                                // overwritten with the name and the address.
                                View view = super.getView(position, convertView, parent);
                                ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).getName());
                                ((TextView) view.findViewById(android.R.id.text2)).setText(getItem(position).getAddress());
                                return view;
                            }
                        });
                    } else {
                        showToast(FacilityManagerIndexActivity.this, "暂无设施信息");
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                closeLoading();
                // Any transport failure shows a generic network error toast; msg is not shown.
                showToast(FacilityManagerIndexActivity.this, "网络异常");
            }
        });
    }
}
