/*
 * Shows the groups of the company whose id arrives in the "company_id" intent extra. onCreate
 * binds views, creates the interaction, reads the id, builds an empty GroupSelectAdapter, and only
 * then requests staff and groups. This order matters because the success callback pushes the group
 * list into mAdapter, which must already exist. Request errors are shown to the user as a message.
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
import zennono.com.cn.task.widget.treeView.TreeNode;
import zennono.com.cn.task.widget.treeView.TreeViewAdapter;
import zennono.com.cn.task.work.job.qualityCheck.adapter.GroupSelectAdapter;
import zennono.com.cn.task.work.job.qualityCheck.model.IZhilLianKaoHeInteraction;
import zennono.com.cn.task.work.job.qualityCheck.model.impl.ZhilLianKaoHeInteractionImpl;
import zennono.com.cn.task.work.manage.people.entity.PeopleListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KaoHeObjectActivity extends BaseActivity {

    @BindView(R.id.rv_kao_he_object)
    RecyclerView rv_kao_he_object;

    private String companyId;

    private TreeViewAdapter adapter;

    List<TreeNode> nodes = new ArrayList<>();

    private IZhilLianKaoHeInteraction mInteraction;

    private GroupSelectAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kao_he_object);
        ButterKnife.bind(this);
        mInteraction = new ZhilLianKaoHeInteractionImpl();
        // Null when the extra is absent; that null is then put into the request map as companyId.
        companyId = getIntent().getStringExtra("company_id");
        initView();
        initData();
    }

    private void initData() {

        Map<String, Object> map = new HashMap<>();
        map.put("companyId",companyId);
        // The request carries only the company id and the current user's token.
        map.put("token", LocalUser.getInstance().getToken());

        mInteraction.getStaffListAndGroupListByCompanyId(map, new IBaseInteraction.BaseListener<PeopleListResponse>() {
            @Override
            public void success(PeopleListResponse response) {
                // A null response or an empty group list returns early, leaving the adapter with
                // its initial empty list.
                if (response == null) {
                    return;
                }

                if (response.getGroupList().size() <= 0) {
                    return;
                }

                // Only the group list is used from the response; any staff data in it is ignored
                // here.
                mAdapter.notifyData(response.getGroupList());

            }

            @Override
            public void error(String error) {
                showMessage(error);
            }
        });
    }

    /**
     * 初始化recycleview
     */
    private void initView() {
        // Starts with an empty list so the RecyclerView has an adapter before the network data
        // arrives.
        mAdapter = new GroupSelectAdapter(KaoHeObjectActivity.this,new ArrayList<>());
        rv_kao_he_object.setAdapter(mAdapter);
    }

}
