/*
 * Starts the ShakeLight service for every broadcast it receives, without checking the intent's
 * action.
 */
package garroren.flashtrial;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootOn extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        context.startService(new Intent(context, ShakeLight.class));
    }
}
