package com.zennedor.foodworkshoptallyman.bean

/**
 * 炒菜机; state 0离线 1正常 2制冷异常 3信号异常
 */
class CookMachineBean {
    var id: String? = null
    var name: String? = null
    var number: String? = null
    var coverImg: String? = null
    var state: Int? = null
}
