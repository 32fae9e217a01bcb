/*
 * Gives every fragment that extends it its own IZhilLianKaoHeInteraction, a new
 * ZhilLianKaoHeInteractionImpl made when the fragment object is constructed.
 */
package zennono.com.cn.task.work.job.qualityCheck;

import android.support.v4.app.Fragment;

import zennono.com.cn.task.work.job.qualityCheck.model.IZhilLianKaoHeInteraction;
import zennono.com.cn.task.work.job.qualityCheck.model.impl.ZhilLianKaoHeInteractionImpl;

/**
 * Base 质量考核问题流程
 */
public class BaseFragment extends Fragment {

    IZhilLianKaoHeInteraction mInteraction = new ZhilLianKaoHeInteractionImpl();
}
