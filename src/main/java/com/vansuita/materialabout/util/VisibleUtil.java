/*
 * Sets GONE for null or empty text and VISIBLE otherwise, and GONE also frees the view's layout
 * space.
 */
package com.vansuita.materialabout.util;

import android.view.View;

public final class VisibleUtil {

    public static void showIfText(View view, String message) {
        view.setVisibility((message == null || message.isEmpty()) ? View.GONE : View.VISIBLE);
    }
}
