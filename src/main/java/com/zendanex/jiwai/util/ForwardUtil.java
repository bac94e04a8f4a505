/*
 * Sends a saved image file to sharing apps. Each channel except WeChat first records a
 * share_channel analytics event through UmengUtils, so attempts are counted even when the target
 * app is missing; WeChat records its event before the install check. Qzone, Sina and Other use an
 * ACTION_SEND intent. QQ adds an installed-version check and an explicit activity, and WeChat goes
 * through its SDK with a compressed thumbnail. Missing apps are reported with the no_app_installed
 * toast, except in forwardOther.
 */
package com.zendanex.jiwai.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.zendanex.jiwai.MyApplication;
import com.zendanex.jiwai.R;

import java.io.File;
import java.util.List;

public class ForwardUtil {
    
    public static void forwardQZone(Context context, String imagePath){
        try {    
            UmengUtils.shareChannel(context, "Qzone");
            Intent shareIntent = new Intent(Intent.ACTION_SEND);  
            Uri imageFileUri = null;  
            File imageFile = new File(imagePath);  
            // If the file is missing, the stream extra is a null Uri and the intent is still sent.
            if (imageFile != null && imageFile.exists()) {  
                imageFileUri = Uri.fromFile(imageFile);  
            }  
            shareIntent.setType("image/*");  
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageFileUri);
            // setPackage limits the intent to that app. When the app is not installed,
            // startActivity throws and the catch shows the toast.
            shareIntent.setPackage("com.qzone");
            context.startActivity(shareIntent);     
        } catch (Exception e) {
            Toast.makeText(context, context.getResources().getString(R.string.no_app_installed), Toast.LENGTH_SHORT).show();
        }
    }
    
    public static void forwardSina(Context context, String imagePath){
        try {    
            UmengUtils.shareChannel(context, "Sina");
            Intent shareIntent = new Intent(Intent.ACTION_SEND);  
            Uri imageFileUri = null;  
            File imageFile = new File(imagePath);  
            if (imageFile != null && imageFile.exists()) {  
                imageFileUri = Uri.fromFile(imageFile);  
            }   
            shareIntent.setType("image/*"); 
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageFileUri);  
            shareIntent.setPackage("com.sina.weibo");
            context.startActivity(shareIntent);     
        } catch (Exception e) {
            Toast.makeText(context, context.getResources().getString(R.string.no_app_installed), Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * 分享到微信
     * 
     * @param isTimeLine true 微信朋友圈  false 微信好友
     * @param path 图片路径
     */
    public static void shareToWeixin(Context context, boolean isTimeLine, String path) {
        if(isTimeLine){
            UmengUtils.shareChannel(context, "WeixinGroup");
        }else{
            UmengUtils.shareChannel(context, "Weixin");
        }
        IWXAPI api = MyApplication.weixinapi;
        // The toast and early return happen only when both checks are false; if either is true,
        // the request goes ahead.
        if (!api.isWXAppInstalled() && !api.isWXAppSupportAPI()){
            Toast.makeText(context, context.getResources().getString(R.string.no_app_installed), Toast.LENGTH_SHORT).show();
            return;
        }
        // 初始化一个WXImageObject
        WXImageObject imgObj = new WXImageObject();
        imgObj.imagePath = path;
        
        // 用WXImageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // The thumbnail is the decoded file re-encoded as JPEG under 32 KB. compressBitmap
        // recycles the decoded bitmap, and a file that fails to decode leaves thumbData null.
        msg.thumbData = BitmapUtil.compressBitmap(BitmapFactory.decodeFile(path), 32);

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = isTimeLine ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // 调用api接口发送数据到微信
        api.sendReq(req);
    }

    /**
     * Builds a transaction id by appending the current time in milliseconds to the type, such as
     * img followed by the millisecond count; a null type yields the time alone.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
    
    public static void forwardQQ(Context context, String imagePath){
        try {    
            UmengUtils.shareChannel(context, "QQ");
            PackageManager manager = context.getPackageManager();  
            List<PackageInfo> infos = manager.getInstalledPackages(0);  
            // Stays -1 when the QQ package is absent, which fails the version test below and shows
            // the toast.
            int versioncode = -1;
            for (PackageInfo info : infos) {  
               if ("com.tencent.mobileqq".equals(info.packageName)) {  
                  versioncode = info.versionCode;  
               }  
            }  
            if(versioncode >= 82){
               Intent shareIntent = new Intent(Intent.ACTION_SEND);  
               File imageFile = new File(imagePath);  
               Uri imageFileUri = Uri.fromFile(imageFile);  
               shareIntent.setType("image/*");  
               shareIntent.putExtra(Intent.EXTRA_STREAM, imageFileUri);
               // Targets a specific activity inside the QQ app by class name rather than letting
               // the system choose.
               ComponentName comp = new ComponentName("com.tencent.mobileqq","com.tencent.mobileqq.activity.JumpActivity");  
               shareIntent.setComponent(comp);  
               context.startActivity(shareIntent);
            }else{
               Toast.makeText(context, context.getResources().getString(R.string.no_app_installed), Toast.LENGTH_SHORT).show();
            }            
        } catch (Exception e) {
            Toast.makeText(context, context.getResources().getString(R.string.no_app_installed), Toast.LENGTH_SHORT).show();
        }
    }
    
    public static void forwardOther(Context context, String imagePath){
        UmengUtils.shareChannel(context, "Other");
        Intent intent = new Intent(Intent.ACTION_SEND);   
        intent.setType("image/*");    
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://"+imagePath));  
        context.startActivity(intent);
    }
}
