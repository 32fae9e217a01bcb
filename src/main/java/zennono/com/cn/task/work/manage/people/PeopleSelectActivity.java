/*
 * Lists selectable people in a RecyclerView. onCreate binds the view, creates the presenter with
 * this activity as its view, installs an adapter over an empty list, and then asks the presenter
 * for data; the answer arrives in getPeopleList, which passes it to the adapter.
 */
package zennono.com.cn.task.work.manage.people;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.work.manage.people.adapter.PeopleSelectAdapter;
import zennono.com.cn.task.work.manage.people.entity.PeopleSelectEntity;
import zennono.com.cn.task.work.manage.people.present.IPeopleSelectPresent;
import zennono.com.cn.task.work.manage.people.present.Impl.PeopleSelectPresentImpl;
import zennono.com.cn.task.work.manage.people.view.PeopleSelectView;

import java.util.ArrayList;
import java.util.List;


public class PeopleSelectActivity extends BaseActivity implements PeopleSelectView {
    @BindView(R.id.rv_select_people)
    RecyclerView rv_select_people;
    private IPeopleSelectPresent mPresent;
    private PeopleSelectAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_select);
        ButterKnife.bind(this);
        mPresent = new PeopleSelectPresentImpl(this);
        // initView runs first, so mAdapter exists before any answer reaches getPeopleList.
        initView();
        initData();
    }
    private void initView() {
        mAdapter = new PeopleSelectAdapter(this, new ArrayList<PeopleSelectEntity>());
        rv_select_people.setAdapter(mAdapter);
    }
    private void initData() {
        mPresent.getStaffListAndGroupListByGroupId();
    }
    @Override
    public Context getContext() {
        return this;
    }
    @Override
    public void getPeopleList(List<PeopleSelectEntity> datas) {
        mAdapter.notifyData(datas);
    }
    @Override
    public void showMsg(String msg) {
    }
}
