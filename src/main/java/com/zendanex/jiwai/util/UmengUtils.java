/*
 * Records analytics events through MobclickAgent. Each method sends one fixed event id with the
 * caller's label, so shareChannel(context, "Qzone") logs event share_channel with label Qzone.
 */
package com.zendanex.jiwai.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UmengUtils {

    /**
     * Event ids used by the methods below. The label passed with each event distinguishes values
     * within it, such as the chosen category or font.
     */
    public static final String EVENT_CLICK_CATEGORY = "category";
    public static final String EVENT_CLICK_TEMPLATE = "template";
    public static final String EVENT_CLICK_FONTSIZE = "fontsize";
    public static final String EVENT_CLICK_FONTCOLOR = "fontcolor";
    public static final String EVENT_CLICK_FONTTYPE = "fonttype";
    public static final String EVENT_SHARE_CHANNEL = "share_channel";
    public static final String EVENT_SHARE_TEMPLATE = "share_template";

    public static void clickCategory(final Context context, String label) {
        MobclickAgent.onEvent(context, EVENT_CLICK_CATEGORY, label);
    }

    public static void clickTemplate(final Context context, String label) {
        MobclickAgent.onEvent(context, EVENT_CLICK_TEMPLATE, label);
    }

    public static void clickFontSize(final Context context, String label) {
        MobclickAgent.onEvent(context, EVENT_CLICK_FONTSIZE, label);
    }

    public static void clickFontColor(final Context context, String label) {
        MobclickAgent.onEvent(context, EVENT_CLICK_FONTCOLOR, label);
    }

    public static void clickFontType(final Context context, String label) {
        MobclickAgent.onEvent(context, EVENT_CLICK_FONTTYPE, label);
    }

    /**
     * Called by every ForwardUtil share method, with labels Qzone, Sina, Weixin, WeixinGroup, QQ
     * and Other.
     */
    public static void shareChannel(final Context context, String label) {
        MobclickAgent.onEvent(context, EVENT_SHARE_CHANNEL, label);
    }

    public static void shareTemplate(final Context context, String label) {
        MobclickAgent.onEvent(context, EVENT_SHARE_TEMPLATE, label);
    }
}
