/*
 * Sets up process-wide services when the app starts, and holds the single shared instance and a
 * shared MediaPlayer. onCreate stores the instance for getApp and initialises xUtils, JPush (with
 * debug logging off) and the iFlytek speech utility. It then points APIConstants at the server
 * address saved with the last LoginBean, if there is one.
 */
package zennono.com.cn.task;

import android.app.Application;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.iflytek.cloud.SpeechUtility;

import org.xutils.x;

import cn.jpush.android.api.JPushInterface;

import zennono.com.cn.task.bean.LoginBean;
import zennono.com.cn.task.common.APIConstants;
import zennono.com.cn.task.utils.PreUtils;

public class MyApplication extends Application {
    /**
     * Set in onCreate, so getApp returns null until the Application has been created.
     */
    private static MyApplication app;
    /*视频列表共用一个播放器*/
    private MediaPlayer mediaPlayer;

    public static MyApplication getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        x.Ext.init(this);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        // 语音听写（DictationUtils.initSpeech）需先初始化讯飞
        SpeechUtility.createUtility(this, "appid=YOUR_IFLYTEK_APP_ID");
        // 恢复上次登录时保存的服务器地址
        Object saved = PreUtils.getObject(this, "LoginBean");
        // The instanceof check also handles the case where nothing was saved (null). An empty
        // address leaves APIConstants unchanged.
        if (saved instanceof LoginBean && !TextUtils.isEmpty(((LoginBean) saved).getApiUrl())) {
            APIConstants.setErpUrl(((LoginBean) saved).getApiUrl());
        }
    }

    /**
     * Created on the first call and then handed to every later caller.
     */
    public MediaPlayer getMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        return mediaPlayer;
    }
}
