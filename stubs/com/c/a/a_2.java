package com.c.a;

import android.content.Context;
import android.util.Log;

/** Plain stand-in for the interstitial ad service: no ad network exists here, so no ad shows. */
public final class a_2 {

    private int delay;
    private String adUnitId;
    private String testDevice;

    public static a_2 a(Context context) {
        return new a_2();
    }

    public a_2 a(int delay) {
        this.delay = delay;
        return this;
    }

    public a_2 a(a_3.a_4 listener) {
        return this;
    }

    public a_2 b(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public a_2 a(String testDevice) {
        this.testDevice = testDevice;
        return this;
    }

    public void a() {
        Log.i("Interstitial", "no ad network: unit " + adUnitId + ", test device " + testDevice + ", delay " + delay + " ms");
    }

    public static final class a_3 {

        /** The ad's events; with no ad, none comes. */
        public static class a_4 {

            public void a() {
            }
        }
    }
}
