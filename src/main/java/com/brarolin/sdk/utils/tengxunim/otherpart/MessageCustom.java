/*
 * Plain data holder for a custom message: version, business ID, content, data and operating user.
 */
package com.brarolin.sdk.utils.tengxunim.otherpart;

public class MessageCustom {
    public static final String BUSINESS_ID_GROUP_CREATE = "group_create"; // 群创建成功

    public int version = 0;
    public String businessID;
    public String content;
    public String data;
    public String opUser;
}
