/*
 * Presenter for the new quality assessment screen: it forwards a prepared parameter map to
 * ZhilLianKaoHeInteractionImpl and reports failures as a short toast. The constructor asks the
 * view for its Context, so the view must already be able to return one when the presenter is
 * built. onDestroy drops the view reference, and after that error messages are no longer shown.
 */
package zennono.com.cn.task.work.job.qualityCheck.present.impl;

import android.content.Context;
import android.widget.Toast;

import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.common.BaseResponse;
import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.work.job.qualityCheck.model.IZhilLianKaoHeInteraction;
import zennono.com.cn.task.work.job.qualityCheck.model.impl.ZhilLianKaoHeInteractionImpl;
import zennono.com.cn.task.work.job.qualityCheck.present.INewKaoHePresent;
import zennono.com.cn.task.work.job.qualityCheck.view.NewKaoHeView;

import java.util.Map;

/**
 * 新增质量考核
 */
public class NewKaoHePresentImpl implements INewKaoHePresent {

    private NewKaoHeView mView;
    private IZhilLianKaoHeInteraction mInteraction;
    private Context mContext;


    /**
     * Base-info bean read once from preferences under the key BaseInfoBean when the presenter is
     * built.
     */
    private BaseInfoBean bif = null;

    public NewKaoHePresentImpl(NewKaoHeView view) {
        this.mView = view;
        mInteraction = new ZhilLianKaoHeInteractionImpl();

        mContext = mView.getContext();
        bif = (BaseInfoBean) PreUtils.getObject(mContext, "BaseInfoBean");
    }

    @Override
    public void addAssessmentZX(Map<String, Object> map) {
        mInteraction.addAssessmentZX(map, new IBaseInteraction.BaseListener<BaseResponse>() {
            @Override
            public void success(BaseResponse model) {
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

        // With the view cleared, later error callbacks skip the toast.
        mView = null;
    }
}
