package com.ixmemex.utils.extensions

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Work runs on the io scheduler, results arrive on the main thread.
 */
fun <T> Single<T>.applySchedulers(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Both this and the Single extension above compile to a static applySchedulers(Single), so this
 * one needs its own JVM name.
 */
@JvmName("applySingleSchedulers")
fun <T> applySchedulers(single: Single<T>): Single<T> = single.applySchedulers()

/**
 * The same threading for a Completable: subscribe on io, complete on the main thread.
 */
fun applySchedulers(completable: Completable): Completable =
    completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
