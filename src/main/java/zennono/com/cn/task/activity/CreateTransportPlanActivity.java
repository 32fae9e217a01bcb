/*
 * Creates or edits a muck transport plan. The user picks a project name, a type and an unload
 * point on SearchInspectActivity screens, and submit posts the chosen ids and texts to
 * HttpUrls.AddMuckTransport. onCreate reads the token and the stored BaseInfoBean, then either
 * fills the form from a MuckArrayBean passed with status "1" or preloads the current date-time. By
 * the code, tv_carnum shows the project name, tv_route the type, tv_driver the unload point and
 * tv_garbagetype the time.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

public class CreateTransportPlanActivity extends BaseActivity {
    @BindView(R.id.tv_carnum)
    TextView tv_carnum;
    @BindView(R.id.tv_garbagetype)
    TextView tv_garbagetype;
    @BindView(R.id.et_outdoorvalue)
    EditText et_outdoorvalue;
    @BindView(R.id.tv_route)
    TextView tv_route;
    @BindView(R.id.tv_driver)
    TextView tv_driver;
    /**
     * Taken from the stored BaseInfoBean; both stay 0 when no bean is stored.
     */
    private int userId;
    private int companyId;
    private String token;
    private int nameId;
    private int typeId;
    private int unloadId;
    private String address;
    /**
     * Shared by the three search screens, so the status field below is what distinguishes their
     * results.
     */
    public static final int REQUESTCODE = 12;
    /**
     * The local String status in onCreate is a separate variable that shadows this field.
     */
    private int status = 0;//状态 0表示点击项目名称,1表示垃圾处理点,2表示卸车点

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_createtransportplan);
        ButterKnife.bind(this);
        token = LocalUser.getInstance().getToken();
        BaseInfoBean bif = (BaseInfoBean) PreUtils.getObject(getApplicationContext(), "BaseInfoBean");
        // Without a stored bean, onCreate returns before the hint setup and before the edit or
        // new-plan prefill, so the time field is not filled.
        if (bif == null) {
            return;
        }
        userId = bif.getUserId();
        companyId = bif.getCompanyId();
        // When address is set, it becomes the hint, and the first text change replaces the whole
        // field with it exactly once.
        if (!TextUtils.isEmpty(address)){
            et_outdoorvalue.setHint(address);
            et_outdoorvalue.addTextChangedListener(new TextWatcher() {
                // Counts replacements done by this watcher. It starts at 0 per watcher instance.
                int i;
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String originText = editable.toString();//原来的文字
                    // hint文字
                    CharSequence charSequence = address.subSequence(0, address.length());
                    if (i == 0){
                        ++i;
                        // replace() fires afterTextChanged again. Because i is already 1 by then,
                        // the nested call does nothing and there is no loop.
                        editable.replace(0, originText.length(), charSequence);
                    }
                }
            });
        }
        //外部携带数据不为空,说明是编辑
        String status = getIntent().getStringExtra("status");
        // Edit mode. Any other value, including a missing extra, starts a new plan.
        if ("1".equals(status)){
            MuckTransportBean.MuckArrayBean muckArrayBean = (MuckTransportBean.MuckArrayBean) getIntent().getSerializableExtra("muckArrayBean");
            // Converting through a string accepts any getter type, but a value that is not an
            // integer string fails. For example, a null id becomes "null" and parseInt throws
            // NumberFormatException.
            nameId = Integer.parseInt(muckArrayBean.getNameId() + "");
            typeId = Integer.parseInt(muckArrayBean.getTypeId() + "");
            unloadId = Integer.parseInt(muckArrayBean.getUnloadId() + "");
            tv_garbagetype.setText(muckArrayBean.getTime());
            tv_carnum.setText(muckArrayBean.getName());
            et_outdoorvalue.setText(muckArrayBean.getAddress());
            tv_route.setText(muckArrayBean.getTypeName());
            tv_driver.setText(muckArrayBean.getUnloadName());
        }else {
            // A new plan starts with the current date-time as its time.
            tv_garbagetype.setText(TimeDateUtils.getDateTime());
        }
    }

    @OnClick({R.id.ll_project_name, R.id.ll_project_type, R.id.bt_submit, R.id.ll_xiaona_xiedian,R.id.fl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.ll_project_name:        // 名称  点击进入搜索界面
                status = 0;
                Intent intent1 = new Intent(getApplicationContext(), SearchInspectActivity.class);
                // The type extra 1, 2 or 3 selects what the search screen lists, while status 0, 1
                // or 2 records which result to expect.
                intent1.putExtra("type", 1);
                address = intent1.getStringExtra("address");
                startActivityForResult(intent1, REQUESTCODE);
                break;
            case R.id.ll_project_type:
                status = 1;
                Intent intent2 = new Intent(getApplicationContext(), SearchInspectActivity.class);
                intent2.putExtra("type", 2);
                startActivityForResult(intent2, REQUESTCODE);
                break;
            case R.id.ll_xiaona_xiedian:            //卸纳消纳点
                status = 2;
                Intent intent3 = new Intent(getApplicationContext(), SearchInspectActivity.class);
                intent3.putExtra("type", 3);
                startActivityForResult(intent3, REQUESTCODE);
                break;
            case R.id.bt_submit:            //提交按钮
                // Checks only the four labels after trimming; the editable address field may be
                // sent empty.
                if (TextUtils.isEmpty(tv_carnum.getText().toString().trim()) || TextUtils.isEmpty(tv_driver.getText().toString().trim()) || TextUtils.isEmpty(tv_garbagetype.getText().toString().trim()) || TextUtils.isEmpty(tv_route.getText().toString().trim())) {
                    showToast(this, "所填选项不能为空!");
                    break;
                }
                addMuckTransport();
                break;
        }
    }

    /**
     * 添加渣土运输计划
     */
    public void addMuckTransport() {
        // tv_garbagetype holds the plan's time, which is sent as the "time" parameter.
        String garbageType = tv_garbagetype.getText().toString().trim();
        String outDoorValue = et_outdoorvalue.getText().toString().trim();
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", token));
        // muckType, carCount and tonWeight are always sent as "0". The ids come from the search
        // results or from the bean in edit mode.
        params.add(new Param("muckType", "0"));
        params.add(new Param("userId", String.valueOf(userId)));
        params.add(new Param("companyId", String.valueOf(companyId)));
        params.add(new Param("time", garbageType));
        params.add(new Param("nameId", String.valueOf(nameId)));
        params.add(new Param("address", outDoorValue));
        params.add(new Param("typeId", String.valueOf(typeId)));
        params.add(new Param("unloadId", String.valueOf(unloadId)));
        params.add(new Param("carCount", "0"));
        params.add(new Param("tonWeight", "0"));
        OkHttpManager.getInstance().post(params, HttpUrls.AddMuckTransport, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                // Loading is closed before any parsing, so it never stays visible after a reply.
                closeLoading();
                LogUtils.i("result = " + result);
                // If the reply fails this check, loading closes and no message is shown.
                if (JsonUtil.isGoodJson(result.toString())) {
                    // Only status 1 counts as saved, and only then does the screen close; any
                    // other value keeps the form open for another try.
                    if (result.getIntValue("status") == 1) {
                        showToast(CreateTransportPlanActivity.this, "保存成功");
                        finish();
                    } else {
                        showToast(CreateTransportPlanActivity.this, "保存失败");
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // Loading is closed on failure too, and the save-failed message is shown.
                closeLoading();
                showToast(CreateTransportPlanActivity.this, "保存失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is handled; a cancelled search leaves the earlier choice in place.
        if (resultCode == 2 && requestCode == REQUESTCODE) {
            String name = data.getStringExtra("name");
            switch (status) {
                case 0:
                    nameId = data.getIntExtra("id", 0);
                    tv_carnum.setText(name);
                    // Choosing a project also overwrites the address field. If the result has no
                    // "address" extra, setText receives null and the field ends up empty.
                    et_outdoorvalue.setText(data.getStringExtra("address"));
                    break;
                case 1:
                    typeId = data.getIntExtra("id", 0);
                    tv_route.setText(name);
                    break;
                case 2:
                    unloadId = data.getIntExtra("id", 0);
                    tv_driver.setText(name);
                    break;
            }
        }
    }
}
