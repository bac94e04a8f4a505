/*
 * Holds shared constants: the app's folder and file paths under external storage, the preferences
 * name, the WeChat app id and the font server URL.
 */
package com.zendanex.jiwai;

import android.os.Environment;

public interface Constants {

    boolean debug = false;

    /**
     * Read once when the interface is initialized, so every derived path below uses the same root.
     */
    String SDCARD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    String BASE_FOLDER = SDCARD_PATH + "/jiwai";
    String FORWARDIMAGE = BASE_FOLDER + "/images/"; // 存放下载的图片 或 打印的图片文件夹
    String FONT_CACHE = BASE_FOLDER + "/font_cache/"; // 字体存放缓存
    String CAMERA_IMAGE_NAME = BASE_FOLDER + "/camera.jpg"; //需要两个临时变量
    String CROP_IMAGE_NAME = BASE_FOLDER + "/temp.jpg";

    String PREFERENCES_NAME = "localconfig";
    String WEIXIN_KEY =  "WEIXIN_APP_ID_PLACEHOLDER"; // appId

    String FONT_REQUEST_URL = "http://push.fontserver.example:8087/FontServer/single";
}
