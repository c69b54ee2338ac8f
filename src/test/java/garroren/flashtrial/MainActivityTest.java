/*
 * Drives the splash and main screens through Robolectric shadows. The splash either opens
 * MainActivity after splashDelay or shows an error and stays. The main screen shows a one-time
 * tutorial, asks for the camera permission and starts or stops ShakeLight from the switch. It also
 * loops a demo video and opens the about screen.
 */
package garroren.flashtrial;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.getkeepsafe.taptargetview.TapTargetView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String CAMERA = "android.permission.CAMERA";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The flash feature is set before building, because the splash decides during setup whether to
     * show its error.
     */
    private Splash splash(boolean flash) {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, flash);
        return Robolectric.buildActivity(Splash.class).setup().get();
    }

    private MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Throws if nothing was started, as getNextStartedActivity then gives null.
     */
    private String nextActivity() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashWithFlashOpensMainScreenAfterDelay() {
        // The clock is read before setup, so the first wait ends 1 ms short of splashDelay counted
        // from then, which shows the start does not come early.
        long start = SystemClock.uptimeMillis();
        Splash splash = splash(true);
        ShadowLooper.idleMainLooper(start + Splash.splashDelay - 1 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), nextActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithoutFlashShowsErrorAndStays() {
        Splash splash = splash(false);
        // The error is a support AlertDialog; its title and message are read from the dialog's own
        // views.
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("Error", ((TextView) alert.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("Sorry, your device doesn't support flash light!", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // Waiting a full minute shows the start is not merely delayed.
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    private View tutorial(MainActivity main) {
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        // The tutorial is added as the last child of the decor view, over the content; anything
        // else there means it is gone.
        View last = decor.getChildAt(decor.getChildCount() - 1);
        return last instanceof TapTargetView ? last : null;
    }

    private static void tap(View view, float x, float y) {
        // A down and an up at the same point make one tap; idling a second afterwards lets work
        // posted by the tap run before the caller checks.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void firstLaunchShowsTutorialOverSwitchAndHandsOnAd() {
        MainActivity main = main();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View tutorial = tutorial(main);
        View toggle = main.findViewById(R.id.toggle_switch);
        int[] at = new int[2];
        toggle.getLocationInWindow(at);
        // A tap at the bottom-left corner, away from the switch, must leave the tutorial up; only
        // a tap on the switch's centre, in window coordinates, dismisses it.
        tap(tutorial, 1, tutorial.getHeight() - 1);
        assertSame(tutorial, tutorial(main));
        tap(tutorial, at[0] + toggle.getWidth() / 2f, at[1] + toggle.getHeight() / 2f);
        assertNull(tutorial(main));
        // Dismissing the tutorial hands over to the interstitial, whose log line carries the ad
        // unit id.
        assertTrue(ShadowLog.getLogsForTag("Interstitial").get(0).msg
                .contains(main.getString(R.string.interstitial_ad_unit_id)));

        // A second MainActivity shows no tutorial, so the first showing is remembered beyond the
        // activity.
        assertNull(tutorial(main()));
    }

    @Test
    public void cameraPermissionIsAskedThenGrantKeepsAndDenialClosesMainScreen() {
        MainActivity main = main();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // The result is fed back below with this same code 1001.
        assertEquals(1001, request.requestCode);
        assertArrayEquals(new String[]{CAMERA}, request.requestedPermissions);

        shadowOf(app).grantPermissions(CAMERA);
        main.onRequestPermissionsResult(1001, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull(ShadowToast.getLatestToast());
        assertFalse(main.isFinishing());

        shadowOf(app).denyPermissions(CAMERA);
        main.onRequestPermissionsResult(1001, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Please give permission to CAMERA to work", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
    }

    @Test
    public void switchStartsOrStopsServiceByWhetherItRuns() {
        ViewGroup toggle = main().findViewById(R.id.toggle_switch);
        // Child 1 is ON and child 0 is OFF. Start or stop follows the running services that
        // ActivityManager reports, not earlier clicks: after ON starts ShakeLight, OFF still says
        // Already Stopped because the shadow lists no service.
        toggle.getChildAt(1).performClick();
        assertEquals(ShakeLight.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        toggle.getChildAt(0).performClick();
        assertEquals("Already Stopped", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStoppedService());

        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, ShakeLight.class);
        // Listing ShakeLight as running flips both answers: ON only toasts, and OFF stops the
        // service.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        toggle.getChildAt(1).performClick();
        assertEquals("Already Started", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());
        toggle.getChildAt(0).performClick();
        assertEquals(ShakeLight.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void demoVideoLoopsAndFollowsPauseAndResume() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowVideoView video = shadowOf((VideoView) controller.get().findViewById(R.id.videoview));
        // The demo plays from res/raw/flashdemo and starts as soon as the screen is set up.
        assertEquals("android.resource://garroren.flashtrial/raw/flashdemo", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        controller.pause();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        controller.resume();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        controller.pause();
        // Completion restarts playback even while paused, which is what makes the video loop.
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    /**
     * The about button is the third child of the switch's parent.
     */
    @Test
    public void aboutButtonOpensAboutScreen() {
        ((ViewGroup) main().findViewById(R.id.toggle_switch).getParent()).getChildAt(2).performClick();
        assertEquals(AboutActivity.class.getName(), nextActivity());
    }
}
