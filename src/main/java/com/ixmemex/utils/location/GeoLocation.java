/*
 * Looks up an approximate location from the device's public IP address. Each call builds a new
 * Retrofit client for a fixed geolocation endpoint, with Jackson turning the JSON reply into the
 * response model. The request runs asynchronously, and the caller's callback receives either the
 * result or the failure.
 */
package com.ixmemex.utils.location;

import com.ixmemex.utils.location.model.Response;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

class GeoLocation {
    private static final String GEO_IP_URL = "https://freegeoip.live/";

    static void getLocation(Callback<Response.GeoLocation> callback) {
        Retrofit restAdapter = new Retrofit.Builder()
                .baseUrl(GEO_IP_URL)
                .addConverterFactory(JacksonConverterFactory.create())
                .build();
        GeoLocationService mService = restAdapter.create(GeoLocationService.class);
        mService.getLocation().enqueue(callback);
    }

}
