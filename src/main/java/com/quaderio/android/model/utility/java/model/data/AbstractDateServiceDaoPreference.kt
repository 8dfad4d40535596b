/*
 * Persists models of type T in SharedPreferences as Gson JSON, one entry per model class keyed by
 * the lowercased class name, plus free-form string entries under caller-chosen keys. Every write
 * and read branches on the store type. An EncryptedSharedPreferences instance gets plain JSON
 * because that store encrypts by itself, while any other store gets the JSON passed through
 * HelperSecurity.encrypt_data and decrypt_data. When encryption or decryption throws, the code
 * falls back to writing or reading the unencrypted JSON, so readers of a plain store must accept
 * both forms under the same key.
 */
package com.quaderio.android.model.utility.java.model.data

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences

import com.quaderio.android.model.utility.java.Helper
import com.quaderio.android.model.utility.java.HelperSecurity
import com.quaderio.android.model.utility.java.extensions.remove
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

/**
 * Subclasses supply only getModelClass; the key and every typed read and write are derived from
 * it.
 */
abstract class AbstractDateServiceDaoPreference<T : PreferenceModel> :
    DateServicePreference<T> {
    protected abstract fun getModelClass(): Class<T>

    /**
     * Two model classes whose names differ only in letter case share one key, e.g. a.Foo and a.foo
     * both become "a.foo".
     */
    private fun getKey(): String {
        // The fully qualified class name, lowercased, is the preferences key
        return getModelClass().name.lowercase()
    }
    
    /**
     * The core-ktx edit block applies its changes only after the block returns. If encrypt_data
     * throws inside the block, nothing is applied, so the catch opens a fresh edit and stores the
     * raw JSON instead.
     */
    override fun saveDate(context: Context, date: T, gson: Gson, sharedPreferences: SharedPreferences) {
        if (sharedPreferences is EncryptedSharedPreferences) {
            sharedPreferences.edit {
                val key = getKey()
                val json = gson.toJson(date)
                putString(key, json)
            }

        } else {
            try {
                sharedPreferences.edit {
                    val key = getKey()
                    val json = HelperSecurity.encrypt_data(context, gson.toJson(date))
                    putString(key, json)
                }
            } catch (ex: Exception) {
                sharedPreferences.edit {
                    val key = getKey()
                    val json = gson.toJson(date)
                    putString(key, json)
                }
            }
        }
    }

    /**
     * Uses the same key as saveDate, so saving a list replaces a saved single object, and the
     * reverse.
     */
    override fun saveDateList(context: Context, date: ArrayList<T>, gson: Gson, sharedPreferences: SharedPreferences) {
        if (sharedPreferences is EncryptedSharedPreferences) {
            sharedPreferences.edit {
                val key = getKey()
                val json = gson.toJson(date)
                putString(key, json)
            }
        } else {
            try {
                sharedPreferences.edit {
                    val key  =  getKey()
                    val json  =  HelperSecurity.encrypt_data(context,gson.toJson(date))
                    putString(key, json)
                }
            } catch (ex : Exception) {
                sharedPreferences.edit {
                    val key  =  getKey()
                    val json  =  gson.toJson(date)
                    putString(key, json)
                }
            }
        }
    }

    /**
     * Returns null when the key is absent. For a plain store it decrypts first. If decryption or
     * parsing throws, it re-reads the value and parses it as raw JSON, which is the form saveDate
     * writes after its own fallback.
     */
    override fun getDate(context: Context, gson: Gson, sharedPreferences: SharedPreferences): T? {

        var data: T? = null
        if (sharedPreferences is EncryptedSharedPreferences) {
            val json = sharedPreferences.getString(getKey(), null)
            if (json != null) {
                data = gson.fromJson(json, getModelClass())
            }
        } else {
            try {
                val json = sharedPreferences.getString(getKey(), null)
                if (json != null) {
                    val datos =  HelperSecurity.decrypt_data(context,json)

                    data = gson.fromJson(datos, getModelClass())
                }

            }catch (ex : Exception) {
                val json = sharedPreferences.getString(getKey(), null)
                if (json != null) {
                    data = gson.fromJson(json, getModelClass())
                }
            }
        }

        return data
    }

    override fun getDateList(context: Context, gson: Gson, sharedPreferences: SharedPreferences): ArrayList<T> {
        // T is erased at runtime, so this token cannot tell Gson the model class, and elements are
        // parsed into generic JSON structures such as maps. The per-element round trip below turns
        // those into real instances of the model class.
        val type: Type = object : TypeToken<ArrayList<T?>?>() {}.type


        var data: ArrayList<T>? = null

        if (sharedPreferences is EncryptedSharedPreferences) {
            val json = sharedPreferences.getString(getKey(), null)
            if (json != null) {
                data = gson.fromJson(json, type)
            }
            if (data != null &&  data.isNotEmpty()) {

                val finalDate =ArrayList<T>()
                for (i in data.indices) {
                    try {
                        // Each element is turned back into JSON with toJson() and parsed as
                        // modelClass; an element that fails is logged and skipped, so the result
                        // can be shorter than the stored list.
                        finalDate.add(gson.fromJson(gson.toJson(data[i]), getModelClass()))
                    } catch (e: Exception) {
                        Helper.traceE(
                            "getDateList",
                            Log.getStackTraceString(e), true
                        )
                    }
                }

                // The encrypted branch returns here, so the conversion at the end of the method
                // only runs for plain stores.
                return finalDate
            } else {
                return ArrayList<T>()
            }



        } else {
            try {
                val json = sharedPreferences.getString(getKey(), null)
                if (json != null) {
                    val datos =  HelperSecurity.decrypt_data(context,json)
                    data = gson.fromJson(datos, type)
                }


            }catch (ex : Exception) {

                val json = sharedPreferences.getString(getKey(), null)
                if (json != null) {
                    data = gson.fromJson(json, type)
                }
            }
        }

        // An absent key, a null parse or an empty stored list all yield a new empty list, never
        // null.
        if (data != null && data.isNotEmpty()) {
            val finalDate: ArrayList<T> = ArrayList()
            for (i in data.indices) {
                try {
                    finalDate.add(gson.fromJson(gson.toJson(data[i]), getModelClass()))
                } catch (e: Exception) {
                    Helper.traceE(
                        "getDateList",
                        Log.getStackTraceString(e), true
                    )
                }
            }

            return finalDate
        } else {
            return ArrayList()
        }
    }

    /**
     * Deletes the entry under the model-class key, whether it holds one object or a list.
     */
    override fun remove(data: T?, gson: Gson, sharedPreferences: SharedPreferences) {
        sharedPreferences.remove(getKey())
    }

    /**
     * Stores the string exactly as given under the caller's key, encrypting it first for a plain
     * store; there is no Gson step. getGenericDate parses the stored text with Gson, so date
     * should be JSON for the model class that will be passed there.
     */
    override fun saveGenericDate(context: Context, key: String, date: String, sharedPreferences: SharedPreferences) {
        if (sharedPreferences is EncryptedSharedPreferences) {
            sharedPreferences.edit {
                putString(key, date)
            }
        } else {
            try {
                sharedPreferences.edit {
                    val encrypted = HelperSecurity.encrypt_data(context,date)

                    putString(key, encrypted)
                }
            } catch (ex : Exception) {
                sharedPreferences.edit {
                    putString(key, date)
                }
            }
        }


    }

    /**
     * Returns null for an absent key. Only decryption and the first parse are guarded. If the
     * raw-JSON fallback also fails to parse, that exception reaches the caller.
     */
    override fun getGenericDate(context: Context, key: String, gson: Gson, sharedPreferences: SharedPreferences, model: Class<out Any>): Any? {
        var data: Any? = null

        if (sharedPreferences is EncryptedSharedPreferences) {
            val json = sharedPreferences.getString(key, null)

            if (json != null) {
                data = gson.fromJson(json, model)
            }
        } else {
            val json = sharedPreferences.getString(key, null)
            if (json != null) {
                try {

                    val datos =  HelperSecurity.decrypt_data(context,json)
                    data = gson.fromJson(datos, model)
                }catch (ex : Exception) {
                    data = gson.fromJson(json, model)
                }

            }
        }


        return data
    }

    /**
     * Removes any entry by its explicit key, such as one written by saveGenericDate.
     */
    override fun removeKey(key: String, sharedPreferences: SharedPreferences) {
        sharedPreferences.remove(key)
    }
}
