/*
 * One-method callback that receives the Country a click was made on.
 */
package app.country.list.adapter;

import app.data.Country;

public interface CountryClickListener {

    void onCountryClick(Country country);
}
