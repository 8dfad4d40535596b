/*
 * Gives Retrofit JSON converters for every request and response type, ignoring the requested Type
 * and all annotations.
 */
package com.quaderio.android.core.config.retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Convertitore in formato JSON.
 */
public class JsonConverterFactory extends Converter.Factory {

  public static JsonConverterFactory create() { return new JsonConverterFactory(); }

    @Nullable
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
      // Never returns null, so Retrofit, which uses the first factory that answers, never asks a
      // later factory for response conversion.
      return new JsonResponseBodyConverter<>();
    }

    @Nullable
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    // Likewise answers every request body type with a new converter.
    return new JsonRequestBodyConverter<>();
  }
}
