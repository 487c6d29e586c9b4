/*
 * Holds a request's url, headers, parameters and body. The method and type are only null-checked,
 * and those two and three text arguments are not kept.
 */
package app.http.model;

import java.util.ArrayList;
import java.util.List;

public final class HttpRequest {
    public final String body;
    public final List headers;
    public final List parameters;
    public final String url;

    public HttpRequest(String url, HttpMethod httpMethod, RequestType requestType, String unusedText1, ArrayList headers, ArrayList parameters, String unusedText2, String unusedText3, String body) {
        // A null method or type throws before any field is assigned.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(httpMethod, "method");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestType, "type");
        this.url = url;
        this.headers = headers;
        this.parameters = parameters;
        this.body = body;
    }
}
