/*
 * Click handler that opens CountrySetActivity for one country. It passes the country as the
 * "argCountry" extra through Anko's activity starter.
 */
package app.country.get.observer;

import android.view.View;

import app.data.Country;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

import com.quavalia.sports.app.footballmap.ui.country.get.CountryGetActivity;
import com.quavalia.sports.app.footballmap.ui.country.set.CountrySetActivity;

public final class SetCountryClickListener implements View.OnClickListener {

    public final CountryGetActivity activity;
    public final Country country;

    public SetCountryClickListener(CountryGetActivity activity, Country country) {
        super();
        this.activity = activity;
        this.country = country;
    }

    @Override
    public final void onClick(View it) {
        // The country sent is the one given at construction, so a listener built for an older
        // record keeps sending that record.
        AnkoInternals.internalStartActivity(this.activity, CountrySetActivity.class, new Pair[]{new Pair<>("argCountry", this.country)});
    }

}
