/*
 * Wraps OkHttp so each request is queued asynchronously and its outcome is handed back on the
 * Android main thread as a CommonResponse. The public verb methods all funnel into request, which
 * builds the call with buildOkHttpRequest and then posts either onSuccess or onFailure to the
 * main-looper handler. The OkHttpClient is static, so a constructor call or a timeout change
 * rebuilds it for every instance at once. The target class and the optional bearer token stay per
 * instance.
 */
package org.welnetra.genesis.common.domain.webservices.models;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.welnetra.genesis.common.domain.dao.DatabaseManager;
import org.welnetra.genesis.common.domain.models.GsonDateConverter;

public class CommonHttpClient<T> {
    protected static final String TAG = CommonHttpClient.class.getSimpleName();
    protected static final String GET_METHOD = "GET";
    protected static final String DELETE_METHOD = "DELETE";
    protected static final String POST_METHOD = "POST";
    protected static final String PUT_METHOD = "PUT";
    /**
     * Bound to the main looper so callbacks run on the UI thread rather than on OkHttp worker
     * threads.
     */
    protected static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Given in seconds and applied equally to connect, write and read.
     */
    protected int timeOutDelay = 60;// 60sec
    /**
     * Static and shared, so the last instance built or reconfigured decides the timeouts that
     * every instance uses.
     */
    protected static OkHttpClient httpClient;

    private Class<T> genericClass;
    private String bearerToken;

    /**
     * Reached only through this() from the class-based constructors, which therefore rebuild the
     * shared client with the current default of 60 seconds.
     */
    private CommonHttpClient() {
        httpClient = buildOkHttpClient();
    }

    /**
     * Leaves genericClass null, so responses from this instance have no target type for parsing.
     */
    public CommonHttpClient(int requestTimeOutDelay) {
        setTimeOutDelay(requestTimeOutDelay);
    }

    public CommonHttpClient(Class<T> genericClass) {
        this();
        this.genericClass = genericClass;
    }

    public CommonHttpClient(Class<T> genericClass, String bearerToken) {
        this(genericClass);
        this.bearerToken = bearerToken;
    }

    /**
     * Replaces the shared client, which affects requests queued afterwards from any instance.
     */
    public void setTimeOutDelay(int timeOutDelay) {
        this.timeOutDelay = timeOutDelay;
        httpClient = buildOkHttpClient();
    }

    private OkHttpClient buildOkHttpClient() {
        // Failed connections are not retried, so a dropped connection goes straight to onFailure.
        return new OkHttpClient.Builder()
                .connectTimeout(timeOutDelay, TimeUnit.SECONDS)
                .writeTimeout(timeOutDelay, TimeUnit.SECONDS)
                .readTimeout(timeOutDelay, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build();
    }


    //================= GET REQUEST ===============================
    public void doGet(final String url, final CommonCallBack<T> callBack) {
        request(GET_METHOD, url, null, callBack);
    }

    //================= POST REQUEST ===============================
    public void doPost(final String url, final Object requestObject, final CommonCallBack<T> callBack) {
        request(POST_METHOD, url, requestObject, callBack);
    }

    //================= POST REQUEST ===============================
    public void doPost(final String url, final CommonCallBack<T> callBack) {
        // Still sends a body, because buildOkHttpRequest serializes the null object for POST and
        // PUT.
        doPost(url, null, callBack);
    }

    //================= PUT REQUEST ===============================
    public void doPut(final String url, final Object requestObject, final CommonCallBack<T> callBack) {
        request(PUT_METHOD, url, requestObject, callBack);
    }


    //================= PUT REQUEST ===============================
    public void doPut(final String url, final CommonCallBack<T> callBack) {
        doPut(url, null, callBack);
    }

    //================= DELETE REQUEST ===============================

    public void doDelete(final String url, final CommonCallBack<T> callBack) {
        request(DELETE_METHOD, url, null, callBack);
    }


    //================= REQUEST ===============================
    protected void request(final String method, final String url, final Object requestObject, final CommonCallBack<T> callBack) {
        final Request request = buildOkHttpRequest(method, url, requestObject);
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Keeps the IOException as the cause, and the wrapper's message is the cause's
                // toString. CommonResponse then trims that message to the part after the last
                // colon.
                final RuntimeException exception = new RuntimeException(e);
                HANDLER.post(() -> {
                    callBack.onFailure(new CommonResponse<>(exception));
                });
            }

            @Override
            public void onResponse(Call call, Response okHttpResponse) throws IOException {
                // Reads the body here on the worker thread, since SimpleHttpResponse consumes it
                // eagerly. A read failure surfaces as IllegalStateException from that constructor.
                final CommonResponse<T> response = new CommonResponse<>(genericClass, new SimpleHttpResponse(okHttpResponse));

                HANDLER.post(() -> {
                    // Builds a second response around a copy of the same status, body and header.
                    final CommonResponse<T> authResponse = new CommonResponse<>(genericClass, response.simpleHttpResponse);
                    final String status = authResponse.getStatus() + "";
                    Log.d(TAG, "Response Body: " + authResponse);
                    // Treats any status whose text starts with 2 as success, such as 200 or 204.
                    // Statuses like 301, 404 and 500 go to onFailure.
                    if (status.startsWith("2")) {
                        callBack.onSuccess(authResponse);
                    } else {
                        Log.d(TAG, "Response status: " + authResponse.getStatus());
                        callBack.onFailure(authResponse);
                    }
                });
            }

        });
    }


    //================= REQUEST BUILDING ===============================
    protected Request buildOkHttpRequest(String method, String url, final Object requestObject) {
        Request.Builder builder = new Request.Builder()
                .url(url);

        Log.d(TAG, "New request: "
                        + "Method=" + method.toUpperCase()
                        + ", Url=" + url
                        + ", Header APPLICATION-TYPE=" + DatabaseManager.getApplicationType().name()
        );

        //Add bearer token if used
        if (!TextUtils.isEmpty(bearerToken)) {
            Log.d(TAG, "Bearer token set");
            // Adds the token verbatim as the Authorization value, with no prefix of its own.
            builder = builder
                    .addHeader("Authorization", bearerToken);
        }
        //set body if not GET or DELETE TYPE
        if (!method.equalsIgnoreCase(GET_METHOD) && !method.equalsIgnoreCase(DELETE_METHOD)) {
            // Through the public methods only POST and PUT reach this point. A null requestObject
            // is serialized as the JSON text null.
            final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            // Date fields are written through GsonDateConverter.
            final String body = new GsonBuilder()
                    .registerTypeAdapter(Date.class, new GsonDateConverter())
                    .create().toJson(requestObject);
            Log.d(TAG, "Body: " + body);
            builder = builder.method(method, RequestBody.create(mediaType, body));
        }

        // Reads both headers from DatabaseManager on every request, so they follow its current
        // state.
        return builder
                .addHeader("APPLICATION-TYPE", DatabaseManager.getApplicationType().name())
                .addHeader("APPLICATION-ENV", DatabaseManager.getApplicationEnv())
                .build();
    }

}
