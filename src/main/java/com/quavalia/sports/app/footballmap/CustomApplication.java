package com.quavalia.sports.app.footballmap;

import android.app.Application;
import android.content.Context;
import android.os.RemoteException;

import app.di.factories.AppModules;

import com.google.android.gms.ads.MobileAds;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.core.context.GlobalContext;

import java.util.ArrayList;

public final class CustomApplication extends Application {

    @Override
    public void onCreate() {
        try {
            super.onCreate();
            // Start Koin with the Android context and the app modules
            KoinApplication koinApplication = KoinApplication.init();
            // The started application is kept in a static field, so a second start in the same
            // process throws instead of replacing it.
            ContextFunctionsKt.startKoin(new GlobalContext(), koinApplication);
            // Context and Application are declared as singles backed by this instance, in the root
            // scope and before the modules load, so module definitions can depend on them.
            KoinExtKt.androidContext(koinApplication, this);
            koinApplication.modules(AppModules.allModules);

            // Initialize the mobile ads SDK
            MobileAds.initialize(this);
        } catch (Throwable thrown) {
            // Checked throwables leave onCreate unchanged, though onCreate cannot declare them.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
