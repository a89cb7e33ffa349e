package com.valnovia.streamcontrol.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Replaces one of Typeface's static default fonts with a font from the assets, so every view
 * using that default gets the app's font.
 */
public class FontsOverride {

    private static final String TAG = "FontsOverride";

    /**
     * The field name must name a static field of Typeface, because it is set with a null target.
     * If the field is missing or cannot be written, the error is logged and the default stays as
     * it was.
     */
    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        // The asset is read before the field is looked up, so it is loaded even when the field
        // name is wrong.
        Typeface font = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        try {
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            field.setAccessible(true);
            field.set(null, font);
        } catch (NoSuchFieldException e) {
            Log.e(TAG, "no default font " + staticTypefaceFieldName, e);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "default font " + staticTypefaceFieldName + " cannot be replaced", e);
        }
    }
}
