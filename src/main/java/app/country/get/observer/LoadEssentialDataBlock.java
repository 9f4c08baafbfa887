package app.country.get.observer;

import android.os.Parcelable;

import c.a.a0;

import app.firestore.live.store.DataState;
import app.data.Country;
import app.data.NotificationData;
import app.tag.model.meta.Language;

import d.e.b.b.f.a.fh;

import i.k_2;
import i.m.d_2;
import i.m.j.a.e_2;
import i.m.j.a.h_2;
import i.o.b.p;

@e_2(c = "com.quavalia.sports.app.footballmap.ui.country.get.CountryGetViewModel$loadEssentialData$1", f = "CountryGetViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadEssentialDataBlock extends h_2 implements p<a0, d_2<? super k_2>, Object> {

    public a0 scope;

    public final CountryGetViewModel viewModel;
    public final Parcelable argument;

    public LoadEssentialDataBlock(CountryGetViewModel viewModel, Parcelable argument, d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.argument = argument;
    }

    @Override
    public final d_2<k_2> i(Object value, d_2<?> completion) {
        if (completion != null) {
            LoadEssentialDataBlock created = new LoadEssentialDataBlock(this.viewModel, this.argument, completion);
            created.scope = (a0) value;
            return (d_2) created;
        } else {
            i.o.c.h_2.f("completion");
            throw null;
        }
    }

    @Override
    public final Object d(Object scope, Object completion) {
        return ((LoadEssentialDataBlock) this.i(scope, (d_2) completion)).j(k_2.a);
    }

    // Builds the title, image and id for the screen header from whichever argument opened it. Both
    // sources end as the same EssentialData shape.
    @Override
    public final Object j(Object it) {
        DataState.EssentialData essentialData = null;
        fh.M0(it);
        try {
            Parcelable parcelable = this.argument;
            // An argument that is neither NotificationData nor Country falls through both
            // branches, so essentialData stays null and null is handed on below.
            if (parcelable instanceof NotificationData) {
                CountryGetViewModel countryGetViewModel = this.viewModel;

                Parcelable parcelable2 = this.argument;
                String documentId = ((NotificationData) parcelable2).documentId;
                // Only the title for the current language is taken. The other translations are
                // dropped here.
                String title = ((NotificationData) parcelable2).titles.get(Language.Companion.current());
                String imageUrl = ((NotificationData) parcelable2).imageUrl;

                if (countryGetViewModel == null) {
                    throw null;
                }

                essentialData = new DataState.EssentialData(documentId, title, imageUrl);
            } else if (parcelable instanceof Country) {
                CountryGetViewModel countryGetViewModel2 = this.viewModel;

                Parcelable parcelable3 = this.argument;
                // String.valueOf turns the country id into text, so both branches give
                // EssentialData a String id.
                String id = String.valueOf(((Country) parcelable3).id);
                String name = ((Country) parcelable3).names.get(Language.Companion.current());
                String imagePath = ((Country) parcelable3).imagePath;
                if (countryGetViewModel2 == null) {
                    throw null;
                }

                essentialData = new DataState.EssentialData(id, name, imagePath);
            }
            this.viewModel.mutableState.h(essentialData);
        } catch (Exception e) {
            e.printStackTrace();
            this.viewModel.mutableState.h(null);
        }
        return k_2.a;
    }
}
