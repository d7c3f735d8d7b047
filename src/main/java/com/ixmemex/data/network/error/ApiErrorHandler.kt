package com.ixmemex.data.network.error

import com.ixmemex.R
import com.ixmemex.ui.base.BaseContract
import io.reactivex.functions.Consumer
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object ApiErrorHandler {

  @JvmStatic
  fun throwableConsumer(callback: ((Throwable) -> BaseContract.View?)): Consumer<Throwable> =
      Consumer {
        // For socket, DNS and timeout errors, the callback is run once to show the connection
        // message and then again below. Other errors run it once.
        if (isNetworkError(it)) callback(it)?.showMessage(R.string.error_internet_connection)
        callback(it)
      }

  @JvmStatic
  fun isNetworkError(throwable: Throwable): Boolean = throwable is SocketException ||
      throwable is UnknownHostException || throwable is SocketTimeoutException
}
