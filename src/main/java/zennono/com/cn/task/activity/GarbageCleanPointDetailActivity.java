/*
 * Shows one cleaned collection point read-only, from a point bean passed in the launching Intent.
 * onCreate fills the name, weight, clean time and unload name, then starts one background thread
 * for each of the first three picture URLs. Each thread downloads and decodes its image with
 * getPic and posts it to its own photo view on the UI thread. The downloads run in parallel and
 * may finish in any order; each touches only its own view.
 */
package zennono.com.cn.task.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.GarbageCleanDetailBean;
import zennono.com.cn.task.utils.FullPhotoView;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/*卫生保洁 监管明细*/
public class GarbageCleanPointDetailActivity extends BaseActivity {
    @BindView(R.id.tv_pointname)
    TextView tv_pointname;
    @BindView(R.id.tv_pointweight)
    TextView tv_pointweight;
    @BindView(R.id.tv_pointtime)
    TextView tv_pointtime;
    @BindView(R.id.tv_unloadname)
    TextView tv_unloadname;
    @BindView(R.id.fpv_image1)
    FullPhotoView fpv_image1;
    @BindView(R.id.fpv_image2)
    FullPhotoView fpv_image2;
    @BindView(R.id.fpv_image3)
    FullPhotoView fpv_image3;

    @BindView(R.id.ll_nophoto)
    LinearLayout ll_nophoto;
    @BindView(R.id.ll_photo)
    LinearLayout ll_photo;

    /**
     * Bound to iv_back through the binding class; delegates to the normal back behaviour.
     */
    @OnClick(R.id.iv_back)
    public void back() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garbagecleanpointdetail);
        ButterKnife.bind(this);
        // The caller must put a serializable point bean under "point"; without it, the
        // getPointName call on the next line throws.
        GarbageCleanDetailBean.CleanListBean.PointListBean pointListBean = (GarbageCleanDetailBean.CleanListBean.PointListBean) getIntent().getSerializableExtra("point");
        Log.e("DEV--POINT", pointListBean.getPointName());
        tv_pointname.setText(pointListBean.getPointName());
        // The first non-null weight wins, with bucket before bag before ton; bucket null and bag
        // "3" shows "3包". When all three are null the weight text keeps its layout value.
        if (pointListBean.getPointBucketWeight() != null) {
            tv_pointweight.setText(pointListBean.getPointBucketWeight() + "桶");
        } else if (pointListBean.getPointBagWeight() != null) {
            tv_pointweight.setText(pointListBean.getPointBagWeight() + "包");
        } else if (pointListBean.getPointTonWeight() != null) {
            tv_pointweight.setText(pointListBean.getPointTonWeight() + "吨");
        }
        tv_pointtime.setText(pointListBean.getCleanTime());
        tv_unloadname.setText(pointListBean.getUnloadName());
        // A non-null list swaps the placeholder for the photo area even when the list is empty.
        // URLs beyond the third have no matching view and are skipped.
        if (pointListBean.getPictures() != null) {
            ll_nophoto.setVisibility(View.GONE);
            ll_photo.setVisibility(View.VISIBLE);
            for (int i = 0; i < pointListBean.getPictures().size(); i++) {
                if (i == 0) {
                    // Copied into a final local because the anonymous Runnable can capture only
                    // final or effectively final variables, and i changes each pass.
                    final int finalI = i;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final Bitmap bitmap = getPic(pointListBean.getPictures().get(finalI));
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A null bitmap from a failed download clears the image, but
                                    // the view is still made visible.
                                    fpv_image1.setImageBitmap(bitmap);
                                    fpv_image1.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }).start();
                } else if (i == 1) {
                    final int finalI1 = i;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final Bitmap bitmap2 = getPic(pointListBean.getPictures().get(finalI1));
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    fpv_image2.setImageBitmap(bitmap2);
                                    fpv_image2.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }).start();

                } else if (i == 2) {
                    final int finalI2 = i;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final Bitmap bitmap3 = getPic(pointListBean.getPictures().get(finalI2));
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    fpv_image3.setImageBitmap(bitmap3);
                                    fpv_image3.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }).start();

                }
            }
        }


    }

    /**
     * Blocking download and decode that must run off the UI thread; Android rejects network calls
     * on the main thread. Each call builds its own OkHttpClient. It returns null on an
     * IOException, and BitmapFactory also returns null when the body is not a decodable image.
     */
    public Bitmap getPic(String url) {
        try {

            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(url).build();
            ResponseBody body = client.newCall(request).execute().body();
            try {
                InputStream in = body.byteStream();
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                return bitmap;
            } finally {
                // The body is closed whether decoding returns or throws, which frees the
                // connection.
                body.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
