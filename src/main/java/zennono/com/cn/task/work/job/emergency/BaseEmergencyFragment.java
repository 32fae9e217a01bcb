/*
 * Base for the emergency fragments, giving each instance its own EmergencyMainInteractionImpl
 * through the package-visible mainInteraction field.
 */
package zennono.com.cn.task.work.job.emergency;

import android.support.v4.app.Fragment;

import zennono.com.cn.task.work.job.emergency.model.IEmergencyMainInteraction;
import zennono.com.cn.task.work.job.emergency.model.Impl.EmergencyMainInteractionImpl;

/**
 * Base 应急
 */
public class BaseEmergencyFragment extends Fragment {

    IEmergencyMainInteraction mainInteraction = new EmergencyMainInteractionImpl();
}
