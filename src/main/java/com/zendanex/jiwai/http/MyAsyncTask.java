/*
 * Downloads a file over HTTP on a background thread, unpacks it into the font cache and reports
 * the unpacked path. doInBackground passes its first argument as the URL and its second as a local
 * path to downFile. downFile saves the response body to the File returned by
 * FileUtil.replaceFileSuffix, unzips it into Constants.FONT_CACHE and deletes it. The listener is
 * called only after a 200 response with a body unzips without an exception, and it runs on the
 * background thread.
 */
package com.zendanex.jiwai.http;

import android.os.AsyncTask;

import com.zendanex.jiwai.Constants;
import com.zendanex.jiwai.listener.OnDownListener;
import com.zendanex.jiwai.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class MyAsyncTask extends AsyncTask<String, String, String> {
    private OnDownListener onDownListener;
    /**
     * Kept as a field so the finally block can delete the saved archive however downFile exits.
     */
    private File zipFile;

    public MyAsyncTask(OnDownListener onDownListener) {
        this.onDownListener = onDownListener;
    }

    @Override
    protected String doInBackground(String... params) {
        // Both arguments are required: execute must be given the URL, then the output path.
        downFile(params[0], params[1]);
        // The result is unused; success is reported through the listener instead.
        return null;
    }


    public void downFile(String strurl, String putfilepath) {
        File outputFile;
        HttpClient client = null;
        HttpGet getRequest = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            outputFile = new File(putfilepath);
            // The given path is created empty if absent, before the request is sent.
            if (!outputFile.exists()) {
                outputFile.createNewFile();
            }

            HttpParams httpParams = new BasicHttpParams();
            // Connect and read timeouts are both 10 seconds, 10 * 1000 milliseconds.
            HttpConnectionParams.setConnectionTimeout(httpParams, 10 * 1000);
            HttpConnectionParams.setSoTimeout(httpParams, 10 * 1000);
            client = new DefaultHttpClient(httpParams);
            getRequest = new HttpGet(strurl);
            getRequest.addHeader("Connection", "Keep-Alive");
            HttpResponse resp = client.execute(getRequest);
            // Any other status, or a response with no entity, ends with no callback and no error
            // report.
            if (resp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                HttpEntity respEntity = resp.getEntity();
                if (respEntity != null) {
                    byte[] buffer = new byte[8192];
                    zipFile = FileUtil.replaceFileSuffix(outputFile, "zip");
                    fos = new FileOutputStream(zipFile);
                    is = respEntity.getContent();

                    int len = 0;
                    while ((len = is.read(buffer, 0, buffer.length)) != -1) {
                        fos.write(buffer, 0, len);
                        fos.flush();
                    }
                    // Closed before unzipping so every byte is on disk first.
                    fos.close();
                    String zipPath = FileUtil.upZipFile(zipFile, Constants.FONT_CACHE);
                    zipFile.delete();
                    onDownListener.onDownSuccess(zipPath);
                }
            }
        } catch (Exception e) {
            // Failures in file creation, network, writing or unzipping are only logged; the
            // listener hears nothing.
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignore) {
                }
            }
            // Removes an archive left behind by a failure midway.
            if (zipFile != null && zipFile.exists()) {
                zipFile.delete();
            }
            // Aborting releases the connection even when the body was not fully read.
            if (getRequest != null) {
                try {
                    getRequest.abort();
                } catch (Exception ignore) {
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignore) {
                }
            }
            // Frees the client created for this single download.
            if (client != null) {
                try {
                    client.getConnectionManager().shutdown();
                } catch (Exception ignore) {
                }
            }
        }
    }
}
