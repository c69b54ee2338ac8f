/*
 * Checks the about screen and the library helpers it relies on. On a real AboutActivity it checks
 * colours, child order and a working link. It also checks the Twitter link's choice between app
 * and web, the email intent, the darker shade, the dark test and visibility by text.
 */
package garroren.flashtrial;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.vansuita.materialabout.util.BackgroundUtil;
import com.vansuita.materialabout.util.IntentUtil;
import com.vansuita.materialabout.util.VisibleUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aboutScreenShowsDeveloperAndLinksInThemeColour() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ViewGroup container = about.findViewById(R.id.about_container);
        int red = about.getColor(R.color.red);
        assertEquals(red, ((ColorDrawable) container.getBackground()).getColor());
        assertEquals(BackgroundUtil.darker(red), about.getWindow().getStatusBarColor());
        assertEquals(96, ((BitmapDrawable) ((ImageView) container.getChildAt(0)).getDrawable()).getBitmap().getWidth());
        assertEquals("Flashlight Developer", ((TextView) container.getChildAt(1)).getText().toString());
        // The brief's text is white, so isDark must class the theme red as dark; photo, name and
        // brief are children 0 to 2, and the buttons follow.
        assertEquals(Color.WHITE, ((TextView) container.getChildAt(2)).getCurrentTextColor());
        assertEquals(14, container.getChildCount());

        // Index 10 is the eighth button: Facebook is 3 and More apps is 9.
        Button website = (Button) container.getChildAt(10);
        assertEquals("Website", website.getText().toString());
        // BackgroundUtil.setBackground gives buttons a ripple rather than a flat colour.
        assertTrue(website.getBackground() instanceof RippleDrawable);
        // The click goes through IntentUtil's listener and starts the view intent built from the
        // about_website string.
        website.performClick();
        assertEquals("https://example.com", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void socialLinkOpensAppWhenInstalledElseWebsite() {
        IntentUtil links = new IntentUtil(app);
        // With no Twitter package the intent falls back to the web profile. After
        // com.twitter.android is installed, the same call yields the app's URI, so the check
        // happens on each call.
        assertEquals("https://twitter.com/dev", links.twitter("dev").getDataString());
        PackageInfo twitter = new PackageInfo();
        twitter.packageName = "com.twitter.android";
        shadowOf(app.getPackageManager()).installPackage(twitter);
        assertEquals("twitter://user?screen_name=dev", links.twitter("dev").getDataString());
    }

    @Test
    public void emailShadeBrightnessAndVisibilityRules() {
        Intent email = new IntentUtil(app).sendEmail("dev@example.com", "subject", "text");
        assertArrayEquals(new String[]{"dev@example.com"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // Each channel is scaled by about 0.9: 100 to 90, 149 to 134, 237 to 213.
        assertEquals(Color.rgb(90, 134, 213), BackgroundUtil.darker(Color.rgb(100, 149, 237)));
        assertTrue(BackgroundUtil.isDark(Color.rgb(20, 20, 80)));
        assertFalse(BackgroundUtil.isDark(Color.rgb(240, 240, 200)));
        // 0 is fully transparent black and is not counted as dark.
        assertFalse(BackgroundUtil.isDark(0));

        View view = new View(app);
        // Only an empty string hides the view; whitespace counts as text.
        VisibleUtil.showIfText(view, "");
        assertEquals(View.GONE, view.getVisibility());
        VisibleUtil.showIfText(view, " ");
        assertEquals(View.VISIBLE, view.getVisibility());
    }
}
