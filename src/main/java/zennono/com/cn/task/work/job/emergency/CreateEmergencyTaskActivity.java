/*
 * Gathers the fields of a new emergency task from a form and from three picker screens, then hands
 * them to the presenter as one map. The related event, the street and the handler come back
 * through onActivityResult as ids, where -1 means nothing has been chosen yet. The start and end
 * dates come from a date picker dialog as label text. addEmergencyTask checks the fields in a
 * fixed order and stops with a prompt at the first one that is missing. Only when every check
 * passes does it call the presenter, which reports back through addSuccess or addFailure.
 */
package zennono.com.cn.task.work.job.emergency;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.activity.HistoricalEventsActivity;
import zennono.com.cn.task.activity.SelectStreetActivity;
import zennono.com.cn.task.utils.MyUtils;
import zennono.com.cn.task.work.job.emergency.present.ICreateEmergencyTaskPresent;
import zennono.com.cn.task.work.job.emergency.present.impl.CreateEmergencyTaskPresentImpl;
import zennono.com.cn.task.work.job.emergency.view.CreateEmergencyTaskView;
import zennono.com.cn.task.work.manage.people.PeopleSelectActivity;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class CreateEmergencyTaskActivity extends BaseActivity implements CreateEmergencyTaskView {
    @BindView(R.id.et_set_name)
    EditText et_set_name;
    @BindView(R.id.et_set_des)
    EditText et_set_des;
    @BindView(R.id.tv_select_incident)
    TextView tv_select_incident;
    @BindView(R.id.tv_task_start_time_content)
    TextView tv_task_start_time_content;
    @BindView(R.id.tv_task_stop_time_content)
    TextView tv_task_stop_time_content;
    @BindView(R.id.tv_select_street)
    TextView tv_select_street;
    @BindView(R.id.et_plan_people)
    EditText et_plan_people;
    @BindView(R.id.et_plan_car)
    EditText et_plan_car;
    @BindView(R.id.tv_dispose_people)
    TextView tv_dispose_people;
    private ICreateEmergencyTaskPresent mPresent;
    /**
     * These request codes tell onActivityResult which picker screen has returned.
     */
    private static final int REQUEST_CODE = 1001;
    private static final int REQUEST_STREET_CODE = 1002;
    private static final int REQUEST_PEOPLE_CODE = 1003;
    /**
     * -1 means not chosen; addEmergencyTask refuses to submit while any of these three ids is
     * still -1.
     */
    int incidentId = -1;
    int streetId = -1;
    int peopleId = -1;
    String incidentName;
    String streetName;
    String peopleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_emergency_task);
        ButterKnife.bind(this);
        MyUtils.setEditTextInputSpace(et_set_name, 20);
        MyUtils.setEditTextInputSpace(et_set_des, 50);
        MyUtils.setEditTextInputSpace(et_plan_people, 5);
        MyUtils.setEditTextInputSpace(et_plan_car, 5);
        mPresent = new CreateEmergencyTaskPresentImpl(this);
        // Opened from an event's 发起任务, the related event comes as the name/id extras.
        if (getIntent().hasExtra("id")) {
            incidentName = getIntent().getStringExtra("name");
            // Setting incidentId here satisfies the first check in addEmergencyTask, so the event
            // picker can be skipped.
            incidentId = getIntent().getIntExtra("id", 0);
            tv_select_incident.setText(incidentName);
        }
    }

    @OnClick({R.id.rl_task_start_time, R.id.rl_task_stop_time, R.id.ll_select_incident, R.id.ll_select_street,
            R.id.ll_dispose_people, R.id.btn_task_submit})
    public void onClick(View view) {
        // Only the ids listed in @OnClick reach this switch.
        switch (view.getId()) {
            case R.id.rl_task_start_time:
                // The argument picks which label the chosen date goes into: 0 for start, 1 for
                // stop, as onDatePicked shows.
                onYearMonthDayPicker(0);
                break;
            case R.id.rl_task_stop_time:
                onYearMonthDayPicker(1);
                break;
            case R.id.ll_select_incident:
                Intent intent = new Intent(CreateEmergencyTaskActivity.this, HistoricalEventsActivity.class);
                // The chosen event comes back with result code 2 and name and id extras, which
                // onActivityResult reads.
                intent.putExtra("status", "createTask");
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.ll_select_street:
                Intent intentStreet = new Intent(CreateEmergencyTaskActivity.this, SelectStreetActivity.class);
                startActivityForResult(intentStreet, REQUEST_STREET_CODE);
                break;
            case R.id.ll_dispose_people:
                Intent intentPeople = new Intent(CreateEmergencyTaskActivity.this, PeopleSelectActivity.class);
                startActivityForResult(intentPeople, REQUEST_PEOPLE_CODE);
                break;
            case R.id.btn_task_submit:
                addEmergencyTask();
                break;
        }
    }

    private void addEmergencyTask() {
        // Ids go into the map as ints and the other values as trimmed strings; the two counts are
        // sent as the typed text, not as parsed numbers.
        Map<String, Object> map = new HashMap<>();
        if (incidentId == -1) {
            showMessage("请选择关联事件");
            return;
        }
        map.put("emergencyEventId", incidentId);
        String name = et_set_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showMessage("请输入任务名称");
            return;
        }
        map.put("name", name);
        String remark = et_set_des.getText().toString().trim();
        if (TextUtils.isEmpty(remark)) {
            showMessage("请输入任务描述");
            return;
        }
        map.put("remark", remark);
        String startDate = tv_task_start_time_content.getText().toString().trim();
        // A label that still contains 请选择 counts as unset, so leftover prompt text is rejected in
        // the same way as an empty label.
        if (TextUtils.isEmpty(startDate) || startDate.contains("请选择")) {
            showMessage("请选择任务跨度开始时间");
            return;
        }
        map.put("startDate", startDate);
        String endDate = tv_task_stop_time_content.getText().toString().trim();
        if (TextUtils.isEmpty(endDate) || endDate.contains("请选择")) {
            showMessage("请选择任务跨度结束时间");
            return;
        }
        map.put("endDate", endDate);
        if (streetId == -1) {
            showMessage("请选择街道");
            return;
        }
        map.put("regionLocaleId", streetId);
        String planPeopleCount = et_plan_people.getText().toString().trim();
        // Only emptiness is checked, so a count such as "0" passes.
        if (TextUtils.isEmpty(planPeopleCount)) {
            showMessage("请填写计划投入人数");
            return;
        }
        map.put("planPeopleCount", planPeopleCount);
        String planVehicleCount = et_plan_car.getText().toString().trim();
        if (TextUtils.isEmpty(planVehicleCount)) {
            showMessage("请填写计划投入车辆数");
            return;
        }
        map.put("planVehicleCount", planVehicleCount);
        if (peopleId == -1) {
            showMessage("请选择处理人员");
            return;
        }
        map.put("handlerId", peopleId);
        // Reached only after all eight checks pass; for example, with no street chosen the street
        // prompt is shown and nothing is sent.
        mPresent.addEmergencyTask(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The event and street pickers signal success with result code 2, the people picker with
        // RESULT_OK; any other code, such as a cancel, keeps the previous choice.
        if (requestCode == REQUEST_CODE && resultCode == 2) {
            if (data != null) {
                incidentName = data.getStringExtra("name");
                // If the id extra is absent the id becomes 0, not -1, so the check in
                // addEmergencyTask would then pass.
                incidentId = data.getIntExtra("id", 0);
                tv_select_incident.setText("" + incidentName);
            }
        } else if (requestCode == REQUEST_STREET_CODE && resultCode == 2) {
            streetName = data.getStringExtra("name");
            streetId = data.getIntExtra("id", 0);
            tv_select_street.setText(streetName);
        } else if (requestCode == REQUEST_PEOPLE_CODE && resultCode == RESULT_OK) {
            peopleName = data.getStringExtra("name");
            peopleId = data.getIntExtra("id", 0);
            tv_dispose_people.setText(peopleName);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch-down, if both MyUtils.isShouldHideInput and MyUtils.hideInputMethod return
        // true for the focused view, the event is consumed and is not passed to the screen.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (MyUtils.isShouldHideInput(v, ev) && MyUtils.hideInputMethod(this, v)) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void onYearMonthDayPicker(final int status) {
        // The dialog opens on today's date, within the range set below.
        Calendar c = Calendar.getInstance();
        final DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setRangeEnd(2111, 1, 11);
        picker.setRangeStart(2015, 1, 1);
        // Calendar.MONTH counts from 0, so adding 1 gives the 1-based month the picker expects;
        // March, for example, is 2 + 1 = 3.
        picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE));
        picker.setTopLineColor(getResources().getColor(R.color.black999));
        picker.setCancelTextColor(getResources().getColor(R.color.green517));
        picker.setSubmitTextColor(getResources().getColor(R.color.green517));
        picker.setDividerColor(getResources().getColor(R.color.green517));
        picker.setTextColor(getResources().getColor(R.color.black000), getResources().getColor(R.color.black999));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The three picked strings are joined as year/month/day, and that label text is
                // exactly what addEmergencyTask sends as startDate or endDate.
                if (status == 0)
                    tv_task_start_time_content.setText(year + "/" + month + "/" + day);
                else
                    tv_task_stop_time_content.setText(year + "/" + month + "/" + day);
            }
        });
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                // The title follows the wheels: each callback takes the value that moved and reads
                // the other two from the picker.
                picker.setTitleText(year + "年" + picker.getSelectedMonth() + "月" + picker.getSelectedDay() + "日");
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "年" + month + "月" + picker.getSelectedDay() + "日");
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "年" + picker.getSelectedMonth() + "月" + day + "日");
            }
        });

        picker.show();
    }

    /**
     * getContext and getActivity let the presenter reach this screen through
     * CreateEmergencyTaskView.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public CreateEmergencyTaskActivity getActivity() {
        return this;
    }

    @Override
    public void addSuccess() {
        // Only sets RESULT_OK for the caller; this method does not close the screen.
        setResult(RESULT_OK);
    }

    @Override
    public void addFailure() {
        showMessage("创建失败");
    }
}
