/*
 * On process start, stores the application instance in a static field, registers the WeChat API
 * under Constants.WEIXIN_KEY and creates the image and font cache folders.
 */
package com.zendanex.jiwai;

import android.app.Application;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zendanex.jiwai.util.FileUtil;

public class MyApplication extends Application {
    // 用来记住是微信发送还是分享
    public static  boolean weixinType = false;
    private static MyApplication application;
    public static IWXAPI weixinapi = null;

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getInstace() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initData, so anything initData reaches can already use getInstace.
        application = MyApplication.this;
        initData();
    }

    private void initData() {
        // 创建微信api
        weixinapi = WXAPIFactory.createWXAPI(this, Constants.WEIXIN_KEY);
        weixinapi.registerApp(Constants.WEIXIN_KEY);

        // 创建文件文件夹
        FileUtil.creatFilefolder(Constants.FORWARDIMAGE);
        FileUtil.creatFilefolder(Constants.FONT_CACHE);
    }
}
