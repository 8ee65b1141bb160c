package com.zennedor.foodworkshoptallyman.bean

/**
 * 系统文本: the text (may be HTML) kept under a key.
 */
class SysBean {
    var key: String? = null
    var value: String? = null
}
