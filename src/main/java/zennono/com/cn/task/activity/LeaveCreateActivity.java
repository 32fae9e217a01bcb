/*
 * Builds and submits a leave request: the applicant defaults to the signed-in user, and the leave
 * type, a date range, optional other people, up to three photos and a reason are gathered from
 * pickers and views. Whenever both dates are set, GetPlanWorkHolidayMethod asks the server for the
 * day count and shows it in tv_holiday_num, and createHolidayDate later sends that text as
 * "count". Each photo is uploaded on its own as soon as it is picked. Those uploads run on OkHttp
 * threads and share uploadCount, isSubPhoto, slotIds and sbIds under the activity's monitor.
 * Submission is refused while any upload is still running.
 */
package zennono.com.cn.task.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.HomeChartViewPagerAdapter;
import zennono.com.cn.task.adapter.ImgAdapter;
import zennono.com.cn.task.bean.BaseInfoBean;
import zennono.com.cn.task.bean.LeaverTimeBean;
import zennono.com.cn.task.bean.SearchResultBean;
import zennono.com.cn.task.bean.Statuss;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.HttpUtils;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.PreUtils;
import zennono.com.cn.task.widget.PhotoSelectDialog;
import zennono.com.cn.task.work.job.emergency.adapter.AddEmergencyPeopleAdapter;
import zennono.com.cn.task.work.job.emergency.entity.UploadFileResponse;
import zennono.com.cn.task.work.manage.people.PeopleSelectActivity;
import zennono.com.cn.task.work.manage.people.entity.PeopleSelectEntity;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LeaveCreateActivity extends BaseActivity {
    @BindView(R.id.bt_submit)
    Button bt_submit;
    @BindView(R.id.ll_endtime)
    LinearLayout ll_endtime;
    @BindView(R.id.ll_starttime)
    LinearLayout ll_starttime;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;
    @BindView(R.id.tv_endtime)
    TextView tv_endtime;
    @BindView(R.id.tv_starttime)
    TextView tv_starttime;
    @BindView(R.id.tv_sub_title)
    TextView tv_sub_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.vp_chart)
    ViewPager vp_chart;
    private RelativeLayout rl_dialog;
    /*请假类型*/
    private String typeId;
    @BindView(R.id.et_resason)
    EditText et_reason;
    @BindView(R.id.gv_push_imgs)
    GridView gv_push_imgs;
    @BindView(R.id.tv_holidayperson)
    TextView tv_holidayperson;//请假人
    /**
     * Shown in tv_holidayperson until a person is picked in PeopleSelectActivity, which replaces
     * the label.
     */
    private String userName;//请假人姓名
    /**
     * Sent as "userId" only while sbUserIds is still null, that is, until the first person pick.
     */
    private int userId;//请假人id
    /**
     * Null until the first person is picked; afterwards it holds the picked staff ids joined by
     * commas and replaces userId in both server requests.
     */
    private StringBuilder sbUserIds;  //userIds集合
    /**
     * Grows by one entry per distinct pick and is never cleared, so sbUserIds always lists every
     * person picked so far.
     */
    private List<PeopleSelectEntity> peopleDatas;//人员选择列表
    private AddEmergencyPeopleAdapter peopleAdapter;
    /**
     * Sent with the type picker; onActivityResult checks the literal 1003, which is the same
     * value.
     */
    private static final int SELECT_TYPE_RESULT = 1003;
    private static final int SELECT_PEOPLE_RESULT = 1004;
    @BindView(R.id.iv_photo_one)
    ImageView iv_photo_one;
    @BindView(R.id.iv_photo_two)
    ImageView iv_photo_two;
    @BindView(R.id.iv_photo_three)
    ImageView iv_photo_three;
    /*图片上传*/
    ArrayList<String> imgPaths;
    private ImgAdapter imgAdapter;
    /**
     * Each successful upload appends its id and a comma, e.g. "12,15,"; createHolidayDate strips
     * the final comma before sending.
     */
    private StringBuilder sbIds;
    private final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * True only while no upload is running. It is written under the activity's monitor and read
     * without a lock on the UI thread in createLeaveData, so volatile makes the latest value
     * visible there.
     */
    private volatile boolean isSubPhoto = true;
    /** Number of photo uploads still running. */
    private int uploadCount;
    /** Uploaded photo id per photo slot. */
    private final Map<View, String> slotIds = new HashMap<>();
    private String pictureIds;
    @BindView(R.id.tv_holiday_num)
    TextView tv_holiday_num;
    private LeaverTimeBean leaverTimeBean;
    /**
     * Written on the callback thread of the day-count request and read inside runOnUiThread to
     * fill tv_holiday_num.
     */
    private int count;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leavecreate);
        ButterKnife.bind(this);
        tv_title.setText("请假申请");
        tv_sub_title.setText("说明");
        // Must run before initViewPageOneData, which dereferences pieChart and pieChart is only
        // assigned here.
        initViewPager();
        initViewPageOneData();
        peopleDatas = new ArrayList<>();
        imgPaths = new ArrayList<>();
        sbIds = new StringBuilder();
        imgAdapter = new ImgAdapter(imgPaths, this);
        gv_push_imgs.setAdapter(imgAdapter);
       // The stored profile supplies the default applicant's name and id.
       BaseInfoBean bif= (BaseInfoBean) PreUtils.getObject(getApplicationContext(),"BaseInfoBean");
        userName =bif.getUserName();
        userId=bif.getUserId();
        tv_holidayperson.setText(userName);

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Re-queries the day count on every resume, so returning from the people picker with both
        // dates set refreshes the count for the newly picked ids.
        GetPlanWorkHolidayMethod();
    }

    private void GetPlanWorkHolidayMethod() {
        // Nothing is requested until both dates are filled; until then tv_holiday_num keeps its
        // previous text.
        if(!TextUtils.isEmpty(tv_starttime.getText().toString())&&!TextUtils.isEmpty(tv_endtime.getText().toString())) {
            // Dates are written as zero-padded yyyy/MM/dd, so string order matches calendar order
            // (month "09" sorts before "10"). An end date earlier than the start only shows a
            // message.
            if(tv_endtime.getText().toString().compareTo(tv_starttime.getText().toString())<0){
                showMessage("请假日期格式不正确!");return; }

            // Holds for every case left after the check above, including a start and end on the
            // same day.
            if (tv_endtime.getText().toString().compareTo(tv_starttime.getText().toString()) >= 0) {
                List<Param> params = new ArrayList<>();
                params.add(new Param("token", LocalUser.getInstance().getToken()));
                // The applicant is the signed-in user until someone is picked, then the
                // comma-separated picked ids.
                if (sbUserIds == null) {
                    params.add(new Param("userId", "" + userId));
                } else if (!TextUtils.isEmpty(sbUserIds.toString())) {
                    params.add(new Param("userId", sbUserIds.toString()));
                }
                params.add(new Param("startDate", tv_starttime.getText().toString()));
                params.add(new Param("endDate", tv_endtime.getText().toString()));
                OkHttpManager.getInstance().post(params, HttpUrls.GetPlanWorkHoliday,
                        new OkHttpManager.HttpCallBack() {
                            @Override
                            public void onResponse(JSONObject jsonObject) {
                                String s = jsonObject.toString();
                                if (JsonUtil.isGoodJson(s)) {
                                    LogUtils.e("jsonObject = " + jsonObject);
                                    // Only status 1 updates the count; any other status, or JSON
                                    // that fails isGoodJson, leaves the label unchanged.
                                    if (jsonObject.getIntValue("status") == 1) {
                                        GetDayBean getDayBean = HttpUtils.parseJsonStr2Object(
                                                jsonObject.toString(),
                                                GetDayBean.class);
                                        count = getDayBean.getCount();
                                        // The text change is posted to the UI thread whichever
                                        // thread delivers this callback.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                tv_holiday_num.setText(count+"");

                                            }
                                        });

                                    }


                                }
                            }
                            @Override
                            public void onFailure(String errorMsg) {
                                // A failed request is only logged, so the label keeps whatever
                                // count it showed before.
                                LogUtils.e("errorMsg = " + errorMsg);
                            }
                            // Mapping target for the response, with only the "status" and "count"
                            // fields read.
                            class GetDayBean {
                                private int status;
                                private int count;
                                public int getStatus() {
                                    return status;
                                }
                                public int getCount() {
                                    return count;
                                }
                            }

                        });

            }
        }
    }

    //初始化Viewpager
    public BarChart barChart;
    public PieChart pieChart;
    public View v_chart_one;
    public View v_chart_two;
    public HomeChartViewPagerAdapter hcvpa;
    public ArrayList<View> al_views;
    ListView lv_result;
    List<SearchResultBean> searchResults;
    /**
     * Only the pie page is added to al_views, so the pager shows a single page; the bar chart
     * layout is inflated and kept in barChart.
     */
    private void initViewPager() {
        LayoutInflater inflater = LayoutInflater.from(this);
        v_chart_one = inflater.inflate(R.layout.vp_chart_pie, null);
        v_chart_two = inflater.inflate(R.layout.vp_chart_two, null);
        pieChart = v_chart_one.findViewById(R.id.pieChart);
        barChart = v_chart_two.findViewById(R.id.barChart);
        al_views = new ArrayList<>();
        al_views.add(v_chart_one);
        hcvpa = new HomeChartViewPagerAdapter(al_views);
        vp_chart.setAdapter(hcvpa);
    }

    /**
     * Draws a fixed donut: one entry and a constant center label, with no server data involved.
     */
    private void initViewPageOneData() {
        pieChart.getDescription().setEnabled(false);
        Legend l = pieChart.getLegend();
        l.setEnabled(false);
        pieChart.setCenterText("剩余 85%");
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        // Alpha on the 0–255 scale, so the ring around the hole is partly see-through white.
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setDrawEntryLabels(false);
        // The hole covers 58% of the radius and the translucent ring reaches 61%, leaving a 3%
        // band between them.
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        ArrayList<PieEntry> entries = new ArrayList<>();
        // With a single entry of 100 the slice fills the whole circle.
        entries.add(new PieEntry(100f, ""));
        setData(entries);
    }

    /**
     * Colors are given to entries in order, so with the one entry from initViewPageOneData only
     * the first color is drawn.
     */
    private void setData(ArrayList<PieEntry> entries) {
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(4f);
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.blueef6));
        colors.add(getResources().getColor(R.color.orangee9B));
        colors.add(getResources().getColor(R.color.redf4d));
        colors.add(getResources().getColor(R.color.black999));
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(9f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);
        // Clears any highlighted slice before the new data is redrawn by invalidate.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    @OnClick({R.id.tv_type, R.id.tv_starttime, R.id.tv_endtime,
            R.id.iv_photo_one, R.id.iv_photo_two, R.id.iv_photo_three,
            R.id.ll_person,
            R.id.fl_back, R.id.bt_submit, R.id.tv_sub_title})
    public void onViewClicked(View view) {
        // One handler serves every bound view; the view id chooses the action.
        switch (view.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.tv_sub_title:
                showExplainDialog();
                break;
            case R.id.tv_type:
                // The picker replies through onActivityResult with resultCode 2, which fills
                // tv_type and typeId.
                Intent intent = new Intent(getApplicationContext(), SearchInspectActivity.class);
                intent.putExtra("type", 22);
                startActivityForResult(intent, SELECT_TYPE_RESULT);

                break;
            case R.id.tv_starttime:
            case R.id.tv_endtime:
                // Start and end share one picker; the tapped TextView is the one that receives the
                // date.
                showTime((TextView) view);
                break;
            case R.id.iv_photo_one:
            case R.id.iv_photo_two:
            case R.id.iv_photo_three:
                // Each of the three image views is its own slot, and slotIds is keyed by it.
                selectPhoto((ImageView) view);
                break;
            case R.id.ll_person://选择人员
                Intent intent_person = new Intent(this, PeopleSelectActivity.class);
                startActivityForResult(intent_person, SELECT_PEOPLE_RESULT);
                break;
            case R.id.bt_submit://申请
                createLeaveData();
                break;
            default:
                break;
        }
    }

    //拍照
    private void selectPhoto(final ImageView imageView) {
        // The dialog receives the activity only through a WeakReference.
        WeakReference<Activity> softReference = new WeakReference<Activity>(this);
        PhotoSelectDialog.getInstance(softReference, new PhotoSelectDialog.OnPhotoSelectCallback() {
            @Override
            public void onResult(Bitmap bitmap, String path) {
                // Bitmap path: show it, write it to a temporary file, then upload that file.
                imageView.setImageBitmap(bitmap);
                //上传服务器
                showLoading();
                File file = convertBitmapToFile(bitmap);
                // No upload was started, so uploadCount is untouched and only the loading view has
                // to be closed.
                if (file == null) {
                    closeLoading();
                    showMessage("选择图片失败");
                    return;
                }
                postFileToServer(file, imageView);
            }

            @Override
            public void onFileResult(ArrayList<ImageFile> images) {
                // Only the first chosen file is used. This path uploads without calling
                // showLoading, while the upload callbacks still call closeLoading.
                if (images != null && images.size() > 0) {
                    File file = new File(images.get(0).getPath());
                    Glide.with(LeaveCreateActivity.this).
                            load(file).placeholder(R.mipmap.icon_photo)
                            .error(R.mipmap.icon_photo)
                            .into(imageView);
                    //上传服务器
                    postFileToServer(file, imageView);

                } else {
                    showMessage("选择图片失败");
                }
            }
        }).show();
    }

    /**
     * Sends the file as multipart part "data" together with the token field, and records the
     * returned id for the given slot.
     */
    public void postFileToServer(File f, final View slot) {
        final Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        OkHttpClient okHttpClient = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), f);
        builder.addFormDataPart("data", f.getName(), requestBody);
        if (params != null) {
            for (Map.Entry<String, Object> stringObjectEntry : params.entrySet()) {
                // Every value is cast to String, so only String parameters can be put in params.
                builder.addFormDataPart(stringObjectEntry.getKey(), (String) stringObjectEntry.getValue());
            }
        }
        // Blocks submission until every running upload has ended in onFailure or onResponse.
        synchronized (this) {
            uploadCount++;
            isSubPhoto = false;
        }




        Request request = new Request.Builder()
                .post(builder.build())
                .url(HttpUrls.PostFile)
                .build();
        // Both callbacks run on an OkHttp worker thread, not the UI thread.
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            //失败
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed upload records no id, so any id stored earlier for this slot stays in
                // sbIds.
                uploadFinished();
                closeLoading();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //关闭loading框
                closeLoading();
                try {
                    String json = response.body().string();
                    LogUtils.e("文件数据 json =====:  " + json);
                    UploadFileResponse response1 = JsonUtil.string2Object(json, UploadFileResponse.class);
                    // The return still runs the finally block, so an unparsable reply also
                    // releases its upload count.
                    if (response1 == null) return;
                    if (TextUtils.equals(response1.getCode(), "1")) {
                        // Shares the activity's monitor with uploadFinished and the counter
                        // increment, so sbIds and slotIds are never changed by two callbacks at
                        // once.
                        synchronized (LeaveCreateActivity.this) {
                            // A slot that is uploaded again replaces its old id. If sbIds is
                            // "12,15," and the slot held 12, then after id 20 arrives it reads
                            // "15,20,".
                            String oldId = slotIds.put(slot, String.valueOf(response1.getDataId()));
                            if (oldId != null) removeUploadedId(oldId);
                            sbIds.append(response1.getDataId());
                            sbIds.append(",");
                            LogUtils.e("sbIds =====:  " + String.valueOf(sbIds));
                        }
                    }
                } finally {
                    // Each enqueued upload decrements the count exactly once, through onFailure or
                    // through this finally.
                    uploadFinished();
                }

            }
        });
    }

    /**
     * Writes the bitmap as PNG into the cache dir. Exceptions are printed, and null is returned.
     */
    private File convertBitmapToFile(Bitmap bitmap) {
        File f = null;
        try {
            // A new name per shot, so an upload still streaming an earlier shot is not overwritten.
            f = new File(getCacheDir(), "portrait_" + System.nanoTime() + ".jpg");
            f.createNewFile();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int quality = 0;
            // PNG is lossless and ignores the quality hint, so 0 does not reduce image quality.
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, bos);
            // The whole encoded image is held in memory before it is written to disk.
            byte[] bitmapdata = bos.toByteArray();
            FileOutputStream fos = null;
            fos = new FileOutputStream(f);
            try {
                fos.write(bitmapdata);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return f;
    }


    /**
     * Runs under the same monitor as the increment in postFileToServer. Submission reopens only
     * when the count returns to 0: with 2 uploads running, one finishing leaves 1 and isSubPhoto
     * stays false.
     */
    private synchronized void uploadFinished() {
        uploadCount--;
        isSubPhoto = uploadCount == 0;
    }

    private void removeUploadedId(String id) {
        // Adding a leading comma lets the first id match the ",id," pattern too, and only whole
        // ids match ("5" is not found inside "15"). The index in the padded string is also the
        // position of the id in sbIds. Removing 15 from "12,15," finds index 3 and deletes 3 to 6,
        // leaving "12,".
        int i = ("," + sbIds.toString()).indexOf("," + id + ",");
        if (i >= 0) sbIds.delete(i, i + id.length() + 1);
    }

    private void showTime(final TextView tv) {
        Calendar selectedDate = Calendar.getInstance();// 系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2018, 0, 1);// 起始时间
        // The picker allows dates from today up to one year ahead.
        endDate.add(Calendar.YEAR, 1);// 结束时间：一年以内
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {// 选中事件回调
                // The zero-padded fixed-width format is what makes the string comparisons of dates
                // elsewhere in this class valid.
                tv.setText(new java.text.SimpleDateFormat("yyyy/MM/dd").format(date));
                tv.setTextColor(getResources().getColor(R.color.black000));
                // Triggers a recount after each pick; the method itself still does nothing until
                // the end date is also set.
                if(!TextUtils.isEmpty(tv_starttime.getText().toString())){ GetPlanWorkHolidayMethod();  }

            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(selectedDate)
                .setRangDate(selectedDate, endDate)
                .isDialog(true)
                .build();
        pvTime.show();
    }

    /**
     * The checks run in order and the first one that fails shows a message and stops; only when
     * all pass is the request sent.
     */
    private void createLeaveData() {
        // The label is filled with the signed-in user's name in onCreate, so this mainly catches a
        // missing profile name.
        if (TextUtils.isEmpty(tv_holidayperson.getText().toString())) {
            Toast.makeText(this, "请选择请假人员", Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(tv_starttime.getText().toString())){
            Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(tv_endtime.getText().toString())){
            Toast.makeText(this, "请选择结束时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tv_type.getText().toString())) {
            Toast.makeText(this, "请选择请假类型", Toast.LENGTH_SHORT).show();
            return;
        }
        // A start later than the end is rejected; equal dates are allowed, so a one-day leave
        // passes.
        if (tv_starttime.getText().toString().trim().
                compareTo(tv_endtime.getText().toString().trim()) > 0) {
            showToast(this, " 开始时间和结束时间格式不正确，请重新输入 !");
            return;
        }
        // Pending uploads block submission, and the user has to tap submit again once they finish.
        if (!isSubPhoto) {
            showMessage("正在上传图片...");
            return;
        }
        createHolidayDate();
    }
    private void createHolidayDate(){
        showLoading();
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("typeId", typeId));
        if (sbUserIds == null) {
            params.add(new Param("userId", String.valueOf(userId)));
        } else if (!TextUtils.isEmpty(sbUserIds.toString())) {
            params.add(new Param("userId", sbUserIds.toString()));
        }
        params.add(new Param("startDate", tv_starttime.getText().toString().trim()));
        params.add(new Param("endDate", tv_endtime.getText().toString().trim()));
        // Sends the count as tv_holiday_num currently shows it, which is the last day count that
        // reached the UI.
        params.add(new Param("count", tv_holiday_num.getText().toString().trim()));
        params.add(new Param("reason", ""+et_reason.getText().toString().trim()));
        // This local shadows the pictureIds field.
        String pictureIds = sbIds.toString();
        if (!TextUtils.isEmpty(pictureIds)) {
            pictureIds = sbIds.toString();
            LogUtils.e("pictureIds =="+pictureIds);
            // Removes the trailing comma, so "12,15," is sent as "12,15".
            pictureIds = pictureIds.substring(0, pictureIds.length() - 1);
            params.add(new Param("pictures", pictureIds));
        }else{
            // Without any uploaded photo the server is sent "0".
            params.add(new Param("pictures","0"));
        }
        OkHttpManager.getInstance().post(params, HttpUrls.AddWorkHoliday,
                new OkHttpManager.HttpCallBack() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                       closeLoading();
                        String s = jsonObject.toString();
                        if (JsonUtil.isGoodJson( s)) {
                            LogUtils.e("请假申请 AddWorkHoliday ==  "+s);
                            Statuss status = HttpUtils.parseJsonStr2Object(s, Statuss.class);
                            // Only status 1 closes the screen; any other status keeps the form so
                            // it can be sent again.
                            if (status.getStatus() ==1) {
                                showToast(LeaveCreateActivity.this, "请求成功");
                                finish();
                            } else {
                                showToast(LeaveCreateActivity.this, "请求失败");
                            }
                        } else {
                            showToast(LeaveCreateActivity.this, "返回数据格式错误");
                        }
                    }
                    @Override
                    public void onFailure(String errorMsg) {
                        // On failure the loading view closes without a message.
                        closeLoading();
                    }
                });
    }
    //说明
    private void showExplainDialog() {
        final Dialog dialog = new Dialog(this, R.style.dialog_style);
        View view = View.inflate(this, R.layout.popwindow_explain, null);
        dialog.setContentView(view);
        // rl_dialog is reassigned each time the dialog opens, so the listeners clear the animation
        // of the dialog that is currently shown.
        rl_dialog = view.findViewById(R.id.rl_dialog);
        dialog.show();
        RelativeLayout parent = view.findViewById(R.id.parent);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        tv_confirm.setText("确定");
        tv_cancel.setText("取消");
        // Tapping the surrounding area or the close icon dismisses the dialog and stops the
        // animation; cancel only dismisses.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                rl_dialog.clearAnimation();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                rl_dialog.clearAnimation();
            }
        });
        // Slides the dialog content in after it is shown.
        rl_dialog.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.activity_translate_in));
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A person already in the list is ignored. On each new pick, sbUserIds is rebuilt from the
        // whole list, comma-separated ("5,9"), and the label ends up showing the last entry's name.
        if (requestCode == SELECT_PEOPLE_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                // With RESULT_OK the intent is expected to carry the picked entity; contains
                // relies on PeopleSelectEntity's equals.
                PeopleSelectEntity entity = (PeopleSelectEntity) data.getSerializableExtra("people_entity");
                if (!peopleDatas.contains(entity)) {
                    peopleDatas.add(entity);
                    sbUserIds = new StringBuilder();
                    for (int i = 0; i < peopleDatas.size(); i++) {
                        tv_holidayperson.setText((peopleDatas.get(i).getStaffName()));
                        sbUserIds.append(i == 0 ? "" : ",").append(peopleDatas.get(i).getStaffId());
                    }
                }
            }
        }
        // The type picker answers with resultCode 2 rather than RESULT_OK.
        if(resultCode==2&&requestCode==1003){
            String name=data.getStringExtra("name");
           // A missing "id" extra gives 0, so typeId would be "0".
           typeId=String.valueOf(data.getIntExtra("id",0));
            tv_type.setText(name);
        }

    }
}
