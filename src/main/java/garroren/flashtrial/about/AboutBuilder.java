/*
 * Builds the about screen inside an existing container view through chained calls. create looks up
 * the container, the link helper and the theme colour. applyTheme colours the background and
 * status bar and picks the text colour. addAboutView then appends a photo, two texts and eleven
 * link buttons. Call applyTheme before addAboutView: each text and button takes textColor when it
 * is made, so views added earlier stay black.
 */
package garroren.flashtrial.about;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vansuita.materialabout.util.BackgroundUtil;
import com.vansuita.materialabout.util.IconUtil;
import com.vansuita.materialabout.util.IntentUtil;
import com.vansuita.materialabout.util.VisibleUtil;

import garroren.flashtrial.R;

/**
 * Fills the about screen's container with the developer's photo, name, brief and a button for
 * each link, all in the theme colour.
 */
public final class AboutBuilder {

    private final Activity activity;
    private final LinearLayout container;
    private final IntentUtil links;
    private final int color;
    /**
     * Black until applyTheme runs; addText and addLink read it only when creating a view, so a
     * later change does not reach views already added.
     */
    private int textColor = Color.BLACK;

    private AboutBuilder(Activity activity) {
        this.activity = activity;
        // The activity's content view must already hold R.id.about_container; otherwise container
        // is null and the first call that uses it throws.
        container = activity.findViewById(R.id.about_container);
        links = new IntentUtil(activity);
        color = activity.getColor(R.color.red);
    }

    public static AboutBuilder create(Activity activity) {
        return new AboutBuilder(activity);
    }

    public AboutBuilder applyTheme() {
        container.setBackgroundColor(color);
        activity.getWindow().setStatusBarColor(BackgroundUtil.darker(color));
        // White on a dark theme colour and black on a light one, so text stays readable on the
        // container background.
        textColor = BackgroundUtil.isDark(color) ? Color.WHITE : Color.BLACK;
        return this;
    }

    public AboutBuilder addAboutView() {
        ImageView photo = new ImageView(activity);
        photo.setImageBitmap(IconUtil.getBitmap(activity, R.drawable.about_photo));
        container.addView(photo);
        addText(R.string.about_name);
        addText(R.string.about_brief);

        String appName = text(R.string.app_name);
        String name = text(R.string.about_name);
        // These eleven buttons come after the photo and two texts, fourteen children in all; tests
        // find a button by its index, so inserting or reordering here shifts them.
        addLink("Facebook", links.facebook(text(R.string.about_facebook)));
        addLink("Instagram", links.instagram(text(R.string.about_instagram)));
        addLink("Twitter", links.twitter(text(R.string.about_twitter)));
        addLink("Google Play", links.playStoreDeveloperPage(text(R.string.about_play_store_id)));
        addLink("YouTube", links.youtube(text(R.string.about_youtube)));
        addLink("Rate this app", links.playStoreApp(activity.getPackageName()));
        addLink("More apps", links.playStoreAppsList(name));
        addLink("Website", links.view(text(R.string.about_website)));
        addLink("Email", links.sendEmail(text(R.string.about_email), appName, ""));
        addLink("Share app", links.share(appName, text(R.string.about_brief)));
        addLink("Add to contacts", links.addContact(name, text(R.string.about_phone)));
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
        // An empty value sets the view GONE, so a blank string resource leaves no gap; a value of
        // only a space still shows.
        VisibleUtil.showIfText(text, value);
        container.addView(text);
    }

    private void addLink(String label, Intent intent) {
        Button button = new Button(activity);
        button.setText(label);
        button.setTextColor(textColor);
        BackgroundUtil.setBackground(button, color);
        button.setOnClickListener(links.clickListener(intent));
        container.addView(button);
    }
}
