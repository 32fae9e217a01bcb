/*
 * Bottom sheet offering three choices: pick from the gallery through ImagePickActivity, take a
 * photo through PhotoFragUtil, or cancel. getInstance stores the activity reference, the callback
 * and a new instance in static fields. show() displays that stored instance, so getInstance must
 * run before show, and the latest call replaces the callback for every sheet. Results arrive in
 * this fragment's onActivityResult, which forwards a camera bitmap via onResult or the picked
 * files via onFileResult and then dismisses the sheet.
 */
package zennono.com.cn.task.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import zennono.com.cn.task.R;
import zennono.com.cn.task.utils.Logger;
import zennono.com.cn.task.utils.PhotoFragUtil;

import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 照片选择底部弹框
 */

@SuppressLint("ValidFragment")
public class PhotoSelectDialog extends BottomSheetDialogFragment {
    /**
     * Static, so shared by all instances and replaced on each getInstance call.
     */
    private static PhotoSelectDialog mDialogFrag;
    private static OnPhotoSelectCallback mCallback;
    /**
     * Inflated once per instance and reused if the dialog is built again.
     */
    private View rootView = null;
    private static WeakReference<Activity> softReference;

    public PhotoSelectDialog() {
    }

    public static PhotoSelectDialog getInstance(WeakReference<Activity> reference, OnPhotoSelectCallback callback) {
        mCallback = callback;
        mDialogFrag = new PhotoSelectDialog();
        softReference = reference;
        return mDialogFrag;
    }

    public interface OnPhotoSelectCallback {
        void onResult(Bitmap path, String filePath);

        void onFileResult(ArrayList<ImageFile> imageFiles);
    }

    public void show() {
        // The referenced activity must still be alive and must be a FragmentActivity for this cast
        // and lookup to work.
        mDialogFrag.show(((FragmentActivity) softReference.get()).getSupportFragmentManager(), "bottomDialog");

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        if (rootView == null) {
            rootView = View.inflate(getContext(), R.layout.dialog_common_bottom_fragment, null);
            initView();
        }
        // When the dialog is rebuilt, the reused view may still sit in the old dialog's container;
        // a view can have only one parent, so it is detached first.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        dialog.setContentView(rootView);
        // After setContentView the sheet container is this view's parent, and making it
        // transparent lets the layout's own background show.
        View parent = (View) (rootView.getParent());
        parent.setBackgroundColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= 19) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return dialog;
    }

    private void initView() {
        TextView btnPhoto = (TextView) rootView.findViewById(R.id.btn_bottom_dialog_frag_photo);
        TextView btnCamera = (TextView) rootView.findViewById(R.id.btn_bottom_dialog_frag_camera);
        TextView btnCancel = (TextView) rootView.findViewById(R.id.btn_bottom_dialog_frag_cancel);

        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing this fragment as the starter makes the picker's result return to this
                // fragment's onActivityResult with request code 66.
                start(PhotoSelectDialog.this, 1, 1,
                        true, true, false, 66);
            }
        });
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoFragUtil.choose(PhotoSelectDialog.this, 1);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 调用照片选择器
     *
     * @param requestCode 请求码
     */
    public static void start(Fragment activity, int maxSelectNum, int mode, boolean isShow, boolean enablePreview, boolean enableCrop, int requestCode) {
        Intent intent = new Intent(activity.getContext(), ImagePickActivity.class);
        intent.putExtra("ShowCamera", isShow);
        intent.putExtra("MaxSelectNum", maxSelectNum);
        intent.putExtra("SelectMode", mode);
        intent.putExtra("EnablePreview", enablePreview);
        intent.putExtra("EnableCrop", enableCrop);
        // Started from the fragment rather than the activity, so the fragment receives the result.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            // 66 is the picker, 1 the camera (PhotoFragUtil.choose); other codes are ignored here.
            switch (requestCode) {
                case 1:
                    // Expects a Bitmap under the "data" extra, and the file path argument is
                    // always null here.
                    mCallback.onResult((Bitmap) data.getExtras().get("data"), null);
                    dismiss();
                    break;
                case 66:
                    // The picker returns its selection as a parcelable list under
                    // "ResultPickImage".
                    ArrayList<ImageFile> imageFiles = data.getParcelableArrayListExtra("ResultPickImage");
                    Logger.e("TAG", "=====: "+imageFiles);
                    mCallback.onFileResult(imageFiles);
                    dismiss();
                    break;
            }
        }
    }
}
