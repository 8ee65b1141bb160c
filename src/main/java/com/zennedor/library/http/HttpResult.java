package com.zennedor.library.http;

/** Server answer envelope {"code":..,"msg":..,"data":..}, filled by Gson. */
public class HttpResult<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
