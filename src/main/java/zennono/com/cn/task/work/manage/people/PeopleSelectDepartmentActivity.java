/*
 * Loads the group list for the saved user's group and shows it for picking. onCreate reads the
 * saved BaseInfoBean, creates the interaction, installs an adapter over an empty list and then
 * requests staff and groups; on success the group list goes to the adapter, on error the message
 * is shown.
 */
package zennono.com.cn.task.work.manage.people;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.Logger;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.work.manage.people.adapter.PeopleGroupSelectAdapter;
import zennono.com.cn.task.work.manage.people.entity.PeopleListResponse;
import zennono.com.cn.task.work.manage.people.model.IPeopleManagerInteraction;
import zennono.com.cn.task.work.manage.people.model.impl.PeopleManagerInteractionImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;


public class PeopleSelectDepartmentActivity extends BaseActivity {
    @BindView(R.id.rv_people_department)
    RecyclerView rv_people_department;
    private PeopleGroupSelectAdapter mAdapter;
    /**
     * Read from saved preferences under "BaseInfoBean"; initData uses it without a null check, so
     * it must have been saved before this screen opens.
     */
    private BaseInfoBean bif;
    IPeopleManagerInteraction interaction;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_select_department);
        ButterKnife.bind(this);
        bif = (BaseInfoBean) PreUtils.getObject(this, "BaseInfoBean");
        interaction = new PeopleManagerInteractionImpl();
        initView();
        initData();
    }
    private void initData() {
        // The request sends the user's token, the saved group id and a staffState of 1.
        Map<String,Object> param = new HashMap<>();
        param.put("token" , LocalUser.getInstance().getToken());
        param.put("groupId" , bif.getGroupId());
        param.put("staffState" , 1);
        interaction.getStaffListAndGroupListByGroupId(param, new IBaseInteraction.BaseListener<PeopleListResponse>() {
            @Override
            public void success(PeopleListResponse t) {
                // A null response leaves the list empty, with no message shown.
                if(t == null){
                    return;
                }
                // getGroupList() is dereferenced, so the response must carry the group list.
                Logger.e("TAG", "  ====response.getGroupList().size():  " + t.getGroupList().size());
                // Groups are shown only when the group list is non-empty, whatever the staff list holds.
                if (t.getGroupList().size() <= 0) {
                    return;
                }
                // Only the groups are shown; the staff part of the response is not used here.
                mAdapter.notifyData(t.getGroupList());
            }
            @Override
            public void error(String msg) {
                // Failures are shown to the user through BaseActivity's showMessage.
                showMessage(msg);
            }
        });
    }
    private void initView() {
        // initView runs before initData, so the adapter exists before the callback can fill it.
        mAdapter = new PeopleGroupSelectAdapter(this, new ArrayList<>());
        rv_people_department.setAdapter(mAdapter);
    }
}
