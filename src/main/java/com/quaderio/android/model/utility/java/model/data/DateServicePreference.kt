/*
 * Declares storage operations for models of type T in SharedPreferences: a single object or a list
 * under the model's own entry, and arbitrary string entries under explicit keys. Every call
 * receives its Context, Gson and store from the caller rather than holding them.
 */
package com.quaderio.android.model.utility.java.model.data

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

interface DateServicePreference<T> {
    fun saveDate(context: Context, date: T, gson: Gson, sharedPreferences: SharedPreferences)

    fun saveDateList(context: Context, date: ArrayList<T>, gson: Gson, sharedPreferences: SharedPreferences)

    fun getDate(context: Context, gson: Gson, sharedPreferences: SharedPreferences): T?

    fun getDateList(context: Context, gson: Gson, sharedPreferences: SharedPreferences): ArrayList<T>

    fun remove(data: T?, gson: Gson, sharedPreferences: SharedPreferences)

    fun saveGenericDate(context: Context, key: String, date: String, sharedPreferences: SharedPreferences)

    fun getGenericDate(context: Context, key: String, gson: Gson, sharedPreferences: SharedPreferences, model: Class<out Any>): Any?

    fun removeKey(key: String, sharedPreferences: SharedPreferences)
}
