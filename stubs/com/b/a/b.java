package com.b.a;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

/** Stand-in for the tap-target library's target: the view, its texts and how c draws them. */
public class b {

    final View view;
    final String title;
    final String description;
    int outerCircleColor;
    float outerCircleAlpha;
    int titleTextSize;
    int titleTextColor;
    int descriptionTextSize;
    int descriptionTextColor;
    Typeface typeface;
    int dimColor;
    boolean drawShadow;
    boolean cancelable;
    boolean tintTarget;
    boolean transparentTarget;
    Drawable icon;
    int targetRadius;

    private b(View view, String title, String description) {
        this.view = view;
        this.title = title;
        this.description = description;
    }

    public static b a(View view, String title, String description) {
        return new b(view, title, description);
    }

    public b a(int outerCircleColor) { this.outerCircleColor = outerCircleColor; return this; }

    public b a(float outerCircleAlpha) { this.outerCircleAlpha = outerCircleAlpha; return this; }

    public b e(int titleTextSize) { this.titleTextSize = titleTextSize; return this; }

    public b c(int titleTextColor) { this.titleTextColor = titleTextColor; return this; }

    public b f(int descriptionTextSize) { this.descriptionTextSize = descriptionTextSize; return this; }

    public b d(int descriptionTextColor) { this.descriptionTextColor = descriptionTextColor; return this; }

    /** The colour of both texts. */
    public b b(int textColor) { titleTextColor = descriptionTextColor = textColor; return this; }

    public b a(Typeface typeface) { this.typeface = typeface; return this; }

    public b g(int dimColor) { this.dimColor = dimColor; return this; }

    public b b(boolean drawShadow) { this.drawShadow = drawShadow; return this; }

    public b c(boolean cancelable) { this.cancelable = cancelable; return this; }

    public b d(boolean tintTarget) { this.tintTarget = tintTarget; return this; }

    public b a(boolean transparentTarget) { this.transparentTarget = transparentTarget; return this; }

    public b a(Drawable icon) { this.icon = icon; return this; }

    public b h(int targetRadius) { this.targetRadius = targetRadius; return this; }
}
