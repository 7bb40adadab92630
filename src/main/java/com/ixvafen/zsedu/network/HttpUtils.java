/*
 * Wraps a Retrofit service for the backend. Callers build the form with getMap and pass it to a
 * wrapper method with their SubscriberRes. The wrapper asks api() for the service that matches the
 * current Const.getApi() and subscribes through call. Requests run on the io scheduler and results
 * arrive on the Android main thread, so subscribers may update views. The OkHttpClient and the
 * service are shared statics, and api() is synchronized so concurrent callers never build two
 * services for one setting.
 */
package com.ixvafen.zsedu.network;

import com.google.gson.JsonObject;
import com.ixvafen.zsedu.utils.AESCrypt;
import com.ixvafen.zsedu.utils.StringUtil;
import com.ixvafen.zsedu.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The backend operations: each posts a multipart form (part "args" = AES-encrypted JSON of the parameters)
 * to Const.getApi() + op, off the main thread, and reports the reply envelope to the subscriber on it.
 */
public class HttpUtils {

    /**
     * Every operation posts a multipart form to a path relative to the base URL and returns the
     * raw JSON object. Retrofit requires the base URL to end with a slash, which Const.getApi
     * ensures.
     */
    interface Api {
        @Multipart @POST("login") Observable<JsonObject> login(@PartMap Map<String, RequestBody> parts);
        @Multipart @POST("codeLogin") Observable<JsonObject> codeLogin(@PartMap Map<String, RequestBody> parts);
        @Multipart @POST("Register") Observable<JsonObject> Register(@PartMap Map<String, RequestBody> parts);
        @Multipart @POST("forgot") Observable<JsonObject> forgot(@PartMap Map<String, RequestBody> parts);
        @Multipart @POST("getMyInfo") Observable<JsonObject> getMyInfo(@PartMap Map<String, RequestBody> parts);
        @Multipart @POST("alter") Observable<JsonObject> alter(@PartMap Map<String, RequestBody> parts);
        @Multipart @POST("otherlogin") Observable<JsonObject> otherlogin(@PartMap Map<String, RequestBody> parts);
        @Multipart @POST("aboutme") Observable<JsonObject> aboutme(@PartMap Map<String, RequestBody> parts);
        @Multipart @POST("yijian") Observable<JsonObject> yijian(@PartMap Map<String, RequestBody> parts);
        @Multipart @POST("assortone") Observable<JsonObject> assortone(@PartMap Map<String, RequestBody> parts);
        @Multipart @POST("team") Observable<JsonObject> team(@PartMap Map<String, RequestBody> parts);
        @Multipart @POST("clickteam") Observable<JsonObject> clickteam(@PartMap Map<String, RequestBody> parts);
        @Multipart @POST("buyd") Observable<JsonObject> buyd(@PartMap Map<String, RequestBody> parts);
        @Multipart @POST("changeclass") Observable<JsonObject> changeclass(@PartMap Map<String, RequestBody> parts);
        @Multipart @POST("barlist") Observable<JsonObject> barlist(@PartMap Map<String, RequestBody> parts);
        @Multipart @POST("videolist") Observable<JsonObject> videolist(@PartMap Map<String, RequestBody> parts);
        @Multipart @POST("video") Observable<JsonObject> video(@PartMap Map<String, RequestBody> parts);
        @Multipart @POST("collectvideo") Observable<JsonObject> collectvideo(@PartMap Map<String, RequestBody> parts);
        @Multipart @POST("delcollect") Observable<JsonObject> delcollect(@PartMap Map<String, RequestBody> parts);
        @Multipart @POST("mycollect") Observable<JsonObject> mycollect(@PartMap Map<String, RequestBody> parts);
        @Multipart @POST("seedvideo") Observable<JsonObject> seedvideo(@PartMap Map<String, RequestBody> parts);
        @Multipart @POST("search") Observable<JsonObject> search(@PartMap Map<String, RequestBody> parts);
        @Multipart @POST("searchold") Observable<JsonObject> searchold(@PartMap Map<String, RequestBody> parts);
        @Multipart @POST("consultlist") Observable<JsonObject> consultlist(@PartMap Map<String, RequestBody> parts);
        @Multipart @POST("consultassort") Observable<JsonObject> consultassort(@PartMap Map<String, RequestBody> parts);
        @Multipart @POST("notice") Observable<JsonObject> notice(@PartMap Map<String, RequestBody> parts);
    }

    /**
     * One client serves every rebuilt service, so a change of API setting keeps the same
     * connection pool and settings.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * The base URL that the cached api was built for. It is compared on each call to detect a
     * changed setting.
     */
    private static String apiBase;
    private static Api api;

    // the service for the current API setting (rebuilt when the setting changes)
    private static synchronized Api api() {
        // Read on every call, so a changed zsedu.api property takes effect on the next request
        // without a restart.
        String base = Const.getApi();
        // Example: if zsedu.api now points at another host, getApi returns a different string and
        // a new service is built. If the setting is unchanged, the cached service is reused.
        if (api == null || !base.equals(apiBase)) {
            // Gson turns the reply into a JsonObject and leaves the envelope for the subscriber to
            // read. The RxJava adapter makes each Api method return an Observable that sends its
            // request when subscribed.
            api = new Retrofit.Builder()
                    .baseUrl(base)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(Api.class);
            // Recorded only after a successful build. If Retrofit rejects a malformed base URL,
            // api and apiBase stay as they were and the next call tries again.
            apiBase = base;
        }
        return api;
    }

    /**
     * Shared by every wrapper. The subscriber type is a wildcard, so any SubscriberRes can receive
     * the reply.
     */
    private static void call(Observable<JsonObject> observable, SubscriberRes<?> subscriber) {
        // Subscribing here starts the request at once. onNext, onError and onCompleted then reach
        // the subscriber on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // parameters -> JSON -> AES -> blanks stripped -> part "args"
    public static Map<String, RequestBody> getMap(HashMap<String, Object> map) {
        String args;
        try {
            args = AESCrypt.getInstance().encrypt(StringUtil.toJson(map));
        } catch (Exception e) {
            // An encryption error is thrown to the caller of getMap as an unchecked exception
            // before any request is made.
            throw new IllegalStateException("args encryption failed", e);
        }
        // A new map on each call, so the caller owns it. The form holds only the args part and no
        // plain parameters.
        Map<String, RequestBody> parts = new HashMap<>();
        parts.put("args", ToolsUtils.getBody(StringUtil.replaceBlank(args)));
        return parts;
    }

    /**
     * Each wrapper below pairs one Api method with call, and they differ only in the path they
     * post to.
     */
    public static void login(SubscriberRes<?> subscriber, Map<String, RequestBody> parts) {
        call(api().login(parts), subscriber);
    }

    public static void codeLogin(SubscriberRes<?> subscriber, Map<String, RequestBody> parts) {
        call(api().codeLogin(parts), subscriber);
    }

    public static void Register(SubscriberRes<?> subscriber, Map<String, RequestBody> parts) {
        call(api().Register(parts), subscriber);
    }

    public static void forgot(SubscriberRes<?> subscriber, Map<String, RequestBody> parts) {
        call(api().forgot(parts), subscriber);
    }

    public static void getMyInfo(SubscriberRes<?> subscriber, Map<String, RequestBody> parts) {
        call(api().getMyInfo(parts), subscriber);
    }

    // callers build the parts themselves ("args" and the optional "img" file part) in a HashMap of RequestBody values
    @SuppressWarnings("unchecked")
    public static void alter(SubscriberRes<?> subscriber, Map<String, ?> parts) {
        // The generic cast has no run-time check, so the map passes through unchanged, with the
        // file part travelling in the same form as args.
        call(api().alter((Map<String, RequestBody>) parts), subscriber);
    }

    public static void otherlogin(SubscriberRes<?> subscriber, Map<String, RequestBody> parts) {
        call(api().otherlogin(parts), subscriber);
    }

    public static void aboutme(SubscriberRes<?> subscriber, Map<String, RequestBody> parts) {
        call(api().aboutme(parts), subscriber);
    }

    public static void yijian(SubscriberRes<?> subscriber, Map<String, RequestBody> parts) {
        call(api().yijian(parts), subscriber);
    }

    public static void assortone(SubscriberRes<?> subscriber, Map<String, RequestBody> parts) {
        call(api().assortone(parts), subscriber);
    }

    public static void team(SubscriberRes<?> subscriber, Map<String, RequestBody> parts) {
        call(api().team(parts), subscriber);
    }

    public static void clickteam(SubscriberRes<?> subscriber, Map<String, RequestBody> parts) {
        call(api().clickteam(parts), subscriber);
    }

    public static void buyd(SubscriberRes<?> subscriber, Map<String, RequestBody> parts) {
        call(api().buyd(parts), subscriber);
    }

    public static void changeclass(SubscriberRes<?> subscriber, Map<String, RequestBody> parts) {
        call(api().changeclass(parts), subscriber);
    }

    public static void barlist(SubscriberRes<?> subscriber, Map<String, RequestBody> parts) {
        call(api().barlist(parts), subscriber);
    }

    public static void videolist(SubscriberRes<?> subscriber, Map<String, RequestBody> parts) {
        call(api().videolist(parts), subscriber);
    }

    public static void video(SubscriberRes<?> subscriber, Map<String, RequestBody> parts) {
        call(api().video(parts), subscriber);
    }

    public static void collectvideo(SubscriberRes<?> subscriber, Map<String, RequestBody> parts) {
        call(api().collectvideo(parts), subscriber);
    }

    public static void delcollect(SubscriberRes<?> subscriber, Map<String, RequestBody> parts) {
        call(api().delcollect(parts), subscriber);
    }

    public static void mycollect(SubscriberRes<?> subscriber, Map<String, RequestBody> parts) {
        call(api().mycollect(parts), subscriber);
    }

    public static void seedvideo(SubscriberRes<?> subscriber, Map<String, RequestBody> parts) {
        call(api().seedvideo(parts), subscriber);
    }

    public static void search(SubscriberRes<?> subscriber, Map<String, RequestBody> parts) {
        call(api().search(parts), subscriber);
    }

    public static void searchold(SubscriberRes<?> subscriber, Map<String, RequestBody> parts) {
        call(api().searchold(parts), subscriber);
    }

    public static void consultlist(SubscriberRes<?> subscriber, Map<String, RequestBody> parts) {
        call(api().consultlist(parts), subscriber);
    }

    public static void consultassort(SubscriberRes<?> subscriber, Map<String, RequestBody> parts) {
        call(api().consultassort(parts), subscriber);
    }

    public static void notice(SubscriberRes<?> subscriber, Map<String, RequestBody> parts) {
        // Each Api path has exactly one wrapper here, so a new operation needs both an Api method
        // and a wrapper.
        call(api().notice(parts), subscriber);
    }
}
