/*
 * Builds the form for adding or viewing one deduction problem of an on-site check, filling its
 * views from extras on the host activity's intent. In add mode the user sets the deducted points,
 * writes a reason and picks up to three photos; each photo is uploaded as soon as it is chosen.
 * The ids the server returns collect in sbIds, which the submit step sends with the form and a
 * one-shot AMap position. photoFiles and photoIds tie each photo view to its latest file and id,
 * so the upload callback and a later replacement agree on what to keep. onAttach must run before
 * onViewCreated, because the location client, the image loads and the dialogs all use mContext.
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
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import zennono.com.cn.task.utils.MyUtils;
import zennono.com.cn.task.widget.PhotoSelectDialog;
import zennono.com.cn.task.work.job.emergency.entity.UploadFileResponse;
import zennono.com.cn.task.work.job.qualityCheck.entity.DeductionItemEntity;
import zennono.com.cn.task.work.job.qualityCheck.entity.PictureList;
import zennono.com.cn.task.work.job.qualityCheck.entity.ScoreListEntity;
import zennono.com.cn.task.work.job.qualityCheck.model.IZhilLianKaoHeInteraction;
import zennono.com.cn.task.work.job.qualityCheck.model.impl.ZhilLianKaoHeInteractionImpl;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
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
 * 现场考核 添加问题
 */
public class CheckQuestionFragment extends BaseFragment implements LocationSource, AMapLocationListener {

    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.tv_kao_he_project)
    TextView tv_kao_he_project;
    @BindView(R.id.tv_kaoping_standard)
    TextView tv_kaoping_standard;

    @BindView(R.id.tv_imp_type)
    TextView tv_imp_type;

    @BindView(R.id.rl_kou_fen)
    RelativeLayout rl_kou_fen;
    @BindView(R.id.tv_leave_time)
    TextView tv_leave_time;
    @BindView(R.id.tv_koufen)
    TextView tv_koufen;

    @BindView(R.id.rl_edit_kou_fen)
    RelativeLayout rl_edit_kou_fen;

    @BindView(R.id.tv_hour)
    TextView tv_hour;

    @BindView(R.id.tv_number)
    TextView tv_number;

    @BindView(R.id.rl_number)
    RelativeLayout rl_number;

    @BindView(R.id.tv_zuoyedian)
    TextView tv_zuoyedian;

    @BindView(R.id.tv_time_publish)
    TextView tv_time_publish;

    @BindView(R.id.tv_people)
    TextView tv_people;

    @BindView(R.id.photo_one)
    ImageView photo_one;
    @BindView(R.id.photo_two)
    ImageView photo_two;
    @BindView(R.id.photo_three)
    ImageView photo_three;

    @BindView(R.id.tv_koufen_yuanyin)
    EditText tv_koufen_yuanyin;

    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.tv_kaoping_content)
    TextView tv_kaoping_content;

    /**
     * Picker labels, rebuilt on every showPickerView call: 500 day entries and 24 hour entries.
     */
    List<String> listDay;
    List<String> listHour;

    AMap mAMap;
    private LocationSource.OnLocationChangedListener mListener;
    private int state;

    /**
     * Picker indices stored by the showPickerView listener: day runs 0 to 499 and hour runs 0 to
     * 23, each the chosen index itself.
     */
    int day = 0;
    int hour = 0;
    /**
     * Picture ids, each followed by a comma, as in "12,34,"; addKouFenXiang strips the final comma
     * before sending, and postFileToServer cuts single entries out.
     */
    private StringBuilder sbIds = new StringBuilder();
    /** Per photo view id: the slot's latest picture file and the id of its picture in sbIds. */
    private final Map<Integer, File> photoFiles = new HashMap<>();
    private final Map<Integer, String> photoIds = new HashMap<>();
    /**
     * Taken from the "record_id" extra, or -1 when the activity was started without it; sent as
     * recordId on submit.
     */
    private int recordId;

    private String mParam1;
    private String mParam2;
    private Context mContext;
    private DeductionItemEntity itemEntity;
    /**
     * applyPermission opens the photo dialog only when all four of these are granted; otherwise it
     * requests the whole array in one go.
     */
    private final static String[] PERMISSION = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,};
    private IZhilLianKaoHeInteraction mInteraction;
    private ScoreListEntity scoreListEntity;

    public CheckQuestionFragment() {

    }

    /**
     * Puts both strings into the arguments bundle, so they survive the fragment being recreated by
     * the system.
     */
    public static CheckQuestionFragment newInstance(String param1, String param2) {
        CheckQuestionFragment fragment = new CheckQuestionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the bare constructor instead of
        // newInstance, and then both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_check_question, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first because initView and the click handlers use the bound views.
        ButterKnife.bind(this, view);
        mInteraction = new ZhilLianKaoHeInteractionImpl();
        // Each extra is null (or -1 for the id) when absent; initView checks both entities for
        // null, but the click and submit paths use them directly.
        itemEntity = (DeductionItemEntity) getActivity().getIntent().getSerializableExtra("deduction_item_entity");
        recordId =  getActivity().getIntent().getIntExtra("record_id",-1);
        scoreListEntity = (ScoreListEntity) getActivity().getIntent().getSerializableExtra("score_list_entity");
        MyUtils.setEditTextInputSpace(tv_koufen_yuanyin,50);
        // Location starts before the user can submit, so that by submit time mylatitude and
        // mylongitude may already hold a fix.
        startLocaion();
        initView();
    }

    private void initView() {
        if (itemEntity != null) {

            String lastDay = "";
            // For an integer remaining time of 50 hours, 50 / 24 gives 2 and the label reads "2天";
            // for 20 hours the quotient is 0, so it reads "20小时".
            if (itemEntity.getRemainTime() / 24 > 0) {
                lastDay = itemEntity.getRemainTime() / 24 + "天";
            } else {
                lastDay = itemEntity.getRemainTime() + "小时";
            }
            tv_leave_time.setText(lastDay);
            tv_kao_he_project.setText(itemEntity.getPointName());//考核项目


            // Levels 1, 2 and 3 each set a label and a color; any other level leaves the view as
            // the layout defines it.
            if (itemEntity.getLevel() == 1) {
                tv_imp_type.setText("普通");
                tv_imp_type.setTextColor(mContext.getResources().getColor(R.color.blue7f1));
            } else if (itemEntity.getLevel() == 2) {
                tv_imp_type.setText("紧急");
                tv_imp_type.setTextColor(mContext.getResources().getColor(R.color.orangee00));
            } else if (itemEntity.getLevel() == 3) {
                tv_imp_type.setText("督办");
                tv_imp_type.setTextColor(mContext.getResources().getColor(R.color.red000));
            }
            Logger.e("TAG", "    itemEntity.getState():  " + itemEntity.getState());

            // State 0 means a new problem: the editable points row, the reason field, the photo
            // slots and the submit button are enabled. Any other state shows the stored points
            // read-only and locks the inputs.
            if (itemEntity.getState() == 0) {//添加问题

                rl_kou_fen.setVisibility(View.GONE);
                rl_edit_kou_fen.setVisibility(View.VISIBLE);
                tv_number.setText("" + itemEntity.getMinus());
                tv_koufen_yuanyin.setEnabled(true);
                btn_submit.setVisibility(View.VISIBLE);
                photo_one.setEnabled(true);
                photo_two.setEnabled(true);
                photo_three.setEnabled(true);
            } else {//查看问题
                rl_kou_fen.setVisibility(View.VISIBLE);
                rl_edit_kou_fen.setVisibility(View.GONE);
                tv_koufen.setText(itemEntity.getMinus()+"");
                tv_koufen_yuanyin.setEnabled(false);
                btn_submit.setVisibility(View.GONE);
                photo_one.setEnabled(false);
                photo_two.setEnabled(false);
                photo_three.setEnabled(false);
            }
            // These four fields are filled in both modes, so in add mode the reason field starts
            // with any detail the entity already carries.
            tv_koufen_yuanyin.setText(itemEntity.getDetail());
            tv_people.setText(itemEntity.getReportName());
            tv_time_publish.setText(itemEntity.getReportTime());
            tv_zuoyedian.setText(itemEntity.getAddress());

            // Only the first three pictures are shown, but the id of every picture is appended.
            // A shown picture's id is kept for its slot, so a new picture there replaces it.
            if (itemEntity.getPictureList() != null && itemEntity.getPictureList().size() > 0) {
                List<PictureList> lists = itemEntity.getPictureList();
                for (int i = 0; i < lists.size(); i++) {
                    PictureList list = lists.get(i);
                    if (i == 0) {
                        loadImage(photo_one, list.getPicture());
                        photoIds.put(R.id.photo_one, String.valueOf(list.getPictureId()));
                    } else if (i == 1) {
                        loadImage(photo_two, list.getPicture());
                        photoIds.put(R.id.photo_two, String.valueOf(list.getPictureId()));
                    } else if (i == 2) {
                        loadImage(photo_three, list.getPicture());
                        photoIds.put(R.id.photo_three, String.valueOf(list.getPictureId()));
                    }
                    sbIds.append(list.getPictureId()).append(",");
                }
            }
        }

        // Without the score entity the content and standard keep their layout text, but the add
        // button and submit would still dereference it.
        if (scoreListEntity != null) {
            tv_kaoping_content.setText(scoreListEntity.getScoreContent());
            tv_kaoping_standard.setText(scoreListEntity.getScoreStandard());

        }
        // This runs after the state branch, so the "qualityScoreCheck" extra overrides it. Any
        // non-empty value hides the button but keeps its space in the layout; without it the
        // button shows for a new problem only.
        if (TextUtils.isEmpty(getActivity().getIntent().getStringExtra("qualityScoreCheck"))) {
            if (itemEntity == null || itemEntity.getState() == 0) {
                btn_submit.setVisibility(View.VISIBLE);
            }
        } else {
            btn_submit.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The same drawable serves while loading and when the URL fails, so a broken link looks like
     * an empty slot.
     */
    private void loadImage(ImageView iv, String url) {

        Glide.with(mContext)
                .load(url)
                .placeholder(R.mipmap.icon_nophoto)
                .error(R.mipmap.icon_nophoto)
                .into(iv);
    }

    public int number;

    @OnClick({R.id.btn_add, R.id.btn_sub, R.id.btn_submit, R.id.photo_one, R.id.photo_three, R.id.photo_two})
    public void onClick(View view) {
        // Photo slots pass their own view, whose id later acts as the slot key in photoFiles and
        // photoIds.
        switch (view.getId()) {
            case R.id.btn_add:
                // With a current score of 3, presses take number from 0 to 1, 2 and 3; a fourth
                // press only shows the message.
                if (number < scoreListEntity.getCurrentScore()) {
                    number++;
                    tv_number.setText(String.valueOf(number));
                } else {
                    ((BaseActivity) mContext).showMessage("扣分项不能大于当前得分");
                }
                break;
            case R.id.btn_sub:
                // number never goes below 0; at 0 the press just shows the message.
                if (number > 0) {
                    number--;
                    tv_number.setText(String.valueOf(number));
                } else {
                    ((BaseActivity) mContext).showMessage("扣分项不能小于0");
                }
                break;
            case R.id.btn_submit:
                addKouFenXiang();

                break;
            case R.id.photo_one:
                applyPermission(photo_one);
                break;
            case R.id.photo_three:
                applyPermission(photo_three);
                break;
            case R.id.photo_two:
                applyPermission(photo_two);
                break;
        }
    }

    /**
     * 提交扣分
     */
    private void addKouFenXiang() {

        // Checks run in order (reason, then time, then address), and the first empty one shows its
        // message and stops before any request is built.
        Map<String, Object> map = new HashMap<>();
        String cause = tv_koufen_yuanyin.getText().toString().trim();
        if (TextUtils.isEmpty(cause)) {
            ((BaseActivity) mContext).showMessage("请填写扣分原因");
            return;
        }

        // This time is the report time that initView copied into the view, so it is empty only
        // when the entity had none.
        String time = tv_time_publish.getText().toString().trim();
        if (TextUtils.isEmpty(time)) {
            ((BaseActivity) mContext).showMessage("请填写整改时间");
            return;
        }

        String address = tv_zuoyedian.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ((BaseActivity) mContext).showMessage("请填写考核地址");
            return;
        }

        // scoreListEntity and itemEntity must be present here, since their fields go straight into
        // the request.
        map.put("scoreId", scoreListEntity.getScoreId());
        map.put("token", LocalUser.getInstance().getToken());
        map.put("recordId", recordId);
        map.put("issueId", itemEntity.getIssueId());//问题包的id
        // The address sent is the entity's, not the address from the location callback.
        map.put("address", itemEntity.getAddress());
        // Longitude comes first, then latitude; before any successful fix both are 0.0 and the
        // value is "0.0,0.0".
        map.put("marker", mylongitude + "," + mylatitude);
        // Sends the shown points text, which reflects number only after an add or subtract press;
        // before that it is the entity's minus.
        map.put("minus", tv_number.getText().toString().trim());//扣分
        map.put("detail", cause);//原因
        map.put("level", itemEntity.getLevel());//严重程度
        map.put("limitTime", itemEntity.getLimitTime());//整改时间最后期限
        // "12,34," becomes "12,34"; with no picture ids the field is sent as "0".
        String pictureIds = sbIds.toString();
        if (!TextUtils.isEmpty(pictureIds)) {
            pictureIds = pictureIds.substring(0, pictureIds.length() - 1);
            map.put("pictureIdArray", pictureIds);
        } else {
            map.put("pictureIdArray", "0");
        }
        // On success the host activity is closed, so a failed call is the only way the form stays
        // open for another try.
        mInteraction.addQuestionForZX(map, new IBaseInteraction.BaseListener<BaseResponse>() {
            @Override
            public void success(BaseResponse response) {
                ((BaseActivity) mContext).showMessage("添加成功");
                // RESULT_OK lets the calling screen know a problem was added before this activity
                // closes. mContext stays set after the fragment is detached.
                ((Activity) mContext).setResult(Activity.RESULT_OK);
                ((Activity) mContext).finish();

            }

            @Override
            public void error(String error) {
                ((BaseActivity) mContext).showMessage(error);
            }
        });
    }

    /**
     * Each of the four permissions is checked one by one; one missing grant routes to the request
     * instead of the dialog.
     */
    private void applyPermission(ImageView imageView) {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            selectPhoto(imageView);
        } else {
            // PermissionGen reports the outcome to the methods annotated with code 106; the tapped
            // photo view is not kept, so the dialog opens only on a later tap.
            PermissionGen.needPermission(this, 106, PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the system result to PermissionGen, which dispatches it to doLocation or
        // doFailLocation by request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 106)
    public void doLocation() {
    }

    // 授权失败的处理方法
    @PermissionFail(requestCode = 106)
    public void doFailLocation() {
        ((BaseActivity) mContext).showMessage("获取权限失败");
    }


    /**
     * 筛选条件
     */
    private void showPickerView() {

        // Day labels run from "0天" to "499天", one for each index.
        listDay = new ArrayList<>();
        for (int i = 0; i < 500; i++) {
            listDay.add(i + "天");
        }
        listHour = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            // Hours below 10 get a leading zero, so index 5 is shown as "05小时" and index 15 as
            // "15小时".
            if (i < 10) {
                listHour.add("0" + i + "小时");
            } else {
                listHour.add(i + "小时");
            }
        }

        // Only the two indices are stored; the labels are not read back, so day 3 and hour 7 are
        // held as 3 and 7.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                day = options1;
                hour = option2;
            }
        }).setSelectOptions(0).setOutSideCancelable(false)
                .build();
        // The null third list leaves the picker with two independent columns.
        pvOptions.setNPicker(listDay, listHour, null);
        pvOptions.show();
    }


    private void selectPhoto(ImageView imageView) {
        // The dialog gets a weak reference to the host activity, so it does not keep the activity
        // alive by itself.
        WeakReference<Activity> softReference = new WeakReference<>((BaseActivity) mContext);

        PhotoSelectDialog.getInstance(softReference, new PhotoSelectDialog.OnPhotoSelectCallback() {
            @Override
            public void onResult(Bitmap bitmap, String path) {
                // The camera path shows the bitmap at once, then writes it to a cache file,
                // because the upload needs a File.
                imageView.setImageBitmap(bitmap);
                //上传服务器
                File file = convertBitmapToFile(bitmap);
                if (file == null) {
                    ((BaseActivity) mContext).showMessage("选择图片失败");
                    return;
                }
                // The view id marks which slot the upload belongs to, so a later picture for the
                // same view can replace it.
                postFileToServer(file, imageView.getId());
            }

            @Override
            public void onFileResult(ArrayList<ImageFile> imageFiles) {
                // Only the first picked file is used, whatever the size of the list.
                if (imageFiles != null && imageFiles.size() > 0) {
                    File file = new File(imageFiles.get(0).getPath());
                    Glide.with(mContext)
                            .load(file)
                            .placeholder(R.mipmap.icon_photo)
                            .error(R.mipmap.icon_photo)
                            .into(imageView);
                    //上传服务器
                    postFileToServer(file, imageView.getId());
                } else {
                    ((BaseActivity) mContext).showMessage("选择图片失败");
                }


            }
        }).show();
    }

    /**
     * 上传图片
     *
     * @param f
     */
    public void postFileToServer(final File f, final int slot) {
        // A new picture for a slot (its view id) takes the place of its earlier one and that one's id.
        photoFiles.put(slot, f);
        // When the slot already held an id, it is cut out of sbIds. Prefixing a comma lets every
        // id match as ",id,": with sbIds "12,34," and oldId "34", ",12,34," finds ",34," at 3, and
        // delete(3, 6) removes "34," to leave "12,".
        String oldId = photoIds.remove(slot);
        if (oldId != null) {
            int i = ("," + sbIds).indexOf("," + oldId + ",");
            sbIds.delete(i, i + oldId.length() + 1);
        }

        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());
        // Every upload builds its own client and multipart body, with the file in a part named
        // "data" and the token as a plain form field.
        OkHttpClient okHttpClient = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), f);
        builder.addFormDataPart("data", f.getName(), requestBody);
        if (params != null) {
            for (Map.Entry<String, Object> stringObjectEntry : params.entrySet()) {
                // Each value is cast to String, which holds because the map carries only the
                // token.
                builder.addFormDataPart(stringObjectEntry.getKey(), (String) stringObjectEntry.getValue());
            }
        }
        // enqueue runs the request in the background, so both callbacks arrive off the UI thread.
        Request request = new Request.Builder().post(builder.build()).url(HttpUrls.PostFile).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ((BaseActivity) mContext).showMessage("图片上传失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null) {
                    // The body can be read only once, so the string is kept and both parsed and
                    // logged from it.
                    String json = response.body().string();
                    if (JsonUtil.isGoodJson(json)) {

                        Logger.e("TAG", "=====:  " + json);
                        final UploadFileResponse ss = JsonUtil.string2Object(json, UploadFileResponse.class);
                        if (ss != null && TextUtils.equals(ss.getCode(), "1")) {
                            // This runs on the OkHttp callback thread, so the id is recorded on the
                            // UI thread, and only if the slot still holds this picture.
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The comparison is by reference: if another picture was
                                    // chosen for the slot while this one uploaded, photoFiles
                                    // holds a different File and this id is dropped.
                                    if (photoFiles.get(slot) == f) {
                                        photoIds.put(slot, String.valueOf(ss.getDataId()));
                                        sbIds.append(ss.getDataId()).append(",");
                                    }
                                }
                            });
                            return;
                        }

                    }

                    // An unparsable answer or a code other than "1" adds no id.
                    ((BaseActivity) mContext).showMessage("图片上传失败");
                }
            }
        });
    }

    private File convertBitmapToFile(Bitmap bitmap) {

        // Called on the UI thread from the camera callback, so the compression and write happen
        // before the upload starts.
        File f = null;
        try {
            // Each camera photo gets its own cache file. If writing fails, null is returned.
            f = new File(mContext.getCacheDir(), "portrait_" + System.nanoTime() + ".jpg");
            f.createNewFile();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument 0 has no effect and the whole bitmap is
            // written.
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
            return null;
        }
        return f;

    }

    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;

    String address = "";
    double mylatitude = 0.0;
    double mylongitude = 0.0;

    /**
     * The client reports to this fragment's onLocationChanged; with setOnceLocation(true) it
     * delivers a single result and stops.
     */
    public void startLocaion() {

        //初始化定位
        mLocationClient = new AMapLocationClient(mContext);
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // An error code of 0 marks a successful fix in AMap; any other code leaves the
            // previous coordinates, 0.0 at first, in place.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                mylatitude = amapLocation.getLatitude();//获取纬度
                mylongitude = amapLocation.getLongitude();//获取经度
                address = amapLocation.getAddress();// 获取详细地址信息
                Logger.i("TAG", "当前定位结果来源-----" + amapLocation.getLocationType());
//获取当前定位结果来源，如网络定位结果，详见定位类型表
                Logger.i("TAG", "纬度 ----------------" + amapLocation.getLatitude());//获取纬度
                Logger.i("TAG", "经度-----------------" + amapLocation.getLongitude());//获取经度
                Logger.i("TAG", "精度信息-------------" + amapLocation.getAccuracy());//获取精度信息
                Logger.i("TAG", "地址-----------------" + amapLocation.getAddress());
//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                Logger.i("TAG", "国家信息-------------" + amapLocation.getCountry());//国家信息
                Logger.i("TAG", "省信息---------------" + amapLocation.getProvince());//省信息
                Logger.i("TAG", "城市信息-------------" + amapLocation.getCity());//城市信息
                Logger.i("TAG", "城区信息-------------" + amapLocation.getDistrict());//城区信息
                Logger.i("TAG", "街道信息-------------" + amapLocation.getStreet());//街道信息
                Logger.i("TAG", "街道门牌号信息-------" + amapLocation.getStreetNum());//街道门牌号信息
                Logger.i("TAG", "城市编码-------------" + amapLocation.getCityCode());//城市编码
                Logger.i("TAG", "地区编码-------------" + amapLocation.getAdCode());//地区编码
                Logger.i("TAG", "当前定位点的信息-----" + amapLocation.getAoiName());//获取当前定位点的AOI信息
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Logger.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Every dialog, toast and image load here goes through this context and casts it to
        // BaseActivity or Activity, so the host must be a BaseActivity.
        this.mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client is created in onViewCreated, so this assumes the view was created before the
        // fragment is destroyed.
        mLocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
        mLocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。

    }
}
