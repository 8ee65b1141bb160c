package com.zennedor.foodworkshoptallyman.utils

/**
 * Holds three string constants, each equal to its own name in lower case.
 */
object CMD {

    const val ACTION_UPDATE_PORT_LIST = "action_update_port_list"
    const val ACTION_UPDATE_ORDER_STATISTICS = "action_update_order_statistics"
    const val ACTION_UPDATE_ORDER_LIST = "action_update_order_list"

}
