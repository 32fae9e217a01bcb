/*
 * Collects one deduction against a scoring item and submits it. The item and record id come from
 * the intent, and a one-shot location fix fills the address and coordinates. Each of the three
 * photo slots uploads its picture as soon as it is picked. Uploaded ids live both in a map keyed
 * by slot and in a comma-terminated string, and the two are kept in step so a replaced photo loses
 * its old id and a late upload for a replaced file is ignored. Submitting checks the form, joins
 * the ids and returns RESULT_OK once the server accepts.
 */
package zennono.com.cn.task.work.job.qualityCheck;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.common.BaseResponse;
import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.widget.PhotoSelectDialog;
import zennono.com.cn.task.work.job.emergency.entity.UploadFileResponse;
import zennono.com.cn.task.work.job.qualityCheck.entity.ScoreListEntity;
import zennono.com.cn.task.work.job.qualityCheck.model.IZhilLianKaoHeInteraction;
import zennono.com.cn.task.work.job.qualityCheck.model.impl.ZhilLianKaoHeInteractionImpl;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 添加扣分项：扣分、原因、整改时限、定位地址和图片，提交后返回 RESULT_OK
 */
public class AddKouFenXiangActivity extends BaseActivity implements AMapLocationListener {
    /**
     * 拍照选图需要的权限
     */
    public static String[] PERMISSION = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * The fields below are injected by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.tv_kaoping_content)
    TextView tv_kaoping_content;
    @BindView(R.id.tv_kaoping_standard)
    TextView tv_kaoping_standard;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_koufen_yuanyin)
    EditText tv_koufen_yuanyin;
    @BindView(R.id.tv_hour)
    TextView tv_hour;
    @BindView(R.id.tv_zuoyedian)
    TextView tv_zuoyedian;
    @BindView(R.id.photo_one)
    ImageView photo_one;
    @BindView(R.id.photo_two)
    ImageView photo_two;
    @BindView(R.id.photo_three)
    ImageView photo_three;

    /**
     * Created in onCreate and used only for the final submit.
     */
    private IZhilLianKaoHeInteraction mInteraction;
    private ScoreListEntity scoreListEntity;
    /**
     * The record the deduction belongs to; it is -1 when the intent carries no "record_id".
     */
    private int recordId;
    /**
     * Points to deduct, starting at 0 and kept between 0 and the item's current score by the plus
     * and minus buttons.
     */
    public int number;
    /**
     * 整改时限（小时），选择之前为 -1
     */
    private int limitTime = -1;
    /**
     * Uploaded picture ids, each followed by a comma, in the order the uploads complete, e.g.
     * "12,34,".
     */
    private StringBuilder sbIds = new StringBuilder();
    /**
     * The latest file chosen for each photo slot; used to tell whether a finishing upload still
     * belongs to its slot.
     */
    private final Map<ImageView, File> photoFiles = new HashMap<>();
    /**
     * The id recorded for each slot, so the matching entry can be cut from sbIds when the slot
     * gets a new picture.
     */
    private final Map<ImageView, String> photoIds = new HashMap<>();
    private AMapLocationClient mLocationClient;
    /**
     * The coordinates stay 0.0 until a successful fix arrives in onLocationChanged.
     */
    double mylatitude = 0.0;
    double mylongitude = 0.0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_koufenxiang);
        ButterKnife.bind(this);
        mInteraction = new ZhilLianKaoHeInteractionImpl();
        // The score item is required: its content and standard are displayed right away.
        scoreListEntity = (ScoreListEntity) getIntent().getSerializableExtra("score_list_entity");
        recordId = getIntent().getIntExtra("record_id", -1);
        tv_kaoping_content.setText(scoreListEntity.getScoreContent());
        tv_kaoping_standard.setText(scoreListEntity.getScoreStandard());
        // Shows the initial deduction of 0.
        tv_number.setText(String.valueOf(number));
        // Location starts at once so the address can be filled in before the user submits.
        startLocation();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        onBackPressed();
    }

    @OnClick({R.id.btn_add, R.id.btn_sub, R.id.btn_submit, R.id.rl_time, R.id.photo_one, R.id.photo_two, R.id.photo_three})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                // 扣分在0和该项当前得分之间
                if (number < scoreListEntity.getCurrentScore()) {
                    // With a current score of 5, the count can reach 5; a further tap only shows
                    // the message.
                    number++;
                    tv_number.setText(String.valueOf(number));
                } else {
                    showMessage("扣分项不能大于当前得分");
                }
                break;
            case R.id.btn_sub:
                if (number > 0) {
                    number--;
                    tv_number.setText(String.valueOf(number));
                } else {
                    showMessage("扣分项不能小于0");
                }
                break;
            case R.id.rl_time:
                showPickerView();
                break;
            case R.id.btn_submit:
                addKouFenXiang();
                break;
            case R.id.photo_one:
            case R.id.photo_two:
            case R.id.photo_three:
                // All three slots share one path; the tapped view is passed on as the slot key.
                applyPermission((ImageView) view);
                break;
        }
    }

    /**
     * 提交扣分，新的扣分项 issueId 为0
     */
    private void addKouFenXiang() {
        // The checks run in the order reason, time limit, address, and the first one that fails
        // stops the submit with a message.
        String cause = tv_koufen_yuanyin.getText().toString().trim();
        if (TextUtils.isEmpty(cause)) {
            showMessage("请填写扣分原因");
            return;
        }
        // limitTime stays -1 until the picker confirms, and 0 days 00 hours is a valid 0.
        if (limitTime < 0) {
            showMessage("请填写整改时间");
            return;
        }
        String address = tv_zuoyedian.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            showMessage("请填写考核地址");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("scoreId", scoreListEntity.getScoreId());
        map.put("token", LocalUser.getInstance().getToken());
        map.put("recordId", recordId);
        map.put("issueId", 0);
        map.put("address", address);
        // Longitude comes first; with no fix yet this sends "0.0,0.0".
        map.put("marker", mylongitude + "," + mylatitude);
        map.put("minus", number);
        map.put("detail", cause);
        map.put("level", 1);
        map.put("limitTime", limitTime);
        String pictureIds = sbIds.toString();
        // The trailing comma is dropped, e.g. "12,34," becomes "12,34"; with no uploaded pictures
        // "0" is sent.
        map.put("pictureIdArray", TextUtils.isEmpty(pictureIds) ? "0" : pictureIds.substring(0, pictureIds.length() - 1));
        mInteraction.addQuestionForZX(map, new IBaseInteraction.BaseListener<BaseResponse>() {
            @Override
            public void success(BaseResponse response) {
                showMessage("添加成功");
                // RESULT_OK tells the caller that a deduction was added before this screen closes.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void error(String error) {
                showMessage(error);
            }
        });
    }

    /**
     * 整改时限：0-499天，0-23小时
     */
    private void showPickerView() {
        // The lists are rebuilt each time the picker opens; they are final so the selection
        // callback can read the labels.
        final List<String> listDay = new ArrayList<>();
        for (int i = 0; i < 500; i++) {
            listDay.add(i + "天");
        }
        final List<String> listHour = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            // Hours below 10 get a leading zero, e.g. "05小时".
            listHour.add((i < 10 ? "0" : "") + i + "小时");
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Days convert to hours: 2 days and 05 hours give 2 * 24 + 5 = 53.
                limitTime = options1 * 24 + option2;
                tv_hour.setText(listDay.get(options1) + listHour.get(option2));
            }
        }).setSelectOptions(0).setOutSideCancelable(false).build();
        // The picker has two columns only; the null third list leaves the third one out.
        pvOptions.setNPicker(listDay, listHour, null);
        pvOptions.show();
    }

    private void applyPermission(ImageView imageView) {
        // Only camera and storage are checked here, while the request below also asks for fine
        // location; photo picking opens only when all three checked permissions are held.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            selectPhoto(imageView);
        } else {
            // The code 106 ties this request to doFailLocation, which PermissionGen calls when the
            // request is refused.
            PermissionGen.needPermission(this, 106, PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the result to PermissionGen is what lets it dispatch to the annotated failure
        // method.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionFail(requestCode = 106)
    public void doFailLocation() {
        showMessage("获取权限失败");
    }

    /**
     * 选的图片立即显示并上传，上传成功的id按图片位置记下
     */
    private void selectPhoto(final ImageView imageView) {
        // Both callbacks show the picture in the tapped slot first and then upload it for that
        // slot.
        PhotoSelectDialog.getInstance(new WeakReference<Activity>(this), new PhotoSelectDialog.OnPhotoSelectCallback() {
            @Override
            public void onResult(Bitmap bitmap, String path) {
                // A bitmap has no file yet, so it is written to the cache before the upload.
                imageView.setImageBitmap(bitmap);
                postFileToServer(convertBitmapToFile(bitmap), imageView);
            }

            @Override
            public void onFileResult(ArrayList<ImageFile> imageFiles) {
                if (imageFiles != null && imageFiles.size() > 0) {
                    // Only the first of the returned files is used.
                    File file = new File(imageFiles.get(0).getPath());
                    Glide.with(AddKouFenXiangActivity.this).load(file).placeholder(R.mipmap.icon_photo)
                            .error(R.mipmap.icon_photo).into(imageView);
                    postFileToServer(file, imageView);
                } else {
                    showMessage("选择图片失败");
                }
            }
        }).show();
    }

    public void postFileToServer(final File f, final ImageView slot) {
        // A new picture for a slot takes the place of its earlier one and that one's id.
        photoFiles.put(slot, f);
        // Until the new upload succeeds the slot has no id, so a failed upload leaves the slot
        // contributing nothing to the submit.
        String oldId = photoIds.remove(slot);
        if (oldId != null) {
            // Prefixing a comma makes the match start at an id boundary, and because the prefix
            // shifts indexes by one, i is where the old id starts in sbIds. With sbIds "12,34,"
            // and old id "34", i is 3 and delete(3, 6) leaves "12,".
            int i = ("," + sbIds).indexOf("," + oldId + ",");
            sbIds.delete(i, i + oldId.length() + 1);
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The picture is sent in the form field "data" and the token in the field "token" of a
        // multipart form.
        builder.addFormDataPart("data", f.getName(), RequestBody.create(MediaType.parse("image/*"), f));
        builder.addFormDataPart("token", LocalUser.getInstance().getToken());
        Request request = new Request.Builder().post(builder.build()).url(HttpUrls.PostFile).build();
        // OkHttp delivers these callbacks on a background thread, so the UI and the shared maps
        // and builder are touched only through runOnUiThread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showMessage("图片上传失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response that fails to parse, or whose code is not "1", is dropped without a
                // message, and the slot is left without an id.
                final UploadFileResponse upload = JsonUtil.string2Object(response.body().string(), UploadFileResponse.class);
                if (upload != null && TextUtils.equals(upload.getCode(), "1")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The reference comparison discards stale uploads: if the slot got
                            // another file while this one was in flight, this id is not recorded.
                            if (photoFiles.get(slot) == f) {
                                photoIds.put(slot, String.valueOf(upload.getDataId()));
                                sbIds.append(upload.getDataId()).append(",");
                            }
                        }
                    });
                }
            }
        });
    }

    private File convertBitmapToFile(Bitmap bitmap) {
        // nanoTime keeps the file names distinct across repeated picks in the cache directory.
        File f = new File(getCacheDir(), "portrait_" + System.nanoTime() + ".jpg");
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The bitmap is encoded as PNG, for which the quality argument of 0 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
            FileOutputStream fos = new FileOutputStream(f);
            fos.write(bos.toByteArray());
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return f;
    }

    /**
     * 定位一次，得到的地址填入考核地址
     */
    private void startLocation() {
        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationListener(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        // Only one fix is requested; no further updates arrive.
        option.setOnceLocation(true);
        option.setMockEnable(false);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Error code 0 marks a good fix; otherwise the address and coordinates keep their earlier
        // values.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            mylatitude = amapLocation.getLatitude();
            mylongitude = amapLocation.getLongitude();
            tv_zuoyedian.setText(amapLocation.getAddress());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopped and destroyed here so the location client's resources are released along with
        // the activity.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }
}
