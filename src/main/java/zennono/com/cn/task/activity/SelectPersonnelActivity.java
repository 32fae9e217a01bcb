/*
 * Shows the group and staff lists for the cached groupId side by side. The user can toggle rows in
 * the first list and open AddNotificationActivity for a tapped staff row. onCreate reads the
 * cached BaseInfoBean, takes its groupId and calls getContacts, which posts groupId and staffState
 * 1 to the Contacts endpoint. A well-formed reply with status 1 is parsed into StaffBean. Its
 * group list fills lv_department and its staff list fills lv_staff, each only when non-empty.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.DepartmentAdapter;
import zennono.com.cn.task.adapter.SelectPersonnelAdapter;
import zennono.com.cn.task.adapter.StaffAdapter;
import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.bean.StaffBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.utils.T;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectPersonnelActivity extends BaseActivity {


    @BindView(R.id.lv_department)
    ListView lv_department;
    @BindView(R.id.lv_staff)
    ListView lv_staff;
    /**
     * Set from the cached BaseInfoBean in onCreate; getContacts sends it as the groupId parameter.
     */
    private int groupId;
    private SelectPersonnelAdapter selectPersonnelAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_select_personnel);
        ButterKnife.bind(this);
        BaseInfoBean bif = (BaseInfoBean) PreUtils.getObject(getApplicationContext(), "BaseInfoBean");
        // Without a cached BaseInfoBean no request is made, so both lists stay empty.
        if (bif == null) {
            return;
        }
        groupId = bif.getGroupId();
        getContacts();
    }

    @OnClick(R.id.fl_back)
    public void back() {
        finish();
    }

    public void getContacts() {
        if(selectPersonnelAdapter!=null){
            selectPersonnelAdapter.clear();
        }
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("groupId", String.valueOf(groupId)));
        params.add(new Param("staffState", String.valueOf(1)));
        OkHttpManager.getInstance().post(params, HttpUrls.Contacts, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoading();
                LogUtils.i("result = " + jsonObject);
                // Replies that fail the JsonUtil.isGoodJson check are dropped with no message.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    StaffBean staffBean = jsonObject.toJavaObject(StaffBean.class);
                    // Any status other than 1 is treated like no data, and neither list is filled.
                    if (staffBean != null && staffBean.getStatus() == 1) {
                        if (staffBean.getStatus() == 1) {
                            if (staffBean != null && staffBean.getGroupList() != null && staffBean.getGroupList().size() > 0) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DepartmentAdapter departmentAdapter = new DepartmentAdapter(SelectPersonnelActivity.this, staffBean.getGroupList());
                                        lv_department.setAdapter(departmentAdapter);
                                        lv_department.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                // A department tap only flips the tapped row view's
                                                // selected state; nothing is loaded or returned.
                                                // Tapping the same row twice turns it on, then off.
                                                if (view.isSelected()) {
                                                    view.setSelected(false);
                                                } else {
                                                    view.setSelected(true);
                                                }

                                            }
                                        });
                                    }
                                });
                            }
                            if (staffBean != null && staffBean.getStaffList() != null && staffBean.getStaffList().size() > 0) {
                                // The staff list is filled whether or not the group list was,
                                // since each has its own null and size check.
                                StaffAdapter staffAdapter = new StaffAdapter(SelectPersonnelActivity.this, staffBean.getStaffList());
                                lv_staff.setAdapter(staffAdapter);
                                lv_staff.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent = new Intent(SelectPersonnelActivity.this, AddNotificationActivity.class);
                                        // The + "" turns the name into a String, so a null name is
                                        // passed as the text "null".
                                        intent.putExtra("staffName", staffBean.getStaffList().get(position).getStaffName() + "");
                                        // This screen is not finished here, so returning from
                                        // AddNotificationActivity lands back on it.
                                        startActivity(intent);
                                    }
                                });
                            }
                        }
                    }
                }
            }


            @Override
            public void onFailure(String errorMsg) {
                closeLoading();
                // On failure the lists are left as they were, and the wangluobujia string is shown
                // as a short toast.
                T.show(SelectPersonnelActivity.this.getApplicationContext(), getString(R.string.wangluobujia), Toast.LENGTH_SHORT);
            }
        });
    }


}
