// Stand-in for the WeChat SDK's BackwardSupportUtil: decoding is handed on to Android's.
package com.tencent.mm.sdk.platformtools;

import android.graphics.Bitmap;

import java.io.InputStream;

public class BackwardSupportUtil {

    public static class BitmapFactory {
        public static Bitmap decodeStream(InputStream stream) {
            return android.graphics.BitmapFactory.decodeStream(stream);
        }
    }
}
