/*
 * Records one cleaning entry for a collection point and posts it to the server. onCreate reads the
 * login token and the ids passed by the caller, shows the point title and the current time, and
 * wires the back, photo, time and submit controls. The photo dialog callback stores the chosen
 * picture in the shared `file` field. saveGarbageTruckItem later reads that field, the time text
 * and the two weight inputs, serializes them into one JSON string and posts it along with the
 * file. A fresh pick replaces `file`, so only the most recent one is uploaded.
 */
package zennono.com.cn.task.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.GarbageTrunkItemPostBean;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.widget.PhotoSelectDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/*
* 卫生保洁 新建
* */
public class GarbageCleanPointCreateActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_pointname)
    TextView tv_pointname;
    @BindView(R.id.et_cleanbucket)
    EditText et_cleanbucket;
    @BindView(R.id.et_cleanbag)
    EditText et_cleanbag;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.iv_image1)
    ImageView iv_image1;
    @BindView(R.id.iv_image2)
    ImageView iv_image2;
    @BindView(R.id.iv_image3)
    ImageView iv_image3;
    @BindView(R.id.bt_submit)
    Button bt_submit;
    /**
     * Fallback source for the request-code-2 result, used when the returned Intent carries no data
     * URI.
     */
    Uri photoUri;

    String time = "";
    /**
     * Ids from the launching Intent; each stays null when the caller left that extra out. A null
     * pointTaskId is sent as "0" on submit; the other ids are sent as they are.
     */
    private String trashTaskId;
    private String pointTaskId;
    private String pointId;
    /**
     * Read once in onCreate and copied into the JSON body on each submit, so a token change after
     * the screen opens is not picked up.
     */
    String token = "";
    /**
     * Attachment for the submit request; overwritten by each photo chosen through the dialog.
     */
    private File file;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garbagecleanpointcreate);
        ButterKnife.bind(this);
        // Taken before any request is built; saveGarbageTruckItem reuses this value rather than
        // asking LocalUser again.
        token = LocalUser.getInstance().getToken();
        String string = getIntent().getStringExtra("title");
        tv_pointname.setText(string);
        trashTaskId = getIntent().getStringExtra("trashTaskId");
        pointTaskId = getIntent().getStringExtra("pointTaskId");
        pointId = getIntent().getStringExtra("pointId");

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only the first image view opens the photo dialog, and every pick writes the same `file`
        // field.
        iv_image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhoto(iv_image1);
            }
        });
        // Prefills the current time in the same pattern the picker writes, so submitting without
        // opening the picker sends the moment the screen opened as cleanTime.
        tv_time.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
        ll_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built anew on each tap; the listener overwrites tv_time, whose text is what
                // submit sends.
                TimePickerView pvTime = new TimePickerBuilder(GarbageCleanPointCreateActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Log.i("pvTime", "onTimeSelect");

                        tv_time.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(date));
                        // The black colour is set only after a pick, so it shows that a time was
                        // chosen rather than prefilled.
                        tv_time.setTextColor(getResources().getColor(R.color.black000));
                    }
                }).setType(new boolean[]{true, true, true, true, true, true}).isDialog(true).build();
                pvTime.show();
            }
        });

        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveGarbageTruckItem();
            }
        });

    }

    /**
     * Writes the bitmap as PNG to a new cache file on each call, so a later pick does not overwrite
     * the file of an upload still in progress. PNG is lossless, so the quality argument 0 has no
     * effect. The File is returned even when writing throws, so it may be empty or partial.
     */
    private File convertBitmapToFile(Bitmap bitmap) {
        File f = null;// 把图片写入缓存文件
        try {
            f = new File(this.getCacheDir(), "portrait_" + System.nanoTime() + ".jpg");
            f.createNewFile();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            //将bitmap放入字节数组流中
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
            //将bitmap字节数组流写入到本地文件
            byte[] bitmapdata = bos.toByteArray(); /*保存*/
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
     * The dialog is given only a weak reference to this activity. A bitmap result is shown in the
     * view and written to `file`. For a file result, the first entry becomes `file`, which is the attachment uploaded on
     * submit.
     */
    private void selectPhoto(final ImageView imageView) {
        final WeakReference<Activity> activityWeakReference = new WeakReference<Activity>(this);
        PhotoSelectDialog.getInstance(activityWeakReference, new PhotoSelectDialog.OnPhotoSelectCallback() {
            @Override
            public void onResult(Bitmap bitmap, String path) {
                // The view shows the bitmap before the file is written, so the preview appears
                // even if writing fails.
                imageView.setImageBitmap(bitmap);
                showLoading();
                // Conversion runs on the UI thread between showLoading and closeLoading.
                file = convertBitmapToFile(bitmap);
                closeLoading();
            }

            @Override
            public void onFileResult(ArrayList<ImageFile> files) {
                // A null or empty list leaves `file` and the image unchanged.
                if (files == null || files.size() <= 0) {
                    showMessage("选择图片失败");
                    return;
                }
                file = new File(files.get(0).getPath());
                // The icon serves both as the loading placeholder and as the error image.
                Glide.with(GarbageCleanPointCreateActivity.this).load(file).placeholder(R.mipmap.icon_photo).error(R.mipmap.icon_photo).into(imageView);
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bitmap bitmap = null;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2: {
                    Uri uriSele = null;
                    if (data != null && data.getData() != null) {
                        uriSele = data.getData();
                    }
                    // The Intent's data URI wins; photoUri is read only when the Intent has none.
                    if (uriSele == null && photoUri != null) {
                        uriSele = this.photoUri;
                    }
                    if (uriSele != null) {
                        InputStream in = null;
                        try {
                            in = this.getContentResolver().openInputStream(uriSele);
                            bitmap = BitmapFactory.decodeStream(in);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } finally {
                            if (in != null) {
                                try {
                                    in.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        if (bitmap != null) {
                            String fileName = System.currentTimeMillis() + "_user_avator.png";
                            iv_image1.setImageBitmap(bitmap);
                        }
                    }
                }
            }
        }
        // Reached for every request code and result, so the base class still sees results this
        // method ignores.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the entry, posts it with the file list, and reports the outcome through toasts.
     * showLoading here is matched by closeLoading in both callback branches.
     */
    protected void saveGarbageTruckItem() {

        showLoading();

        List<Param> params;
        params = new ArrayList<>();
        params.add(new Param("token", token));
        params.add(new Param("trashTaskId", trashTaskId));
        params.add(new Param("isExtra", "1"));
        params.add(new Param("pointTaskId", "0"));
        params.add(new Param("pointId", "23662"));
        params.add(new Param("cleanTime", tv_time.getText().toString()));
        params.add(new Param("pointBucketWeight", "1"));
        params.add(new Param("pointBagWeight", "0"));
        params.add(new Param("pointTonWeight", "0"));


        GarbageTrunkItemPostBean garbageTrunkItemPostBean = new GarbageTrunkItemPostBean();
        garbageTrunkItemPostBean.setToken(token);
        garbageTrunkItemPostBean.setTrashTaskId(trashTaskId);
        // Every entry from this screen is sent with isExtra 1.
        garbageTrunkItemPostBean.setIsExtra(1);
        if(pointTaskId !=null){
            garbageTrunkItemPostBean.setPointTaskId(pointTaskId);
        }else {
            garbageTrunkItemPostBean.setPointTaskId("0");
        }
        garbageTrunkItemPostBean.setPointId(pointId);
        garbageTrunkItemPostBean.setCleanTime(tv_time.getText().toString().trim());
        // Weights are trimmed text; empty inputs are sent as empty strings, with no check for a
        // number.
        garbageTrunkItemPostBean.setPointBucketWeight(et_cleanbucket.getText().toString().trim());
        garbageTrunkItemPostBean.setPointBagWeight(et_cleanbag.getText().toString().trim());
        // Ton weight is always sent as "0".
        garbageTrunkItemPostBean.setPointTonWeight("0");

        // The bean's fields become one JSON string that is sent as a single form value.
        String s1 = JSON.toJSONString(garbageTrunkItemPostBean);

        // After clearing, the JSON under "data" is the only form field that goes with the file.
        params.clear();
        params.add(new Param("data", s1));

        List<File> files = new ArrayList<>();
        // `file` is null when no picture was chosen through the photo dialog.
        files.add(file);


        LogUtils.e("files ==" + files.toString());


        OkHttpManager.getInstance().post(params, files, HttpUrls.SaveGarbageTruckItem, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // Closed before the JSON check, so the indicator goes away even for a response
                // that shows no toast.
                closeLoading();
                // Success is reported only when "status" is present and equals 1. A response that
                // fails the JSON check produces no message beyond closing the loading indicator.
                if (JsonUtil.isGoodJson(jsonObject.toString())) {
                    LogUtils.e("jsonObject ==" + jsonObject.toString());
                    if (jsonObject.containsKey("status") && jsonObject.getIntValue("status") == 1) {
                        Toast.makeText(GarbageCleanPointCreateActivity.this, "提交成功", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(GarbageCleanPointCreateActivity.this, "提交失败", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // Network or server failure shows the same failure toast as a non-1 status.
                closeLoading();
                Toast.makeText(GarbageCleanPointCreateActivity.this, "提交失败", Toast.LENGTH_LONG).show();
            }
        });
    }
}
