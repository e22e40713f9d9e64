/*
 * Resolves resources by name at run time through Resources.getIdentifier, searching the running
 * app's package name. Each typed getter passes one resource type to getId, and getColor, getString
 * and getView then use the id found. A name that isn't there gives id 0. The id getters return 0
 * as is, while getColor and getString pass it to Resources, which throws
 * Resources.NotFoundException.
 */
package com.brarolin.sdk.utils;

import android.content.Context;
import android.view.View;

/**
 * Looks resources up by name in the app's own package (the R of the hosting app).
 */
public class MResourceUtils {

    private static int getId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getLayoutId(Context context, String name) {
        return getId(context, name, "layout");
    }

    public static int getViewId(Context context, String name) {
        return getId(context, name, "id");
    }

    public static int getDrawableId(Context context, String name) {
        return getId(context, name, "drawable");
    }

    public static int getStyleId(Context context, String name) {
        return getId(context, name, "style");
    }

    public static int getColorId(Context context, String name) {
        return getId(context, name, "color");
    }

    /**
     * The colour value (ARGB), not the resource id.
     */
    public static int getColor(Context context, String name) {
        return context.getResources().getColor(getColorId(context, name));
    }

    public static String getString(Context context, String name) {
        return context.getResources().getString(getId(context, name, "string"));
    }

    /**
     * The generic return lets callers assign the result to any View subtype without a cast; a
     * mismatched type fails at that assignment with ClassCastException.
     */
    public static <T extends View> T getView(View parent, String name) {
        return parent.findViewById(getViewId(parent.getContext(), name));
    }
}
