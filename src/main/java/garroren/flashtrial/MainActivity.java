/*
 * Main screen for starting and stopping the ShakeLight service. onCreate shows the tutorial only
 * on the first run, tracked by a flag in the "first" preferences, and calls loadInterstitialAd. It
 * then wires the toggle to the service, requests camera permission if missing and loops a bundled
 * demo video. The toggle queries the running services on every change, so it follows the service's
 * real state. Video playback follows the activity's pause and resume.
 */
package garroren.flashtrial;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.VideoView;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

public class MainActivity extends AppCompatActivity {

    ToggleSwitch toggleSwitch;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    Boolean serviceRunning;
    VideoView videoView;

    //Service found
    private boolean isServiceRunning(Class<?> serviceClass) {
        // Matching is by fully qualified class name. On newer releases getRunningServices reports
        // only this app's own services, which is enough to find ShakeLight.
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    //reusable interstitial ad loader
    private void loadInterstitialAd() {
        com.c.a.a_2.a(this)
                .a(3000)
                .a(new com.c.a.a_2.a_3.a_4() {
                    @Override
                    public void a() {
                        super.a();
                    }
                })
                .b(getString(R.string.interstitial_ad_unit_id))
                .a("A7D70112273B031DA0482C3347774D61")
                .a();
    }

    //show tutorial tips and click the action
    public void showTutorial() {
        TapTargetView.showFor(this, TapTarget.forView(findViewById(R.id.toggle_switch), "ON/OFF Switch", "Switch ON to run in background mode")
                .outerCircleColor(R.color.red).outerCircleAlpha(0.96f).titleTextSize(22).titleTextColor(R.color.white)
                .descriptionTextSize(18).descriptionTextColor(R.color.red).textColor(R.color.white).textTypeface(Typeface.SANS_SERIF)
                .dimColor(R.color.black).drawShadow(true).cancelable(false).tintTarget(true).transparentTarget(false)
                .icon(ContextCompat.getDrawable(this, R.drawable.demo)).targetRadius(60), new TapTargetView.Listener() {
            @Override
            public void onTargetClick(TapTargetView tapTargetView) {
                super.onTargetClick(tapTargetView);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The flag is read and then immediately written false, so the tutorial appears only once
        // until the app's data is cleared. apply() saves it asynchronously.
        preferences = getSharedPreferences("first", MODE_PRIVATE);
        editor = preferences.edit();
        if (preferences.getBoolean("firstrun", true)) {
            showTutorial();
        }
        editor.putBoolean("firstrun", false);
        editor.apply();
        loadInterstitialAd();


        // A snapshot taken once at creation, and the listener below asks again on each toggle
        // instead of reading it.
        serviceRunning = isServiceRunning(ShakeLight.class);


        toggleSwitch = findViewById(R.id.toggle_switch);
        toggleSwitch.setOnToggleSwitchChangeListener(new belka.us.androidtoggleswitch.widgets.a_2.b() {
            @Override
            public void a(int position, boolean isChecked) {


                // Position 0 stops the service and position 1 starts it. Each first checks whether
                // it is running, so a tap that matches the current state takes the else branch and
                // skips the start or stop call.
                if (position == 0) {
                    if (isServiceRunning(ShakeLight.class)) {
                        stopService(new Intent(MainActivity.this, ShakeLight.class));
                    } else {
                        com.a.a.a.a_2.d(MainActivity.this, "Already Stopped");
                    }
                }
                if (position == 1) {
                    if (!isServiceRunning(ShakeLight.class)) {
                        startService(new Intent(MainActivity.this, ShakeLight.class));
                    } else {
                        com.a.a.a.a_2.d(MainActivity.this, "Already Started");
                    }

                }

            }


        });


        //Just in case cam permission is not given
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA")
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 1001 ties this request to the check in onRequestPermissionsResult,
            // which runs later, after the user answers the dialog.
            ActivityCompat.requestPermissions(this,
                    new String[]{"android.permission.CAMERA"}, 1001);
        }



        videoView = findViewById(R.id.videoview);
        // The URI embeds the package name, so it only resolves the raw flashdemo resource while
        // that matches this app's package.
        Uri uri = Uri.parse("android.resource://garroren.flashtrial/raw/flashdemo");
        videoView.setVideoURI(uri);
        videoView.start();
        // Starting again on completion loops the video until the activity pauses.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.start();
            }
        });

    }

    @Override
    protected void onPause() {
        videoView.pause();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //just in case permission requested
        if (requestCode == 1001) {

            // Re-reads the permission instead of grantResults. Without camera access the activity
            // finishes, and ShakeLight's onCreate would skip its listener setup anyway.
            if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA")
                    == PackageManager.PERMISSION_GRANTED) {
                a.a.a.a_2.a().a(this);
            } else {
                com.a.a.a.a_2.b(this, "Please give permission to CAMERA to work");
                finish();
            }

        }
    }

    @Override
    protected void onResume() {
        videoView.start();
        super.onResume();
    }


    /**
     * Public with a single View parameter, the signature android:onClick handlers need, and opens
     * AboutActivity.
     */
    public void viewabout(View view) {
        startActivity(new Intent(this, AboutActivity.class));
    }
}
