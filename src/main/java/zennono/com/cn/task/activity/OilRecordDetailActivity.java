/*
 * Shows one refuelling record read-only. onCreate takes the GasolineListBean passed in the
 * "detail" extra and copies its fields into text views. The oil-card block is shown only when the
 * record's card number is non-empty. Tapping the back image finishes the activity.
 */
package zennono.com.cn.task.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.VehicleOilCardListBean;

public class OilRecordDetailActivity extends BaseActivity {


    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_drivername)
    TextView tv_drivername;
    @BindView(R.id.tv_uptime)
    TextView tv_uptime;
    @BindView(R.id.tv_carnum)
    TextView tv_carnum;
    @BindView(R.id.tv_caroilnum)
    TextView tv_caroilnum;
    @BindView(R.id.tv_oilnum)
    TextView tv_oilnum;
    @BindView(R.id.tv_oilprice)
    TextView tv_oilprice;
    @BindView(R.id.tv_totalprice)
    TextView tv_totalprice;
    @BindView(R.id.ll_oilcard)
    LinearLayout ll_oilcard;

    @BindView(R.id.tv_oilcardnum)
    TextView tv_oilcardnum;
    @BindView(R.id.tv_moneybefore)
    TextView tv_moneybefore;
    @BindView(R.id.tv_moneyafter)
    TextView tv_moneyafter;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oilrecorddetail);
        ButterKnife.bind(this);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            finish();
            }
        });
        // The caller must put a GasolineListBean under "detail". tv_date gets getDate and
        // tv_uptime gets getDate1.
        VehicleOilCardListBean.GasolineListBean gasolineListBean = (VehicleOilCardListBean.GasolineListBean) getIntent().getSerializableExtra("detail");
        tv_date.setText(gasolineListBean.getDate());
        tv_uptime.setText(gasolineListBean.getDate1());
        tv_company.setText(gasolineListBean.getCompanyName());
        tv_drivername.setText(gasolineListBean.getDriverName());
        tv_carnum.setText(gasolineListBean.getCarName());
        // Appending "" turns each numeric getter's value into text for setText.
        tv_caroilnum.setText(gasolineListBean.getCarNumber() + "");
        tv_oilnum.setText(gasolineListBean.getGasolineVolume() + "");
        tv_oilprice.setText(gasolineListBean.getGasolinePrice() + "");
        tv_totalprice.setText(gasolineListBean.getGasolineCost() + "");
        // An empty card number hides the card number and both balances. Otherwise all three are
        // filled in and shown.
        if (gasolineListBean.getOilCardNumber().isEmpty()) {
            ll_oilcard.setVisibility(View.GONE);
        } else {
            ll_oilcard.setVisibility(View.VISIBLE);
            tv_oilcardnum.setText(gasolineListBean.getOilCardNumber());
            tv_moneybefore.setText(gasolineListBean.getOilMoneyBefore() + "");
            tv_moneyafter.setText(gasolineListBean.getOilMoneyAfter() + "");

        }


    }


}
