/*
 * Tracks the most recently started activity and ties the chat socket's connection to it. Starting
 * any activity connects the socket with the stored access token if it is not already connected.
 * Stopping the tracked activity clears it and disconnects the socket. Other code can read the
 * current activity, or observe a relay that emits on every stop; because the relay starts with a
 * value, a new subscriber gets a signal at once. The preference manager is injected from the app
 * component inside the constructor, so that component must exist before an instance is created.
 */
package com.ixmemex.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.ixmemex.App;
import com.ixmemex.data.preference.PreferenceManager;
import com.ixmemex.ui.homescreen.fragments.chats.chatSingle.MySocket2;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

import timber.log.Timber;

public class ActivityContextProvider implements Application.ActivityLifecycleCallbacks {

    @Inject
    PreferenceManager preferenceManager;

    /**
     * The default value means each subscriber receives one emission on subscribe, before any stop
     * has happened.
     */
    private final BehaviorRelay<Unit> startedStates = BehaviorRelay.createDefault(Unit.INSTANCE);
    /**
     * Null until the first start, and again after the tracked activity stops.
     */
    private Activity startedActivity = null;

    public ActivityContextProvider() {
        App.app.getComponentProvider().getAppComponent().inject(this);
    }

    public Activity getStartedActivityContext() {
        return startedActivity;
    }

    public Observable<Unit> getStartedStates() {
        return startedStates.hide();
    }

    @Override
    public void onActivityStarted(final Activity startedActivity) {
        // Overwritten on every start. When moving from screen A to screen B, B's start arrives
        // before A's stop, so A's later stop no longer matches and is ignored below.
        this.startedActivity = startedActivity;
        if (!MySocket2.INSTANCE.isConnected()) {
            String token = preferenceManager.getObject("access_token", String.class);
            // A missing or empty token skips connecting; the socket then stays disconnected until
            // a later start finds a token.
            if (!TextUtils.isEmpty(token)) {
                Timber.e("loadChats, connect sockets");
                MySocket2.INSTANCE.setToken(token);
                MySocket2.INSTANCE.connect();
            }
        }
    }

    @Override
    public void onActivityStopped(final Activity activity) {
        // Only a stop of the activity started most recently counts; a stale stop from a previous
        // activity leaves the socket connected.
        if (activity != startedActivity) {
            Timber.e("Another activity already started");
        } else {
            this.startedActivity = null;
            if (MySocket2.INSTANCE.isConnected()) {
                MySocket2.INSTANCE.disconnect();
            }
        }
        // Emitted on every stop, whether or not the stopped activity was the tracked one.
        startedStates.accept(Unit.INSTANCE);
    }

    @Override
    public void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(final Activity activity) {
    }

    @Override
    public void onActivityPaused(final Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(final Activity activity, final Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(final Activity activity) {
    }
}
