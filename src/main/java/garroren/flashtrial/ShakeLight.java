/*
 * Service that counts shake-listener callbacks and toggles torchOn with a vibration. Setup in
 * onCreate happens only when camera permission is granted; then the first callback of a burst
 * schedules resetCount 300 ms later, so a burst gives one toggle. onDestroy unregisters through
 * the shake library, drops any pending reset and calls c if torchOn is set.
 */
package garroren.flashtrial;

import a.a.a.a_2;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.jcmore2.shakeit.b;


public class ShakeLight extends Service  {

    /**
     * Records whether b or c was called last by toggleTorch, and onDestroy reads it to decide
     * whether c is still needed.
     */
    Boolean torchOn = false;
    Integer shakeCount = 0;


    //switches the torch and vibrates as feedback
    private void toggleTorch() {

        final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (torchOn){
            // Vibrates 200 ms when torchOn was set and 100 ms otherwise, so the two directions can
            // be told apart by feel.
            vibrator.vibrate(200);
            a_2.a().c(this);
            torchOn = false;
        } else{
            vibrator.vibrate(100);
            a_2.a().b(this);
            torchOn = true;
        }
    }
    // One Handler for every burst, on the main looper; onDestroy drops a pending reset.
    private final Handler resetHandler = new Handler();
    private void scheduleReset(int timeout) {
        resetHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                resetCount();
            }
        }, timeout);
    }

    private void resetCount() {
        toggleTorch();
        shakeCount = 0;
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {

        Log.e("Service:","Started");
        com.a.a.a.a_2.c(ShakeLight.this, "RUNNING...");
        if (ActivityCompat.checkSelfPermission(this, "android.permission.CAMERA")
                == PackageManager.PERMISSION_GRANTED) {
            a_2.a().a(this);
            com.jcmore2.shakeit.a_2.a(this,55, 5, new b() {
                @Override
                public void a(float xAccel, float yAccel, float zAccel) {

                }

                @Override
                public void a(float force) {
                    shakeCount++;
                    // Only the first callback since the last reset schedules the timer. Later ones
                    // within the 300 ms just raise the count, which resetCount then zeroes.
                    if(shakeCount == 1) {
                        scheduleReset(300);
                    }
                }
            });


            super.onCreate();
        }

    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public void onDestroy() {
        com.jcmore2.shakeit.a_2.a(this);
        resetHandler.removeCallbacksAndMessages(null);
        if (torchOn) {
            a_2.a().c(this);
        }
        com.a.a.a.a_2.a(ShakeLight.this, "STOPPED");
        Log.e("Service:","Destroyed");
        super.onDestroy();
    }


}
