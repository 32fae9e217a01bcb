/*
 * Lets the user fill in and submit one muck transport record, either blank or prefilled from a
 * plan entry passed in the intent. onCreate sets up the form and reads the user and company ids,
 * onClick sends the three picker rows to SearchInspectActivity, and onActivityResult writes the
 * picked name and id back into the form. The status field carries which picker was opened across
 * that round trip. addMuckTransport checks every field and posts the record; a success response
 * closes the screen.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.bean.MuckTransportBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.utils.TimeDateUtils;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CreateTransportRecordActivity extends BaseActivity {
    @BindView(R.id.tv_garbagetype)
    TextView tv_garbagetype;
    @BindView(R.id.tv_carnum)
    TextView tv_carnum;
    @BindView(R.id.tv_route)
    TextView tv_route;
    @BindView(R.id.tv_driver)
    TextView tv_driver;
    @BindView(R.id.et_outdoorvalue)
    EditText et_outdoorvalue;
    @BindView(R.id.et_car_number)
    EditText et_car_number;
    @BindView(R.id.et_dun_number)
    EditText et_dun_number;
    /**
     * Shared by all three pickers; onActivityResult tells them apart through status, not through
     * this code.
     */
    public static final int REQUESTCODE = 12;
    private String token;
    private int userId;
    private int companyId;
    /**
     * Set by onClick before a picker opens: 0 for project name, 1 for project type, 2 for unload
     * site.
     */
    private int status = 0;
    /**
     * nameId, typeId and unloadId keep 0 until a picker result or the prefilled bean sets them,
     * and are posted as text, so an unset id is sent as "0".
     */
    private int nameId;
    private int typeId;
    private int unloadId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_createtransportrecord);
        ButterKnife.bind(this);
        token = LocalUser.getInstance().getToken();
        // This local hides the status field; it only chooses prefill ("1") or a blank form
        // (anything else, including null).
        String status = getIntent().getStringExtra("status");
        if ("1".equals(status)) {
            MuckTransportBean.MuckArrayBean muckArrayBean = (MuckTransportBean.MuckArrayBean) getIntent().getSerializableExtra("muckArrayBean");
            // Both branches show the current date-time here rather than the bean's time, so the
            // submitted time is when the form was opened.
            tv_garbagetype.setText(TimeDateUtils.getDateTime());
            tv_carnum.setText(muckArrayBean.getName());
            et_outdoorvalue.setText(muckArrayBean.getAddress());
            tv_route.setText(muckArrayBean.getTypeName());
            tv_driver.setText(muckArrayBean.getUnloadName());
            // A null count or weight leaves the box empty, so addMuckTransport stops until the
            // user types a value.
            if (muckArrayBean.getCarCount()!=null){
                et_car_number.setText(muckArrayBean.getCarCount()+"");
            }else {
                et_car_number.setText("");

            }if (muckArrayBean.getTonWeight()!=null){
                et_dun_number.setText(muckArrayBean.getTonWeight()+"");
            }else {
                et_dun_number.setText("");
            }
            // Copying the ids lets a prefilled record be submitted without opening any picker.
            nameId=muckArrayBean.getNameId();
            typeId=muckArrayBean.getTypeId();
            unloadId=muckArrayBean.getUnloadId();
        } else {
            tv_garbagetype.setText(TimeDateUtils.getDateTime());
        }
        BaseInfoBean bif = (BaseInfoBean) PreUtils.getObject(getApplicationContext(), "BaseInfoBean");
        // Without stored base info, userId and companyId stay 0 and are posted as "0".
        if (bif == null) {
            return;
        }
        userId = bif.getUserId();
        companyId = bif.getCompanyId();
    }

    @OnClick({R.id.fl_back, R.id.bt_submit, R.id.ll_project_name, R.id.ll_project_type, R.id.ll_xiaona_xiedian})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.bt_submit:
                addMuckTransport();
                break;
            case R.id.ll_project_name:
                // Each row sets status before launching so the shared REQUESTCODE result goes to
                // the right field; picker type 1, 2, 3 maps to status 0, 1, 2.
                status = 0;
                intent = new Intent(getApplicationContext(), SearchInspectActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.ll_project_type:
                status = 1;
                intent = new Intent(getApplicationContext(), SearchInspectActivity.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.ll_xiaona_xiedian:
                status = 2;
                intent = new Intent(getApplicationContext(), SearchInspectActivity.class);
                intent.putExtra("type", 3);
                startActivityForResult(intent, REQUESTCODE);
                break;
        }

    }

    public void addMuckTransport() {
        // The values are read before the checks; the checks run in form order and only the first
        // empty field is reported.
        String time = tv_garbagetype.getText().toString().trim();
        String address = et_outdoorvalue.getText().toString().trim();
        String carCount = et_car_number.getText().toString().trim();
        String tonWeight = et_dun_number.getText().toString().trim();
        // tv_carnum, tv_route and tv_driver are filled only by a picker or the prefill, so these
        // checks catch a row that was never chosen.
        if (TextUtils.isEmpty(tv_carnum.getText().toString().trim())) {
            showMessage("请填写工程名称");
            return;
        }
        if (TextUtils.isEmpty(et_outdoorvalue.getText().toString().trim())) {
            showMessage("请填写工程地址");
            return;
        }
        if (TextUtils.isEmpty(tv_route.getText().toString().trim())) {
            showMessage("请填写工程种类");
            return;
        }
        if (TextUtils.isEmpty(tv_driver.getText().toString().trim())) {
            showMessage("请填写下消纳地点");
            return;
        }
        if (TextUtils.isEmpty(et_car_number.getText().toString().trim())) {
            showMessage("请填写处置总车数");
            return;
        }
        if (TextUtils.isEmpty(et_dun_number.getText().toString().trim())) {
            showMessage("请填写处置总吨数");
            return;
        }
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", token));//token
        // The inline note marks 1 as disposal, matching the 0 entries that
        // CreateTransportRecordByPlanActivity lists as plans.
        params.add(new Param("muckType","1"));//0:计划 1:处置
        params.add(new Param("userId", String.valueOf(userId)));//用户id
        params.add(new Param("companyId", String.valueOf(companyId)));//企业id
        params.add(new Param("time", time));//时间
        params.add(new Param("nameId", String.valueOf(nameId)));//工程名称id
        params.add(new Param("address", address));//工程地址
        params.add(new Param("typeId", String.valueOf(typeId)));//工程种类id
        params.add(new Param("unloadId", String.valueOf(unloadId)));//下消纳地点id
        params.add(new Param("carCount",carCount));//总车数
        params.add(new Param("tonWeight", tonWeight));//总吨数
        OkHttpManager.getInstance().post(params, HttpUrls.AddMuckTransport, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoading();
                LogUtils.i("result = " + jsonObject);
                // Only a response passing isGoodJson with status 1 closes the form; otherwise it
                // stays open with the input kept.
                if (JsonUtil.isGoodJson(jsonObject.toString())==true && jsonObject.getIntValue("status") == 1) {
                    showToast(CreateTransportRecordActivity.this,  "保存成功");
                    finish();
                } else {
                    showToast(CreateTransportRecordActivity.this,  "保存失败");
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // On a transport failure the loader is closed and the raw error text is shown; the
                // form stays open.
                closeLoading();
                Toast.makeText(CreateTransportRecordActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 from the shared request is handled; a cancelled picker changes
        // nothing.
        if (resultCode == 2 && requestCode == REQUESTCODE) {
            String name = data.getStringExtra("name");
            switch (status) {
                case 0:
                    // A missing id extra becomes 0.
                    nameId = data.getIntExtra("id",0);
                    tv_carnum.setText(name);
                    // Picking a project also overwrites the address box with that project's
                    // address, replacing anything typed.
                    et_outdoorvalue.setText(data.getStringExtra("address"));
                    break;
                case 1:
                    typeId = data.getIntExtra("id",0);
                    tv_route.setText(name);
                    break;
                case 2:
                    unloadId = data.getIntExtra("id",0);
                    tv_driver.setText(name);
                    break;
            }
        }
    }
}
