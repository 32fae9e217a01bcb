/*
 * Collects a problem report (street, problem type, problem point, importance level, time limit,
 * description, address, toilet name and up to three photos) and posts it to the server. Street,
 * type and point are each picked in SearchActivity, which is started with the shared REQUESTCODE;
 * onActivityResult uses the `position` field to decide which id and label the result fills. Each
 * photo is uploaded as soon as it is picked, and the returned id is stored in pic_id_one,
 * pic_id_two or pic_id_three according to imagePosition. commitData joins the nonzero ids into the
 * request. An AMap location client started in onCreate keeps lat and address up to date, and
 * onDestroy stops it.
 */
package zennono.com.cn.task.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.QualityBean;
import zennono.com.cn.task.utils.DictationUtils;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.T;
import zennono.com.cn.task.work.job.emergency.entity.UploadFileResponse;
import zennono.com.cn.task.work.job.qualityCheck.AddKouFenXiangActivity;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
 * 项目描述:建立问题
 */

public class CreateRelProActivity extends BaseActivity implements AMapLocationListener {

    /**
     * Request codes given to startActivityForResult by doOpenLocationPhoto (CHOOSE_PICTURE) and
     * doSomething (TAKE_PICTURE). onActivityResult in this class only acts on REQUESTCODE with
     * result code 2.
     */
    protected static final int CHOOSE_PICTURE = 0;
    protected static final int TAKE_PICTURE = 1;
    private static final int CROP_SMALL_PICTURE = 2;
    /**
     * Camera output target. Only doSomething sets it, and only below API 24, where a file Uri in
     * external storage is passed as EXTRA_OUTPUT.
     */
    protected static Uri tempUri;

    public Intent intent;
    @BindView(R.id.tv_imp_one)
    TextView tv_imp_one;
    @BindView(R.id.tv_imp_two)
    TextView tv_imp_two;
    @BindView(R.id.tv_imp_three)
    TextView tv_imp_three;
    @BindView(R.id.photo_one_del)
    ImageView iv_photo_one_del;
    @BindView(R.id.photo_two_del)
    ImageView iv_photo_two_del;
    @BindView(R.id.photo_three_del)
    ImageView iv_photo_three_del;
    @BindView(R.id.photo_one)
    ImageView iv_photo_one;
    @BindView(R.id.photo_two)
    ImageView iv_photo_two;
    @BindView(R.id.photo_three)
    ImageView iv_photo_three;
    @BindView(R.id.tv_street)
    TextView tv_street;
    @BindView(R.id.tv_xuncha_typ)
    TextView tv_xuncha_typ;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_toilet)
    EditText et_toilet;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;

    /**
     * Importance level sent as "level": 1, 2 or 3. imp_one, imp_two and imp_three set it and also
     * preset the time-limit label to 24, 5 or 3 hours.
     */
    private int imp_level = 1;
    /**
     * 美化后的弹出pop对象
     */
    private PopupWindow pop_photo;
    private LinearLayout ll_popwindow_photo;

    /**
     * initPicker fills these with "0".."29" and "1".."23"; selectTime builds its own day and hour
     * lists.
     */
    final ArrayList<String> firstData = new ArrayList<>();
    final ArrayList<String> secondData = new ArrayList<>();

    /**
     * 上传图片返回的id，0代表没有上传
     *
     */
    public int pic_id_one = 0;
    public int pic_id_two = 0;
    public int pic_id_three = 0;

    /**
     * Records which selector launched SearchActivity (0 street, 1 problem type, 2 problem point),
     * because all three share REQUESTCODE and only this field tells the results apart.
     */
    public int position = 0;//位置顺序
    /**
     * Ids returned by SearchActivity, where 0 means not chosen yet. commit refuses to post while
     * any of s_id, zhiliang_id or p_id is 0, and pro_Point needs zhiliang_id before it opens.
     */
    public int s_id = 0;
    public int zhiliang_id = 0;
    public int p_id = 0;
    public int hour = 0;
    /**
     * Optional patrol record passed in by the caller. When it is null, commitData leaves
     * patrolRecordId out of the request.
     */
    private QualityBean.PatrolListBean patrolListBean;
    /**
     * Street name plus street number from the latest successful location fix. It stays null until
     * the first fix, and the address watcher does nothing while it is null.
     */
    public String address;
    /**
     * Id string sent by the previous commitData call. When it is nonempty, the next call clears
     * sbIds first so a retried commit does not append to old ids.
     */
    private String pictureIds;

    @OnClick(R.id.iv_back)
    public void back() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_rel_pro);
        ButterKnife.bind(this);
        // getSerializableExtra returns null when the extra is absent, which is why commitData
        // checks patrolListBean for null.
        patrolListBean = (QualityBean.PatrolListBean) getIntent().getSerializableExtra("PatrolListBean");
        initPicker();
        location();
        // Puts the cursor at the end of whatever text the address field starts with.
        et_address.setSelection(et_address.getText().length());
        et_address.addTextChangedListener(new TextWatcher() {
            // Counts replacements done by this watcher, so the located address overwrites the
            // field at most once.
            int replaceCount;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 定位地址尚未获取
                if (address == null) {
                    return;
                }
                // On the first edit after a fix is available, the whole field is replaced with the
                // located address. Later edits are kept as typed.
                String originText = editable.toString();
                CharSequence charSequence = address.subSequence(0,address.length());
                // The counter is raised before replace because replace changes the Editable and
                // calls afterTextChanged again; the raised counter makes that nested call do
                // nothing.
                if (replaceCount == 0){
                    replaceCount++;
                    editable.replace(0, originText.length(), charSequence);
                }
            }
        });

        // The default label matches the default imp_level of 1. It has no "天", so commitData sends
        // 24 unless the user picks a time.
        tv_time.setText("24小时");
        tv_time.setTextColor(getResources().getColor(R.color.black));

        // Created once here and reused across commits; commitData only clears it when pictureIds
        // is already nonempty.
        sbIds = new StringBuilder();
    }


    /**
     * Highlights the chosen level's button and grays the other two. It resets the label to "24小时",
     * which commitData turns into limitTime 24, and leaves daySelect and hourSelect untouched.
     */
    @OnClick(R.id.tv_imp_one)
    public void imp_one() {
        imp_level = 1;
        tv_imp_one.setBackgroundResource(R.drawable.corner_view_blue_5radio);
        tv_imp_two.setBackgroundResource(R.drawable.corner_view_gray525_5radio);
        tv_imp_three.setBackgroundResource(R.drawable.corner_view_gray525_5radio);
        tv_imp_one.setTextColor(getResources().getColor(R.color.whitefff));
        tv_imp_two.setTextColor(getResources().getColor(R.color.black999));
        tv_imp_three.setTextColor(getResources().getColor(R.color.black999));

        tv_time.setText("24小时");
        tv_time.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Level 2 uses the orange background and presets the label to "5小时", so limitTime becomes 5.
     */
    @OnClick(R.id.tv_imp_two)
    public void imp_two() {
        imp_level = 2;
        tv_imp_one.setBackgroundResource(R.drawable.corner_view_gray525_5radio);
        tv_imp_two.setBackgroundResource(R.drawable.corner_view_org_5radio);
        tv_imp_three.setBackgroundResource(R.drawable.corner_view_gray525_5radio);
        tv_imp_one.setTextColor(getResources().getColor(R.color.black999));
        tv_imp_two.setTextColor(getResources().getColor(R.color.whitefff));
        tv_imp_three.setTextColor(getResources().getColor(R.color.black999));

        tv_time.setText("5小时");
        tv_time.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Level 3 uses the red background and presets the label to "3小时", so limitTime becomes 3.
     */
    @OnClick(R.id.tv_imp_three)
    public void imp_three() {
        imp_level = 3;
        tv_imp_one.setBackgroundResource(R.drawable.corner_view_gray525_5radio);
        tv_imp_two.setBackgroundResource(R.drawable.corner_view_gray525_5radio);
        tv_imp_three.setBackgroundResource(R.drawable.corner_view_red_5radio);
        tv_imp_one.setTextColor(getResources().getColor(R.color.black999));
        tv_imp_two.setTextColor(getResources().getColor(R.color.black999));
        tv_imp_three.setTextColor(getResources().getColor(R.color.whitefff));

        tv_time.setText("3小时");
        tv_time.setTextColor(getResources().getColor(R.color.black));
    }


    /**
     * Opens SearchActivity with type 6. The chosen id and name come back through onActivityResult
     * as case 0.
     */
    @OnClick(R.id.rl_street)
    public void street() {
        position = 0;
        intent = new Intent(getApplicationContext(), SearchActivity.class);
        intent.putExtra("type", 6);
        startActivityForResult(intent, REQUESTCODE);
    }

    /**
     * Opens SearchActivity with type 8. The result lands in case 1, which also clears the problem
     * point when the type changes.
     */
    @OnClick(R.id.rl_proType)
    public void proType() {
        position = 1;
        intent = new Intent(getApplicationContext(), SearchActivity.class);
        intent.putExtra("type", 8);
        startActivityForResult(intent, REQUESTCODE);
    }

    @OnClick(R.id.rl_company)
    public void pro_Point() {
        // The point list is requested with typeId set to the chosen type, so it cannot be opened
        // before a type exists.
        if (zhiliang_id == 0) {
            T.show(getApplicationContext(), "请先选择问题类型", Toast.LENGTH_SHORT);
            return;
        }
        position = 2;
        intent = new Intent(getApplicationContext(), SearchActivity.class);
        intent.putExtra("type", 100);
        intent.putExtra("typeId", zhiliang_id);
        startActivityForResult(intent, REQUESTCODE);
    }

    private int daySelect = 0;
    private int hourSelect = 0;
    List<String> listDay ;
    List<String> listHour ;

    /**
     * Rebuilds both lists each time it opens. Once a day is picked, the label contains "天" and
     * commitData computes hours from the indices instead of parsing the label.
     */
    @OnClick(R.id.rl_time)
    public void selectTime() {

        listDay = new ArrayList<>();
        // Gives 32 entries, "0天" to "31天", so the list index equals the number of days.
        for (int i = 0; i < 32 ; i++) {
            listDay.add(i + "天");
        }

        listHour = new ArrayList<>();
        // Gives 23 entries, "01小时" to "23小时", so index i means i+1 hours and zero hours cannot be
        // picked.
        for (int i = 1; i < 24 ; i++) {
            if(i<10){
                listHour.add("0"+i + "小时");
            }else {
                listHour.add( i + "小时");
            }
        }

       OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Picking the first entry in both columns gives "0天01小时". That contains "天", so
                // commitData sends 0*24+0+1 = 1.
                tv_time.setText(listDay.get(options1) + listHour.get(option2));
                tv_time.setTextColor(getResources().getColor(R.color.black));

                // Keeps the raw indices for commitData, which recomputes hours from them rather
                // than from the label.
                daySelect = options1;
                hourSelect = option2;
            }
        }).setSelectOptions(0)
               .setOutSideCancelable(false)
                .build();

        // Two independent columns; the null third list leaves no third column.
        pvOptions.setNPicker(listDay,listHour,null);
        pvOptions.show();
    }


    /**
     * Photo slot (1 to 3) the next upload result is written to, and -1 before any slot is tapped.
     * It is read when the upload response arrives, not when the photo is picked.
     */
    private int imagePosition = -1;
    @OnClick({R.id.photo_one, R.id.photo_two, R.id.photo_three,
            R.id.photo_one_del, R.id.photo_two_del, R.id.photo_three_del})
    public void onClick(View view) {
        // Tapping a photo slot records its number and starts the permission check. A delete tap
        // empties that slot.
        switch (view.getId()) {
            case R.id.photo_one:
                imagePosition = 1;
                applyPermission(iv_photo_one);
                break;
            case R.id.photo_two:
                imagePosition = 2;
                applyPermission(iv_photo_two);
                break;
            case R.id.photo_three:
                imagePosition = 3;
                applyPermission(iv_photo_three);
                break;

            // Resetting the id to 0 makes commitData skip this slot. The image is cleared, the
            // placeholder restored and the delete button hidden until a new upload succeeds.
            case R.id.photo_one_del:
                pic_id_one = 0;
                iv_photo_one.setImageBitmap(null);
                iv_photo_one.setBackgroundResource(R.mipmap.icon_photo);
                iv_photo_one_del.setVisibility(View.GONE);
                break;
            case R.id.photo_two_del:
                pic_id_two = 0;
                iv_photo_two.setImageBitmap(null);
                iv_photo_two.setBackgroundResource(R.mipmap.icon_photo);
                iv_photo_two_del.setVisibility(View.GONE);
                break;
            case R.id.photo_three_del:
                pic_id_three = 0;
                iv_photo_three.setImageBitmap(null);
                iv_photo_three.setBackgroundResource(R.mipmap.icon_photo);
                iv_photo_three_del.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * 权限处理
     */
    private void applyPermission(ImageView imageView) {
        // All four permissions (camera, read and write storage, fine location) must already be
        // granted to open the picker. If any is missing, PermissionGen requests
        // AddKouFenXiangActivity.PERMISSION with code 106, and this call does not open the picker.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                ||ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            PermissionGen.needPermission(this, 106, AddKouFenXiangActivity.PERMISSION);
        } else {
            selectPhoto(imageView);
        }
    }

    /**
     * Opens the Album picker limited to one image, with a camera option, under request code 686.
     * The result is shown and uploaded straight away.
     */
    private void selectPhoto(final ImageView imageView) {
        Widget mWidget = Widget.newLightBuilder(this)
                .title("选择图片")
                .build();

        Album.image(this)
                .multipleChoice()
                .widget(mWidget)
                .requestCode(686)
                .selectCount(1)
                .columnCount(3)
                .camera(true)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, ArrayList<AlbumFile> result) {
                        // A result under any other request code shows the failure toast. An empty
                        // or null selection under 686 does nothing.
                        if (requestCode == 686) {
                            if (result != null && result.size() > 0) {
                                // Only the first file counts because selectCount is 1. Glide shows
                                // it with the placeholder as fallback, and postFileToServer later
                                // stores the returned id in the slot given by imagePosition.
                                File file = new File(result.get(0).getPath());
                                Glide.with(CreateRelProActivity.this).load(file)
                                        .placeholder(R.mipmap.icon_photo)
                                        .error(R.mipmap.icon_photo).into(imageView);
                                postFileToServer(file);
                            }
                        } else {
                            T.show(CreateRelProActivity.this,"图片选择失败",Toast.LENGTH_SHORT);
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, String result) {

                    }
                })
                .start();
    }
    /**
     * Shared by the street, type and point launches; onActivityResult tells them apart through
     * position.
     */
    public static final int REQUESTCODE = 123;

    private static final int RESULT_CODE_STARTAUDIO = 20006;// 录音授权码
    @OnClick(R.id.iv_luyin)
    public void luyin() {
        // With permission granted, DictationUtils.initSpeech fills et_content from speech.
        // Otherwise permission is requested, and onRequestPermissionsResult only warns on denial,
        // so dictation starts on the next tap.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            DictationUtils.initSpeech(this, et_content);
        } else {
            String[] perms = {Manifest.permission.RECORD_AUDIO};
            ActivityCompat.requestPermissions(this, perms, RESULT_CODE_STARTAUDIO);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only the record-audio request code is handled, and only its first result is checked;
        // other request codes fall through without action.
        boolean isAllGranted = false;
        // 判断录音权限是否已经授予
        switch (requestCode) {

            case RESULT_CODE_STARTAUDIO:
                isAllGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (!isAllGranted) {
                    showMessage("请开启应用录音权限");
                }
                break;

        }

    }

    /**
     * Checks run in this order: type, street, point, description, address, toilet. The first
     * failure shows a toast and stops. The text checks compare untrimmed text with "", while
     * commitData sends trimmed text. Photos are checked later, in commitData.
     */
    @OnClick(R.id.tv_commit)
    public void commit() {
        if (zhiliang_id == 0) {
            T.show(getApplicationContext(), "请选择问题类型", Toast.LENGTH_SHORT);
            return;
        }
        if (s_id == 0) {
            T.show(getApplicationContext(), "请选择街道", Toast.LENGTH_SHORT);
            return;
        }
        if (p_id == 0) {
            T.show(getApplicationContext(), "请选择问题点", Toast.LENGTH_SHORT);
            return;
        }
        if (et_content.getText().toString().equals("")) {
            T.show(getApplicationContext(), "请填写巡查描述", Toast.LENGTH_SHORT);
            return;
        }
        if (et_address.getText().toString().equals("")) {
            T.show(getApplicationContext(), "请填写巡查地址", Toast.LENGTH_SHORT);
            return;
        }
        if (et_toilet.getText().toString().equals("")) {
            T.show(getApplicationContext(), "请填写巡查公厕", Toast.LENGTH_SHORT);
            return;
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(pic_id_one).append(",");
        stringBuffer.append(pic_id_two).append(",");
        stringBuffer.append(pic_id_three);
        commitData();
    }

    /**
     * Holds "latitude,longitude" from the latest successful fix. Before any fix it is null, and
     * String.valueOf then sends the text "null" as marker.
     */
    private String lat;

    /**
     * Runs when PermissionGen reports code 107 as granted. It opens the system content chooser for
     * any image type under CHOOSE_PICTURE and then closes the photo popup.
     */
    @PermissionSuccess(requestCode = 107)
    public void doOpenLocationPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_translate_out);
        startActivityForResult(intent, CHOOSE_PICTURE);
        pop_photo.dismiss();
        ll_popwindow_photo.clearAnimation();
    }

    @PermissionFail(requestCode = 107)
    public void doFailLocationPhoto() {
        T.show(getApplicationContext(), "读取本地图片权限被拒绝！", Toast.LENGTH_SHORT);
    }

    /**
     * 权限申请成功
     */
    @PermissionSuccess(requestCode = 105)
    public void doSomething() {
        T.show(getApplicationContext(), "相机权限已开启", Toast.LENGTH_SHORT);

        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From API 24, passing a file Uri to another app throws FileUriExposedException, so the
        // output Uri is set only on older versions. On newer ones the camera returns only a small
        // bitmap in the result Intent.
        if (Build.VERSION.SDK_INT < 24) {
            tempUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "image.jpg"));
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
        }
        startActivityForResult(openCameraIntent, TAKE_PICTURE);
        pop_photo.dismiss();
        ll_popwindow_photo.clearAnimation();
    }

    /**
     * 权限申请失败
     */
    @PermissionFail(requestCode = 105)
    public void doFailSomething() {
        T.show(getApplicationContext(), "相机权限打开失败！", Toast.LENGTH_SHORT);
    }

    /**
     * Reusable buffer for the comma-joined picture ids; onCreate creates it before any commit.
     */
    private StringBuilder sbIds;

    /**
     * Builds the form parameters and posts them to HttpUrls.PostQuestion only when at least one
     * photo id exists. Loading is shown first and closed on every path.
     */
    public void commitData() {
        showLoading();

        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        if (patrolListBean != null) {
            params.add(new Param("patrolRecordId", String.valueOf(patrolListBean.getPatrolRecordId())));
        }
        // issueId is always "0" from this screen.
        params.add(new Param("issueId", "0"));
        params.add(new Param("typeId", String.valueOf(zhiliang_id)));
        params.add(new Param("streetId", String.valueOf(s_id)));
        params.add(new Param("pointId", String.valueOf(p_id)));
        params.add(new Param("address", et_address.getText().toString().trim()));
        params.add(new Param("toiletName", et_toilet.getText().toString().trim()));
        params.add(new Param("marker", String.valueOf(lat)));
        params.add(new Param("level", String.valueOf(imp_level)));

        // Combines the picker indices as days times 24 plus hours; the hour list starts at "01小时",
        // so day index 2 and hour index 5 give 54. A picked label ("2天06小时") is sent this way.
        int time = (daySelect*24) + hourSelect + 1;

        // A label containing "天" came from the picker, so the hour count is computed. Preset
        // labels such as "5小时" lose the "小时" suffix and are sent as "5".
        if (tv_time.getText().toString().contains("天")) {
            params.add(new Param("limitTime", String.valueOf(time)));
        } else {
            params.add(new Param("limitTime", tv_time.getText().toString().trim().replace("小时", "")));
        }

        params.add(new Param("detail", et_content.getText().toString().trim()));

        // Clears the buffer when a previous call already produced ids, so the ids are rebuilt from
        // the current slots.
        if (!TextUtils.isEmpty(pictureIds)){
            sbIds.setLength(0);
        }

        // The chain joins the nonzero ids in slot order and appends nothing when all three are 0.
        // For example, ids 0, 7 and 9 fail the first five tests and reach the sixth branch, giving
        // "7,9"; ids 5, 0 and 8 match the fifth branch, giving "5,8".
        if (pic_id_one != 0 && pic_id_two == 0 && pic_id_three == 0) {
            sbIds.append(pic_id_one);
        } else if (pic_id_one == 0 && pic_id_two != 0 && pic_id_three == 0) {
            sbIds.append(pic_id_two);
        } else if (pic_id_one == 0 && pic_id_two == 0 && pic_id_three != 0) {
            sbIds.append(pic_id_three);
        } else if (pic_id_three == 0 && pic_id_two != 0) {
            sbIds.append(pic_id_one).append(",").append(pic_id_two);
        } else if (pic_id_two == 0 && pic_id_one != 0) {
            sbIds.append(pic_id_one).append(",").append(pic_id_three);
        } else if (pic_id_one == 0 && pic_id_two != 0) {
            sbIds.append(pic_id_two).append(",").append(pic_id_three);
        } else if (pic_id_one != 0) {
            sbIds.append(pic_id_one).append(",").append(pic_id_two)
                    .append(",").append(pic_id_three);
        }

        pictureIds = String.valueOf(sbIds);
        // An empty id string means no photo was uploaded. The report is then not sent and the user
        // is asked to pick a picture.
        if (!TextUtils.isEmpty(pictureIds)) {
            params.add(new Param("pictureIdArray", pictureIds));
            LogUtils.e("pictureIds == "+pictureIds);
            OkHttpManager.getInstance().post(params, HttpUrls.PostQuestion, new OkHttpManager.HttpCallBack() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    closeLoading();
                    // Only status 1 finishes the screen. Malformed JSON or any other status just
                    // closes the loading indicator and leaves the form as it is.
                    if (JsonUtil.isGoodJson(jsonObject.toString())) {
                        LogUtils.d("result = " + jsonObject);
                        if (jsonObject.getIntValue("status") == 1) {
                            // Result code 2 tells the calling screen a problem was added.
                            setResult(2);

                            T.showShort(getApplicationContext(), "添加成功");
                            finish();
                        }
                    }

                }

                @Override
                public void onFailure(String errorMsg) {
                    closeLoading();
                    T.show(getApplicationContext(), getString(R.string.wangluobujia), Toast.LENGTH_SHORT);
                }
            });
        } else {
            closeLoading();
            showMessage("请选择图片!");
        }

    }


    /**
     * Writes the bitmap as PNG into "portrait.jpg" in the cache directory, replacing any earlier
     * content; PNG ignores the quality argument of 0. If an exception occurs, the stack trace is
     * printed and the possibly incomplete file is still returned.
     */
    private File convertBitmapToFile(Bitmap bitmap) {
        File f = null;
        try {
            //create a file to write bitmap data
            f = new File(getCacheDir(), "portrait.jpg");
            f.createNewFile();

            //Convert bitmap to byte array
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
            byte[] bitmapdata = bos.toByteArray();

            //write the bytes in file
            FileOutputStream fos = new FileOutputStream(f);
            fos.write(bitmapdata);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();

        }

        return f;
    }
    /**
     * Sends the file as multipart part "data" together with the token form field to
     * HttpUrls.PostFile, using a new OkHttpClient for each call. enqueue runs the callbacks off
     * the main thread, so view updates go through runOnUiThread.
     */
    public void postFileToServer(File f) {
        showLoading();

        Map<String, Object> params = new HashMap<>();
        params.put("token", LocalUser.getInstance().getToken());

        OkHttpClient okHttpClient = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        //Image
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), f);
        builder.addFormDataPart("data", f.getName(), requestBody);
        //params
        if (params != null) {
            for (Map.Entry<String, Object> stringObjectEntry : params.entrySet()) {
                // Each map value is cast to String, so only String values may be put into params.
                builder.addFormDataPart(stringObjectEntry.getKey(), (String) stringObjectEntry.getValue());
            }
        }
        Request request = new Request.Builder()
                .post(builder.build())
                .url(HttpUrls.PostFile)
                .build();

        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            // Kept as a callback field so the Runnable below can read the parsed response after
            // onResponse has returned.
            private UploadFileResponse uploadFileResponse;

            @Override
            public void onFailure(Call call, IOException e) {
                closeLoading();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showMessage("上传图片失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                closeLoading();
                // string() reads the whole body, and can do so only once, so the result is kept in
                // json.
                String json = response.body().string();
                if (JsonUtil.isGoodJson(json)) {
                    LogUtils.e("PostFile.result =====:  " + json);
                    uploadFileResponse = JsonUtil.string2Object(json,
                            UploadFileResponse.class);
                    // A response that does not parse into UploadFileResponse is dropped silently,
                    // leaving the slot's id unchanged.
                    if (uploadFileResponse == null) {
                        return;
                    }
                    // Code "1" means the upload succeeded. The returned id goes into the slot
                    // named by imagePosition as it stands when this Runnable runs, and that slot's
                    // delete button is shown. Other codes change nothing.
                    if (TextUtils.equals(uploadFileResponse.getCode(), "1")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                switch (imagePosition) {
                                    case 1:
                                        pic_id_one = uploadFileResponse.getDataId();
                                        iv_photo_one_del.setVisibility(View.VISIBLE);

                                        LogUtils.e("pic_id_one == "+pic_id_one);
                                        break;
                                    case 2:
                                        pic_id_two = uploadFileResponse.getDataId();
                                        iv_photo_two_del.setVisibility(View.VISIBLE);

                                        LogUtils.e("pic_id_two == "+pic_id_two);
                                        break;
                                    case 3:
                                        pic_id_three = uploadFileResponse.getDataId();
                                        iv_photo_three_del.setVisibility(View.VISIBLE);

                                        LogUtils.e("pic_id_three == "+pic_id_three);
                                        break;
                                }
                            }
                        });
                    }

                    closeLoading();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showMessage("上传图片返回的数据错误");
                        }
                    });
                }
            }
        });
    }


    /**
     * Fills firstData with "0".."29" and secondData with "1".."23". Called once from onCreate, so
     * the lists are filled once per activity instance.
     */
    private void initPicker() {
        for (int i = 0; i < 30; i++) {
            firstData.add(String.valueOf(i));
        }

        for (int i = 1; i < 24; i++) {
            secondData.add(String.valueOf(i));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SearchActivity reports a choice with result code 2 and the extras "name" and "id". Any
        // other result, such as a cancel, leaves the fields unchanged.
        if (resultCode == 2 && requestCode == REQUESTCODE) {
            String name = data.getStringExtra("name");
            // Scrolls the form back near its top after a choice returns.
            sv.smoothScrollTo(0, 20);
            switch (position) {
                case 0:
                    s_id = data.getIntExtra("id", 0);
                    tv_street.setText(name);
                    break;
                case 1:
                    // Problem points depend on the type, because pro_Point passes it as typeId.
                    // Choosing a different type therefore clears the point id and label, while
                    // choosing the same type again keeps them.
                    if (data.getIntExtra("id", 0) != zhiliang_id) {
                        p_id = 0;
                        tv_company.setText("");
                    }
                    zhiliang_id = data.getIntExtra("id", 0);
                    tv_xuncha_typ.setText(name);
                    break;
                case 2:
                    p_id = data.getIntExtra("id", 0);
                    tv_company.setText(name);
                    break;
            }
        }
    }

    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;

    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Starts continuous high-accuracy fixes every 2000 ms with address lookup and mock locations
     * refused. Each fix arrives in onLocationChanged until onDestroy stops the client.
     */
    private void location() {
        mLocationClient = new AMapLocationClient(this);
//设置定位回调监听
        mLocationClient.setLocationListener(this);

        mLocationOption = new AMapLocationClientOption();
//设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

//设置是否返回地址信息
        mLocationOption.setNeedAddress(true);

//设置是否只定位一次
        mLocationOption.setOnceLocation(false);

//设置是否强制刷新WIFI

        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
//设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
//给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
//启动定位
        mLocationClient.startLocation();
    }

    /**
     * 定位监听
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 marks a valid fix. Each valid fix replaces lat, address and the address
        // hint, and the text watcher picks up the new address on the next edit if it has not
        // replaced the text yet.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                MyLocationStyle myLocationStyle;
                myLocationStyle = new MyLocationStyle();
                myLocationStyle.myLocationType(0);
                lat = aMapLocation.getLatitude() + ","+ aMapLocation.getLongitude();
                address = aMapLocation.getStreet() + aMapLocation.getStreetNum();
                et_address.setHint(address);
            }
        }
    }

    /**
     * Stops and releases the client that onCreate started; mLocationClient is always set by then,
     * since location() runs in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }
}
