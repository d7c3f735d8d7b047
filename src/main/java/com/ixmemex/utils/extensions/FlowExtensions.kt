/*
 * Collects the flow only while the lifecycle is at least STARTED, discarding the emitted values.
 */
package com.ixmemex.utils.extensions

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

inline fun <T> Flow<T>.launchWhenStarted(lifecycleCoroutineScope: LifecycleCoroutineScope) {
    lifecycleCoroutineScope.launchWhenStarted { collect() }
}
