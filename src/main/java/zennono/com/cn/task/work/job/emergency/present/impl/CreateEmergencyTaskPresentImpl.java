/*
 * Submits a new emergency task for the create screen and reacts to the outcome. The constructor
 * takes the context and activity from the view and creates its own EmergencyMainInteractionImpl.
 * addEmergencyTask adds the login token to the caller's map and sends it. On success it notifies
 * the view, shows a toast and closes the activity; on failure it shows the error and notifies the
 * view.
 */
package zennono.com.cn.task.work.job.emergency.present.impl;

import android.content.Context;
import android.widget.Toast;

import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.common.BaseResponse;
import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.work.job.emergency.CreateEmergencyTaskActivity;
import zennono.com.cn.task.work.job.emergency.model.IEmergencyMainInteraction;
import zennono.com.cn.task.work.job.emergency.model.Impl.EmergencyMainInteractionImpl;
import zennono.com.cn.task.work.job.emergency.present.ICreateEmergencyTaskPresent;
import zennono.com.cn.task.work.job.emergency.view.CreateEmergencyTaskView;

import java.util.Map;

public class CreateEmergencyTaskPresentImpl implements ICreateEmergencyTaskPresent {
    private CreateEmergencyTaskView mView;
    private IEmergencyMainInteraction mInteraction;
    private Context mContext;
    private CreateEmergencyTaskActivity mActivity;
    private BaseInfoBean bif;

    /**
     * The view must not be null, and its getContext and getActivity must already return usable
     * objects here, because both are captured only once.
     */
    public CreateEmergencyTaskPresentImpl(CreateEmergencyTaskView view) {
        this.mView = view;
        mInteraction = new EmergencyMainInteractionImpl();
        this.mContext = this.mView.getContext();
        this.mActivity = this.mView.getActivity();
        // Reads the cached BaseInfoBean stored under the key "BaseInfoBean" from PreUtils, using
        // the view's context.
        bif = (BaseInfoBean) PreUtils.getObject(mView.getContext(), "BaseInfoBean");
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // Only the view reference is dropped; the context, activity and interaction are kept.
        this.mView = null;
    }

    @Override
    public void addEmergencyTask(Map<String, Object> map) {
        // Writes into the caller's map, so the caller's own map gains or overwrites its "token"
        // entry.
        map.put("token", LocalUser.getInstance().getToken());
        mInteraction.addEmergencyTask(map, new IBaseInteraction.BaseListener<BaseResponse>() {
            @Override
            public void success(BaseResponse response) {
                // The view is told about success before the toast and before finish, so it can
                // react while the activity is still open.
                mView.addSuccess();
                Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                mActivity.finish();
            }

            @Override
            public void error(String error) {
                // The error text goes to the activity first, and then the view gets addFailure so
                // it can restore its state. The activity stays open.
                mActivity.showMessage(error);
                mView.addFailure();
            }
        });
    }
}
