package com.zennedor.foodworkshoptallyman.bean

/**
 * 分页数据: one page of rows and the total count of rows.
 */
class PageBean<T> {
    var list: List<T>? = null
    var total: Int? = null
}
