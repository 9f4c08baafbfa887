/*
 * Lists the Koin module the app starts with. Definitions are resolved by type, so each lookup in
 * this package's factories finds the one SharedPreferences, DataStore or StateStore declared here.
 */
package app.di.factories

import android.content.Context
import app.firestore.live.state.StateStore
import app.firestore.live.store.DataStore
import app.news.add.NewsAddViewModel
import app.news.delete.NewsGetViewModel
import app.news.list.viewmodel.NewsListViewModel
import app.ui.ads.NativeAdViewModel
import com.google.firebase.firestore.FirebaseFirestore
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The app's Koin definitions: one SharedPreferences, Firestore, a store per screen, and every
 * view model, built by the factories of this package where they exist.
 */
object AppModules {
    @JvmField
    val allModules: List<Module> = listOf(module {
        // single keeps one preferences instance for the whole app, and the language list, filter
        // and splash factories all receive it.
        single { androidContext().getSharedPreferences("footballmap", Context.MODE_PRIVATE) }
        single { FirebaseFirestore.getInstance() }
        // factory builds a new store at every injection, and get() resolves its argument from the
        // Koin definitions by type.
        factory { DataStore(get()) }
        factory { StateStore(get()) }

        // Each factory INSTANCE is a two-argument function, which Koin calls with the scope and
        // the parameters whenever it creates that view model.
        viewModel(definition = MainViewModelFactory.INSTANCE)
        viewModel(definition = LanguageListViewModelFactory.INSTANCE)
        viewModel(definition = CountryGetViewModelFactory.INSTANCE)
        viewModel(definition = CountriesViewModelFactory.INSTANCE)
        viewModel(definition = CountryListViewModelFactory.INSTANCE)
        viewModel(definition = MessageAddViewModelFactory.INSTANCE)
        viewModel(definition = SplashViewModelFactory.INSTANCE)
        viewModel(definition = CountryChartListViewModelFactory.INSTANCE)
        viewModel(definition = FilterGetViewModelFactory.INSTANCE)
        viewModel(definition = TagListViewModelFactory.INSTANCE)
        viewModel(definition = CountryMapsListViewModelFactory.INSTANCE)
        viewModel { NewsListViewModel(get()) }
        viewModel { NewsGetViewModel() }
        viewModel { NewsAddViewModel(get()) }
        viewModel { NativeAdViewModel() }
    })
}
