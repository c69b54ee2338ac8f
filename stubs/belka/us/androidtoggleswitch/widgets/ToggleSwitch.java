/*
 * Neither position starts checked, and every tap, even on the checked one, repaints and calls the
 * listener with isChecked true.
 */
package belka.us.androidtoggleswitch.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the toggle-switch library's view: OFF at position 0 and ON at 1. A tap checks its
 * position, which turns red with white text while the other stays grey with black text.
 */
public class ToggleSwitch extends LinearLayout {

    private a_2.b listener;

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] labels = {"OFF", "ON"};
        for (int i = 0; i < labels.length; i++) {
            final int position = i;
            TextView button = new TextView(context);
            button.setText(labels[i]);
            button.setPadding(48, 24, 48, 24);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    check(position);
                }
            });
            addView(button);
        }
        paint(-1);
    }

    public void setOnToggleSwitchChangeListener(a_2.b listener) {
        this.listener = listener;
    }

    private void check(int position) {
        paint(position);
        if (listener != null) {
            listener.a(position, true);
        }
    }

    private void paint(int checked) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView button = (TextView) getChildAt(i);
            button.setBackgroundColor(i == checked ? Color.RED : Color.LTGRAY);
            button.setTextColor(i == checked ? Color.WHITE : Color.BLACK);
        }
    }
}
