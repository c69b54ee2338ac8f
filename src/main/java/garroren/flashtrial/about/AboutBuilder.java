package garroren.flashtrial.about;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vansuita.materialabout.b.a_2;
import com.vansuita.materialabout.b.b;
import com.vansuita.materialabout.b.c;
import com.vansuita.materialabout.b.d;

import garroren.flashtrial.R;

/**
 * Fills the about screen's container with the developer's photo, name, brief and a button for
 * each link, all in the theme colour.
 */
public final class AboutBuilder {

    private final Activity activity;
    private final LinearLayout container;
    private final b links;
    private final int color;
    private int textColor = Color.BLACK;

    private AboutBuilder(Activity activity) {
        this.activity = activity;
        container = (LinearLayout) activity.findViewById(R.id.about_container);
        links = new b(activity);
        color = activity.getColor(R.color.red);
    }

    public static AboutBuilder create(Activity activity) {
        return new AboutBuilder(activity);
    }

    public AboutBuilder applyTheme() {
        container.setBackgroundColor(color);
        activity.getWindow().setStatusBarColor(c.b(color));
        textColor = c.c(color) ? Color.WHITE : Color.BLACK;
        return this;
    }

    public AboutBuilder addAboutView() {
        ImageView photo = new ImageView(activity);
        photo.setImageBitmap(a_2.a(activity, R.drawable.about_photo));
        container.addView(photo);
        addText(R.string.about_name);
        addText(R.string.about_brief);

        String appName = text(R.string.app_name);
        String name = text(R.string.about_name);
        addLink("Facebook", links.c(text(R.string.about_facebook)));
        addLink("Instagram", links.d(text(R.string.about_instagram)));
        addLink("Twitter", links.e(text(R.string.about_twitter)));
        addLink("Google Play", links.f(text(R.string.about_play_store_id)));
        addLink("YouTube", links.g(text(R.string.about_youtube)));
        addLink("Rate this app", links.h(activity.getPackageName()));
        addLink("More apps", links.i(name));
        addLink("Website", links.b(text(R.string.about_website)));
        addLink("Email", links.a(text(R.string.about_email), appName, ""));
        addLink("Share app", links.b(appName, text(R.string.about_brief)));
        addLink("Add to contacts", links.a(name, text(R.string.about_phone)));
        return this;
    }

    private String text(int stringRes) {
        return activity.getString(stringRes);
    }

    private void addText(int stringRes) {
        TextView text = new TextView(activity);
        String value = text(stringRes);
        text.setText(value);
        text.setTextColor(textColor);
        d.a(text, value);
        container.addView(text);
    }

    private void addLink(String label, Intent intent) {
        Button button = new Button(activity);
        button.setText(label);
        button.setTextColor(textColor);
        c.a(button, color);
        button.setOnClickListener(links.a(intent));
        container.addView(button);
    }
}
