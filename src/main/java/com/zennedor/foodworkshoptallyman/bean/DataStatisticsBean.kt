/*
 * Holds the nullable order and task counts for the statistics view; every count starts null until
 * it is assigned.
 */
package com.zennedor.foodworkshoptallyman.bean

class DataStatisticsBean {
    /**
     * 待接单数量（订单数量）
     */
    var indentNumWait: Int? = null

    /**
     * 已完成任务数量
     */
    var indentNumComplete: Int? = null

    /**
     * 未完成任务数量
     */
    var indentNumTotal: Int? = null

    /**
     * 领用商品种类数量
     */
    var goodsNum: Int? = null
}
