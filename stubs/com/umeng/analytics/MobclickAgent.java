// Stand-in for Umeng's MobclickAgent (com.umeng.umsdk:common): keeps the events it is given, sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    public enum PageMode { AUTO }

    public static PageMode pageMode;

    /** Recorded events, oldest first: the event id and a copy of its values. */
    public static final List<Map.Entry<String, Map<String, Object>>> events =
            Collections.synchronizedList(new ArrayList<Map.Entry<String, Map<String, Object>>>());

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        Map<String, Object> copy = map == null ? new HashMap<String, Object>() : new HashMap<String, Object>(map);
        events.add(new java.util.AbstractMap.SimpleImmutableEntry<String, Map<String, Object>>(eventId, copy));
    }
}
