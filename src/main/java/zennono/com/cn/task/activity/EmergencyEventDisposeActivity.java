/*
 * Lets the user write a remark and attach up to three photos for one emergency event, then send
 * them as an approval. Tapping a thumbnail checks camera and storage permissions, opens a photo
 * dialog, shows the chosen image and uploads it at once. Each successful upload records its
 * returned id in sbIds and photoIds. Submitting reads sbIds, joins the ids into pictureIds and
 * calls EmergencyEventApprove, then finishes with RESULT_OK on success. The event id and the step
 * count come from intent extras read in onCreate.
 */
package zennono.com.cn.task.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.common.BaseResponse;
import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.Logger;
import zennono.com.cn.task.utils.MyUtils;
import zennono.com.cn.task.widget.PhotoSelectDialog;
import zennono.com.cn.task.work.job.emergency.entity.UploadFileResponse;
import zennono.com.cn.task.work.job.emergency.model.IEmergencyMainInteraction;
import zennono.com.cn.task.work.job.emergency.model.Impl.EmergencyMainInteractionImpl;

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
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 紧急事件处置报告详情
 */

public class EmergencyEventDisposeActivity extends BaseActivity {
    /**
     * All three are checked together in applyPermission by index 0 to 2 and requested as one group
     * under request code 106.
     */
    private static final String[] PERMISSION = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Event id from the "id" extra, 0 when the extra is absent; it is sent as "id" on submit.
     */
    private int id;
    /**
     * Count from the unHandler_node_lists_length extra, 0 when absent; it is used only to pick the
     * submit button label in initView.
     */
    private int listSize;

    @BindView(R.id.iv_photo_one)
    ImageView iv_photo_one;
    @BindView(R.id.iv_photo_two)
    ImageView iv_photo_two;
    @BindView(R.id.iv_photo_three)
    ImageView iv_photo_three;
    @BindView(R.id.et_emergency_event)
    EditText et_emergency_event;
    @BindView(R.id.emergency_event_submit)
    Button emergency_event_submit;

    private IEmergencyMainInteraction mainInteraction;

    /**
     * Comma-terminated list of uploaded picture ids such as "5,7,". OkHttp callbacks append to it
     * and submit reads it, so both lock on this object.
     */
    private StringBuilder sbIds = new StringBuilder();

    /**
     * Last uploaded picture id per thumbnail, guarded by sbIds.
     */
    private final Map<ImageView, String> photoIds = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_event_dispose);

        // Binding must happen before any annotated view is used, including in initView below.
        ButterKnife.bind(this);

        mainInteraction = new EmergencyMainInteractionImpl();

        listSize = getIntent().getIntExtra("unHandler_node_lists_length", 0);

        id = getIntent().getIntExtra("id", 0);

        MyUtils.setEditTextInputSpace(et_emergency_event, 50);
        // Runs after listSize is read, because the label depends on it.
        initView();
    }

    /**
     * With a count of 1 the button reads 结束流程, and with more than 1 it reads 提交到下一步. A count of 0
     * or below keeps the layout's own text.
     */
    private void initView() {
        if (listSize == 1) {
            emergency_event_submit.setText("结束流程");
        } else if (listSize > 1) {
            emergency_event_submit.setText("提交到下一步");
        }
    }

    /**
     * Each thumbnail passes itself, so the chosen photo and its upload id stay tied to that slot.
     */
    @OnClick({R.id.iv_photo_one, R.id.iv_photo_two, R.id.iv_photo_three, R.id.emergency_event_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_photo_one:
                applyPermission(iv_photo_one);
                break;
            case R.id.iv_photo_two:
                applyPermission(iv_photo_two);
                break;
            case R.id.iv_photo_three:
                applyPermission(iv_photo_three);
                break;
            case R.id.emergency_event_submit:
                submit();
                break;
        }
    }

    // 提交
    private void submit() {
        // The token is put before validation, but an empty remark returns before any request is
        // made.
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        String detail = et_emergency_event.getText().toString().trim();
        if (TextUtils.isEmpty(detail)) {
            showMessage("请填写描述内容");
            return;
        }
        map.put("id", id);
        map.put("remark", detail);
        String pictureIds;
        synchronized (sbIds) {
            pictureIds = sbIds.toString();
        }
        // Drops the trailing comma, so "5,7," becomes "5,7". With no uploaded picture, "0" is sent
        // in place of an empty value.
        if (!TextUtils.isEmpty(pictureIds)) {
            pictureIds = pictureIds.substring(0, pictureIds.length() - 1);
            map.put("pictureIds", pictureIds);
        } else {
            map.put("pictureIds", "0");
        }
        // On success the result is set before finish, so the caller sees RESULT_OK. On error the
        // activity stays open and keeps the remark and the uploaded ids.
        mainInteraction.EmergencyEventApprove(map, new IBaseInteraction.BaseListener<BaseResponse>() {
            @Override
            public void success(BaseResponse baseResponse) {
                showMessage("处理成功");

                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void error(String msg) {
                showMessage(msg);
            }
        });
    }

    /**
     * Opens the dialog only when all three permissions are already granted; otherwise it only
     * starts the permission request.
     */
    private void applyPermission(final ImageView imageView) {
        if (ContextCompat.checkSelfPermission(this, PERMISSION[0])
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, PERMISSION[1])
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, PERMISSION[2])
                == PackageManager.PERMISSION_GRANTED) {
            selectPhoto(imageView);
        } else {
            PermissionGen.needPermission(this, 106, PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * A grant runs nothing here, so after granting, the user must tap the thumbnail again to open
     * the dialog.
     */
    @PermissionSuccess(requestCode = 106)
    public void doLocation() {
    }

    @PermissionFail(requestCode = 106)
    public void doFailLocation() {
        showMessage("获取权限失败");
    }

    private void selectPhoto(final ImageView imageView) {
        // The dialog gets a weak reference to this activity. Both callbacks show the image in the
        // tapped view first and then upload it.
        PhotoSelectDialog.getInstance(new WeakReference<Activity>(this), new PhotoSelectDialog.OnPhotoSelectCallback() {
            @Override
            public void onResult(Bitmap bitmap, String base64Img) {
                imageView.setImageBitmap(bitmap);
                // A bitmap result is written to a cache file for upload. If that fails, the
                // preview stays but nothing is uploaded and no id is recorded.
                File file = convertBitmapToFile(bitmap);
                if (file == null) {
                    showMessage("选择图片失败");
                    return;
                }
                postFileToServer(file, imageView);
            }

            @Override
            public void onFileResult(ArrayList<ImageFile> imagePath) {
                // Only the first picked file is shown and uploaded.
                if (imagePath == null || imagePath.size() <= 0) {
                    showMessage("选择图片失败");
                    return;
                }
                File file = new File(imagePath.get(0).getPath());
                // The photo icon shows while loading and when the file cannot be decoded.
                Glide.with(EmergencyEventDisposeActivity.this)
                        .load(file)
                        .placeholder(R.mipmap.icon_photo)
                        .error(R.mipmap.icon_photo)
                        .into(imageView);
                postFileToServer(file, imageView);
            }
        }).show();
    }

    /**
     * Sends one image as multipart part "data", named after the file, plus a "token" part. Only a
     * response with code "1" adds its id and a comma to sbIds. A failed upload shows 图片上传失败;
     * it and any other code add nothing, so submit goes ahead without that picture.
     */
    public void postFileToServer(final File f, final ImageView imageView) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());

        OkHttpClient okHttpClient = new OkHttpClient();

        MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody fbody = RequestBody.create(MediaType.parse("image/*"), f);
        mbody.addFormDataPart("data", f.getName(), fbody);
        // params holds only the token here, so the body has two parts, data and token. Each value
        // is cast to String.
        if (params != null) {
            for (Map.Entry<String, Object> stringObjectEntry : params.entrySet()) {
                mbody.addFormDataPart(stringObjectEntry.getKey(), (String) stringObjectEntry.getValue());
            }
        }
        Request request = new Request.Builder()
                .post(mbody.build())
                .url(HttpUrls.PostFile)
                .build();
        // enqueue returns at once and the callbacks run on an OkHttp thread, which is why sbIds is
        // locked below.
        okHttpClient.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        showMessage("图片上传失败");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response != null) {
                            String result = response.body().string();
                            Logger.e("TAG", "=====:  " + result);

                            // A body that cannot be parsed yields null and, like any code but "1",
                            // is told as a failed upload.
                            UploadFileResponse vo = JsonUtil.string2Object(result, UploadFileResponse.class);
                            if (vo != null && TextUtils.equals(vo.getCode(), "1")) {
                                synchronized (sbIds) {
                                    String newId = String.valueOf(vo.getDataId());
                                    // When a thumbnail is replaced, put returns that slot's
                                    // previous id, which is removed so only the latest id per
                                    // thumbnail is sent.
                                    String oldId = photoIds.put(imageView, newId);
                                    if (oldId != null) {
                                        // Prefixing a comma lets the first id match too. With
                                        // sbIds "5,7," and oldId "7", ",5,7," has ",7," at 2, and
                                        // delete(2, 4) leaves "5,". With oldId "5" the match is at
                                        // 0 and "7," remains.
                                        int i = ("," + sbIds).indexOf("," + oldId + ",");
                                        if (i >= 0) {
                                            sbIds.delete(i, i + oldId.length() + 1);
                                        }
                                    }
                                    sbIds.append(newId);
                                    sbIds.append(",");
                                }
                            } else {
                                showMessage("图片上传失败");
                            }
                        }
                    }
                });
    }

    /**
     * Writes the bitmap as PNG bytes to a new cacheDir/portrait_<nanoTime>.jpg, so an upload still
     * reading an earlier file is not disturbed. PNG ignores the quality argument, so 0 does not
     * lower quality. On any exception the stack trace is printed and null is returned.
     */
    private File convertBitmapToFile(Bitmap bitmap) {
        File f = null;
        try {
            f = new File(getCacheDir(), "portrait_" + System.nanoTime() + ".jpg");
            f.createNewFile();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
            byte[] bitmapdata = bos.toByteArray();
            FileOutputStream fos = new FileOutputStream(f);
            try {
                fos.write(bitmapdata);
                fos.flush();
            } finally {
                // Closed in finally, so the stream is released even when write throws; the
                // exception then reaches the outer catch and null is returned.
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return f;
    }
}
