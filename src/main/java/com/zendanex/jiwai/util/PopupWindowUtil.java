/*
 * Shows the share-channel panel as a full-width popup below an anchor view, with seven buttons
 * wired to one listener. The window is kept in a static field so dismiss can close it.
 */
package com.zendanex.jiwai.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zendanex.jiwai.R;

public class PopupWindowUtil {
    /**
     * Only the latest window is kept. Showing again replaces the reference without dismissing the
     * previous popup.
     */
    private static PopupWindow popupWindow;

    public static void showPopwindow(Context context, View parent, View.OnClickListener onClickListener) {
        View view = View.inflate(context, R.layout.forward_popwindow_layout, null);
        view.findViewById(R.id.qzone_imagebutton).setOnClickListener(onClickListener);
        view.findViewById(R.id.weixingroup_imagebutton).setOnClickListener(onClickListener);
        view.findViewById(R.id.sina_imagebutton).setOnClickListener(onClickListener);
        view.findViewById(R.id.qq_imagebutton).setOnClickListener(onClickListener);
        view.findViewById(R.id.weixin_imagebutton).setOnClickListener(onClickListener);
        view.findViewById(R.id.other_imagebutton).setOnClickListener(onClickListener);
        view.findViewById(R.id.cancel_imagebutton).setOnClickListener(onClickListener);

        // The last argument makes the popup focusable, so it receives key input while shown.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.showAsDropDown(parent);
        popupWindow.update();
    }
    
    public static void dismiss(){
        if ( popupWindow != null) popupWindow.dismiss();
    }
}
