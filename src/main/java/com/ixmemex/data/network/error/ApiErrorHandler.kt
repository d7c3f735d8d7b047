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
        // The callback runs once; for socket, DNS and timeout errors its view shows the connection
        // message.
        val view = callback(it)
        if (isNetworkError(it)) view?.showMessage(R.string.error_internet_connection)
      }

  @JvmStatic
  fun isNetworkError(throwable: Throwable): Boolean = throwable is SocketException ||
      throwable is UnknownHostException || throwable is SocketTimeoutException
}
