/*
 * Shows one emergency event taken from the host EmergencyEventAllActivity and decides whether the
 * submit button is shown. onViewCreated binds the views, reads the event bean and the stored
 * BaseInfoBean, fills the text fields in initView, then calls initData to fetch the event's flow
 * nodes. The last handled node's flow condition picks the visibility check: conditions 1 and 2
 * compare the user's roles in getUserRoles, and conditions 3 and 4 compare the user id against the
 * event's handler ids. The button opens the dispose screen with request code 10001, and a
 * RESULT_OK return runs initData again to refresh the button.
 */
package zennono.com.cn.task.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.EmergencyEventAllActivity;
import zennono.com.cn.task.activity.EmergencyEventDisposeActivity;
import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.bean.EmergencyEventBean;
import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.Logger;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.utils.TimeDateUtils;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyEventDisposeResponse;
import zennono.com.cn.task.work.job.emergency.entity.GetUserRolesResponse;
import zennono.com.cn.task.work.job.emergency.model.IEmergencyMainInteraction;
import zennono.com.cn.task.work.job.emergency.model.Impl.EmergencyMainInteractionImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventDetailFragment extends Fragment {
    @BindView(R.id.tv_event_type)
    TextView tv_event_type;
    @BindView(R.id.tv_event_name)
    TextView tv_event_name;
    @BindView(R.id.tv_affect_cycle)
    TextView tv_affect_cycle;
    @BindView(R.id.tv_plan_name)
    TextView tv_plan_name;
    @BindView(R.id.tv_note_added)
    TextView tv_note_added;
    @BindView(R.id.btn_emergency_submit)
    Button btn_emergency_submit;
    /**
     * Set in onAttach, which runs before onViewCreated, so it is available for PreUtils and the
     * Intent.
     */
    private Context mContext;
    private EmergencyEventAllActivity eventAllActivity;
    private EmergencyEventBean.EventModelListBean modelLisBean;
    /**
     * Replaced on every successful flow-node response, and its size is passed to the dispose
     * screen.
     */
    private List<EmergencyEventDisposeResponse.UnHandlerNodeList> unHandlerNodeLists;
    private IEmergencyMainInteraction mainInteraction;
    private BaseInfoBean bif;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_detail, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before initView and the callbacks, since they write to the bound
        // views.
        ButterKnife.bind(this, view);
        eventAllActivity = (EmergencyEventAllActivity) getActivity();
        modelLisBean = eventAllActivity.getEventModelLisBean();
        mainInteraction = new EmergencyMainInteractionImpl();
        bif = (BaseInfoBean) PreUtils.getObject(mContext, "BaseInfoBean");
        initView();
        initData();
    }

    private void initData() {
        // The request sends only the session token and the event id.
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        params.put("id", modelLisBean.getId());

        mainInteraction.GetEmergencyEventFlowNode(params, new IBaseInteraction.BaseListener<EmergencyEventDisposeResponse>() {
            @Override
            public void success(EmergencyEventDisposeResponse response) {
                if (response == null) {
                    return;
                }
                // The button can only be shown while unhandled nodes remain. For example, if the
                // last handled node has condition 3 and the handler ids contain the user id, the
                // button is shown; if it has condition 5, the button is hidden.
                if (response.getUnHandlerNodeList().size() > 0) {
                    // The last entry of the handled list is the node whose flow condition is
                    // checked.
                    EmergencyEventDisposeResponse.HandlerNodeList handlerNodeList =
                            response.getHandlerNodeList().get(response.getHandlerNodeList().size() - 1);
                    if (handlerNodeList.getFlowCondition() == 1 || handlerNodeList.getFlowCondition() == 2) {
                        getUserRoles();
                    } else if (handlerNodeList.getFlowCondition() == 3 || handlerNodeList.getFlowCondition() == 4) {
                        Logger.e("TAG","=====modelLisBean.getHandlerIds()= : "+modelLisBean.getHandlerIds());
                        Logger.e("TAG","=====bif.getUserId()= : "+bif.getUserId());
                        if (modelLisBean.getHandlerIds().contains(bif.getUserId())) {
                            btn_emergency_submit.setVisibility(View.VISIBLE);
                        } else {
                            btn_emergency_submit.setVisibility(View.GONE);
                        }
                    } else {
                        btn_emergency_submit.setVisibility(View.GONE);
                    }
                } else {
                    btn_emergency_submit.setVisibility(View.GONE);
                }

                // Stored whether or not the button was shown, so the click handler always reads
                // the latest response.
                unHandlerNodeLists = response.getUnHandlerNodeList();
            }

            @Override
            public void error(String msg) {
                // A failed request hides the button and reports the message through the host
                // activity.
                btn_emergency_submit.setVisibility(View.GONE);
                eventAllActivity.showMessage(msg);
            }
        });
    }

    /**
     * Fetches the current user's roles with only the token. The button becomes visible as soon as
     * any role id is found in the event's handler ids.
     */
    private void getUserRoles() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());

        mainInteraction.GetUserRoles(params, new IBaseInteraction.BaseListener<GetUserRolesResponse>() {
            @Override
            public void success(GetUserRolesResponse response) {
                if (response == null) {
                    btn_emergency_submit.setVisibility(View.GONE);
                    return;
                }
                List<GetUserRolesResponse.RoleList> roleList = response.getRoleList();
                if (roleList == null || roleList.isEmpty()) {
                    btn_emergency_submit.setVisibility(View.GONE);
                } else {
                    // When no role matches, the button is hidden.
                    for (int i = 0; i < roleList.size(); i++) {
                        // For example, with roles A and B where the handler ids contain B, the
                        // loop matches at i = 1 and returns with the button visible.
                        if (modelLisBean.getHandlerIds().contains(roleList.get(i).getRoleId())) {
                            btn_emergency_submit.setVisibility(View.VISIBLE);
                            return;
                        }

                    }
                    // Reached only after every role has been checked without a match.
                    btn_emergency_submit.setVisibility(View.GONE);
                }

            }

            @Override
            public void error(String msg) {
                btn_emergency_submit.setVisibility(View.GONE);
                eventAllActivity.showMessage(msg);
            }
        });
    }

    @OnClick({R.id.btn_emergency_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_emergency_submit:
                Intent intent = new Intent(mContext, EmergencyEventDisposeActivity.class);
                // The count comes from the most recent flow-node response, held in
                // unHandlerNodeLists.
                intent.putExtra("unHandler_node_lists_length", unHandlerNodeLists.size());
                intent.putExtra("id", modelLisBean.getId());
                // The request code 10001 is matched in onActivityResult to trigger the refresh.
                startActivityForResult(intent, 10001);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the text views from the event bean and does nothing when the host supplied no bean.
     * Event types 1 to 4 map to fixed labels, and any other code leaves the type label as it was.
     */
    private void initView() {
        if (modelLisBean == null) {
            return;
        }
        int eventType = modelLisBean.getEventType();
        switch (eventType) {
            case 1:
                tv_event_type.setText("重大保障");
                break;
            case 2:
                tv_event_type.setText("区域重大事故");
                break;
            case 3:
                tv_event_type.setText("天气或不可抗力");
                break;
            case 4:
                tv_event_type.setText("其他突发事件");
                break;
            default:

                break;
        }

        tv_event_name.setText(modelLisBean.getEventName());
        // Start and end strings in yyyy/MM/dd HH:mm:ss are parsed to milliseconds, then written
        // back as yyyy/MM/dd joined by a tilde, so the time of day is dropped.
        long startTime = TimeDateUtils.getStringToDate(modelLisBean.getStartDate(), "yyyy/MM/dd HH:mm:ss");
        long endTime = TimeDateUtils.getStringToDate(modelLisBean.getEndDate(), "yyyy/MM/dd HH:mm:ss");
        tv_affect_cycle.setText(TimeDateUtils.getDateToString(startTime, "yyyy/MM/dd") + "~" + TimeDateUtils.getDateToString(endTime, "yyyy/MM/dd"));
        tv_plan_name.setText(modelLisBean.getPlanName());
        tv_note_added.setText(modelLisBean.getRemark());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the dispose screen reloads the flow nodes; other results
        // keep the current button state.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            initData();
        }
    }
}
