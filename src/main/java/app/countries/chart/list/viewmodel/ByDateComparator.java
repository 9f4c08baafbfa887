/*
 * Orders countries by expected start date, earliest first; compareValues treats a null date as
 * smaller than any date, so undated countries sort to the front.
 */
package app.countries.chart.list.viewmodel;

import kotlin.comparisons.ComparisonsKt;
import app.data.Country;

import java.util.Comparator;

public final class ByDateComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T o1, T o2) {
        return ComparisonsKt.compareValues(((Country) o1).dateToExpectedStart, ((Country) o2).dateToExpectedStart);
    }
}
