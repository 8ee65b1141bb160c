/*
 * Describes one task order as mutable, nullable properties that all default to null, so any reader
 * must handle missing values. Numeric codes carry meaning: type 0, 1 or 2 selects the task source,
 * and state 0 or 1 marks unclaimed or claimed. Creation time is kept twice, as createTime text and
 * as the createTimeUtc Long. The other fields hold cook-machine details (name, address, mac and
 * coordinates kept as strings), agent and franchisee ids with names and phones, and counts.
 */
package com.zennedor.foodworkshoptallyman.bean

class OrderBean {
    /**
     * 指定物资派单任务，订单id
     */
    var id: String? = null

    /**
     * 创建时间
     */
    var createTime: String? = null

    /**
     * java创建时间
     */
    var createTimeUtc: Long? = null

    /**
     * 订单编号
     */
    var indentNum: String? = null

    /**
     * 指定物资来源，
     * 0加盟商炒菜机->外卖厨师任务
     * 1外卖厨师炒菜机->仓管任务
     * 2仓管总仓->仓管任务
     */
    var type: Int? = null

    /**
     * 炒菜机名称
     */
    var cookMachineName: String? = null

    /**
     * 炒菜机地址
     */
    var cookMachineAddress: String? = null

    /**
     * 炒菜机编号
     */
    var cookMachineNumber: String? = null

    /**
     * 炒菜机id
     */
    var cookMachineId: String? = null

    /**
     * 炒菜机mac
     */
    var cookMachineMac: String? = null

    /**
     * 炒菜机简介
     */
    var remark: String? = null

    /**
     * 炒菜机经度
     */
    var cookMachineLon: String? = null

    /**
     * 炒菜机纬度
     */
    var cookMachineLat: String? = null

    /**
     * 炒菜机图片地址
     */
    var cookMachineImg: String? = null

    /**
     * 状态 0:未领取 1:已领取
     */
    var state: Int? = null

    /**
     * This id field has no doc comment; like every other property it starts null and must be
     * null-checked before use.
     */
    var regionAgentFranchiseeGoodsIndentId: String? = null

    /**
     * 大区代理Id
     */
    var userIdRegionAgent: String? = null

    /**
     * 大区代理名称
     */
    var regionAgentName: String? = null

    /**
     * 大区代理电话
     */
    var regionAgentPhone: String? = null

    /**
     * 加盟商Id
     */
    var userId: String? = null

    /**
     * 加盟商名称
     */
    var franchiseeName: String? = null

    /**
     * 加盟商电话
     */
    var franchiseePhone: String? = null

    /**
     * 配送员Id
     */
    var userIdDistribution: String? = null

    /**
     * 物资包括的商品种类数量
     */
    var goodsNum: Int? = null

    /**
     * 任务订单编号
     */
    var number: String? = null
}
