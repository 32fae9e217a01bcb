/*
 * Builds an edit form for a public toilet's details and submits the edited values for audit.
 * onCreate turns the passed DataBean into a JSON object and inflates one labelled EditText per
 * FIELDS row, filled from the property of the same name. editTexts keeps those fields in FIELDS
 * order. addToiletAudit later pairs FIELDS and editTexts by index into post parameters, along with
 * the token and the record id, so both must keep the same length and order. A reply with Code 200
 * closes the screen; anything else leaves it open for another try.
 */
package zennono.com.cn.task.activity.work;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.bean.work.PublicToiletDetailBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 公厕信息修改：详情页的各项，提交审核（addToiletAudit）
 */
public class UpdateEditActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_fields)
    LinearLayout ll_fields;

    /**
     * 标签和提交的字段名，字段名与 PublicToiletDetailBean.DataBean 的属性同名
     */
    private static final String[][] FIELDS = {
            {"所属区域", "districtName"}, {"所属街道", "streetName"}, {"居委会", "committee"},
            {"地址", "address"}, {"公厕名称", "alias"}, {"公厕编号", "toiletNo"},
            {"建造日期", "buildDate"}, {"启用日期", "startDate"}, {"公厕类型", "toiletCategoryName"},
            {"公厕级别", "toiletLevelName"}, {"归属权分类", "propertyCategoryName"}, {"产权单位", "ownership"},
            {"单位性质", "natureName"}, {"设施产权人", "facilityOwnerName"}, {"公厕造价", "cost"},
            {"占地面积", "totalAreas"}, {"建筑面积", "buildAreas"}, {"使用面积", "usingAreas"},
            {"男蹲位数", "manPitCount"}, {"男站位数", "standCount"}, {"女蹲位数", "womanPitCount"},
            {"服务时间", "openTime"}, {"管理形式", "managementName"}, {"无障碍设施", "hasIndependentDisabled"},
            {"保洁单位", "operCompany"}, {"污物处理", "sewageTypeName"}, {"导向标识数", "guideNumber"},
            {"收费许可证", "chargePermit"}, {"管理单位", "manaCompany"}, {"实际收费", "charges"},
            {"联系人", "contacter"}};

    /**
     * Parallel to FIELDS: editTexts.get(i) holds the value for FIELDS[i].
     */
    private List<EditText> editTexts = new ArrayList<>();
    /**
     * Stays empty when no bean was passed, and is then sent as an empty "Id".
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_update_edit);
        ButterKnife.bind(this);
        tv_title.setText("修改公厕信息");
        // 详情还没加载时传来的是 null，各项留空
        PublicToiletDetailBean.DataBean dataBean = (PublicToiletDetailBean.DataBean) getIntent().getSerializableExtra("dataBean");
        JSONObject values = new JSONObject();
        if (dataBean != null) {
            id = dataBean.getId();
            // JSON.toJSON turns the bean into a JSONObject keyed by property names, which are the
            // names the FIELDS keys match.
            values = (JSONObject) JSON.toJSON(dataBean);
        }
        for (String[] field : FIELDS) {
            // Inflated against ll_fields without attaching, so the row takes its layout params
            // from the container; addView attaches it afterwards.
            View row = LayoutInflater.from(this).inflate(R.layout.item_update_edit, ll_fields, false);
            ((TextView) row.findViewById(R.id.tv_label)).setText(field[0]);
            EditText editText = (EditText) row.findViewById(R.id.et_value);
            // getString returns null for a key the bean lacks or left null, and the field then
            // shows blank. A numeric property is shown in its string form.
            editText.setText(values.getString(field[1]));
            editTexts.add(editText);
            ll_fields.addView(row);
        }
    }

    @OnClick({R.id.fl_back, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.tv_submit:
                addToiletAudit();
                break;
        }
    }

    /**
     * 提交修改审核
     */
    public void addToiletAudit() {
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("Id", id));
        for (int i = 0; i < FIELDS.length; i++) {
            // Values are trimmed, so a field holding only spaces is sent as an empty string.
            params.add(new Param(FIELDS[i][1], editTexts.get(i).getText().toString().trim()));
        }
        OkHttpManager.getInstance().post(params, HttpUrls.addToiletAudit, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                closeLoading();
                LogUtils.i("result = " + result);
                // Success needs both a JSON reply and Code equal to 200. getIntValue gives 0 when
                // Code is absent, which counts as a failure.
                if (JsonUtil.isGoodJson(result.toString()) && result.getIntValue("Code") == 200) {
                    showToast(UpdateEditActivity.this, "提交成功");
                    // The screen finishes only on success, so a failed submit keeps the user's
                    // edits on screen.
                    finish();
                } else {
                    showToast(UpdateEditActivity.this, "提交失败");
                }
            }

            @Override
            public void onFailure(String msg) {
                closeLoading();
                showToast(UpdateEditActivity.this, "提交失败");
            }
        });
    }
}
