/*
 * Ties the map screen's selected-country row to a CountrySelection value. A selection shows the
 * included row view and binds it through the fragment's item holder, and no selection hides it.
 * The language comes from Language.Companion.current() at each change, unlike CountryAdapter,
 * which fixes its language when it is built. Other selection types leave the row as it is.
 */
package app.country.maps.view;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.quavalia.sports.app.footballmap.R;
import app.country.list.adapter.CountryViewHolder;
import app.countrymap.list.viewmodel.CountrySelection;
import app.tag.model.meta.Language;

import androidx.lifecycle.Observer;

public final class ItemVisibilityObserver<T> implements Observer<T> {

    public final CountryMapsFragment fragment;

    // Shows the selected country's row, or hides it when nothing is selected.
    @Override
    public void onChanged(Object value) {
        CountrySelection it = (CountrySelection) value;
        if (it instanceof CountrySelection.SelectedCountry) {
            View itemCountry = fragment.getCachedView(R.id.include_country_maps_list_item_country);
            Intrinsics.checkExpressionValueIsNotNull(itemCountry, "include_country_maps_list_item_country");
            // The row is made visible before binding, so if the holder is missing, the exception
            // below is thrown with the row already shown.
            itemCountry.setVisibility(View.VISIBLE);

            CountryViewHolder itemHolder = fragment.itemHolder;
            if (itemHolder != null) {
                itemHolder.bind(((CountrySelection.SelectedCountry) it).country, Language.Companion.current());
            } else {
                // Throws Kotlin's UninitializedPropertyAccessException naming "holder"; the
                // fragment must set itemHolder before a selection arrives.
                Intrinsics.throwUninitializedPropertyAccessException("holder");
                throw null;
            }
        } else if (it instanceof CountrySelection.NoCountrySelected) {
            View itemCountry = this.fragment.getCachedView(R.id.include_country_maps_list_item_country);
            Intrinsics.checkExpressionValueIsNotNull(itemCountry, "include_country_maps_list_item_country");
            // GONE also removes the row from layout, unlike INVISIBLE.
            itemCountry.setVisibility(View.GONE);
        }

    }

    public ItemVisibilityObserver(CountryMapsFragment fragment) {
        this.fragment = fragment;
    }
}
