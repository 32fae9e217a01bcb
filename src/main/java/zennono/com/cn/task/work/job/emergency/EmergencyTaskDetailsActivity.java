/*
 * Shows an emergency task's details as two tabs hosted in the task_details_fragment container,
 * with the condition fragment shown first and the flow fragment on the second tab. Both fragments
 * are created once in initView and kept in fields, so a tab switch puts the same instance back
 * with replace instead of building a new one. Header clicks restyle the tabs, setting colours and
 * underline visibility for the selected and unselected header.
 */
package zennono.com.cn.task.work.job.emergency;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.utils.Logger;

public class EmergencyTaskDetailsActivity extends BaseActivity {

    @BindView(R.id.rl_emergency_main_one)
    RelativeLayout rl_one;
    @BindView(R.id.rl_emergency_main_two)
    RelativeLayout rl_two;
    @BindView(R.id.tv_emergency_main_one)
    TextView tv_one;
    @BindView(R.id.tv_emergency_main_two)
    TextView tv_two;
    @BindView(R.id.v_line_one)
    View v_one;
    @BindView(R.id.v_line_two)
    View v_two;

    private FragmentManager mManager;
    private EmergencyConditionFragment emergencyConditionFragment;
    private EmergencyFlowFragment emergencyFlowFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_task_details);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // These instances are reused on every tab switch, so any state they hold in fields carries
        // over between switches.
        emergencyConditionFragment =new EmergencyConditionFragment();
        emergencyFlowFragment = new EmergencyFlowFragment();
        mManager = getSupportFragmentManager();
        // This uses add rather than replace because the container is empty on first creation. The
        // condition tab is the one shown at start.
        mManager.beginTransaction().add(R.id.task_details_fragment,
                emergencyConditionFragment).commit();
    }

    @OnClick({R.id.rl_emergency_main_one, R.id.rl_emergency_main_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_emergency_main_one:
                tv_one.setTextColor(getResources().getColor(R.color.green517));
                tv_two.setTextColor(getResources().getColor(R.color.black000));
                rl_one.setBackgroundColor(getResources().getColor(R.color.greenfe6));
                rl_two.setBackgroundColor(getResources().getColor(R.color.whitefff));
                v_one.setVisibility(View.VISIBLE);
                v_two.setVisibility(View.GONE);
                // replace removes the fragment now in the container before adding the chosen one,
                // so only one tab's fragment is attached at a time.
                mManager.beginTransaction().replace(R.id.task_details_fragment,
                        emergencyConditionFragment).commit();
                break;
            case R.id.rl_emergency_main_two:
                // Logs each switch to the second tab before restyling the headers.
                Logger.e("TAG", "--rl_emergency_main_two--: ");
                tv_one.setTextColor(getResources().getColor(R.color.black000));
                tv_two.setTextColor(getResources().getColor(R.color.green517));
                rl_two.setBackgroundColor(getResources().getColor(R.color.greenfe6));
                rl_one.setBackgroundColor(getResources().getColor(R.color.whitefff));
                v_one.setVisibility(View.GONE);
                v_two.setVisibility(View.VISIBLE);
                // The flow fragment replaces the condition fragment in the same container,
                // mirroring the first case.
                mManager.beginTransaction().replace(R.id.task_details_fragment,
                        emergencyFlowFragment).commit();
                break;
        }
    }
}
