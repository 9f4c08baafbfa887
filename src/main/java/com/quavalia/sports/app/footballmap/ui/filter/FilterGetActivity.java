/*
 * Lets the user build a filter of up to ten tags and one language, each shown as a removable chip,
 * and sends it back to the calling screen. A filter passed in under the "argFilter" extra is
 * replayed through the same selection callbacks that user picks go through, so pre-filled and new
 * entries look and behave the same. A tabbed pager, the done button and an observer of the view
 * model's state are wired up with helper objects that receive this activity. finishWithFilter
 * returns the result with RESULT_OK under the same extra key, while back and up navigation return
 * RESULT_CANCELED.
 */
package com.quavalia.sports.app.footballmap.ui.filter;

import kotlin.LazyKt;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import app.filter.ui.ApplyFilterClickListener;
import app.filter.ui.ButtonStateObserver;
import app.filter.ui.ChipRemoveListener;
import app.filter.ui.ClearLanguageListener;
import app.filter.ui.FilterGetViewModel;
import app.filter.ui.FilterPagerAdapter;
import app.filter.ui.TabTitleConfigurator;
import ui.language.list.LanguageSelectionListener;
import ui.tag.list.adapter.TagSelectionListener;
import app.data.Filter;
import app.data.Tag;
import app.tag.model.meta.Language;
import app.chip.image.ChipIconListener;

import com.quavalia.sports.app.footballmap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayoutMediator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.Lazy;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FilterGetActivity extends AppCompatActivity implements TagSelectionListener, LanguageSelectionListener {

    /**
     * Keyed by tag documentId in insertion order, so selecting a tag already present replaces its
     * entry instead of adding a second one.
     */
    public final Map<String, Tag> selectedTags = new LinkedHashMap<>();
    /**
     * Stays null until onLanguageSelected runs, either from the incoming filter or from a user
     * pick.
     */
    public Language language;

    /**
     * The view model is fetched through Koin on the first getValue call, and that same instance is
     * returned after that.
     */
    public final Lazy viewModel = LazyKt.lazy(new Function0<FilterGetViewModel>() {
        @Override
        public FilterGetViewModel invoke() {
            return (FilterGetViewModel) ViewModelStoreOwnerExtKt.getViewModel(FilterGetActivity.this, Reflection.getOrCreateKotlinClass(FilterGetViewModel.class), null, null);
        }
    });

    @Override
    public void onBackPressed() {
        // The result must be set before super runs, because super finishes the activity; the up
        // arrow also ends up here.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_get);
        // Views are looked up only after setContentView, so the cache never stores lookups made
        // before the layout exists.
        setSupportActionBar((Toolbar) getCachedView(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Load filter from extras
        Filter extrasFilter = getIntent().getParcelableExtra("argFilter");
        // Set default settings from extras
        if (extrasFilter != null) {
            // Default tags
            Iterable<Tag> tags = extrasFilter.tags;
            if (tags != null) {
                // Each incoming tag goes through the normal selection path, so the ten-tag limit
                // applies here too; with twelve tags in the extras, the last two only produce
                // toasts.
                for (Tag tag : tags) {
                    onTagSelected(tag);
                }
            }
        }
        // Default language
        if (extrasFilter != null) {
            String languageCode = extrasFilter.language;
            if (languageCode != null) {
                // Any code other than the four listed, such as "it" or "en", falls back to EN.
                Language language = Intrinsics.areEqual(languageCode, "pt") ? Language.PT
                        : Intrinsics.areEqual(languageCode, "es") ? Language.ES
                        : Intrinsics.areEqual(languageCode, "fr") ? Language.FR
                        : Intrinsics.areEqual(languageCode, "de") ? Language.DE
                        : Language.EN;
                onLanguageSelected(language);
            }
        }
        ((MaterialButton) getCachedView(R.id.materialButton_filter_get_done)).setOnClickListener(new ApplyFilterClickListener(this));
        ViewPager2 viewPager = (ViewPager2) getCachedView(R.id.viewPager_filter_get);
        viewPager.setAdapter(new FilterPagerAdapter(this));

        // Attach the tab layout to the view pager
        TabLayoutMediator mediator = new TabLayoutMediator((TabLayout) getCachedView(R.id.tabLayout_filter_get),
                (ViewPager2) getCachedView(R.id.viewPager_filter_get), new TabTitleConfigurator(this));
        // attach needs the pager's adapter, which is why the adapter is set first.
        mediator.attach();
        // Observe the view model state
        ((FilterGetViewModel) viewModel.getValue()).state.observe(this, new ButtonStateObserver<>(this));
    }

    @Override
    public void onTagSelected(@NonNull Tag tag) {
        // The limit check uses the count before insertion, so with ten tags already stored even
        // re-selecting one of them shows the toast.
        if (selectedTags.size() < 10) {
            selectedTags.put(tag.documentId, tag);
            // Update chip groups
            ChipGroup chipGroup = (ChipGroup) getCachedView(R.id.chipGroup_filter_get);
            // Chips are tagged with the documentId, so re-selecting a tag replaces its chip
            // instead of duplicating it.
            Chip oldChip = (Chip) chipGroup.findViewWithTag(tag.documentId);
            if (oldChip != null) {
                chipGroup.removeView(oldChip);
            }
            Chip newChip = new Chip(this);
            newChip.setCloseIconVisible(true);
            newChip.setText(tag.localizedNames.get(Language.Companion.current()));
            newChip.setTag(tag.documentId);
            // Chip icon
            ChipIconListener listener = new ChipIconListener(newChip);
            String imageUrl = tag.imageUrl;
            // Requests a 100 by 100 circle-cropped image cached on disk; the preload result goes
            // to the listener, which holds the new chip.
            RequestOptions options = new RequestOptions().override(100, 100).diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop();
            Glide.with(this).load(imageUrl).apply(options).listener(listener).preload();
            ((ChipGroup) getCachedView(R.id.chipGroup_filter_get)).addView(newChip, 0);
            // Set close icon listener
            newChip.setOnCloseIconClickListener(new ChipRemoveListener(this, newChip, tag));
        } else {
            Toast
                    .makeText(this, R.string.error_filter_tags_selected_limit, Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public void onLanguageSelected(@NonNull Language language) {
        this.language = language;
        // Update chip groups
        ChipGroup chipGroup = (ChipGroup) getCachedView(R.id.chipGroup_filter_get);
        // The language chip uses the fixed tag "language", so there is at most one and a new
        // choice swaps it out.
        Chip oldChip = (Chip) chipGroup.findViewWithTag("language");
        if (oldChip != null) {
            chipGroup.removeView(oldChip);
        }
        Chip newChip = new Chip(this);
        newChip.setCloseIconVisible(true);
        newChip.setText(language.displayName());
        newChip.setTag("language");
        // Chip icon
        newChip.setChipIcon(getDrawable(R.drawable.ic_translate_gray_24dp));
        ((ChipGroup) getCachedView(R.id.chipGroup_filter_get)).addView(newChip, 0);
        // Set close icon listener
        newChip.setOnCloseIconClickListener(new ClearLanguageListener(this, newChip));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow is handled like back, so it returns RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static so that listeners holding the activity can end it; filter may be null and goes out
     * under the same "argFilter" key that onCreate reads.
     */
    public static final void finishWithFilter(@NonNull FilterGetActivity activity, @Nullable Filter filter) {
        Intent intent = new Intent();
        intent.putExtra("argFilter", filter);
        activity.setResult(RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Maps view ids to views and is created on the first lookup.
     */
    public HashMap viewCache;

    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        // A null from findViewById is stored but reads back as null, so that id is looked up again
        // on the next call.
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
