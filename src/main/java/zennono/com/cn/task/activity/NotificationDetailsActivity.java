/*
 * Shows the details of a single notice. onCreate binds the views, reads the "noticeId" extra and
 * starts one request with the stored token and that id. The response callback fills the publisher,
 * time, title and content text views and loads up to three pictures into iv1–iv3 with Glide. The
 * loading indicator is shown before the request, and both the response and the failure callbacks
 * close it.
 */
package zennono.com.cn.task.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.NotificationDetailBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.T;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知详情
 *
 */
public class NotificationDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_people)
    TextView tv_people;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    /**
     * Replaced in onCreate by the "noticeId" intent extra. getStringExtra returns null when the
     * extra is absent.
     */
    private String noticeId = "";


    @OnClick(R.id.fl_back)
    public void back() {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_notification_details);
        ButterKnife.bind(this);
        // Must be read before getNoticeDetailNew(), because the request sends this id.
        noticeId = getIntent().getStringExtra("noticeId");
        getNoticeDetailNew();

    }

    /**
     * Sends the token and noticeId to GetNoticeDetail_new and, once the reply arrives, maps the
     * JSON onto NotificationDetailBean to fill the views.
     */
    public void getNoticeDetailNew() {
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("noticeId", noticeId));
        OkHttpManager.getInstance().post(params, HttpUrls.GetNoticeDetail_new, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject response) {
                // Closed first so that the indicator ends whatever the outcome, including a bad
                // JSON body or a non-1 status.
                closeLoading();
                if (JsonUtil.isGoodJson(response.toString())) {
                    LogUtils.i("result = " + response);
                    NotificationDetailBean ndb = response.toJavaObject(NotificationDetailBean.class);
                    // Only status 1 updates anything; other statuses leave every view as the
                    // layout inflated it. A null picture list also leaves the three image views
                    // untouched and visible.
                    if (ndb.getStatus() == 1) {
                        tv_people.setText(ndb.getPublicName());
                        tv_time.setText(ndb.getNoticeTime());
                        tv_title.setText(ndb.getNoticeName());
                        tv_content.setText(ndb.getNoticeDetail());
                        // A list longer than three shows its first three pictures. An empty list
                        // hides all three image views. With 1 picture, iv2 and iv3 are
                        // hidden; with 2, only iv3 is hidden.
                        if (ndb.getNoticePictures() != null) {
                            if (ndb.getNoticePictures().size() >= 3) {
                                // If a picture fails to load, the icon_nophoto drawable is shown
                                // in its place.
                                Glide.with(getApplicationContext()).load(ndb.getNoticePictures().get(0)).error(R.mipmap.icon_nophoto).into(iv1);
                                Glide.with(getApplicationContext()).load(ndb.getNoticePictures().get(1)).error(R.mipmap.icon_nophoto).into(iv2);
                                Glide.with(getApplicationContext()).load(ndb.getNoticePictures().get(2)).error(R.mipmap.icon_nophoto).into(iv3);
                            } else if(ndb.getNoticePictures().size() == 1){
                                Glide.with(getApplicationContext()).load(ndb.getNoticePictures().get(0)).error(R.mipmap.icon_nophoto).into(iv1);
                                iv2.setVisibility(View.GONE);
                                iv3.setVisibility(View.GONE);
                            } else if(ndb.getNoticePictures().size() == 2){
                                Glide.with(getApplicationContext()).load(ndb.getNoticePictures().get(0)).error(R.mipmap.icon_nophoto).into(iv1);
                                Glide.with(getApplicationContext()).load(ndb.getNoticePictures().get(1)).error(R.mipmap.icon_nophoto).into(iv2);
                                iv3.setVisibility(View.GONE);
                            } else {
                                iv1.setVisibility(View.GONE);
                                iv2.setVisibility(View.GONE);
                                iv3.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // On a network failure a short toast with the wangluobujia string is shown, and
                // the screen keeps its inflated content.
                closeLoading();
                T.show(getApplicationContext(), getString(R.string.wangluobujia), Toast.LENGTH_SHORT);
            }
        });
    }

}
