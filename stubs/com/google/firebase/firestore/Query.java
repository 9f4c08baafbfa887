/*
 * Stand-in for Firestore's Query (see FirebaseFirestore): equality and "in" filters, ordering that
 * leaves out documents without the field, and a limit, evaluated over the in-memory documents.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String path;
    private final List<Object[]> filters;
    private final List<Object[]> orders;
    private final long limit;

    Query(FirebaseFirestore firestore, String path, List<Object[]> filters, List<Object[]> orders, long limit) {
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    private Query with(List<Object[]> filters, List<Object[]> orders, long limit) {
        return new Query(firestore, path, filters, orders, limit);
    }

    private static List<Object[]> plus(List<Object[]> list, Object... item) {
        List<Object[]> result = new ArrayList<>(list);
        result.add(item);
        return result;
    }

    public Query whereEqualTo(String field, Object value) {
        return with(plus(filters, field, Collections.singletonList(value)), orders, limit);
    }

    /**
     * Takes any number of values, even an empty list; Firestore's whereIn throws for an empty list
     * or one longer than its cap.
     */
    public Query whereIn(String field, List<?> values) {
        return with(plus(filters, field, values), orders, limit);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        return with(filters, plus(orders, field, direction), limit);
    }

    /**
     * Takes any value: zero gives no documents and a negative one no limit, where Firestore throws
     * unless the limit is positive.
     */
    public Query limit(long limit) {
        return with(filters, orders, limit);
    }

    /**
     * The Task is already complete when returned, while Firestore's get finishes later.
     */
    public Task<QuerySnapshot> get() {
        return Tasks.forResult(run());
    }

    public ListenerRegistration addSnapshotListener(final EventListener<QuerySnapshot> listener) {
        return firestore.listen(new Runnable() {
            @Override
            public void run() {
                listener.onEvent(Query.this.run(), null);
            }
        });
    }

    QuerySnapshot run() {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        synchronized (firestore) {
            for (Map.Entry<String, Map<String, Object>> document : firestore.documents(path).entrySet()) {
                if (matches(document.getValue())) {
                    result.add(new QueryDocumentSnapshot(new DocumentReference(firestore, path, document.getKey()), document.getValue()));
                }
            }
        }
        for (int i = orders.size() - 1; i >= 0; i--) {
            final String field = (String) orders.get(i)[0];
            final int sign = orders.get(i)[1] == Direction.DESCENDING ? -1 : 1;
            Collections.sort(result, new Comparator<QueryDocumentSnapshot>() {
                @Override
                public int compare(QueryDocumentSnapshot a, QueryDocumentSnapshot b) {
                    return sign * compareValues(a.get(field), b.get(field));
                }
            });
        }
        return new QuerySnapshot(limit >= 0 && result.size() > limit ? result.subList(0, (int) limit) : result);
    }

    private boolean matches(Map<String, Object> data) {
        for (Object[] filter : filters) {
            boolean found = false;
            // Field names match top-level keys only; Firestore reads a dotted name as a path into
            // nested maps.
            for (Object value : (List<?>) filter[1]) {
                found |= data.containsKey(filter[0]) && compareValues(data.get(filter[0]), value) == 0;
            }
            if (!found) {
                return false;
            }
        }
        for (Object[] order : orders) {
            if (data.get(order[0]) == null) {
                return false;
            }
        }
        return true;
    }

    /** Firestore's value order: null, booleans, numbers, dates, strings, lists, then maps. */
    static int compareValues(Object a, Object b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0 || a == null) {
            return rank;
        }
        if (a instanceof Boolean) {
            return ((Boolean) a).compareTo((Boolean) b);
        }
        if (a instanceof Number) {
            // NaN sorts above every number here, while Firestore sorts it below them.
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Date) {
            return ((Date) a).compareTo((Date) b);
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        if (a instanceof List) {
            return compareIterators(((List<?>) a).iterator(), ((List<?>) b).iterator());
        }
        Iterator<? extends Map.Entry<?, ?>> first = new TreeMap<>((Map<?, ?>) a).entrySet().iterator();
        Iterator<? extends Map.Entry<?, ?>> second = new TreeMap<>((Map<?, ?>) b).entrySet().iterator();
        while (first.hasNext() && second.hasNext()) {
            Map.Entry<?, ?> x = first.next();
            Map.Entry<?, ?> y = second.next();
            int result = compareValues(x.getKey(), y.getKey());
            if (result == 0) {
                result = compareValues(x.getValue(), y.getValue());
            }
            if (result != 0) {
                return result;
            }
        }
        return Boolean.compare(first.hasNext(), second.hasNext());
    }

    private static int compareIterators(Iterator<?> first, Iterator<?> second) {
        while (first.hasNext() && second.hasNext()) {
            int result = compareValues(first.next(), second.next());
            if (result != 0) {
                return result;
            }
        }
        return Boolean.compare(first.hasNext(), second.hasNext());
    }

    private static int rank(Object value) {
        return value == null ? 0 : value instanceof Boolean ? 1 : value instanceof Number ? 2
                : value instanceof Date ? 3 : value instanceof String ? 4 : value instanceof List ? 5 : 6;
    }
}
