/*
 * Shows one cargo lane of a cook machine, its goods and the list of stock items in it, and lets
 * the user restock or unload them. getCommodityDetail fills the header and infoList, and the
 * lane's type sets the submit button's text, which onClickView reads to choose scan restock,
 * completion or batch unload. The manage toggle flips isEdit, so the adapter shows checkboxes and
 * row taps add or remove entries in selectMap by list position. Scan and reason screens return
 * through onActivityResult with request codes 1 and 2, and every successful action reloads the
 * detail.
 */
package com.zennedor.foodworkshoptallyman.activity.commodity

import android.Manifest
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.PermissionUtils
import com.zennedor.foodworkshoptallyman.R
import com.zennedor.foodworkshoptallyman.activity.BasicActivity
import com.zennedor.foodworkshoptallyman.activity.home.ScanActivity
import com.zennedor.foodworkshoptallyman.bean.CommodityBean
import com.zennedor.foodworkshoptallyman.bean.EventBean
import com.zennedor.foodworkshoptallyman.bean.ObjBean
import com.zennedor.foodworkshoptallyman.custom.CusDialog
import com.zennedor.foodworkshoptallyman.databinding.ActivityCommodityDetailBinding
import com.zennedor.foodworkshoptallyman.databinding.ItemStockInfoListBinding
import com.zennedor.foodworkshoptallyman.http.HttpRequest
import com.zennedor.foodworkshoptallyman.http.RetrofitUtils
import com.zennedor.foodworkshoptallyman.utils.AppUtils
import com.zennedor.foodworkshoptallyman.utils.CMD
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.IPermissionUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.TimeUtils
import com.google.zxing.integration.android.IntentIntegrator

import java.math.BigDecimal
import java.math.RoundingMode

import org.greenrobot.eventbus.EventBus

class CommodityDetailActivity : BasicActivity<ActivityCommodityDetailBinding?>(),
    IClickListener {
    /**
     * Built in initView over infoList, which is declared further down but is already set up by the
     * time initView runs.
     */
    private var infoAdapter: CommonRecyclerAdapter<CommodityBean, ItemStockInfoListBinding?>? =
        null
    /**
     * Manage mode: when true, rows show a checkbox and a tap toggles selection, and the submit
     * button does batch unload.
     */
    var isEdit: Boolean = false
    /**
     * This and the two ids below are read from intent extras in initData, default to "" when
     * absent, and go into the API calls.
     */
    private var cookMachineId: String? = null
    private var cookMachineCargoLaneId: String? = null
    /**
     * Last lane loaded; null until the first successful fetch, and then leaving manage mode sets
     * the button to "补货完成" because a null type does not equal "0".
     */
    private var commodityBean: CommodityBean? = null
    private var orderId: String? = null

    /**
     * Selected rows, keyed by adapter list position with the row's bean as value; a position not
     * in the map is unchecked.
     */
    var selectMap: HashMap<Int, CommodityBean?> = HashMap()

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar, true)

        infoAdapter = object : CommonRecyclerAdapter<CommodityBean,
                ItemStockInfoListBinding?>(this@CommodityDetailActivity,
            infoList, R.layout.item_stock_info_list) {
            override fun convert(
                holder: CommonRecyclerHolder?, binding: ItemStockInfoListBinding?,
                t: CommodityBean?
            ) {
                if (null != t) {
                    binding?.let {
                        // A null number shows as just the label.
                        it.tvNo.text =
                            String.format("货物编号     %s", t.number ?: "")
                    }
                    // A null expireTime is formatted as time 0.
                    val endTime: String = String.format("%s",TimeUtils.getFormatTime(t.expireTime ?: 0,
                        "yyyy年MM月dd日"))
                    var color: Int
                    // An isExpireime of 1 picks red for the date, any other value picks black;
                    // setPartColor receives the date text apart from the full label.
                    if (t.isExpireime == 1) {
                        color = R.color.red
                    } else {
                        color = R.color.black
                    }
                    AppUtils.setPartColor(this@CommodityDetailActivity, binding?.tvEndTime, 14f, color,
                        "到期时间     $endTime", endTime)
                }

                if (isEdit) {
                    binding?.cbStatus?.visibility = View.VISIBLE
                    // The checkbox state is rebuilt from selectMap on every bind, so recycled
                    // views show the right state; a null holder falls back to position 0.
                    binding?.cbStatus?.isChecked = selectMap.get(holder?.listPosition ?: 0)!=null

                } else {
                    binding?.cbStatus?.visibility = View.GONE
                }

                // Taps outside manage mode do nothing.
                binding?.btnRoot?.setOnClickListener {
                    if (isEdit) {
                        if (selectMap.get(holder?.listPosition ?: 0)!=null) {
                            selectMap.remove(holder?.listPosition ?: 0)
                        } else {
                            selectMap.put(holder?.listPosition ?: 0, t)
                        }

                        // Rebinds only this row so its checkbox matches the new map state.
                        notifyItemChanged(holder?.listPosition ?: 0)

                        if (!selectMap.isEmpty()) {
                            // Shows the selection count, e.g. selecting rows 0 and 3 gives
                            // "批量下货（2）".
                            viewBinding?.btnSubmit?.text = String.format("批量下货（%s）",selectMap.size)
                        } else {
                            viewBinding?.btnSubmit?.text = "批量下货"
                        }
                    }
                }
            }
        }

        viewBinding?.rvList?.setAdapter(infoAdapter)
    }

    override fun initData() {
        // Missing extras become "" rather than null.
        cookMachineCargoLaneId = intent?.extras?.getString("cookMachineCargoLaneId") ?: ""
        cookMachineId = intent?.extras?.getString("cookMachineId") ?: ""
        orderId = intent?.extras?.getString("orderId") ?: ""
        getCommodityDetail()
    }

    /**
     * Cleared and refilled in place by getCommodityDetail, never reassigned.
     */
    private var infoList: ArrayList<CommodityBean> = ArrayList()
    /**
     * Request body for saveCommodityDown: "ids" is set before the reason screen opens and "reason"
     * is added when it returns; both keys are overwritten on each batch.
     */
    private var paramMap: HashMap<String, String> = HashMap()
    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener(View.OnClickListener { finish() })
        viewBinding?.btnSubmit?.setOnClickListener(this)
        viewBinding?.btnManager?.setOnClickListener(this)
    }

    override fun onClickView(v: View?) {
        // A null view gives id 0, which matches neither button.
        val viewID: Int = v?.id ?: 0

        if (viewID == R.id.btnSubmit) {
            // The action is chosen from the button's current text, which getCommodityDetail and
            // the manage toggle keep in step with the lane type and isEdit.
            if (viewBinding?.btnSubmit?.getText().toString().equals("扫码补货")) {
                // Needs the camera; once granted, ScanActivity opens with request code 1, whose
                // result reaches saveScanCommodity.
                IPermissionUtils.requestPermission(object : PermissionUtils.FullCallback {
                    override fun onGranted(granted: List<String?>) {
                        mystartActivityForResult(ScanActivity::class.java, 1)
                    }

                    override fun onDenied(
                        deniedForever: List<String?>,
                        denied: List<String?>
                    ) {
                        IToastUtils.showToast("无相机权限，打开失败")
                    }
                }, "", Manifest.permission.CAMERA)
            } else if (viewBinding?.btnSubmit?.getText().toString().equals("补货完成")) {
                // Only a callback value of "1" goes on to replenishmentComplete.
                CusDialog.showAlert(this, "确认补货完成?",
                    object : OnCallback<String>() {
                        override fun callback(t: String?) {
                            if ("1" == t) {
                                replenishmentComplete()
                            }
                        }
                    })
            }
            else {
                // Any other text is the batch unload label, with or without a count.
                if (selectMap.isEmpty()) {
                    IToastUtils.showToast("请选择下货商品")
                    return;
                }

                // Collects one id per selected row, a null id becoming "", so the id count equals
                // the selection count; the order follows HashMap iteration, not list order.
                val iterator = selectMap.iterator()
                var ids: ArrayList<String?> = ArrayList()
                while(iterator.hasNext()) {
                    val (_, value) = iterator.next()
                    ids.add(if(value?.id == null) "" else value.id)
                }

                // The ids wait in paramMap until CommodityRemoveActivity returns the reason.
                paramMap["ids"] = ids.joinToString(",")

                // Opens the reason screen with request code 2.
                mystartActivityForResult(CommodityRemoveActivity::class.java, 2)
            }
        } else if (viewID == R.id.btnManager) {
            // Leaving manage mode puts back the lane's normal action label.
            if (isEdit) {
                isEdit = false
                // Selections end with manage mode, so re-entering it starts with none.
                selectMap.clear()
                viewBinding?.btnManager?.setText("管理")
                viewBinding?.btnSubmit?.setText(if (commodityBean?.type.equals("0")) "扫码补货" else "补货完成")
            } else {
                isEdit = true
                viewBinding?.btnManager?.setText("完成")
                viewBinding?.btnSubmit?.setText("批量下货")
            }

            // Rebinds every row to show or hide the checkboxes.
            infoAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 获取 商品详情
     */
    fun getCommodityDetail() {
        // Runs on open and after each successful action; on success it updates the header and
        // replaces the stock list.
        HttpRequest.send(
            this, RetrofitUtils.getApiServer()
                .getCommodityDetail(cookMachineCargoLaneId ?: "", cookMachineId ?: ""),
            object : MyObserver<ObjBean?>() {
                override fun onSuccess(data: ObjBean?) {
                    if (null != data) {
                        // This local shadows the field, so the field is set explicitly below.
                        val commodityBean = data.cookMachineCargoLaneVO
                        if (commodityBean != null) {
                            this@CommodityDetailActivity.commodityBean = commodityBean

                            // Type "0" is the scan restock lane and shows tv1; any other type uses
                            // "补货完成".
                            if (commodityBean.type.equals("0")) {
                                viewBinding?.btnSubmit?.setText("扫码补货")
                                viewBinding?.tv1?.visibility = View.VISIBLE
                            }
                            else {
                                viewBinding?.tv1?.visibility = View.GONE
                                viewBinding?.btnSubmit?.setText("补货完成")
                            }

                            ImageLoadUtils.showImageViewNomer(
                                this@CommodityDetailActivity,
                                commodityBean.goodsCoverImg, viewBinding?.imgCover
                            )
                            viewBinding?.tvName?.text = commodityBean.goodsName ?: ""

                            // Stock counts are truncated with toInt, and a null count shows as 0.
                            viewBinding?.tvInfo?.text =String.format("剩余库存：%s     库存过期：%s",commodityBean.num?.toInt() ?: 0,commodityBean.numExpire?.toInt() ?: 0)
                        }
                    }

                    // Runs even when the lane object is null; a null response or list leaves the
                    // stock list empty.
                    infoList.clear()
                    data?.cookMachineCargoLaneProductVOList?.let {
                        infoList.addAll(it)
                    }
                    infoAdapter?.notifyDataSetChanged()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    /**
     * 保存扫码补货
     */
    fun saveScanCommodity(number: String) {
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().saveScanCommodity(cookMachineCargoLaneId ?: "", cookMachineId ?: "", orderId ?: "", number),
            object : MyObserver<Any?>(this@CommodityDetailActivity) {
                override fun onSuccess(data: Any?) {
                    // Tells other listeners to refresh the lane list, sending a fixed value of 1.
                    EventBus.getDefault().post(EventBean(CMD.ACTION_UPDATE_PORT_LIST, 1))
                    IToastUtils.showToast("补货成功")
                    getCommodityDetail()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    /**
     * 批量下货
     */
    fun saveCommodityDown() {
        HttpRequest.send(this, RetrofitUtils.getApiServer().saveCommodityDown(paramMap),
            object : MyObserver<Any?>(this@CommodityDetailActivity) {
                override fun onSuccess(data: Any?) {
                    // Runs after the server accepts the ids and reason held in paramMap.
                    IToastUtils.showToast("操作成功")
                    // Leave manage mode; the reload drops the unloaded items and sets the button by
                    // the lane's type.
                    isEdit = false
                    selectMap.clear()
                    viewBinding?.btnManager?.setText("管理")
                    getCommodityDetail()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    /**
     * 补货完成
     */
    fun replenishmentComplete() {
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().replenishmentTableware(cookMachineCargoLaneId ?: "", cookMachineId ?: "",orderId ?: ""),
            object : MyObserver<Any?>(this@CommodityDetailActivity) {
                override fun onSuccess(data: Any?) {
                    // The response is parsed as a decimal and truncated toward zero, e.g. "3.9"
                    // gives 3 and a null response gives 0; a non-numeric body throws
                    // NumberFormatException and a value outside int range throws
                    // ArithmeticException.
                    EventBus.getDefault().post(EventBean(CMD.ACTION_UPDATE_PORT_LIST, BigDecimal(data?.toString() ?: "0").setScale(0, RoundingMode.DOWN).intValueExact()))
                    IToastUtils.showToast("补货成功")
                    getCommodityDetail()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored, so a cancelled reason screen leaves the ids in paramMap
        // until the next batch overwrites them.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // Reads the scanned text with ZXing's parser; an empty or missing code sends
                // nothing.
                val result = IntentIntegrator.parseActivityResult(resultCode, data)
                val code = result?.contents ?: ""
                if (!TextUtils.isEmpty(code)) {
                    saveScanCommodity(code)
                }
            } else if (requestCode == 2) {
                // The batch unload's reason joins the selected ids.
                paramMap["reason"] = data?.getStringExtra("reason") ?: ""
                saveCommodityDown()
            }
        }
    }
}
