/*
 * Shows an issue's processing flow as four steps, each a checkbox tied to a fragment shown in
 * R.id.question_flow_fragment, and lets the user send the issue back. onCreate reads the
 * DeductionItemEntity extra, adds the first step's fragment, and enables and checks the boxes for
 * steps the entity's state has reached. Tapping a step re-applies that state, shows only that
 * step's triangle marker, and swaps in its fragment. A "show_back_btn" RxBus event shows or hides
 * the back button. Confirming the dialog sends a process request and closes with RESULT_OK.
 */
package zennono.com.cn.task.work.job.qualityCheck;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.common.BaseResponse;
import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.utils.DialogUtils;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.Logger;
import zennono.com.cn.task.utils.RxBus;
import zennono.com.cn.task.work.job.qualityCheck.entity.DeductionItemEntity;
import zennono.com.cn.task.work.job.qualityCheck.model.IZhilLianKaoHeInteraction;
import zennono.com.cn.task.work.job.qualityCheck.model.impl.ZhilLianKaoHeInteractionImpl;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 详情流程页面
 */
public class KouFenXiangChaKanDetailActivity extends BaseActivity {
    @BindView(R.id.iv_one)
    ImageView iv_one;
    @BindView(R.id.iv_two)
    ImageView iv_two;
    @BindView(R.id.iv_three)
    ImageView iv_three;
    @BindView(R.id.iv_four)
    ImageView iv_four;
    @BindView(R.id.iv_tri_one)
    ImageView iv_tri_one;
    @BindView(R.id.iv_tri_two)
    ImageView iv_tri_two;
    @BindView(R.id.iv_tri_three)
    ImageView iv_tri_three;
    @BindView(R.id.iv_tri_four)
    ImageView iv_tri_four;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.tv_four)
    TextView tv_four;
    @BindView(R.id.cb_question_01)
    CheckBox cb_question_01;
    @BindView(R.id.cb_question_02)
    CheckBox cb_question_02;
    @BindView(R.id.cb_question_03)
    CheckBox cb_question_03;
    @BindView(R.id.cb_question_04)
    CheckBox cb_question_04;
    @BindView(R.id.tv_question_callback)
    TextView tv_question_callback;       //回退按钮
    private FragmentManager mManager;
    private DeductionItemEntity itemEntity;
    /**
     * The four fragments are created once in initView and reused by every replace, so each keeps
     * its own instance fields between switches.
     */
    private CheckQuestionFragment checkQuestionFragment;
    private QuestionAssignFragment questionAssignFragment;
    private QuestionDisposeFragment questionDisposeFragment;
    private QuestionReviewFragment questionReviewFragment;
    private IZhilLianKaoHeInteraction mInteraction;

    /**
     * Copied from itemEntity in initView; stays 0 when no entity was passed.
     */
    private int state;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_koufenxiangchakan_detail);
        ButterKnife.bind(this);
        // Null when the extra is missing; initView then skips the checkbox setup.
        itemEntity = (DeductionItemEntity) getIntent().getSerializableExtra("deduction_item_entity");
        Logger.e("TAG","====itemEntity: "+itemEntity);
        initView();
        initData();

        showBack = RxBus.get().register("show_back_btn", String.class);
        showBack.subscribe(new Consumer<String>() {
            @Override
            public void accept(String entity)throws Exception {
                // TextUtils.equals tolerates null, so any value other than "show", including null,
                // hides the button; INVISIBLE keeps its layout space.
                if (TextUtils.equals("show",entity)) {
                    tv_question_callback.setVisibility(View.VISIBLE);
                } else  {
                    tv_question_callback.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregisters the same observable under the same tag, so bus events no longer reach this
        // activity's views; this runs before super.onDestroy.
        RxBus.get().unregister("show_back_btn", showBack);
        super.onDestroy();
    }

    private void initData() {
        mInteraction = new ZhilLianKaoHeInteractionImpl();
    }

    private void initView() {

        checkQuestionFragment = new CheckQuestionFragment();
        questionAssignFragment = new QuestionAssignFragment();
        questionDisposeFragment = new QuestionDisposeFragment();
        questionReviewFragment = new QuestionReviewFragment();
        mManager = getSupportFragmentManager();
        // The first step's fragment is added before the null check below, so it shows even when no
        // entity was passed.
        mManager.beginTransaction().add(R.id.question_flow_fragment, checkQuestionFragment).commit();

        if (itemEntity == null) {
            return;
        }
        state = itemEntity.getState();
        Logger.e("TAG","====state: "+state);
        cbState(state);
    }

    private void cbState(int state) {
        // State 0 or 1 turns on the first two boxes, 2 the first three, and 3 or 4 all four; any
        // other value changes nothing and leaves the layout's defaults.
        switch (state) {
            case 0:
                isCanEnabled(cb_question_01, cb_question_02);
                break;
            case 1:
                isCanEnabled(cb_question_01, cb_question_02);
                break;
            case 2:
                isCanEnabled(cb_question_01, cb_question_02,cb_question_03);
                break;
            case 3:
                isCanEnabled(cb_question_01, cb_question_02,cb_question_03,cb_question_04);
                break;
            case 4:
                isCanEnabled(cb_question_01, cb_question_02,cb_question_03,cb_question_04);
                break;
        }
    }

    /**
     * Only turns boxes on and checks them; it never disables or unchecks any, so boxes past the
     * state keep whatever state they already had.
     */
    private void isCanEnabled(CheckBox... cbs) {
        for (int i = 0; i < cbs.length; i++) {
            CheckBox cb = cbs[i];
            cb.setEnabled(true);
            cb.setChecked(true);
        }
    }

    private void notCanEnadbled(CheckBox... cbs) {
        for (int i = 0; i < cbs.length; i++) {
            CheckBox cb = cbs[i];
            cb.setEnabled(false);
        }
    }


    /**
     * One handler serves the four step boxes and the back button, switching on the view id.
     */
    @OnClick({R.id.cb_question_01, R.id.cb_question_02, R.id.cb_question_03, R.id.cb_question_04,R.id.tv_question_callback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_question_01:
                // Tapping a checkbox toggles it, so the state is re-applied to re-check the
                // reached steps; a box past the state keeps the toggle from the tap.
                cbState(state);
                imageViewIsGone(iv_tri_one, iv_tri_two, iv_tri_three, iv_tri_four);
                // replace swaps out whatever fragment is in the container; commit schedules the
                // transaction rather than running it at once.
                mManager.beginTransaction().replace(R.id.question_flow_fragment, checkQuestionFragment).commit();
                break;
            case R.id.cb_question_02:
                cbState(state);
                imageViewIsGone(iv_tri_two, iv_tri_one, iv_tri_three, iv_tri_four);
                mManager.beginTransaction().replace(R.id.question_flow_fragment, questionAssignFragment).commit();

                break;
            case R.id.cb_question_03:
                cbState(state);
                imageViewIsGone(iv_tri_three, iv_tri_one, iv_tri_two, iv_tri_four);
                mManager.beginTransaction().replace(R.id.question_flow_fragment, questionDisposeFragment).commit();
                break;
            case R.id.cb_question_04:
                cbState(state);
                imageViewIsGone(iv_tri_four, iv_tri_one, iv_tri_two, iv_tri_three);
                mManager.beginTransaction().replace(R.id.question_flow_fragment, questionReviewFragment).commit();

                break;
            case R.id.tv_question_callback:
                // Only the right button of the dialog starts the rollback; the left callback does
                // nothing.
                DialogUtils.loginDialog(KouFenXiangChaKanDetailActivity.this, new DialogUtils.DisCallBack() {
                    @Override
                    public void liftCallBack(View view) {
                    }
                    @Override
                    public void rightCallBack(View view) {
                        //回退
                        questionBack();
                    }
                });
                break;
        }
    }

    /**
     * 质量考核问题单据回退
     */
    private void questionBack() {
        // The request sends the token, the entity's issueId, type 3 and receiverId 0 to
        // addQuestion_Process; it reads itemEntity, which is null if no extra was passed.
        Map<String,Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("issueId",itemEntity.getIssueId());
        map.put("type",3);
        map.put("receiverId",0);

        mInteraction.addQuestion_Process(map, new IBaseInteraction.BaseListener<BaseResponse>() {
            @Override
            public void success(BaseResponse response) {
                showMessage("回退成功");
                // Reports RESULT_OK to the caller, then closes this screen; on error the activity
                // stays open and only shows the message.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void error(String error) {
                showMessage(error);
            }
        });
    }


    //改变图片轨迹流程状态
    private void imageViewIsGone(ImageView iv, ImageView... views) {
        // The first argument is shown and every other one is hidden; for example,
        // imageViewIsGone(iv_tri_two, iv_tri_one, iv_tri_three, iv_tri_four) leaves only the
        // second marker visible.
        iv.setVisibility(View.VISIBLE);
        for (int i = 0; i < views.length; i++) {
            ImageView view = views[i];
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Observable returned by the bus for "show_back_btn"; kept as a field so onDestroy can
     * unregister the same instance.
     */
    private Observable<String> showBack;
}
