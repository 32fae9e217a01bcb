/*
 * Shows a two-button tab bar above a list and fills the list with generated placeholder entries
 * rather than fetched data. onCreate binds the list, puts both buttons into mTabs, marks the first
 * one selected and shows five entries. onTabClicked rebuilds the list with five entries for the
 * first tab or eight for the second, then moves the selection. currentTabIndex must name the
 * button currently marked selected, because onTabClicked clears that button before selecting the
 * new one.
 */
package zennono.com.cn.task.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.TransportPlanBAdapter;
import zennono.com.cn.task.bean.SearchResultBean;

import java.util.ArrayList;
import java.util.List;

public class AdminMuckIndexActivity extends BaseActivity {
	@BindView(R.id.lv_list)
	ListView lv_list;
	private Button[] mTabs;
	private float mPosX =0;
	private float mPosY =0;
	private float mCurPosX = 0;
	private float mCurPosY = 0;
	private int index;
	// user current tab index
	private int currentTabIndex;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_adminmuckindex);
		ButterKnife.bind(this);
		// Slot 0 holds the plan button and slot 1 the record button; onTabClicked uses these same
		// positions as its index values, so the order here must match.
		mTabs = new Button[2];
		mTabs[0] = (Button) findViewById(R.id.btn_plan);
		mTabs[1] = (Button) findViewById(R.id.btn_record);
		// 把第一个tab设为选中状态
		mTabs[0].setSelected(true);
		List<SearchResultBean> searchResultBeans = new ArrayList<>();
		// Each placeholder gets its loop counter as id and the counter followed by three dashes as
		// name; for example, the third entry has id "2" and name "2---".
		for(int i=0;i<5;i++){
			SearchResultBean bean = new SearchResultBean();
			bean.setId(""+i);
			bean.setName(i+"---");
			searchResultBeans.add(bean);
		}
		TransportPlanBAdapter adapter = new TransportPlanBAdapter(AdminMuckIndexActivity.this, searchResultBeans);
		lv_list.setAdapter(adapter);

	}

	public void onTabClicked(View view) {
		// A view id other than the two buttons leaves index at its value from the previous click
		// (0 at first), so the last chosen list is rebuilt.
		switch (view.getId()) {
			case R.id.btn_plan:
				index = 0;
				break;
			case R.id.btn_record:
				index = 1;
				break;
		}
		if(index == 0){
			List<SearchResultBean> searchResultBeans = new ArrayList<>();
			for(int i=0;i<5;i++){
				SearchResultBean bean = new SearchResultBean();
				bean.setId(""+i);
				bean.setName(i+"---");
				searchResultBeans.add(bean);
			}
			TransportPlanBAdapter adapter = new TransportPlanBAdapter(AdminMuckIndexActivity.this, searchResultBeans);
			lv_list.setAdapter(adapter);
		}else if(index == 1){
			List<SearchResultBean> searchResultBeans = new ArrayList<>();
			for(int i=0;i<8;i++){
				SearchResultBean bean = new SearchResultBean();
				bean.setId(""+i);
				bean.setName(i+"---");
				searchResultBeans.add(bean);
			}
			TransportPlanBAdapter adapter = new TransportPlanBAdapter(AdminMuckIndexActivity.this, searchResultBeans);
			lv_list.setAdapter(adapter);
		}
		// The old button is cleared before the new one is set, so when the active tab is clicked
		// again both calls hit one button and it ends up selected.
		mTabs[currentTabIndex].setSelected(false);
		// set current tab selected
		mTabs[index].setSelected(true);
	    currentTabIndex = index;
	}
}
