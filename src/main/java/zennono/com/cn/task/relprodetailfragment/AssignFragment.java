/*
 * Fragment hosted by RelProDetailActivity that shows earlier flow nodes and lets the user submit
 * the item through the activity's postAssign. onActivityCreated reads the activity's ilb bean and
 * isEdit flag and shows one of three states: btn_assign alone, the three-button row ll_btn_three,
 * or no action buttons. btn_one and btn_two set isUpOrDown and reveal the receiver picker ll_ass,
 * so tv_continue later sends "1" or "2" with receiverId. receiverId comes back from
 * ChoiceReceiverActivity through onActivityResult. Every click handler uses relProDetailActivity,
 * which stays null until onActivityCreated has run.
 */
package zennono.com.cn.task.relprodetailfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.ChoiceReceiverActivity;
import zennono.com.cn.task.activity.RelProDetailActivity;
import zennono.com.cn.task.adapter.AssAdapter;

import java.util.ArrayList;

public class AssignFragment extends Fragment {
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.ll_two_part)
    LinearLayout ll_two_part;

    @BindView(R.id.ll_btn_three)
    LinearLayout ll_btn_three;

    @BindView(R.id.btn_assign)
    Button btn_assign;

    @BindView(R.id.ll_ass)
    LinearLayout ll_ass;
    @BindView(R.id.tv_continue)
    TextView tv_continue;
    //这个值 如果为1上报 如果为2  这是分配
    public int isUpOrDown = 1;
    @BindView(R.id.tv_people)
    TextView tv_people;
    @BindView(R.id.rl_ass)
    RelativeLayout rl_ass;
    @OnClick(R.id.rl_ass)
    public void getPoepleId() {
        // choose_type 1 is passed to the picker; its answer only counts if it returns result code
        // 202 with this REQUESTCODE.
        Intent intent = new Intent(relProDetailActivity, ChoiceReceiverActivity.class);
        intent.putExtra("choose_type", 1);
        startActivityForResult(intent, REQUESTCODE);
    }

    //分配
    @OnClick(R.id.btn_assign)
    public void assign() {
        // receiverId stays 0 until a receiver is picked, so pressing before choosing sends "0".
        relProDetailActivity.postAssign("2", String.valueOf(receiverId));
    }

    @OnClick(R.id.btn_one)
    public void countiuePost() {
        //点击之后，ll_ass显示，ll_two_part显示 ll_btn_three隐藏
        isUpOrDown = 1;
        ll_ass.setVisibility(View.VISIBLE);
        ll_two_part.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the row's space in the layout while ll_ass takes over.
        ll_btn_three.setVisibility(View.INVISIBLE);
        tv_continue.setText("继续上报");

    }

    @OnClick(R.id.tv_bottom_back)
    public void fanhui() {
        // Undoes countiuePost and fenPai on screen, but isUpOrDown keeps the value they last set.
        ll_ass.setVisibility(View.GONE);
        ll_two_part.setVisibility(View.INVISIBLE);
        ll_btn_three.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_continue)
    public void postContine() {
        // Only the operation string differs between the two branches; both send the current
        // receiverId.
        if (isUpOrDown == 1) {
            relProDetailActivity.postAssign("1", String.valueOf(receiverId));
        } else if (isUpOrDown == 2) {
            relProDetailActivity.postAssign("2", String.valueOf(receiverId));
        }
    }

    @OnClick(R.id.btn_two)
    public void fenPai() {

        isUpOrDown = 2;
        ll_ass.setVisibility(View.VISIBLE);
        ll_two_part.setVisibility(View.VISIBLE);
        ll_btn_three.setVisibility(View.INVISIBLE);
        tv_continue.setText("继续分配");
    }

    @OnClick(R.id.btn_three)
    public void myChuli() {
        //点击本次处理的时候，指派到我这个变量的值传3
        relProDetailActivity.postAssign("4", "3");

    }

    /**
     * Public and mutable; onActivityResult compares against whatever value it holds at return
     * time.
     */
    public int REQUESTCODE = 213;
    public RelProDetailActivity relProDetailActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_assign, container,
                false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getActivity() must be a RelProDetailActivity, otherwise this cast throws
        // ClassCastException.
        relProDetailActivity = (RelProDetailActivity) getActivity();
        // With at least one earlier node, the history list is shown and the receiver picker ll_ass
        // is hidden.
        if (relProDetailActivity.ilb.getMoveList() != null && relProDetailActivity.ilb.getMoveList().size() != 0) {
            if (relProDetailActivity.ilb.getMoveList().size() > 0) {
                ll_ass.setVisibility(View.GONE);
                lv.setVisibility(View.VISIBLE);
                lv.setAdapter(new AssAdapter(relProDetailActivity.ilb.getMoveList(), getActivity()));
            }
        }
        // Actions are offered only for state 1 with a non-empty issue number; isEdit then decides
        // between the button sets.
        if (relProDetailActivity.ilb.getState() == 1 && !TextUtils.isEmpty(relProDetailActivity.ilb.getIssueNumber())) {
            if (relProDetailActivity.isEdit) {
//                目前有几个流程节点
                if (relProDetailActivity.ilb.getMoveList() != null && relProDetailActivity.ilb.getMoveList().size() != 0) {
                    if (relProDetailActivity.ilb.getMoveList().size() > 0) {
                        // Existing nodes: show the activity's return control and the three-button
                        // row, hide btn_assign.
                        relProDetailActivity.tv_return.setVisibility(View.VISIBLE);
                        btn_assign.setVisibility(View.INVISIBLE);
                        ll_btn_three.setVisibility(View.VISIBLE);
                        ll_two_part.setVisibility(View.INVISIBLE);
                    }

                } else {
                    // No nodes yet: only btn_assign is offered, and tv_return stays hidden.
                    relProDetailActivity.tv_return.setVisibility(View.INVISIBLE);
                    btn_assign.setVisibility(View.VISIBLE);
                    ll_two_part.setVisibility(View.INVISIBLE);
                    ll_btn_three.setVisibility(View.INVISIBLE);
                }
            } else {
                // Read-only view: every action and the receiver row rl_ass are hidden, and
                // tv_return is removed from layout with GONE.
                ll_two_part.setVisibility(View.INVISIBLE);
                ll_btn_three.setVisibility(View.INVISIBLE);

                btn_assign.setVisibility(View.INVISIBLE);
                rl_ass.setVisibility(View.GONE);
                relProDetailActivity.tv_return.setVisibility(View.GONE);
            }
        } else {
            // Any other state hides the action buttons but leaves rl_ass and tv_return as laid
            // out.
            ll_two_part.setVisibility(View.INVISIBLE);
            ll_btn_three.setVisibility(View.INVISIBLE);

            btn_assign.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Set only from the first id in the picker's result list; 0 means nothing was picked.
     */
    public int receiverId = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 202 is handled; any other result, including a cancel, leaves receiverId
        // and tv_people unchanged.
        switch (resultCode) {
            case 202:
                if (requestCode == REQUESTCODE) {
                    if (data != null) {
                        String name = data.getStringExtra("ReName");
                        ArrayList<Integer> al = data.getIntegerArrayListExtra("receiveId");
                        // Only the first id is kept; an empty or missing list keeps the previous
                        // receiverId, yet tv_people still shows the returned name.
                        if (al != null && al.size() > 0) {
                            receiverId = al.get(0);
                        }
                        tv_people.setText(name);
                    }
                }
                break;
        }
    }
}
