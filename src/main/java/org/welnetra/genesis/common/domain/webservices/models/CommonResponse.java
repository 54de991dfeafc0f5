/*
 * Wraps the outcome of one HTTP call and parses its body on demand into the target class. The
 * outcome is either a captured snapshot of status, body and header, or a transport exception
 * turned into a message. get tries to read a single object and otherwise falls back to the first
 * element of the paged result from gets, while getAsList reads a JSON array. With no snapshot, the
 * status is 0, the bearer token is empty and the parsing methods return null.
 */
package org.welnetra.genesis.common.domain.webservices.models;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

import org.welnetra.genesis.common.services.UtilService;
import org.welnetra.genesis.walletmanager.views.HttpRequestFailedDialog;

public class CommonResponse<T> {
    private Class<T> genericClass;

    protected String message;
    /**
     * Null only after the exception constructor, which is why every accessor checks it.
     */
    protected final SimpleHttpResponse simpleHttpResponse;

    private CommonResponse() {
        simpleHttpResponse = null;
    }

    public CommonResponse(Class<T> genericClass, Response okHttpResponse) {
        this.genericClass = genericClass;
        this.simpleHttpResponse = new SimpleHttpResponse(okHttpResponse);
        this.message = "Request sent successfully";
    }


    public CommonResponse(Class<T> genericClass, SimpleHttpResponse simpleHttpResponse) {
        this.genericClass = genericClass;
        // Copies the snapshot so each response holds its own SimpleHttpResponse.
        this.simpleHttpResponse = new SimpleHttpResponse(simpleHttpResponse);
        this.message = "Request sent successfully";
    }

    public CommonResponse(Exception exception) {
        this();
        exception.printStackTrace();
        String msg = exception.getMessage();
        // Keeps only the text after the last colon. For example, java.net.SocketTimeoutException:
        // timeout gives timeout and the message Fail to send request. Caused By: timeout. A null
        // message gives just Fail to send request.
        msg = msg == null ? "" : msg.substring(msg.lastIndexOf(":") + 1).trim();
        this.message = msg.isEmpty() ? "Fail to send request." : "Fail to send request. Caused By: " + msg;
    }

    /**
     * {@link  SimpleHttpResponse#getStatus()}
     *
     * @return Http response status as Integer. e.g. 200 or 400
     */
    public int getStatus() {
        return this.simpleHttpResponse != null ? this.simpleHttpResponse.getStatus() : 0;
    }

    /**
     * {@link  SimpleHttpResponse#getBearerToken()}
     *
     * @return Http 'Authorization' response header
     */
    public String getBearerToken() {
        return this.simpleHttpResponse != null ? this.simpleHttpResponse.getBearerToken() : "";
    }

    /**
     * {@link  SimpleHttpResponse#getBody()}
     *
     * @return Http response Body as String
     */
    public String getContent() {
        // Same as toString, giving the body, or the message when there is no response.
        return this.toString();
    }

    public String getMessage() {
        return message;
    }

    public T get() {
        T b = null;

        if (this.simpleHttpResponse != null) {
            try {
                b = UtilService.jsonToObject(getContent(), genericClass);

            } catch (Exception e) {
                e.printStackTrace();
                // Falls back to a paged envelope and returns its first content item, or null when
                // gets fails or the page is empty.
                PageResponse<T> pageResponse = gets();
                b = pageResponse == null || pageResponse.getContent().size() == 0 ? null : pageResponse.getContent().get(0);
            }
        }

        return b;
    }

    public List<T> getAsList() {
        List<T> list = null;

        if (this.simpleHttpResponse != null) {
            try {
                // Swallows any parse failure, leaving the result null.
                list = UtilService.jsonToList(getContent(), genericClass);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return list;
    }

    public PageResponse<T> gets() {
        PageResponse<T> pageResponse = null;

        if (this.simpleHttpResponse != null) {
            try {
                // Created before parsing, so a body without the expected keys still yields an
                // empty page rather than null.
                pageResponse = new PageResponse<>();
                HashMap<String, Object> map = UtilService.jsonToObject(getContent(), HashMap.class);
                if (map != null && !map.isEmpty()) {
                    if (map.containsKey("totalPages")) {
                        // Reads numbers through their text, so 3 or 3.0 both become 3 and
                        // fractional values are truncated.
                        pageResponse.setTotalPages((int) Double.parseDouble(map.get("totalPages").toString()));
                    }

                    if (map.containsKey("totalElements")) {
                        pageResponse.setTotalElements((int) Double.parseDouble(map.get("totalElements").toString()));
                    }

                    if (map.containsKey("content")) {
                        Object o = map.get("content");
                        // Round-trips the raw content back to JSON so each element can be parsed
                        // as genericClass.
                        pageResponse.setContent((List<T>) UtilService.jsonToList(UtilService.objectToJson(o), genericClass));
                    }

                }


            } catch (Exception e) {
                e.printStackTrace();
                // Any failure discards the partly filled page.
                pageResponse = null;
            }
        }
        return pageResponse;
    }

    public SimpleHttpResponse getSimpleHttpResponse() {
        return simpleHttpResponse;
    }

    public void checkCommonErrorStatus(final Context context, final HttpRequestFailedDialog.OnAction onAction) {
        // The dialog receives only the status code, which is 0 for a transport failure.
        new HttpRequestFailedDialog(context, this.getStatus(), onAction)
                .show();
    }

    @Override
    public String toString() {
        if (this.simpleHttpResponse != null) {
            return this.simpleHttpResponse.getBody();
        }

        return getMessage();
    }
}
