/*
 * Shows one day's transport entries in a list split across two tabs and lets the user step back,
 * step forward or pick the day. Each tab switch, day change or pick calls getMuckTransportList
 * with the current tab type and the date text. That method posts the saved login token and the
 * date, sorts the returned items into one list per type, and binds an adapter over the list for
 * the active tab. flag and type together record the active tab, and tv_date holds the date both
 * for display and as the source of each query.
 */
package zennono.com.cn.task.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.ArchitectureAdapter;
import zennono.com.cn.task.bean.LoginBean;
import zennono.com.cn.task.bean.MuckTransportBean;
import zennono.com.cn.task.utils.DateUtil;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.utils.T;
import zennono.com.cn.task.utils.TimeDateUtils;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ArchitectureActivity extends BaseActivity {
    @BindView(R.id.rl_one)
    RelativeLayout rl_one;
    @BindView(R.id.rl_two)
    RelativeLayout rl_two;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.v_line_one)
    View v_one;
    @BindView(R.id.v_line_two)
    View v_two;
    @BindView(R.id.lv_architecture)
    ListView lv_architecture;
    /**
     * True while the first tab is active; the click handlers test it, so tapping the tab that is
     * already active does nothing and sends no request.
     */
    private boolean flag = true;
    /**
     * 0 selects the first tab and entries with muckType 0; 1 selects the second tab and entries
     * with muckType 1. It is passed to each request and to the adapter.
     */
    private int type=0;
    /**
     * Entries of muckType 0, cleared at the start of every request and refilled from its response.
     */
    private List<MuckTransportBean.MuckArrayBean> muckArrayList = new ArrayList<>();
    /**
     * Entries of muckType 1, which also carry car count and ton weight.
     */
    private List<MuckTransportBean.MuckArrayBean> muckJiluArrayList = new ArrayList<>();
    /**
     * Number of the latest list request; replies to earlier requests are ignored.
     */
    private int requestSeq = 0;
    @OnClick(R.id.rl_one)
    public void change_one(){
        if (!flag){
            type = 0;
            tv_one.setTextColor(getResources().getColor(R.color.green517));
            tv_two.setTextColor(getResources().getColor(R.color.black000));
            rl_one.setBackgroundColor(getResources().getColor(R.color.greenfe6));
            rl_two.setBackgroundColor(getResources().getColor(R.color.whitefff));
            v_one.setVisibility(View.VISIBLE);
            v_two.setVisibility(View.GONE);
            flag = true;
            // Reloads with the new type but the unchanged date.
            getMuckTransportList(type,tv_date.getText().toString());
        }
    }
    /**
     * Replaced with a new instance on every response that has items; a response with no items
     * hides the list instead.
     */
    ArchitectureAdapter adapter;
    @OnClick(R.id.rl_two)
    public void change_two(){
        if (flag){
            type =1;
            tv_one.setTextColor(getResources().getColor(R.color.black000));
            tv_two.setTextColor(getResources().getColor(R.color.green517));
            rl_two.setBackgroundColor(getResources().getColor(R.color.greenfe6));
            rl_one.setBackgroundColor(getResources().getColor(R.color.whitefff));
            v_one.setVisibility(View.GONE);
            v_two.setVisibility(View.VISIBLE);
            flag = false;
            getMuckTransportList(type,tv_date.getText().toString());
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_architecture);
        ButterKnife.bind(this);
        tv_date.setText(TimeDateUtils.getDateByChinaese());
        // The displayed date text is also the query value; getMuckTransportList converts it to
        // "y/M/d" for the request.
        getMuckTransportList(type,tv_date.getText().toString());
    }
    @OnClick({R.id.fl_back,R.id.ll_minus,R.id.ll_date,R.id.ll_plus})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.fl_back:
                finish();
                break;
            case R.id.ll_minus:
                // DateUtil shifts the shown date back one day, and the new text is written before
                // the request reads it, so the label and the list always show the same day.
                tv_date.setText(DateUtil.minusDateStr(tv_date.getText().toString(), 1));
                getMuckTransportList(type,tv_date.getText().toString());
                break;
            case R.id.ll_date:
                onYearMonthDayPicker();
                break;
            case R.id.ll_plus:
                tv_date.setText(DateUtil.addDateStr(tv_date.getText().toString(), 1));
                getMuckTransportList(type,tv_date.getText().toString());
                break;
        }
    }
    public  void onYearMonthDayPicker() {
        Calendar c = Calendar.getInstance();
        final DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setRangeEnd(2111, 1, 11);
        picker.setRangeStart(2015, 1, 1);
        // Calendar months count from 0, hence the +1, so the picker opens on today with months
        // numbered 1 to 12.
        picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH)+1, c.get(Calendar.DAY_OF_MONTH));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked parts are joined into the same 年月日 text that getMuckTransportList
                // turns into a slash-separated date, and the same string is used for the label and
                // the request.
                tv_date.setText(year + "年" + month + "月" + day + "日");
                getMuckTransportList(type,year + "年" + month + "月" + day + "日");
            }
        });
        // Each wheel callback rebuilds the title from the value just wheeled plus the other two
        // current selections, so the title follows the wheels before the pick is confirmed.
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
     * Here type is the parameter, not the field; the callback captures this value, so the list and
     * adapter it chooses match the tab at the moment of the request.
     */
    public void getMuckTransportList(int type,String date) {
        // Both lists are emptied before sending, so a response never adds to entries left from an
        // earlier day or tab.
        muckArrayList.clear();
        muckJiluArrayList.clear();
        showLoading();
        final int seq = ++requestSeq;
        List<Param> params = new ArrayList<>();
        // Without a stored login object, only the date is sent.
        LoginBean lb = (LoginBean) PreUtils.getObject(ArchitectureActivity.this, "LoginBean");
        if (lb != null) {
            String token = lb.getToken();
            params.add(new Param("token", token));
        }
        // Only the three Chinese markers are treated as separators; date text without them is sent
        // unchanged.
        params.add(new Param("date",date.replace("年","/").replace("月", "/").replace("日", "")));
        OkHttpManager.getInstance().post(params, HttpUrls.GetMuckTransportList, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoading();
                if (seq != requestSeq) {
                    return;
                }
                LogUtils.i("result = " + jsonObject);
                // Replies that fail JsonUtil.isGoodJson are dropped without changing the list or
                // showing a message.
                if(JsonUtil.isGoodJson(jsonObject.toString())){
                    MuckTransportBean mtb = jsonObject.toJavaObject(MuckTransportBean.class);
                    // A null bean or an empty array hides the list view.
                    if (mtb != null&&mtb.getMuckArray().size()>0) {
                        lv_architecture.setVisibility(View.VISIBLE);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only muckType 0 and 1 are kept, and any other value is skipped.
                                // Fields are copied into new beans, and car count and ton weight
                                // are copied only for type 1.
                                for(int i =0;i<mtb.getMuckArray().size();i++){
                                    if(mtb.getMuckArray().get(i).getMuckType() == 0){
                                        MuckTransportBean.MuckArrayBean muckArrayBean = new MuckTransportBean.MuckArrayBean();
                                        muckArrayBean.setTime(mtb.getMuckArray().get(i).getTime());
                                        muckArrayBean.setCompanyName(mtb.getMuckArray().get(i).getCompanyName());
                                        muckArrayBean.setUserName(mtb.getMuckArray().get(i).getUserName());
                                        muckArrayBean.setName(mtb.getMuckArray().get(i).getName());
                                        muckArrayBean.setAddress(mtb.getMuckArray().get(i).getAddress());
                                        muckArrayBean.setTypeName(mtb.getMuckArray().get(i).getTypeName());
                                        muckArrayBean.setUnloadName(mtb.getMuckArray().get(i).getUnloadName());
                                        muckArrayList.add(muckArrayBean);
                                    }else if(mtb.getMuckArray().get(i).getMuckType() == 1){
                                        MuckTransportBean.MuckArrayBean muckArrayBean = new MuckTransportBean.MuckArrayBean();
                                        muckArrayBean.setTime(mtb.getMuckArray().get(i).getTime());
                                        muckArrayBean.setCompanyName(mtb.getMuckArray().get(i).getCompanyName());
                                        muckArrayBean.setUserName(mtb.getMuckArray().get(i).getUserName());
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
                        });

                        // The adapter is built over the list that matches the requested type. The
                        // other list is filled but not shown, and switching tabs fetches again
                        // rather than reusing it.
                        if(type == 0){
                            adapter = new ArchitectureAdapter(getApplication(), muckArrayList,type);
                            lv_architecture.setAdapter(adapter);
                        }else if(type == 1){
                            adapter = new ArchitectureAdapter(getApplication(), muckJiluArrayList,type);
                            lv_architecture.setAdapter(adapter);
                        }
                    } else {
                        lv_architecture.setVisibility(View.GONE);
                    }

                }

            }

            @Override
            public void onFailure(String errorMsg) {
                // Closes the loading indicator and shows a short toast; the list view is not
                // changed here.
                closeLoading();
                T.show(getApplicationContext(),getString(R.string.wangluobujia),Toast.LENGTH_SHORT);
            }
        });
    }
}
