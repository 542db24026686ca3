package com.tortetec.peersremote.entity.registry;

import com.google.gson.Gson;
import com.tortetec.peersremote.entity.registry.data.ApiType;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;
import rx.schedulers.Schedulers;

/**
 * Builds the Retrofit client of a service API at the location the registry gives for it. The
 * films API answers in XML, the IPTV service with a plain-text M3U playlist, every other API in
 * JSON. Calls run on the io scheduler; all clients share one OkHttp client.
 */
public class ApiBuilders {

    private final OkHttpClient httpClient = new OkHttpClient();
    private final Gson gson;

    public ApiBuilders(Gson gson) {
        this.gson = gson;
    }

    public <T> T build(ApiType type, String baseUrl, Class<T> apiClass) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(withTrailingSlash(baseUrl))
                .client(httpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()));
        switch (type) {
            case FILMS:
                builder.addConverterFactory(SimpleXmlConverterFactory.create());
                break;
            case IPTV:
                builder.addConverterFactory(new TextConverterFactory());
                break;
            default:
                builder.addConverterFactory(GsonConverterFactory.create(gson));
                break;
        }
        return builder.build().create(apiClass);
    }

    // Retrofit resolves relative paths against the last "/" of the base, and IPTV's "./" is the
    // location itself, so a location given without the slash gets one.
    private static String withTrailingSlash(String url) {
        return url != null && !url.endsWith("/") ? url + "/" : url;
    }

    /**
     * Reads a String reply as the body's text.
     */
    private static class TextConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                                Retrofit retrofit) {
            return type == String.class ? (Converter<ResponseBody, String>) ResponseBody::string : null;
        }
    }
}
