/*
 * A no-argument function that fetches the NewsListViewModel for its owner through Koin's
 * getViewModel, passing its stored qualifier and parameters. NewsListFragment wraps it in a lazy,
 * so the lookup runs on first use.
 */
package app.news.list.ui;

import androidx.lifecycle.LifecycleOwner;

import app.news.list.viewmodel.NewsListViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelStoreOwner;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelProvider extends Lambda<NewsListViewModel> implements Function0<NewsListViewModel> {

    public final LifecycleOwner owner;
    public final Qualifier qualifier;
    public final Function0 parameters;

    public NewsListViewModel invoke() {
        // The owner is cast to ViewModelStoreOwner, so the LifecycleOwner passed in must also be
        // one, as a Fragment is; the same store returns the same instance on repeated calls.
        return (NewsListViewModel) ViewModelStoreOwnerExtKt.getViewModel((ViewModelStoreOwner) this.owner, Reflection.getOrCreateKotlinClass(NewsListViewModel.class), this.qualifier, this.parameters);
    }

    public ViewModelProvider(LifecycleOwner lifecycleOwner, Qualifier qualifier, Function0 parameters) {

        super(0);
        this.owner = lifecycleOwner;
        this.qualifier = null;
        this.parameters = null;
    }
}
