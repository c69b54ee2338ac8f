/*
 * Walks through the app screen by screen from the launch intent. It builds each started activity
 * and prints the text of every TextView under its window. It then waits Splash.splashDelay so
 * delayed starts fire, and follows the next started activity.
 */
package garroren.flashtrial;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The start: Android launches the app on a phone with a camera flash; each screen is printed. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // Without the flash feature the splash shows its error and starts nothing, so the walk
        // would end at the first screen.
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        Intent intent = pm.getLaunchIntentForPackage("garroren.flashtrial");
        // Ends once a screen starts nothing within the wait, since getNextStartedActivity then
        // gives null.
        while (intent != null && intent.getComponent() != null) {
            Activity screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            System.out.println("Screen " + screen.getClass().getSimpleName() + ":" + texts(screen.getWindow().getDecorView()));
            ShadowLooper.idleMainLooper(Splash.splashDelay, TimeUnit.MILLISECONDS);
            intent = shadowOf(screen).getNextStartedActivity();
        }
    }

    private static String texts(View view) {
        // Depth-first, so texts come out in layout order; Buttons are TextViews and are printed
        // too.
        String texts = view instanceof TextView ? " [" + ((TextView) view).getText() + "]" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }
}
