/*
 * Collects a handling opinion for an emergency event, up to three photos and a next handler, then
 * submits them through IEmergencyMainInteraction. Tapping a photo slot checks camera and storage
 * permissions, opens PhotoSelectDialog, shows the chosen image and uploads it at once with OkHttp.
 * Each successful upload records its server id against that slot. Uploads and their callbacks
 * share uploadCount, isSubPhoto, photoIds and sbIds, which are changed under the activity's lock,
 * and submitting is refused while any upload is still running. The next handler comes back from
 * PeopleSelectActivity through onActivityResult, and submitOpinion needs it and a non-blank remark
 * before it sends anything.
 */
package zennono.com.cn.task.work.job.emergency;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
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
import zennono.com.cn.task.utils.Logger;
import zennono.com.cn.task.widget.PhotoSelectDialog;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyMainEntity;
import zennono.com.cn.task.work.job.emergency.entity.UploadFileResponse;
import zennono.com.cn.task.work.job.emergency.model.IEmergencyMainInteraction;
import zennono.com.cn.task.work.job.emergency.model.Impl.EmergencyMainInteractionImpl;
import zennono.com.cn.task.work.manage.people.PeopleSelectActivity;
import zennono.com.cn.task.work.manage.people.entity.PeopleSelectEntity;

import com.bumptech.glide.Glide;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 *应急事件处理意见
 */

public class EmergencyTaskDisposeActivity extends BaseActivity {

    @BindView(R.id.help_set_detail_et_content)EditText help_set_detail_et_content;
    @BindView(R.id.tv_add_dispose_people) TextView tv_add_dispose_people;

    /**
     * Event read from the "emergency_entity" extra in onCreate. submitOpinion sends its id, so the
     * launching intent must carry this extra.
     */
    private EmergencyMainEntity emergencyMainEntity;
    /**
     * Chosen next handler. It stays null until PeopleSelectActivity returns RESULT_OK, and
     * submitOpinion refuses to send while it is null.
     */
    PeopleSelectEntity  entity = null;
    private IEmergencyMainInteraction mainInteraction;
    @BindView(R.id.iv_photo_one)
    ImageView iv_photo_one;
    @BindView(R.id.iv_photo_two)
    ImageView iv_photo_two;
    @BindView(R.id.iv_photo_three)
    ImageView iv_photo_three;

    /**
     * Request code that links the PeopleSelectActivity launch in onClick to the check in
     * onActivityResult.
     */
    private static final int SELECT_PEOPLE_RESULT = 1004;


    /**
     * The three permissions requested together under code 106 when applyPermission finds any of
     * them missing.
     */
    private static final String[] PERMISSION = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * True when no upload is running. onClick reads it on the main thread while upload callbacks
     * write it from OkHttp worker threads, hence volatile. It starts true, so a submission with no
     * photos is allowed.
     */
    private volatile boolean isSubPhoto = true;
    /** Number of photo uploads still running. */
    private int uploadCount;
    /** Uploaded photo id per photo slot, guarded by this. */
    private final Map<ImageView, String> photoIds = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_task_dispose);
        ButterKnife.bind(this);
        emergencyMainEntity = (EmergencyMainEntity) getIntent().getSerializableExtra("emergency_entity");
        mainInteraction = new EmergencyMainInteractionImpl();
    }

    @OnClick({R.id.bt_submit,R.id.ll_add_dispose_people,R.id.iv_photo_one,R.id.iv_photo_two,R.id.iv_photo_three})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.bt_submit:        //提交处理意见
                // Refuses submission while an upload is pending, so the ids sent in pictureIdArray
                // include every finished photo.
                if(!isSubPhoto){
                    showMessage("正在上传图片...");
                    break;
                }
                submitOpinion();
                break;
            case R.id.ll_add_dispose_people:        //添加人员
                startActivityForResult(new Intent(EmergencyTaskDisposeActivity.this, PeopleSelectActivity.class),SELECT_PEOPLE_RESULT);
                break;
            case R.id.iv_photo_one:
                applyPermission(iv_photo_one);
                break;
            case R.id.iv_photo_two:
                applyPermission(iv_photo_two);
                break;
            case R.id.iv_photo_three:
                applyPermission(iv_photo_three);
                break;
        }
    }

    /**
     * Opens the photo dialog only when camera, read storage and write storage are all granted.
     * Otherwise it asks for all three under request code 106, and this call does not open the
     * dialog.
     */
    private void applyPermission(ImageView imageView) {
        int hasCameraPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);
        int hasReadPermission = ContextCompat.checkSelfPermission(this,android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int hasWritePermission = ContextCompat.checkSelfPermission(this,android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasCameraPermission == PackageManager.PERMISSION_GRANTED &&
                hasReadPermission == PackageManager.PERMISSION_GRANTED &&
                hasWritePermission == PackageManager.PERMISSION_GRANTED
                ) {//拥有权限，执行操作
            selectPhoto(imageView);
        } else {//没有权限，申请权限。
            PermissionGen.needPermission(EmergencyTaskDisposeActivity.this, 106,
                    PERMISSION);

        }
    }

    /**
     * Opens the photo dialog for one slot. Both callbacks capture the slot's ImageView, so the
     * preview and the uploaded id land on the same slot. The activity is passed to the dialog
     * through a WeakReference.
     */
    private void selectPhoto(ImageView imageView) {
        WeakReference<Activity> softReference = new WeakReference<>(this);

        PhotoSelectDialog.getInstance(softReference, new PhotoSelectDialog.OnPhotoSelectCallback() {
            @Override
            public void onResult(Bitmap bitmap, String path) {
                // The bitmap is shown first and then written to a cache file, because the upload
                // needs a File. If writing fails, the spinner is closed and no upload starts.
                imageView.setImageBitmap(bitmap);
                showLoading();
                File file = convertBitmapToFile(bitmap);
                if (file == null) {
                    closeLoading();
                    showMessage("选择图片失败");
                    return;
                }
                postFileToServer(file, imageView);
            }

            @Override
            public void onFileResult(ArrayList<ImageFile> list) {
                // Only the first picked file is used. A null or empty list shows 选择图片失败 and
                // uploads nothing.
                if(list == null || list.size() <= 0){
                    showMessage("选择图片失败");
                    return;
                }
                File file = new File(list.get(0).getPath());
                // Glide loads the preview asynchronously and shows icon_photo while loading and on
                // error. The upload starts right away from the same file.
                Glide.with(EmergencyTaskDisposeActivity.this).load(file)
                        .placeholder(R.mipmap.icon_photo)
                        .error(R.mipmap.icon_photo)
                        .into(imageView);
                postFileToServer(file, imageView);
            }
        }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the result to PermissionGen, which calls the method annotated with the matching
        // request code (106 here) for a grant or a denial.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 106)
    public void doOpenCamera() {

    }

    @PermissionFail(requestCode = 106)
    public void doFailOpenCamera() {
        showMessage("打开权限失败-请到设置中打开权限！");
    }



    /**
     * Checks for a handler first and a non-blank remark second, so with both missing only 请选择应急人员
     * is shown.
     */
    private void submitOpinion(){
        String content = help_set_detail_et_content.getText().toString().trim();
        if(entity == null){
            showMessage("请选择应急人员");
            return;
        }
        if(TextUtils.isEmpty(content)){
            showMessage("请填写处理意见");
            return;
        }


        Map<String,Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("id",emergencyMainEntity.getId());
        map.put("remark",content);

        // sbIds holds ids that each end in a comma, for example "12,34,". The last character is
        // cut off to send "12,34". With no successful upload the string is empty, and "0" is sent
        // instead.
        String ids = sbIds.toString();
        Logger.e("TAG","=======:  "+ids);
        if(!TextUtils.isEmpty(ids)){
            ids = ids.substring(0,ids.length()-1);
            map.put("pictureIdArray",ids);
        }else {
            map.put("pictureIdArray","0");
        }

        map.put("nextHandler", entity.getEmployeeId());

        mainInteraction.emergencyEventApprove(map, new IBaseInteraction.BaseListener<BaseResponse>() {
            @Override
            public void success(BaseResponse baseResponse) {
                showMessage("处理成功");
                // On success RESULT_OK is recorded for the caller. On error the message from the
                // interaction is shown.
                setResult(Activity.RESULT_OK);
            }

            @Override
            public void error(String msg) {
                showMessage(msg);
            }
        });
    }

    /**
     * Comma-terminated ids of uploaded photos, one per slot, in upload order. It is written only
     * while holding the activity's lock.
     */
    private StringBuilder sbIds = new StringBuilder();

    /**
     * Uploads one image as form part "data" with the token as a text part. Its id takes the place
     * of the slot's earlier one.
     */
    public void postFileToServer(File f, final ImageView imageView) {
        Map<String,Object> params = new HashMap<>();
        params.put("token",LocalUser.getInstance().getToken());
        // A new client is built for every upload.
        OkHttpClient okHttpClient = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"),f);
        builder.addFormDataPart("data", f.getName(), requestBody);
        if (params != null) {
            for (Map.Entry<String, Object> stringObjectEntry : params.entrySet()) {
                // Each parameter becomes a text part. Values are cast to String, so only String
                // values may be put in params.
                builder.addFormDataPart(stringObjectEntry.getKey(), (String) stringObjectEntry.getValue());
            }
        }

        // Counted before enqueue, so a submit tapped before the callback arrives is already
        // refused.
        synchronized (this) {
            uploadCount++;
            isSubPhoto = false;
        }

        Request request = new Request.Builder()
                .post(builder.build())
                .url(HttpUrls.PostFile)
                .build();
        // enqueue returns at once and runs the callback on an OkHttp worker thread, which is why
        // the shared state below is changed under the activity's lock.
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Counted down on failure too, or submitting would stay blocked. No id is added.
                uploadFinished();
                closeLoading();
                showMessage("图片上传失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                closeLoading();
                try {
                    if (response != null) {
                        String json = response.body().string();
                        Logger.e("TAG","=====:  "+json);
                        UploadFileResponse uploadResponse = JsonUtil.string2Object(json, UploadFileResponse.class);
                        // Only code "1" adds an id. Other codes or an unparsable body leave that photo
                        // out of the submission and show 图片上传失败.
                        if (uploadResponse != null && TextUtils.equals(uploadResponse.getCode(), "1")) {
                            synchronized (EmergencyTaskDisposeActivity.this) {
                                // put returns the slot's previous id when a photo is replaced.
                                // Example: sbIds is "12,34," and the old id is "34". In ",12,34,"
                                // the text ",34," starts at 3, which is also where "34" starts in
                                // sbIds, so delete(3, 6) leaves "12,". The leading comma lets the
                                // first id match and keeps "34" from matching inside "134".
                                String oldId = photoIds.put(imageView, String.valueOf(uploadResponse.getDataId()));
                                if (oldId != null) {
                                    int i = ("," + sbIds).indexOf("," + oldId + ",");
                                    sbIds.delete(i, i + oldId.length() + 1);
                                }
                                // The new id is appended with its trailing comma, keeping the
                                // format that submitOpinion trims.
                                sbIds.append(uploadResponse.getDataId());
                                sbIds.append(",");
                            }
                        } else {
                            showMessage("图片上传失败");
                        }
                    }
                } finally {
                    // finally makes every response, whether accepted or not, release its count
                    // exactly once. Together with onFailure, this pairs each increment in
                    // postFileToServer with one decrement.
                    uploadFinished();
                }
            }
        });
    }

    /**
     * Called once per finished upload. isSubPhoto turns true again only when the last running
     * upload ends. For example, with two uploads running, 2→1 keeps submit blocked and 1→0 allows
     * it.
     */
    private synchronized void uploadFinished() {
        uploadCount--;
        isSubPhoto = uploadCount == 0;
    }

    /**
     * bitmap转File
     */
    private File convertBitmapToFile(Bitmap bitmap) {
        // 创建临时文件
        File f = null;
        try {
            // Each camera photo gets its own cache file, so an upload still reading an earlier one
            // is not disturbed.
            f = new File(this.getCacheDir(), "portrait_" + System.nanoTime() + ".jpg");
            f.createNewFile();
            //将bitmap转化为二进制
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The PNG format ignores the quality argument, so 0 does not lower the image quality.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
            byte[] bitmapdata = bos.toByteArray();
            //将二进制写入file中
            FileOutputStream fos = new FileOutputStream(f);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK return from the people picker replaces the handler and its label.
        // Cancelling keeps the previous choice.
        if(requestCode == SELECT_PEOPLE_RESULT && resultCode == RESULT_OK){
             entity = (PeopleSelectEntity) data.getSerializableExtra("people_entity");
            tv_add_dispose_people.setText(entity.getStaffName());
        }
    }

}
