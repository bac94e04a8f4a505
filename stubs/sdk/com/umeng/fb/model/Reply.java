// Part of the replacement of Umeng's feedback service: a reply the user wrote.
package com.umeng.fb.model;

public class Reply {

    public final String content;

    public Reply(String content) {
        this.content = content;
    }
}
