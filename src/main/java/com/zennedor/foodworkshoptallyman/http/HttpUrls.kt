package com.zennedor.foodworkshoptallyman.http

object HttpUrls {
    /**
     * The update URL below is built from this host, so changing it moves that URL too. The system
     * property "api.host", when set, replaces the given address (runs and tests point it at 127.0.0.1).
     */
    val API_HOST: String = System.getProperty("api.host") ?: "https://admin.tallyman.example"
    /**
     * An absolute URL, joined with API_HOST when this object is first used.
     */
    val API_APP_UPDATE = "${API_HOST}/distribution/common/checkUpdate"


}
