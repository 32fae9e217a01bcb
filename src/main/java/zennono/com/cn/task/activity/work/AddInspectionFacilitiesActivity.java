/*
 * Shows the facility self-check form for one toilet: it loads checkable items from the code-list
 * service into a grid, lets the user tick items singly or all at once, and pick a check kind from
 * a radio group. It then posts the ticked item ids to the self-check service. Network replies are
 * handled inside runOnUiThread before the adapter or toasts are touched, and a successful submit
 * closes the screen.
 */
package zennono.com.cn.task.activity.work;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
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
 * 新增设施自查日志Activity
 */
public class AddInspectionFacilitiesActivity extends BaseActivity implements AllSelectOnclickListener {
	@BindView(R.id.tv_title)
	TextView tv_title;
	@BindView(R.id.rg_inspection)
	RadioGroup rg_inspection;
	@BindView(R.id.gv_facility)
	GridView gv_facility;
	@BindView(R.id.iv_check_all)
	ImageView iv_check_all;
	@BindView(R.id.tv_check_all)
	TextView tv_check_all;
	/**
	 * Flips on each tap of the check-all row and is changed only there, so it records the last
	 * check-all action rather than whether every item is currently ticked.
	 */
	private boolean isSelected = false; // 判断是否全选
	private CheckableItemAdapter mAdapter;
	private List<InspectionBean.DataBean> inspectionList = new ArrayList<>();
	/**
	 * These are the values sent as checkType; getCheckType maps the three radio buttons to 1, 2
	 * and 3.
	 */
	public static final int CHECK_TYPE_OPEN = 1; // 开放自查
	public static final int CHECK_TYPE_HANDOVERS = 2; // 交接自查
	public static final int CHECK_TYPE_CLOSE = 3;
	private String toiletId = ""; // 卫生间id

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_add_inspection_facilities);
		ButterKnife.bind(this);
		tv_title.setText("新增设备设施自查日志");
		// Read once here and sent unchanged with the submit request; it is null if the starting
		// intent carries no such extra.
		toiletId = getIntent().getStringExtra("toiletId");
		// Pre-selecting the first option means getCheckType normally returns CHECK_TYPE_OPEN
		// rather than its fallback 0.
		rg_inspection.check(R.id.rb_inspection1);
		mAdapter = new CheckableItemAdapter(this, this);
		gv_facility.setAdapter(mAdapter);
		// The adapter must exist before this request, because its reply handler fills mAdapter.
		getCodeList("66");
	}

	@OnClick({R.id.fl_back, R.id.ll_check_all, R.id.tv_submit})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fl_back:
			onBackPressed();
			break;
		case R.id.ll_check_all:
			if (!isSelected) {
				isSelected = true;
				iv_check_all.setBackground(getResources().getDrawable(R.mipmap.select_check_all));
				tv_check_all.setTextColor(getResources().getColor(R.color.green));
			} else {
				isSelected = false;
				iv_check_all.setBackground(getResources().getDrawable(R.mipmap.check_all));
				tv_check_all.setTextColor(getResources().getColor(R.color.black999));
			}
			// Pushes the new flag to the adapter so the grid items follow the check-all state.
			mAdapter.checkAllItems(isSelected);
			break;
		case R.id.tv_submit:
			// An empty adapter means the code list never arrived, because the request failed or
			// returned no data, so this case is reported separately from nothing being ticked.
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
			// Joins the ids with commas, and the regex drops only the final comma: ids 3, 7 and 9
			// give "3,7,9," and then "3,7,9", with checkNum 3.
			String checkContent = builder.toString().replaceAll(",$", "");
			int checkType = getCheckType();
			int checkNum = checkList.size();
			addToiletSelfCheck(checkType, checkContent, checkNum);
			break;
		}

	}

	private int getCheckType() {
		switch (rg_inspection.getCheckedRadioButtonId()) {
		case R.id.rb_inspection1:
			return CHECK_TYPE_OPEN;
		case R.id.rb_inspection2:
			return CHECK_TYPE_HANDOVERS;
		case R.id.rb_inspection3:
			return CHECK_TYPE_CLOSE;
		}
		// Reached only when no listed button is checked; 0 is then sent as the check type.
		return 0;
	}

	@Override
	public void allSelectOnclick(int delete) {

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
				// Replies that fail this check are dropped without a message, so the grid stays
				// empty and submit shows the network toast.
				if (JsonUtil.isGoodJson(jsonObject.toString())) {
					final InspectionBean inspectionBean = jsonObject.toJavaObject(InspectionBean.class);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Items are added only for code 200 with a non-empty data list; any
							// other reply leaves the adapter as it was.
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
				// Only hides the loading indicator; no message is shown, so the user learns of the
				// failure at submit time.
				closeLoading();
			}
		});
	}
	
	/**
	 * 卫生间自查提交
	 */
	public void addToiletSelfCheck(int checkType, String checkContent, int checkNum) {
		showLoading();
		List<Param> params = new ArrayList<>();
		params.add(new Param("token", LocalUser.getInstance().getToken()));
		params.add(new Param("toiletId", toiletId));
		params.add(new Param("checkType", String.valueOf(checkType)));
		params.add(new Param("checkContent", checkContent));
		params.add(new Param("checkNum", String.valueOf(checkNum)));
		OkHttpManager.getInstance().post(params, HttpUrls.AddToiletSelfCheck, new OkHttpManager.HttpCallBack() {
			@Override
			public void onResponse(JSONObject jsonObject) {
				closeLoading();
				LogUtils.i("result = " + jsonObject);
				if (JsonUtil.isGoodJson(jsonObject.toString())) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Status 1 confirms the record and closes the screen; any other status
							// keeps the form open for another try. A reply that fails isGoodJson
							// shows no toast at all.
							if (jsonObject.getIntValue("status") == 1) {
								showToast(AddInspectionFacilitiesActivity.this, "提交成功");
								finish();
							} else {
								showToast(AddInspectionFacilitiesActivity.this, "提交失败");
							}
						}
					});
				}
			}

			@Override
			public void onFailure(String failureStr) {
				closeLoading();
				showToast(AddInspectionFacilitiesActivity.this, "提交失败");
			}
		});
	}
	
}
