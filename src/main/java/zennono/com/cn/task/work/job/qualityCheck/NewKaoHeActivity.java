/*
 * Lets the user create a new assessment by choosing a target and a template. Each choice is made
 * on a separate screen started for a result. onActivityResult stores the returned entity, updates
 * its label and clears any choices that depended on an earlier parent. The commit button checks
 * that a target and a template were chosen, then posts the target's id, its level, the template id
 * and the token. On success, the screen returns RESULT_OK and closes. The date label starts at
 * today, and a wheel date picker can replace it.
 */
package zennono.com.cn.task.work.job.qualityCheck;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.common.BaseResponse;
import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.utils.DateUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.work.job.qualityCheck.model.IZhilLianKaoHeInteraction;
import zennono.com.cn.task.work.job.qualityCheck.model.impl.ZhilLianKaoHeInteractionImpl;
import zennono.com.cn.task.work.job.qualityCheck.view.NewKaoHeView;
import zennono.com.cn.task.work.manage.car.entity.CarSelectListEntity;
import zennono.com.cn.task.work.manage.people.entity.GroupEntity;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 新建考核
 */
public class NewKaoHeActivity extends BaseActivity implements NewKaoHeView {

    @BindView(R.id.tv_child_company)
    TextView tv_child_company;
    @BindView(R.id.tv_street2)
    TextView tv_street2;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_street1)
    TextView tv_street1;
    @BindView(R.id.tv_street)
    TextView tv_street;
    @BindView(R.id.tv_xuncha_typ)
    TextView tv_xuncha_typ;
    /**
     * Set only by the date picker, as year/month/day joined with slashes.
     */
    private String data;
    private IZhilLianKaoHeInteraction mInteraction;
    /**
     * Each selection screen uses its own request code so its result can be recognised in
     * onActivityResult; the values must stay distinct from each other.
     */
    private static final int REQUEST_PEOPLE_CODE = 1003;
    private static final int REQUEST_COMPANY_CODE = 1004;
    private static final int REQUEST_CHILD_COMPANY_CODE = 1005;
    private static final int REQUEST_TEMPLATE_CODE = 10034;
    private static final int REQUEST_OBJECT_CODE = 1006;
    /**
     * Each selection stays null until its screen returns RESULT_OK, and addKaoHe relies on these
     * nulls to validate.
     */
    private CarSelectListEntity company;
    private CarSelectListEntity childCompany;
    private CarSelectListEntity template;
    private GroupEntity groupEntity;
    private BaseInfoBean bif;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_kaohe);
        ButterKnife.bind(this);
        mInteraction = new ZhilLianKaoHeInteractionImpl();
        // The stored base info may be absent, so initView checks it for null before use.
        bif = (BaseInfoBean) PreUtils.getObject(this, "BaseInfoBean");
        initView();
    }

    private void initView() {
        // Today's date, formatted as year-month-day with dashes, is both shown and kept in date.
        date = DateUtil.longToString(System.currentTimeMillis(), "yyyy-MM-dd");
        tv_time.setText(date);
        if (bif != null) {
            // The stored user's name is shown in the inspection-type label.
            tv_xuncha_typ.setText(bif.getUserName());
        }
    }

    @OnClick({R.id.btn_commit,  R.id.rl_street1, R.id.rl_child_company, R.id.rl_street2, R.id.rl_street, 2131231476, 2131231488})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                addKaoHe();
                break;

            case R.id.rl_street1:
                Intent intent2 = new Intent(this, SelectCompanyActivity.class);
                startActivityForResult(intent2, REQUEST_COMPANY_CODE);
                break;

            case R.id.rl_child_company:
                // Child companies are listed per parent, so this screen needs a company id and is
                // blocked until a company is chosen.
                if (company == null) {
                    showMessage("请选择总公司");
                    return;
                }
                Intent intent23 = new Intent(this, SelectChildCompanyActivity.class).putExtra("company_id", company.getItemId());
                startActivityForResult(intent23, REQUEST_CHILD_COMPANY_CODE);
                break;

            case R.id.rl_street:
                Intent intentTemplate = new Intent(this, SelectTemplateActivity.class);
                startActivityForResult(intentTemplate, REQUEST_TEMPLATE_CODE);

                break;
            case R.id.rl_street2:
                if (company == null && childCompany == null) {
                    showMessage("请选择考核公司");
                    return;
                }
                // Objects are listed for the child company when one is chosen, otherwise for the
                // company.
                if (childCompany != null) {
                    Intent intent3 = new Intent(this, KaoHeObjectActivity.class).putExtra("company_id", childCompany.getItemId());
                    startActivityForResult(intent3, REQUEST_OBJECT_CODE);
                }else {
                    Intent intent3 = new Intent(this, KaoHeObjectActivity.class).putExtra("company_id", company.getItemId());
                    startActivityForResult(intent3, REQUEST_OBJECT_CODE);
                }

                break;
        }
    }

    private void addKaoHe() {
        Map<String, Object> map = new HashMap<>();
        // A commit needs at least one of company, child company or group, plus a template; either
        // check failing shows a message and sends nothing.
        if (company == null && childCompany == null && groupEntity == null) {
            showMessage("请选择考核公司");
            return;
        }

        if (template == null) {
            showMessage("请选择考核模版");
            return;
        }

        // The most specific selection wins: group over child company over company
        if (company !=null) {
            map.put("objectId", company.getItemId());
            map.put("level", 3);
        }
        // Example: with a company and a child company chosen but no group, this block overwrites
        // the first one, so objectId is the child company's id and level is 2.
        if (childCompany != null) {
            map.put("objectId", childCompany.getItemId());
            map.put("level", 2);
        }
        if (groupEntity != null) {
            map.put("objectId", groupEntity.getGroupId());
            map.put("level", 1);
        }

        // typeId identifies the chosen template.
        map.put("typeId", template.getItemId());

        map.put("token", LocalUser.getInstance().getToken());
        mInteraction.addAssessmentZX(map, new IBaseInteraction.BaseListener<BaseResponse>() {
            @Override
            public void success(BaseResponse response) {
                // The response body is not read; RESULT_OK simply tells the caller that a new
                // assessment exists.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void error(String error) {
                showMessage(error);
            }
        });
    }

    String peopleName;
    /**
     * Stays -1 until a people result arrives, and becomes 0 if that result carries no "id" extra.
     */
    int peopleId = -1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PEOPLE_CODE && resultCode == RESULT_OK) {
            peopleName = data.getStringExtra("name");
            peopleId = data.getIntExtra("id", 0);
            tv_street2.setText(peopleName);

        }else if (requestCode == REQUEST_TEMPLATE_CODE && resultCode == RESULT_OK) {
            // The template is identified by its item id at commit time and shown by its item name
            // here.
            template = (CarSelectListEntity)data.getSerializableExtra("template_entity");
            tv_street.setText(template.getItemName());
        }else if (requestCode == REQUEST_COMPANY_CODE && resultCode == RESULT_OK) {
            // Choosing a company clears the child company, the group and their labels, since they
            // were chosen under the previous company.
            company = (CarSelectListEntity)data.getSerializableExtra("company_entity");
            tv_street1.setText(company.getItemName());
            childCompany = null;
            tv_child_company.setText("");
            groupEntity = null;
            tv_street2.setText("");

        }else if (requestCode == REQUEST_CHILD_COMPANY_CODE && resultCode == RESULT_OK) {
            // A new child company invalidates the group, because groups are listed for the chosen
            // company, so the group and its label are cleared.
            childCompany = (CarSelectListEntity)data.getSerializableExtra("child_company_entity");
            tv_child_company.setText(childCompany.getItemName());
            groupEntity = null;
            tv_street2.setText("");

        }else if (requestCode == REQUEST_OBJECT_CODE && resultCode == RESULT_OK) {
            // The chosen group becomes the most specific target, so it is used as objectId with
            // level 1.
            groupEntity = (GroupEntity) data.getSerializableExtra("kao_he_object_entity");
            tv_street2.setText(groupEntity.getGroupName());
        }
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public Context getContext() {
        // Returns the activity itself as the context for NewKaoHeView callers.
        return this;
    }


    /**
     * Holds the start-up date string written by initView.
     */
    String date = "";



    /**
     * Builds a wheel date picker limited from 2015-1-1 to 2111-1-11 and preselected to today.
     * Calendar.MONTH counts from 0, so 1 is added; for example, January gives 0 + 1 = 1.
     */
    public void onYearMonthDayPicker() {
        Calendar c = Calendar.getInstance();
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setRangeEnd(2111, 1, 11);
        picker.setRangeStart(2015, 1, 1);
        picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        picker.setTopLineColor(getResources().getColor(R.color.black999));
        picker.setCancelTextColor(getResources().getColor(R.color.green517));
        picker.setSubmitTextColor(getResources().getColor(R.color.green517));
        picker.setDividerColor(getResources().getColor(R.color.green517));
        picker.setTextColor(getResources().getColor(R.color.black000), getResources().getColor(R.color.black999));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // A picked date replaces the label and is stored in data, using slashes rather
                // than the dashes used by the start-up value.
                tv_time.setText(year + "/" + month + "/" + day);
                data = year + "/" + month + "/" + day;
            }
        });
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                // The title is rebuilt whenever any wheel moves, combining the wheel that moved
                // with the current selections of the other two.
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
}
