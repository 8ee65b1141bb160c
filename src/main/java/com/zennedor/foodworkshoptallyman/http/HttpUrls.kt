package com.zennedor.foodworkshoptallyman.http

object HttpUrls {
    /**
     * The update URL below is built from this host, so changing it moves that URL too.
     */
    const val API_HOST = "https://admin.tallyman.example"
    /**
     * An absolute URL, joined with API_HOST at compile time.
     */
    const val API_APP_UPDATE = "${API_HOST}/distribution/common/checkUpdate"


}
