package com.ixmemex.di.module.new_modul

import com.ixmemex.di.module.new_modul.remote.RemoteModule
import dagger.Module

/**
 * @Module informs Dagger that AppModule has a bunch of dependencies
 * which means it can satisfy dependencies for other classes.
 *
 * The "includes" argument tells Dagger that RemoteModule and LocalModule are
 * subsets of the AppModule - so they have other dependencies that they
 * can provide as well.
 *
 **/
@Module(includes = [(RemoteModule::class), (LocalModule::class)])
class AppModule
