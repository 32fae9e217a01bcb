/*
 * Lists plan entries for one date and offers a button that opens CreateTransportRecordActivity as
 * a blank form. onCreate takes the date from the intent and calls getMuckTransportList. That
 * method clears the old rows and posts the date. On the UI thread it copies each entry whose
 * muckType is 0 into muckArrayList and binds a new CreateTransportAdapter to the list view.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.CreateTransportAdapter;
import zennono.com.cn.task.bean.MuckTransportBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.T;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CreateTransportRecordByPlanActivity extends BaseActivity {
    @BindView(R.id.lv_planlist)
    ListView lv_planlist;
    private CreateTransportAdapter transportAdapter;
    /**
     * Owned by this screen and handed to the adapter, so it is cleared before each reload.
     */
    private List<MuckTransportBean.MuckArrayBean> muckArrayList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_createtransportrecordbyplan);
        ButterKnife.bind(this);
        String date = getIntent().getStringExtra("date");
        getMuckTransportList(date);
    }

    @OnClick({R.id.fl_back, R.id.bt_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.bt_submit:
                // Status "0" makes CreateTransportRecordActivity skip its prefill branch and open
                // empty.
                Intent intent = new Intent(this,CreateTransportRecordActivity.class);
                intent.putExtra("status","0");
                startActivity(intent);
                break;
        }
    }

    public void getMuckTransportList(String date) {
        // Clearing the adapter and list first keeps a repeated load from adding rows on top of the
        // previous result.
        if (transportAdapter!=null){
            transportAdapter.clear();
        }
        muckArrayList.clear();
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        // 年 and 月 become slashes and 日 is dropped, so a date shown as Y年M月D日 is sent as Y/M/D.
        params.add(new Param("date", date.replace("年", "/").replace("月", "/").replace("日", "")));
        OkHttpManager.getInstance().post(params, HttpUrls.GetMuckTransportList, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoading();
                LogUtils.i("result = " + jsonObject);
                if (JsonUtil.isGoodJson(jsonObject.toString())==true) {
                    MuckTransportBean mtb = jsonObject.toJavaObject(MuckTransportBean.class);
                    if (mtb!=null){
                        // An empty array leaves the already cleared list and the old adapter as
                        // they are.
                        if (mtb.getMuckArray().size()>0){
                            // The list and adapter are built inside runOnUiThread, so they are
                            // changed only on the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    for (int i=0;i<mtb.getMuckArray().size();i++){
                                        // Only muckType 0 entries are kept, so a batch with no
                                        // such entry still builds an adapter, over an empty list.
                                        if (mtb.getMuckArray().get(i).getMuckType()==0){
                                            // A fresh bean is filled field by field; carCount and
                                            // tonWeight are not copied, so the form opened from a
                                            // row starts with those boxes empty.
                                            MuckTransportBean.MuckArrayBean muckArrayBean = new MuckTransportBean.MuckArrayBean();
                                            muckArrayBean.setTime(mtb.getMuckArray().get(i).getTime());
                                            muckArrayBean.setCompanyName(mtb.getMuckArray().get(i).getCompanyName());
                                            muckArrayBean.setUserName(mtb.getMuckArray().get(i).getUserName());
                                            muckArrayBean.setNameId(mtb.getMuckArray().get(i).getNameId());
                                            muckArrayBean.setTypeId(mtb.getMuckArray().get(i).getTypeId());
                                            muckArrayBean.setUnloadId(mtb.getMuckArray().get(i).getUnloadId());
                                            muckArrayBean.setName(mtb.getMuckArray().get(i).getName());
                                            muckArrayBean.setAddress(mtb.getMuckArray().get(i).getAddress());
                                            muckArrayBean.setTypeName(mtb.getMuckArray().get(i).getTypeName());
                                            muckArrayBean.setUnloadName(mtb.getMuckArray().get(i).getUnloadName());
                                            muckArrayList.add(muckArrayBean);
                                        }
                                    }
                                    // A new adapter is created on every successful load instead of
                                    // refreshing the old one.
                                    transportAdapter = new CreateTransportAdapter(muckArrayList, getApplication(),CreateTransportRecordByPlanActivity.this);
                                    lv_planlist.setAdapter(transportAdapter);
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                closeLoading();
                // Any network failure shows the fixed wangluobujia string; errorMsg is not shown.
                T.show(getApplicationContext(),
                        CreateTransportRecordByPlanActivity.this.getString(R.string.wangluobujia), 0);
            }
        });

    }
}
