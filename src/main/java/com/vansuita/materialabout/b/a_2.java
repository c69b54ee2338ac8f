package com.vansuita.materialabout.b;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class a_2 {

    /**
     * Returns null if the resource can't be decoded as an image.
     */
    public static Bitmap a(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
