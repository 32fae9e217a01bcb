/*
 * Builds and submits one refuelling record. On open, the form is filled with the current report
 * time, today's date and the company name from the stored BaseInfoBean. The driver, vehicle and
 * oil card are each picked in SearchInspectActivity. Each pick returns a display name, shown in a
 * text view, and an int id, kept in a string field. The yes/no buttons set whether the oil-card
 * section is shown and required. Submit checks the fields in a fixed order and passes the ids and
 * typed values to addVehicleOilCard, which posts them and closes the screen when the server
 * reports status 1.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.utils.DateUtil;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.PreUtils;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Form screen for a new refuelling record; the picker results and the card toggle are kept in the
 * fields below.
 */
public class OilRecordCreateActivity extends BaseActivity {
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_drivername)
    TextView tv_drivername;
    @BindView(R.id.tv_report_time)
    TextView tv_report_time;
    @BindView(R.id.tv_carnum)
    TextView tv_carnum;
    @BindView(R.id.et_caroilnum)
    EditText et_caroilnum;
    @BindView(R.id.et_oilnum)
    EditText et_oilnum;
    @BindView(R.id.et_oilprice)
    EditText et_oilprice;
    @BindView(R.id.et_totalprice)
    EditText et_totalprice;
    @BindView(R.id.tv_oilcardnum)
    TextView tv_oilcardnum;
    @BindView(R.id.et_moneybefore)
    EditText et_moneybefore;
    @BindView(R.id.et_moneyafter)
    EditText et_moneyafter;
    @BindView(R.id.bt_yes)
    Button bt_yes;
    @BindView(R.id.bt_no)
    Button bt_no;
    @BindView(R.id.ll_oilcard)
    LinearLayout ll_oilcard;

    /**
     * Server ids of the chosen vehicle, driver and oil card, stored as the string form of the int
     * "id" extra. They stay "" until a pick returns, and submit checks only the visible names, not
     * these ids.
     */
    String carnum = "";
    String drivername = "";
    String oilcardnum = "";
    /**
     * One request code is shared by all three pickers, so status, not the request code, tells
     * onActivityResult which one answered.
     */
    public final static int REQUESTCODE = 123;
    private final static int REQUEST_DRIVER_CODE = 1002;
    private final static int REQUEST_CAR_CODE = 1003;
    private final static int REQUEST_OIL_CARD_CODE = 1004;
    /**
     * Holds the REQUEST_* constant of the picker started last; it must be set before
     * startActivityForResult so the reply is routed to the right field.
     */
    private int status;
    private BaseInfoBean bif;
    /**
     * When true, ll_oilcard is shown and the card number and both balances are required. When
     * false, "0" is sent for all three card values.
     */
    boolean isUseCard = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oilrecordcreate);
        ButterKnife.bind(this);


        tv_report_time.setText(DateUtil.currentTimeFormat());
        tv_date.setText(DateUtil.dateFormat());
        // Expects a BaseInfoBean saved earlier under the key "BaseInfoBean"; its company name is
        // shown here and its companyId is sent on submit.
        bif = (BaseInfoBean) PreUtils.getObject(getApplicationContext(), "BaseInfoBean");
        tv_company.setText(bif.getCompanyName());


    }


    /**
     * A single handler covers back, date picking, the three pickers, submit and the two
     * card-toggle buttons.
     */
    @OnClick({R.id.fl_back, R.id.ll_date, R.id.ll_drivername, R.id.ll_carnum, R.id.ll_oilcardnum
        , R.id.bt_submit, R.id.bt_yes, R.id.bt_no})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.ll_date:
                Calendar selectedDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                // Calendar months are zero-based, so (2018, 0, 1) is 1 January 2018.
                startDate.set(2018, 0, 1);
                endDate.set(2020, 11, 31);
                // The picker shows year, month and day only, as set by the boolean array. It opens
                // at today and allows dates from startDate up to today. A chosen date is written
                // as yyyy/MM/dd, for example 2019/03/05, and the text turns black.
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tv_date.setText(new SimpleDateFormat("yyyy/MM/dd").format(date));
                        tv_date.setTextColor(getResources().getColor(R.color.black000));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setDate(selectedDate)
                    .setRangDate(startDate, selectedDate).isDialog(true)
                    .build();
                pvTime.show();
                break;

            case R.id.ll_drivername:
                // Each search opens the same activity; only the "type" extra (9, 4 or 18) and, for
                // vehicles, a title differ between them.
                status = REQUEST_DRIVER_CODE;
                Intent iintent = new Intent(getApplicationContext(), SearchInspectActivity.class);
                iintent.putExtra("type", 9);
                startActivityForResult(iintent, REQUESTCODE);
                break;
            case R.id.ll_carnum:
                status = REQUEST_CAR_CODE;
                Intent aintent = new Intent(getApplicationContext(), SearchInspectActivity.class);
                aintent.putExtra("type", 4);
                aintent.putExtra("title", "加油车辆");
                startActivityForResult(aintent, REQUESTCODE);
                break;

            case R.id.ll_oilcardnum:
                status = REQUEST_OIL_CARD_CODE;
                Intent iitent = new Intent(getApplicationContext(), SearchInspectActivity.class);
                iitent.putExtra("type", 18);
                startActivityForResult(iitent, REQUESTCODE);
                break;
            case R.id.bt_submit:
                // All inputs are trimmed, so a field holding only spaces counts as empty.
                String reportTime = tv_report_time.getText().toString().trim();
                String tvDate = tv_date.getText().toString().trim();
                String tvDrivername = tv_drivername.getText().toString().trim();
                String tvCarnum = tv_carnum.getText().toString().trim();
                String etCaroilnum = et_caroilnum.getText().toString().trim();
                String etOilnum = et_oilnum.getText().toString().trim();
                String etOilprice = et_oilprice.getText().toString().trim();
                String etTotalprice = et_totalprice.getText().toString().trim();
                String tvOilcardnum = tv_oilcardnum.getText().toString().trim();
                String etMoneybefore = et_moneybefore.getText().toString().trim();
                String etMoneyafter = et_moneyafter.getText().toString().trim();

                // The checks stop at the first empty field and show one toast for it. The card
                // fields are checked only afterwards, and only when isUseCard is true.
                if (tvDate.isEmpty()) {
                    Toast.makeText(this, "请选择加油时间", Toast.LENGTH_SHORT).show();
                } else if (tvDrivername.isEmpty()) {
                    Toast.makeText(this, "请选择驾驶人员", Toast.LENGTH_SHORT).show();
                } else if (tvCarnum.isEmpty()) {
                    Toast.makeText(this, "请选择车牌号码", Toast.LENGTH_SHORT).show();
                } else if (etCaroilnum.isEmpty()) {
                    Toast.makeText(this, "请填写加油时里程", Toast.LENGTH_SHORT).show();
                } else if (etOilnum.isEmpty()) {
                    Toast.makeText(this, "请填写加油总量", Toast.LENGTH_SHORT).show();
                } else if (etOilprice.isEmpty()) {
                    Toast.makeText(this, "请填写油价金额", Toast.LENGTH_SHORT).show();
                } else if (etTotalprice.isEmpty()) {
                    Toast.makeText(this, "请填写加油金额", Toast.LENGTH_SHORT).show();

                } else {
                    if (isUseCard) {
                        if (tvOilcardnum.isEmpty()) {
                            Toast.makeText(this, "请选择油卡卡号", Toast.LENGTH_SHORT).show();
                            // An early return here ends onClick, so nothing is posted.
                            return;
                        }
                        if (etMoneybefore.toString().isEmpty()) {
                            Toast.makeText(this, "请填写加油前余额", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (etMoneyafter.isEmpty()) {
                            Toast.makeText(this, "请填写加油后余额", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The ids come from the fields set in onActivityResult, not from the
                        // visible text, and the card id is oilcardnum. The company id is the
                        // stored companyId as a string.
                        addVehicleOilCard(reportTime, tvDate, String.valueOf(bif.getCompanyId()), drivername, carnum,
                            etCaroilnum, etOilnum, etOilprice, etTotalprice, oilcardnum, etMoneybefore, etMoneyafter);
                    } else {
                        // Without a card, the card id and both balances are each sent as the
                        // string "0".
                        addVehicleOilCard(reportTime, tvDate, String.valueOf(bif.getCompanyId()), drivername, carnum, etCaroilnum, etOilnum, etOilprice, etTotalprice, "0", "0", "0");
                    }


                }

                break;
            case R.id.bt_yes:
                // The selected button gets the button_yes background and green text; the other
                // gets button_no and grey text, so the two buttons always show opposite states.
                isUseCard = true;
                bt_yes.setBackgroundResource(R.drawable.button_yes);
                bt_yes.setTextColor(getResources().getColor(R.color.green517));
                ll_oilcard.setVisibility(View.VISIBLE);
                bt_no.setBackgroundResource(R.drawable.button_no);
                bt_no.setTextColor(getResources().getColor(R.color.black999));
                break;
            case R.id.bt_no:
                // Hiding ll_oilcard does not clear the card fields; they are simply not sent while
                // isUseCard is false.
                isUseCard = false;
                bt_yes.setBackgroundResource(R.drawable.button_no);
                bt_yes.setTextColor(getResources().getColor(R.color.black999));
                ll_oilcard.setVisibility(View.GONE);
                bt_no.setBackgroundResource(R.drawable.button_yes);
                bt_no.setTextColor(getResources().getColor(R.color.green517));

                break;

        }

    }

    /**
     * Acts only on resultCode 2 with REQUESTCODE. The "name" extra is shown, and the "id" extra
     * defaults to 0 when absent, which would store "0" as the id.
     */
    @Override
    protected void onActivityResult(int requestCodeq, int resultCodeq, Intent data) {
        super.onActivityResult(requestCodeq, resultCodeq, data);
        if (resultCodeq == 2 && requestCodeq == OilRecordCreateActivity.REQUESTCODE) {
            String name = data.getStringExtra("name");
            switch (status) {
                case REQUEST_CAR_CODE:
                    carnum = String.valueOf(data.getIntExtra("id", 0));
                    tv_carnum.setText(name);
                    break;

                case REQUEST_DRIVER_CODE:
                    drivername = String.valueOf(data.getIntExtra("id", 0));
                    tv_drivername.setText(name);
                    break;

                // There is no break here, so control falls into default, which only breaks.
                case REQUEST_OIL_CARD_CODE:
                    oilcardnum = String.valueOf(data.getIntExtra("id", 0));
                    tv_oilcardnum.setText(name);

                default:
                    break;

            }
        }
    }


    /**
     * 添加车辆加油+油卡
     *
     * @param reportTime      表单提交时间
     * @param date            日期
     * @param companyId       公司id
     * @param driverId        驾驶人员id
     * @param carId           车牌号id
     * @param carNumber       里程数
     * @param gasolineVolume  加油总量
     * @param gasolinePrice   单价
     * @param gasolineCost    加油金额
     * @param oilCardid       油卡id
     * @param oilMoneyBefore  加油前余额
     * @param oilMoneyAfter   加油后余额
     */
    protected void addVehicleOilCard(String reportTime,
                                     String date,
                                     String companyId,
                                     String driverId,
                                     String carId,
                                     String carNumber,
                                     String gasolineVolume,
                                     String gasolinePrice,
                                     String gasolineCost,
                                     String oilCardid,
                                     String oilMoneyBefore,
                                     String oilMoneyAfter) {
        // The session token is added first, followed by the form values as key/value pairs in the
        // order the server call receives them.
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("reportTime", reportTime));
        params.add(new Param("date", date));
        bif = (BaseInfoBean) PreUtils.getObject(getApplicationContext(), "BaseInfoBean");

        params.add(new Param("companyId", companyId));
        params.add(new Param("driverId", driverId));
        params.add(new Param("carId", carId));
        params.add(new Param("carNumber", carNumber));
        params.add(new Param("gasolineVolume", gasolineVolume));
        params.add(new Param("gasolinePrice", gasolinePrice));
        params.add(new Param("gasolineCost", gasolineCost));
        params.add(new Param("oilCardid", oilCardid));
        params.add(new Param("oilMoneyBefore", oilMoneyBefore));
        params.add(new Param("oilMoneyAfter", oilMoneyAfter));

        // Posts to HttpUrls.AddVehicleOilCard. Success needs well-formed JSON with a "status" of
        // 1, after which the activity finishes. Any other status, or onFailure, shows a failure
        // toast and leaves the form filled in for another try.
        OkHttpManager.getInstance().post(params, HttpUrls.AddVehicleOilCard, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // A reply that fails isGoodJson gets its own data-error toast, distinct from the
                // failure toast.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    LogUtils.e("AddVehicleOilCard.result == " + jsonObject.toString());
                    if (jsonObject.containsKey("status") && jsonObject.getIntValue("status") == 1) {
                        Toast.makeText(OilRecordCreateActivity.this,"提交成功",Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        Toast.makeText(OilRecordCreateActivity.this,"提交失败",Toast.LENGTH_LONG).show();
                    }
                } else {
                    showToast(OilRecordCreateActivity.this, "返回数据错误！");
                }
            }
            @Override
            public void onFailure(String errorMsg) {
                Toast.makeText(OilRecordCreateActivity.this,"提交失败",Toast.LENGTH_LONG).show();
            }
        });
    }
}
