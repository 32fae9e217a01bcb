/*
 * Collects a new emergency event (type, name, start and end dates, a plan and up to three photos)
 * and posts it to AddEmergencyEvent. Each photo slot uploads its image to PostFile as soon as the
 * image is picked. A successful upload records its server id in photoIds and in the
 * comma-terminated sbIds list, which submit trims into the pictureIds parameter. The plan id
 * arrives from SelectYuanActivity through onActivityResult. Upload callbacks run on OkHttp threads
 * while submit reads on the main thread, so both id structures are touched only while holding
 * sbIds.
 */
package zennono.com.cn.task.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.MyUtils;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.widget.PhotoSelectDialog;
import zennono.com.cn.task.work.job.emergency.entity.UploadFileResponse;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;
import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 新建应急事件：事件类型由 SelectTypeActivity 的 "type"（"1"–"4"）带来，预案在 SelectYuanActivity 选，
 * 照片同 EmergencyEventDisposeActivity 选好即上传，提交 AddEmergencyEvent 后关闭
 */
public class CreateEventActivity extends BaseActivity {
    /**
     * Picking a photo needs all three permissions; if any one is missing, the whole set is
     * requested under code 106.
     */
    private static final String[] PERMISSION = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int REQUEST_YUAN = 1001;

    @BindView(R.id.rl_main)
    RelativeLayout rl_main;
    @BindView(R.id.tv_event_type)
    TextView tv_event_type;
    @BindView(R.id.et_event_name)
    EditText et_event_name;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_yuan_name)
    TextView tv_yuan_name;
    @BindView(R.id.iv_photo_one)
    ImageView iv_photo_one;
    @BindView(R.id.iv_photo_two)
    ImageView iv_photo_two;
    @BindView(R.id.iv_photo_three)
    ImageView iv_photo_three;
    @BindView(R.id.et_beizhu)
    EditText et_beizhu;

    /**
     * The raw type extra, sent unchanged as eventType; it is null if the extra is absent.
     */
    private String type;
    /**
     * 0 means no plan has been chosen yet; submit refuses to send until onActivityResult sets a
     * real id.
     */
    private int planId = 0;
    /**
     * 上传成功的图片 id，每个后面跟一个逗号
     */
    private StringBuilder sbIds = new StringBuilder();
    /**
     * 每个图片位置最后上传成功的 id，和 sbIds 一起由 sbIds 加锁
     */
    private final Map<ImageView, String> photoIds = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_create_event);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        String[] names = {"重大保障", "区域重大事故", "天气或不可抗力", "其他突发事件"};
        // Only the digits 1 to 4 map to a label, e.g. "3" gives names[2], 天气或不可抗力. Any other value
        // leaves the type text as laid out.
        if (type != null && type.matches("[1-4]")) {
            tv_event_type.setText(names[Integer.parseInt(type) - 1]);
        }
        MyUtils.setEditTextInputSpace(et_event_name, 20);
        MyUtils.setEditTextInputSpace(et_beizhu, 50);
    }

    @OnClick(R.id.fl_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.ll_start_time)
    public void startTime() {
        onYearMonthDayPicker(tv_start_time);
    }

    @OnClick(R.id.ll_end_time)
    public void endTime() {
        onYearMonthDayPicker(tv_end_time);
    }

    @OnClick(R.id.rl_select_yuan)
    public void selectYuan() {
        startActivityForResult(new Intent(this, SelectYuanActivity.class), REQUEST_YUAN);
    }

    @OnClick(R.id.iv_photo_one)
    public void photo_one() {
        applyPermission(iv_photo_one);
    }

    @OnClick(R.id.iv_photo_two)
    public void photo_two() {
        applyPermission(iv_photo_two);
    }

    @OnClick(R.id.iv_photo_three)
    public void photo_three() {
        applyPermission(iv_photo_three);
    }

    @OnClick(R.id.bt_submit)
    public void submit() {
        String name = et_event_name.getText().toString().trim();
        String startDate = tv_start_time.getText().toString().trim();
        String endDate = tv_end_time.getText().toString().trim();
        // The checks run in screen order and stop at the first empty field, so only one message
        // appears at a time.
        if (TextUtils.isEmpty(name)) {
            showMessage("请填写事件名称");
            return;
        }
        if (TextUtils.isEmpty(startDate)) {
            showMessage("请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(endDate)) {
            showMessage("请选择结束时间");
            return;
        }
        if (planId == 0) {
            showMessage("请选择预案");
            return;
        }
        String pictureIds;
        // Drops the trailing comma, e.g. "12,34," becomes "12,34". With no uploaded photo the
        // server receives "0".
        synchronized (sbIds) {
            pictureIds = sbIds.length() > 0 ? sbIds.substring(0, sbIds.length() - 1) : "0";
        }
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        params.add(new Param("eventType", type));
        params.add(new Param("eventName", name));
        params.add(new Param("startDate", startDate));
        params.add(new Param("endDate", endDate));
        params.add(new Param("planId", String.valueOf(planId)));
        params.add(new Param("remark", et_beizhu.getText().toString().trim()));
        params.add(new Param("pictureIds", pictureIds));
        OkHttpManager.getInstance().post(params, HttpUrls.AddEmergencyEvent, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                // Only status 1 counts as success and closes the screen; on any other status the
                // entered data stays so the user can resubmit.
                if (result.getIntValue("status") == 1) {
                    showMessage("提交成功");
                    finish();
                } else {
                    showMessage("提交失败");
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                showMessage(errorMsg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SelectYuanActivity answers 2 with planId and planName.
        if (requestCode == REQUEST_YUAN && resultCode == 2 && data != null) {
            // Falls back to 0 when the extra is missing, which submit treats as no plan chosen.
            planId = data.getIntExtra("planId", 0);
            tv_yuan_name.setText(data.getStringExtra("planName"));
        }
    }

    public void onYearMonthDayPicker(final TextView target) {
        Calendar c = Calendar.getInstance();
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setRangeEnd(2111, 1, 11);
        picker.setRangeStart(2015, 1, 1);
        // Calendar months are 0-based while the picker's are 1-based, hence the +1 when
        // preselecting today.
        picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picker fills whichever TextView was passed in, so the start and end fields
                // share this code; submit later sends the text exactly as written here.
                target.setText(year + "/" + month + "/" + day);
            }
        });
        picker.show();
    }

    private void applyPermission(ImageView imageView) {
        // If any one permission is missing, all three are requested and the method returns. The
        // photo dialog therefore opens only on a tap made after everything has been granted.
        for (String permission : PERMISSION) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                PermissionGen.needPermission(this, 106, PERMISSION);
                return;
            }
        }
        selectPhoto(imageView);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to PermissionGen, which dispatches it to the @PermissionSuccess or
        // @PermissionFail method for code 106.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 106)
    public void doOpenCamera() {
    }

    @PermissionFail(requestCode = 106)
    public void doFailOpenCamera() {
        showMessage("获取权限失败");
    }

    /**
     * The chosen ImageView serves both as the preview and as the key that ties an upload to its
     * slot in photoIds.
     */
    private void selectPhoto(final ImageView imageView) {
        PhotoSelectDialog.getInstance(new WeakReference<Activity>(this), new PhotoSelectDialog.OnPhotoSelectCallback() {
            @Override
            public void onResult(Bitmap bitmap, String filePath) {
                imageView.setImageBitmap(bitmap);
                // The timestamped name keeps each capture distinct within the cache directory.
                File file = new File(getCacheDir(), "event" + System.currentTimeMillis() + ".png");
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality argument 0 is ignored.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 0, fos);
                } catch (IOException e) {
                    e.printStackTrace();
                    showMessage("选择图片失败");
                    // Without a written file there is nothing to upload, so the preview stays but
                    // no id is recorded.
                    return;
                }
                postFileToServer(file, imageView);
            }

            @Override
            public void onFileResult(ArrayList<ImageFile> imageFiles) {
                if (imageFiles == null || imageFiles.size() <= 0) {
                    showMessage("选择图片失败");
                    return;
                }
                // Only the first picked file is used for this slot.
                File file = new File(imageFiles.get(0).getPath());
                Glide.with(CreateEventActivity.this).load(file)
                        .placeholder(R.mipmap.icon_photo)
                        .error(R.mipmap.icon_photo)
                        .into(imageView);
                postFileToServer(file, imageView);
            }
        }).show();
    }

    /**
     * 上传一张图片（"data" 部分和 token），code 为 "1" 时记下返回的 id，换掉该位置上一张的 id；否则提示上传失败
     */
    public void postFileToServer(File f, final ImageView imageView) {
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("data", f.getName(), RequestBody.create(MediaType.parse("image/*"), f))
                .addFormDataPart("token", LocalUser.getInstance().getToken())
                .build();
        Request request = new Request.Builder().post(body).url(HttpUrls.PostFile).build();
        // Each upload uses a fresh OkHttpClient. Callbacks arrive on an OkHttp background thread,
        // which is why feedback goes through showMessage.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showMessage("图片上传失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A null vo, such as from a body that does not parse, is treated like a failed
                // upload.
                UploadFileResponse vo = JsonUtil.string2Object(response.body().string(), UploadFileResponse.class);
                if (vo != null && TextUtils.equals(vo.getCode(), "1")) {
                    synchronized (sbIds) {
                        // put returns the id this slot held before, so a new photo in a filled
                        // slot replaces that id instead of adding a second one.
                        String oldId = photoIds.put(imageView, String.valueOf(vo.getDataId()));
                        if (oldId != null) {
                            // Prefixing a comma lets the first id match too, and the match index
                            // in the prefixed string equals the id's start in sbIds. E.g. with
                            // sbIds "12,34," and oldId "34", ",12,34," has ",34," at index 3, and
                            // delete(3, 6) leaves "12,".
                            int i = ("," + sbIds).indexOf("," + oldId + ",");
                            sbIds.delete(i, i + oldId.length() + 1);
                        }
                        // Every id is followed by a comma; both submit and the search above rely
                        // on this.
                        sbIds.append(vo.getDataId()).append(",");
                    }
                } else {
                    showMessage("图片上传失败");
                }
            }
        });
    }
}
