/*
 * Parses RxHttp responses as the shared Response envelope and returns its data, throwing unless
 * the code is 0 and data is present. The @Parser registration also lets List and PageList payload
 * types use this parser.
 */
package com.dravovel.mobileirdc.network.api;

import com.dravovel.mobileirdc.data.model.bean.PageList;
import com.dravovel.mobileirdc.data.model.bean.Response;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import rxhttp.wrapper.annotation.Parser;
import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.AbstractParser;

/**
 * 通用返回结果解析
 *
 */
@Parser(name = "Response", wrappers = {List.class, PageList.class})
public class ResponseParser<T> extends AbstractParser<T> {
    protected ResponseParser() {
        super();
    }

    public ResponseParser(Type type) {
        super(type);
    }

    @Override
    public T onParse(okhttp3.Response response) throws IOException {
        // Wrapping mType as Response<mType> lets the converter deserialize the payload into its
        // real type.
        Response data = (Response) convert(response, ParameterizedTypeImpl.get(Response.class, mType));
        Object t = data.getData();
        // Code 0 with null data still throws, with "0" as the error code.
        if (data.getCode() == 0 && t != null) {
            return (T) t;
        }
        throw new ParseException(String.valueOf(data.getCode()), data.getMsg(), response);
    }
}
