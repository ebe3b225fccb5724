package com.bribeto.emall.config.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 注意别导错包
 */
public final class MyGSonConverterFactory extends Converter.Factory {

    /**
     * Create an instance using a default {@link Gson} instance for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static MyGSonConverterFactory create() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static MyGSonConverterFactory create(Gson gson) {
        return new MyGSonConverterFactory(gson);
    }

    /**
     * Shared by every converter this factory creates.
     */
    private final Gson gson;

    private MyGSonConverterFactory(Gson gson) {
        // Rejected here so no converter ever receives a null Gson.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Every response type goes through the code check, whatever its annotations.
        return new GSonResponseBodyConverter<>(gson, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter is resolved once per converter, not on each convert call; the cast to Object
        // only satisfies the generic constructor.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        //noinspection unchecked
        return new GSonRequestBodyConverter<>(gson, (TypeAdapter<Object>) adapter);
    }
}
