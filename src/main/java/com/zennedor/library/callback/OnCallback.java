package com.zennedor.library.callback;

/** One-value result callback. */
public abstract class OnCallback<T> {

    public abstract void callback(T t);
}
