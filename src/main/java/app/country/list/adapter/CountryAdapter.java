package app.country.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.data.Country;
import app.date.picker.ItemDiffCallback;
import app.tag.model.meta.Language;

import com.quavalia.sports.app.footballmap.R;

import e.t.d.n;

import i.o.c.h_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shows countries in a list, with names in a language picked once from the device locale.
 */
public final class CountryAdapter extends RecyclerView.g_2 {

    public final List<Country> countries = new ArrayList<>();
    public Language language;

    /**
     * Only pt, es, fr and de get their own language. Any other code, e.g. "it", falls back to EN.
     * A later locale change is not seen by this adapter.
     */
    public CountryAdapter() {
        Locale locale = Locale.getDefault();
        h_2.b(locale, "Locale.getDefault()");
        String languageCode = locale.getLanguage();
        language = h_2.a(languageCode, "pt") ? Language.PT
                : h_2.a(languageCode, "es") ? Language.ES
                : h_2.a(languageCode, "fr") ? Language.FR
                : h_2.a(languageCode, "de") ? Language.DE
                : Language.EN;
    }

    // Binds the country at the given position to its holder.
    @Override
    public void g(RecyclerView.d0 holder, int position) {
        CountryViewHolder countryViewHolder;
        // A null holder always ends in an exception.
        if (holder != null) {
            countryViewHolder = (CountryViewHolder) holder;
        } else {
            h_2.f("holder");
            throw null;
        }
        countryViewHolder.bind(countries.get(position), language);
    }

    // Inflates a country row and wraps it in a holder.
    @Override
    public RecyclerView.d0 h(ViewGroup parent, int viewType) {
        if (parent == null) {
            h_2.f("parent");
            throw null;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_country, parent, false);
        h_2.b(view, "LayoutInflater.from(pare…t_country, parent, false)");
        return new CountryViewHolder(view);
    }

    public final void updateCountries(List<Country> newCountries) {
        if (newCountries != null) {
            // The diff must be built before clearing, since the callback gets this same list
            // object as the old items.
            ItemDiffCallback diffCallback = new ItemDiffCallback(countries, newCountries);
            n.c_2 diffResult = n.a(diffCallback);
            h_2.b(diffResult, "DiffUtil.calculateDiff(diffCallback)");
            // The new items are copied in, so later changes to the caller's list don't reach the
            // adapter.
            countries.clear();
            countries.addAll(newCountries);
            // This runs only after the new items are in place.
            diffResult.a(this);
            return;
        }
        h_2.f("newCountries");
        throw null;
    }

    // Number of countries shown.
    @Override
    public int c() {
        return countries.size();
    }
}
