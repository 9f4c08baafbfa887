package app.firestore.live;

import androidx.lifecycle.LiveData;

import d.e.b.b.f.a.fh;
import d.e.d.n.e0.f0;
import d.e.d.n.e0.i0;
import d.e.d.n.e0.j0;
import d.e.d.n.e0.q;
import d.e.d.n.e0.x;
import d.e.d.n.e0.z;
import d.e.d.n.f_2;
import d.e.d.n.j0.l;
import d.e.d.n.m;
import d.e.d.n.t;
import d.e.d.n.u;
import d.e.d.n.w;

import i.o.c.h_2;

import java.util.concurrent.Executor;

/**
 * Runs in document mode or query mode, depending on which constructor was used. registration is
 * the only handle kept to the active listener.
 */
public final class SnapshotLiveData extends LiveData<SnapshotState> {
    public f0 registration;
    public u query;
    public f_2 documentRef;
    /**
     * Set to true by setQuery and never cleared in this class. Once set, every later query
     * callback passes Reloading instead of Loaded before its result.
     */
    public boolean queryChanged;

    // Registers a snapshot listener on the current query, with the listener setup done inline.
    public final void attachQueryListener() {
        u query = this.query;
        // The query constructor and setQuery both set query before calling this method. A
        // document-mode instance reaches this throw if it is called directly.
        if (query == null) {
            h_2.g("query");
            throw null;
        } else {
            d.e.d.n.h_2 listener = new d.e.d.n.h_2() {
                @Override
                public void a(Object value, m error) {
                    w snapshot = (w) value;
                    // The same two-step order as DocumentListener, except the first step depends
                    // on whether the query was ever swapped.
                    SnapshotLiveData.this.h((SnapshotState) (SnapshotLiveData.this.queryChanged ? SnapshotState.Reloading.INSTANCE : SnapshotState.Loaded.INSTANCE));
                    SnapshotLiveData target = SnapshotLiveData.this;
                    Object state;
                    if (error == null) {
                        if (snapshot != null) {
                            state = new SnapshotState.QuerySnapshot(snapshot);
                        } else {
                            state = new SnapshotState.Error(new Exception("Null snapshot"));
                        }
                    } else {
                        state = new SnapshotState.FirebaseError(error);
                    }
                    target.h((SnapshotState) state);
                }
            };
            if (query == null) {
                throw null;
            } else {
                Executor executor = l.a;
                fh.D(executor, "Provided executor must not be null.");
                fh.D(listener, "Provided EventListener must not be null.");
                q.a options = new q.a();
                options.a = false;
                options.b = false;
                options.c = false;
                // Throws before any listener is built, so registration still holds the previous
                // handle.
                if (query.a_3.g() && query.a_3.a_3.isEmpty()) {
                    throw new IllegalStateException("limitToLast() queries require specifying at least one orderBy() clause");
                } else {
                    t queryEventListener = new t(query, listener);


                    d.e.d.n.e0.l asyncListener = new d.e.d.n.e0.l<>(executor, queryEventListener);
                    z client = query.b.h;
                    i0 coreQuery = query.a_3;
                    client.h();

                    j0 queryListener = new j0(coreQuery, options, asyncListener);

                    x listenTask = new x(client, queryListener);

                    client.c.b(listenTask);

                    f0 newRegistration = new f0(query.b.h, queryListener, asyncListener);
                    fh.g(null, newRegistration);
                    h_2.b(newRegistration, "query.addSnapshotListene\u2026)\n            }\n        }");

                    // Overwrites the handle. setQuery depends on this field pointing at the
                    // listener currently attached.
                    this.registration = newRegistration;
                }
            }
        }
    }

    public final void setQuery(u newQuery) {
        if(newQuery == null) {
            h_2.f("newQuery");
            throw null;
        } else {
            // Reset is passed before the query is swapped and re-attached, so observers see Reset
            // ahead of the first Reloading.
            this.queryChanged = true;
            this.h(SnapshotState.Reset.INSTANCE);
            this.query = newQuery;
            f0 currentRegistration = this.registration;
            // Both constructors set registration, so this throw only fires if the field was
            // cleared elsewhere. A document-mode instance can switch to query mode here.
            if(currentRegistration == null) {
                h_2.g("registration");
                throw null;
            } else {
                // The old handle goes through a() before attachQueryListener replaces the field,
                // so it is not lost.
                currentRegistration.a();
                this.attachQueryListener();
            }
        }
    }

    /**
     * Document mode leaves query null. attachQueryListener must not run on this instance until
     * setQuery supplies a query.
     */
    public SnapshotLiveData(f_2 documentRef) {
        this.h(SnapshotState.Initial.INSTANCE);
        this.documentRef = documentRef;
        f0 newRegistration = documentRef.a(new DocumentListener<>(this));
        h_2.b(newRegistration, "documentReference.addSna\u2026          }\n            }");
        this.registration = newRegistration;
    }

    public SnapshotLiveData(u query) {
        if(query == null) {
            h_2.f("query");
            throw null;
        } else {
            this.h(SnapshotState.Initial.INSTANCE);
            this.query = query;
            this.attachQueryListener();
        }
    }
}
