/*
 * Retrofit interface for the IP lookup: a single GET request on the relative path "json" under the
 * client's base URL.
 */
package com.ixmemex.utils.location;

import com.ixmemex.utils.location.model.Response;

import retrofit2.Call;
import retrofit2.http.GET;

interface GeoLocationService {
    @GET("json")
    Call<Response.GeoLocation> getLocation();
}
