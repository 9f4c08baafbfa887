package app.country.viewmodel;

import androidx.lifecycle.LiveData;

import d.e.d.n.c_2;
import d.e.d.n.l;

import e.q.q;
import e.q.y;

public final class CountriesViewModel extends y {

    /**
     * A reference to the "countries" path, created once for each view model.
     */
    public final c_2 countriesRef = l.b().a("countries");

    public final q<CountriesResult> mutableCountries = new q<>();
    /**
     * The same object as mutableCountries, exposed as LiveData so observers only read it.
     */
    public final LiveData<CountriesResult> countries = mutableCountries;

    public final q<CountryState> mutableState = new q<>();
    public final LiveData<CountryState> state = mutableState;

}
