/*
 * Receives the path that MyAsyncTask gets back from unzipping a download.
 */
package com.zendanex.jiwai.listener;

public interface OnDownListener {
    public void onDownSuccess(String fontcachedir);
}
