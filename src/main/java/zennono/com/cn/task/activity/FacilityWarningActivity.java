/*
 * Shows a list of recent facility warnings that the user can refresh by pulling down. onCreate
 * binds the views, reads the "type" extra, starts an automatic refresh and registers the refresh
 * handler. Each refresh posts a JSON query to the warning-list endpoint and fills the ListView
 * with a new WarningAdapter. An empty result, a parse exception, a network error or a cancelled
 * request hides the list area and shows the no-data text instead. Once results are shown, a scroll
 * listener reports to the refresh header and footer whether the list has been scrolled to its last
 * row.
 */
package zennono.com.cn.task.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.WarningAdapter;
import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.bean.WarningBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.MyUtils;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.utils.TimeDateUtils;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class FacilityWarningActivity extends BaseActivity {

    private final String TAG = "FacilityWarningActivity";


    @BindView(R.id.ll_all_item)
    LinearLayout ll_all_item;

    @BindView(R.id.lv_warning)
    ListView lv_warning;

    @BindView(R.id.tv_zwsj)
    TextView tv_zwsj;
    @BindView(R.id.ch_footer)
    ClassicsFooter chFooter;
    @BindView(R.id.ch_header)
    ClassicsHeader chHeader;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * Read from the launching Intent, with -1 when the extra is absent.
     */
    public int type;

    public Drawable drawableLeft;

    public Drawable drawableRight;

    /**
     * Replaced by a new adapter on every successful non-empty response.
     */
    public WarningAdapter wa;

    /**
     * ButterKnife.bind attaches this to the view with that raw resource id, and it simply performs
     * the normal back navigation.
     */
    @OnClick(2131230964)
    public void back() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facility_warning);
        // Must follow setContentView, because binding looks up the @BindView ids in the layout
        // that was just inflated.
        ButterKnife.bind(this);

        type = this.getIntent().getIntExtra("type",-1);

        srl.autoRefresh();

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Clears any loading indicator before getWarningList1 shows its own one.
                closeLoading();

                // Each refresh asks for facility type 1 only, whatever value the type field holds.
                List<Integer> listType = new ArrayList<>();
                listType.add(1);

                getWarningList1(listType);


            }
        });

        drawableRight = getResources().getDrawable(R.mipmap.open_icon);



    }



    /**
     * Builds and sends one POST request. Results come back asynchronously through the callback
     * below, which updates the list or the no-data view, and onFinished ends the refresh animation
     * in every case.
     */
    public void getWarningList1(List<Integer> types) {
        showLoading();

        RequestParams params = new RequestParams(HttpUrls.GetWarningList);

        params.addHeader("Content-Type", "application/json");
        // A cache age of 0 makes each refresh request the server again instead of reusing an
        // earlier xUtils response.
        params.setCacheMaxAge(0);

        JSONObject jsonObject = new JSONObject();


        jsonObject.put("facilityTypes", types);

        // The query covers a 30-day window that ends at the current time, with both bounds
        // formatted by TimeDateUtils.
        jsonObject.put("startTime", TimeDateUtils.getTimeByDay(-30));
        jsonObject.put("endTime", TimeDateUtils.getNowTime());

        // Relies on a BaseInfoBean saved earlier under this preference key. Its company id is sent
        // as a one-element list.
        BaseInfoBean baseInfoBean = (BaseInfoBean) PreUtils.getObject(getApplicationContext(), "BaseInfoBean");
        int companyId = baseInfoBean.getCompanyId();

        ArrayList<Integer> companyIdList = new ArrayList<>();
        companyIdList.add(companyId);

        jsonObject.put("companyIds", companyIdList);
        // Always requests page 1, so only the first page of warnings is ever loaded.
        jsonObject.put("pageIdx", 1);

        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                closeLoading();
                // A response that is not valid JSON is ignored: the list keeps whatever it showed
                // before, and onFinished still stops the refresh.
                if (MyUtils.isJSONValid(result)) {
                    try {
                        final JSONObject json = JSONObject.parseObject(result);
                        LogUtils.i("json = " + json);
                        WarningBean wb = json.toJavaObject(WarningBean.class);
                        // An empty or absent list hides the list area and shows the no-data text.
                        // Parse errors land in the catch and are shown the same way.
                        if (wb != null && wb.getData().getList() != null && wb.getData().getList().size() > 0) {


                            wa = new WarningAdapter(wb.getData().getList(), getApplicationContext());

                            // ListView holds a single scroll listener, so each successful load
                            // replaces the previous one rather than adding another.
                            lv_warning.setOnScrollListener(new AbsListView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                                    // The bottom check runs only once scrolling has stopped, not
                                    // on every scroll step.
                                    if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
                                        boolean flag = isListViewReachBottomEdge(absListView);
                                        // Header and footer both receive the same bottom-reached
                                        // flag as the second argument of onFinish.
                                        chHeader.onFinish(srl,flag);
                                        chFooter.onFinish(srl,flag);
                                    }
                                }

                                @Override
                                public void onScroll(AbsListView absListView, int i, int i1, int i2) {

                                }
                            });

                            lv_warning.setAdapter(wa);

                        } else {
                            closeLoading();
                            srl.setVisibility(View.GONE);
                            tv_zwsj.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        srl.setVisibility(View.GONE);
                        tv_zwsj.setVisibility(View.VISIBLE);
                    }

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                closeLoading();
                tv_zwsj.setVisibility(View.VISIBLE);
                srl.setVisibility(View.GONE);

            }

            @Override
            public void onCancelled(CancelledException cex) {
                closeLoading();
                tv_zwsj.setVisibility(View.VISIBLE);
                srl.setVisibility(View.GONE);
            }

            // In xUtils, onFinished follows success, error and cancellation alike, so the refresh
            // animation is always ended here.
            @Override
            public void onFinished() {
                closeLoading();
                srl.finishRefresh();
            }
        });

    }


    /**
     * 判断listview是否滑动到底部
     */
    public boolean isListViewReachBottomEdge(final AbsListView listview) {
        // Returns true only when the adapter's last item is visible and its bottom edge fits
        // within the list's height. For example, with count 20, last visible 19 and first visible
        // 12, child index 7 is checked, and a bottom of 980 against a height of 1000 gives true.
        boolean result = false;
        if (listview.getLastVisiblePosition() == (listview.getCount() - 1)) {
            final View bottomChildView = listview.getChildAt(listview.getLastVisiblePosition() - listview.getFirstVisiblePosition());
            result = (listview.getHeight() >= bottomChildView.getBottom());
        }
        return result;
    }



}
