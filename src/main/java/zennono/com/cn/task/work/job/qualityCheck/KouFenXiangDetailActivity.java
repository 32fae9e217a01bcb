/*
 * Shows one scoring item of a patrol record together with the list of deduction issues recorded
 * against it. onCreate reads the record id, the score entity and a mode string from the intent,
 * fills the header and attaches an empty adapter, then asks the server for the issues. Tapping a
 * row opens the issue detail screen, and the edit button opens the add screen. When either screen
 * returns RESULT_OK, the whole list is fetched again. Two clickable areas switch between a
 * collapsed header and the expanded standard text.
 */
package zennono.com.cn.task.work.job.qualityCheck;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.work.job.qualityCheck.adapter.KouFenXiangDetailAdapter;
import zennono.com.cn.task.work.job.qualityCheck.entity.DeductionItemResponse;
import zennono.com.cn.task.work.job.qualityCheck.entity.ScoreListEntity;
import zennono.com.cn.task.work.job.qualityCheck.model.IZhilLianKaoHeInteraction;
import zennono.com.cn.task.work.job.qualityCheck.model.impl.ZhilLianKaoHeInteractionImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 扣分项查看
 */

public class KouFenXiangDetailActivity extends BaseActivity {
    @BindView(R.id.tv_content_two)
    TextView tv_content_two;
    @BindView(R.id.tv_score_title)
    TextView tv_score_title;
    @BindView(R.id.tv_score_num)
    TextView tv_score_num;
    @BindView(R.id.btn_edit)
    Button btn_edit;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.tv_content_one)
    TextView tv_content_one;
    @BindView(R.id.rl_item_show)
    RelativeLayout rl_item_show;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;
    private IZhilLianKaoHeInteraction mInteraction;
    /**
     * Defaults to -1 when the launching intent carries no record_id; it is sent to the server and
     * passed on to child screens unchanged.
     */
    private int recordId;
    private ScoreListEntity scoreListEntity;
    private KouFenXiangDetailAdapter mAdapter;
    /**
     * Each child screen has its own request code so onActivityResult can tell results apart,
     * although both currently lead to the same reload.
     */
    private final static int ADD_KOU_FEN_RESPONSE = 1002;
    private final static int MODIFY_KOU_FEN_RESPONSE = 1003;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_koufenxiang_detail);
        ButterKnife.bind(this);
        mInteraction = new ZhilLianKaoHeInteractionImpl();
        recordId = getIntent().getIntExtra("record_id", -1);
        scoreListEntity = (ScoreListEntity)getIntent().getSerializableExtra("score_list_entity");
        String qualityScoreCheck = getIntent().getStringExtra("qualityScoreCheck");
        // TextUtils.isEmpty is true for both a missing extra and an empty string, so editing is
        // offered only when no qualityScoreCheck value was passed; INVISIBLE keeps the button's
        // layout space.
        if (TextUtils.isEmpty(qualityScoreCheck)) {
            btn_edit.setVisibility(View.VISIBLE);
        }else {
           btn_edit.setVisibility(View.INVISIBLE);
        }
        initView();
        initData();
    }

    private void initView() {

        // The header is filled only when the score entity extra was supplied.
        if (scoreListEntity != null) {
            tv_content_one.setText(scoreListEntity.getScoreContent());
            tv_content_two.setText(scoreListEntity.getScoreStandard());
            // For example, a score named Safety with a full score of 10 shows as "Safety:(满分10)".
            tv_score_title.setText(scoreListEntity.getScoreName() + ":(满分" + scoreListEntity.getAllScore() + ")");
            // Appending "" turns the score into a String, so it is displayed as text rather than
            // passed to setText as another overload.
            tv_score_num.setText(scoreListEntity.getCurrentScore()  + "");
        }
        // The adapter starts empty, and rows appear only after initData succeeds and calls
        // notifyData.
        mAdapter =  new KouFenXiangDetailAdapter(new ArrayList<>(), KouFenXiangDetailActivity.this);
        lv.setAdapter(mAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), KouFenXiangChaKanDetailActivity.class);
                intent.putExtra("deduction_item_entity", mAdapter.getItem(position));
                intent.putExtra("score_list_entity", scoreListEntity);
                intent.putExtra("record_id", recordId);
                // The detail screen opens in the same mode as this one.
                intent.putExtra("qualityScoreCheck", getIntent().getStringExtra("qualityScoreCheck"));
                startActivityForResult(intent, MODIFY_KOU_FEN_RESPONSE);
            }
        });
    }

    private void initData() {
        // The issue list is requested by token, patrol record id and the score item's id.
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("patrolRecordId", recordId);
        map.put("scoreId", scoreListEntity.getScoreId());
        mInteraction.getQuestionList(map, new IBaseInteraction.BaseListener<DeductionItemResponse>() {
            @Override
            public void success(DeductionItemResponse response) {
                // A null response leaves the list as it was.
                if (response ==null) {
                    return;
                }
                // Replaces the adapter's rows with the returned issues.
                mAdapter.notifyData(response.getIssueList());
            }

            @Override
            public void error(String error) {
                // On failure, the server's error text is shown and the current rows are kept.
                showMessage(error);
            }
        });
    }

    @OnClick({R.id.btn_edit, R.id.rl_item_show, R.id.rl_koufen_detail_standard})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_edit:
                Intent intent = new Intent(getApplicationContext(), AddKouFenXiangActivity.class);
                intent.putExtra("score_list_entity", scoreListEntity);
                intent.putExtra("record_id", recordId);
                startActivityForResult(intent, ADD_KOU_FEN_RESPONSE);
                break;
            // Expands the item: the detail block is shown and this collapsed row is hidden, so
            // only one of the two is ever visible.
            case R.id.rl_item_show:
                ll_detail.setVisibility(View.VISIBLE);
                rl_item_show.setVisibility(View.GONE);
                break;
            // Collapses back to the single row, undoing the rl_item_show case.
            case R.id.rl_koufen_detail_standard:
                ll_detail.setVisibility(View.GONE);
                rl_item_show.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both add and modify results refetch from the server instead of patching the list
        // locally; cancelled results change nothing.
        if (requestCode == ADD_KOU_FEN_RESPONSE && resultCode == RESULT_OK) {
            initData();
        }else if (requestCode == MODIFY_KOU_FEN_RESPONSE && resultCode == RESULT_OK) {
            initData();
        }
    }
}
