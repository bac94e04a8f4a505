/*
 * Decodes, scales, JPEG-compresses and composes bitmaps, and launches the system crop activity.
 * creatForwardImage builds the shareable picture by drawing a photo or asset image, a background
 * asset and a snapshot of the text view onto one transparent canvas. It uses getDrawingCache for
 * the text and recycleBitmap for each temporary bitmap. compressBitmap turns an image into
 * size-limited JPEG bytes and recycles its input, so a bitmap passed to it is spent afterwards.
 */
package com.zendanex.jiwai.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendanex.jiwai.Constants;
import com.zendanex.jiwai.model.ViewModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {

    /**
     * Decodes the file downsampled by inSampleSize, so 2 gives half the width and half the height.
     * If decoding throws an Exception, it retries with the next larger sample size: 2, then 3,
     * then 4.
     */
    public static Bitmap getCompressBitmap(String srcPath, int inSampleSize) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inSampleSize = inSampleSize;// 设置缩放比例
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        } catch (Exception e) {
            bitmap = getCompressBitmap(srcPath, inSampleSize + 1);
        }

        return bitmap;
    }

    /**
     * Encodes image as JPEG, first at quality 100, then at 90, 80 and so on until the size drops
     * below maxsize KB or quality 0 is reached. A maxsize of 0 or less keeps quality 100. Returns
     * null for a null image.
     * The input bitmap is always recycled, so callers must not use it afterwards.
     */
    public static byte[] compressBitmap(Bitmap image, float maxsize) {
        if (image == null)
            return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 90;

        // Size is compared in whole kilobytes by integer division, so with maxsize 32 a
        // 32,767-byte result counts as 31 KB and stops the loop. After the quality-0 pass, options
        // becomes -10 and the loop ends whatever the size.
        while (maxsize > 0 && options >= 0 && baos.toByteArray().length / 1024 >= maxsize) { // 循环判断压缩后图片是否大于maxsize kb,大于继续压缩
            baos.reset(); // 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;// 每次都减少10
        }
        if (image != null) {
            recycleBitmap(image);
        }
        return baos.toByteArray();
    }

    /**
     * A null or already recycled bitmap is left alone, so callers can pass bitmaps that may never
     * have been created, or pass one twice.
     */
    public static void recycleBitmap(Bitmap b) {
        if (b != null && !b.isRecycled()) {
            b.recycle();
        }
    }

    public static Bitmap getDrawingCache(View view, float width) {
        // 打开图像缓存
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = view.getDrawingCache(); // 必须在setDrawingCacheEnabled之后
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // Height follows the width ratio: a 200x100 cache with width 440 gives showHight 220, and
        // both scale factors become 2.2.
        int showHight = (int) (((float) bitmapHeight / bitmapWidth) * width);
        float scaleWidth = width / bitmapWidth;
        float scaleHeight = (float) showHight / bitmapHeight;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        Bitmap viewBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);

        view.setDrawingCacheEnabled(false);
        return viewBitmap;
    }

    /**
     * Asks the system crop activity to crop uri to aspectX:aspectY and write a JPEG of outputX by
     * outputY pixels into outUri. The result arrives in the activity's onActivityResult under
     * resultId. Sizes are rounded, so 299.6 becomes 300.
     */
    public static void startPhotoZoom(Activity context, Uri uri, Uri outUri, int resultId, int aspectX,
            int aspectY, float outputX, float outputY) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);

        intent.putExtra("outputX", Math.round(outputX));
        intent.putExtra("outputY", Math.round(outputY));
        intent.putExtra("scale", true);
        // With return-data false the cropped image is not sent back in the result Intent; callers
        // read it from outUri instead.
        intent.putExtra("return-data", false);
        intent.putExtra("output", outUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        context.startActivityForResult(intent, resultId);
    }

    /**
     * Composes the share image on a 440 by 562 pixel transparent canvas. Each view must carry its
     * ViewModel as its tag. The ViewModel's fractions are multiplied by 440 horizontally and by
     * 570 vertically, so margin_widthScale 0.1 places a layer 44 pixels from the left. Layers are
     * drawn photo first, then background, then text, so later ones cover earlier ones.
     */
    public static Bitmap creatForwardImage(Context context, ImageView cameraImageview, boolean isCamera,
            ImageView bgImageview, TextView textView) throws IOException {

        int bitmapWidth = 440;
        int bitmapHeight = 570;
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight - 8, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(android.graphics.Color.TRANSPARENT);

        // 相机view
        if (cameraImageview != null) {
            ViewModel viewModel = (ViewModel) cameraImageview.getTag();
            float marginLeft = viewModel.getMargin_widthScale() * bitmapWidth;
            float marginTop = viewModel.getMargin_heightScale() * bitmapHeight;
            float imageWidth = viewModel.getWidthScale() * bitmapWidth;
            float imageHeight = viewModel.getHeightScale() * bitmapHeight;
            Bitmap cameraBitmap;
            Bitmap photo = null;
            // A camera photo is read from the crop output file and stretched to the view's
            // fractional size; an asset image is drawn at its decoded size.
            if (isCamera) {
                photo = BitmapFactory.decodeFile(Constants.CROP_IMAGE_NAME);
                cameraBitmap = Bitmap.createScaledBitmap(photo, (int) imageWidth, (int) imageHeight, true);
            } else {
                InputStream in = context.getAssets().open(viewModel.getImagePath());
                cameraBitmap = BitmapFactory.decodeStream(in);
                in.close();
            }
            canvas.drawBitmap(cameraBitmap, marginLeft, marginTop, null);
            // Both temporaries are recycled once drawn. photo stays null on the asset path, which
            // recycleBitmap ignores.
            recycleBitmap(cameraBitmap);
            recycleBitmap(photo);
        }

        // 背景view
        if (bgImageview != null) {
            ViewModel viewModel = (ViewModel) bgImageview.getTag();
            float marginTop = viewModel.getMargin_heightScale() * bitmapHeight;
            float marginLeft = viewModel.getMargin_widthScale() * bitmapWidth;

            InputStream in = context.getAssets().open(viewModel.getImagePath());
            Bitmap bgBitmap = BitmapFactory.decodeStream(in);
            in.close();
            canvas.drawBitmap(bgBitmap, marginLeft, marginTop, null);
            recycleBitmap(bgBitmap);
        }
        // 文字view
        if (textView != null) {
            ViewModel viewModel = (ViewModel) textView.getTag();
            float marginLeft = viewModel.getMargin_widthScale() * bitmapWidth;
            float marginTop = viewModel.getMargin_heightScale() * bitmapHeight;
            float width = viewModel.getWidthScale() * bitmapWidth;
            Bitmap textBitmap = getDrawingCache(textView, width);
            canvas.drawBitmap(textBitmap, marginLeft, marginTop, null);
            recycleBitmap(textBitmap);
        }

        return bitmap;
    }
}
