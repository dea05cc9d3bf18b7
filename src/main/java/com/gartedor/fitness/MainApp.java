package com.gartedor.fitness;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import app.di.BaseApplication;

import formatting.Event;

/**
 * The application. BaseApplication injects it from onCreate; the static fields are set first, so
 * code that runs during injection can already reach the instance.
 */
public class MainApp extends BaseApplication {

    public static MainApp instance;

    public static MainApp currentApplication;

    /**
     * Deep links waiting to be opened: DeepLinkActivity and AppsFlyer post here, MainActivity
     * navigates to each one once, and the explore screens read the last one for its filter.
     */
    public final MutableLiveData<Event<Intent>> intentLiveData = new MutableLiveData<>();

    public static MainApp getInstance() {
        return instance;
    }

    public static MainApp getCurrentApplication() {
        return currentApplication;
    }

    @Override
    public void onCreate() {
        instance = this;
        currentApplication = this;
        // Realm needs the application context before any realm is opened (FitnessDatabase falls back to the
        // default realm until the database login sets the user's).
        io.realm.Realm.init(this);
        super.onCreate();
        // ---- account: the signed-in user is followed for the whole process; a log out restarts from the intro.
        app.di.UserProfileLambda onUser = new app.di.UserProfileLambda(0, new kotlin.jvm.internal.Ref.ObjectRef<>(), this);
        ((app.di.AppComponent) generatedComponent()).createAuthenticatedUserDetails.get().getUserLiveData()
                .observeForever(onUser::invoke);
    }
}
