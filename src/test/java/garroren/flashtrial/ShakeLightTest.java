/*
 * Runs ShakeLight against shadowed camera, sensor and vibrator services. A burst of shakes toggles
 * the torch with a vibration, and destroying the service stops listening. It also checks that
 * without the camera permission no listener is registered, and that the boot broadcast starts the
 * service.
 */
package garroren.flashtrial;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.Vibrator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.*;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ShakeLightTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
    private final ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

    @Before
    public void phoneWithFlashAndAccelerometer() {
        // Camera "0" reports a flash, so its torch mode is the one the assertions read.
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("0", flash);
        sensors.addSensor(accelerometer);
    }

    private void read(float x) {
        // Only x varies; y stays 0 and z at 9.8, as for a phone lying flat, so swinging x between
        // 40 and -40 is the shake.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{x, 0, 9.8f}).build());
    }

    /** Shakes at 0 and 250 ms, then 100 ms more, past the end of the 300 ms timer. */
    private void burst() {
        for (int wait : new int[]{250, 100}) {
            read(40);
            read(-40);
            ShadowLooper.idleMainLooper(wait, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void shakeBurstsToggleTorchWithVibration() {
        // The grant comes before create, since without it create registers no listener, as the
        // next test shows.
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        ServiceController<ShakeLight> service = Robolectric.buildService(ShakeLight.class).create();
        assertEquals("RUNNING...", ShadowToast.getTextOfLatestToast());
        burst();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // Turning on vibrates for 100 ms; turning off, checked below, vibrates for 200 ms.
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
        burst();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertEquals(200, shadowOf(vibrator).getMilliseconds());

        // A third burst right before destroy; destroy must still remove every sensor listener.
        burst();
        service.destroy();
        assertEquals("STOPPED", ShadowToast.getTextOfLatestToast());
        assertTrue(sensors.getListeners().isEmpty());

        // A fresh service gets shakes and is destroyed before its 300 ms timer ends; 400 ms later
        // the torch must still be off.
        service = Robolectric.buildService(ShakeLight.class).create();
        read(40);
        read(-40);
        service.destroy();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void withoutCameraPermissionListensForNothing() {
        Robolectric.buildService(ShakeLight.class).create();
        // Without the grant, create registers no accelerometer listener at all.
        assertTrue(sensors.getListeners().isEmpty());
    }

    @Test
    public void bootStartsShakeLight() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling the main looper lets the broadcast reach its receiver, which starts ShakeLight.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShakeLight.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
