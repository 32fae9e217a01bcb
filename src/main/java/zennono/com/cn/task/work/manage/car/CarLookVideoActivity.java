/*
 * Shows a vehicle's video page in a WebView. onCreate reads "vehicle_no" from the intent and
 * builds the page address with that number in its query. It loads the page with wide viewport,
 * overview mode and JavaScript enabled.
 */
package zennono.com.cn.task.work.manage.car;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;

public class CarLookVideoActivity extends BaseActivity {
    @BindView(R.id.wv_car_video)
    WebView mWebView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_look_video);
        ButterKnife.bind(this);
        String carNum =  getIntent().getStringExtra("vehicle_no");
        // Uri.encode escapes the vehicle number, so spaces or non-ASCII characters in it cannot
        // break the query string.
        String url = "http://203.0.113.10/808gps/open/hls/index.html?lang=zh&vehiIdno="+Uri.encode(carNum)+"&account=YOUR_ACCOUNT&password=YOUR_PASSWORD";
        mWebView.loadUrl(url);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
    }
}
