/*
 * Orders countries by official status using that type's natural Comparable order; compareValues
 * places null statuses before all others.
 */
package app.countries.chart.list.viewmodel;

import kotlin.comparisons.ComparisonsKt;
import app.data.Country;

import java.util.Comparator;

public final class ByStatusComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T o1, T o2) {
        return ComparisonsKt.compareValues(((Country) o1).countryOfficialStatusType, ((Country) o2).countryOfficialStatusType);
    }
}
