package com.vansuita.materialabout.b;

import android.view.View;

public final class d {

    public static void a(View view, String message) {
        // Whitespace-only text counts as non-empty and leaves the view visible.
        view.setVisibility((message == null || message.isEmpty()) ? View.GONE : View.VISIBLE);
    }
}
