/*
 * Shows the people exceptions for one group by loading page 1 from the people-manager interaction
 * into a RecyclerView adapter. onCreate binds the views and loads the group stored in
 * BaseInfoBean. It then subscribes to the RxBus topic "people_group_entity", so any GroupEntity
 * posted there reloads the list for that group, and onDestroy unregisters that subscription.
 * Tapping the state selector opens PeopleSelectDepartmentActivity with request code 200. A group
 * returned from it only changes the selector's label text and colour.
 */
package zennono.com.cn.task.work.manage.people;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.utils.RxBus;
import zennono.com.cn.task.work.manage.people.adapter.PeopleExceptionAdapter;
import zennono.com.cn.task.work.manage.people.entity.GroupEntity;
import zennono.com.cn.task.work.manage.people.entity.PeopleExceptionEntity;
import zennono.com.cn.task.work.manage.people.entity.PeopleExceptionResponse;
import zennono.com.cn.task.work.manage.people.entity.PeopleLocationResponse;
import zennono.com.cn.task.work.manage.people.model.IPeopleManagerInteraction;
import zennono.com.cn.task.work.manage.people.model.impl.PeopleManagerInteractionImpl;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PeopleExceptionActivity extends BaseActivity {

    @BindView(R.id.rv_people_exception_list)
    RecyclerView rv_people_exception_list;
    @BindView(R.id.tv_cr_state_select)
    TextView tv_cr_state_select;
    @BindView(R.id.rl_cr_state_select)
    RelativeLayout rl_cr_state_select;
    private PeopleExceptionAdapter mAdapter;
    private IPeopleManagerInteraction mInteraction;
    private BaseInfoBean bif;
    private PeopleLocationResponse.PeopleLocationEntity peopleLocationEntity;
    /**
     * Holds the registered observable so that onDestroy can pass the same instance back to RxBus
     * when it unregisters.
     */
    private Observable<GroupEntity> messageRsh;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_exception);
        // Binding must come after setContentView, because the annotated views are looked up in the
        // layout that call inflates.
        ButterKnife.bind(this);
        peopleLocationEntity = (PeopleLocationResponse.PeopleLocationEntity) getIntent().getSerializableExtra("people_entity");
        mInteraction = new PeopleManagerInteractionImpl();
        // initData dereferences this bean on the next lines, so a BaseInfoBean must already have
        // been saved under this key.
        bif = (BaseInfoBean) PreUtils.getObject(this, "BaseInfoBean");
        // The adapter starts with an empty list, and rows appear only when the first load succeeds
        // and calls notifyData.
        mAdapter = new PeopleExceptionAdapter(this, new ArrayList<>());
        rv_people_exception_list.setAdapter(mAdapter);
        initData(bif.getGroupId());
        // Any GroupEntity posted on this topic, from any screen, triggers a fresh load of page 1
        // for that entity's group id.
        messageRsh = RxBus.get().register("people_group_entity", GroupEntity.class);
        messageRsh.subscribe(new Consumer<GroupEntity>() {
            @Override
            public void accept(GroupEntity entity) throws Exception {
                initData(entity.getGroupId());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops bus events from reloading data into a screen that is
        // being destroyed.
        RxBus.get().unregister("people_group_entity", messageRsh);
        super.onDestroy();
    }

    /**
     * Builds the request from the session token, a fixed page of 1 and the given group id.
     * Repeated calls therefore always fetch the first page again.
     */
    private void initData(int groupId) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("page", 1);
        map.put("groupId", groupId);

        mInteraction.getExceptionList_new(map, new IBaseInteraction.BaseListener<PeopleExceptionResponse>() {
            @Override
            public void success(PeopleExceptionResponse response) {
                // A null response leaves the adapter's current rows unchanged.
                if (response == null) {
                    return;
                }
                List<PeopleExceptionEntity> data = response.getUnusualList();
                mAdapter.notifyData(data);
            }

            @Override
            public void error(String error) {
                // On failure the error text is shown to the user and the list keeps what it
                // already had.
                showMessage(error);
            }
        });
    }

    @OnClick(R.id.rl_cr_state_select)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_cr_state_select:
                Intent intent = new Intent(PeopleExceptionActivity.this, PeopleSelectDepartmentActivity.class);
                // The request code 200 must match the case handled in onActivityResult.
                startActivityForResult(intent, 200);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 200:
                // On a cancelled result the label stays as it was. This handler never reloads the
                // list itself.
                if (resultCode == RESULT_OK) {
                    // Relies on the picker placing a GroupEntity under the extra
                    // "people_group_entity" whenever it returns RESULT_OK.
                    GroupEntity groupEntity = (GroupEntity) data.getSerializableExtra("people_group_entity");
                    tv_cr_state_select.setText(groupEntity.getGroupName());
                    tv_cr_state_select.setTextColor(getResources().getColor(R.color.black));
                }
                break;
        }

    }

    private List<PeopleExceptionEntity> getEntity() {
        List<PeopleExceptionEntity> lists = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            PeopleExceptionEntity peopleExceptionEntity = new PeopleExceptionEntity();
            peopleExceptionEntity.setStaffName("张三");
            peopleExceptionEntity.setUnusualType("区域外");
            peopleExceptionEntity.setUnusualTime("2018/12/23");
            peopleExceptionEntity.setLeftLong("0.993883333333333");
            lists.add(peopleExceptionEntity);
        }
        return lists;
    }
}
