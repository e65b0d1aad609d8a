/*
 * Assembles the HTTP stack for APIService. provideRetrofit combines an OkHttp client with
 * 15-second timeouts, a Gson converter whose String adapter accepts any JSON value, and the RxJava
 * 1 call adapter, all aimed at SpContent.SERVER. Each call to provideRetrofit builds new
 * instances; nothing is cached here.
 */
package com.zl5555.zanliao.ui.community.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.hyphenate.easeui.utils.SpContent;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instance behind APIService: OkHttp client, Gson replies, RxJava 1 calls.
 */
public class RetrofitClient {

    /**
     * Applied separately to connect, read and write. A slow download can therefore run longer than
     * 15 seconds in total, as long as each single read waits less.
     */
    private static final int TIMEOUT_SECONDS = 15;

    public Retrofit provideRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(SpContent.SERVER)
                .client(provideOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(provideGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    private OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    /** A String field also takes an object or array value, kept as its JSON text. */
    private Gson provideGson() {
        return new GsonBuilder().registerTypeAdapter(String.class, new TypeAdapter<String>() {
            @Override
            public void write(JsonWriter out, String value) throws IOException {
                // A String is written as a JSON string, and null as JSON null. Text that was read
                // from an object therefore goes back out quoted, not as an object.
                out.value(value);
            }

            @Override
            public String read(JsonReader in) throws IOException {
                JsonToken token = in.peek();
                if (token == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                if (token == JsonToken.BEGIN_OBJECT || token == JsonToken.BEGIN_ARRAY) {
                    // Reads the whole value and re-serialises it compactly: a body {"a": 1}
                    // becomes the text {"a":1}.
                    return JsonParser.parseReader(in).toString();
                }
                if (token == JsonToken.BOOLEAN) {
                    return Boolean.toString(in.nextBoolean());
                }
                // Numbers come back as their literal text, so 5 gives "5" and 9.90 gives "9.90".
                return in.nextString();
            }
        }).create();
    }
}
