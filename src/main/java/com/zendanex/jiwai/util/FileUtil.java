/*
 * Loads the category configuration from a GBK-encoded asset on a worker thread and hands the
 * parsed list to a Handler. Also creates folders and files, swaps a file extension, and extracts
 * the first entry of a zip archive into a folder, deleting the archive afterwards.
 */
package com.zendanex.jiwai.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import com.zendanex.jiwai.model.CategoryModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class FileUtil {
    /**
     * 获取配置文件
     * 
     * @param context
     * @param handler
     */
    public static void getConfigData(final Context context, final String path, final Handler handler,
            final int handlerId) {
        // Reading runs off the calling thread. The result reaches handler as a Message whose what
        // is handlerId and whose obj is the List<CategoryModel>. On an IOException no message is
        // sent, while malformed JSON still delivers an empty list.
        new Thread(new Runnable() {
            @Override
            public void run() {
                BufferedReader bufferedReader = null;
                try {

                    bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open(path), "gbk"));
                    StringBuffer stringBuffer = new StringBuffer();
                    String line = "";
                    while ((line = bufferedReader.readLine()) != null) {
                        // Lines are joined without separators, which JSON parsing tolerates
                        // because line breaks are only whitespace between tokens.
                        stringBuffer.append(line);
                    }
                    List<CategoryModel> list = JsonUtil.parseCategoryData(stringBuffer.toString());
                    handler.sendMessage(handler.obtainMessage(handlerId, list));

                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }

    public static void creatFilefolder(String path) {
        File f = new File(path);
        if (!f.exists()) {
            try {
                f.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True only for MEDIA_MOUNTED; read-only mounts or removed storage give false.
     */
    public static boolean isExistSDCard() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 替换文件名称后缀
     * 
     * @param f
     * @param ext
     *            后缀
     * @return
     */
    public static File replaceFileSuffix(File f, String ext) {
        String fileName = f.getName();
        // Replaces everything after the last dot: photo.png with ext jpg gives photo.jpg, and
        // a.b.png gives a.b.jpg. A name with no dot makes lastIndexOf return -1, and substring
        // throws.
        fileName = fileName.substring(0, fileName.lastIndexOf(".")) + "." + ext;
        return new File(f.getParentFile(), fileName);
    }

    /**
     * 解压缩文件，只解出第一个条目；没有条目时返回null
     */
    @SuppressWarnings("rawtypes")
    public static String upZipFile(File zipFile, String folderPath) throws ZipException, IOException {
        String fileName = null;
        File desDir = new File(folderPath);
        if (!desDir.exists()) {
            desDir.mkdirs();
        }
        ZipFile zf = new ZipFile(zipFile);
        for (Enumeration entries = zf.entries(); entries.hasMoreElements();) {
            ZipEntry entry = (ZipEntry) entries.nextElement();
            fileName = folderPath + File.separator + entry.getName();
            File desFile = new File(fileName);
            // The canonical target must lie inside the canonical destination folder, so an entry
            // such as ../x is rejected with a ZipException. The separator is appended so that a
            // sibling folder like out2 does not pass a prefix test against out.
            String desDirPath = desDir.getCanonicalPath();
            if (!desDirPath.endsWith(File.separator)) {
                desDirPath = desDirPath + File.separator;
            }
            if (!desFile.getCanonicalPath().startsWith(desDirPath)) {
                zf.close();
                throw new ZipException("Entry is outside of the target dir: " + entry.getName());
            }
            InputStream in = zf.getInputStream(entry);
            if (!desFile.exists()) {
                File fileParentDir = desFile.getParentFile();
                if (!fileParentDir.exists()) {
                    fileParentDir.mkdirs();
                }
                desFile.createNewFile();
            }
            OutputStream out = new FileOutputStream(desFile);
            byte buffer[] = new byte[1024];
            int realLength;
            while ((realLength = in.read(buffer)) > 0) {
                out.write(buffer, 0, realLength);
            }
            in.close();
            out.close();
            // Once the first entry is written, the source archive is deleted and the loop ends.
            // The returned fileName is that entry's path built from folderPath, not canonicalised.
            zipFile.delete();
            break;
        }
        zf.close();
        return fileName;
    }

    /**
     * Returns the File whether or not it could be created; an IOException is only printed.
     */
    public static File creatCutImageFile(String fileName) {
        File file = new File(fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return file;
    }
}
