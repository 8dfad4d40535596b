package com.quaderio.android.core.config.retrofit;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * Il convertitore che trasforma la risposta in un oggetto JSON.
 */
final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            // The cast is unchecked; a declared type other than JSONObject fails only where the
            // result is used. The body is read fully as a string.
            return (T) new JSONObject(value.string());
        } catch (JSONException e) {
            // La risposta non è un oggetto JSON: restituisce null
            return null;
        }
    }

}
