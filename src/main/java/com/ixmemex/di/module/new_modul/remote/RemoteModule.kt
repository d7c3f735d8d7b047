package com.ixmemex.di.module.new_modul.remote

import dagger.Module

/**
 * @Module informs Dagger that RemoteModule has a bunch of dependencies
 * which means it can satisfy dependencies for other classes.
 *
 * The "includes" argument tells Dagger that RetrofitModule and OkHttpModule are
 * subsets of the RemoteModule — so they have other dependencies that they
 * can provide as well.
 *
 **/

@Module(includes = [(RetrofitModule::class), (OkHttpModule::class)])
class RemoteModule
