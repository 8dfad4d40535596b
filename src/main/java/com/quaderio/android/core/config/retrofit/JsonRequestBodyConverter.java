package com.quaderio.android.core.config.retrofit;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * Il convertitore che trasforma un oggetto JSON (o qualsiasi valore) nel corpo della richiesta.
 */
final class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    @Override
    public RequestBody convert(T value) throws IOException {
        // The value's own toString is the body, so a JSONObject goes out as its JSON text.
        return RequestBody.create(MEDIA_TYPE, String.valueOf(value));
    }

}
