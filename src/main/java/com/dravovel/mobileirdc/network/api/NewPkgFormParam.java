/*
 * Form parameter type, exposed by RxHttp as newPkgForm, whose body is always an empty JSON object,
 * whatever fields are added.
 */
package com.dravovel.mobileirdc.network.api;

import okhttp3.RequestBody;

import org.json.JSONObject;

import rxhttp.wrapper.annotation.Param;
import rxhttp.wrapper.param.Method;
import rxhttp.wrapper.param.FormParam;

@Param(methodName = "newPkgForm")
public class NewPkgFormParam extends FormParam {
    public NewPkgFormParam(String url, Method method) {
        super(url, method);
    }
    @Override
    public RequestBody getRequestBody() {
        // A null media type means the body carries no Content-Type.
        return RequestBody.create(null,
                new JSONObject().toString());
    }
}
