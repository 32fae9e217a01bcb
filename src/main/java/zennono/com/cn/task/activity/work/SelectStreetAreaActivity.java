/*
 * Lists the groups and staff under the cached user's group for selection. onCreate reads a
 * BaseInfoBean stored through PreUtils. If there is none, the screen stays empty and no request is
 * sent. Otherwise it creates the adapter and calls getContacts with the bean's groupId. That
 * method posts groupId and staffState to the contacts endpoint. On status 1 it appends the groups,
 * then the staff, to one list and binds it to the ListView.
 */
package zennono.com.cn.task.activity.work;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.adapter.work.SelectStreetAreaAdapter;
import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.bean.StaffBean;
import zennono.com.cn.task.bean.work.StreetAreaBean;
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

public class SelectStreetAreaActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lv_street_area)
    ListView lv_street_area;
    private SelectStreetAreaAdapter streetAreaAdapter;
    /**
     * Created at declaration and only appended to, so a repeated getContacts call would add
     * entries after the earlier ones.
     */
    private List<StreetAreaBean> streetAreaList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_select_street_area);
        ButterKnife.bind(this);
        tv_title.setText("选择区域街道");
        BaseInfoBean bif = (BaseInfoBean) PreUtils.getObject(getApplicationContext(), "BaseInfoBean");
        // Returning here skips both the adapter and the request, so the adapter is only created
        // when it will be used.
        if (bif == null) {
            return;
        }
        // Created before the request because the response callback hands data to this adapter.
        streetAreaAdapter = new SelectStreetAreaAdapter(SelectStreetAreaActivity.this);
        getContacts(bif.getGroupId());
    }

    public void getContacts(int groupId) {
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("groupId", String.valueOf(groupId)));
        params.add(new Param("staffState", String.valueOf(1)));

        OkHttpManager.getInstance().post(params, HttpUrls.Contacts, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoading();
                LogUtils.i("result = " + jsonObject);
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    StaffBean staffBean = jsonObject.toJavaObject(StaffBean.class);
                    // Any other status shows nothing and gives the user no message.
                    if (staffBean.getStatus() == 1) {
                        // The null check in the loop condition skips a missing group list. Groups
                        // come first and are flagged "yes". Example: 2 groups and 3 staff give
                        // positions 0 to 1 for groups and 2 to 4 for staff.
                        for (int j = 0; staffBean.getGroupList() != null && j < staffBean.getGroupList().size(); j++) {
                            StreetAreaBean groupaBean = new StreetAreaBean();
                            groupaBean.setGroupId(staffBean.getGroupList().get(j).getGroupId());
                            groupaBean.setGroupName(staffBean.getGroupList().get(j).getGroupName());
                            groupaBean.setIsGroup("yes");
                            streetAreaList.add(groupaBean);
                        }
                        // Staff entries carry only staff id and name and are flagged "no", which
                        // separates them from the groups above.
                        for (int i = 0; staffBean.getStaffList() != null && i < staffBean.getStaffList().size(); i++) {
                            StreetAreaBean unGroupaBean = new StreetAreaBean();
                            unGroupaBean.setStaffId(staffBean.getStaffList().get(i).getStaffId());
                            unGroupaBean.setStaffName(staffBean.getStaffList().get(i).getStaffName());
                            unGroupaBean.setIsGroup("no");
                            streetAreaList.add(unGroupaBean);
                        }
                        // The data is set before the adapter is attached, so the list's first
                        // layout already sees every entry.
                        streetAreaAdapter.setData(streetAreaList);
                        lv_street_area.setAdapter(streetAreaAdapter);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                closeLoading();
                // On failure the list stays empty and a short toast shows a message string
                // resource.
                T.show(getApplicationContext(), getString(R.string.wangluobujia), Toast.LENGTH_SHORT);
            }
        });
    }
}
