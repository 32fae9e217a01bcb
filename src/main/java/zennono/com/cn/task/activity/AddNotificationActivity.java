/*
 * Lets a user compose a notice with a title, content, receivers and attached images, and post it
 * to the server. Receivers come back from ChoiceReceiverActivity through onActivityResult, which
 * sets tvCarnum, allReceiver and the two id lists. photo_one appends picked paths to imgPaths,
 * which the grid shows through imgAdapter. On confirm, GetNoticeList validates the form,
 * serializes an AddNotificationBean with Gson and shows the progress dialog, and postNewNotice
 * sends the images plus that JSON as one multipart form, whose OkHttp callbacks reach the main
 * thread through mHandler. onCreate must run first because it creates the lists and the adapter
 * every other method uses.
 */
package zennono.com.cn.task.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.adapter.ImgAdapter;
import zennono.com.cn.task.bean.AddNotificationBean;
import zennono.com.cn.task.bean.Statuss;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.HttpUtils;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.Logger;
import zennono.com.cn.task.widget.PhotoSelectDialog;
import zennono.com.cn.task.work.job.emergency.entity.UploadFileResponse;
import zennono.com.cn.task.work.job.qualityCheck.AddKouFenXiangActivity;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.vincent.filepicker.filter.entity.ImageFile;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionGen;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AddNotificationActivity extends BaseActivity {

    @BindView(R.id.bt_confirm)
    Button btConfirm;
    /**
     * Created in GetNoticeList only after validation passes, and dismissed by mHandler message 2,
     * which every outcome of postNewNotice sends.
     */
    ProgressDialog dialog;
    @BindView(R.id.tv_carnum)
    TextView tvCarnum;
    /**
     * Individual receiver ids from a result code 202 pick; sent with receiveGroupId as the first
     * two arguments of AddNotificationBean.
     */
    ArrayList<Integer> receiveId;
    /**
     * onActivityResult replaces the contents of both receiver lists with each new pick.
     */
    ArrayList<Integer> receiveGroupId;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_kind)
    EditText etKind;
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;
    //选择图片
    @BindView(R.id.iv_photo_one)
    ImageView iv_photo_one;
    @BindView(R.id.iv_photo_two)
    ImageView iv_photo_two;
    @BindView(R.id.iv_photo_three)
    ImageView iv_photo_three;

    /**
     * The last single photo picked through iv_photo_two or iv_photo_three; each pick overwrites it
     * before it is uploaded by postFileToServer.
     */
    private File file;

    @BindView(R.id.gv_push_imgs)
    GridView gv_push_imgs;
    private ArrayList<Object> pictures;
    private ImgAdapter imgAdapter;
    /**
     * Shared with imgAdapter, so appending here and calling notifyDataSetChanged shows new images.
     * postNewNotice sends each entry as a "pictures" part; picks accumulate and nothing here
     * removes them.
     */
    ArrayList<String> imgPaths;
    private String TAG = "AddNotificationActivity";
    private final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * "1" after choosing everyone, "0" after choosing named receivers or before any pick; sent as
     * the bean's last argument.
     */
    String allReceiver = "0";
    /**
     * Each successful single-photo upload appends its returned id and a comma, so ids 5 then 9
     * give "5,9,".
     */
    private StringBuilder sbIds = new StringBuilder();

    @OnClick(R.id.fl_back)
    public void back() {
        // Starts the notice list screen without finishing this activity, so this one stays on the
        // back stack.
        startActivity(new Intent(this, NotificationMessageActivity.class));
    }

    @OnClick(R.id.bt_confirm)
    public void AddNotification() {
        GetNoticeList();
    }

    /**
     * The receiver label and the title must both be non-blank after trimming; content may be
     * empty. The body is built and the dialog shown only after this check, so a failed check
     * leaves no dialog to dismiss.
     */
    private void GetNoticeList() {
        if (TextUtils.isEmpty(tvCarnum.getText().toString().trim()) ||
                TextUtils.isEmpty(etTitle.getText().toString().trim())
        ) {
            showMessage("请填写未填选项！");
            return;
        }
        AddNotificationBean addNotificationBean = new AddNotificationBean(receiveId, receiveGroupId, etTitle.getText().toString().trim(), "1",
                LocalUser.getInstance().getToken(), etContent.getText().toString().trim(), allReceiver);
        String s = new Gson().toJson(addNotificationBean);
        // Indeterminate and not cancelable, so the user waits until a callback sends message 2.
        dialog = ProgressDialog.show(this, null, "正在发布公告···", true, false);
        postNewNotice(HttpUrls.CreateNotice, s);
    }

    /**
     * 发布公告
     */
    private void postNewNotice(String url, String data) {
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        // Each picked path becomes one "pictures" part named after the file and typed image/png;
        // the file's bytes are read when OkHttp writes the request.
        for (int i = 0; i < imgPaths.size(); i++) {
            File f = new File(imgPaths.get(i));
            if (f != null) {
                builder.addFormDataPart("pictures", f.getName(), RequestBody.create(MEDIA_TYPE_PNG, f));
            }
        }
        //3.提交的数据
        builder.addFormDataPart("data", data);
        MultipartBody build = builder.build();
        //请求路径
        Request request = new Request.Builder()
                .post(build)
                .url(url)
                .build();
        LogUtils.e("build == " + build);
        LogUtils.e(request + "request");
        //4.创建呗Call
        Call call = client.newCall(request);
        //5.发起请求
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showToast(AddNotificationActivity.this, "网络连接中，请稍等");
                mHandler.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();
                if (JsonUtil.isGoodJson(s)) {
                    Log.d(TAG, "onResponse: " + s);
                    Statuss status = HttpUtils.parseJsonStr2Object(s, Statuss.class);
                    // Status 1 dismisses the dialog and closes the screen; any other status, or a
                    // body that is not valid JSON, only dismisses the dialog so the user can edit
                    // and retry.
                    if (status.getStatus() == 1) {
                        showToast(AddNotificationActivity.this, "公告发布成功");
                        mHandler.sendEmptyMessage(2);
                        mHandler.sendEmptyMessage(3);
                        finish();
                    } else {
                        showToast(AddNotificationActivity.this, "公告发布失败");
                        mHandler.sendEmptyMessage(2);
                    }
                } else {
                    showToast(AddNotificationActivity.this, "服务器返回数据格式不正确");
                    mHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_add_notification);
        ButterKnife.bind(this);
        receiveGroupId = new ArrayList<>();
        receiveId = new ArrayList<>();
        pictures = new ArrayList<>();
        imgPaths = new ArrayList<>();
        imgAdapter = new ImgAdapter(imgPaths, this);
        gv_push_imgs.setAdapter(imgAdapter);
    }


    /**
     * 选择图片
     *
     * @param view
     */
    @OnClick(R.id.iv_photo_one)
    public void photo_one(View view) {
        // Lets the user pick up to three images per session, with a camera option. Request code
        // 686 is passed back to onAction, and any other code is treated as a failed pick. Paths
        // are appended, so repeated picks can add more than three images in total.
        Widget widget = Widget.newLightBuilder(this)
                .title("选择图片")
                .build();
        Album.image(this) // Image selection.
                .multipleChoice()
                .widget(widget)
                .requestCode(686)
                .selectCount(3)
                .columnCount(3)
                .camera(true)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        if (requestCode == 686) {
                            if (result != null && result.size() > 0) {
                                for (int i = 0; i < result.size(); i++) {
                                    imgPaths.add(result.get(i).getPath());
                                }
                                imgAdapter.notifyDataSetChanged();
                            }
                        } else {
                            showToast(AddNotificationActivity.this, "图片选择失败");
                        }
                    }
                }).onCancel(new Action<String>() {
            @Override
            public void onAction(int requestCode, @NonNull String result) {
            }
        }).start();
    }

    @OnClick(R.id.iv_photo_two)
    public void photo_two() {
        applyPermission(iv_photo_two);
    }

    @OnClick(R.id.iv_photo_three)
    public void photo_three() {
        applyPermission(iv_photo_three);
    }

    private static final int REQUEST_PERMISSION_CODE = 106;

    /**
     * All four permissions (camera, read and write storage, fine location) must already be granted
     * to open the picker. If any is missing, the AddKouFenXiangActivity.PERMISSION set is
     * requested with code 106 and this call opens nothing.
     */
    private void applyPermission(ImageView ivWho) {
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            selectPhoto(ivWho);
        } else {
            PermissionGen.needPermission(this, REQUEST_PERMISSION_CODE, AddKouFenXiangActivity.PERMISSION);
        }
    }

    /**
     * The dialog receives only a weak reference to this activity. A Bitmap result is first written
     * to a cache file by convertBitmapToFile; a file-list result uses only the first image. Both
     * show the image in the tapped view and upload it.
     */
    private void selectPhoto(final ImageView imageView) {
        WeakReference<Activity> weakReference = new WeakReference<Activity>(this);
        PhotoSelectDialog.getInstance(weakReference, new PhotoSelectDialog.OnPhotoSelectCallback() {
            @Override
            public void onResult(Bitmap bitmap, String path) {
                imageView.setImageBitmap(bitmap);
                showLoading();
                file = convertBitmapToFile(bitmap);
                postFileToServer(file);
            }

            @Override
            public void onFileResult(ArrayList<ImageFile> images) {
                if (!(images != null && images.size() > 0)) {
                    showMessage("选择图片失败");
                    return;
                }
                file = new File(images.get(0).getPath());
                Glide.with(AddNotificationActivity.this).load(file).placeholder(R.mipmap.icon_photo).error(R.mipmap.icon_photo).into(imageView);
                postFileToServer(file);
            }
        }).show();
    }

    /**
     * 把文件File上传到服务器
     *
     * @param f
     */
    public void postFileToServer(File f) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        OkHttpClient okHttpClient = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        final RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), f);
        builder.addFormDataPart("data", f.getName(), requestBody);
        if (params != null) {
            for (Map.Entry<String, Object> stringObjectEntry : params.entrySet()) {
                builder.addFormDataPart(stringObjectEntry.getKey(), (String) stringObjectEntry.getValue());
            }
        }

        Request request = new Request.Builder().post(builder.build()).url(HttpUrls.PostFile).build();
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                closeLoading();
                showToast(AddNotificationActivity.this, "图片上传失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                closeLoading();
                if (response != null) {
                    String json = response.body().string();
                    if (JsonUtil.isGoodJson(json)) {
                        Logger.e("TAG", "=====:  " + json);
                        UploadFileResponse response1 = JSONObject.parseObject(json, UploadFileResponse.class);
                        if (response1 == null) {
                            return;
                        } else if (TextUtils.equals(response1.getCode(), "1")) {
                            sbIds.append(response1.getDataId());
                            sbIds.append(",");
                        }
                    } else {
                        showToast(AddNotificationActivity.this, "服务器错误");
                    }
                }
            }
        });
    }

    /**
     * Writes PNG bytes to a new cache file on each call, so a later pick does not overwrite one
     * still uploading. PNG is lossless, so quality 0 has no effect. On an exception the file is
     * deleted, so uploading the returned File fails.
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
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (f != null) {
                f.delete();
            }
        }
        return f;
    }


    @OnClick(R.id.ll_reception_staff)
    public void receptionStaff() {
        Intent intent = new Intent(this, ChoiceReceiverActivity.class);
        // onActivityResult handles request 200 and expects result code 201 (everyone) or 202
        // (named receivers with ids).
        startActivityForResult(intent, 200);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 201 with "all" sets the label to everyone and allReceiver to "1" and leaves the
        // id lists as they were; result 202 sets the returned name, resets allReceiver to "0" and
        // replaces both id lists. Any other result code changes nothing.
        if (requestCode == 200) {
            if (resultCode == 201) {
                String allPeople = data.getStringExtra("allPeople");
                if (allPeople.equals("all")) {
                    tvCarnum.setText("所有人");
                    allReceiver = "1";
                }
            } else if (resultCode == 202) {
                String name = data.getStringExtra("ReName");
                allReceiver = "0";
                tvCarnum.setText(name);
                ArrayList<Integer> groupId = data.getIntegerArrayListExtra("receiveGroupId");
                ArrayList<Integer> veId = data.getIntegerArrayListExtra("receiveId");
                // Each pick replaces the previous ids, matching the label.
                receiveId.clear();
                receiveGroupId.clear();
                receiveId.addAll(veId);
                receiveGroupId.addAll(groupId);
            }
        }
    }

    /**
     * Built while the activity is constructed on the main thread, so it uses the main looper; 1
     * refreshes the grid, 2 dismisses the progress dialog, 3 finishes, and other codes are
     * ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    imgAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    dialog.dismiss();
                    break;
                case 3:
                    finish();
                    break;
            }
        }
    };
}
