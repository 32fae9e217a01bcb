/*
 * Shows one emergency event, received as the "eventBean" extra, across four tabs: details, flow,
 * messages and tasks. onCreate reads the event, sets the title from its type, builds the fragment
 * and title lists in matching order and links them to the tab bar. A shared action button changes
 * its label and visibility with the selected tab. A click on it acts according to its current
 * label, starting task creation or the flow view for this event's id.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.MyPagerAdapter;
import zennono.com.cn.task.bean.EmergencyEventBean;
import zennono.com.cn.task.fragment.EventDetailFragment;
import zennono.com.cn.task.fragment.FlowPathSituationFragment;
import zennono.com.cn.task.fragment.TaskSituationFragment;
import zennono.com.cn.task.fragment.VoiceMessageFragment;
import zennono.com.cn.task.view.NoScrollViewPager;
import zennono.com.cn.task.work.job.emergency.CreateEmergencyTaskActivity;

import java.util.ArrayList;
import java.util.List;

public class EmergencyEventAllActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.bt_moving_track)
    Button bt_moving_track;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;//ViewPager
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    private MyPagerAdapter myPagerAdapter;// ViewPager适配器
    private List<Fragment> fragmentList;//  ViewPager存放的Fragment
    private List<String> list_Title;//  导航条的标题
    /**
     * Reused by each button click for the screen it starts.
     */
    private Intent intent;
    private EmergencyEventBean.EventModelListBean eventBean;

    /**
     * These getters read eventBean, which is set only in onCreate; they are public so code holding
     * this activity can reach the event.
     */
    public int getEventId() {
        return eventBean.getId();
    }
    public int getEventType() {
        return eventBean.getEventType();
    }

    public EmergencyEventBean.EventModelListBean getEventModelLisBean() {
        return eventBean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_emergency_event_all);
        ButterKnife.bind(this);

        // The cast relies on the sender putting an EventModelListBean under "eventBean"; the next
        // line reads its type straight away.
        eventBean=( EmergencyEventBean.EventModelListBean) getIntent().getSerializableExtra("eventBean");
        int eventType = eventBean.getEventType();
        // Types 1 to 4 each set a fixed title; type 5 and any other value leave the title as the
        // layout gives it.
        switch (eventType){
            case 1:
                tv_title.setText("重大保障");
                break;
            case 2:
                tv_title.setText("区域重大事故");
                break;
            case 3:
                tv_title.setText("天气或不可抗力");
                break;
            case 4:
                tv_title.setText("其他突发事件");
                break;
            case 5:
                break;
        }


        // Fragments and titles are added in the same order, so tab i shows fragment i under title
        // i; the position cases in the tab listener assume this order.
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        fragmentList.add(new EventDetailFragment());
        fragmentList.add(new FlowPathSituationFragment());
        fragmentList.add(new VoiceMessageFragment());
        fragmentList.add(new TaskSituationFragment());
        list_Title.add("事件详情");
        list_Title.add("流程情况");
        list_Title.add("留言信息");
        list_Title.add("任务情况");
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(),EmergencyEventAllActivity.this,fragmentList,list_Title);
        viewpager.setAdapter(myPagerAdapter);
        tablayout.setupWithViewPager(viewpager);
        // Added after setupWithViewPager, so it reacts to tab changes made after setup.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpager.setCurrentItem(tab.getPosition());
                switch (tab.getPosition()){
                    case 0:
                        // The label set here is also the key the click handler matches on, so the
                        // two strings must change together.
                        bt_moving_track.setText("发起任务");
                        bt_moving_track.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        bt_moving_track.setText("查看流程");
                        bt_moving_track.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        // The message and task tabs have no action, so the button is hidden there.
                        bt_moving_track.setVisibility(View.GONE);
                        break;
                    case 3:
                        bt_moving_track.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }

            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });

    }
    @OnClick({R.id.fl_back,R.id.bt_moving_track})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.fl_back:// 返回
                finish();
                break;
            case R.id.bt_moving_track://发起任务 / 查看流程
                String s = bt_moving_track.getText().toString();
                // Matches the label set by the tab listener; any other text falls through both
                // cases and nothing starts.
                switch (s){
                    case "发起任务":
                        intent = new Intent(this, CreateEmergencyTaskActivity.class);
                        intent.putExtra("name",eventBean.getEventName());
                        // CreateEmergencyTaskActivity receives the event's name and id under
                        // "name" and "id".
                        intent.putExtra("id",eventBean.getId());
                        startActivity(intent);
                        break;
                    case "查看流程":
                        intent = new Intent(getApplicationContext(), FlowPathDetailActivity.class);
                        // The flow detail screen needs only the event id.
                        intent.putExtra("id",eventBean.getId());
                        startActivity(intent);
                        break;
                }
                break;
        }
    }
}
