package zennono.com.cn.task.work.job.qualityCheck;

import android.Manifest;

import zennono.com.cn.task.activity.BaseActivity;

/**
 * 添加扣分项
 */
public class AddKouFenXiangActivity extends BaseActivity {
    /**
     * 拍照选图需要的权限
     */
    public static String[] PERMISSION = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
}
