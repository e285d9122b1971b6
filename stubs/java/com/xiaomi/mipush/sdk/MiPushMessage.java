// Stand-in for Xiaomi's push SDK message (com.xiaomi.mipush.sdk): the content and description of a pushed message.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/**
 * The SDK message also has an id, title and extras.
 */
public class MiPushMessage implements Serializable {
    private String content;
    private String description;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
