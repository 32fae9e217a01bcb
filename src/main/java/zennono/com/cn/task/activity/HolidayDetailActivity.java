/*
 * Shows one leave request, passed in the launching Intent under "detail", with its status, dates,
 * reason and up to three photos, and lets an approver pass or reject it. onCreate fills the info
 * tab from that bean and uses its result code and the "mine" extra to decide whether the
 * approve/reject bar shows. Selecting the second tab posts the request id to the approval-info
 * endpoint and lists the returned approval steps. Approving or rejecting posts the decision with
 * the same id; on status 1 the screen sets result code 1001 and finishes.
 */
package zennono.com.cn.task.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.HolidayDetailAdapter;
import zennono.com.cn.task.bean.GetApproveWorkHolidayInfoBean;
import zennono.com.cn.task.bean.HolidayLeaveBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 请假详情
 */
public class HolidayDetailActivity extends BaseActivity {

    /**
     * Every view field below is filled by ButterKnife.bind in onCreate, so none of them may be
     * used before that call.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_work_type)
    TextView tvWorkType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_work_time_long)
    TextView tvWorkTimeLong;
    @BindView(R.id.tv_because)
    TextView tvBecause;
    @BindView(R.id.ll_checked)
    LinearLayout llChecked;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_un_checked)
    LinearLayout llUnChecked;
    @BindView(R.id.btn_yes)
    Button btnYes;
    @BindView(R.id.btn_no)
    Button btnNo;
    private Handler handler;
    /**
     * Attached to the approval list in onCreate over mDatalist; GetAddApproveWorkHolidayInfo
     * clears it before each request, and a successful reply binds a new adapter in its place.
     */
    private HolidayDetailAdapter holidayDetailAdapter;
    /**
     * Approval steps for the second tab; each successful reply replaces it with a new list built
     * from the returned rows.
     */
    private ArrayList<GetApproveWorkHolidayInfoBean.ListBean> mDatalist;
    /**
     * Read from the "mine" Intent extra with default 0; the value 1 hides the approve/reject bar
     * on a pending request.
     */
    private int mine;
    /**
     * The leave request read from the "detail" extra; when it is null, every detail field stays
     * unset and the approval-info request is sent without an id.
     */
    private HolidayLeaveBean.ListBean getHolidayLeaveBean;



    @BindView(R.id.ry_overtime_detail)// 审批信息
            ListView ry_overtime_detail;
    @BindView(R.id.tv_sub_title)
    TextView tv_sub_title;
    @BindView(R.id.ll_jbtype)
    LinearLayout ll_jbtype;
    @BindView(R.id.tv_qjrq)
    TextView tv_qjrq;
    @BindView(R.id.tv_qjsc)
    TextView tv_qjsc;
    @BindView(R.id.tv_qjyy)
    TextView tv_qjyy;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_jbqj)
    TextView tv_jbqj;
    @BindView(R.id.tv_qjlx)
    TextView tv_qjlx;
    @BindView(R.id.ll_image)
    LinearLayout ll_image;
    @BindView(R.id.v_line_one)
    View v_one;
    @BindView(R.id.v_line_two)
    View v_two;
    private PopupWindow pop_photo;
    @BindView(R.id.nsc_one)
    NestedScrollView nsc_one;
    @BindView(R.id.nsc_two)
    NestedScrollView nsc_two;
    private RelativeLayout rl_dialog;
    @BindView(R.id.photo_one)
    ImageView iv_one;
    @BindView(R.id.photo_two)
    ImageView iv_two;
    @BindView(R.id.photo_three)
    ImageView iv_three;
    @BindView(R.id.rl_one)
    RelativeLayout rl_one;
    @BindView(R.id.rl_two)
    RelativeLayout rl_two;
    /**
     * True while the info tab is selected; each tab handler acts only when flag marks the other
     * tab, so repeated taps on the current tab do nothing.
     */
    private boolean flag = true;
    /**
     * Mirrors flag: 0 for the info tab, 1 for the approval tab.
     */
    private int type = 0;

    @OnClick(R.id.rl_back)
    public void back() {
        onBackPressed();
    }

    /**
     * Returns to the info tab by swapping highlight colours, underline and scroll views; no
     * request is made, so the loading indicator is closed again at once.
     */
    @OnClick(R.id.rl_one)
    public void change_one() {
        if (flag != true) {
            showLoading();
            type = 0;
            tv_one.setTextColor(getResources().getColor(R.color.green517));
            tv_two.setTextColor(getResources().getColor(R.color.black000));
            rl_one.setBackgroundColor(getResources().getColor(R.color.greenfe6));
            rl_two.setBackgroundColor(getResources().getColor(R.color.whitefff));
            v_one.setVisibility(View.VISIBLE);
            v_two.setVisibility(View.GONE);
            flag = true;
            nsc_two.setVisibility(View.GONE);
            nsc_one.setVisibility(View.VISIBLE);
            closeLoading();
        }
    }

    /**
     * Switches to the approval tab and fetches its steps; the loading indicator opened here is
     * closed by the request callback on success and on failure.
     */
    @OnClick(R.id.rl_two)
    public void change_two() {
        if (flag == true) {
            showLoading();
            type = 1;
            tv_one.setTextColor(getResources().getColor(R.color.black000));
            tv_two.setTextColor(getResources().getColor(R.color.green517));
            rl_two.setBackgroundColor(getResources().getColor(R.color.greenfe6));
            rl_one.setBackgroundColor(getResources().getColor(R.color.whitefff));
            v_one.setVisibility(View.GONE);
            v_two.setVisibility(View.VISIBLE);
            flag = false;
            nsc_one.setVisibility(View.GONE);
            nsc_two.setVisibility(View.VISIBLE);
            GetAddApproveWorkHolidayInfo();
        }
    }


    /**
     * Posts the token and, when a bean exists, its id. A reply is used only if it is valid JSON
     * with status 1; its list then becomes a new mDatalist bound through a new adapter. Invalid
     * JSON or any other status leaves the list as cleared here, with no message, while a transport
     * failure shows an error toast.
     */
    private void GetAddApproveWorkHolidayInfo() {
        // After onCreate an adapter always exists, so the previous steps are removed before the
        // new ones arrive.
        if (null != holidayDetailAdapter) {
            mDatalist = new ArrayList<>();
            holidayDetailAdapter.clear();

        }
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        if (null != getHolidayLeaveBean) {
            params.add(new Param("id", "" + getHolidayLeaveBean.getId()));
        }

        LogUtils.e("GetApproveWorkHolidayInfo. params == " + params);
        OkHttpManager.getInstance().post(params, HttpUrls.GetApproveWorkHolidayInfo, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoading();
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    LogUtils.e("GetApproveWorkHolidayInfo. json == " + jsonObject.toString());
                    if (jsonObject.containsKey("status")) {
                        int status = jsonObject.getIntValue("status");
                        if (status == 1) {
                            GetApproveWorkHolidayInfoBean getApproveWorkHolidayInfoBean = jsonObject.toJavaObject(GetApproveWorkHolidayInfoBean.class);
                            List<GetApproveWorkHolidayInfoBean.ListBean> list = getApproveWorkHolidayInfoBean.getList();
                            // The copy keeps the adapter's list separate from the list inside the
                            // parsed bean.
                            mDatalist = new ArrayList<>(list);
                            ry_overtime_detail.setAdapter(new HolidayDetailAdapter(getApplicationContext(), mDatalist));


                        }
                    }

                }
            }

            @Override
            public void onFailure(String errorMsg) {
                closeLoading();
                showMessage("数据加载失败!");
            }
        });
    }

    /**
     * 审批请假
     */
    private void AddApproveWorkHoliday(String status) {
        // Sends the decision ("1" pass, "2" reject, as chosen in onViewClicked) with the request
        // id and the request's reason as "detail"; getHolidayLeaveBean must be non-null when this
        // runs.
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("result", status));

        params.add(new Param("id", "" + getHolidayLeaveBean.getId()));
        params.add(new Param("detail", "" + getHolidayLeaveBean.getReason()));
        LogUtils.e("AddApproveWorkHoliday. params == " + params);
        OkHttpManager.getInstance().post(params, HttpUrls.AddApproveWorkHoliday, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                closeLoading();

                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    LogUtils.e("AddApproveWorkHoliday. json == " + jsonObject.toString());
                    // Success needs status exactly 1; result code 1001 tells the list screen,
                    // which started this one with request code 1000, to reload its pending tab.
                    if (jsonObject.containsKey("status") && jsonObject.getIntValue("status") == 1) {
                        showMessage("提交成功");
                        setResult(1001);
                        finish();

                    } else {
                        showMessage("请求失败");
                    }

                }
            }

            @Override
            public void onFailure(String errorMsg) {
                closeLoading();
                showMessage("网络错误");
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout's default labels are replaced with leave wording, and its subtitle and
        // ll_jbtype row are hidden.
        setContentView(R.layout.activity_overtimedetail);
        ButterKnife.bind(this);
        tv_sub_title.setVisibility(View.GONE);
        ll_jbtype.setVisibility(View.GONE);
        tv_title.setText("请假详情页");
        tv_one.setText("请假信息");
        tv_two.setText("审批流程");
        tv_jbqj.setText("请假人员：");
        tv_qjlx.setText("请假类型：");
        tv_qjrq.setText("请假天数：");
        tv_qjsc.setText("请假时间：");
        tv_qjyy.setText("请假原因：");
        ll_image.setVisibility(View.VISIBLE);
        mine = getIntent().getIntExtra("mine", 0);
        getHolidayLeaveBean = (HolidayLeaveBean.ListBean) getIntent().getSerializableExtra("detail");
        LogUtils.e("getHolidayLeaveBean == " + getHolidayLeaveBean);
        mDatalist = new ArrayList<>();
        handler = new Handler();
        // The screen opens on the info tab; the approval scroll view stays hidden until change_two
        // shows it.
        nsc_two.setVisibility(View.GONE);
        //状态赋值
        if (getHolidayLeaveBean != null) {
            // Result 0 is pending, 1 passed and 2 rejected, going by the texts set below; any
            // other value leaves the status text, icon and both button bars at their layout
            // defaults.
            if (getHolidayLeaveBean.getResult() == 0) {
                tvStatus.setText("待审核");
                ivStatus.setImageResource(R.mipmap.icon_wait);
                tvStatus.setTextColor(getResources().getColor(R.color.orangee00));
                // A pending request shows the approve/reject bar unless mine is 1.
                if (mine == 1) {
                    llUnChecked.setVisibility(View.GONE);
                } else {
                    llUnChecked.setVisibility(View.VISIBLE);
                }
                llChecked.setVisibility(View.GONE);

            } else if (getHolidayLeaveBean.getResult() == 1) {
                tvStatus.setText("通过");
                tvStatus.setTextColor(getResources().getColor(R.color.green93e));
                ivStatus.setImageResource(R.mipmap.icon_pass);
                llUnChecked.setVisibility(View.GONE);
                llChecked.setVisibility(View.VISIBLE);
            } else if (getHolidayLeaveBean.getResult() == 2) {
                tvStatus.setText("不通过");
                btnCommit.setText("您未通过此申请");
                tvStatus.setTextColor(getResources().getColor(R.color.black));
                ivStatus.setImageResource(R.mipmap.icon_nopass);
                llUnChecked.setVisibility(View.GONE);
                llChecked.setVisibility(View.VISIBLE);
            }

            //赋值
            tvCompany.setText(getHolidayLeaveBean.getCompanyName());
            tvPosition.setText(getHolidayLeaveBean.getGroupName());
            tvPerson.setText(getHolidayLeaveBean.getStaffNames());
            tvWorkType.setText(getHolidayLeaveBean.getTypeName());

            tvTime.setText("" + getHolidayLeaveBean.getCount());
            String startDate = getHolidayLeaveBean.getStartDate();
            String endDate = getHolidayLeaveBean.getEndDate();


            // Only the part before the first space of each value is shown, so start "d1 t1" and
            // end "d2 t2" display "d1 ~ d2"; if either value has no space, the range text is not
            // set.
            if (startDate.contains(" ") && endDate.contains(" ")) {

                String st = startDate.substring(0, startDate.indexOf(" "));
                String et = endDate.substring(0, endDate.indexOf(" "));


                tvWorkTimeLong.setText(st + " ~ " + et);
            }

            tvBecause.setText(getHolidayLeaveBean.getReason());


            LogUtils.e("getHolidayLeaveBean.getPictures() == " + getHolidayLeaveBean.getPictures());
            // Each case loads the first N pictures into the first N image views and shows
            // icon_nophoto when a load fails; sizes other than 1, 2 or 3 load no image.
            if (getHolidayLeaveBean.getPictures() != null) {
                switch (getHolidayLeaveBean.getPictures().size()) {
                    case 1:
                        Glide.with(getApplicationContext())
                                .load(getHolidayLeaveBean.getPictures().get(0))
                                .error(R.mipmap.icon_nophoto)
                                .into(iv_one);

                        break;
                    case 2:
                        Glide.with(getApplicationContext())
                                .load(getHolidayLeaveBean.getPictures().get(0))
                                .error(R.mipmap.icon_nophoto)
                                .into(iv_one);
                        Glide.with(getApplicationContext())
                                .load(getHolidayLeaveBean.getPictures().get(1))
                                .error(R.mipmap.icon_nophoto)
                                .into(iv_two);

                        break;
                    case 3:
                        Glide.with(getApplicationContext())
                                .load(getHolidayLeaveBean.getPictures().get(0))
                                .error(R.mipmap.icon_nophoto)
                                .into(iv_one);
                        Glide.with(getApplicationContext())
                                .load(getHolidayLeaveBean.getPictures().get(1))
                                .error(R.mipmap.icon_nophoto)
                                .into(iv_two);
                        Glide.with(getApplicationContext())
                                .load(getHolidayLeaveBean.getPictures().get(2))
                                .error(R.mipmap.icon_nophoto)
                                .into(iv_three);

                        break;
                }
            }

        }
        // An empty adapter is attached so the approval list has one before change_two fills it.
        holidayDetailAdapter = new HolidayDetailAdapter(this, mDatalist);
        ry_overtime_detail.setAdapter(holidayDetailAdapter);


    }

    /**
     * btn_yes sends a pass and btn_no a rejection; a tap on btn_commit is ignored.
     */
    @OnClick({R.id.btn_yes, R.id.btn_no, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_yes:
                AddApproveWorkHoliday("1");
                break;
            case R.id.btn_no:
                AddApproveWorkHoliday("2");
                break;
            case R.id.btn_commit:
                break;
        }
    }

}
