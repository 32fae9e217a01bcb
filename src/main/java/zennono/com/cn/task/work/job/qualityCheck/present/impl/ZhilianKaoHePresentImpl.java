/*
 * Presenter for the monthly quality assessment list: it builds a request map from the user's
 * token, the month and a company id, passes it to ZhilLianKaoHeInteractionImpl, and hands a
 * non-null result list to the view. When no company id is given, it uses the company of the
 * base-info bean read from preferences at construction. Errors are shown through the view's
 * context, which must be a BaseActivity for the cast in the error callback.
 */
package zennono.com.cn.task.work.job.qualityCheck.present.impl;

import android.content.Context;
import android.text.TextUtils;

import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.work.job.qualityCheck.entity.ZhilLianKaoHeListResponse;
import zennono.com.cn.task.work.job.qualityCheck.model.IZhilLianKaoHeInteraction;
import zennono.com.cn.task.work.job.qualityCheck.model.impl.ZhilLianKaoHeInteractionImpl;
import zennono.com.cn.task.work.job.qualityCheck.present.IZhilianKaoHePresent;
import zennono.com.cn.task.work.job.qualityCheck.view.ZhilianKaoHeListView;

import java.util.HashMap;
import java.util.Map;

public class ZhilianKaoHePresentImpl implements IZhilianKaoHePresent {
    private ZhilianKaoHeListView mView;
    private IZhilLianKaoHeInteraction mInteraction;
    private Context mContext;

    /**
     * Loaded once in the constructor; it supplies the default company id for list requests.
     */
    private BaseInfoBean bif = null;

    public ZhilianKaoHePresentImpl(ZhilianKaoHeListView view) {
        this.mView = view;

        mInteraction = new ZhilLianKaoHeInteractionImpl();

        mContext = mView.getContext();
        bif = (BaseInfoBean) PreUtils.getObject(mContext, "BaseInfoBean");
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    //获取质量考核列表
    @Override
    public void getAssessmentZXByMonth(String date, String companyId) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());

        map.put("month", date);
        // An empty or null companyId falls back to the stored company. If no bean was stored, the
        // request goes out with no companyId key at all.
        if (TextUtils.isEmpty(companyId)) {
            if (bif != null) {
                map.put("companyId", bif.getCompanyId());
            }
        } else {
            map.put("companyId", companyId);
        }

        mInteraction.getAssessmentZXByMonth(map, new IBaseInteraction.BaseListener<ZhilLianKaoHeListResponse>() {
            @Override
            public void success(ZhilLianKaoHeListResponse model) {
                // A null response or a null list leaves the view's current list in place.
                if (model == null) {
                    return;
                }
                if (model.getList() == null) {
                    return;
                }
                mView.setKaoHeList(model.getList());
            }

            @Override
            public void error(String msg) {
                ((BaseActivity) mContext).showMessage(msg);
            }
        });
    }
}
