package jp.co.jalmevel.emtgapp;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Test code only: a shadow of the analytics library's FirebaseAnalytics that records the events
 * the app hands it ("name content" each), since the library's own measurement service is not on
 * this machine and drops them.
 */
@Implements(FirebaseAnalytics.class)
public class RecordedAnalytics {
    public static final List<String> events = new ArrayList<>();

    @Implementation
    protected void logEvent(String name, Bundle params) {
        events.add(name + " " + (params != null ? params.getString("content") : null));
    }
}
