/*
 * Applies the transformer from RxHelper.observableIO2Main(context) to the given observable, then
 * subscribes the observer to the composed stream.
 */
package com.zennedor.foodworkshoptallyman.http

import android.content.Context
import com.zennedor.library.http.RxHelper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

object HttpRequest {

    fun <T> send(context: Context, observable: Observable<T>, observer: Observer<T>) {
        observable.compose(RxHelper.observableIO2Main(context)).subscribe(observer)
    }

}
