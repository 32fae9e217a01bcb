/*
 * Shows one deduction item taken from the host activity's intent, lets the user edit its
 * description by typing or by dictation, lets them swap up to three photos, and submits the
 * result. onViewCreated binds the views and calls initView, which fills the fields, unlocks
 * editing only in state 3, and seeds sbIds and photoIds from the existing pictures. Tapping a
 * photo slot checks camera and storage permissions, then opens PhotoSelectDialog. The chosen
 * picture is shown and uploaded with postFileToServer, which swaps that slot's id in sbIds. submit
 * sends the description, the issue id and the ids in sbIds, and on success closes the host
 * activity with RESULT_OK.
 */
package zennono.com.cn.task.work.job.qualityCheck;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.common.BaseResponse;
import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.utils.DictationUtils;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.Logger;
import zennono.com.cn.task.utils.T;
import zennono.com.cn.task.widget.PhotoSelectDialog;
import zennono.com.cn.task.work.job.emergency.entity.UploadFileResponse;
import zennono.com.cn.task.work.job.qualityCheck.entity.DeductionItemEntity;
import zennono.com.cn.task.work.job.qualityCheck.entity.PictureList;

import com.bumptech.glide.Glide;
import com.iflytek.cloud.SpeechUtility;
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
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class QuestionReviewFragment extends BaseFragment {

    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.tv_question_assign_date)
    TextView tv_question_assign_date;
    @BindView(R.id.tv_question_assign_time)
    TextView tv_question_assign_time;
    @BindView(R.id.tv_koufenyuanyin)
    EditText tv_koufenyuanyin;
    @BindView(R.id.iv_photo_one)
    ImageView iv_photo_one;
    @BindView(R.id.iv_photo_two)
    ImageView iv_photo_two;
    @BindView(R.id.iv_photo_three)
    ImageView iv_photo_three;
    @BindView(R.id.bt_submit)
    Button bt_submit;

    /**
     * Set in onAttach. It is used for Glide, for the cache directory, and cast to BaseActivity or
     * Activity for messages, results and UI-thread work.
     */
    private Context mContext;

    private String mParam1;
    private String mParam2;

    /**
     * Request code sent with the RECORD_AUDIO request in luyin and matched in
     * onRequestPermissionsResult.
     */
    private static final int RESULT_CODE_STARTAUDIO = 20006;

    /**
     * Read from the host activity's intent in onViewCreated. When it is null, initView returns
     * early and the fields stay empty.
     */
    private DeductionItemEntity itemEntity;
    private int state;

    @OnClick(R.id.btn_luyin)
    public void luyin() {
        // With recording allowed, dictation writes into tv_koufenyuanyin. Otherwise luyin only
        // asks for the permission, and the user taps again after granting it.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            DictationUtils.initSpeech(getActivity(),tv_koufenyuanyin);
        } else {
            String[] perms = {Manifest.permission.RECORD_AUDIO};
            ActivityCompat.requestPermissions(getActivity(), perms,
                    RESULT_CODE_STARTAUDIO);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every result goes to PermissionGen first so the methods annotated for request 106 run.
        // The switch then handles only the audio request.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        switch (requestCode) {
            case RESULT_CODE_STARTAUDIO:
                // Only the first entry is checked, since luyin asks for the single RECORD_AUDIO
                // permission.
                boolean albumAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (!albumAccepted) {
                    T.show(getActivity(), "请开启应用录音权限", Toast.LENGTH_SHORT);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stores both strings in the arguments bundle, which Android keeps when it recreates the
     * fragment, so onCreate can read them back.
     */
    public static QuestionReviewFragment newInstance(String param1, String param2) {
        QuestionReviewFragment fragment = new QuestionReviewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_question_review, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before initView, which writes to them.
        ButterKnife.bind(this, view);
        //录音初始化设置
        SpeechUtility.createUtility(getActivity(), "appid=YOUR_IFLYTEK_APP_ID");
        // The item comes from the host activity's intent, not from this fragment's arguments.
        itemEntity = (DeductionItemEntity) getActivity().getIntent().getSerializableExtra("deduction_item_entity");
        initView();
    }


    private void initView() {
        if (itemEntity == null) {
            return;
        }
        // Only state 3 allows editing: the submit button shows, and the text and photo slots take
        // input. Any other state makes the screen read-only.
        if (itemEntity.getState() == 3) {
            bt_submit.setVisibility(View.VISIBLE);
            tv_koufenyuanyin.setEnabled(true);
            iv_photo_one.setEnabled(true);
            iv_photo_two.setEnabled(true);
            iv_photo_three.setEnabled(true);

        } else {
            bt_submit.setVisibility(View.GONE);
            tv_koufenyuanyin.setEnabled(false);
            iv_photo_one.setEnabled(false);
            iv_photo_two.setEnabled(false);
            iv_photo_three.setEnabled(false);
        }

        // A non-empty qualityScoreCheck extra hides submit even in state 3, while the fields stay
        // editable.
        if (!TextUtils.isEmpty(getActivity().getIntent().getStringExtra("qualityScoreCheck"))) {
            bt_submit.setVisibility(View.GONE);
        }

        // Appending "" turns the limit time into text whatever its type.
        tv_question_assign_date.setText(itemEntity.getLimitTime() + "");

        //或者以天为单位
        String reviewTime;
        // Days are shown once the remaining hours reach 24. With integer hours, 50 gives 50/24 =
        // 2, shown as 2天, while 23 gives 0 and is shown as 23小时.
        if (itemEntity.getRemainTime()/24 > 0) {
            reviewTime = itemEntity.getRemainTime()/24  + "天";
        }else {
            reviewTime = itemEntity.getRemainTime()  + "小时";
        }

        tv_question_assign_time.setText(reviewTime);
        tv_koufenyuanyin.setText(itemEntity.getDetail());

        // Only the first three pictures get an image view, but every picture id is appended with a
        // trailing comma. For example, ids 5 and 9 give "5,9,". A shown picture's id is kept for
        // its slot, so a new picture there replaces it.
        if (itemEntity.getPictureList() != null && itemEntity.getPictureList().size() > 0) {
            List<PictureList> lists = itemEntity.getPictureList();
            for (int i = 0; i < lists.size(); i++) {
                PictureList list = lists.get(i);
                if (i == 0) {
                    loadImage(iv_photo_one, list.getPicture());
                    photoIds.put(R.id.iv_photo_one, String.valueOf(list.getPictureId()));
                } else if (i == 1) {
                    loadImage(iv_photo_two, list.getPicture());
                    photoIds.put(R.id.iv_photo_two, String.valueOf(list.getPictureId()));
                } else if (i == 2) {
                    loadImage(iv_photo_three, list.getPicture());
                    photoIds.put(R.id.iv_photo_three, String.valueOf(list.getPictureId()));
                }
                sbIds.append(list.getPictureId());
                sbIds.append(",");
            }
        }
    }

    /**
     * Shows icon_nophoto while loading and when the URL fails. It uses mContext, so onAttach must
     * have run.
     */
    private void loadImage(ImageView iv, String url) {
        Glide.with(mContext).load(url)
                .placeholder(R.mipmap.icon_nophoto)
                .error(R.mipmap.icon_nophoto).into(iv);
    }

    @OnClick({R.id.iv_photo_one, R.id.iv_photo_three, R.id.iv_photo_two, R.id.bt_submit})
    public void onClick(View view) {
        // Each photo slot passes its own view, so the chosen picture lands in it and its view id
        // becomes the slot key in photoFiles and photoIds.
        switch (view.getId()) {
            case R.id.iv_photo_one:
                applyPermission(iv_photo_one);
                break;
            case R.id.iv_photo_two:
                applyPermission(iv_photo_two);
                break;
            case R.id.iv_photo_three:
                applyPermission(iv_photo_three);
                break;
            case R.id.bt_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // type is always 2; detail and issueId are added next, and pictureIdArray last.
        Map<String, Object> map = new HashMap<>();
        map.put("token", LocalUser.getInstance().getToken());
        map.put("type", 2);

        String detail = tv_koufenyuanyin.getText().toString().trim();
        // A blank description, including whitespace only since it is trimmed, stops the submit
        // with a message and sends nothing.
        if (TextUtils.isEmpty(detail)) {
            ((BaseActivity) mContext).showMessage("请填写描述内容");
            return;
        } else {
            map.put("detail", detail);
        }
        map.put("issueId", itemEntity.getIssueId());

        // Ids of uploads still in flight are not in sbIds yet, so a submit before their response
        // leaves them out.
        final String pictureIds = sbIds.toString();
        if (!TextUtils.isEmpty(pictureIds)) {
            // Drops the trailing comma, so "5,9," becomes "5,9". With no ids, "0" is sent instead.
            String id = pictureIds.substring(0, pictureIds.length() - 1);
            map.put("pictureIdArray", id);
        } else {
            map.put("pictureIdArray", "0");
        }
        mInteraction.addQuestion_Handle(map, new IBaseInteraction.BaseListener<BaseResponse>() {
            @Override
            public void success(BaseResponse response) {
                ((BaseActivity) mContext).showMessage("提交成功");
                // mContext stays set after the fragment is detached.
                ((Activity) mContext).setResult(Activity.RESULT_OK);
                ((Activity) mContext).finish();

            }

            @Override
            public void error(String error) {
                // Skips the message when no context has been attached.
                if (mContext == null)
                    return;
                ((BaseActivity) mContext).showMessage(error);
            }
        });

    }

    /**
     * Permissions that applyPermission checks and, if any is missing, requests together under code
     * 106.
     */
    private static final String[] PERMISSION = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private void applyPermission(ImageView imageView) {
        // 0 is PackageManager.PERMISSION_GRANTED. All three must be granted before the picker
        // opens.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == 0 &&
                ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == 0 &&
                ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0) {
            selectPhoto(imageView);
        } else {
            PermissionGen.needPermission(this, 106, PERMISSION);
        }
    }

    /**
     * Runs through PermissionGen when request 106 is granted. It does nothing, so the user taps
     * the slot again to pick a photo.
     */
    @PermissionSuccess(requestCode = 106)
    public void doLocation() {

    }

    @PermissionFail(requestCode = 106)
    public void doFailLocation() {
        ((BaseActivity) mContext).showMessage("获取权限失败");
    }

    private void selectPhoto(final ImageView imageView) {

        // The dialog receives the host activity through a weak reference.
        WeakReference<Activity> softReference = new WeakReference<Activity>((BaseActivity) mContext);
        PhotoSelectDialog.getInstance(softReference, new PhotoSelectDialog.OnPhotoSelectCallback() {
            @Override
            public void onResult(Bitmap bitmap, String path) {
                // This result arrives as a Bitmap, so it is shown at once and written to a cache
                // file before uploading. If writing fails, the view keeps the new bitmap but
                // nothing is uploaded.
                imageView.setImageBitmap(bitmap);
                File f = convertBitmapToFile(bitmap);
                if (f == null) {
                    ((BaseActivity) mContext).showMessage("选择图片失败");
                    return;
                }
                postFileToServer(f, imageView.getId());

            }

            @Override
            public void onFileResult(ArrayList<ImageFile> images) {
                if (images == null || images.size() <= 0) {
                    ((BaseActivity) mContext).showMessage("选择图片失败");
                    return;
                }
                // Only the first chosen file is used. It is uploaded as is, with icon_photo as
                // both placeholder and error image.
                File f = new File(images.get(0).getPath());
                Glide.with(mContext).load(f)
                        .placeholder(R.mipmap.icon_photo)
                        .error(R.mipmap.icon_photo).into(imageView);
                postFileToServer(f, imageView.getId());
            }
        }).show();
    }

    /**
     * Comma-terminated picture ids. initView seeds it from existing pictures, each successful
     * upload appends to it, a new picture in a slot removes that slot's earlier id, and submit
     * strips the last comma.
     */
    private StringBuilder sbIds = new StringBuilder();
    /** Per photo view id: the slot's latest picture file and the id of its picture in sbIds. */
    private final Map<Integer, File> photoFiles = new HashMap<>();
    private final Map<Integer, String> photoIds = new HashMap<>();

    public void postFileToServer(final File f, final int slot) {
        // A new picture for a slot (its view id) takes the place of its earlier one and that one's id.
        photoFiles.put(slot, f);
        // The slot's file is recorded before removal so the upload callback can tell whether this
        // picture is still current. For example, with sbIds "5,9," and slot two holding id 9, a
        // new photo there leaves "5,".
        String oldId = photoIds.remove(slot);
        if (oldId != null) {
            // The leading comma makes the search match whole ids only. With sbIds "15,5," and old
            // id "5", ",15,5,".indexOf(",5,") is 3, which is where 5 starts in sbIds, so delete(3,
            // 5) leaves "15,".
            int i = ("," + sbIds).indexOf("," + oldId + ",");
            sbIds.delete(i, i + oldId.length() + 1);
        }
        // Only the token goes along with the file. Each value is cast to String when it is added.
        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        // A new client is built for each upload.
        OkHttpClient okHttpClient = new OkHttpClient();

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), f);
        // The file goes in form part "data" under its own file name.
        builder.addFormDataPart("data", f.getName(), fileBody);
        if (params != null) {
            for (Map.Entry<String, Object> stringObjectEntry : params.entrySet()) {
                builder.addFormDataPart(stringObjectEntry.getKey(), (String) stringObjectEntry.getValue());
            }
        }
        Request request = new Request.Builder().post(builder.build()).url(HttpUrls.PostFile)
                .build();
        // enqueue runs its callbacks off the UI thread, which is why the id is recorded through
        // runOnUiThread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ((BaseActivity) mContext).showMessage("图片上传失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null) {
                    String json = response.body().string();
                    Logger.e("TAG", "=====:  " + json);
                    final UploadFileResponse response1 = JsonUtil.string2Object(json, UploadFileResponse.class);
                    // Only code "1" counts, and its id is recorded on the UI thread if the slot
                    // still holds this picture. Any other code, or a body that fails to parse,
                    // leaves sbIds unchanged and shows a message.
                    if (response1 != null && TextUtils.equals(response1.getCode(), "1")) {
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The identity check drops a late response. If picture A was
                                // replaced by B before A's upload returned, photoFiles holds B and
                                // A's id is not recorded.
                                if (photoFiles.get(slot) == f) {
                                    photoIds.put(slot, String.valueOf(response1.getDataId()));
                                    sbIds.append(response1.getDataId()).append(",");
                                }
                            }
                        });
                    } else {
                        ((BaseActivity) mContext).showMessage("图片上传失败");
                    }
                }
            }
        });
    }


    //把bitmap转换成file对象
    private File convertBitmapToFile(Bitmap bitmap) {
        // Each conversion writes its own file in the cache directory. Returns null if writing
        // fails.
        File f = null;
        try {
            // System.nanoTime in the name gives each conversion a separate file.
            f = new File(mContext.getCacheDir(), "portrait_" + System.nanoTime() + ".jpg");
            f.createNewFile();
            //Convert bitmap to byte array
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bos);
            byte[] bitmapdata = bos.toByteArray();
            FileOutputStream fos = new FileOutputStream(f);
            try {
                fos.write(bitmapdata);
                fos.flush();
            } finally {
                // Closing in finally releases the stream even if write or flush throws. The outer
                // catch then returns null.
                fos.close();
            }


        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The attached activity, which the rest of the class casts to BaseActivity or Activity.
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
