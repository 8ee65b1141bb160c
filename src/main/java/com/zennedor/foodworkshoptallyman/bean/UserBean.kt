package com.zennedor.foodworkshoptallyman.bean

/**
 * 用户信息; token is only set in the login answer.
 */
class UserBean {
    var id: String? = null
    var account: String? = null
    var nickname: String? = null
    var headImg: String? = null
    var token: String? = null
}
