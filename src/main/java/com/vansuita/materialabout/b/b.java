package com.vansuita.materialabout.b;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import com.vansuita.materialabout.R;

public final class b {

    private Context a;

    public b(Context context) {
        this.a = context;
    }

    /**
     * Throws NameNotFoundException when the package named by the string resource isn't installed,
     * so it serves only as an installed-app probe.
     */
    private void a(int resId) throws PackageManager.NameNotFoundException {
        a.getPackageManager().getPackageInfo(a.getString(resId), 0);
    }

    public Intent a(Uri uri) {
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    public Intent a(String name, String phone) {
        // Opens the insert-contact screen with the name and phone filled in.
        Intent contactIntent = new Intent(Intent.ACTION_INSERT);
        contactIntent.setType(ContactsContract.Contacts.CONTENT_TYPE);
        contactIntent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        contactIntent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
        return contactIntent;
    }

    public Intent a(String email, String subject, String message) {
        // SENDTO with a bare mailto: URI limits the choice to email apps; EXTRA_EMAIL must be a
        // String array, not a single string.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        return intent;
    }

    public Uri a(int resId, String account) {
        // The resource string is a format string, and account fills its placeholder.
        return Uri.parse(a.getString(resId, account));
    }

    public Uri a(String uri) {
        return Uri.parse(uri);
    }

    /**
     * The intent is built now but only launched when the view is clicked, through b(Intent).
     */
    public View.OnClickListener a(final Intent intent) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                b(intent);
            }
        };
    }

    public Intent b(int url, String account) {
        return this.a(this.a(url, account));
    }

    public Intent b(String url) {
        return this.a(this.a(url));
    }

    public Intent b(String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }

    public View.OnClickListener b(Uri uri) {
        return a(this.a(uri));
    }

    /**
     * Any failure, such as no matching activity, is only logged. From a non-Activity context, a
     * start without FLAG_ACTIVITY_NEW_TASK also ends up here.
     */
    public void b(Intent intent) {
        try {
            a.startActivity(intent);

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public Intent c(String account) {

        Intent intent;

        try {
            // If the app is installed, its URI is used; if not, the probe throws and the website
            // URL is used instead.
            this.a(R.string.id_facebook_app);
            intent = this.b(R.string.uri_facebook_app, account);
        } catch (Exception ex) {
            intent = this.b(R.string.url_facebook_website, account);
        }

        return intent;
    }

    public Intent d(String account) {

        Intent intent;

        try {
            // Same app-or-website fallback as c(String).
            this.a(R.string.id_instagram_app);
            intent = this.b(R.string.uri_instagram_app, account);
        } catch (Exception ex) {
            intent = this.b(R.string.url_instagram_website, account);
        }

        return intent;
    }

    public Intent e(String account) {

        Intent intent;

        try {
            // Same app-or-website fallback as c(String).
            this.a(R.string.id_twitter_app);
            intent = this.b(R.string.uri_twitter_app, account);
        } catch (Exception ex) {
            intent = this.b(R.string.url_twitter_website, account);
        }

        return intent;
    }

    public Intent f(String devId) {

        Intent intent;

        try {
            intent = this.b(R.string.url_google_play_store_developer_page, devId);
        } catch (Exception ex) {
            intent = this.b(R.string.url_google_play_store_developer_page, devId);
        }

        return intent;
    }

    public Intent g(String account) {

        Intent intent;

        try {
            intent = this.b(R.string.url_youtube_website, account);
        } catch (Exception ex) {
            intent = this.b(R.string.url_youtube_website, account);
        }

        return intent;
    }

    public Intent h(String appId) {
        return b(R.string.uri_play_store_app, appId);
    }

    public Intent i(String developerName) {
        return b(R.string.uri_play_store_apps_list, developerName);
    }
}
