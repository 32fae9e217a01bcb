/*
 * Shows a deduction issue's hand-off history and lets the current user pass the issue on, using
 * four mutually exclusive button panels plus a receiver picker row. When the view is created, it
 * reads the deduction entity from the host activity's intent, fills the list, and picks the
 * starting panel from the issue state, its move list and whether the user was the last receiver.
 * Clicks either switch panels or submit a request. A receiver comes back from PeopleSelectActivity
 * through onActivityResult and is kept in peopleSelectEntity until a submission uses it, and a
 * successful submission closes the host with RESULT_OK.
 */
package zennono.com.cn.task.work.job.qualityCheck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.common.BaseResponse;
import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.Logger;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.utils.RxBus;
import zennono.com.cn.task.work.job.qualityCheck.adapter.QuestionAssignAdapter;
import zennono.com.cn.task.work.job.qualityCheck.entity.DeductionItemEntity;
import zennono.com.cn.task.work.job.qualityCheck.entity.MoveList;
import zennono.com.cn.task.work.job.qualityCheck.entity.ScoreListEntity;
import zennono.com.cn.task.work.manage.people.PeopleSelectActivity;
import zennono.com.cn.task.work.manage.people.entity.PeopleSelectEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问题分派
 */
public class QuestionAssignFragment extends BaseFragment {
    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;


    @BindView(R.id.ll_btn_view_04)
    LinearLayout ll_btn_view_04;

    @BindView(R.id.ll_btn_view_03)
    LinearLayout ll_btn_view_03;


    @BindView(R.id.ll_btn_view_02)
    LinearLayout ll_btn_view_02;

    @BindView(R.id.ll_btn_view_01)
    LinearLayout ll_btn_view_01;

    @BindView(R.id.tv_question_assign_date)
    TextView tv_question_assign_date;

    @BindView(R.id.tv_question_assign_time)
    TextView tv_question_assign_time;

    @BindView(R.id.rv_question_question_list)
    RecyclerView rv_question_question_list;

    @BindView(R.id.btn_view_02_up)
    Button btn_view_02_up;

    @BindView(R.id.btn_view_02_down)
    Button btn_view_02_down;

    @BindView(R.id.btn_view_01_down)
    Button btn_view_01_down;

    @BindView(R.id.btn_view_02_me)
    Button btn_view_02_me;

    @BindView(R.id.btn_view_04_down)
    TextView btn_view_04_down;

    @BindView(R.id.btn_view_04_back)
    FrameLayout btn_view_04_back;

    @BindView(R.id.btn_view_03_up)
    TextView btn_view_03_up;

    @BindView(R.id.btn_view_03_back)
    FrameLayout btn_view_03_back;

    @BindView(R.id.ll_question_people)
    LinearLayout ll_question_people;

    @BindView(R.id.tv_question_people)
    TextView tv_question_people;
    //数据列表
    private QuestionAssignAdapter mAdapter;
    //上下文
    private Context mContext;
    //扣分详情实体
    private DeductionItemEntity itemEntity;
    //扣分详情id
    private int recordId;
    //登陆信息实体
    private BaseInfoBean bif;
    //扣分条目列表
    private ScoreListEntity scoreListEntity;

    public QuestionAssignFragment() {
        // Required empty public constructor
    }

    /**
     * Receiver chosen in PeopleSelectActivity; it stays null until the picker returns RESULT_OK,
     * and the three submissions that send it refuse to run while it is null.
     */
    private PeopleSelectEntity peopleSelectEntity;
    /**
     * Request code used to recognise the picker's reply in onActivityResult.
     */
    private static final int SELECT_PEOPLE_RESULT = 1004;
    private int state;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment QuestionAssignFragment.
     */
    public static QuestionAssignFragment newInstance(String param1, String param2) {
        QuestionAssignFragment fragment = new QuestionAssignFragment();
        // The strings go into the arguments bundle, which the framework keeps with the fragment
        // across recreation, so onCreate can read them back.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * The layout is inflated with attachToRoot false because the fragment manager adds the
     * returned view to the container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_question_assign, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before initView, which touches the bound views.
        ButterKnife.bind(this, view);
        // The host activity's intent supplies the deduction entity, record id and score list;
        // record_id falls back to -1 when absent.
        itemEntity = (DeductionItemEntity) getActivity().getIntent().getSerializableExtra("deduction_item_entity");
        recordId = getActivity().getIntent().getIntExtra("record_id",-1);
        scoreListEntity = (ScoreListEntity) getActivity().getIntent().getSerializableExtra("score_list_entity");
        // mContext is set in onAttach, which runs before onViewCreated, so it is ready for the
        // stored login info lookup.
        bif = (BaseInfoBean) PreUtils.getObject(mContext,"BaseInfoBean");
        initView();
    }

    private void initView() {
        // The adapter starts with an empty list and is filled from the entity's move list when an
        // entity is present.
        mAdapter = new QuestionAssignAdapter(mContext, new ArrayList<>());
        rv_question_question_list.setAdapter(mAdapter);
        if (itemEntity != null){
            tv_question_assign_date.setText(itemEntity.getLimitTime() + "");
            String lastDay = "";
            tv_question_assign_time.setText(lastDay);
            mAdapter.notifyData(itemEntity.getMoveList());
            Logger.e("TAG","    itemEntity.getState():  "+itemEntity.getState());
            Logger.e("TAG","    itemEntity:  "+itemEntity);
            // State 1 with no moves shows panel 01 and the receiver row, so the first receiver can
            // be picked and sent.
            if (itemEntity.getState() == 1){
                if (itemEntity.getMoveList() == null||itemEntity.getMoveList().size() <= 0){
                    ll_btn_view_01.setVisibility(View.VISIBLE);
                    ll_btn_view_02.setVisibility(View.GONE);
                    ll_btn_view_03.setVisibility(View.GONE);
                    ll_btn_view_04.setVisibility(View.GONE);
                    ll_question_people.setVisibility(View.VISIBLE);
                } else {
                    // With existing moves, the host is asked over RxBus to show its back button.
                    RxBus.get().post("show_back_btn","show");
                    List<MoveList> moveListBeans = itemEntity.getMoveList();
                    // Panel 02 appears only when the logged-in user is the receiver of the last
                    // move; for three moves the check reads index 2. Otherwise the panels keep
                    // whatever visibility the layout gives them.
                    if (bif.getUserId() == moveListBeans.get(moveListBeans.size()-1).getReceiverId()){
                        ll_btn_view_02.setVisibility(View.VISIBLE);
                        ll_btn_view_01.setVisibility(View.GONE);
                        ll_btn_view_03.setVisibility(View.GONE);
                        ll_btn_view_04.setVisibility(View.GONE);
                    }
                }
            } else {
                // Any state other than 1 hides every panel and the receiver row, leaving the view
                // read-only.
                ll_btn_view_01.setVisibility(View.GONE);
                ll_btn_view_02.setVisibility(View.GONE);
                ll_btn_view_03.setVisibility(View.GONE);
                ll_btn_view_04.setVisibility(View.GONE);
                ll_question_people.setVisibility(View.GONE);
            }
        }
        // A non-empty qualityScoreCheck extra overrides all the choices above and hides every
        // panel and the receiver row.
        if (!TextUtils.isEmpty(getActivity().getIntent().getStringExtra("qualityScoreCheck"))){
            ll_btn_view_01.setVisibility(View.GONE);
            ll_btn_view_02.setVisibility(View.GONE);
            ll_btn_view_03.setVisibility(View.GONE);
            ll_btn_view_04.setVisibility(View.GONE);
            ll_question_people.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_question_people,R.id.btn_view_02_up,R.id.btn_view_01_down,R.id.btn_view_02_down,R.id.btn_view_02_me,R.id.btn_view_04_back,R.id.btn_view_04_down,R.id.btn_view_03_back,R.id.btn_view_03_up})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ll_question_people:
                // The picker's answer arrives in onActivityResult under SELECT_PEOPLE_RESULT.
                startActivityForResult(new Intent(mContext,PeopleSelectActivity.class),SELECT_PEOPLE_RESULT);
                break;
            case R.id.btn_view_02_up:
                // Panel 02's two actions only open panel 03 or 04 and reveal the receiver row;
                // nothing is sent until that panel's own confirm button is pressed.
                ll_btn_view_03.setVisibility(View.VISIBLE);
                ll_btn_view_01.setVisibility(View.GONE);
                ll_btn_view_02.setVisibility(View.GONE);
                ll_btn_view_04.setVisibility(View.GONE);
                ll_question_people.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_view_02_down:
                ll_btn_view_04.setVisibility(View.VISIBLE);
                ll_btn_view_01.setVisibility(View.GONE);
                ll_btn_view_02.setVisibility(View.GONE);
                ll_btn_view_03.setVisibility(View.GONE);
                ll_question_people.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_view_01_down:
                // A receiver must be chosen first; without one a message is shown and no request
                // is made. Panel 01 and panel 04 confirms send type 2, while panel 03 sends type
                // 1.
                if (peopleSelectEntity == null){
                    ((BaseActivity)mContext).showMessage("请选择接收人员");
                    return;
                }
                questionBack(2,peopleSelectEntity.getStaffId());
                break;
            case R.id.btn_view_02_me:
                // Type 4 uses the logged-in user's own id as receiver, so no picker selection is
                // needed.
                questionBack(4,bif.getUserId());
                break;
            case R.id.btn_view_04_back:
                // Both back buttons return to panel 02 and hide the receiver row; a receiver
                // already chosen stays in peopleSelectEntity and is reused if a panel is reopened.
                ll_btn_view_02.setVisibility(View.VISIBLE);
                ll_btn_view_01.setVisibility(View.GONE);
                ll_btn_view_04.setVisibility(View.GONE);
                ll_btn_view_03.setVisibility(View.GONE);
                ll_question_people.setVisibility(View.GONE);
                break;
            case R.id.btn_view_04_down:
                if (peopleSelectEntity == null){
                    ((BaseActivity)mContext).showMessage("请选择接收人员");
                    return;
                }
                questionBack(2,peopleSelectEntity.getStaffId());
                break;
            case R.id.btn_view_03_back:
                ll_btn_view_02.setVisibility(View.VISIBLE);
                ll_btn_view_01.setVisibility(View.GONE);
                ll_btn_view_04.setVisibility(View.GONE);
                ll_btn_view_03.setVisibility(View.GONE);
                ll_question_people.setVisibility(View.GONE);
                break;
            case R.id.btn_view_03_up:
                if (peopleSelectEntity == null){
                    ((BaseActivity)mContext).showMessage("请选择接收人员");
                    return;
                }
                questionBack(1,peopleSelectEntity.getStaffId());
                break;
            default:
                break;
        }
    }

    private void questionBack(int type,int receiverId){
        // Sends the token, the issue id from itemEntity, the type code and the receiver id through
        // the base fragment's mInteraction. itemEntity must be non-null when this runs.
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        params.put("issueId", itemEntity.getIssueId());
        params.put("type",type);
        params.put("receiverId",receiverId);
        mInteraction.addQuestion_Process(params, new IBaseInteraction.BaseListener<BaseResponse>() {
            @Override
            public void success(BaseResponse response) {
                ((BaseActivity)mContext).showMessage("操作成功");
                // On success the host activity returns RESULT_OK and closes, so its caller can
                // react to the change. mContext stays set after the fragment is detached.
                ((Activity) mContext).setResult(Activity.RESULT_OK);
                ((Activity) mContext).finish();
            }

            // On failure the message is shown and the screen stays open, so the user can try
            // again.
            @Override
            public void error(String error) {
                ((BaseActivity)mContext).showMessage(error);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's RESULT_OK reply is taken; a cancel leaves any earlier selection and
        // its label unchanged.
        if (requestCode == SELECT_PEOPLE_RESULT&&resultCode == Activity.RESULT_OK){
            peopleSelectEntity = (PeopleSelectEntity)data.getSerializableExtra("people_entity");
            tv_question_people.setText(peopleSelectEntity.getStaffName());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for messages and for the casts to BaseActivity and Activity in the click and
        // request callbacks, which assume the host is a BaseActivity.
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
