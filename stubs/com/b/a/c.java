package com.b.a;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the tap-target library's view: an overlay on the activity that circles the target
 * view, with the title and description below it. A tap on the target goes to the listener.
 */
public class c extends View {

    private final b target;
    private final a_2 listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] center = new int[2];
    private final float radius;

    private c(Activity activity, b target, a_2 listener) {
        super(activity);
        this.target = target;
        this.listener = listener;
        radius = px(TypedValue.COMPLEX_UNIT_DIP, target.targetRadius);
    }

    public static c a(Activity activity, b target, a_2 listener) {
        c view = new c(activity, target, listener);
        // The decor view is a FrameLayout, whose children fill it by default.
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view);
        return view;
    }

    private float px(int unit, int value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    /** The target's centre; this view fills the window, so window coordinates are its own. */
    private void locate() {
        target.view.getLocationInWindow(center);
        center[0] += target.view.getWidth() / 2;
        center[1] += target.view.getHeight() / 2;
    }

    private void color(int colorRes, float alpha) {
        paint.setColor(getContext().getColor(colorRes));
        paint.setAlpha((int) (alpha * 255));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        locate();
        color(target.dimColor, 0.6f);
        canvas.drawPaint(paint);
        color(target.outerCircleColor, target.outerCircleAlpha);
        if (target.drawShadow) {
            paint.setShadowLayer(radius / 4, 0, radius / 8, Color.argb(100, 0, 0, 0));
        }
        canvas.drawCircle(center[0], center[1], getWidth() * 0.75f, paint);
        paint.clearShadowLayer();
        if (!target.transparentTarget) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(center[0], center[1], radius, paint);
        }
        if (target.icon != null) {
            if (target.tintTarget) {
                target.icon.setTint(getContext().getColor(target.outerCircleColor));
            }
            int half = (int) (radius / 2);
            target.icon.setBounds(center[0] - half, center[1] - half, center[0] + half, center[1] + half);
            target.icon.draw(canvas);
        }
        paint.setTypeface(target.typeface);
        paint.setTextAlign(Paint.Align.CENTER);
        float y = center[1] + radius;
        color(target.titleTextColor, 1);
        paint.setTextSize(px(TypedValue.COMPLEX_UNIT_SP, target.titleTextSize));
        canvas.drawText(target.title, center[0], y += paint.getTextSize() * 1.5f, paint);
        color(target.descriptionTextColor, 1);
        paint.setTextSize(px(TypedValue.COMPLEX_UNIT_SP, target.descriptionTextSize));
        canvas.drawText(target.description, center[0], y + paint.getTextSize() * 1.5f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            locate();
            if (Math.hypot(event.getX() - center[0], event.getY() - center[1]) <= radius) {
                listener.a(this);
            } else if (target.cancelable) {
                dismiss();
            }
        }
        return true;
    }

    private void dismiss() {
        ((ViewGroup) getParent()).removeView(this);
    }

    /** What a tap on the target does; by default it dismisses the view. */
    public static class a_2 {

        public void a(c view) {
            view.dismiss();
        }
    }
}
