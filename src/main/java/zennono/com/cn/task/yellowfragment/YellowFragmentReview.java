/*
 * A fragment that only inflates fragment_yellow_page without attaching it to the container, which
 * it leaves to the fragment manager. It holds no state and uses the same layout as its sibling
 * pages.
 */
package zennono.com.cn.task.yellowfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zennono.com.cn.task.R;

/**
 * 黄马夹详情的复查页，暂无内容
 */
public class YellowFragmentReview extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_yellow_page, container, false);
    }
}
