/*
 * Shows the emergency tasks of the event its host activity is displaying. Each resume posts a
 * task-list request with the event id from EmergencyEventAllActivity and parses the reply with
 * fastjson. On status 1 it replaces the list adapter.
 */
package zennono.com.cn.task.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.EmergencyEventAllActivity;
import zennono.com.cn.task.adapter.EmergencyTaskAdapter;
import zennono.com.cn.task.bean.EmergencyTaskBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

//任务情况：本事件的应急任务
public class TaskSituationFragment extends Fragment {
    @BindView(R.id.lv_task)
    ListView lv_task;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_situation, container, false);
        // Binds lv_task to the inflated view. The request in onResume runs after this, so the
        // field is set by the time a reply is handled.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so a task started from this event shows on return.
        getEmergencyTaskList();
    }

    /**
     * Same request as the dashboard's task list, with this event's id as eventId.
     */
    public void getEmergencyTaskList() {
        // The host must be EmergencyEventAllActivity; otherwise this cast throws
        // ClassCastException.
        EmergencyEventAllActivity eventAllActivity = (EmergencyEventAllActivity) getActivity();
        List<Param> paramList = new ArrayList<>();
        paramList.add(new Param("token", LocalUser.getInstance().getToken()));
        // type, page and taskId are sent as the fixed value 0; only eventId changes with the
        // screen.
        paramList.add(new Param("type", "0"));
        paramList.add(new Param("eventId", String.valueOf(eventAllActivity.getEventId())));
        paramList.add(new Param("page", "0"));
        paramList.add(new Param("taskId", "0"));
        OkHttpManager.getInstance().post(paramList, HttpUrls.GetEmergencyTaskList, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject response) {
                // The reply is turned back into a string and parsed again into an
                // EmergencyTaskBean.
                EmergencyTaskBean taskBean = JSONObject.parseObject(response.toString(), EmergencyTaskBean.class);
                // A null bean, a status other than 1 or an unbound list leaves the screen
                // unchanged.
                if (taskBean != null && taskBean.getStatus() == 1 && lv_task != null) {
                    // Each successful reply installs a new adapter, replacing the previous rows
                    // rather than adding to them.
                    lv_task.setAdapter(new EmergencyTaskAdapter(getActivity(), taskBean.getEmergencyTaskModelList()));
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }
}
