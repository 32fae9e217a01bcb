/*
 * Fragment that lists an issue's earlier handling records, taken from the hosting
 * RelProDetailActivity, and, when the issue state and the activity's edit flag allow, lets the
 * user type or dictate a description, attach up to three photos and submit. Each photo is uploaded
 * as soon as it is picked, and the returned id is stored in pic_ids at its slot. commit then joins
 * the nonzero ids into the request. Subclasses override layoutId, initView, handleType and commit
 * to reuse the same upload and post flow on other pages. onActivityCreated runs after onCreateView
 * has bound the views, and initView reads both the views and the host's issue.
 */
package zennono.com.cn.task.relprodetailfragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.RelProDetailActivity;
import zennono.com.cn.task.adapter.HandleAndCheckAdapter;
import zennono.com.cn.task.bean.RelProListBean;
import zennono.com.cn.task.utils.DictationUtils;
import zennono.com.cn.task.utils.HttpUrls;
import zennono.com.cn.task.utils.JsonUtil;
import zennono.com.cn.task.utils.LocalUser;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.T;
import zennono.com.cn.task.work.job.emergency.entity.UploadFileResponse;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 问题处置（第3页）：以前的处置记录，状态2时可填写处置描述、上传图片并提交
 */
public class DisposeFragment extends Fragment {
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.ll_edit)
    LinearLayout ll_edit;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.photo_one)
    ImageView iv_photo_one;
    @BindView(R.id.photo_two)
    ImageView iv_photo_two;
    @BindView(R.id.photo_three)
    ImageView iv_photo_three;

    /**
     * Request code for the audio permission request; it is made on the activity, so the result is
     * delivered to the activity rather than to this fragment.
     */
    private static final int RESULT_CODE_STARTAUDIO = 20006;
    /**
     * Set in onActivityCreated and used by initView and every network callback, so it is null
     * before that point.
     */
    public RelProDetailActivity relProDetailActivity;
    /**
     * 三个位置上传图片返回的id，0代表没有上传
     */
    public int[] pic_ids = new int[3];

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout comes from layoutId so a subclass can swap it, and ButterKnife binds the
        // fields before the view is returned.
        View rootView = inflater.inflate(layoutId(), container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host is cast without a check, so this fragment only works inside
        // RelProDetailActivity; initView then reads the issue held by that activity.
        relProDetailActivity = (RelProDetailActivity) getActivity();
        initView(relProDetailActivity.ilb);
    }

    int layoutId() {
        return R.layout.fragment_handle_check;
    }

    /**
     * 列出以前的处置记录；只有状态2且可编辑时显示输入部分
     */
    void initView(RelProListBean.IssueListBean ilb) {
        // A null handle list leaves the list view without an adapter instead of failing.
        if (ilb.getHandleList() != null) {
            lv.setAdapter(new HandleAndCheckAdapter(ilb.getHandleList(), getActivity()));
        }
        // Example: state 2 with isEdit true shows the form; state 2 with isEdit false, or any
        // other state, hides it.
        ll_edit.setVisibility(ilb.getState() == 2 && relProDetailActivity.isEdit ? View.VISIBLE : View.GONE);
    }

    /**
     * AddQuestion_Handle 的 type：1 处置，2 复查
     */
    String handleType() {
        return "1";
    }

    @OnClick(R.id.photo_one)
    public void photo_one() {
        // Slot indexes are fixed per view, which keeps pic_ids aligned with the three image views.
        selectPhoto(0, iv_photo_one);
    }

    @OnClick(R.id.photo_two)
    public void photo_two() {
        selectPhoto(1, iv_photo_two);
    }

    @OnClick(R.id.photo_three)
    public void photo_three() {
        selectPhoto(2, iv_photo_three);
    }

    @OnClick(R.id.btn_luyin)
    public void luyin() {
        // If the permission is already granted, dictation writes into et_content; otherwise this
        // tap only requests the permission, and dictation starts on a later tap once it is
        // granted.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            DictationUtils.initSpeech(getActivity(), et_content);
        } else {
            String[] perms = {Manifest.permission.RECORD_AUDIO};
            ActivityCompat.requestPermissions(getActivity(), perms, RESULT_CODE_STARTAUDIO);
        }
    }

    @OnClick(R.id.btn_commit)
    public void commit() {
        // The text is trimmed first, so a description of only spaces counts as empty and stops the
        // submission.
        String detail = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(detail)) {
            T.show(getActivity(), "请填写描述内容", Toast.LENGTH_SHORT);
            return;
        }
        List<Param> params = new ArrayList<>();
        params.add(new Param("token", LocalUser.getInstance().getToken()));
        // The issue id comes from the host's issue; type is 1 here and 2 in ReviewFragment,
        // through handleType.
        params.add(new Param("issueId", String.valueOf(relProDetailActivity.ilb.getIssueId())));
        params.add(new Param("type", handleType()));
        params.add(new Param("detail", detail));
        params.add(new Param("pictureIdArray", pictureIds()));
        post(params, HttpUrls.PostFuChaWenTi, "提交成功");
    }

    /**
     * 非0的图片id按位置用逗号连起来，没有图片时为 "0"
     */
    String pictureIds() {
        // Walks the slots in order and puts a comma only before the second and later ids; example:
        // {7, 0, 9} gives 7,9 and {0, 0, 0} gives 0.
        StringBuilder sb = new StringBuilder();
        for (int id : pic_ids) {
            if (id != 0) {
                sb.append(sb.length() > 0 ? "," : "").append(id);
            }
        }
        return sb.length() > 0 ? sb.toString() : "0";
    }

    /**
     * 成功后返回结果码2并关闭详情
     */
    void post(List<Param> params, String url, final String success) {
        // The loading indicator is closed in both callbacks, so it does not stay visible after
        // success, rejection or network failure.
        relProDetailActivity.showLoading();
        OkHttpManager.getInstance().post(params, url, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                relProDetailActivity.closeLoading();
                // Success needs both a well-formed JSON string and status 1; any other result
                // shows the failure toast and keeps the page open for another try.
                if (JsonUtil.isGoodJson(jsonObject.toString()) && jsonObject.getIntValue("status") == 1) {
                    // The screen that started this activity receives result code 2 once it
                    // finishes.
                    relProDetailActivity.setResult(2);
                    T.show(relProDetailActivity, success, Toast.LENGTH_SHORT);
                    relProDetailActivity.finish();
                } else {
                    T.show(relProDetailActivity, "提交失败", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                relProDetailActivity.closeLoading();
                T.show(relProDetailActivity, getString(R.string.wangluobujia), Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * 选一张图片，立即显示并上传，上传成功后记下该位置的id
     */
    void selectPhoto(final int position, final ImageView imageView) {
        // Multiple-choice mode is capped at one file with the camera allowed, so the result holds
        // at most one entry here.
        Album.image(getActivity())
                .multipleChoice()
                .requestCode(686)
                .selectCount(1)
                .columnCount(3)
                .camera(true)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, ArrayList<AlbumFile> result) {
                        // A null or empty result leaves the slot's id and image unchanged.
                        if (result != null && result.size() > 0) {
                            File file = new File(result.get(0).getPath());
                            // The picture is shown before the upload finishes; if the upload
                            // fails, uploadFailed puts the placeholder back, so the view can
                            // briefly show a picture whose id is not stored yet.
                            Glide.with(DisposeFragment.this).load(file)
                                    .placeholder(R.mipmap.icon_photo)
                                    .error(R.mipmap.icon_photo).into(imageView);
                            postFileToServer(position, file);
                        }
                    }
                })
                .start();
    }

    /**
     * Sends the file as the multipart form field data together with the token; on success the
     * returned id goes into pic_ids[position] on the UI thread.
     */
    void postFileToServer(final int position, File f) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("data", f.getName(), RequestBody.create(MediaType.parse("image/*"), f));
        builder.addFormDataPart("token", LocalUser.getInstance().getToken());
        Request request = new Request.Builder().post(builder.build()).url(HttpUrls.PostFile).build();
        // This call uses its own OkHttpClient instead of OkHttpManager, and OkHttp runs these
        // callbacks on a background thread, hence the hops to runOnUiThread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                uploadFailed(position);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final UploadFileResponse upload = JsonUtil.string2Object(response.body().string(), UploadFileResponse.class);
                // A null parse result or any code other than the string 1 counts as a failed
                // upload.
                if (upload != null && TextUtils.equals(upload.getCode(), "1")) {
                    relProDetailActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Written on the UI thread, where commit also runs, so the id is in
                            // place for the next submission.
                            pic_ids[position] = upload.getDataId();
                        }
                    });
                } else {
                    uploadFailed(position);
                }
            }
        });
    }

    /**
     * Handles network errors, unreadable responses and rejected uploads alike, and clears the
     * slot's id and picture so commit does not send an id for a photo that failed.
     */
    private void uploadFailed(final int position) {
        relProDetailActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pic_ids[position] = 0;
                ImageView[] views = {iv_photo_one, iv_photo_two, iv_photo_three};
                // Glide.clear cancels any pending load into the view before the placeholder is
                // set, so a late load cannot replace the placeholder.
                Glide.clear(views[position]);
                views[position].setImageResource(R.mipmap.icon_photo);
                T.show(relProDetailActivity, "图片上传失败", Toast.LENGTH_SHORT);
            }
        });
    }
}
