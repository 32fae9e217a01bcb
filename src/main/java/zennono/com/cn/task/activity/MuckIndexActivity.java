/*
 * Shows one day's muck transport plans and transport records in two lists, keyed by the date text
 * held in tv_date. Every date change (arrow buttons, picker) and every return to the screen
 * through onResume calls getMuckTransportList, which empties both lists, posts the date with the
 * user token, and splits the reply by muckType into the plan list and the record list. requestSeq
 * numbers each call so that only the newest reply is drawn. Item taps from the adapters come back
 * through muckOnclick, which opens the matching edit screen for the tapped item.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.ShippingRecordsAdapter;
import zennono.com.cn.task.adapter.TransportPlanAdapter;
import zennono.com.cn.task.bean.MuckTransportBean;
import zennono.com.cn.task.listenclick.MuckOnclickListen;
import zennono.com.cn.task.utils.DateUtil;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.T;
import zennono.com.cn.task.utils.TimeDateUtils;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MuckIndexActivity extends BaseActivity implements MuckOnclickListen{
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.lv_transplan)
    ListView lv_transplan;
    @BindView(R.id.lv_transrecord)
    ListView lv_transrecord;
    /**
     * Bound to lv_transplan once in onCreate and refilled after each reply, whereas the records
     * adapter is rebuilt on every reply.
     */
    TransportPlanAdapter transportPlanAdapter;
    ShippingRecordsAdapter shippingRecordsAdapter;
    /**
     * Plans of the shown day (muckType 0); emptied at the start of each request and handed to
     * transportPlanAdapter once filled.
     */
    private  List<MuckTransportBean.MuckArrayBean> muckArrayList = new ArrayList<>();
    /**
     * Records of the shown day (muckType 1), which also carry car count and ton weight; emptied
     * and refilled the same way as muckArrayList.
     */
    private  List<MuckTransportBean.MuckArrayBean> muckJiluArrayList = new ArrayList<>();
    /**
     * Number of the latest list request; replies to earlier requests are ignored.
     */
    private int requestSeq = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_muckindex);
        ButterKnife.bind(this);
        // tv_date's text is the only place the current date lives; the arrow buttons, the
        // new-record button and every request read it back from here.
        tv_date.setText(TimeDateUtils.getDateByChinaese());
        // The activity is passed in as the MuckOnclickListen, so item taps in the plan list arrive
        // in muckOnclick.
        transportPlanAdapter = new TransportPlanAdapter(MuckIndexActivity.this,lv_transplan,MuckIndexActivity.this);
        lv_transplan.setAdapter(transportPlanAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate also reloads the lists after coming back from the
        // create or edit screens.
        getMuckTransportList(tv_date.getText().toString());
    }

    @OnClick({R.id.fl_back,R.id.ll_date,R.id.ll_createtransplan,R.id.ll_createtransrecord,
            R.id.ll_minus,R.id.ll_plus})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.fl_back:
                finish();
                break;
            case R.id.ll_date:
                onYearMonthDayPicker();
                break;
            case R.id.ll_createtransplan://新建运输计划
                Intent it = new Intent(MuckIndexActivity.this, CreateTransportPlanActivity.class);
                startActivity(it);
                break;
            case R.id.ll_createtransrecord://日期新建运输记录
                Intent intent = new Intent(MuckIndexActivity.this, CreateTransportRecordByPlanActivity.class);
                // The record screen receives the displayed date text unchanged, in the same form
                // tv_date shows it.
                intent.putExtra("date", tv_date.getText().toString());
                startActivity(intent);
                break;
            case R.id.ll_minus:
                // Steps the displayed date text back one day through DateUtil, then refetches for
                // the new text; ll_plus does the same one day forward.
                tv_date.setText(DateUtil.minusDateStr(tv_date.getText().toString(), 1));
                getMuckTransportList(tv_date.getText().toString());
                break;
            case R.id.ll_plus:
                tv_date.setText(DateUtil.addDateStr(tv_date.getText().toString(),1));
                getMuckTransportList(tv_date.getText().toString());
                break;
        }
    }

    /**
     * 显示年月日选择
     */
    public void onYearMonthDayPicker() {
        final Calendar c = Calendar.getInstance();
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setRangeEnd(2111, 1, 11);
        picker.setRangeStart(2015, 1, 1);
        // Calendar.MONTH counts from 0, hence the +1 for the picker's 1-based month; the picker
        // opens on today, not on the date currently shown.
        picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String s, String s1, String s2) {
                // Builds the same 年/月/日 text that getMuckTransportList strips again, so a picked
                // date matches the form the arrow buttons work on.
                tv_date.setText(s + "年" + s1 + "月" + s2 + "日");
                getMuckTransportList(s + "年" + s1 + "月" + s2 + "日");
            }
        });
        // While a wheel turns, the title shows the date under selection, taking the turned part
        // from the callback and the other two parts from the picker.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "年" + picker.getSelectedMonth() + "月" + picker.getSelectedDay() + "日");
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "年" + month + "月" + picker.getSelectedDay() + "日");
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "年" + picker.getSelectedMonth() + "月" + day + "日");
            }
        });
        picker.show();
    }

    /**
     * Sends the displayed date in slash form: Y年M月D日 becomes Y/M/D, since 年 and 月 turn into / and
     * 日 is dropped. Both backing lists are emptied first, so after a failed or rejected reply they
     * stay empty until the next successful call.
     */
    public void getMuckTransportList(String date){
        muckArrayList.clear();
        muckJiluArrayList.clear();
        showLoading();
        // Each call takes the next number, and the reply callback drops its result if a newer call
        // has started since; pressing plus twice gives numbers 1 and 2, and a late reply to 1 is
        // ignored.
        final int seq = ++requestSeq;
        List<Param> paramList = new ArrayList<>();
        paramList.add(new Param("token",LocalUser.getInstance().getToken()));
        paramList.add(new Param("date",date.replace("年","/").replace("月", "/").replace("日", "")));
        OkHttpManager.getInstance().post(paramList, HttpUrls.GetMuckTransportList, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                // Runs before the sequence check, so every reply closes the loading view,
                // including one for a superseded request.
                closeLoading();
                if (seq != requestSeq) {
                    return;
                }
                LogUtils.i("result = "+jsonObject);
                // A reply that fails isGoodJson leads to no redraw; only the loading view is
                // closed.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Parsing, list filling and the adapter updates below all run on the
                            // UI thread.
                            MuckTransportBean mtb = jsonObject.toJavaObject(MuckTransportBean.class);
                            // A null bean or a missing or empty muckArray leaves both lists empty,
                            // and the adapters are still updated below, so the day shows no
                            // entries.
                            if(mtb != null && mtb.getMuckArray() != null && mtb.getMuckArray().size() > 0){
                                for(int i = 0 ; i < mtb.getMuckArray().size() ; i++){
                                    // Each item is copied into a fresh bean holding the fields its
                                    // list uses: plans keep company and user name, records keep
                                    // car count and ton weight. Items of any other muckType are
                                    // dropped, so types 0, 1, 1, 2 give one plan and two records.
                                    if(mtb.getMuckArray().get(i).getMuckType() == 0){//0是计划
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
                                    }else if(mtb.getMuckArray().get(i).getMuckType() == 1){//1是记录
                                        MuckTransportBean.MuckArrayBean muckArrayBean = new MuckTransportBean.MuckArrayBean();
                                        muckArrayBean.setTime(mtb.getMuckArray().get(i).getTime());
                                        muckArrayBean.setNameId(mtb.getMuckArray().get(i).getNameId());
                                        muckArrayBean.setTypeId(mtb.getMuckArray().get(i).getTypeId());
                                        muckArrayBean.setUnloadId(mtb.getMuckArray().get(i).getUnloadId());
                                        muckArrayBean.setName(mtb.getMuckArray().get(i).getName());
                                        muckArrayBean.setAddress(mtb.getMuckArray().get(i).getAddress());
                                        muckArrayBean.setTypeName(mtb.getMuckArray().get(i).getTypeName());
                                        muckArrayBean.setUnloadName(mtb.getMuckArray().get(i).getUnloadName());
                                        muckArrayBean.setCarCount(mtb.getMuckArray().get(i).getCarCount());
                                        muckArrayBean.setTonWeight(mtb.getMuckArray().get(i).getTonWeight());
                                        muckJiluArrayList.add(muckArrayBean);
                                    }
                                }
                            }

                            transportPlanAdapter.setAdapterData(muckArrayList);

                            // A new ShippingRecordsAdapter is built on every reply and set on
                            // lv_transrecord, replacing the previous one.
                            shippingRecordsAdapter = new ShippingRecordsAdapter(MuckIndexActivity.this,MuckIndexActivity.this);
                            shippingRecordsAdapter.setRecordsData(muckJiluArrayList);
                            lv_transrecord.setAdapter(shippingRecordsAdapter);
                        }
                    });

                }
            }

            @Override
            public void onFailure(String errorMsg) {
                closeLoading();
                // On a network failure the lists remain emptied and the R.string.wangluobujia
                // message is shown as a toast.
                T.show(getApplicationContext(),getString(R.string.wangluobujia),0);
            }
        });
    }

    /**
     *
     * @param status 数据状态
     *  "jihua" 是计划, "jilu" 是记录
     * @param muckArrayBean
     */
    @Override
    public void muckOnclick(String status, MuckTransportBean.MuckArrayBean muckArrayBean) {
        // Both branches pass status "1" and the tapped bean as extras to the matching screen; any
        // other status string opens nothing.
        switch (status){
            case "jihua":
                Intent itt = new Intent(MuckIndexActivity.this, CreateTransportPlanActivity.class);
                itt.putExtra("status","1");
                itt.putExtra("muckArrayBean",muckArrayBean);
                startActivity(itt);
                break;
            case "jilu":
                Intent intent = new Intent(MuckIndexActivity.this, CreateTransportRecordActivity.class);
                intent.putExtra("status","1");
                intent.putExtra("muckArrayBean",muckArrayBean);
                startActivity(intent);
                break;
        }
    }
}
