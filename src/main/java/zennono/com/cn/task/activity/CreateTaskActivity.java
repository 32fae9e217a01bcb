/*
 * Collects the inputs for a new task. Start and end dates come from a date picker, and a related
 * event, a street and a handling staff member are each chosen on a separate screen launched for a
 * result. All three screens share REQUESTCODE, so the type field records which one was opened
 * last. onActivityResult then uses type to route the returned id and name to the matching field
 * and label.
 */
package zennono.com.cn.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.work.manage.people.PeopleSelectActivity;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import java.util.Calendar;

public class CreateTaskActivity extends BaseActivity {
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_street)
    TextView tv_street;       //街道
    @BindView(R.id.tv_related_events)
    TextView tv_related_events;  //关联事件
    @BindView(R.id.tv_dispose_staff)
    TextView tv_dispose_staff;   //处置人员
    @BindView(R.id.et_task_name)
    EditText et_task_name;    // 任务名称
    @BindView(R.id.et_task_content)
    EditText et_task_content;    // 任务内容
    @BindView(R.id.et_plan_number)
    EditText et_plan_number;   //计划出动人数
    @BindView(R.id.et_plan_car_number)
    EditText et_plan_car_number;  //计划出动车次
    @BindView(R.id.bt_submit)
    Button bt_submit;  //提交
    /**
     * Ids returned by the event, street and staff screens. Each stays 0 until a result arrives,
     * and also when the result carries no "id" extra.
     */
    private int gl_id;
    private int s_id;
    private int handler_id;
    /**
     * Shared by all three chooser screens. Results are told apart only by type, not by request
     * code.
     */
    public static final int REQUESTCODE = 123;
    /**
     * 0 means the events screen was opened, 1 the street screen and 2 the staff screen. It starts
     * at 0, so a result with no prior click would be treated as an event.
     */
    private int type=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_create_task);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.bt_submit,R.id.fl_back, R.id.ll_end_time, R.id.ll_start_time, R.id.rl_street, R.id.rl_related_events, R.id.rl_dispose_staff})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.ll_start_time:
                // Status 0 sends the picked date to the start field. Any other value, here 1,
                // sends it to the end field.
                onYearMonthDayPicker(0);
                break;
            case R.id.ll_end_time:
                onYearMonthDayPicker(1);
                break;
            case R.id.rl_street:
                type=1;
                Intent streetIntent = new Intent(this, SelectStreetActivity.class);
                startActivityForResult(streetIntent, REQUESTCODE);
                break;
            case R.id.rl_related_events:
                type=0;
                Intent eventIntent = new Intent(this, HistoricalEventsActivity.class);
                // Only the events screen receives an extra. The street and staff screens are
                // started with a bare intent.
                eventIntent.putExtra("status", "createTask");
                startActivityForResult(eventIntent, REQUESTCODE);
                break;
            case R.id.rl_dispose_staff:
                type=2;
                Intent staffintent = new Intent(this, PeopleSelectActivity.class);
                startActivityForResult(staffintent, REQUESTCODE);
                break;
            case R.id.bt_submit:
                AddEmergencyTaskMethod();
                break;
        }
    }
    private void AddEmergencyTaskMethod() {


    }


    //日期选择器
    public void onYearMonthDayPicker(int status) {
        final Calendar c = Calendar.getInstance();// 获取当前的日期
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));// 头部高度
        picker.setRangeEnd(2111, 1, 11);
        picker.setRangeStart(2015, 1, 1);
        // Calendar.MONTH counts from 0, so 1 is added. In the fourth month c.get(MONTH) is 3 and
        // the picker preselects month 4.
        picker.setSelectedItem(c.get(Calendar.YEAR), (c.get(Calendar.MONTH) + 1), c.get(Calendar.DATE)); // 当前日期
        picker.setTopLineColor(getResources().getColor(R.color.black999));
        picker.setCancelTextColor(getResources().getColor(R.color.green517));
        picker.setSubmitTextColor(getResources().getColor(R.color.green517));
        picker.setDividerColor(getResources().getColor(R.color.green517));
        picker.setTextColor(getResources().getColor(R.color.black000), getResources().getColor(R.color.black999));
        // The picker reports the chosen parts as strings, which are joined as year/month/day into
        // the chosen label.
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                if (status == 0) {
                    tv_start_time.setText(year + "/" + month + "/" + day);
                } else {
                    tv_end_time.setText(year + "/" + month + "/" + day);
                }
            }
        });
        // On each wheel turn the title is rebuilt from the turned wheel's new value plus the
        // picker's current selection for the other two parts, each followed by its 年, 月 or 日
        // suffix.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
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
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is accepted. Any other code, including a cancel, leaves the fields
        // unchanged, and data is read only in this branch.
        if (resultCode == 2 && requestCode == REQUESTCODE) {

            // The "name" extra is the display text for all three choices, despite the local name
            // address.
            String address = data.getStringExtra("name");
            // Relies on type still holding the value set when the chooser was opened.
            switch (type){
                case 0:
                    gl_id = data.getIntExtra("id", 0);
                    tv_related_events.setText(address);
                    break;
                case 1:
                    s_id = data.getIntExtra("id", 0);
                    tv_street.setText(address);
                    break;
                case 2:
                    handler_id = data.getIntExtra("id", 0);
                    tv_dispose_staff.setText(address);
                    break;
                default:
                    break;
            }

        }
    }
}
