/*
 * Wraps two Android SharedPreferences files. The "gelato" file stores the DesignPref as Gson JSON
 * and the search keywords as a string set. The "user" file is only read here, for the access
 * token. Every method calls getSharedPreferences again rather than caching it, and writes use
 * apply().
 */
package com.veltevik.gelato.android.data.local

import android.content.Context

import com.google.gson.Gson

class SharedPreferenceManager(
    private val context: Context
) {

    private val prefsName = "gelato"
    /**
     * The token is read from this separate file, which this class never writes.
     */
    private val userPrefsName = "user"
    private val accessTokenKey = "auth_access_token"
    private val designPrefKey = "designPrefKey"
    private val searchHistoriesKey = "searchHistoriesKey"

    fun saveDesignPref(designPref: DesignPref) {
        val sharedPref = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

        with(sharedPref.edit()) {
            putString(designPrefKey, Gson().toJson(designPref))
            apply()
        }
    }

    fun getAccessToken(): String {
        val sharedPref = context.getSharedPreferences(
            userPrefsName,
            Context.MODE_PRIVATE
        )

        // An absent token returns "" rather than null, so callers check for emptiness.
        return sharedPref.getString(accessTokenKey, "") ?: ""
    }

    fun getDesignPref(): DesignPref? {
        val sharedPref = context.getSharedPreferences(
            prefsName,
            Context.MODE_PRIVATE
        )

        val designPref = sharedPref.getString(designPrefKey, "")
        // A missing or empty entry means no saved DesignPref yet. Otherwise the value is read a
        // second time and parsed.
        return if (designPref.isNullOrEmpty()) null else
            Gson().fromJson(
                sharedPref.getString(designPrefKey, ""),
                DesignPref::class.java
            )
    }

    /**
     * The keywords form a set, so adding one that is already saved changes nothing, and no
     * insertion order is kept.
     */
    fun addSearchHistory(keyword: String) {
        val sharedPref = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        // Copy: the set returned by SharedPreferences must not be modified in place
        val history = getSearchHistories()?.toMutableSet()
        history?.add(keyword)

        with(sharedPref.edit()) {
            putStringSet(searchHistoriesKey, history)
            apply()
        }
    }

    fun getSearchHistories() : MutableSet<String>? {
        val sharedPref = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        // With no saved key, the result is a fresh empty set rather than null.
        return sharedPref.getStringSet(searchHistoriesKey, mutableSetOf())
    }

    fun clearSearchHistories() {
        val sharedPref = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        // Copy: the set returned by SharedPreferences must not be modified in place
        val histories = getSearchHistories()?.toMutableSet()
        // This stores an empty set under the key instead of removing the key.
        histories?.clear()

        with(sharedPref.edit()) {
            putStringSet(searchHistoriesKey, histories)
            apply()
        }
    }
}
