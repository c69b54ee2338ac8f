/*
 * Picks the first camera whose characteristics report a flash and sets its torch; b and c do
 * nothing until a finds one.
 */
package a.a.a;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

/** Stand-in for the torch library: the flash of the first camera that has one, on CameraManager. */
public final class a_2 {

    private static final a_2 instance = new a_2();
    private String cameraId;

    public static a_2 a() {
        return instance;
    }

    public void a(Context context) {
        cameraId = null;
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : manager.getCameraIdList()) {
                if (Boolean.TRUE.equals(manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    cameraId = id;
                    return;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    public void b(Context context) {
        setTorch(context, true);
    }

    public void c(Context context) {
        setTorch(context, false);
    }

    private void setTorch(Context context, boolean on) {
        if (cameraId == null) {
            return;
        }
        try {
            ((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).setTorchMode(cameraId, on);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }
}
