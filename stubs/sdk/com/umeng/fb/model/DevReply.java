// Part of the replacement of Umeng's feedback service: a reply from the developer.
package com.umeng.fb.model;

public class DevReply extends Reply {

    public DevReply(String content) {
        super(content);
    }
}
