/*
 * Collects a management inspection rating for one toilet. Three radio groups rate hygiene,
 * equipment and staff service, and each choice is mapped to one of four Chinese rating labels.
 * Submit checks that all three groups have a choice, then posts the three labels with the user
 * token and toilet id. The getters read the radio groups live, so validation and the request both
 * use the selection at the moment of the tap.
 */
package zennono.com.cn.task.activity.work;

import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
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
 *
 * 新建管理部门检查记录
 */
public class AddManagementCheckActivity extends BaseActivity {
	@BindView(R.id.tv_title)
	TextView tv_title;
	@BindView(R.id.rg_inspection)
	RadioGroup rg_inspection;
	@BindView(R.id.rg_inspection2)
	RadioGroup rg_inspection2;
	@BindView(R.id.rg_inspection3)
	RadioGroup rg_inspection3;
	/**
	 * These label strings themselves are the values posted to the server, not numeric codes.
	 */
	public static final String CHECK_TYPE_WELL = "良好";
	public static final String CHECK_TYPE_ORDINARY = "一般";
	public static final String CHECK_TYPE_RANGE = "较差";
	public static final String CHECK_TYPE_EXCELLENCE = "优秀";
	private String toiletId = ""; // 卫生间id

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_add_manage_check);
		ButterKnife.bind(this);
		tv_title.setText("新建管理部门检查记录");
		// Nothing is pre-checked in code, so a group left untouched yields an empty string from
		// its getter.
		toiletId = getIntent().getStringExtra("toiletId");
	}
	
	@OnClick(R.id.fl_back)
	public void back() {
		onBackPressed();
	}

	@OnClick(R.id.tv_submit)
	public void submit() {
		// Groups are checked in the order hygiene, equipment, service; only the first missing
		// choice is reported, and nothing is sent until all three are set.
		if (getCheckTypeOne().equals("")) {
			showToast(this, "请选择卫生情况");
			return;
		}
		if (getCheckTypeTwo().equals("")) {
			showToast(this, "请选择设备情况");
			return;
		}
		if (getCheckTypeThree().equals("")) {
			showToast(this, "请选择人员服务情况");
			return;
		}
        addToiletManagementCheck(toiletId);
	}
	
	/**
	 * 管理部门检查提交
	 */
	public void addToiletManagementCheck(String toiletId) {
		// The toiletId parameter shadows the field; submit passes in the field value read from the
		// intent.
		showLoading();
		List<Param> params = new ArrayList<>();
		params.add(new Param("token", LocalUser.getInstance().getToken()));
		params.add(new Param("toiletId", toiletId));
		// Example: choosing 优秀, 一般 and 较差 sends hygiene=优秀, equipment=一般 and service=较差.
		params.add(new Param("hygiene", getCheckTypeOne()));
		params.add(new Param("equipment", getCheckTypeTwo()));
		params.add(new Param("service", getCheckTypeThree()));
		OkHttpManager.getInstance().post(params, HttpUrls.AddToiletManagementCheck, new OkHttpManager.HttpCallBack() {
			@Override
			public void onResponse(JSONObject jsonObject) {
				closeLoading();
				LogUtils.i("result = " + jsonObject);
				if (JsonUtil.isGoodJson(jsonObject.toString())) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Only status 1 shows a message and closes the screen; other statuses
							// leave it open with no toast.
							if (jsonObject.getIntValue("status") == 1) {
								showToast(AddManagementCheckActivity.this, "提交成功");
								finish();
							}
						}
					});
				}
			}
			
			@Override
			public void onFailure(String failureStr) {
				// A network failure does show a toast, unlike a reply whose status is not 1.
				closeLoading();
				showToast(AddManagementCheckActivity.this, "提交失败");
			}
		});
	}
	
	/**
	 * 获取卫生情况
	 */
	private String getCheckTypeOne() {
		switch (rg_inspection.getCheckedRadioButtonId()) {
		case R.id.rb_well: // 良好
			return CHECK_TYPE_WELL;
		case R.id.rb_ordinary: // 一般
			return CHECK_TYPE_ORDINARY;
		case R.id.rb_range: // 较差
			return CHECK_TYPE_RANGE;
		case R.id.rb_excellence: // 优秀
			return CHECK_TYPE_EXCELLENCE;
		}
		// The empty string is the "not chosen" marker that submit tests for; the other two getters
		// use it the same way.
		return "";
	}


	/**
	 * 获取设备情况
	 */
	private String getCheckTypeTwo() {
		switch (rg_inspection2.getCheckedRadioButtonId()) {
			case R.id.rb_well2: // 良好
				return CHECK_TYPE_WELL;
			case R.id.rb_ordinary2: // 一般
				return CHECK_TYPE_ORDINARY;
			case R.id.rb_range2: // 较差
				return CHECK_TYPE_RANGE;
			case R.id.rb_excellence2: // 优秀
				return CHECK_TYPE_EXCELLENCE;
		}
		return "";
	}

	/**
	 * 获取人员服务情况
	 */
	private String getCheckTypeThree() {
		switch (rg_inspection3.getCheckedRadioButtonId()) {
			case R.id.rb_well3: // 良好
				return CHECK_TYPE_WELL;
			case R.id.rb_ordinary3: // 一般
				return CHECK_TYPE_ORDINARY;
			case R.id.rb_range3: // 较差
				return CHECK_TYPE_RANGE;
			case R.id.rb_excellence3: // 优秀
				return CHECK_TYPE_EXCELLENCE;
		}
		return "";
	}

}
