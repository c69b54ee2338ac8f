package com.a.a.a;

import android.content.Context;
import android.widget.Toast;

/** Stand-in for the styled-toast library: each kind of message is a plain Toast. */
public final class a_2 {

    public static void a(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void b(Context context, String message) {
        a(context, message);
    }

    public static void c(Context context, String message) {
        a(context, message);
    }

    public static void d(Context context, String message) {
        a(context, message);
    }
}
