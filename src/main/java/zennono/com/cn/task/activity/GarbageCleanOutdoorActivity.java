/*
 * Records a garbage truck's departure for one clearance task. On creation it posts the task id and
 * the current day to the server and copies each non-null value in the reply into both a view and
 * the matching id field. The user can also fill the type, vehicle, driver, follower and route
 * through picker screens and choose the departure time in a dialog. All pickers share one request
 * code, so the status field records which picker was opened and onActivityResult uses it to decide
 * which field to fill. Submit checks the required fields and then posts every id to the save
 * endpoint.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.GarbageTruckInfoBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/*
* 清运量--出场
* */
public class GarbageCleanOutdoorActivity extends BaseActivity {
    /*
   * 请求码
   * */
    public static final int REQUESTCODE=123;
    /**
     * These five codes are never passed to startActivityForResult; one is stored in status before
     * each picker opens, so a single REQUESTCODE result can be matched to its field.
     */
    private static final int REQUEST_TRASHID_CODE = 1001;
    private static final int REQUEST_CAR_CODE = 1002;
    private static final int REQUEST_DRIVER_CODE = 1003;
    private static final int REQUEST_GENCARRY_CODE = 1004;
    private static final int REQUEST_ROUTE_CODE = 1005;
    /**
     * Holds only the most recent picker launched, so if two pickers were opened one after another,
     * the result is applied to the second one.
     */
    private int status;
    @BindView(R.id.bt_submit)
    Button bt_submit;
    @BindView(R.id.tv_garbagetype)
    TextView tv_garbagetype;
    @BindView(R.id.tv_carnum)
    TextView tv_carnum;
    @BindView(R.id.tv_driver)
    TextView tv_driver;
    @BindView(R.id.tv_follower)
    TextView tv_follower;
    @BindView(R.id.tv_route)
    TextView tv_route;
    @BindView(R.id.tv_outdoortime)
    TextView tv_outdoortime;
    @BindView(R.id.et_outdoorvalue)
    EditText et_outdoorvalue;

    /**
     * Read once in onCreate and sent with both the load request and the save request.
     */
    String token;
    String trashTaskId="";
    String id="";
    /**
     * Picked ids are kept as strings, with an empty string meaning not chosen yet; submit requires
     * trashId, carId, driverId, outdoorTime and outdoorValue, while routeId and followId may still
     * be empty.
     */
    String trashId="";
    String carId="";
    String routeId="";
    String driverId="";
    String followId="";
    String outdoorTime="";
    String outdoorValue="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garbagecleanoutdoor);
        ButterKnife.bind(this);
        token = LocalUser.getInstance().getToken();
        Intent intent = getIntent();
        trashTaskId = intent.getStringExtra("trashTaskId");

        // This guards against a null extra; the check below reads the extra again rather than the
        // field, because the field is no longer null at that point.
        if(trashTaskId == null){
            trashTaskId = "0";
        }
        // When the caller passed no trashTaskId, reads the one that saveGarbageTruck_new stores
        // after a submit; "0" when nothing has been stored yet.
        SharedPreferences sp = getSharedPreferences("garbage",MODE_PRIVATE);
        if(intent.getStringExtra("trashTaskId") == null){
            trashTaskId = sp.getString("trashTaskId","0");
        }

        // Only the day part, as year/month/day separated by slashes, is sent as the date parameter
        // of the load request.
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
        String date = df.format(new Date());
        getGarbageTruckInfo_new(token,trashTaskId,date);
    }
    @OnClick({R.id.bt_submit,R.id.ll_driver,R.id.ll_garbagetype,R.id.ll_carnum,R.id.ll_outdoortime,R.id.ll_route,R.id.ll_follower,R.id.fl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_submit://提交
                // The mileage is read from the EditText at submit time, so any edits made after
                // the server prefill are what gets sent.
                outdoorValue = et_outdoorvalue.getText().toString();
                // The checks run in this order, and only the first missing field's message is
                // shown; nothing is posted until all five pass.
                if(TextUtils.isEmpty(trashId)){
                    showMessage("请先选择垃圾类型");
                    return;
                }
                if (TextUtils.isEmpty(carId)) {
                    showMessage("请先选择车牌号码");
                    return;
                }
                if (TextUtils.isEmpty(driverId)) {
                    showMessage("请先选择驾驶人员");
                    return;
                }
                if (TextUtils.isEmpty(outdoorTime)) {
                    showMessage("请先选择出场时间");
                    return;
                }
                if (TextUtils.isEmpty(outdoorValue)) {
                    showMessage("请先填写出场里程");
                    return;
                }

                saveGarbageTruck_new();
                break;
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.ll_garbagetype://垃圾类型
                // status must be set before the picker starts, because onActivityResult depends on
                // it to know which field the result belongs to.
                status=REQUEST_TRASHID_CODE;
                Intent intentTrashId=new Intent(this, GarbageTypeActivity.class);
                intentTrashId.putExtra("type",24);
                intentTrashId.putExtra("trashId", trashId);
                startActivityForResult(intentTrashId,REQUESTCODE);

                // Only the hint changes here; the route text and routeId are cleared in
                // onActivityResult, and only when the returned type differs from the current one.
                tv_route.setHint("请选择行车路线");

                break;
            case R.id.ll_carnum://车牌号码
                status=REQUEST_CAR_CODE;
                Intent intentCarNum=new Intent(getApplicationContext(), SearchInspectActivity.class);
                intentCarNum.putExtra("type",4);
                intentCarNum.putExtra("title","清运车辆");
                startActivityForResult(intentCarNum,REQUESTCODE);
                break;
            case R.id.ll_driver://驾驶人员
                status=REQUEST_DRIVER_CODE;
                Intent intentDriver=new Intent(getApplicationContext(), SearchInspectActivity.class);
                intentDriver.putExtra("type",19);
                startActivityForResult(intentDriver,REQUESTCODE);
                break;
            case R.id.ll_follower://跟车人员
                status=REQUEST_GENCARRY_CODE;
                Intent intentFollower=new Intent(getApplicationContext(), SearchInspectActivity.class);
                intentFollower.putExtra("type",20);
                startActivityForResult(intentFollower,REQUESTCODE);
                break;
            case R.id.ll_outdoortime://出场时间
                // The chosen date is formatted with minutes and without seconds, so a pick of 9:05
                // in the morning ends in "09:05".
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        Log.i("pvTime", "onTimeSelect");
                        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                        tv_outdoortime.setText(df.format(date));
                        tv_outdoortime.setTextColor(getResources().getColor(R.color.black000));
                        // The same formatted string is shown in the view and sent as outdoorTime,
                        // so what the user sees is what gets submitted.
                        outdoorTime=df.format(date);
                    }
                })
                        .setType(new boolean[]{true, true, true, true, true, false})// 不显示秒
                        .isDialog(true) //显示为对话框样式
                        .build();
                pvTime.show();
                break;

            case R.id.ll_route://行车路线
                // A route can only be picked after a type, because the current trashId is passed
                // to the route picker.
                if(TextUtils.isEmpty(trashId)){
                    Toast.makeText(this,"请先选择垃圾类型",Toast.LENGTH_LONG).show();
                    return;
                }
                status=REQUEST_ROUTE_CODE;
                Intent intentRoute=new Intent(this, GarbageTypeActivity.class);
                intentRoute.putExtra("type",25);
                intentRoute.putExtra("trashId", trashId);
                startActivityForResult(intentRoute,REQUESTCODE);

                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is handled; any other result, including a cancelled one
        // (RESULT_CANCELED, 0), leaves every field unchanged.
        if(resultCode==2&&requestCode==REQUESTCODE){
            String name=data.getStringExtra("name");
            switch (status){
                case REQUEST_DRIVER_CODE:
                    // Driver, car and follower ids arrive as int extras; a missing id becomes "0",
                    // which is not empty and so passes the submit check.
                    driverId=String.valueOf(data.getIntExtra("id",0));
                    tv_driver.setText(name);
                    break;
                case REQUEST_CAR_CODE:
                    carId=String.valueOf(data.getIntExtra("id",0));
                    tv_carnum.setText(name);
                    break;
                case REQUEST_GENCARRY_CODE:
                    followId = String.valueOf(data.getIntExtra("id",0));
                    tv_follower.setText(name);
                    break;
                case REQUEST_TRASHID_CODE:
                    // Type and route ids arrive as string extras, unlike the int ids above.
                    String newTrashId=data.getStringExtra("id");
                    // When the type changes, for example from "3" to "5", the route is cleared so
                    // that a route chosen for the old type is not submitted.
                    if(!TextUtils.equals(newTrashId,trashId)){
                        routeId="";
                        tv_route.setText("");
                    }
                    trashId=newTrashId;
                    tv_garbagetype.setText(name);
                    break;
                case REQUEST_ROUTE_CODE:
                    routeId=data.getStringExtra("id");
                    tv_route.setText(name);
                    break;
            }

        }
    }

    /**
     * Posts the token, task id and date; only a reply with status 1 fills the screen, and any null
     * value in the bean leaves that field as it was.
     */
    protected void getGarbageTruckInfo_new(String token,String trashTaskId,String date) {
        final List<Param> params = new ArrayList<>();
        params.add(new Param("token", token));
        params.add(new Param("trashTaskId", trashTaskId));
        params.add(new Param("date", date));
        OkHttpManager.getInstance().post(params, HttpUrls.GetGarbageTruckInfo_new, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // A reply that is not valid JSON is ignored without logging; valid JSON without
                // status 1 is only logged.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    if (jsonObject.containsKey("status") && jsonObject.getIntValue("status") == 1) {
                        GarbageTruckInfoBean garbageTruckInfoBean = jsonObject.toJavaObject(GarbageTruckInfoBean.class);
                        // All view and field updates for the reply are posted together through
                        // runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(garbageTruckInfoBean.getTrashName()!=null) {
                                    tv_garbagetype.setText(garbageTruckInfoBean.getTrashName());
                                    tv_garbagetype.setTextColor(getResources().getColor(R.color.black000));
                                    // Prefilled ids are turned into strings with "", so the submit
                                    // checks pass without the user opening any picker.
                                    trashId = ""+garbageTruckInfoBean.getTrashId();
                                }

                                if(garbageTruckInfoBean.getCardId()!=null){
                                    tv_carnum.setText(garbageTruckInfoBean.getCardId());
                                    tv_carnum.setTextColor(getResources().getColor(R.color.black000));
                                    // carId is set to the same getCardId value that is shown as
                                    // the plate text.
                                    carId = ""+garbageTruckInfoBean.getCardId();
                                }

                                if(garbageTruckInfoBean.getRouteName()!=null) {
                                    tv_route.setText(garbageTruckInfoBean.getRouteName());
                                    tv_route.setTextColor(getResources().getColor(R.color.black000));
                                    // routeId is set only when a route name is present, even if
                                    // the reply carries a route id.
                                    routeId = ""+garbageTruckInfoBean.getRouteId();
                                }
                                if(garbageTruckInfoBean.getDriverName()!=null) {
                                    tv_driver.setText(garbageTruckInfoBean.getDriverName());
                                    tv_driver.setTextColor(getResources().getColor(R.color.black000));
                                    driverId = ""+garbageTruckInfoBean.getDriverId();
                                }
                                // The followers are joined with commas, so followers A (7) and B
                                // (9) give "A,B" and followId "7,9"; picking a follower later
                                // replaces this with a single id.
                                if(garbageTruckInfoBean.getFollowList()!=null){
                                    String tmpfollower = "";
                                    String tmpfollowId = "";
                                    for(GarbageTruckInfoBean.FollowListBean followListBean : garbageTruckInfoBean.getFollowList()){
                                        if(tmpfollower.equals("")){
                                            tmpfollower = tmpfollower+followListBean.getFollowName();
                                            tmpfollowId = tmpfollowId+followListBean.getFollowId();
                                        }
                                        else{
                                            tmpfollower = tmpfollower+","+followListBean.getFollowName();
                                            tmpfollowId = tmpfollowId+","+followListBean.getFollowId();
                                        }
                                    }
                                    tv_follower.setText(tmpfollower);
                                    tv_follower.setTextColor(getResources().getColor(R.color.black000));
                                    followId = tmpfollowId;
                                }
                                if(garbageTruckInfoBean.getOutdoorTime()!=null){
                                    tv_outdoortime.setText(garbageTruckInfoBean.getOutdoorTime());
                                    tv_outdoortime.setTextColor(getResources().getColor(R.color.black000));
                                    // The server's time string is stored as is, without the
                                    // "yyyy/MM/dd HH:mm" format that the dialog applies.
                                    outdoorTime = garbageTruckInfoBean.getOutdoorTime();
                                }
                                if(garbageTruckInfoBean.getOutdoorValue()!=null){
                                    // The mileage goes into an editable field, and it can be
                                    // changed before submit reads it again.
                                    et_outdoorvalue.setText(garbageTruckInfoBean.getOutdoorValue());
                                    et_outdoorvalue.setTextColor(getResources().getColor(R.color.black000));
                                    outdoorValue = garbageTruckInfoBean.getOutdoorValue();
                                }

                            }
                        });
                        // The success toast is shown right after the view updates are posted, not
                        // after they have run.
                        Toast.makeText(GarbageCleanOutdoorActivity.this, "获取排班信息成功", Toast.LENGTH_LONG).show();
                    }else{
                        LogUtils.e("获取排班信息暂无！");
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                LogUtils.e("获取排班信息失败！");
            }
        });
    }

    /**
     * Sends every id as a string, including an empty routeId or followId when those were never
     * picked.
     */
    protected void saveGarbageTruck_new() {
        final List<Param> params = new ArrayList<>();
        params.add(new Param("token", token));
        // This is the task id worked out in onCreate, either from the intent extra or from the
        // stored preference.
        params.add(new Param("trashTaskId", trashTaskId));
        params.add(new Param("driverId", driverId));
        params.add(new Param("followId", followId));
        params.add(new Param("trashId", trashId));
        params.add(new Param("carId", carId));
        params.add(new Param("routeId", routeId));
        params.add(new Param("outdoorTime", outdoorTime));
        params.add(new Param("outdoorValue", outdoorValue));
        OkHttpManager.getInstance().post(params, HttpUrls.SaveGarbageTruck_new, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    LogUtils.e("新建清运量 SaveGarbageTruck_new json == "+jsonObject.toString());
                    if (jsonObject.containsKey("status") && jsonObject.getIntValue("status") == 1) {
                        // On success, the returned trashTaskId is saved for the next
                        // onCreate and the screen closes.
                        SharedPreferences.Editor editor = getSharedPreferences("garbage" ,MODE_PRIVATE).edit();
                        // commit writes synchronously, so the new id is saved before finish closes
                        // the screen.
                        editor.putString("trashTaskId", jsonObject.getString("trashTaskId")).commit();
                        Toast.makeText(GarbageCleanOutdoorActivity.this, "提交成功", Toast.LENGTH_LONG).show();
                        finish();
                    }else{
                        // On a failed status the screen stays open with all values kept, so the
                        // user can submit again.
                        Toast.makeText(GarbageCleanOutdoorActivity.this, "提交失败", Toast.LENGTH_LONG).show();
                    }
                }
            }
            @Override
            public void onFailure(String errorMsg) {
                // The failure toast is posted through runOnUiThread, unlike the toasts shown in
                // onResponse.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(GarbageCleanOutdoorActivity.this, "提交失败", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }
}
