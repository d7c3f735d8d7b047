/*
 * Models an IP geolocation result for Gson, mapping each JSON key to a public string field of
 * GeoLocation.
 */
package com.ixmemex.utils.location.model;

import com.google.gson.annotations.SerializedName;

public class Response {
    /**
     * Static nested, so Gson can build it without an outer Response; a field stays null when its
     * key is absent.
     */
    public static class GeoLocation {
                @SerializedName("country_code")
        public String country_code;

                @SerializedName("country_name")
        public String country_name;

                @SerializedName("region_code")
        public String region_code;

                @SerializedName("region_name")
        public String region_name;

                @SerializedName("city")
        public String city;

                @SerializedName("zip_code")
        public String zip_code;

                @SerializedName("time_zone")
        public String time_zone;

                /**
                 * Coordinates are kept as text, so callers must parse them.
                 */
                @SerializedName("latitude")
        public String latitude;

                @SerializedName("longitude")
        public String longitude;

                @SerializedName("metro_code")
        public String metro_code;

                @SerializedName("ip")
        public String ip;

    }
}
