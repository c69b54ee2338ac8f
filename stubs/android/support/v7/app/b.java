package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;

/** Stand-in for the support library's alert dialog, on android.app.AlertDialog. */
public class b extends AlertDialog {

    protected b(Context context) {
        super(context);
    }

    public void a(CharSequence message) {
        setMessage(message);
    }

    public static class a_2 {

        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public b b() {
            return new b(context);
        }
    }
}
