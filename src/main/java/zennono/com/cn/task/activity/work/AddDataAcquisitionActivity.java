/*
 * Collects one data-acquisition record for a toilet: people flow, electricity, water, paper and
 * soap figures typed by the user. On creation it reads the user name from a stored BaseInfoBean
 * and runs a search whose first result preselects the toilet. That selection triggers a details
 * request, which fills the company fields and the district and street labels. Tapping the toilet
 * row opens SearchInspectActivity, and its result reloads the same details. Submit replaces empty
 * figures with 0, requires a facilityId and posts everything; a reply status of 0 closes the
 * screen.
 */
package zennono.com.cn.task.activity.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.activity.SearchInspectActivity;
import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.bean.SearchTypeResultBean;
import zennono.com.cn.task.bean.work.ToiletMingxiBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.utils.T;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class AddDataAcquisitionActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_public_toilet)
    TextView tv_public_toilet;
    @BindView(R.id.et_zrll)
    EditText et_zrll;
    @BindView(R.id.et_zydl)
    EditText et_zydl;
    @BindView(R.id.et_zysl)
    EditText et_zysl;
    @BindView(R.id.et_qzcs)
    EditText et_qzcs;
    @BindView(R.id.et_qycs)
    EditText et_qycs;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_street)
    TextView tv_street;

    /**
     * onActivityResult matches this by the literal 123, so the two values must change together.
     */
    public final int REQUEST_CODE = 123;
    /**
     * Stays empty when no BaseInfoBean is stored, and is then sent empty.
     */
    public String userName = "";
    /**
     * Empty means no toilet has been chosen yet, and submit refuses to post. It is set by the
     * automatic search or by the search screen's result.
     */
    public String facilityId = "";
    public String facilityName = "";
    /**
     * The three company fields are filled only by a details reply with code 200. Until then they
     * stay empty, and they are sent as they are.
     */
    public String companyId = "";
    public String companyCode = "";
    public String companyName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_add_data_acquisition);
        ButterKnife.bind(this);
        tv_title.setText("填写数据采集页");
        // PreUtils.getObject may return null, so the user name is read only when a bean exists.
        BaseInfoBean baseInfoBean = (BaseInfoBean) PreUtils.getObject(getApplicationContext(), "BaseInfoBean");
        if (null != baseInfoBean) {
            userName = baseInfoBean.getUserName();
        }
        getSeachByType();
    }

    @OnClick({R.id.fl_back, R.id.rl_toilet, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.rl_toilet:
                Intent intent = new Intent(getApplicationContext(), SearchInspectActivity.class);
                // The type extra 27 matches the searchType sent by the automatic search.
                intent.putExtra("type", 27);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.tv_submit:
                String peopleFlow = et_zrll.getText().toString().trim();
                String electric = et_zydl.getText().toString().trim();
                String water = et_zysl.getText().toString().trim();
                String paper = et_qzcs.getText().toString().trim();
                String soap = et_qycs.getText().toString().trim();
                // Only empty inputs are replaced by "0", so every figure reaches the server as a
                // string. Other text is sent as typed.
                if (peopleFlow.equals("")) {
                    peopleFlow = "0";
                }
                if (electric.equals("")) {
                    electric = "0";
                }
                if (water.equals("")) {
                    water = "0";
                }
                if (paper.equals("")) {
                    paper = "0";
                }
                if (soap.equals("")) {
                    soap = "0";
                }
                // Checked after the defaults are applied, so a missing toilet stops the submit
                // whatever the figures are.
                if (facilityId.equals("")) {
                    showToast(AddDataAcquisitionActivity.this, "请选择所属公厕");
                    return;
                }
                // Read from the label so the name matches whichever selection last set it,
                // automatic or manual.
                facilityName = tv_public_toilet.getText().toString().trim();
                adddataEntry(userName, facilityId, facilityName, companyId, companyCode, companyName, peopleFlow, electric, water, paper, soap);
                break;
            default:
                break;
        }
    }

    /**
     * 提交数据采集数据
     */
    public void adddataEntry(String userName, String facilityId, String facilityName,
                             String companyId, String companyCode, String companyName,
                             String peopleFlow, String electric, String water, String paper, String soap) {
        showLoading();
        List<Param> params = new ArrayList<Param>();
        params.add(new Param("userName", userName));
        params.add(new Param("facilityId", facilityId));
        params.add(new Param("facilityName", facilityName));
        params.add(new Param("companyId", companyId));
        params.add(new Param("companyCode", companyCode));
        params.add(new Param("companyName", companyName));
        // District and street are taken from the labels at send time; getToilet fills them.
        params.add(new Param("districtName", tv_area.getText().toString()));
        params.add(new Param("streetName", tv_street.getText().toString()));
        params.add(new Param("peopleFlow", peopleFlow));
        params.add(new Param("electric", electric));
        params.add(new Param("water", water));
        params.add(new Param("paper", paper));
        params.add(new Param("soap", soap));
        OkHttpManager.getInstance().post(params, HttpUrls.AdddataEntry, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoading();
                LogUtils.i("result = " + jsonObject);
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    AddDataAcquisitionActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On this endpoint status 0 counts as success and closes the screen.
                            // Any other status keeps the form for another try.
                            if (jsonObject.getIntValue("status") == 0) {
                                showToast(AddDataAcquisitionActivity.this, "提交成功");
                                finish();
                            } else {
                                showToast(AddDataAcquisitionActivity.this, "提交失败");
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // A failed request hides the loading indicator and tells the user the data was not saved.
                closeLoading();
                LogUtils.d("msg = " + errorMsg);
                AddDataAcquisitionActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(AddDataAcquisitionActivity.this, "提交失败");
                    }
                });
            }
        });
    }

    /**
     * 选择公厕 获取信息
     **/
    public void getSeachByType() {
        // Searches with an empty keyword, and the first item returned becomes the default toilet.
        showLoading();
        List<Param> params = new ArrayList<Param>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("searchType", "27"));
        params.add(new Param("keyword", ""));
        OkHttpManager.getInstance().post(params, HttpUrls.GetSearchResult, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoading();
                LogUtils.d("result = " + jsonObject);
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    final SearchTypeResultBean strb = jsonObject.toJavaObject(SearchTypeResultBean.class);
                    AddDataAcquisitionActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The label, facilityId and details request are updated only for
                            // status 1 with at least one result. Otherwise the user must pick a
                            // toilet by hand.
                            if (strb.getStatus() == 1) {
                                if ((strb != null) && (strb.getSearchList().size() > 0)) {
                                    tv_public_toilet.setText(strb.getSearchList().get(0).getItemName());
                                    facilityId = String.valueOf(strb.getSearchList().get(0).getItemId());
                                    getToilet(facilityId);
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                closeLoading();
            }
        });
    }

    /*
     * 获取公厕信息
     * */
    public void getToilet(String facilityId) {
        // Fetches the chosen toilet's details and stores its company id, code and name, plus the
        // district and street.
        showLoading();
        List<Param> params = new ArrayList<Param>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("Id", facilityId));
        OkHttpManager.getInstance().post(params, HttpUrls.getToilet, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                closeLoading();
                LogUtils.i("result = " + jsonObject);
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    final ToiletMingxiBean mingxiBean = jsonObject.toJavaObject(ToiletMingxiBean.class);
                    // Only code 200 updates the fields. Any other code leaves the earlier company,
                    // district and street values in place.
                    if (mingxiBean.getCode() == 200) {
                        companyId = String.valueOf(mingxiBean.getData().getCompany().getId());
                        companyCode = mingxiBean.getData().getCompany().getCode();
                        companyName = mingxiBean.getData().getCompanyName();
                        tv_area.setText(mingxiBean.getData().getDistrictName());
                        tv_street.setText(mingxiBean.getData().getStreetName());
                    }
                } else {
                    // Malformed JSON gets a short notice instead of a silent failure.
                    T.show(getApplicationContext(), "数据格式不正确", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                closeLoading();
                LogUtils.d("msg = " + errorMsg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 applies a selection. Any other result leaves the current toilet
        // unchanged.
        if (resultCode == 2) {
            switch (requestCode) {
                case 123:
                    // A missing id extra gives "0", which is not empty, so the submit check still
                    // passes.
                    facilityId = String.valueOf(data.getIntExtra("id", 0));
                    facilityName = data.getStringExtra("name");
                    tv_public_toilet.setText(facilityName);
                    getToilet(facilityId);
                    break;
                default:
                    break;
            }
        }
    }
}
