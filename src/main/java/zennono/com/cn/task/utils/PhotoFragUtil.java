package zennono.com.cn.task.utils;

import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

/**
 * 拍照工具:为 Fragment 打开相机
 */
public class PhotoFragUtil {

    /**
     * 打开相机拍照,结果(data 中的 "data" 缩略图)回到 fragment 的 onActivityResult
     *
     * @param requestCode 请求码
     */
    public static void choose(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
    }
}
