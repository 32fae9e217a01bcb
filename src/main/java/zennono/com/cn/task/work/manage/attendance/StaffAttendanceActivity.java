/*
 * Shows the group's staff as a department tree filtered by an attendance state code, and opens a
 * detail screen for a tapped staff leaf. onCreate reads the stored BaseInfoBean for the root group
 * id and takes the "date" extra, then builds an anonymous DepartmentTreeView whose request
 * parameters read the staffState field at the moment of each request. Every tab tap and wheel
 * confirmation goes through contacts, which stores the new code and calls init again so the tree
 * reloads with it. The third tab opens a bottom popup whose wheel choice is turned into a state
 * code on confirm.
 */
package zennono.com.cn.task.work.manage.attendance;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.libtreeview.DepartmentTreeView;
import zennono.com.cn.task.libtreeview.IdNameNode;
import zennono.com.cn.task.libtreeview.TreeViewHelper;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工考勤
 */

public class StaffAttendanceActivity extends BaseActivity {

    /**
     * Rebuilt on each third-tab tap; it is a field so the anonymous listeners can dismiss the
     * current instance.
     */
    private PopupWindow popupWindow;
    /**
     * Stays null when no BaseInfoBean is stored, in which case contacts only records the state and
     * loads nothing.
     */
    private TreeViewHelper treeViewHelper;

    @BindView(R.id.ll_main)
    LinearLayout ll_main;

    @BindView(R.id.rl_one)
    RelativeLayout rl_one;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.v_line_one)
    View v_one;

    @BindView(R.id.rl_two)
    RelativeLayout rl_two;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.v_line_two)
    View v_two;

    @BindView(R.id.rl_three)
    RelativeLayout rl_three;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.v_line_three)
    View v_three;

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Root group id, sent when the tree requests its top level without a node.
     */
    private int groupId;
    /**
     * State code sent with every tree request; contacts writes it before calling init so the next
     * request carries the new value.
     */
    private String staffState = "";
    /**
     * Taken from the launching intent and handed unchanged to each detail screen.
     */
    private String date = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_staff_attendance);
        ButterKnife.bind(this);

        BaseInfoBean baseInfoBean = (BaseInfoBean) PreUtils.getObject(getApplicationContext(), "BaseInfoBean");

        // Without stored base info the tree is never created, but the tabs stay bound and
        // clickable because ButterKnife.bind already ran.
        if (null == baseInfoBean) {
            return;
        }
        groupId = baseInfoBean.getGroupId();
        date = getIntent().getStringExtra("date");

        // The anonymous subclass supplies click handling and request parameters; both read
        // activity fields, so later changes to staffState reach it without rebuilding.
        treeViewHelper = new DepartmentTreeView(StaffAttendanceActivity.this, rv,
                HttpUrls.Contacts) {
            @Override
            protected void onClicked(IdNameNode data) {
                // Only leaf nodes open details; a tap on a branch node returns here without
                // starting anything.
                if (!data.isLeaf()) {
                    return;
                }
                Intent intent = new Intent(StaffAttendanceActivity.this, AttendanceDetailsActivity.class);
                // Id and name are sent as strings, so the detail screen must read them as String
                // extras.
                intent.putExtra("staffId", String.valueOf(data.getId()));
                intent.putExtra("staffName", String.valueOf(data.getName()));
                intent.putExtra("date", date);
                startActivity(intent);
            }

            @Override
            protected List<Param> buildAsyncParam(IdNameNode data) {
                List<Param> paramList = new ArrayList<>();
                // A null node means the top-level request, so the stored groupId is used; for a
                // node with id 12 the parameter is "12".
                paramList.add(new Param("groupId", String.valueOf(data == null ? groupId : data.getId())));
                paramList.add(new Param("staffState", staffState));
                return paramList;
            }
        };

        // Initial load uses code "1", the same code the first tab sends.
        contacts("1");

    }

    @OnClick({R.id.fl_back, R.id.rl_one, R.id.rl_two, R.id.rl_three})
    public void onClick(View v) {
        // Resets all three tabs before highlighting the tapped one; it also runs for the back
        // button, just before leaving.
        clearTextView();
        switch (v.getId()) {
            case R.id.rl_one:
                tv_one.setTextColor(getResources().getColor(R.color.green517));
                rl_one.setBackgroundColor(getResources().getColor(R.color.greenfe6));
                v_one.setVisibility(View.VISIBLE);
                contacts("1");
                break;
            case R.id.rl_two:
                tv_two.setTextColor(getResources().getColor(R.color.green517));
                rl_two.setBackgroundColor(getResources().getColor(R.color.greenfe6));
                v_two.setVisibility(View.VISIBLE);
                contacts("2");
                break;
            case R.id.rl_three:
                tv_three.setTextColor(getResources().getColor(R.color.green517));
                rl_three.setBackgroundColor(getResources().getColor(R.color.greenfe6));
                v_three.setVisibility(View.VISIBLE);
                // This tab does not reload by itself; the tree reloads only when the popup's
                // confirm button is pressed.
                initPopWindowPhoto();
                break;
            case R.id.fl_back:
                onBackPressed();
                break;
        }
    }

    /**
     * 初始化popupWindow
     */
    private void initPopWindowPhoto() {
        // A new popup is created on every call instead of reusing the earlier one.
        popupWindow = new PopupWindow(getApplicationContext());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xc0333333));
        // Focusable together with outside-touchable lets the popup take key events and close on a
        // touch outside it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        View myMenuView = LayoutInflater.from(this).inflate(R.layout.staff_window_wheel, null);
        RelativeLayout rl_dialog = (RelativeLayout) myMenuView.findViewById(R.id.rl_dialog);

        popupWindow.setContentView(myMenuView);
        final WheelView picker = (WheelView) myMenuView.findViewById(R.id.wheel);
        // The confirm handler matches these exact strings, so any change to an item text must also
        // be made in its switch.
        picker.addData("迟到打卡");
        picker.addData("早退打卡");
        picker.addData("缺勤");
        picker.addData("上班未打卡");
        picker.addData("下班未打卡");
        // 选中某一个
        picker.setCenterItem(0);

        // Only the inner dialog is animated; the full-screen background appears at once.
        Animation animationStart = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.activity_translate_in);
        rl_dialog.startAnimation(animationStart);
        popupWindow.showAtLocation(ll_main, Gravity.BOTTOM, 0, 0);

        // Tapping the popup's root area closes it without changing the filter.
        myMenuView.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        myMenuView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        myMenuView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays "1" if the centre item matches no case. For example "缺勤" gives "5" and
                // sets the third tab's label; note "上班未打卡" maps to "7" and "下班未打卡" to "6".
                String text1 = "1";
                String text2 = picker.getCenterItem().toString();
                switch (text2) {
                    case "迟到打卡":
                        text1 = "3";
                        tv_three.setText("迟到打卡");
                        break;
                    case "早退打卡":
                        text1 = "4";
                        tv_three.setText("早退打卡");
                        break;
                    case "缺勤":
                        text1 = "5";
                        tv_three.setText("缺勤");
                        break;
                    case "上班未打卡":
                        text1 = "7";
                        tv_three.setText("上班未打卡");
                        break;
                    case "下班未打卡":
                        text1 = "6";
                        tv_three.setText("下班未打卡");
                        break;
                }

                // The tree reloads before the popup is dismissed.
                contacts(text1);

                popupWindow.dismiss();
            }
        });
    }

    /**
     * Store first, then init: buildAsyncParam reads staffState, so swapping the two steps would
     * send the old code.
     */
    private void contacts(String ids) {
        staffState = ids;
        if (treeViewHelper == null) {
            return;
        }
        treeViewHelper.init();
    }

    /**
     * Restores every tab to white background, black text and hidden underline so only one tab
     * looks selected.
     */
    private void clearTextView() {
        rl_one.setBackgroundColor(getResources().getColor(R.color.whitefff));
        rl_two.setBackgroundColor(getResources().getColor(R.color.whitefff));
        rl_three.setBackgroundColor(getResources().getColor(R.color.whitefff));
        tv_one.setTextColor(getResources().getColor(R.color.black000));
        tv_two.setTextColor(getResources().getColor(R.color.black000));
        tv_three.setTextColor(getResources().getColor(R.color.black000));
        v_one.setVisibility(View.GONE);
        v_two.setVisibility(View.GONE);
        v_three.setVisibility(View.GONE);
    }
}
