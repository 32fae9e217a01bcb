/*
 * Shows one toilet record read-only. It reads the int "id" extra, posts it with the user's token
 * once from onCreate, and on a reply with code 200 copies each field of the response's data into
 * its bound TextView and hands the image list to the grid's adapter. The data object is kept in
 * dataBean so the edit click can pass it to UpdateEditActivity. The request is not repeated on
 * resume, so changes made elsewhere appear only when this screen is opened again.
 */
package zennono.com.cn.task.activity.work;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.adapter.work.ToiletDetailPicAdapter;
import zennono.com.cn.task.bean.work.PublicToiletDetailBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.T;
import zennono.com.cn.task.view.MyGridView;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PublicToiletDetailActivity extends BaseActivity {
    /**
     * ButterKnife fills these fields in onCreate. Each one shows a single field of dataBean,
     * written in getToiletDetail.
     */
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_street)
    TextView tv_street;
    @BindView(R.id.tv_jwh)
    TextView tv_jwh;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_toilet_name)
    TextView tv_toilet_name;
    @BindView(R.id.tv_gcbh)
    TextView tv_gcbh;
    @BindView(R.id.tv_jzrq)
    TextView tv_jzrq;
    @BindView(R.id.tv_qyrq)
    TextView tv_qyrq;
    @BindView(R.id.tv_gclx)
    TextView tv_gclx;
    @BindView(R.id.tv_gcjb)
    TextView tv_gcjb;
    @BindView(R.id.tv_gsqfl)
    TextView tv_gsqfl;
    @BindView(R.id.tv_cqdw)
    TextView tv_cqdw;
    @BindView(R.id.tv_dwxz)
    TextView tv_dwxz;
    @BindView(R.id.tv_sscqr)
    TextView tv_sscqr;
    @BindView(R.id.tv_gczj)
    TextView tv_gczj;
    @BindView(R.id.tv_zdmj)
    TextView tv_zdmj;
    @BindView(R.id.tv_jzmj)
    TextView tv_jzmj;
    @BindView(R.id.tv_symj)
    TextView tv_symj;
    @BindView(R.id.tv_ndws)
    TextView tv_ndws;
    @BindView(R.id.tv_nzws)
    TextView tv_nzws;
    @BindView(R.id.tv_nvdws)
    TextView tv_nvdws;
    @BindView(R.id.tv_fwsj)
    TextView tv_fwsj;
    @BindView(R.id.tv_glxs)
    TextView tv_glxs;
    @BindView(R.id.tv_zass)
    TextView tv_zass;
    @BindView(R.id.tv_bjdw)
    TextView tv_bjdw;
    @BindView(R.id.tv_wwcl)
    TextView tv_wwcl;
    @BindView(R.id.tv_sndxsb)
    TextView tv_sndxsb;
    @BindView(R.id.tv_sfxkz)
    TextView tv_sfxkz;
    @BindView(R.id.tv_gldw)
    TextView tv_gldw;
    @BindView(R.id.tv_sjsf)
    TextView tv_sjsf;
    @BindView(R.id.tv_lxr)
    TextView tv_lxr;
    @BindView(R.id.tv_bz)
    TextView tv_bz;
    /**
     * Grid that shows the record's images through pictureAdapter.
     */
    @BindView(R.id.gv_picture)
    MyGridView gv_picture;

    private ToiletDetailPicAdapter pictureAdapter;

    private List<PublicToiletDetailBean.DataBean.ImagesBean> imagesList = new ArrayList<>();

    /**
     * Stays null until a reply with code 200 arrives. Whatever it holds when the edit button is
     * tapped is what UpdateEditActivity receives.
     */
    private PublicToiletDetailBean.DataBean dataBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_public_toilet_detail);
        /* 注解ButterKnife */
        ButterKnife.bind(this);

        // Falls back to 0 when the extra is missing, and is then sent as text. For example, id 15
        // goes out as "15".
        int id = getIntent().getIntExtra("id", 0);
        // Created before the request so the response callback can fill it.
        pictureAdapter = new ToiletDetailPicAdapter(this);
        getToiletDetail(String.valueOf(id));
    }

    @OnClick({R.id.fl_back,
            R.id.tv_update_edit})
    public void onClick(View view) {
        // Both ids are wired to this one method, so the view id decides which action runs.
        switch (view.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.tv_update_edit:
                Intent appendIntent = new Intent(PublicToiletDetailActivity.this, UpdateEditActivity.class);
                // A tap before the detail has loaded passes a null dataBean.
                appendIntent.putExtra("dataBean", dataBean);
                startActivity(appendIntent);
                break;
        }
    }

    /**
     * 获取公共厕所详情
     */
    public void getToiletDetail(String id) {
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        // The server receives the record id under the key "Id".
        params.add(new Param("Id", id));

        OkHttpManager.getInstance().post(params, HttpUrls.getToilet, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                // Closed first, so the indicator is dismissed on every reply, whether it is
                // accepted or not.
                closeLoading();
                LogUtils.i("result = " + result);
                if (JsonUtil.isGoodJson(result.toString())) {
                    PublicToiletDetailBean toiletDetailBean = result.toJavaObject(PublicToiletDetailBean.class);
                    // Any code other than 200 leaves all fields as laid out, and no message is
                    // shown.
                    if (toiletDetailBean.getCode() == 200 && toiletDetailBean != null) {
                        // Kept in the field so a later edit tap can forward exactly what is
                        // displayed.
                        dataBean = toiletDetailBean.getData();

                        tv_area.setText(dataBean.getDistrictName());
                        tv_street.setText(dataBean.getStreetName());
                        tv_jwh.setText(dataBean.getCommittee());
                        tv_address.setText(dataBean.getAddress());
                        tv_toilet_name.setText(dataBean.getAlias());
                        // TextUtils.isEmpty treats null and "" alike, so a missing toilet number
                        // shows as blank text. Otherwise the value is written through
                        // String.valueOf.
                        if (TextUtils.isEmpty(dataBean.getToiletNo()))
                            tv_gcbh.setText("");
                        else
                            tv_gcbh.setText(String.valueOf(dataBean.getToiletNo()));
                        tv_jzrq.setText(dataBean.getBuildDate());
                        tv_qyrq.setText(dataBean.getStartDate());
                        tv_gclx.setText(dataBean.getToiletCategoryName());
                        tv_gcjb.setText(dataBean.getToiletLevelName());
                        tv_gsqfl.setText(dataBean.getPropertyCategoryName());
                        tv_cqdw.setText(dataBean.getOwnership());
                        tv_dwxz.setText(dataBean.getNatureName());
                        tv_sscqr.setText(dataBean.getFacilityOwnerName());
                        tv_gczj.setText(dataBean.getCost());
                        tv_zdmj.setText(dataBean.getTotalAreas());
                        tv_jzmj.setText(dataBean.getBuildAreas());
                        tv_symj.setText(dataBean.getUsingAreas());
                        tv_ndws.setText(dataBean.getManPitCount());
                        tv_nzws.setText(dataBean.getStandCount());
                        tv_nvdws.setText(dataBean.getWomanPitCount());
                        tv_fwsj.setText(dataBean.getOpenTime());
                        tv_glxs.setText(dataBean.getManagementName());
                        tv_zass.setText(dataBean.getHasIndependentDisabled());
                        tv_bjdw.setText(dataBean.getOperCompany());
                        tv_wwcl.setText(dataBean.getSewageTypeName());
                        tv_sndxsb.setText(dataBean.getGuideNumber());
                        tv_sfxkz.setText(dataBean.getChargePermit());
                        tv_gldw.setText(dataBean.getManaCompany());
                        tv_sjsf.setText(dataBean.getCharges());
                        tv_lxr.setText(dataBean.getContacter());
                        // The remarks view is always cleared, whatever the response contains.
                        tv_bz.setText("");

                        // The grid gets its adapter only after the images are set, so it first
                        // draws with this record's pictures.
                        pictureAdapter.setData(toiletDetailBean.getData().getImages());
                        gv_picture.setAdapter(pictureAdapter);
                    }

                } else {
                    // Reached only when the body fails the JSON check. A well-formed reply with a
                    // bad code shows nothing.
                    T.show(getApplicationContext(), "数据格式不正确", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(String msg) {
                /* 关闭加载动画 */
                closeLoading();
                // A network failure only closes the indicator and logs the message. The screen
                // stays blank.
                LogUtils.d("msg = " + msg);
            }
        });
    }
}
