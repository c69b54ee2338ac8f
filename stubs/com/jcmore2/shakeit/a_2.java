/*
 * A static field holds the listener, which a(Context) unregisters. Every reading reaches
 * listener.a(x, y, z); listener.a(force) fires only above threshold, at least interval ms after
 * the last.
 */
package com.jcmore2.shakeit;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Stand-in for the shake library: listens to the accelerometer. The force is how far the reading
 * moved since the last one (the sum over the three axes, in m/s²), so a phone at rest gives 0.
 */
public final class a_2 {

    private static SensorEventListener sensorListener;

    public static void a(Context context, final int threshold, final int interval, final b listener) {
        sensorListener = new SensorEventListener() {
            private float[] last;
            private long lastShake = -interval;

            @Override
            public void onSensorChanged(SensorEvent event) {
                float[] v = event.values;
                listener.a(v[0], v[1], v[2]);
                float force = last == null ? 0
                        : Math.abs(v[0] - last[0]) + Math.abs(v[1] - last[1]) + Math.abs(v[2] - last[2]);
                last = v.clone();
                long now = SystemClock.uptimeMillis();
                if (force > threshold && now - lastShake >= interval) {
                    lastShake = now;
                    listener.a(force);
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        manager.registerListener(sensorListener, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME);
    }

    public static void a(Context context) {
        if (sensorListener != null) {
            ((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(sensorListener);
            sensorListener = null;
        }
    }
}
