/*
 * Shows a pull-to-refresh list of garbage-clean tasks for a chosen date range, fetched from the
 * server when the screen is created and again after each date pick. getGarbageTruckList reads the
 * two date labels, adds the token and a userId, and posts the request. On status 1 it replaces the
 * contents of mDatalist, which the adapter shares, and reports the new count to the recycler view.
 * onResume checks the data from the last load and prompts to resume the first task when its indoor
 * time is empty. Refresh and load-more never send a request; each only ends its indicator after a
 * delay.
 */
package zennono.com.cn.task.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.GarbageCleanListAdapter;
import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.bean.GarbageCleanListBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.utils.TimeDateUtils;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.jimi_wu.ptlrecyclerview.HeaderAndFooter.OnItemClickListener;
import com.jimi_wu.ptlrecyclerview.HeaderAndFooter.OnItemLongClickListener;
import com.jimi_wu.ptlrecyclerview.LayoutManager.PTLLinearLayoutManager;
import com.jimi_wu.ptlrecyclerview.PullToLoad.OnLoadListener;
import com.jimi_wu.ptlrecyclerview.PullToLoad.PullToLoadRecyclerView;
import com.jimi_wu.ptlrecyclerview.PullToRefresh.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GarbageCleanIndexActivity extends BaseActivity {

    /**
     * Created in onCreate. Used only to delay the refresh and load-more completions by 1000 ms.
     */
    private Handler handler;
    /**
     * The adapter is given this same list instance, so the clear and addAll in getGarbageTruckList
     * change what it shows. Click positions and the onResume check both index into it directly.
     */
    private List<GarbageCleanListBean.TrashListBean> mDatalist;
    @BindView(R.id.rv_garcleanlist)
    PullToLoadRecyclerView rv_garcleanlist;
    @BindView(R.id.bt_create)
    Button bt_create;
    @BindView(R.id.ll_ChoseStartTime)
    LinearLayout ll_ChoseStartTime;
    @BindView(R.id.ll_ChoseEndTime)
    LinearLayout ll_ChoseEndTime;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    /**
     * Holds the last reply with status 1. It stays null until such a reply arrives, and onResume
     * tests it before touching mDatalist.
     */
    private GarbageCleanListBean garbageCleanListBean;


    @OnClick(R.id.ll_ChoseStartTime)
    public void startTime() {
        onMonthDayTimePicker(1);
    }

    @OnClick(R.id.ll_ChoseEndTime)
    public void endTime() {
        onMonthDayTimePicker(2);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garbagecleanindex);
        ButterKnife.bind(this);
        handler = new Handler();
        mDatalist = new ArrayList<>();
        bt_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GarbageCleanIndexActivity.this, GarbageCleanOutdoorActivity.class);
                startActivity(intent);
            }
        });
        rv_garcleanlist.setLayoutManager(new PTLLinearLayoutManager(PTLLinearLayoutManager.VERTICAL));
        rv_garcleanlist.setAdapter(new GarbageCleanListAdapter(this, mDatalist));
        rv_garcleanlist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                // Refresh does not reload the data. After 1000 ms it ends the spinner and turns
                // load-more back on, which the load listener may have switched off with
                // setNoMore(true).
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rv_garcleanlist.completeRefresh();
                        rv_garcleanlist.setNoMore(false);
                    }
                }, 1000);
            }
        });
        rv_garcleanlist.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int page) {
                // No page is requested here. After 1000 ms, loading is marked finished once more
                // than 3 items are held; otherwise it just ends the loading indicator.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mDatalist.size() > 3) {
                            rv_garcleanlist.setNoMore(true);
                        } else {
                            rv_garcleanlist.completeLoad(0);
                        }
                    }
                }, 1000);
            }
        });
        rv_garcleanlist.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Intent intent = new Intent(GarbageCleanIndexActivity.this,GarbageCleanDetailActivity.class);
                // The id is turned into text by concatenation, so it is stored as a String extra
                // here, unlike the int extras sent from onResume.
                intent.putExtra("trashTaskId",""+mDatalist.get(position).getTrashTaskId());
                startActivity(intent);
            }
        });
        rv_garcleanlist.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(int i) {
                // Returning true consumes the long press, so it has no further effect.
                return true;
            }
        });
        // Both labels must be filled before the call below, because the request reads its
        // startDate and endDate from their text.
        tv_start_time.setText(TimeDateUtils.getDayofYear());
        tv_end_time.setText(TimeDateUtils.getDate());
        getGarbageTruckList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null test comes first, so getTrashList is never called on null. mDatalist was filled
        // from that same bean, so a non-empty trash list means get(0) exists. No new request is
        // sent on resume, so this checks the list from the last load, for example when coming back
        // from another screen.
        if (garbageCleanListBean != null && garbageCleanListBean.getTrashList().size() > 0 && TextUtils.isEmpty(mDatalist.get(0).getIndoorTime())) {
            new AlertDialog.Builder(GarbageCleanIndexActivity.this)
                    .setMessage("有未完成清运任务，前去完成")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(GarbageCleanIndexActivity.this, GarbageCleaanCreateActivity.class);
                            // These come from the first item, which raised the prompt, and are
                            // sent as ints.
                            intent.putExtra("trashTaskId", mDatalist.get(0).getTrashTaskId());
                            intent.putExtra("unloadCount", mDatalist.get(0).getUnloadCount());
                            startActivity(intent);
                        }
                    }).create().show();
        }
    }


    /**
     * timeStatus 1 sets the start date; any other value sets the end date. Only the year, month
     * and day of the pick are kept, and the list is loaded again for the new range.
     */
    public void onMonthDayTimePicker(final int timeStatus) {
        // Calendar months are zero-based, hence MONTH + 1 below. For example, March gives 2 and is
        // passed to the picker as 3.
        Calendar c = Calendar.getInstance();//可以对每个时间域单独修改
        DateTimePicker picker = new DateTimePicker(GarbageCleanIndexActivity.this, 3);
        picker.setDateRangeStart(2018, 1, 1);//起始年月日
        picker.setDateRangeEnd(2030, 11, 11);//结束年月日
        picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        picker.setTopLineColor(getResources().getColor(R.color.black999));
        picker.setCancelTextColor(getResources().getColor(R.color.green517));
        picker.setSubmitTextColor(getResources().getColor(R.color.green517));
        picker.setDividerColor(getResources().getColor(R.color.green517));
        picker.setTextColor(getResources().getColor(R.color.black000), getResources().getColor(R.color.black999));
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                if (timeStatus == 1) {
                    tv_start_time.setText(year + "/" + month + "/" + day);
                } else {
                    tv_end_time.setText(year + "/" + month + "/" + day);
                }
                // The list is reloaded as soon as either label changes, with whatever order the
                // two dates are in.
                getGarbageTruckList();
            }
        });
        picker.show();
    }

    /**
     * 获取站点下的所有垃圾车
     */
    protected void getGarbageTruckList() {
        List<Param> params = new ArrayList<>();
        // The token comes from the LocalUser singleton here. The indoor screen reads it from the
        // stored LoginBean instead.
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        BaseInfoBean bif = (BaseInfoBean) PreUtils.getObject(this, "BaseInfoBean");
        // If the stored "listArea" list contains "trashCleanCheck", userId "0" is sent. Otherwise
        // the stored user's id is sent, and if no BaseInfoBean is stored, no userId parameter is
        // sent at all.
        if (PreUtils.loadArrayListByKey(GarbageCleanIndexActivity.this, "listArea").contains("trashCleanCheck")) {
            params.add(new Param("userId", "0"));
        } else if (bif != null) {
            params.add(new Param("userId", String.valueOf(bif.getUserId())));
        }
        // Dates are sent exactly as the labels show them. That is the TimeDateUtils format at
        // first, and year/month/day once picked.
        params.add(new Param("startDate", tv_start_time.getText().toString().trim()));
        params.add(new Param("endDate", tv_end_time.getText().toString().trim()));
        // Every call asks for page 0. The load-more listener never calls this method with another
        // page.
        params.add(new Param("page", "0"));
        OkHttpManager.getInstance().post(params, HttpUrls.GetGarbageTruckList, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                Log.e("LYZ", result.toJSONString());
                LogUtils.e("GetGarbageTruckList.result == " + result.toJSONString());
                // The reply is first checked as JSON text. Only then is status 1 treated as
                // success.
                if (JsonUtil.isGoodJson(result.toString())) {
                    if (result.containsKey("status") && result.getIntValue("status") == 1) {
                        garbageCleanListBean = result.toJavaObject(GarbageCleanListBean.class);
                        // Results replace what is already held.
                        mDatalist.clear();
                        mDatalist.addAll(garbageCleanListBean.getTrashList());
                        LogUtils.e("datelisr" + mDatalist.size());
                        // Only the view update is moved to the UI thread. The list itself has
                        // already been changed in whatever thread runs this callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Passing the new size lets the view end its loading state for the
                                // items just added.
                                rv_garcleanlist.completeLoad(mDatalist.size());
                            }
                        });
                    } else {
                        // A missing status or any value other than 1 keeps the previous list and
                        // bean. The message asks for a different start time.
                        showMessage("后台暂无数据，请重新选择开始时间");
                    }
                } else {
                    showMessage("服务器返回数据格式不正确");
                }
            }

            // A failed request leaves the list and the labels as they were, and shows the message.
            @Override
            public void onFailure(String msg) {
                showMessage(msg);
            }
        });
    }
}
