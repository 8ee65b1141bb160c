package com.zennedor.foodworkshoptallyman.bean

/**
 * 事件数据
 */
data class EventBean(
    var action: String,
    var data: Any
)
