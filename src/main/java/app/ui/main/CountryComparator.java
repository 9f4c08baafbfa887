package app.ui.main;

import kotlin.comparisons.ComparisonsKt;
import app.data.Country;

import java.util.Comparator;

public final class CountryComparator<T> implements Comparator<T> {
    // Orders countries by isPrincipal, descending
    @Override
    public final int compare(final T t, final T t2) {
        // Elements must be Country. t2 is passed first, and swapping the two reverses the order.
        return ComparisonsKt.compareValues(((Country) t2).isPrincipal, ((Country) t).isPrincipal);
    }
}
