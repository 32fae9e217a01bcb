/*
 * Shows one quality-assessment record, passed in the intent as "zhi_lian_detail": header texts,
 * its deduction-item list, and a popup that asks whether to end the assessment. onCreate builds
 * the popup, reads the record and the optional qualityScoreCheck extra, and then lets initView
 * fill the list and initData fill the header. Two tabs, rl_one and rl_two, switch between the body
 * and the question panel, and flag tracks which one is showing. Confirming in the popup sends
 * doFinishAssessmentZX with the record id; on success the activity returns RESULT_OK and closes.
 */
package zennono.com.cn.task.work.job.qualityCheck;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.common.BaseResponse;
import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.work.job.qualityCheck.adapter.KouFenXiangAdapter;
import zennono.com.cn.task.work.job.qualityCheck.entity.ZhilLianKaoHeEntity;
import zennono.com.cn.task.work.job.qualityCheck.model.IZhilLianKaoHeInteraction;
import zennono.com.cn.task.work.job.qualityCheck.model.impl.ZhilLianKaoHeInteractionImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 质量考核第一步详情，扣分项详情
 */
public class ZhiLiangKaoHeDetailActivity extends BaseActivity {


    /**
     * 总项的综合考核分
     */
    @BindView(R.id.tv_kaohe_score)
    TextView tv_kaohe_score;
    /**
     * 总项的总分
     */
    @BindView(R.id.tv_kaohe_total_score)
    TextView tv_kaohe_total_score;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * 上报人的 总公司考核  子公司考核  班组考核
     */
    @BindView(R.id.tv_xuncha_typ)
    TextView tv_xuncha_typ;
    @BindView(R.id.tv_street)
    TextView tv_street;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_people)
    TextView tv_people;
    @BindView(R.id.v_line_one)
    View v_one;
    @BindView(R.id.v_line_two)
    View v_two;
    @BindView(R.id.rl_one)
    RelativeLayout rl_one;
    @BindView(R.id.rl_two)
    RelativeLayout rl_two;
    @BindView(R.id.ll_body)
    LinearLayout ll_body;
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;
    @BindView(R.id.lv_zhi_liang_kao_he_detail)
    ListView lv;
    @BindView(R.id.ll_question)
    LinearLayout ll_question;
    @BindView(R.id.btn_commit)
    Button btn_commit;

    /**
     * True while the first tab is showing. The tab handlers check it, so tapping the tab that is
     * already active does nothing.
     */
    private boolean flag = true;
    /**
     * This extra must be present: initView reads its record id and score list without a null
     * check, whereas initData skips everything when it is null.
     */
    private ZhilLianKaoHeEntity kaoHeEntity;
    private ArrayList<String> al_test;
    private KouFenXiangAdapter mAdapter;
    /**
     * A full-screen confirm popup that is built once in onCreate and shown by the commit button.
     */
    private PopupWindow pop_photo;
    /**
     * The popup's inner dialog box; it slides in when shown, and its animation is cleared when the
     * backdrop or confirm is tapped.
     */
    private RelativeLayout rl_dialog;
    private IZhilLianKaoHeInteraction mInteraction;
    /**
     * The empty default is overwritten by getStringExtra, which gives null when the extra is
     * absent. TextUtils.isEmpty treats null and "" alike, so both allow the commit button. It is
     * also forwarded to the item detail screen.
     */
    private String qualityScoreCheck = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhiliangkaohe_detail);
        ButterKnife.bind(this);
        // The popup is created before any click can reach onClick, because the commit branch shows
        // it without checking for null.
        initPopWindowPhoto();
        kaoHeEntity = (ZhilLianKaoHeEntity) getIntent().getSerializableExtra("zhi_lian_detail");
        mInteraction = new ZhilLianKaoHeInteractionImpl();
        qualityScoreCheck = getIntent().getStringExtra("qualityScoreCheck");
        initView();
        initData();
    }

    private void initData() {
        if (kaoHeEntity != null) {
            tv_time.setText(kaoHeEntity.getTypeName());//考核类型
            // Level 1 shows team assessment, 2 subsidiary assessment and 3 head-office assessment.
            // Any other level leaves the layout's text unchanged.
            if (kaoHeEntity.getLevel() == 1) {
                tv_xuncha_typ.setText("班组考核");
            } else if (kaoHeEntity.getLevel() == 2) {
                tv_xuncha_typ.setText("子公司考核");
            } else if (kaoHeEntity.getLevel() == 3) {
                tv_xuncha_typ.setText("总公司考核");
            }
            // Commit is shown only while getAddIssue() is 0 and no qualityScoreCheck was passed.
            // For example, addIssue 1, or a qualityScoreCheck of "x", hides it.
            if (kaoHeEntity.getAddIssue() == 0 && TextUtils.isEmpty(qualityScoreCheck)) {
                btn_commit.setVisibility(View.VISIBLE);
            }else {
                btn_commit.setVisibility(View.GONE);
            }
            tv_street.setText(kaoHeEntity.getReportDate());//上报日期
            tv_address.setText(kaoHeEntity.getReportName());//上报人
            tv_company.setText(kaoHeEntity.getTypeName());//上报类型
            tv_people.setText(kaoHeEntity.getObjectName());//被扣分人
            // With getAllScore() of 100, the label reads 当前总分:(满分100).
            tv_kaohe_total_score.setText("当前总分:(满分" + kaoHeEntity.getAllScore() + ")");//总分
            // String.valueOf makes setText show the number itself; an int passed directly to
            // setText would be read as a string resource id.
            tv_kaohe_score.setText(String.valueOf(kaoHeEntity.getCurrentScore()));
        }
    }

    private void initView() {
        // The adapter gets the record id up front and an empty list; the items are supplied by
        // notifyData at the end of this method.
        mAdapter = new KouFenXiangAdapter(new ArrayList<>(), this, kaoHeEntity.getRecordId());
        lv.setAdapter(mAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), KouFenXiangDetailActivity.class);
                // Tapping an item opens its detail screen with that item, the record id and the
                // same qualityScoreCheck value.
                intent.putExtra("score_list_entity", mAdapter.getItem(position));
                intent.putExtra("record_id", kaoHeEntity.getRecordId());
                intent.putExtra("qualityScoreCheck", qualityScoreCheck);
                startActivity(intent);
            }
        });
        // The deduction items come from the passed record; no request is made for them.
        mAdapter.notifyData(kaoHeEntity.getScoreList());
    }

    @OnClick({R.id.btn_commit, R.id.rl_one, R.id.rl_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_one:
                // This acts only when the second tab is active. It restores the first tab's
                // colors, underline and body, then sets commit visibility by the same rule as
                // initData.
                if (!flag) {
                    tv_one.setTextColor(getResources().getColor(R.color.green517));
                    tv_two.setTextColor(getResources().getColor(R.color.black000));
                    rl_one.setBackgroundColor(getResources().getColor(R.color.greenfe6));
                    rl_two.setBackgroundColor(getResources().getColor(R.color.whitefff));
                    v_one.setVisibility(View.VISIBLE);
                    v_two.setVisibility(View.GONE);
                    ll_body.setVisibility(View.VISIBLE);
                    ll_question.setVisibility(View.GONE);
                    btn_commit.setVisibility(View.VISIBLE);
                    flag = true;
                    if (kaoHeEntity.getAddIssue() == 0 && TextUtils.isEmpty(qualityScoreCheck)) {
                        btn_commit.setVisibility(View.VISIBLE);
                    }else {
                        btn_commit.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.rl_two:
                // This acts only when the first tab is active. It switches to the question panel
                // and hides commit whatever the record says.
                if (flag) {
                    tv_one.setTextColor(getResources().getColor(R.color.black000));
                    tv_two.setTextColor(getResources().getColor(R.color.green517));
                    rl_two.setBackgroundColor(getResources().getColor(R.color.greenfe6));
                    rl_one.setBackgroundColor(getResources().getColor(R.color.whitefff));
                    v_one.setVisibility(View.GONE);
                    v_two.setVisibility(View.VISIBLE);
                    ll_body.setVisibility(View.GONE);
                    btn_commit.setVisibility(View.GONE);
                    ll_question.setVisibility(View.VISIBLE);
                    flag = false;
                }
                break;
            case R.id.btn_commit:
                // The dialog box slides in while the popup covers the screen, centered on rl_main.
                rl_dialog.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.activity_translate_in));
                pop_photo.showAtLocation(rl_main, Gravity.CENTER, 0, 0);
                break;
            default:
                break;
        }
    }


    /**
     * 初始化结束考核的确认弹出框
     */
    public void initPopWindowPhoto() {
        pop_photo = new PopupWindow(getApplicationContext());
        View view = getLayoutInflater().inflate(R.layout.popwindow_back, null);
        rl_dialog = (RelativeLayout) view.findViewById(R.id.rl_dialog);
        pop_photo.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop_photo.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A translucent dark backdrop behind the dialog box; the popup itself fills the whole
        // window.
        pop_photo.setBackgroundDrawable(new ColorDrawable(0xc0333333));
        // Being focusable lets the popup take touches and key presses ahead of the activity while
        // it is showing.
        pop_photo.setFocusable(true);
        pop_photo.setOutsideTouchable(true);
        pop_photo.setContentView(view);
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        TextView bt1 = (TextView) view.findViewById(R.id.tv_confirm);
        TextView bt2 = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_back_desc = (TextView) view.findViewById(R.id.tv_back_desc);
        // The prompt asks whether to end the assessment and warns that questions can no longer be
        // added after it.
        tv_back_desc.setText("   是否结束考核？\n(问题将不能添加)");
        bt1.setText("确定");
        bt2.setText("取消");
        // Tapping the backdrop closes the popup without ending the assessment.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_photo.dismiss();
                rl_dialog.clearAnimation();
            }
        });
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the request is sent. If the request fails, only the
                // error message appears and the screen stays open, so the user can try again.
                pop_photo.dismiss();
                rl_dialog.clearAnimation();
                //调用完成的接口
                Map<String, Object> map = new HashMap<>();
                map.put("token", LocalUser.getInstance().getToken());
                map.put("recordId", kaoHeEntity.getRecordId());
                mInteraction.doFinishAssessmentZX(map, new IBaseInteraction.BaseListener<BaseResponse>() {
                    @Override
                    public void success(BaseResponse response) {
                        showMessage("请求成功");
                        // RESULT_OK reaches the caller only when ending the assessment succeeded.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void error(String error) {
                        showMessage(error);
                    }
                });
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the popup; no request is sent.
                pop_photo.dismiss();//取消
            }
        });
    }
}
