/*
 * Problem page built on the handling page: it reuses the photo upload, pic_ids and the post flow,
 * but fills its own layout with the reported issue and, for a returned issue, with an edit form
 * preloaded from the original values. The user can change the level, which also resets the time
 * limit. Street, type and point are picked through SearchActivity, and the limit is chosen in days
 * and hours. The position field records which pick is open, so onActivityResult knows where to put
 * the returned id and name. commit resubmits all fields together with the issue id.
 */
package zennono.com.cn.task.relprodetailfragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.SearchActivity;
import zennono.com.cn.task.bean.RelProListBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.T;
import zennono.com.cn.task.work.job.qualityCheck.entity.PictureList;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题（第1页）：显示上报的问题；被退回（状态0）时上报人可修改后重新上报（AddQuestion 带问题id）
 */
public class ProblemFragment extends DisposeFragment {
    @BindView(R.id.tv_important)
    TextView tv_important;
    @BindView(R.id.tv_people)
    TextView tv_people;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_street)
    TextView tv_street;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.iv_one)
    ImageView iv_one;
    @BindView(R.id.iv_two)
    ImageView iv_two;
    @BindView(R.id.iv_three)
    ImageView iv_three;
    @BindView(R.id.tv_imp_one)
    TextView tv_imp_one;
    @BindView(R.id.tv_imp_two)
    TextView tv_imp_two;
    @BindView(R.id.tv_imp_three)
    TextView tv_imp_three;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.tv_street_edit)
    TextView tv_street_edit;
    @BindView(R.id.et_address_edit)
    EditText et_address_edit;
    @BindView(R.id.tv_xuncha_typ_edit)
    TextView tv_xuncha_typ_edit;
    @BindView(R.id.tv_company_edit)
    TextView tv_company_edit;
    @BindView(R.id.tv_time_edit)
    TextView tv_time_edit;

    /**
     * Indexed by level number; index 0 is blank so that levels 1 to 3 map straight to their names.
     */
    private static final String[] LEVELS = {"", "普通", "紧急", "督办"};
    /**
     * Passed to startActivityForResult and checked in onActivityResult together with result code
     * 2.
     */
    public static final int REQUESTCODE = 123;
    /**
     * 打开的是哪个选择：0 街道，1 问题类型，2 问题点
     */
    public int position = 0;
    /**
     * Street id, 0 until it is set from the issue or from a pick.
     */
    public int s_id = 0;
    /**
     * Selected issue type id; picking a point is refused while it is 0, and it is sent to
     * SearchActivity as typeId.
     */
    public int zhiliang_id = 0;
    /**
     * Point id, cleared to 0 when a different type is chosen.
     */
    public int p_id = 0;
    /**
     * Level sent with commit; a tap sets it to 1 to 3, while initView copies the issue's level as
     * it is.
     */
    private int imp_level = 1;
    /**
     * 整改时限，小时
     */
    private int limitTime;

    @Override
    int layoutId() {
        return R.layout.fragment_problem;
    }

    @Override
    void initView(RelProListBean.IssueListBean ilb) {
        // Levels outside 1 to 3, including 0, show an empty label instead of indexing out of
        // range.
        tv_important.setText(ilb.getLevel() > 0 && ilb.getLevel() < LEVELS.length ? LEVELS[ilb.getLevel()] : "");
        tv_people.setText(ilb.getReportName());
        tv_time.setText(ilb.getReportTime());
        tv_street.setText(ilb.getStreetName());
        tv_address.setText(ilb.getAddress() + " " + ilb.getToiletName());
        tv_company.setText(ilb.getTypeName() + " " + ilb.getPointName());
        tv_content.setText(ilb.getDetail());
        ImageView[] shows = {iv_one, iv_two, iv_three};
        ImageView[] edits = {iv_photo_one, iv_photo_two, iv_photo_three};
        // A null picture list is treated as empty, and at most three pictures are used.
        List<PictureList> pictures = ilb.getPictureList() == null ? new ArrayList<PictureList>() : ilb.getPictureList();
        for (int i = 0; i < pictures.size() && i < 3; i++) {
            Glide.with(this).load(pictures.get(i).getPicture()).error(R.mipmap.icon_nophoto).into(shows[i]);
            Glide.with(this).load(pictures.get(i).getPicture()).error(R.mipmap.icon_photo).into(edits[i]);
            // Presetting pic_ids means a resubmit without new photos keeps the existing pictures,
            // and a new pick in a slot replaces that slot's id after its upload.
            pic_ids[i] = pictures.get(i).getPictureId();
        }
        // 被退回的问题由上报人修改，表单先填上原来的内容
        ll_edit.setVisibility(ilb.getState() == 0 && relProDetailActivity.isEdit ? View.VISIBLE : View.GONE);
        // The edit state copies the issue, so a commit without changes sends the original street,
        // type, point, level and limit.
        s_id = ilb.getStreetId();
        zhiliang_id = ilb.getTypeId();
        p_id = ilb.getPointId();
        imp_level = ilb.getLevel();
        limitTime = ilb.getLimitTime();
        tv_street_edit.setText(ilb.getStreetName());
        tv_xuncha_typ_edit.setText(ilb.getTypeName());
        tv_company_edit.setText(ilb.getPointName());
        et_address_edit.setText(ilb.getAddress());
        et_content.setText(ilb.getDetail());
        // Shows the limit as raw hours, for example 48 gives 48小时, while selectTime shows days
        // plus hours.
        tv_time_edit.setText(limitTime + "小时");
    }

    /**
     * 问题等级，同时定下预设的整改时限：1 为24小时，2 为5小时，3 为3小时
     */
    @OnClick(R.id.tv_imp_one)
    public void imp_one() {
        setLevel(1, 24);
    }

    @OnClick(R.id.tv_imp_two)
    public void imp_two() {
        setLevel(2, 5);
    }

    @OnClick(R.id.tv_imp_three)
    public void imp_three() {
        setLevel(3, 3);
    }

    /**
     * Only the chosen level gets its colored background and white text, and the other two turn
     * gray; example: setLevel(2, 5) highlights the middle label and shows 5小时, overwriting any
     * time picked earlier.
     */
    private void setLevel(int level, int hours) {
        imp_level = level;
        limitTime = hours;
        TextView[] levels = {tv_imp_one, tv_imp_two, tv_imp_three};
        int[] backgrounds = {R.drawable.corner_view_blue_5radio, R.drawable.corner_view_org_5radio, R.drawable.corner_view_red_5radio};
        for (int i = 0; i < 3; i++) {
            levels[i].setBackgroundResource(i == level - 1 ? backgrounds[i] : R.drawable.corner_view_gray525_5radio);
            levels[i].setTextColor(getResources().getColor(i == level - 1 ? R.color.whitefff : R.color.black999));
        }
        tv_time_edit.setText(hours + "小时");
    }

    @OnClick(R.id.rl_street_edit)
    public void street() {
        // The second argument is the type code sent to SearchActivity: 6, 8 and 100 for street,
        // type and point.
        search(0, 6);
    }

    @OnClick(R.id.rl_xuncha_type_edit)
    public void proType() {
        search(1, 8);
    }

    @OnClick(R.id.rl_company_edit)
    public void pro_Point() {
        // A type must be chosen first, because its id goes to SearchActivity as typeId when a
        // point is picked.
        if (zhiliang_id == 0) {
            T.show(getActivity(), "请先选择问题类型", Toast.LENGTH_SHORT);
            return;
        }
        search(2, 100);
    }

    private void search(int position, int type) {
        // Stored before the search starts, because the result carries only a name and an id and
        // must be routed to the right field.
        this.position = position;
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("typeId", zhiliang_id);
        startActivityForResult(intent, REQUESTCODE);
    }

    @OnClick(R.id.rl_time_edit)
    public void selectTime() {
        // Days run from 0 to 31 and hours from 1 to 23, so the picker cannot produce a limit of
        // zero.
        final List<String> listDay = new ArrayList<>();
        for (int i = 0; i < 32; i++) {
            listDay.add(i + "天");
        }
        final List<String> listHour = new ArrayList<>();
        for (int i = 1; i < 24; i++) {
            listHour.add(i + "小时");
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Hour index 0 means 1 hour, hence the +1; example: indexes 2 and 4 give 2*24+4+1
                // = 53 hours, shown as 2天5小时.
                limitTime = options1 * 24 + option2 + 1;
                tv_time_edit.setText(listDay.get(options1) + listHour.get(option2));
            }
        }).setSelectOptions(0).setOutSideCancelable(false).build();
        pvOptions.setNPicker(listDay, listHour, null);
        pvOptions.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is handled, so a search that returns any other code leaves every
        // field as it was.
        if (resultCode == 2 && requestCode == REQUESTCODE) {
            String name = data.getStringExtra("name");
            int id = data.getIntExtra("id", 0);
            if (position == 0) {
                s_id = id;
                tv_street_edit.setText(name);
            } else if (position == 1) {
                // A new type clears the point, because points are searched by type; picking the
                // same type again keeps the point.
                if (id != zhiliang_id) {
                    p_id = 0;
                    tv_company_edit.setText("");
                }
                zhiliang_id = id;
                tv_xuncha_typ_edit.setText(name);
            } else {
                p_id = id;
                tv_company_edit.setText(name);
            }
        }
    }

    /**
     * 重新上报：AddQuestion 带上这个问题的id
     */
    @Override
    public void commit() {
        // Only the description is checked here; the other fields are sent as they stand.
        if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
            T.show(getActivity(), "请填写巡查描述", Toast.LENGTH_SHORT);
            return;
        }
        RelProListBean.IssueListBean ilb = relProDetailActivity.ilb;
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        // patrolRecordId is sent only when the host holds one.
        if (relProDetailActivity.patrolRecordId != null) {
            params.add(new Param("patrolRecordId", relProDetailActivity.patrolRecordId));
        }
        params.add(new Param("issueId", String.valueOf(ilb.getIssueId())));
        params.add(new Param("typeId", String.valueOf(zhiliang_id)));
        params.add(new Param("streetId", String.valueOf(s_id)));
        params.add(new Param("pointId", String.valueOf(p_id)));
        params.add(new Param("address", et_address_edit.getText().toString().trim()));
        // The toilet name cannot be edited on this page and is resent from the issue unchanged.
        params.add(new Param("toiletName", ilb.getToiletName()));
        params.add(new Param("level", String.valueOf(imp_level)));
        params.add(new Param("limitTime", String.valueOf(limitTime)));
        params.add(new Param("detail", et_content.getText().toString().trim()));
        params.add(new Param("pictureIdArray", pictureIds()));
        // Uses the parent's post, so success sets result 2 and closes the screen, as on the
        // handling page.
        post(params, HttpUrls.PostQuestion, "提交成功");
    }
}
