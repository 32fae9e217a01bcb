/*
 * Shows the details of one garbage truck clearance task. onCreate binds the views, takes
 * "trashTaskId" from the intent and posts it, together with the user's token, to the details
 * endpoint through OkHttpManager. A reply with status 1 is mapped to GarbageCleanDetailBean and
 * copied into the labels and the clean list on the UI thread. Failures show the returned message
 * as a toast.
 */
package zennono.com.cn.task.activity;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.CleanListAdapter;
import zennono.com.cn.task.bean.GarbageCleanDetailBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.ScrollListView;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class GarbageCleanDetailActivity extends BaseActivity {

    @BindView(R.id.sc_garcleandetail)
    ScrollView sc_garcleandetail;
    @BindView(R.id.tv_trashname)//贮运站名称
            TextView tv_trashname;
    @BindView(R.id.tv_carname)//车辆名称
            TextView tv_carname;
    @BindView(R.id.tv_drivername)//司机名称
            TextView tv_drivername;
    @BindView(R.id.tv_followname)//随从人姓名
            TextView tv_followname;
    @BindView(R.id.tv_routename)//路线名称
            TextView tv_routename;
    @BindView(R.id.tv_outvalue)//处置价值
            TextView tv_outvalue;
    @BindView(R.id.tv_outtime)//处置时间
            TextView tv_outtime;
    @BindView(R.id.tv_invalue)//处置价值
            TextView tv_invalue;
    @BindView(R.id.tv_intime)//处置时间
            TextView tv_intime;
    @BindView(R.id.lv_clean)//清运单列表
            ScrollListView lv_clean;

    /**
     * Uses onBackPressed rather than finish, so the activity's normal back handling applies.
     */
    @OnClick(R.id.iv_back)
    public void back(){
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garbagecleandetail);
        ButterKnife.bind(this);
        // This is null when the intent lacks the extra, and it is passed on unchecked.
        String trashTaskId = getIntent().getStringExtra("trashTaskId");
        getGarbageTruckInfo_Mx(trashTaskId);
    }

    protected void getGarbageTruckInfo_Mx(String trashTaskId){
        // The request body holds two parameters, token and trashTaskId, in that order.
        List<Param> params = new ArrayList<>();
        params.add(new Param("token",LocalUser.getInstance().getToken()));
        params.add(new Param("trashTaskId",trashTaskId));
        OkHttpManager.getInstance().post(params, HttpUrls.GetGarbageTruckInfo_Mx, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject resultObject) {
                // A reply is applied only when it is valid JSON, contains a status key and that
                // status equals 1; any other reply is ignored without a message.
                if(JsonUtil.isGoodJson(resultObject.toString())){
                    if(resultObject.containsKey("status")){
                        if(resultObject.getIntValue("status") == 1){
                            GarbageCleanDetailBean garbageCleanDetailBean = resultObject.toJavaObject(GarbageCleanDetailBean.class);
                            // Every view update goes through runOnUiThread, so the callback may
                            // arrive on any thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tv_trashname.setText(garbageCleanDetailBean.getTrashName());
                                    tv_carname.setText(garbageCleanDetailBean.getCarName());
                                    tv_drivername.setText(garbageCleanDetailBean.getDriverName());
                                    // Joins follower names with commas and no spaces, so ["A","B"]
                                    // becomes "A,B"; an empty array gives "" and clears the label.
                                    String followname = "";
                                    // When getFollowName is null the label keeps whatever text the
                                    // layout gave it.
                                    if(garbageCleanDetailBean.getFollowName()!=null){
                                        for(String name:garbageCleanDetailBean.getFollowName()){
                                            if(followname.equals("")){
                                                followname = followname + name;
                                            }else{
                                                followname = followname + ","+name;
                                            }
                                        }
                                        tv_followname.setText(followname);
                                    }
                                    tv_routename.setText(garbageCleanDetailBean.getRouteName());
                                    tv_outvalue.setText(garbageCleanDetailBean.getOutdoorValue());
                                    tv_outtime.setText(garbageCleanDetailBean.getOutdoorTime());
                                    tv_invalue.setText(garbageCleanDetailBean.getIndoorValue());
                                    tv_intime.setText(garbageCleanDetailBean.getIndoorTime());
                                    // Without a clean list the adapter stays unset and the scroll
                                    // position is left untouched.
                                    if(garbageCleanDetailBean.getCleanList()!=null) {
                                        lv_clean.setAdapter(new CleanListAdapter(GarbageCleanDetailActivity.this, garbageCleanDetailBean.getCleanList()));
                                        // Returns the ScrollView to its top after the list is
                                        // filled, so the page opens at the header fields.
                                        sc_garcleandetail.smoothScrollTo(0,0);
                                    }
                                }
                            });
                        }
                    }
                }
            }

            // Failures show the message as a toast; the screen stays as laid out.
            @Override
            public void onFailure(String msg) {
                // Toasts need the UI thread; msg is passed through exactly as OkHttpManager
                // supplies it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(GarbageCleanDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }
}
