package com.lormebex.sdk.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Looks the SDK's resources up by name in the app's package, so that they merge into any game. */
public class ResourceUtil {

    private static int get(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getId(Context context, String name) {
        return get(context, name, "id");
    }

    public static int getLayout(Context context, String name) {
        return get(context, name, "layout");
    }

    public static String getString(Context context, String name) {
        return context.getString(get(context, name, "string"));
    }

    public static Drawable getDrawable(Context context, String name) {
        return context.getResources().getDrawable(get(context, name, "drawable"));
    }
}
