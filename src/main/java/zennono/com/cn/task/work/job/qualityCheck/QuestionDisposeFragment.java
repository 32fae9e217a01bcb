/*
 * Shows one deduction item for handling, lets the user edit its description by typing or speech
 * dictation, replace up to three photos, and submit the result. onViewCreated binds the views,
 * reads the item from the host activity's intent, and initView fills the fields, sets their
 * editability from the item's state and seeds the per-slot picture ids. A photo tap checks the
 * camera and storage permissions, opens a picker, and uploads the chosen image with OkHttp; on
 * success the returned id joins sbIds on the UI thread. submit sends the description, issue id and
 * joined ids through mInteraction, and on success closes the activity. mContext, set in onAttach,
 * serves the dialogs, Glide and the casts to BaseActivity.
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
 * 质量三检-问题处置
 */
public class QuestionDisposeFragment extends BaseFragment {
	/**
	 * Keys under which newInstance stores its two strings and onCreate reads them back into
	 * mParam1 and mParam2.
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


	private String mParam1;
	private String mParam2;

	private int state;

	/**
	 * Comma-separated picture ids sent with the submission. It is seeded from the item's existing
	 * pictures in initView and extended by each successful upload; a new picture in a slot removes
	 * that slot's earlier id.
	 */
	private StringBuilder sbIds = new StringBuilder();
	/** Per photo view id: the slot's latest picture file and the id of its picture in sbIds. */
	private final Map<Integer, File> photoFiles = new HashMap<>();
	private final Map<Integer, String> photoIds = new HashMap<>();
	private Context mContext;
	/**
	 * All three are requested together through PermissionGen under request code 106 when a photo
	 * slot is tapped without every one of them granted.
	 */
	private static final String[] PERMISSION = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
	/**
	 * Request code for the record-audio request in luyin; onRequestPermissionsResult matches it to
	 * report a denial.
	 */
	private static final int RESULT_CODE_STARTAUDIO = 20006;

	private DeductionItemEntity itemEntity;//扣分项实体类

	/**
	 * With RECORD_AUDIO granted, dictation starts and writes into the description field; otherwise
	 * the permission is requested, and the result handler does not start dictation, so the user
	 * taps again after granting.
	 */
	@OnClick(R.id.btn_luyin)
	public void luyin() {
		if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
			DictationUtils.initSpeech(getActivity(), tv_koufenyuanyin);
		} else {
			String[] perms = {Manifest.permission.RECORD_AUDIO};
			ActivityCompat.requestPermissions(getActivity(), perms, RESULT_CODE_STARTAUDIO);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Every result is passed to PermissionGen first so its @PermissionSuccess and
		// @PermissionFail methods for code 106 run; the audio code is then checked here as well.
		PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        if (requestCode == RESULT_CODE_STARTAUDIO) {
			boolean albumAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
			if (!albumAccepted) {
				T.show(getActivity(), "请开启应用录音权限", Toast.LENGTH_SHORT);
			}
        }
    }

	/**
	 * Arguments set through a Bundle are kept by the framework when the fragment is recreated.
	 */
	public static QuestionDisposeFragment newInstance(String param1, String param2) {
		QuestionDisposeFragment fragment = new QuestionDisposeFragment();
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
		return inflater.inflate(R.layout.fragment_question_dispose, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		ButterKnife.bind(this, view);

		// The item comes from the host activity's intent, not from the fragment arguments; if it
		// is absent, initView returns at once and every field keeps its layout default.
		itemEntity = (DeductionItemEntity) getActivity().getIntent().getSerializableExtra("deduction_item_entity");

		initView();
		initData();

	}

	/**
	 * Only state 2 shows the submit button and enables the description and the three photo slots;
	 * any other state leaves the item read-only.
	 */
	private void initView() {
		if(itemEntity == null) return;
		//设置提交按钮显示状态
		int state = itemEntity.getState();
		if(state == 2){
			bt_submit.setVisibility(View.VISIBLE);
			tv_koufenyuanyin.setEnabled(true);
			iv_photo_one.setEnabled(true);
			iv_photo_two.setEnabled(true);
			iv_photo_three.setEnabled(true);
		}else{
			bt_submit.setVisibility(View.GONE);
			tv_koufenyuanyin.setEnabled(false);
			iv_photo_one.setEnabled(false);
			iv_photo_two.setEnabled(false);
			iv_photo_three.setEnabled(false);
		}

		//考评中隐藏提交按钮
		String qualityScoreCheck = getActivity().getIntent().getStringExtra("qualityScoreCheck");
		if(!TextUtils.isEmpty(qualityScoreCheck)){
			bt_submit.setVisibility(View.GONE);
		}

		tv_question_assign_date.setText(itemEntity.getLimitTime() + "");
		String time;
		// If the remaining hours divided by 24 exceed 0, days are shown; for an integer count, 50
		// gives 50/24 = 2 and shows 2天, while 23 gives 0 and shows 23小时.
		if(itemEntity.getRemainTime() / 24 > 0){
			time = itemEntity.getRemainTime() / 24 + "天";
		}else {
			time = itemEntity.getRemainTime() + "小时";
		}

		tv_question_assign_time.setText(time);
		tv_koufenyuanyin.setText(itemEntity.getDetail());

		// The first three pictures fill the slots in order and record their ids per slot; every
		// picture's id, including any past the third, is added to sbIds with a trailing comma, so
		// ids 7 and 9 give "7,9,".
		if(itemEntity.getPictureList() != null && itemEntity.getPictureList().size() > 0){
			List<PictureList> listPic = itemEntity.getPictureList();
			for(int i = 0 ; i < listPic.size(); i++){
				PictureList pictureList = listPic.get(i);
				if(i == 0){
					loadImage(iv_photo_one, pictureList.getPicture());
					photoIds.put(R.id.iv_photo_one, String.valueOf(pictureList.getPictureId()));
				}else if(i == 1){
					loadImage(iv_photo_two, pictureList.getPicture());
					photoIds.put(R.id.iv_photo_two, String.valueOf(pictureList.getPictureId()));
				}else if(i == 2){
					loadImage(iv_photo_three, pictureList.getPicture());
					photoIds.put(R.id.iv_photo_three, String.valueOf(pictureList.getPictureId()));
				}
				sbIds.append(pictureList.getPictureId());
				sbIds.append(",");
			}
		}
	}

	/**
	 * Uses mContext, so it needs the fragment to be attached; the same placeholder image appears
	 * while loading and on error.
	 */
	private void loadImage(ImageView iv, String picture) {
		Glide.with(mContext).load(picture).placeholder(R.mipmap.icon_nophoto).error(R.mipmap.icon_nophoto).into(iv);
	}

	private void initData() {
	}

	/**
	 * Each photo slot passes its own view on, so the later upload result lands in the slot that
	 * was tapped.
	 */
	@OnClick({R.id.iv_photo_one, R.id.iv_photo_three, R.id.iv_photo_two, R.id.bt_submit})
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.iv_photo_one:
				applyPermission(iv_photo_one);
				break;
			case R.id.iv_photo_three:
				applyPermission(iv_photo_three);
				break;
			case R.id.iv_photo_two:
				applyPermission(iv_photo_two);
				break;

			case R.id.bt_submit://问题处置
				submit();
				break;
		}
	}

	/**
	 * An empty trimmed description stops here with a message before any request. The trailing
	 * comma is cut from the id list, so "7,9," is sent as "7,9"; with no ids at all, "0" is sent.
	 */
	private void submit() {
		Map<String, Object> map = new HashMap<>();
		LocalUser user = LocalUser.getInstance();
		map.put("token", user.getToken());
		map.put("type", 1);
		String resion = tv_koufenyuanyin.getText().toString().trim();
		if(TextUtils.isEmpty(resion)){
			((BaseActivity)mContext).showMessage("请填写描述内容");
			return;
		}
		map.put("detail", resion);
		map.put("issueId", itemEntity.getIssueId());
		String ids = sbIds.toString();
		if(!TextUtils.isEmpty(ids)){
			ids = ids.substring(0, ids.length() - 1);
			map.put("pictureIdArray", ids);
		}else {
			map.put("pictureIdArray", "0");
		}

		mInteraction.addQuestion_Handle(map, new IBaseInteraction.BaseListener<BaseResponse>() {
			@Override
			public void success(BaseResponse response) {
				((BaseActivity)mContext).showMessage("提交成功");
				// RESULT_OK tells the caller the item was handled before this screen closes.
				// mContext stays set after the fragment is detached.
				((Activity) mContext).setResult(Activity.RESULT_OK);
				((Activity) mContext).finish();
			}

			@Override
			public void error(String error) {
				((BaseActivity)mContext).showMessage(error);
			}
		});
	}

	/**
	 * If any of the three permissions is missing, PermissionGen requests all three and this tap
	 * does not open the picker; a later tap opens it once all are granted.
	 */
	private void applyPermission(ImageView imageView) {
		if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
				ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
			selectPhoto(imageView);
		} else {
			PermissionGen.needPermission(this, 106, PERMISSION);
		}
	}

	@PermissionSuccess(requestCode = 106)
	public void doLocation() {

	}

	/**
	 * Runs through PermissionGen when the code-106 request is denied.
	 */
	@PermissionFail(requestCode = 106)
	public void doFailLocation() {
		((BaseActivity) mContext).showMessage("获取权限失败");
	}

	/**
	 * The dialog holds the host activity only weakly. A bitmap result is written to a cache file
	 * before upload; a file-list result uploads the first file as it is. Both pass the slot's view
	 * id to postFileToServer.
	 */
	private void selectPhoto(ImageView imageView) {
		WeakReference<Activity> softReference = new WeakReference<>((BaseActivity) mContext);
		PhotoSelectDialog.getInstance(softReference, new PhotoSelectDialog.OnPhotoSelectCallback() {
			@Override
			public void onResult(Bitmap bitmap, String path) {
				// The preview is set before the file is written, so if writing fails the slot
				// shows the new image but nothing is uploaded.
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
				if (images != null && images.size() > 0) {
					File f = new File(images.get(0).getPath());
					Glide.with((Context) mContext).load(f).placeholder(R.mipmap.icon_photo).error(R.mipmap.icon_photo).into(imageView);
					postFileToServer(f, imageView.getId());
				} else {
					((BaseActivity) mContext).showMessage("选择图片失败");
				}
			}
		}).show();
	}

	/**
	 * Sends the file as a multipart "data" part with the token as a form field. Removing the old
	 * id: with sbIds "7,9," and old id 9, ",7,9," gives index 2 for ",9,", which in sbIds is where
	 * "9" starts, and delete(2, 4) leaves "7,". The added leading comma keeps id 7 from matching
	 * inside "17,".
	 */
	public void postFileToServer(final File f, final int slot) {
		// A new picture for a slot (its view id) takes the place of its earlier one and that one's id.
		photoFiles.put(slot, f);
		String oldId = photoIds.remove(slot);
		if (oldId != null) {
			int i = ("," + sbIds).indexOf("," + oldId + ",");
			sbIds.delete(i, i + oldId.length() + 1);
		}

		Map<String, Object> params = new HashMap<>();
		LocalUser localUser = LocalUser.getInstance();
		params.put("token", localUser.getToken());

		// A new client is created for each upload.
		OkHttpClient okHttpClient = new OkHttpClient();
		MultipartBody.Builder builder = new MultipartBody.Builder()
				.setType(MultipartBody.FORM);

		RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), f);
		builder.addFormDataPart("data", f.getName(), imageBody);
		//传递参数，通过map的方法
		if (params != null) {
			// Each value is cast to String, which holds for the token, the only entry here.
			for (Map.Entry<String, Object> stringObjectEntry : params.entrySet()) {
				builder.addFormDataPart(stringObjectEntry.getKey(), (String) stringObjectEntry.getValue());
			}
		}

		//创建RequestBody完成后，构造Request调用

		Request request = new Request.Builder()
				.post(builder.build())//传入RequestBody
				.url(HttpUrls.PostFile)
				.build();
		// This callback runs on an OkHttp background thread. A failed upload adds no id and shows
		// a message.
		okHttpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				((BaseActivity) mContext).showMessage("图片上传失败");
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				if (response == null) return;
				// The body is read once as a string and parsed only if JsonUtil judges it valid
				// JSON; anything else counts as a failed upload.
				String s = response.body().string();
				Logger.e("TAG", "=====:  " + s);
				final UploadFileResponse fileResponse = JsonUtil.isGoodJson(s) ? JsonUtil.string2Object(s, UploadFileResponse.class) : null;
				// Only code "1" counts as success. The returned id is appended with a trailing
				// comma to match the format submit expects, on the UI thread, and only if the slot
				// still holds this picture.
				if(fileResponse != null && TextUtils.equals(fileResponse.getCode(), "1")){
					((Activity) mContext).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The comparison is by reference, so if a newer picture was chosen for
							// this slot while the upload ran, the older upload's id is dropped.
							if (photoFiles.get(slot) == f) {
								photoIds.put(slot, String.valueOf(fileResponse.getDataId()));
								sbIds.append(fileResponse.getDataId()).append(",");
							}
						}
					});
				} else {
					((BaseActivity) mContext).showMessage("图片上传失败");
				}
			}
		});
	}

	/**
	 * Every call writes its own cache file. If writing fails, null is returned.
	 */
	private File convertBitmapToFile(Bitmap bitmap) {
		// The nanosecond timestamp keeps each name distinct. The whole bitmap is compressed into
		// memory before writing, the finally block closes the stream even when the write fails,
		// and any exception makes the method return null so the caller shows an error.
		File f = null;
		try {
			f = new File(mContext.getCacheDir(), "portrait_" + System.nanoTime() + ".jpg");
			f.createNewFile();

			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);

			byte[] bitmapdata = bos.toByteArray();

			//write the bytes in file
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

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Stored here for the dialogs, Glide loads, permission checks and network callbacks that
		// run later.
		mContext = context;
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

}
