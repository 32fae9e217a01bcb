/*
 * Shows one emergency task's details and the list of resources put into it. The task arrives as a
 * serializable extra on the host activity's intent; without it, the labels stay empty and no
 * adapter is created. The list comes from mainInteraction, keyed by the token and the task id. It
 * is reloaded when either child screen returns RESULT_OK, or when a String is posted under the
 * RxBus tag. mContext, set in onAttach, is used to build the intents and to show errors.
 */
package zennono.com.cn.task.work.job.emergency;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.RxBus;
import zennono.com.cn.task.view.NestedListView;
import zennono.com.cn.task.work.job.emergency.adapter.EmergencyPutIntoAdapter;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyMainEntity;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyPutIntoEntity;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyPutIntoResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmergencyConditionFragment extends BaseEmergencyFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.lv_details_emergency_add)
    NestedListView lv_details_emergency_add;
    @BindView(R.id.tv_details_emergency_add)
    TextView tv_details_emergency_add;
    @BindView(R.id.btn_details_dispose)
    Button btn_details_dispose;
    @BindView(R.id.tv_details_car_sun)
    TextView tv_details_car_sun;
    @BindView(R.id.tv_details_people_sum)
    TextView tv_details_people_sum;
    @BindView(R.id.tv_details_time_span)
    TextView tv_details_time_span;
    @BindView(R.id.tv_details_street)
    TextView tv_details_street;
    @BindView(R.id.tv_details_task_des)
    TextView tv_details_task_des;
    @BindView(R.id.tv_details_task_name)
    TextView tv_details_task_name;
    @BindView(R.id.tv_details_event_name)
    TextView tv_details_event_name;
    @BindView(R.id.tv_details_event_content)
    TextView tv_details_event_content;
    private Context mContext;
    private String mParam1;
    private String mParam2;
    private EmergencyPutIntoAdapter mAdapter;
    private EmergencyMainEntity entity;
    /**
     * The request codes tell onActivityResult which child screen has returned.
     */
    private static int ADD_EMERGENCY_REQUEST = 1002;
    private static int ADD_DISPOSE_REQUEST = 1003;
    private Observable<String> refreshPutInto;
    /**
     * Stores the two strings as arguments, so onCreate can read them back after the fragment is
     * recreated.
     */
    public static EmergencyConditionFragment newInstance(String param1, String param2) {
        EmergencyConditionFragment fragment = new EmergencyConditionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_emergency_condition, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (getActivity() != null) {
            // The task is read from the host activity's intent under the same key this fragment
            // passes on to its child screens.
            entity = (EmergencyMainEntity) getActivity().getIntent().getSerializableExtra("emergency_entity");
        }
        if (entity != null) {
            // initView runs first so that mAdapter exists; initData's success callback ignores
            // responses while the adapter is null.
            initView();
            initData();
        }
        // Any String posted to "emergency_put_into_refresh" reloads the list. A registration from an
        // earlier view is released here, and the last one is released in onDestroy.
        if (refreshPutInto != null) {
            RxBus.get().unregister("emergency_put_into_refresh", refreshPutInto);
        }
        refreshPutInto = RxBus.get().register("emergency_put_into_refresh", String.class);
        refreshPutInto.subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                initData();
            }
        });
    }

    private void initView() {
        tv_details_car_sun.setText("" + entity.getPlanVehicleCount());
        tv_details_people_sum.setText("" + entity.getPlanPeopleCount());
        tv_details_street.setText(entity.getRegionLocaleName());
        tv_details_time_span.setText(entity.getStartDate() + "~" + entity.getEndDate());
        tv_details_task_des.setText(entity.getRemark());
        tv_details_task_name.setText(entity.getTaskName());
        tv_details_event_content.setText(entity.getRemark());
        tv_details_event_name.setText("[" + entity.getEventName() + "]");
        // Only status 2 shows the dispose button and the add link; otherwise the button is removed
        // and the add link is hidden, although INVISIBLE still keeps its space in the layout.
        if (entity.getStatus() != 2) {
            btn_details_dispose.setVisibility(View.GONE);
            tv_details_emergency_add.setVisibility(View.INVISIBLE);
        } else {
            btn_details_dispose.setVisibility(View.VISIBLE);
            tv_details_emergency_add.setVisibility(View.VISIBLE);
        }

        // The adapter starts with an empty list and receives the task and its status; rows arrive
        // later through notifyData.
        mAdapter = new EmergencyPutIntoAdapter(this, new ArrayList<EmergencyPutIntoEntity>(), entity, entity.getStatus());
        lv_details_emergency_add.setAdapter(mAdapter);
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        // A bus refresh or a child-screen result can run this even when entity is null; the
        // request is then sent without emergencyTaskId.
        if (entity != null) map.put("emergencyTaskId", entity.getId());
        mainInteraction.addEmergencyPutInfo(map, new IBaseInteraction.BaseListener<EmergencyPutIntoResponse>() {
            @Override
            public void success(EmergencyPutIntoResponse response) {
                // A null response, or no adapter, leaves the current list on screen.
                if (response == null || mAdapter == null) return;
                List<EmergencyPutIntoEntity> data = response.getTaskInputModelList();
                mAdapter.notifyData(data);
            }

            @Override
            public void error(String error) {
                ((BaseActivity) mContext).showMessage(error);
            }
        });

    }

    @OnClick({R.id.tv_details_emergency_add, R.id.btn_details_dispose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_details_emergency_add:
                Intent intent = new Intent(mContext, AddEmergencyIntoActivity.class);
                // type 0 is passed to AddEmergencyIntoActivity together with the task.
                intent.putExtra("emergency_entity", entity);
                intent.putExtra("type", 0);
                // Starting from the fragment routes the result back to this fragment's
                // onActivityResult.
                startActivityForResult(intent, ADD_EMERGENCY_REQUEST);
                break;
            case R.id.btn_details_dispose:
                Intent intent1 = new Intent(mContext, EmergencyTaskDisposeActivity.class);
                intent1.putExtra("emergency_entity", entity);
                startActivityForResult(intent1, ADD_DISPOSE_REQUEST);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both child screens trigger the same reload, and only on RESULT_OK; any other result
        // leaves the list as it is.
        if (requestCode == ADD_EMERGENCY_REQUEST && resultCode == Activity.RESULT_OK) {
            initData();
        } else if (requestCode == ADD_DISPOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            initData();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for building intents and for the error cast in initData.
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the last registration made in onViewCreated, so bus posts stop reaching this
        // fragment after it is destroyed.
        RxBus.get().unregister("emergency_put_into_refresh", refreshPutInto);
    }
}
