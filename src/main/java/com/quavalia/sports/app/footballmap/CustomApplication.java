package com.quavalia.sports.app.footballmap;

import android.app.Application;
import android.content.Context;
import android.os.RemoteException;

import app.di.factories.AppModules;

import d.e.b.b.f.a.af2;
import d.e.b.b.f.a.fh;
import d.e.b.b.f.a.jc2;
import d.e.b.b.f.a.l9;
import d.e.b.b.f.a.oc2;
import d.e.b.b.f.a.pg2;
import d.e.b.b.f.a.q9;
import d.e.b.b.f.a.qf2;
import d.e.b.b.f.a.rd2;
import d.e.b.b.f.a.we2;
import d.e.b.b.f.a.ye2;

import i.o.c.m;

import java.util.ArrayList;
import java.util.List;

import k.b.b.a;
import k.b.b.c_2;
import k.b.b.d_2;
import k.b.b.n.b;

public final class CustomApplication extends Application {

    @Override
    public void onCreate() {
        try {
            super.onCreate();
            // Start Koin with the Android context and the app modules
            d_2 koinApplication = new d_2(null);
            a koin = koinApplication.a;
            b scopeRegistry = koin.a;
            k.b.b.o.a rootScope = koin.b;
            // The root scope is registered under its key before any definition is declared or
            // resolved.
            scopeRegistry.b.put(rootScope.c, rootScope);
            // The started application is kept in a static field, so a second start in the same
            // process throws instead of replacing it.
            if (k.b.b.f.a.a != null) {
                throw new k.b.b.h.d_2("A Koin Application has already been started");
            }
            k.b.b.f.a.a = koinApplication;
            k.b.b.j.b infoLevel = k.b.b.j.b.INFO;
            k.b.b.g.b singleKind = k.b.b.g.b.Single;
            if (d_2.b.c(infoLevel)) {
                d_2.b.b("[init] declare Android Context");
            }
            k.b.b.n.a contextDefinitions = koinApplication.a.b.a_3;
            k.b.a.b.a.a contextFactory = new k.b.a.b.a.a(this);
            // Context and Application are declared as singles backed by this instance, in the root
            // scope and before the modules load, so module definitions can depend on them.
            k.b.b.g.a contextDefinition = new k.b.b.g.a<>(null, null, m.a(Context.class));
            contextDefinition.c = contextFactory;
            contextDefinition.f = singleKind;
            contextDefinitions.a(contextDefinition);
            k.b.b.n.a applicationDefinitions = koinApplication.a.b.a_3;
            k.b.a.b.a.b applicationFactory = new k.b.a.b.a.b(this);
            k.b.b.g.a applicationDefinition = new k.b.b.g.a<>(null, null, m.a(Application.class));
            applicationDefinition.c = applicationFactory;
            applicationDefinition.f = singleKind;
            applicationDefinitions.a(applicationDefinition);
            List<k.b.b.k.a> modules = AppModules.allModules;
            d_2 currentApplication = k.b.b.f.a.a();
            if (d_2.b.c(infoLevel)) {
                // At INFO the modules go to c_2 inside the timed call; otherwise a(modules) loads
                // them untimed.
                double loadTime = i.l.b.D(new c_2(currentApplication, modules));
                // The count is root definitions plus each scope definition's a_3. For example, 4
                // root and scopes of 3 and 2 log "total 9 registered definitions".
                int rootCount = currentApplication.a.b.a_3.a_3.size();
                Iterable definitions = currentApplication.a.a.a.values();
                ArrayList counts = new ArrayList<>(i.l.b.g(definitions, 10));
                for (k.b.b.o.b scopeDefinition : (Iterable<k.b.b.o.b>) definitions) {
                    counts.add(Integer.valueOf(scopeDefinition.a_3.size()));
                }
                int total = 0;
                for (Number number : (ArrayList<Number>) counts) {
                    total += number.intValue();
                }
                d_2.b.b("total " + (rootCount + total) + " registered definitions");
                d_2.b.b("load modules in " + loadTime + " ms");
            } else {
                currentApplication.a(modules);
            }
            if (d_2.b.c(k.b.b.j.b.DEBUG)) {
                double startTime = i.l.b.D(new k.b.b.b(koinApplication));
                d_2.b.a("instances started in " + startTime + " ms");
            } else {
                koinApplication.a.a();
            }

            // Initialize the mobile ads SDK
            we2 settingManager = we2.b();
            // Locked on we2.f so only the first caller initializes; a non-null settingManager.a
            // makes later calls skip the block.
            synchronized (we2.f) {
                if (settingManager.a == null) {
                    try {
                        // Never runs; it lets the catch of the checked RemoteException compile.
                        if (false) {
                            throw (RemoteException) null;
                        }
                        if (l9.b == null) {
                            l9.b = new l9();
                        }
                        l9.b.b(this, null);
                        settingManager.a = (rd2) new jc2(oc2.j.b, this).b(this, false);
                        settingManager.a.Q2(new q9());
                        settingManager.a.Z();
                        settingManager.a.e7(null, new d.e.b.b.d.d_2<>(new ye2(settingManager, this)));
                        // If both c.a and c.b are -1, no request configuration is sent.
                        if (settingManager.c.a != -1 || settingManager.c.b != -1) {
                            d.e.b.b.a.m configuration = settingManager.c;
                            try {
                                if (false) {
                                    throw (RemoteException) null;
                                }
                                settingManager.a.x5(new qf2(configuration));
                            } catch (RemoteException e) {
                                fh.k3("Unable to set request configuration parcel.", e);
                            }
                        }
                        pg2.a(this);
                        // With the p2 flag off and a() not ending in "0", d_4 gets an af2 and the
                        // session runs without initialization support, as the log says.
                        if (!oc2.j.f.a(pg2.p2).booleanValue() && !settingManager.a().endsWith("0")) {
                            fh.L3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                            settingManager.d_4 = new af2(settingManager);
                        }
                    } catch (RemoteException e2) {
                        // If the failure comes before settingManager.a is assigned, it stays null
                        // and a later call retries; after assignment there is no retry.
                        fh.t3("MobileAdsSettingManager initialization failed", e2);
                    }
                }
            }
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
