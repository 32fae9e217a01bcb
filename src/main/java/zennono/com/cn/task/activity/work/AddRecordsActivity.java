/*
 * Shows a grid of repair items for one toilet, loaded from the code-list service, and files a
 * repair record from the ticked items. The two action buttons share one submit path and differ
 * only in the repairType they send: 1 for damage and 2 for loss. addToiletRepairRecord validates
 * the grid, joins the ticked item ids and posts them with the token, toilet id and count; success
 * closes the screen.
 */
package zennono.com.cn.task.activity.work;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.adapter.work.CheckableItemAdapter;
import zennono.com.cn.task.bean.work.InspectionBean;
import zennono.com.cn.task.bean.work.Rate;
import zennono.com.cn.task.listenclick.AllSelectOnclickListener;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 新增报修记录的Activity
 */
public class AddRecordsActivity extends BaseActivity implements AllSelectOnclickListener {

	@BindView(R.id.tv_title)
	TextView tv_title;
	@BindView(R.id.gv_add_records)
	GridView gv_add_records;
	private CheckableItemAdapter mAdapter; // Gridview的适配器
	private List<InspectionBean.DataBean> inspectionList = new ArrayList<>();
	/**
	 * Taken from the intent in onCreate and sent with each repair request.
	 */
	private String toiletId = ""; // 卫生间id

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_add_records);
		ButterKnife.bind(this);
		tv_title.setText("新增报修记录");
		toiletId = getIntent().getStringExtra("toiletId");
		mAdapter = new CheckableItemAdapter(this, this);
		gv_add_records.setAdapter(mAdapter);
		// This fills the grid through mAdapter, so the adapter is created first.
		getCodeList("68");
	}

	@OnClick({R.id.fl_back, R.id.tv_damage, R.id.tv_lose})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fl_back:
			onBackPressed();
			break;
		case R.id.tv_damage:
			// Each button submits at once, with no separate confirm step, so the repair type is
			// chosen by which button is tapped.
			int damage = 1;
			addToiletRepairRecord(damage);
			break;
		case R.id.tv_lose:
			int lose = 2;
			addToiletRepairRecord(lose);
			break;
		}

	}

	@Override
	public void allSelectOnclick(int delete) {

	}

	/**
	 * 添加报修记录
	 */
	public void addToiletRepairRecord(int repairType) {
		// Validation runs before showLoading, so a rejected tap shows only a toast and never
		// leaves the loading indicator up.
		if (mAdapter.getItems().isEmpty()) {
			Toast.makeText(getApplicationContext(), "未找到检查项目，请检查网络状况后重试", Toast.LENGTH_SHORT).show();
			return;
		}
		List<Rate> checkList = mAdapter.getCheckedItems();
		if (checkList.isEmpty()) {
			Toast.makeText(getApplicationContext(), "请选择检查项目", Toast.LENGTH_SHORT).show();
			return;
		}
		StringBuilder builder = new StringBuilder();
		for (Rate e : checkList) {
			builder.append(e.getId()).append(",");
		}
		// Ids 4 and 12 build "4,12," and the regex removes the last comma, giving repairContent
		// "4,12" and repairNum 2.
		String repairContent = builder.toString().replaceAll(",$", "");
		int repairNum = checkList.size();
		showLoading();
		List<Param> params = new ArrayList<>();
		params.add(new Param("token", LocalUser.getInstance().getToken()));
		params.add(new Param("toiletId", toiletId));
		params.add(new Param("repairContent", repairContent));
		params.add(new Param("repairNum", String.valueOf(repairNum)));
		params.add(new Param("repairType", String.valueOf(repairType)));
		OkHttpManager.getInstance().post(params, HttpUrls.AddToiletRepairRecord, new OkHttpManager.HttpCallBack() {
			@Override
			public void onResponse(JSONObject jsonObject) {
				closeLoading();
				LogUtils.i("result = " + jsonObject);
				if (JsonUtil.isGoodJson(jsonObject.toString())) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Status 1 finishes the activity; any other status keeps the screen
							// open so the user can retry. A reply that fails isGoodJson gets no
							// toast.
							if (jsonObject.getIntValue("status") == 1) {
								showToast(AddRecordsActivity.this, "报修成功");
								finish();
							} else {
								showToast(AddRecordsActivity.this, "报修失败");
							}
						}
					});
				}
			}
		
			@Override
			public void onFailure(String failureStr) {
				closeLoading();
				showToast(AddRecordsActivity.this, "报修失败");
			}
		});
	}
	
	/**
	 * 获取代码列表
	 */
	public void getCodeList(String type) {
		showLoading();
		List<Param> params = new ArrayList<>();
		params.add(new Param("type", type));
		OkHttpManager.getInstance().post(params, HttpUrls.getCodeList, new OkHttpManager.HttpCallBack() {
			@Override
			public void onResponse(final JSONObject jsonObject) {
				closeLoading();
				LogUtils.i("result = " + jsonObject);
				// Malformed replies are dropped without a message, which leaves the grid empty and
				// makes each repair tap show the network toast.
				if (JsonUtil.isGoodJson(jsonObject.toString())) {
					final InspectionBean inspectionBean = jsonObject.toJavaObject(InspectionBean.class);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Items are added to the adapter only for code 200 with a non-empty
							// data list.
							if (inspectionBean.getCode() == 200) {
								if (inspectionBean != null && inspectionBean.getData().size() > 0) {
									inspectionList = inspectionBean.getData();
									mAdapter.addInspectionItems(inspectionList);
								}
							}
						}
					});
				}
			}
		
			@Override
			public void onFailure(String failureStr) {
				// A request failure only hides the loader; the empty grid is then reported when a
				// repair button is tapped.
				closeLoading();
			}
		});
	}
	
}
