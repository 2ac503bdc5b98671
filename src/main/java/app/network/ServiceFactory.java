/*
 * Builds the ApiService. An OkHttp interceptor adds a token header to every request, Gson converts
 * bodies, and the RxJava2 adapter turns each call into an Observable.
 */
package app.network;

import com.melrero.parkmanage.ParkApplication;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建 ApiService：每个请求都带上保存的 token 头。
 */
public class ServiceFactory {
    /**
     * Set once in the constructor and not replaced.
     */
    public ApiService service;

    public ServiceFactory() {
        // The lambda reads the token each time a request runs, not when the client is built, so a
        // token saved later applies without a new factory.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("token", ParkApplication.sharedHelper.getToken()).build()))
                .build();
        service = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /** 服务地址，以 '/' 结尾 */
    public static String baseUrl() {
        // The park.server.url system property, when set, replaces the built-in address. Retrofit
        // rejects a base URL that does not end with '/'.
        return System.getProperty("park.server.url", "https://api.app-backend.example/");
    }
}
