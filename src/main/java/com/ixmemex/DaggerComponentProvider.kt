/*
 * Builds the ApplicationComponent for App on the first read of appComponent and returns that same
 * instance afterwards.
 */
package com.ixmemex

import com.ixmemex.di.component.ApplicationComponent
import com.ixmemex.di.component.DaggerApplicationComponent
import com.ixmemex.di.module.ApplicationContextModule

class DaggerComponentProvider(
    val app: App
) {

    private var _appComponent: ApplicationComponent? = null

    val appComponent: ApplicationComponent
        get() {
            if (_appComponent == null) {
                _appComponent =
                    DaggerApplicationComponent.builder()
                        .applicationContextModule(ApplicationContextModule(app))
                        .build()
            }
            // The !! cannot fail here, because the branch above assigns a value whenever the field
            // was null.
            return _appComponent!!
        }
}
