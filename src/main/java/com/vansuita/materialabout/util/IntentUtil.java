/*
 * Builds Intents for links, email, adding a contact and sharing text, and wraps them in click
 * listeners that launch them through the held Context. Profile intents come from formatting a
 * string resource with the account and parsing it as a Uri. facebook, instagram and twitter use
 * the app URI when that app's package is installed and the website URL otherwise. start catches
 * every launch failure, so an intent with no handler only prints a stack trace.
 */
package com.vansuita.materialabout.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import com.vansuita.materialabout.R;

public final class IntentUtil {

    private Context context;

    public IntentUtil(Context context) {
        this.context = context;
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package named by the resource isn't
     * installed, and callers treat that exception as "not installed".
     */
    private void checkInstalled(int resId) throws PackageManager.NameNotFoundException {
        context.getPackageManager().getPackageInfo(context.getString(resId), 0);
    }

    public Intent view(Uri uri) {
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    public Intent addContact(String name, String phone) {
        // ACTION_INSERT with the contacts type and the NAME and PHONE extras opens a prefilled
        // new-contact screen, and the user still confirms the save.
        Intent contactIntent = new Intent(Intent.ACTION_INSERT);
        contactIntent.setType(ContactsContract.Contacts.CONTENT_TYPE);
        contactIntent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        contactIntent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
        return contactIntent;
    }

    public Intent sendEmail(String email, String subject, String message) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // A bare mailto: URI with ACTION_SENDTO narrows matching activities to email apps, and
        // EXTRA_EMAIL takes a String array, hence the one-element array.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        return intent;
    }

    public Uri uri(int resId, String account) {
        // getString(resId, account) treats the resource as a format string and substitutes the
        // account into its placeholder before parsing.
        return Uri.parse(context.getString(resId, account));
    }

    public Uri uri(String uri) {
        return Uri.parse(uri);
    }

    /**
     * The intent is built now but only launched when the view is clicked, through start(Intent).
     */
    public View.OnClickListener clickListener(final Intent intent) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start(intent);
            }
        };
    }

    public Intent view(int url, String account) {
        return this.view(this.uri(url, account));
    }

    public Intent view(String url) {
        return this.view(this.uri(url));
    }

    public Intent share(String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }

    public View.OnClickListener clickListener(Uri uri) {
        return clickListener(this.view(uri));
    }

    public void start(Intent intent) {
        try {
            context.startActivity(intent);

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public Intent facebook(String account) {

        Intent intent;

        try {
            // If the app's package is missing, control jumps to the catch and the website URL is
            // used instead. Any failure while building the app intent also lands there.
            this.checkInstalled(R.string.id_facebook_app);
            intent = this.view(R.string.uri_facebook_app, account);
        } catch (Exception ex) {
            intent = this.view(R.string.url_facebook_website, account);
        }

        return intent;
    }

    public Intent instagram(String account) {

        Intent intent;

        try {
            // Same app-or-website fallback as facebook(String).
            this.checkInstalled(R.string.id_instagram_app);
            intent = this.view(R.string.uri_instagram_app, account);
        } catch (Exception ex) {
            intent = this.view(R.string.url_instagram_website, account);
        }

        return intent;
    }

    public Intent twitter(String account) {

        Intent intent;

        try {
            // Same app-or-website fallback as facebook(String).
            this.checkInstalled(R.string.id_twitter_app);
            intent = this.view(R.string.uri_twitter_app, account);
        } catch (Exception ex) {
            intent = this.view(R.string.url_twitter_website, account);
        }

        return intent;
    }

    public Intent playStoreDeveloperPage(String devId) {

        Intent intent;

        try {
            intent = this.view(R.string.url_google_play_store_developer_page, devId);
        } catch (Exception ex) {
            intent = this.view(R.string.url_google_play_store_developer_page, devId);
        }

        return intent;
    }

    public Intent youtube(String account) {

        Intent intent;

        try {
            intent = this.view(R.string.url_youtube_website, account);
        } catch (Exception ex) {
            intent = this.view(R.string.url_youtube_website, account);
        }

        return intent;
    }

    public Intent playStoreApp(String appId) {
        return view(R.string.uri_play_store_app, appId);
    }

    public Intent playStoreAppsList(String developerName) {
        return view(R.string.uri_play_store_apps_list, developerName);
    }
}
