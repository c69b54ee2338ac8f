/*
 * Decodes a resource ID into a Bitmap through the context's resources, and BitmapFactory returns
 * null if decoding fails.
 */
package com.vansuita.materialabout.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class IconUtil {

    public static Bitmap getBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
