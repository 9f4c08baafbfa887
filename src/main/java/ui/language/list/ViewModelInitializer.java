/*
 * Creates the fragment's view model on demand: the fragment wraps this in a Kotlin lazy, and its
 * first getViewModel call runs invoke. Invoke asks Koin for the LanguageListViewModel held in the
 * owner's view model store, so later lookups for the same owner return that instance. The owner
 * must also be a ViewModelStoreOwner, because invoke casts it to one.
 */
package ui.language.list;

import androidx.lifecycle.LifecycleOwner;

import app.language.list.viewmodel.LanguageListViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelStoreOwner;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import org.koin.core.qualifier.Qualifier;

/**
 * Resolves the {@link LanguageListViewModel} for the given owner when first needed.
 */
public final class ViewModelInitializer extends Lambda<LanguageListViewModel> implements Function0<LanguageListViewModel> {
    public final LifecycleOwner owner;
    public final Qualifier qualifier;
    public final Function0 parameters;

    @Override
    public LanguageListViewModel invoke() {
        // Reflection.getOrCreateKotlinClass turns the Java class into the Kotlin class object that
        // Koin's lookup takes.
        return (LanguageListViewModel) ViewModelStoreOwnerExtKt.getViewModel((ViewModelStoreOwner) this.owner, Reflection.getOrCreateKotlinClass(LanguageListViewModel.class), this.qualifier, this.parameters);
    }

    public ViewModelInitializer(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = null;
        this.parameters = null;
    }
}
