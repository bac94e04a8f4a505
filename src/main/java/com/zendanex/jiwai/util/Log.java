/*
 * Offers android.util.Log's i, d, v, w and e signatures, so code importing this class sends its
 * log calls nowhere.
 */
package com.zendanex.jiwai.util;

/**
 * 日志输出已关闭，所有方法均为空实现
 */
public class Log
{
    public static void i(String tag, String info)
    {
    }
    
    public static void d(String tag, String info)
    {
    }
    
    public static void v(String tag, String info)
    {
    }
    
    public static void w(String tag, String info)
    {
    }
    
    public static void e(String tag, String info)
    {
    }
}
