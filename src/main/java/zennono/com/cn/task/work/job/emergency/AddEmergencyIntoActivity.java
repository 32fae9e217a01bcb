/*
 * Form for entering or editing a record under an emergency task: a date, one or more of three
 * shifts, and lists of people and vehicles, all sent in one request. The intent supplies the
 * parent task, an optional existing entry and a type, and types 1 and 2 prefill the form from that
 * entry. People and vehicles are added one at a time by launching selection screens, each of which
 * returns one entity, and an entity already in the list (by equals) is not added again. Submission
 * checks that every part is filled, joins the values into comma-separated strings, and on success
 * returns RESULT_OK and closes.
 */
package zennono.com.cn.task.work.job.emergency;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.common.BaseResponse;
import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.Logger;
import zennono.com.cn.task.utils.ScrollListView;
import zennono.com.cn.task.work.job.emergency.adapter.AddEmergencyCarAdapter;
import zennono.com.cn.task.work.job.emergency.adapter.AddEmergencyPeopleAdapter;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyMainEntity;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyPutIntoEntity;
import zennono.com.cn.task.work.job.emergency.model.IEmergencyMainInteraction;
import zennono.com.cn.task.work.job.emergency.model.Impl.EmergencyMainInteractionImpl;
import zennono.com.cn.task.work.manage.car.CarSelectListActivity;
import zennono.com.cn.task.work.manage.car.entity.CarSelectListEntity;
import zennono.com.cn.task.work.manage.people.PeopleSelectActivity;
import zennono.com.cn.task.work.manage.people.entity.PeopleSelectEntity;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应急填报
 */

public class AddEmergencyIntoActivity extends BaseActivity {

    @BindView(R.id.ll_add_emergency_date)
    LinearLayout ll_add_emergency_date;
    @BindView(R.id.cb_add_emergency_morning)
    CheckBox cb_add_emergency_morning;
    @BindView(R.id.cb_add_emergency_noon)
    CheckBox cb_add_emergency_noon;
    @BindView(R.id.cb_add_emergency_night)
    CheckBox cb_add_emergency_night;
    @BindView(R.id.lv_add_emergency_car)
    ScrollListView lv_add_emergency_car;
    @BindView(R.id.lv_add_emergency_people)
    ScrollListView lv_add_emergency_people;
    @BindView(R.id.tv_add_emergency_date)
    TextView tv_add_emergency_date;

    /**
     * Request codes that tell onActivityResult which selection screen answered.
     */
    private final static int SELECT_CAR_RESULT = 1003;
    private final static int SELECT_PEOPLE_RESULT = 1004;

    /**
     * Backing lists for the two adapters: they are pushed to the adapters after every change, and
     * submit reads them.
     */
    private List<CarSelectListEntity> carDatas;
    private List<PeopleSelectEntity> peopleDatas;

    private AddEmergencyCarAdapter carAdapter;
    private AddEmergencyPeopleAdapter peopleAdapter;

    private IEmergencyMainInteraction mainInteraction;
    /**
     * The chosen date in year/month/day/ form with a trailing "/". It stays null until a date is
     * picked or prefilled, and while null submission is refused.
     */
    private String emergencyDate;
    /**
     * Set to -1 when no type extra is given. Types 1 and 2 prefill from putIntoEntity, and only
     * type 1 sends that entry's id as inputId.
     */
    private int type;
    private EmergencyMainEntity entity;

    /**
     * Existing entry from the intent, read only when type is 1 or 2.
     */
    private EmergencyPutIntoEntity putIntoEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_emergency_into);
        ButterKnife.bind(this);
        // entity is read on every submit for the task id, while putIntoEntity is used only for
        // types 1 and 2.
        entity = (EmergencyMainEntity) getIntent().getSerializableExtra("emergency_entity");
        putIntoEntity = (EmergencyPutIntoEntity) getIntent().getSerializableExtra("put_into_entity");
        type = getIntent().getIntExtra("type", -1);
        peopleDatas = new ArrayList<>();
        carDatas = new ArrayList<>();
        mainInteraction = new EmergencyMainInteractionImpl();
        initView();
    }

    private void initView() {
        // Adapters start empty and receive the backing lists later through notifyData.
        carAdapter = new AddEmergencyCarAdapter(this, new ArrayList<CarSelectListEntity>());
        lv_add_emergency_car.setAdapter(carAdapter);

        peopleAdapter = new AddEmergencyPeopleAdapter(this, new ArrayList<PeopleSelectEntity>());
        lv_add_emergency_people.setAdapter(peopleAdapter);

        if (type == 1 || type == 2) {
            //修改控件内容 和adapter里面内容
            tv_add_emergency_date.setText(putIntoEntity.getDate());
            // Same form as a picked date, whose trailing "/" submit strips.
            emergencyDate = putIntoEntity.getDate() + "/";
            // Each stored shift is checked: "早,晚" checks morning and night.
            if (putIntoEntity.getWorkTime().contains("早")) {
                cb_add_emergency_morning.setChecked(true);
            }
            if (putIntoEntity.getWorkTime().contains("中")) {
                cb_add_emergency_noon.setChecked(true);
            }
            if (putIntoEntity.getWorkTime().contains("晚")) {
                cb_add_emergency_night.setChecked(true);
            }
            // Stored employees and vehicles are turned into the same selection entities that the
            // pickers return, so contains and the submit joins treat prefilled and newly picked
            // items alike.
            List<EmergencyPutIntoEntity.EmployeeModelList> employeeModelList = putIntoEntity.getEmployeeModelList();
            PeopleSelectEntity peopleSelectEntity;
            for (int i = 0; i < employeeModelList.size(); i++) {
                peopleSelectEntity = new PeopleSelectEntity();
                peopleSelectEntity.setEmployeeId(employeeModelList.get(i).getEmployeeId());
                peopleSelectEntity.setStaffName(employeeModelList.get(i).getEmployeeName());
                peopleDatas.add(peopleSelectEntity);
            }
            peopleAdapter.notifyData(peopleDatas);

            CarSelectListEntity carSelectListEntity;
            List<EmergencyPutIntoEntity.VehicleModelList> vehicleModelList = putIntoEntity.getVehicleModelList();
            for (int i = 0; i < vehicleModelList.size(); i++) {
                carSelectListEntity = new CarSelectListEntity();
                // Appending "" turns the vehicle id into the string form that itemId holds.
                carSelectListEntity.setItemId(vehicleModelList.get(i).getVehicleId() + "");
                carSelectListEntity.setItemName(vehicleModelList.get(i).getVehicleName());
                carDatas.add(carSelectListEntity);
            }
            carAdapter.notifyData(carDatas);
        }
    }

    @OnClick({R.id.ll_add_emergency_date, R.id.ll_add_emergency_people, R.id.btn_add_emergency_submit, R.id.ll_add_emergency_car})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add_emergency_date://选择日期
                onYearMonthDayPicker();
                break;
            case R.id.ll_add_emergency_people://选择人员
                startActivityForResult(new Intent(this, PeopleSelectActivity.class), SELECT_PEOPLE_RESULT);
                break;
            case R.id.ll_add_emergency_car://选择车辆
                startActivityForResult(new Intent(this, CarSelectListActivity.class), SELECT_CAR_RESULT);
                break;
            case R.id.btn_add_emergency_submit://提交
                addEmergencyTaskInput();
                break;
        }
    }

    private void addEmergencyTaskInput() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("emergencyTaskId", entity.getId());
        // Type 1 updates the existing entry by its id, and any other type, including 2, sends 0.
        if (type == 1) {
            map.put("inputId", putIntoEntity.getId());
        } else {
            map.put("inputId", 0);
        }
        // Checks run in order: date, shifts, people, vehicles. The first empty part shows the
        // message and nothing is sent.
        if (TextUtils.isEmpty(emergencyDate)) {
            showMessage("信息不完整");
            return;
        }
        // 去掉末尾的 "/"，不改动已选日期，以便重复提交
        String date = emergencyDate.substring(0, emergencyDate.length() - 1);
        map.put("date", date);
        // With morning and noon checked this builds "早,中,", and the last comma is then dropped to
        // give "早,中".
        StringBuilder sbWorkTime = new StringBuilder();
        if (cb_add_emergency_morning.isChecked()) {
            sbWorkTime.append("早,");
        }
        if (cb_add_emergency_noon.isChecked()) {
            sbWorkTime.append("中,");
        }
        if (cb_add_emergency_night.isChecked()) {
            sbWorkTime.append("晚,");
        }
        String workTime = sbWorkTime.toString();
        if (TextUtils.isEmpty(workTime)) {
            showMessage("信息不完整");
            return;
        }
        workTime = workTime.substring(0, workTime.length() - 1);
        map.put("workTime", workTime);
        StringBuilder sbEmpIds = new StringBuilder();
        // Joins ids with commas and no trailing one, so ids 7 and 9 give "7,9"; an empty list
        // gives "", which fails the next check.
        for (int i = 0; i < peopleDatas.size(); i++) {
            if (i == peopleDatas.size() - 1) {
                sbEmpIds.append(peopleDatas.get(i).getEmployeeId());
            } else {
                sbEmpIds.append(peopleDatas.get(i).getEmployeeId());
                sbEmpIds.append(",");
            }
        }
        if (TextUtils.isEmpty(sbEmpIds.toString())) {
            showMessage("信息不完整");
            return;
        }
        map.put("employeeIds", sbEmpIds.toString());
        StringBuilder sbCarIds = new StringBuilder();
        // Same joining as for people, using the string item ids.
        for (int i = 0; i < carDatas.size(); i++) {
            if (i == carDatas.size() - 1) {
                sbCarIds.append(carDatas.get(i).getItemId());
            } else {
                sbCarIds.append(carDatas.get(i).getItemId());
                sbCarIds.append(",");
            }
        }
        if (TextUtils.isEmpty(sbCarIds.toString())) {
            showMessage("信息不完整");
            return;
        }
        map.put("vehicleIds", sbCarIds.toString());
        Logger.e("TAG", "    map:  " + map);
        // On success the caller receives RESULT_OK and this screen closes; on error the message is
        // shown and the form stays open for another try.
        mainInteraction.addEmergencyTaskInput(map, new IBaseInteraction.BaseListener<BaseResponse>() {
            @Override
            public void success(BaseResponse baseResponse) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void error(String msg) {
                showMessage(msg);
            }
        });
    }


    public void onYearMonthDayPicker() {
        final Calendar c = Calendar.getInstance();
        final DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setRangeEnd(2111, 1, 11);
        picker.setRangeStart(2015, 1, 1);
        // Selection starts at today, and Calendar.MONTH is zero-based, hence the +1.
        picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The trailing "/" matches the prefilled form from initView and is removed on
                // submit.
                String date = year + "/" + month + "/" + day + "/";
                tv_add_emergency_date.setText(date);
                emergencyDate = date;
            }
        });
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            // Each wheel listener rebuilds the title from its own new value plus the picker's
            // current selection for the other two fields.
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
        // Each selection screen returns one entity, which is added only if the list does not
        // already hold an equal one.
        if (requestCode == SELECT_CAR_RESULT && resultCode == RESULT_OK) {
            CarSelectListEntity carSelectListEntity = (CarSelectListEntity) data.getSerializableExtra("car_entity");
            if (!carDatas.contains(carSelectListEntity)) {
                carDatas.add(carSelectListEntity);
                carAdapter.notifyData(carDatas);
            }
        } else if (requestCode == SELECT_PEOPLE_RESULT && resultCode == RESULT_OK) {
            PeopleSelectEntity peopleSelectEntity = (PeopleSelectEntity) data.getSerializableExtra("people_entity");
            if (!peopleDatas.contains(peopleSelectEntity)) {
                peopleDatas.add(peopleSelectEntity);
                peopleAdapter.notifyData(peopleDatas);
            }
        }
    }
}
