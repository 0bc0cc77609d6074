/*
 * Stores a chosen language and country in the default shared preferences and applies them as the
 * locale of a Context. onAttach reads the stored pair, falling back to the given defaults, and
 * passes it to setLocale. setLocale writes the pair back and then builds the locale on one of two
 * paths, chosen by API level. Callers must use the Context that is returned, because on API 24 and
 * above it is a new configuration context rather than the one passed in.
 */
package com.zalnovik.adapters.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.Locale;

public class LocaleHelper {
    /**
     * Both keys live in the same default preferences file, so changing either key string orphans
     * values already saved under the old key.
     */
    private static final String SELECTED_COUNTRY = "Locale.Helper.Selected.Country";
    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    public static Context onAttach(Context context, String defaultLanguage, String defaultCountry) {
        String cnty = getPersistedCountryData(context, defaultCountry);
        String lang = getPersistedData(context, defaultLanguage);
        return setLocale(context, lang, cnty);
    }

    /**
     * Writes before applying, so the stored pair always matches the last locale set; when called
     * from onAttach, this rewrites the values just read.
     */
    public static Context setLocale(Context context, String language, String country) {
        persist(context, language);
        persistCountry(context, country);
        if (Build.VERSION.SDK_INT >= 24) {
            return updateResources(context, language, country);
        }
        return updateResourcesLegacy(context, language, country);
    }

    private static String getPersistedData(Context context, String defaultLanguage) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(SELECTED_LANGUAGE, defaultLanguage);
    }

    private static String getPersistedCountryData(Context context, String defaultCountry) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(SELECTED_COUNTRY, defaultCountry);
    }

    public static void persist(Context context, String language) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SELECTED_LANGUAGE, language);
        editor.apply();
    }

    public static void persistCountry(Context context, String country) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SELECTED_COUNTRY, country);
        editor.apply();
    }

    private static Context updateResources(Context context, String language, String country) {
        Locale locale;
        // TextUtils.isEmpty treats null and "" alike: language "en" with country "" gives locale
        // en, while "en" with "GB" gives en_GB.
        if (TextUtils.isEmpty(country)) {
            locale = new Locale(language);
        } else {
            locale = new Locale(language, country);
        }
        // Also changes the process-wide default Locale, which affects formatting outside this
        // Context.
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    private static Context updateResourcesLegacy(Context context, String language, String country) {
        Locale locale;
        if (TextUtils.isEmpty(country)) {
            locale = new Locale(language);
        } else {
            locale = new Locale(language, country);
        }
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // The legacy path mutates the shared Resources in place and returns the same Context, so
        // the change reaches every holder of these Resources.
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
