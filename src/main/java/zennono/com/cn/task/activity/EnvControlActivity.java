/*
 * Shows one facility's controllable lights and ventilation units and lets the user switch each one
 * on or off. onCreate reads the facility from the launching intent and calls getControlList. That
 * method posts a JSON query, splits the returned endpoints into two lists and binds them to two
 * adapters on the UI thread. Tapping a row stores its index in positionStatus and opens a
 * confirmation popup built by initPopWindowPhoto. Confirming calls deviceControl, which sends the
 * endpoint's current state and, on a zero status, flips that row's flag and refreshes its adapter.
 * The two lists, positionStatus and pop_photo are shared state across these callbacks.
 */
package zennono.com.cn.task.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.work.LamplightAdapter;
import zennono.com.cn.task.adapter.work.VentilateAdapter;
import zennono.com.cn.task.bean.ConstrustBaseInfoBean;
import zennono.com.cn.task.bean.ControlListInfoBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.HttpUtils;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.T;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

public class EnvControlActivity extends BaseActivity {

    public String TAG = "EnvControlActivity";


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.lv_wind)
    ListView lv_wind;
    @BindView(R.id.lv_lamplight)
    ListView lv_lamplight;
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;


    private PopupWindow pop_photo;
    private RelativeLayout rl_dialog;

    /**
     * Facility passed in by the caller; used only for the title and address, and may be null.
     */
    ConstrustBaseInfoBean.FacilityInfoBean fib;


    public LamplightAdapter lamplightAdapter;
    public VentilateAdapter ventilateAdapter;

    /**
     * Filled only by getControlList. deviceControl indexes these lists with positionStatus, so a
     * row's position in its ListView must match its index here.
     */
    private List<ControlListInfoBean.DataBean.EpListBean> lamplightList = new ArrayList<>();
    private List<ControlListInfoBean.DataBean.EpListBean> ventilateList = new ArrayList<>();
    /**
     * Kept as text because it is spliced unquoted into the request JSON.
     */
    private String facilityId = "";

    private int positionStatus = -1;//当前点击打开、关闭的设备下标

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_env_control);
        ButterKnife.bind(this);

        // getIntExtra falls back to 0, so facilityId becomes "0" when the caller sets no id.
        facilityId = String.valueOf(getIntent().getIntExtra("facilityId", 0));
        fib = (ConstrustBaseInfoBean.FacilityInfoBean) getIntent().getSerializableExtra("FacilityInfoBean");

        // The header is filled only when the bean was passed; otherwise the layout's default text
        // stays.
        if (fib != null) {
            tvTitle.setText(fib.getName());
            tvAddress.setText(fib.getAddress());
        }

        lamplightAdapter = new LamplightAdapter(EnvControlActivity.this);
        ventilateAdapter = new VentilateAdapter(EnvControlActivity.this);

        // Each tap rebuilds the popup before showing it, so pop_photo and rl_dialog always refer
        // to the dialog for the tapped endpoint. positionStatus must be set here before confirm is
        // pressed, because deviceControl's callback reads it.
        lv_lamplight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                positionStatus = position;
                initPopWindowPhoto(lamplightList.get(position));
                rl_dialog.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.activity_translate_in));
                pop_photo.showAtLocation(rl_main, Gravity.CENTER, 0, 0);

            }
        });

        // Same flow as the light list, but it indexes ventilateList, so positionStatus then refers
        // to a position in that list.
        lv_wind.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                positionStatus = position;
                initPopWindowPhoto(ventilateList.get(position));
                rl_dialog.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.activity_translate_in));
                pop_photo.showAtLocation(rl_main, Gravity.CENTER, 0, 0);

            }
        });

        getControlList(facilityId);
    }

    @OnClick({R.id.fl_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Creates a new full-screen, focusable PopupWindow with a translucent dark background on every
     * call. The question is chosen from the endpoint's type and current on flag: type "1" with
     * isOn() true asks whether to turn the light off. Types other than "1" and "2" leave the
     * layout's default text.
     */
    public void initPopWindowPhoto(final ControlListInfoBean.DataBean.EpListBean controlBean) {
        pop_photo = new PopupWindow(getApplicationContext());
        View view = getLayoutInflater().inflate(R.layout.popwindow_back, null);

        rl_dialog = (RelativeLayout) view.findViewById(R.id.rl_dialog);
        pop_photo.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop_photo.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        pop_photo.setBackgroundDrawable(new ColorDrawable(0xc0333333));
        pop_photo.setFocusable(true);
        pop_photo.setOutsideTouchable(true);
        pop_photo.setContentView(view);

        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_back_desc = (TextView) view.findViewById(R.id.tv_back_desc);

        switch (controlBean.getType()) {
            case "1":
                if (controlBean.isOn()) {
                    tv_back_desc.setText("是否关闭灯光？");
                } else {
                    tv_back_desc.setText("是否打开灯光？");
                }
                break;
            case "2":
                if (controlBean.isOn()) {
                    tv_back_desc.setText("是否关闭通风？");
                } else {
                    tv_back_desc.setText("是否打开通风？");
                }
                break;
        }

        tv_confirm.setText("确定");
        tv_cancel.setText("取消");

        // Tapping the backdrop dismisses the popup and stops the slide-in animation. Confirm does
        // not dismiss; only deviceControl closes the popup, after a zero status.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_photo.dismiss();
                rl_dialog.clearAnimation();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                deviceControl(controlBean);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_photo.dismiss();
            }
        });

    }

    /**
     * get all controlList
     */
    public void getControlList(String facilityId) {

        okhttp3.OkHttpClient client = new OkHttpClient();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // Builds the body by string formatting, so facilityId appears as a bare number. For
        // example, "12" gives {"facilityId":12,"equipmentTypes":[16,17,18,19,20,21]}.
        String myString = String.format("{\"facilityId\":%s,\"equipmentTypes\":[%s,%s,%s,%s,%s,%s]}", facilityId, "16", "17", "18", "19", "20", "21");
        okhttp3.RequestBody body = okhttp3.RequestBody.create(JSON, myString);
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(HttpUrls.GetControlList)
                .post(body)
                .build();
        Call call = client.newCall(request);
        // enqueue runs these callbacks on an OkHttp worker thread, which is why UI work is posted
        // back with runOnUiThread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                LogUtils.i("onFailure:======" + e.getMessage());
                EnvControlActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        T.show(getApplicationContext(), "网络异常", Toast.LENGTH_SHORT);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final okhttp3.Response response) throws IOException {
                ControlListInfoBean listInfoBean;
                // The body can be read only once. A response that fails isGoodJson is dropped
                // without any message.
                String s = response.body().string();
                LogUtils.i("result:======" + s);
                if (JsonUtil.isGoodJson(s)) {
                    listInfoBean = HttpUtils.parseJsonStr2Object(s, ControlListInfoBean.class);
                    if (listInfoBean != null && listInfoBean.getStatus() == 0) {
                        // A zero status with an empty data array leaves both lists and adapters
                        // unchanged.
                        if (listInfoBean == null || listInfoBean.getData().size() <= 0) {
                            return;
                        }
                        // Each endpoint of every data group is copied field by field into a fresh
                        // bean. Type "1" goes to the light list, and any other type, including
                        // unlisted ones, goes to the ventilation list. Entries are appended to
                        // whatever the lists already hold.
                        for (int i = 0; i < listInfoBean.getData().size(); i++) {
                            for (int j = 0; j < listInfoBean.getData().get(i).getEpList().size(); j++) {
                                ControlListInfoBean.DataBean.EpListBean epListBean = listInfoBean.getData().get(i).getEpList().get(j);
                                if ("1".equals(epListBean.getType())) {
                                    //lamplight
                                    ControlListInfoBean.DataBean.EpListBean envControlBean = new ControlListInfoBean.DataBean.EpListBean();
                                    envControlBean.setType(epListBean.getType());
                                    envControlBean.setGroupType(epListBean.getGroupType());
                                    envControlBean.setAddr(epListBean.getAddr());
                                    envControlBean.setEpNo(epListBean.getEpNo());
                                    envControlBean.setOn(epListBean.isOn());
                                    envControlBean.setWgMac(epListBean.getWgMac());
                                    lamplightList.add(envControlBean);
                                } else {
                                    //ventilate
                                    ControlListInfoBean.DataBean.EpListBean envControlBean = new ControlListInfoBean.DataBean.EpListBean();
                                    envControlBean.setType(epListBean.getType());
                                    envControlBean.setGroupType(epListBean.getGroupType());
                                    envControlBean.setAddr(epListBean.getAddr());
                                    envControlBean.setEpNo(epListBean.getEpNo());
                                    envControlBean.setOn(epListBean.isOn());
                                    envControlBean.setWgMac(epListBean.getWgMac());
                                    ventilateList.add(envControlBean);
                                }
                            }
                        }

                        // Adapters are bound only after both lists are complete, and on the main
                        // thread because the ListViews must not be touched from the worker thread.
                        EnvControlActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                lamplightAdapter.setData(lamplightList);
                                lv_lamplight.setAdapter(lamplightAdapter);

                                ventilateAdapter.setData(ventilateList);
                                lv_wind.setAdapter(ventilateAdapter);
                            }
                        });

                    } else {
                        T.show(getApplicationContext(), "网络异常", Toast.LENGTH_SHORT);
                    }
                }
            }
        });

    }


    /**
     * Sends the endpoint's wgMac, addr and epNo, plus its on flag as it was before the toggle, as
     * "true" or "false". A null bean sends nothing.
     */
    private void deviceControl(final ControlListInfoBean.DataBean.EpListBean controlBean) {
        if (null == controlBean) return;

        List<Param> params = new ArrayList<Param>();
        params.add(new Param("wgMac", controlBean.getWgMac()));
        params.add(new Param("addr", controlBean.getAddr()));
        params.add(new Param("on", controlBean.isOn() + ""));
        params.add(new Param("epNo", controlBean.getEpNo() + ""));

        OkHttpManager.getInstance().post(params, HttpUrls.DeviceControl, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject response) {
                if (JsonUtil.isGoodJson(response.toString())) {
                    LogUtils.e("DeviceControl.result == " + response.toString());
                    // Only status 0 counts as success. The row at positionStatus in the list
                    // matching the bean's type is then flipped. For example, a light at index 2
                    // that was on is sent on=true and then set to off. Since the bean came from
                    // the same list at that position, this changes the same object unless another
                    // row was tapped in between.
                    if (response.containsKey("status") && response.getIntValue("status") == 0) {
                        T.showShort(getApplicationContext(), "开关状态更改成功");

                        // Types other than "1" and "2" still show the success toast, but leave the
                        // popup open and the lists unchanged.
                        switch (controlBean.getType()) {
                            case "1":
                                if (controlBean.isOn()) {
                                    lamplightList.get(positionStatus).setOn(false);
                                } else {
                                    lamplightList.get(positionStatus).setOn(true);
                                }
                                pop_photo.dismiss();
                                lamplightAdapter.notifyDataSetChanged();

                                break;
                            case "2":

                                if (controlBean.isOn()) {
                                    ventilateList.get(positionStatus).setOn(false);
                                } else {
                                    ventilateList.get(positionStatus).setOn(true);
                                }
                                pop_photo.dismiss();
                                ventilateAdapter.notifyDataSetChanged();

                                break;
                        }
                    } else {
                        T.showShort(getApplicationContext(), "没有找到该设备，状态更改失败！");
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                showMessage("开关状态更改失败!");
            }
        });
    }
}
