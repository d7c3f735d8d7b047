/*
 * Converts failed Retrofit calls into ApiException for repositories that extend BaseModel. Each of
 * the three protected extensions hooks an Rx Single, Completable or Observable and sends its error
 * through a matching private parser. Each parser asks getError for a code and message pair from
 * the body of an HttpException. When the pair is found, the stream fails with ApiException(code,
 * message) instead. Any other error, or an HTTP error whose body has no usable message, is passed
 * through unchanged.
 */
package com.ixmemex.data.model

import com.google.gson.JsonParser
import com.ixmemex.data.network.error.ApiException
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.HttpException
import timber.log.Timber

/**
 * Subclasses call these extensions on service results before adding schedulers, so observers see
 * ApiException rather than the raw HttpException.
 */
abstract class BaseModel {

    companion object {
        /**
         * JSON keys read from the error body; only the presence of "message" decides whether the
         * body counts as an API error.
         */
        private const val FIELD_MESSAGE = "message"
        private const val FIELD_CODE = "code"
    }

    @Suppress("UNCHECKED_CAST")
    protected fun <T> Single<T>.checkApiErrorSingle(): Single<T> {
        // onErrorResumeNext replaces the failure with the single returned by the parser, which
        // always fails again, so the result type T is kept.
        return this.onErrorResumeNext {
            parseHttpExceptionSingle<T>(it)
        }
    }

    @Suppress("UNCHECKED_CAST")
    protected fun Completable.checkApiErrorCompletable(): Completable {
        return this.onErrorResumeNext {
            parseHttpExceptionCompletable(it)
        }
    }

    @Suppress("UNCHECKED_CAST")
    protected fun <T> Observable<T>.checkApiErrorObservable(): Observable<T> {
        // The parser is typed on Any, so its Observable is cast back to Observable<T>; it never
        // emits items, only an error.
        return this.onErrorResumeNext { throwable: Throwable ->
            parseHttpExceptionObservable(throwable) as Observable<T>
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun parseHttpExceptionObservable(throwable: Throwable): Observable<Any> {
        return if (throwable is HttpException) {
            // A null result from getError becomes an empty list, which falls through to rethrowing
            // the original HttpException.
            val error = getError(throwable) ?: arrayListOf()

            if (error.isNotEmpty()) {
                // getError puts the code first and the message last, so first() and last() rely on
                // that order.
                Observable.error(ApiException(error.first() as Int, error.last() as String))
            } else {
                Observable.error(throwable)
            }

        } else {
            Observable.error(throwable)
        }
    }

    private fun <T> parseHttpExceptionSingle(throwable: Throwable): Single<T> {
        // Only the Single path logs the error before it is mapped.
        Timber.e("throwable = $throwable")
        return when {
            // An ApiException from further upstream is kept as it is, so wrapping a chain twice
            // does not change it.
            throwable is ApiException -> {
                Single.error(throwable)
            }

            throwable is HttpException -> {
                val error = getError(throwable) ?: arrayListOf()

                if (error.isNotEmpty()) {
                    // For example, a body of {"code":401,"message":"Bad token"} becomes
                    // ApiException(401, "Bad token").
                    Single.error(ApiException(error.first() as Int, error.last() as String))
                } else {
                    Single.error(throwable)
                }
            }

            else -> {
                Single.error(throwable)
            }
        }
    }

    private fun parseHttpExceptionCompletable(throwable: Throwable): Completable {
        return if (throwable is HttpException) {
            val error = getError(throwable) ?: arrayListOf()

            if (error.isNotEmpty()) {
                Completable.error(ApiException(error.first() as Int, error.last() as String))
            } else {
                Completable.error(throwable)
            }

        } else {
            Completable.error(throwable)
        }
    }

    // Returns [code, message] from the error body, or null when it carries no message or is no
    // JSON object
    private fun getError(throwable: Throwable?): ArrayList<Any>? {
        // Filled with exactly two entries, the Int code and then the String message.
        val errors: ArrayList<Any> = arrayListOf()
        val parser = JsonParser()
        val body = (throwable as HttpException?)?.response()?.errorBody()?.string()
        // A body that is missing, not JSON or not a JSON object makes the parse throw, and that
        // case returns null.
        val jsonObject = try { parser.parse(body).asJsonObject } catch (e: Exception) { return null }

        if (jsonObject.has(FIELD_MESSAGE)) {
            errors.add(jsonObject.get(FIELD_CODE).asInt)
            errors.add(jsonObject.get(FIELD_MESSAGE).asString)
        } else {
            return null
        }

        return errors
    }
}
