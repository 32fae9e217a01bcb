/*
 * Shows one notice passed in as a Serializable extra: publisher, title, content, time, a type
 * label and at most one picture. The pictures field is parsed as JSON into an ImageBean, and the
 * first image's path is loaded with Glide. A parse error is caught and only printed. If the extra
 * is missing, the views keep their layout defaults.
 */
package zennono.com.cn.task.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.HomeGongGaoBean;
import zennono.com.cn.task.bean.ImageBean;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;

public class GongGaoDetailActivity extends BaseActivity {
    @BindView(R.id.tv_people)
    TextView tv_people;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.iv_one)
    ImageView iv_one;
    @BindView(R.id.iv_two)
    ImageView iv_two;
    @BindView(R.id.iv_three)
    ImageView iv_three;


    @OnClick(R.id.iv_left)
    public void back() {
        onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gonggao_detail);
        ButterKnife.bind(this);
        // The whole screen depends on this extra; when it is absent, none of the views below are
        // filled.
        HomeGongGaoBean.ListBean hggbl = (HomeGongGaoBean.ListBean) getIntent().getSerializableExtra("HomeGongGaoBean");
        if (hggbl != null) {
            String name = hggbl.getPublicName();
            // A null publisher leaves the layout's default text in place instead of setting null.
            if (name != null) {
                tv_people.setText(hggbl.getPublicName());
            }
            tv_name.setText(hggbl.getNoticeName());
            tv_content.setText(hggbl.getNoticeDetail());
            tv_time.setText(hggbl.getNoticeTime());

            // The pictures value is turned into a String and parsed; a null or empty value skips
            // image loading entirely.
            if (hggbl.getPictures() != null && !hggbl.getPictures().toString().equals("")) {
                // Malformed picture JSON is caught here and only printed, so the text fields are
                // still shown and the image stays blank.
                try {
                    JSONObject jsStr = JSONObject.parseObject(hggbl.getPictures().toString());
                    ImageBean ib = JSONObject.toJavaObject(jsStr, ImageBean.class);
                    // Only the first entry of newImages is loaded, into iv_one; iv_two and
                    // iv_three are never set.
                    if (ib != null && ib.getNewImages().size() > 0) {
                        LogUtils.d("imageFilePath = " + ib.getNewImages().get(0).getFilePath());
                        // If Glide cannot load the path, it shows the icon_nophoto placeholder
                        // instead.
                        Glide.with(getApplicationContext()).load(ib.getNewImages().get(0).getFilePath())
                                .error(R.mipmap.icon_nophoto)
                                .into(iv_one);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Codes 1 to 4 map to the four labels; any other code leaves tv_type at its layout
            // default.
            switch (hggbl.getNoticeType()) {
                case 1:
                    tv_type.setText("系统公告");
                    break;
                case 2:
                    tv_type.setText("应急处置");
                    break;
                case 3:
                    tv_type.setText("通知信息");
                    break;
                case 4:
                    tv_type.setText("公司公告");
                    break;
            }
        }
    }
}
