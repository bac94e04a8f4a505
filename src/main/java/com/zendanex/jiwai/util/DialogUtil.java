/*
 * Shows one app-styled dialog with three buttons, 300 dp wide, and keeps it in a static field so
 * dismiss can close it later.
 */
package com.zendanex.jiwai.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.zendanex.jiwai.R;

public class DialogUtil {
    /**
     * Holds only the latest dialog shown. A second showDialog replaces the reference, so dismiss
     * then closes only the newer one.
     */
    private static Dialog dialog;
    public static void showDialog(Context context, int buttonString1, int buttonString2, View.OnClickListener onClickListener){
        dialog = new Dialog(context, R.style.DialogTheme);
        View view = View.inflate(context, R.layout.image_dialog_layout, null);
        Button buttom1 = (Button) view.findViewById(R.id.dialog_buttom1);
        Button buttom2 = (Button) view.findViewById(R.id.dialog_buttom2);
        Button buttom3 = (Button) view.findViewById(R.id.dialog_buttom3);
        buttom1.setText(buttonString1);
        buttom2.setText(buttonString2);
        // All three buttons share one listener, which must tell them apart by view id; the third
        // button keeps the text set in the layout.
        buttom1.setOnClickListener(onClickListener);
        buttom2.setOnClickListener(onClickListener);
        buttom3.setOnClickListener(onClickListener);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = PixelUtil.dip2px(context, 300); // 设置宽度
        window.setAttributes(p); //设置生效
        dialog.show();
    }

    public static void dismiss(){
        if(dialog != null) dialog.dismiss();
    }
}
