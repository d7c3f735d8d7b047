package com.eventsource.ui.base.flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Replays the latest value to new collectors; tryEmit never fails because the oldest value is
 * dropped.
 */
@Suppress("FunctionName")
fun <T> ReplayMutableSharedFlow(): MutableSharedFlow<T> =
    MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
