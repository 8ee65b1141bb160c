/*
 * Bundles optional results under one object: user details, statistics counts, a task order with
 * its commodity list, and cook-machine data with its cargo-lane lists. Every property starts null,
 * so readers must null-check each one.
 */
package com.zennedor.foodworkshoptallyman.bean

class ObjBean {
    /**
     * 用户详情信息
     */
    var distributionUserInfoVO: UserBean? = null

    /**
     * 数据统计
     */
    var distributionCountVO: DataStatisticsBean? = null

    /**
     * 指定物资任务订单
     */
    var distributionIndent: OrderBean? = null

    /**
     * 指定物资任务订单详情
     */
    var distributionIndentSonList: ArrayList<CommodityBean>? = null

    /**
     * 管理已生效的炒菜机信息
     */
    var cookMachine: CookMachineBean? = null
    /**
     * These three cargo-lane fields are undocumented; two hold lists of CommodityBean and one
     * holds a single entry.
     */
    var cookMachineCargoLaneVOList: List<CommodityBean>? = null
    var cookMachineCargoLaneProductVOList: List<CommodityBean>? = null
    var cookMachineCargoLaneVO: CommodityBean? = null
}
