/*
 * Shows the flow history of one emergency task. Once the view exists it installs an empty adapter
 * and reads the task from the host intent. When the task is present, it requests the task's
 * history with the user token and task id and hands the returned list to the adapter.
 */
package zennono.com.cn.task.work.job.emergency;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.work.job.emergency.adapter.EmergencyFlowAdapter;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyFlowEntity;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyFlowResponse;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyMainEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Lists a task's flow history. Like EmergencyConditionFragment, it reads the task from the host
 * activity's intent.
 */
public class EmergencyFlowFragment extends BaseEmergencyFragment {
    @BindView(R.id.rv_emergency_flow)
    RecyclerView rv_emergency_flow;
    private Context mContext;
    private EmergencyFlowAdapter mAdapter;
    private EmergencyMainEntity entity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_emergency_flow, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the RecyclerView is used, or the field is still null.
        ButterKnife.bind(this, view);
        // An empty adapter is installed first so the list has one to show before the request
        // returns.
        mAdapter = new EmergencyFlowAdapter(mContext, new ArrayList<EmergencyFlowEntity>());
        rv_emergency_flow.setAdapter(mAdapter);
        if (getActivity() != null) {
            // The task is looked up under the key "emergency_entity"; without it no request is
            // made and the list stays empty.
            entity = (EmergencyMainEntity) getActivity().getIntent().getSerializableExtra("emergency_entity");
        }
        if (entity != null) {
            initData();
        }
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("id", entity.getId());
        // mainInteraction is inherited from the base fragment; the callback updates the adapter or
        // reports the error.
        mainInteraction.getEmergencyFlow(map, new IBaseInteraction.BaseListener<EmergencyFlowResponse>() {
            @Override
            public void success(EmergencyFlowResponse response) {
                // A null response leaves the current rows as they are.
                if (response == null) return;
                mAdapter.notifyData(response.getList());
            }

            // Errors are shown through the host, which this cast requires to be a BaseActivity.
            @Override
            public void error(String error) {
                ((BaseActivity) mContext).showMessage(error);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored here because onAttach runs before onViewCreated, where the adapter is built with
        // it.
        mContext = context;
    }
}
