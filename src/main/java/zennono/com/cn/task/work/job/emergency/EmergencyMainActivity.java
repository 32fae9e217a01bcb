/*
 * Lists emergency tasks for the id passed in the launching intent, split into an undone tab and a
 * completed tab, and opens CreateEmergencyTaskActivity to add a task. onCreate binds the views,
 * builds the presenter with this activity as its view, then asks for page 1 of undone tasks. The
 * presenter answers through the refresh and load-more callbacks. Each callback updates the
 * matching list and hands the page it received to the adapter. Tab clicks restyle the headers and
 * request page 1 of that tab. Any result from the create screen reloads page 1 of undone tasks.
 */
package zennono.com.cn.task.work.job.emergency;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.utils.Logger;
import zennono.com.cn.task.work.job.emergency.adapter.EmergencyMainAdapter;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyMainEntity;
import zennono.com.cn.task.work.job.emergency.present.IEmergencyMainPresent;
import zennono.com.cn.task.work.job.emergency.present.impl.EmergencyMainPresentImpl;
import zennono.com.cn.task.work.job.emergency.view.EmergencyMainView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class EmergencyMainActivity extends BaseActivity implements EmergencyMainView {

    @BindView(R.id.rv_emergency_main)
    RecyclerView rv_emergency_main;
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

    /**
     * Each tab has its own list. Refresh callbacks replace a list's contents and load-more
     * callbacks append to it.
     */
    List<EmergencyMainEntity> undoneDatas;
    List<EmergencyMainEntity> completedDatas;

    private EmergencyMainAdapter mAdapter;

    private IEmergencyMainPresent mPresent;

    @BindView(R.id.srl_emergency_main)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Read from the intent extra "id", or 0 when the extra is absent, and passed to the presenter.
     */
    private int id;

    private int undonePage = 1;
    private int completePage = 1;

    /**
     * Request code for the create-task screen, matched again in onActivityResult.
     */
    private static int TAST_REQUEST = 1001;

    boolean isComplete = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_main);
        ButterKnife.bind(this);
        // Read before the presenter is built, because the presenter receives it in its
        // constructor.
        id = getIntent().getIntExtra("id",0);
        undoneDatas = new ArrayList<>();
        completedDatas = new ArrayList<>();
        // The lists and the presenter are created before initData, so a callback that answers the
        // first request finds both lists ready.
        mPresent = new EmergencyMainPresentImpl(this,id);
        initView();
        initData();

    }
    private void initView(){
        // The adapter starts with an empty list, and content arrives only through notifyData in
        // the callbacks below.
        mAdapter = new EmergencyMainAdapter(this,new ArrayList<EmergencyMainEntity>());

        rv_emergency_main.setAdapter(mAdapter);


        // Both listeners close their indicator straight away and request nothing from the
        // presenter.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                    refreshlayout.finishRefresh();

            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore();
            }
        });
    }

    private void initData(){
        // Asks for page 1 of undone tasks, which matches the first tab's styling in the layout.
        mPresent.getLoadMoreEmergencyTaskList(1);
    }


    /**
     * One handler serves three ids, told apart by view id. The selected tab gets green517 text, a
     * greenfe6 background and a visible underline. The other tab gets black000 text, a whitefff
     * background and a hidden underline.
     */
    @OnClick({R.id.rl_emergency_main_one, R.id.rl_emergency_main_two, R.id.bt_create})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_emergency_main_one:
                tv_one.setTextColor(getResources().getColor(R.color.green517));
                tv_two.setTextColor(getResources().getColor(R.color.black000));
                rl_one.setBackgroundColor(getResources().getColor(R.color.greenfe6));
                rl_two.setBackgroundColor(getResources().getColor(R.color.whitefff));
                v_one.setVisibility(View.VISIBLE);
                v_two.setVisibility(View.GONE);
                // Each switch to a tab reloads that tab from page 1 rather than showing the list
                // kept in memory.
                mPresent.getLoadMoreEmergencyTaskList(1);
                break;
            case R.id.rl_emergency_main_two:
                tv_one.setTextColor(getResources().getColor(R.color.black000));
                tv_two.setTextColor(getResources().getColor(R.color.green517));
                rl_two.setBackgroundColor(getResources().getColor(R.color.greenfe6));
                rl_one.setBackgroundColor(getResources().getColor(R.color.whitefff));
                v_one.setVisibility(View.GONE);
                v_two.setVisibility(View.VISIBLE);
                mPresent.getLoadMoreCompleteEmergencyTaskList(1);
                break;
            case R.id.bt_create:
                // Started for a result so that returning here triggers onActivityResult with
                // TAST_REQUEST.
                startActivityForResult(new Intent(this, CreateEmergencyTaskActivity.class), TAST_REQUEST);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so a cancelled create screen also reloads undone
        // tasks.
        if (requestCode == TAST_REQUEST) {
            mPresent.getLoadMoreEmergencyTaskList(1);
        }
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public Context getContext() {
        // The activity itself serves as the Context the presenter asks for.
        return this;
    }

    @Override
    public void refreshEmergencyTaskList(List<EmergencyMainEntity> data) {
        // Clearing before addAll keeps repeated refreshes from stacking up. For example, two
        // refreshes of 10 items leave 10 entries, not 20.
        undoneDatas.clear();
        undoneDatas.addAll(data);
        mAdapter.notifyData(data);
    }

    @Override
    public void loadMoreEmergencyTaskList(List<EmergencyMainEntity> data) {
        Logger.e("TAG","====Data:   "+data);
        // Appends the new page. For example, page 1 with 10 items followed by a load-more of 10
        // leaves 20 in undoneDatas, while the adapter is given only the 10 just received.
        undoneDatas.addAll(data);
        mAdapter.notifyData(data);
    }

    @Override
    public void refreshCompleteEmergencyTaskList(List<EmergencyMainEntity> data) {
        // Same replace rule as the undone refresh, applied to the completed list.
        completedDatas.clear();
        completedDatas.addAll(data);
        mAdapter.notifyData(data);
    }

    @Override
    public void loadMoreCompleteEmergencyTaskList(List<EmergencyMainEntity> data) {
        // Appends to the completed list, and the adapter again gets only the new page.
        completedDatas.addAll(data);
        mAdapter.notifyData(data);
    }
}
