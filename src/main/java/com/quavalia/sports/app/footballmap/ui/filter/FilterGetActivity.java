package com.quavalia.sports.app.footballmap.ui.filter;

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

import d.c.a.i_2;
import d.c.a.m.u.k_2;
import d.c.a.m.w.c.m;
import d.c.a.q.f_2;
import d.c.a.q.j.g_2;
import d.c.a.s.e_2;
import d.e.b.b.f.a.fh;

import e.b.k.j_2;

import i.c_2;
import i.o.c.h_2;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Edits a filter of up to 10 tags and one language, and returns it under "argFilter".
 */
public final class FilterGetActivity extends j_2 implements TagSelectionListener, LanguageSelectionListener {

    /**
     * Keyed by documentId, so re-selecting a tag replaces its entry without changing its position.
     */
    public final Map<String, Tag> selectedTags = new LinkedHashMap<>();
    public Language language;

    public final c_2 viewModel = fh.t0(new i.o.b.a<FilterGetViewModel>() {
        @Override
        public FilterGetViewModel invoke() {
            return (FilterGetViewModel) i.l.b.r(FilterGetActivity.this, i.o.c.m.a(FilterGetViewModel.class), null, null);
        }
    });

    @Override
    public void onBackPressed() {
        // Back and up both discard edits; only finishWithFilter reports RESULT_OK.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_get);
        z((Toolbar) getCachedView(R.id.toolbar));
        e.b.k.a actionBar = v();
        if (actionBar != null) {
            actionBar.m(true);
        }
        // Load filter from extras
        Filter extrasFilter = getIntent().getParcelableExtra("argFilter");
        // Set default settings from extras
        if (extrasFilter != null) {
            // Default tags
            Iterable<Tag> tags = extrasFilter.tags;
            if (tags != null) {
                for (Tag tag : tags) {
                    // Goes through onTagSelected, so the 10-tag limit applies; extras with more
                    // tags show the limit toast.
                    onTagSelected(tag);
                }
            }
        }
        // Default language
        if (extrasFilter != null) {
            String displayName = extrasFilter.language;
            if (displayName != null) {
                // Any value other than pt, es, fr or de selects EN.
                Language language = h_2.a(displayName, "pt") ? Language.PT
                        : h_2.a(displayName, "es") ? Language.ES
                        : h_2.a(displayName, "fr") ? Language.FR
                        : h_2.a(displayName, "de") ? Language.DE
                        : Language.EN;
                onLanguageSelected(language);
            }
        }
        ((MaterialButton) getCachedView(R.id.materialButton_filter_get_done)).setOnClickListener(new ApplyFilterClickListener(this));
        ViewPager2 viewPager = (ViewPager2) getCachedView(R.id.viewPager_filter_get);
        // Must come before attaching the mediator, which throws when the pager has no adapter.
        viewPager.setAdapter(new FilterPagerAdapter(this));

        // Attach the tab layout to the view pager
        d.e.b.c.m0.c_2 mediator = new d.e.b.c.m0.c_2((TabLayout) getCachedView(R.id.tabLayout_filter_get),
                (ViewPager2) getCachedView(R.id.viewPager_filter_get), new TabTitleConfigurator(this));
        // Attaching twice throws.
        if (mediator.g) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        if ((mediator.f = mediator.b.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.g = true;
        d.e.b.c.m0.c_2.c_3 pageCallback = mediator.h = new d.e.b.c.m0.c_2.c_3(mediator.a);
        mediator.b.g.a.add(pageCallback);
        d.e.b.c.m0.c_2.d_2 tabSelectedListener = new d.e.b.c.m0.c_2.d_2(mediator.b, mediator.d);
        mediator.i = tabSelectedListener;
        TabLayout tabLayout = mediator.a;
        // Guards against adding the same listener twice.
        if (!tabLayout.I.contains(tabSelectedListener)) {
            tabLayout.I.add(tabSelectedListener);
        }
        if (mediator.c) {
            d.e.b.c.m0.c_2.a dataObserver = (d.e.b.c.m0.c_2.a) (mediator.j = mediator.new a());
            mediator.f.a_3.registerObserver(dataObserver);
        }
        mediator.a();
        // Moves the tab indicator to the pager's current page.
        mediator.a.l(mediator.b.getCurrentItem(), 0.0F, true, true);
        // Observe the view model state
        ((FilterGetViewModel) viewModel.getValue()).state.d(this, new ButtonStateObserver<>(this));
    }

    @Override
    public void onTagSelected(@NonNull Tag tag) {
        // The size is checked before the put, so with 10 selected even an already-selected tag is
        // rejected with the toast.
        if (selectedTags.size() < 10) {
            selectedTags.put(tag.documentId, tag);
            // Update chip groups
            ChipGroup chipGroup = (ChipGroup) getCachedView(R.id.chipGroup_filter_get);
            // Chips are tagged with documentId so a re-selected tag replaces its chip instead of
            // duplicating it. New chips always go to index 0.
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
            f_2 options = (f_2) new f_2().h(100, 100).e(k_2.a_3).q(m.b, new d.c.a.m.w.c.k_2());
            i_2 requestManager = d.c.a.b.d(this);
            d.c.a.h_2 builder = new d.c.a.h_2(requestManager.e_4, requestManager, Drawable.class, requestManager.f);
            builder.J = imageUrl;
            builder.O = true;
            d.c.a.h_2 request = builder.b(options);
            request.t(listener);
            i_2 targetRequestManager = request.F;
            request.x(new g_2<>(targetRequestManager, Integer.MIN_VALUE, Integer.MIN_VALUE), null, request, e_2.a);
            ((ChipGroup) getCachedView(R.id.chipGroup_filter_get)).addView(newChip, 0);
            // Set close icon listener
            newChip.setOnCloseIconClickListener(new ChipRemoveListener(this, newChip, tag));
        } else {
            Toast toast = Toast
                    .makeText(this, R.string.error_filter_tags_selected_limit, Toast.LENGTH_LONG);
            toast.show();
        }
    }

    @Override
    public void onLanguageSelected(@NonNull Language language) {
        this.language = language;
        // Update chip groups
        ChipGroup chipGroup = (ChipGroup) getCachedView(R.id.chipGroup_filter_get);
        // Only one language chip exists at a time, found by the "language" tag.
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
        if (item.getItemId() == android.R.id.home) {
            // Up is handled as back, so it also yields RESULT_CANCELED.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public static final void finishWithFilter(@NonNull FilterGetActivity activity, @Nullable Filter filter) {
        Intent intent = new Intent();
        // The filter may be null; the caller then receives RESULT_OK with a null extra.
        intent.putExtra("argFilter", filter);
        activity.setResult(RESULT_OK, intent);
        activity.finish();
    }

    public HashMap _$_findViewCache;

    /**
     * Each id is looked up once and then served from the cache. A null lookup is cached too, but
     * it reads back as null, so that id is looked up again.
     */
    public View getCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }
}
