/*
 * Shows fuel-card records in a pull-to-refresh, pull-to-load RecyclerView. onCreate creates an
 * empty list, hands it to the adapter, sets the refresh, load and item listeners, and requests
 * page "0". A successful response appends its records to that same list and calls completeLoad
 * with the new total on the UI thread. The refresh and load listeners fetch nothing: after one
 * second each only ends its indicator or updates the NoMore state. Tapping a record passes it as
 * the Serializable extra "detail" to OilRecordDetailActivity, and bt_create opens
 * OilRecordCreateActivity.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.OilRecordListAdapter;
import zennono.com.cn.task.bean.VehicleOilCardListBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.jimi_wu.ptlrecyclerview.HeaderAndFooter.OnItemClickListener;
import com.jimi_wu.ptlrecyclerview.HeaderAndFooter.OnItemLongClickListener;
import com.jimi_wu.ptlrecyclerview.LayoutManager.PTLLinearLayoutManager;
import com.jimi_wu.ptlrecyclerview.PullToLoad.OnLoadListener;
import com.jimi_wu.ptlrecyclerview.PullToLoad.PullToLoadRecyclerView;
import com.jimi_wu.ptlrecyclerview.PullToRefresh.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OilIndexActivity extends BaseActivity {

    @BindView(R.id.rv_garcleanlist)
    PullToLoadRecyclerView rv_garcleanlist;

    @BindView(R.id.bt_create)
    Button bt_create;

    /**
     * Created in onCreate, so it posts to the main thread's looper. The one-second delays in the
     * listeners use it.
     */
    private Handler handler;

    /**
     * The same list object is given to the adapter, so records appended by the response land in
     * the list the adapter holds.
     */
    private List<VehicleOilCardListBean.GasolineListBean> mDatalist;

    @OnClick(R.id.iv_back)
    public void back() {
        onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oilindex);
        ButterKnife.bind(this);
        handler = new Handler();
        mDatalist = new ArrayList<>();
        bt_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OilIndexActivity.this, OilRecordCreateActivity.class);
                startActivity(intent);
            }
        });

        //设置layoutManager
        rv_garcleanlist.setLayoutManager(new PTLLinearLayoutManager(LinearLayoutManager.VERTICAL));
        //设置adapter
        rv_garcleanlist.setAdapter(new OilRecordListAdapter(OilIndexActivity.this, mDatalist));
        //设置下拉刷新监听
        rv_garcleanlist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                // After 1000 ms this ends the refresh and resets NoMore so that loading can run
                // again. mDatalist is neither cleared nor refetched.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rv_garcleanlist.completeRefresh();
                        //刷新时将 NoMore 设为 false
                        rv_garcleanlist.setNoMore(false);
                    }
                }, 1000);
            }
        });
        //设置上拉加载监听
        rv_garcleanlist.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int itemCounts) {
                // Loading does not request another page. After 1 s it sets NoMore once more than 3
                // items are held; otherwise it just ends the loading indicator.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //数据超过 3 条时将 NoMore 设为 true,不再上拉加载
                        if (mDatalist.size() > 3) {
                            rv_garcleanlist.setNoMore(true);
                        } else {
                            rv_garcleanlist.completeLoad(0);
                        }
                    }
                }, 1000);
            }
        });
        //设置子条目点击事件监听
        rv_garcleanlist.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Intent intent = new Intent(OilIndexActivity.this, OilRecordDetailActivity.class);
                Bundle bundle = new Bundle();
                // The position indexes mDatalist directly, and the record is cast to Serializable
                // to fit into the bundle.
                bundle.putSerializable("detail", (Serializable) mDatalist.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //设置子条目长按事件监听
        rv_garcleanlist.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(int position) {
                // Returning true consumes the long press; nothing else happens.
                return true;
            }
        });
        // The only request in this class: page "0" is fetched once per onCreate.
        getVehicleOilCardList("0");
    }

    /**
     * Posts the token and the page to GetVehicleOilCardList. No loading indicator is shown, and a
     * failure leaves the list unchanged without any message.
     */
    protected void getVehicleOilCardList(String page) {
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("page", page));
        OkHttpManager.getInstance().post(params, HttpUrls.GetVehicleOilCardList, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                LogUtils.e("加油记录GetVehicleOilCardList" + jsonObject.toJSONString());
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    //判断成功
                    if (jsonObject.containsKey("status")) {
                        if (jsonObject.getIntValue("status") == 1) {
                            VehicleOilCardListBean vehicleOilCardListBean = jsonObject.toJavaObject(VehicleOilCardListBean.class);
                            LogUtils.e("vehicleOilCardListBean == " + vehicleOilCardListBean);
                            // Appends rather than replaces, so the records already held stay in
                            // the list.
                            mDatalist.addAll(vehicleOilCardListBean.getGasolineList());
                            LogUtils.e("加油记录GetVehicleOilCardList.result.size == " + mDatalist.size());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Reports the total count. For example, 5 records appended to
                                    // an empty list give completeLoad(5).
                                    rv_garcleanlist.completeLoad(mDatalist.size());
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }
}
