/*
 * Loads the signed-in user's dispatch list once, when the screen is created, and fills lv_schedule
 * with it. The request posts the token and the userId of the BaseInfoBean stored under that key; a
 * reply with status 1 is parsed into MyDispatchListBean and its workInformation listed, while a
 * reply of another status that lacks workInformation hides the list.
 */
package zennono.com.cn.task.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.MineScheduleListAdapter;
import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.bean.MyDispatchListBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.PreUtils;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MyDispatchListActivity extends BaseActivity {

    @OnClick(R.id.iv_back)
    public void back() {
        onBackPressed();
    }

    @BindView(R.id.lv_schedule)
    ListView lv_schedule;
    @BindView(R.id.tv_zwsj)
    TextView tv_zwsj;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mydispatch);
        ButterKnife.bind(this);
        // Called only from onCreate, so the list is not reloaded when the user returns to this
        // screen.
        getMyDispatchList();
    }

    protected void getMyDispatchList() {
        List<Param> list = new ArrayList<>();
        list.add(new Param("token", LocalUser.getInstance().getToken()));
        // Needs a BaseInfoBean saved earlier under the key "BaseInfoBean"; its userId is read with
        // no null check.
        BaseInfoBean bif = (BaseInfoBean) PreUtils.getObject(getApplicationContext(), "BaseInfoBean");
        list.add(new Param("userId", String.valueOf(bif.getUserId())));
        OkHttpManager.getInstance().post(list, HttpUrls.GetMyDispatchList, new OkHttpManager.HttpCallBack() {

            @Override
            public void onResponse(final JSONObject jsonObject) {
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    LogUtils.e("", "jsonObject.toString()  == " + jsonObject.toString());
                    // status must be present and equal to 1; a missing status is treated like any
                    // other value and falls through to the workInformation check.
                    if (jsonObject.containsKey("status") && jsonObject.getIntValue("status") == 1) {
                        MyDispatchListActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MyDispatchListBean myDispatchListBean = jsonObject.toJavaObject(MyDispatchListBean.class);
                                // A new MineScheduleListAdapter is built from the parsed
                                // workInformation each time a reply arrives.
                                lv_schedule.setAdapter(new MineScheduleListAdapter(MyDispatchListActivity.this, myDispatchListBean.getWorkInformation()));
                            }
                        });

                    } else if (jsonObject.getDate("workInformation") == null) {
                        MyDispatchListActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                lv_schedule.setVisibility(View.GONE);
                            }
                        });
                    }

                } else {
                    // Shown when a reply arrives but does not pass isGoodJson.
                    showToast(MyDispatchListActivity.this, "服务器返回数据格式不正确");
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                // A body that is not JSON arrives here as "服务器返回数据格式不正确".
                showToast(MyDispatchListActivity.this, errorMsg);
            }
        });
    }
}
