/*
 * Shows a list of vehicle alarms for one vehicle, either passed in through the "vehicle_no" extra
 * or picked by the user. onCreate reads the extra and shows the selector row only when it is
 * empty. It then creates the presenter, and initView attaches an empty adapter and requests the
 * alarms. The presenter replies through setPagingAlarms, which fills the adapter. Tapping the
 * selector opens CarSelectListActivity, and onActivityResult clears the list, shows the chosen
 * name and requests alarms for that vehicle.
 */
package zennono.com.cn.task.work.manage.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.work.manage.car.adapter.CarExceptionAdapter;
import zennono.com.cn.task.work.manage.car.entity.CarExceptionEntity;
import zennono.com.cn.task.work.manage.car.entity.PagingAlarmsResponse;
import zennono.com.cn.task.work.manage.car.present.CarExceptionListPresent;
import zennono.com.cn.task.work.manage.car.present.impl.CarExceptionListPresentImpl;
import zennono.com.cn.task.work.manage.car.view.CarExceptionListView;

import java.util.ArrayList;
import java.util.List;

public class CarExceptionListActivity extends BaseActivity implements CarExceptionListView {


    @BindView(R.id.rv_car_exception_list)
    RecyclerView rv_car_exception_list;
    private CarExceptionAdapter mAdapter;
    @BindView(R.id.tv_select_car)
    TextView tv_select_car;
    @BindView(R.id.rl_cr_state_select)
    RelativeLayout rl_cr_state_select;
    private CarExceptionListPresent mPresent;
    /**
     * Vehicle number from the launching intent. It may be null or empty, and initView passes it to
     * the presenter as it is.
     */
    private String carNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_exception_list);
        ButterKnife.bind(this);
        carNum = getIntent().getStringExtra("vehicle_no");
        // When no vehicle is given, the selector row is shown so the user can pick one; otherwise
        // the row is hidden and the given vehicle stays fixed.
        if(TextUtils.isEmpty(carNum)){
            rl_cr_state_select.setVisibility(View.VISIBLE);
        }else {
            rl_cr_state_select.setVisibility(View.GONE);
        }
        // The presenter must exist before initView runs, because initView calls pagingAlarms on it
        // straight away.
        mPresent = new CarExceptionListPresentImpl(this);
        initView();
    }

    private void initView() {
        // The adapter starts empty, and rows arrive later through setPagingAlarms.
        mAdapter = new CarExceptionAdapter(this,new ArrayList<>());
        rv_car_exception_list.setAdapter(mAdapter);
        mPresent.pagingAlarms(carNum);
    }

    @OnClick({R.id.rl_cr_state_select})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_cr_state_select:
                // Request code 10011 must match the case handled in onActivityResult.
                startActivityForResult(new Intent(this, CarSelectListActivity.class),10011);
                break;
            default:break;
        }
    }

    /**
     * Builds twenty CarExceptionEntity objects from fixed sample text, with the loop index
     * appended so each one differs.
     */
    private List<CarExceptionEntity> getEntity(){
        List<CarExceptionEntity> lists = new ArrayList<>();
        for (int i = 0; i <20 ; i++) {
            CarExceptionEntity entity =new CarExceptionEntity();
            entity.setCarNum("沪A48978");
            entity.setExceptionType("异常耗油");
            entity.setStartContent("2018年试试劳动节绯闻方法"+i);
            entity.setStopContent("2018dsdowejojifjeejejf"+i);
            entity.setDetailContent("2018年详情"+i);
            lists.add(entity);
        }
        return lists;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setPagingAlarms(List<PagingAlarmsResponse.PagingAlarmsEntity> entitys) {
        // Presenter callback that passes the received page of alarms to the adapter.
        mAdapter.notifyData(entitys);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 10011:
                if(resultCode ==RESULT_OK){
                    // Clears the old vehicle's alarms before the new request, so they are not
                    // shown while the new ones load.
                    mAdapter.notifyData(new ArrayList<>());
                    // This local variable shadows the carNum field, so the field keeps the value
                    // that came from the intent.
                    String carNum = data.getStringExtra("name");
                    tv_select_car.setText(carNum);
                    mPresent.pagingAlarms(carNum);
                }
                break;

            default:break;
        }
    }
}
