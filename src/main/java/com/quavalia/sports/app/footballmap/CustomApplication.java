package com.quavalia.sports.app.footballmap;

import kotlin.collections.CollectionsKt;
import android.app.Application;
import app.di.factories.AppModules;

import com.google.android.gms.ads.MobileAds;

import java.util.List;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.core.context.GlobalContext;
import org.koin.core.module.Module;

public final class CustomApplication extends Application {

    @Override
    public void onCreate() {
        try {
            super.onCreate();
            // Start Koin with the Android context and the app modules
            KoinApplication koinApplication = KoinApplication.init();
            KoinExtKt.androidContext(koinApplication, this);
            List<Module> modules = AppModules.allModules;
            koinApplication.modules(modules);
            ContextFunctionsKt.startKoin(new GlobalContext(), koinApplication);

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
