package com.zennedor.foodworkshoptallyman.bean

/**
 * 商品: an order's goods line, a machine's lane, or one item in a lane; each reader uses its own fields.
 */
class CommodityBean {
    var id: String? = null

    /**
     * 订单商品名称
     */
    var name: String? = null

    /**
     * 货道商品名称、图片、类型（"0"商品 其他餐具）
     */
    var goodsName: String? = null
    var goodsCoverImg: String? = null
    var type: String? = null

    /**
     * 数量（订单商品）或剩余库存（货道）
     */
    var num: Int? = null

    /**
     * 过期库存
     */
    var numExpire: Int? = null

    /**
     * 货物编号、到期时间、是否过期（1过期）
     */
    var number: String? = null
    var expireTime: Long? = null
    var isExpireime: Int? = null
}
