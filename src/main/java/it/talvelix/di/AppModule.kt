/*
 * Registers a Koin module that supplies the app's private SharedPreferences file as one shared
 * instance.
 */
package it.talvelix.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val appModule = module {
    single<SharedPreferences> { androidApplication().getSharedPreferences("com.crashlytics.prefs", Context.MODE_PRIVATE) }
}
