package app.ui.main;

import kotlin.comparisons.ComparisonsKt;
import app.data.Country;

import java.util.Comparator;

public final class CountryComparator<T> implements Comparator<T> {
    // Orders countries by isPrincipal, descending
    @Override
    public final int compare(final T o1, final T o2) {
        // Elements must be Country. o2 is passed first, and swapping the two reverses the order.
        return ComparisonsKt.compareValues(((Country) o2).isPrincipal, ((Country) o1).isPrincipal);
    }
}
