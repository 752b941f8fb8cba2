/*
 * Holds the API, web-page and storage host addresses. All three are vars, so they can be
 * reassigned at runtime.
 */
package com.mivatix.lib.base.data.remote.api

object BaseApiService {

    @JvmStatic
    var BASE_API_URL = "https://api.apphost.example/"

    @JvmStatic
    var BASE_H5_HOST_URL = "http://h5.apphost.example"

    @JvmStatic
    var BASE_BUCKET_HOST: String = "https://bounty-cdn.apphost.example/"

}
