/*
 * Builds a pressable background from one base color. On Lollipop and later it is a RippleDrawable
 * that ripples in a darker shade over a rounded rectangle of the base color. On older releases it
 * is a StateListDrawable that switches between the two colors as plain ColorDrawables. darker
 * supplies the shade to both paths, setBackground applies the result through the call the running
 * API level has, and isDark is a separate luminance test.
 */
package com.vansuita.materialabout.util;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.StateSet;
import android.view.View;

import java.util.Arrays;

/**
 * Build a background for setting in views based on available OS version.
 */
public final class BackgroundUtil {

    public static Drawable background(int color) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // The mask is null, so the ripple is clipped to the content layer, here the rounded
            // rectangle.
            return new RippleDrawable(ColorStateList.valueOf(darker(color)), roundRect(color), null);
        }

        return stateList(color, darker(color));
    }

    private static StateListDrawable stateList(int color, int darkerColor) {

        StateListDrawable listDrawable = new StateListDrawable();

        // StateListDrawable uses the first entry whose spec matches, so the darker pressed,
        // focused and activated entries must come before the default ones below.
        listDrawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(darkerColor));
        listDrawable.addState(new int[]{android.R.attr.state_focused}, new ColorDrawable(darkerColor));
        listDrawable.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(darkerColor));
        listDrawable.addState(new int[]{}, new ColorDrawable(color));
        listDrawable.addState(StateSet.WILD_CARD, new ColorDrawable(color));

        return listDrawable;
    }

    public static void setBackground(View view, int color) {
        setBackground(view, background(color));
    }

    public static void setBackground(View view, Drawable backgroundDrawable) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            //Need to support for API levels < 16
            view.setBackgroundDrawable(backgroundDrawable);
        } else {
            view.setBackground(backgroundDrawable);
        }
    }

    /**
     * Scales each RGB channel by 0.9 and truncates, and Color.rgb makes the result opaque. For
     * example, 0xFF8040 gives r=229 (229.5), g=115 (115.2) and b=57 (57.6).
     */
    public static int darker(int color) {

        int r = (int) (Color.red(color) * 0.9);
        int g = (int) (Color.green(color) * 0.9);
        int b = (int) (Color.blue(color) * 0.9);

        return Color.rgb(r, g, b);
    }

    /**
     * Weights the channels 0.299, 0.587 and 0.114, divides by 255 and inverts, so white gives 0
     * and black gives 1. Any value of 0.5 or more is dark, so pure red gives 0.701 and is dark.
     * The int 0 always gives false, and alpha is ignored.
     */
    public static boolean isDark(int color) {

        double perceivedLuminance = 1 - (0.299 * Color.red(color) +
                0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;

        return !(perceivedLuminance < 0.5) && color != 0;
    }

    private static Drawable roundRect(int color) {

        float round = 3;
        float[] corners = new float[8];

        Arrays.fill(corners, round);

        RoundRectShape roundRectShape = new RoundRectShape(corners, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(color);

        return shapeDrawable;
    }
}
