/*
 * Shows a list of Country rows in a RecyclerView, each inflated from one row layout and filled by
 * CountryViewHolder with the country and a display language. The language is picked once in the
 * constructor from the device locale, so an adapter that already exists does not see a later
 * locale change. updateCountries is the only method here that changes the rows: it diffs the old
 * and new lists, swaps the contents of the shared countries list, and then sends the computed
 * changes so that item notifications match getItemCount.
 */
package app.country.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.data.Country;
import app.date.picker.ItemDiffCallback;
import app.tag.model.meta.Language;

import com.quavalia.sports.app.footballmap.R;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class CountryAdapter extends RecyclerView.Adapter {

    /**
     * Rows in display order. The adapter never replaces this list, only its contents, so outside
     * code holding a reference to it sees every update.
     */
    public final List<Country> countries = new ArrayList<>();
    public Language language;

    public CountryAdapter() {
        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
        String languageCode = locale.getLanguage();
        // Only the language part of the locale is checked, so "pt_BR" gives PT and "fr_CA" gives
        // FR, while any other code, such as "it", falls back to EN.
        language = Intrinsics.areEqual(languageCode, "pt") ? Language.PT
                : Intrinsics.areEqual(languageCode, "es") ? Language.ES
                : Intrinsics.areEqual(languageCode, "fr") ? Language.FR
                : Intrinsics.areEqual(languageCode, "de") ? Language.DE
                : Language.EN;
    }

    // Binds the country at the given position to its holder.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CountryViewHolder countryViewHolder;
        if (holder != null) {
            // onCreateViewHolder only builds CountryViewHolder, so this cast holds for every
            // holder this adapter made.
            countryViewHolder = (CountryViewHolder) holder;
        } else {
            // A null holder fails here with Kotlin's null-parameter exception instead of reaching
            // bind.
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        countryViewHolder.bind(countries.get(position), language);
    }

    // Inflates a country row and wraps it in a holder.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_country, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…t_country, parent, false)");
        return new CountryViewHolder(view);
    }

    public final void updateCountries(List<Country> newCountries) {
        if (newCountries != null) {
            // The diff is calculated synchronously before the clear, while countries still holds
            // the old rows that the callback was given.
            ItemDiffCallback diffCallback = new ItemDiffCallback(countries, newCountries);
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
            Intrinsics.checkExpressionValueIsNotNull(diffResult, "DiffUtil.calculateDiff(diffCallback)");
            countries.clear();
            // addAll copies the elements, so later changes to the caller's list do not alter the
            // adapter's rows.
            countries.addAll(newCountries);
            // Updates are dispatched only after the swap, so that RecyclerView sees item counts
            // that already match the new list when it handles the insert and remove notices.
            diffResult.dispatchUpdatesTo(this);
            return;
        }
        Intrinsics.checkNotNullParameter(newCountries, "newCountries");
        throw null;
    }

    // Number of countries shown.
    @Override
    public int getItemCount() {
        return countries.size();
    }
}
