/*
 * Lets the user pick a vehicle from a searchable list. The adapter starts empty, and the
 * presenter's no-argument getSearchListBySearchType runs on start and whenever
 * tv_car_select_list_show is tapped. Each non-empty edit of the search box calls the overload that
 * takes the typed text. setCarList hands a result list to the adapter.
 */
package zennono.com.cn.task.work.manage.car;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.work.manage.car.adapter.CarSelectListAdapter;
import zennono.com.cn.task.work.manage.car.entity.CarSelectListEntity;
import zennono.com.cn.task.work.manage.car.present.CarSelectListPresent;
import zennono.com.cn.task.work.manage.car.present.impl.CarSelectListPresentImpl;
import zennono.com.cn.task.work.manage.car.view.CarSelectListView;

import java.util.ArrayList;
import java.util.List;

public class CarSelectListActivity extends BaseActivity implements CarSelectListView {


    @BindView(R.id.rl_car_select_list_search_car)
    RelativeLayout rl_car_select_list_search_car;
    @BindView(R.id.et_car_select_list_search)
    EditText et_car_select_list_search;
    @BindView(R.id.rv_car_select_list)
    RecyclerView rv_car_select_list;

    private CarSelectListPresent mPresent;


    private CarSelectListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_select_list);
        ButterKnife.bind(this);
        // The presenter must exist before initView, which uses it immediately.
        mPresent = new CarSelectListPresentImpl(this);
        initView();

    }

    private void initView() {
        // Starts with an empty list so the RecyclerView has an adapter before any results exist.
        mAdapter = new CarSelectListAdapter(this, new ArrayList<>());
        rv_car_select_list.setAdapter(mAdapter);
        mPresent.getSearchListBySearchType();
        et_car_select_list_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
              // Clearing the box doesn't reload: empty text makes no request, so the last results
              // stay until the show button is tapped.
              if (!TextUtils.isEmpty(editable.toString())){
                  mPresent.getSearchListBySearchType(editable.toString());
              }
            }
        });

    }


    @OnClick(R.id.tv_car_select_list_show)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_car_select_list_show:
                // Runs the same no-argument request as on start.
                mPresent.getSearchListBySearchType();
                break;
        }
    }
    /**
     * Builds ten sample entities whose names are the fixed prefix followed by the digits 0 through
     * 9.
     */
    public List<CarSelectListEntity> getList() {
        List<CarSelectListEntity> lists = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            CarSelectListEntity entity = new CarSelectListEntity();
            entity.setItemName("沪A34355" + i);
            lists.add(entity);
        }
        return lists;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setCarList(List<CarSelectListEntity> searchList) {
        // The adapter's notifyData receives the whole list in one call.
        mAdapter.notifyData(searchList);
    }
}
