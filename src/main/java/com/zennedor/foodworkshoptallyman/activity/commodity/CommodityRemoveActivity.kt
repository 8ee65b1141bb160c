/*
 * Collects a written reason and at least one picture for removing a commodity, then hands the
 * reason back to the calling screen. initView attaches the image picker adapter to rvList. The
 * submit listener checks the text, then the adapter's local images, before setting RESULT_OK with
 * the reason as the "reason" extra and closing.
 */
package com.zennedor.foodworkshoptallyman.activity.commodity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.zennedor.foodworkshoptallyman.activity.BasicActivity
import com.zennedor.foodworkshoptallyman.databinding.ActivityCommodityRemoveBinding
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.selectimage.SelectedImgAdapter
import com.zennedor.library.utils.IToastUtils

class CommodityRemoveActivity(): BasicActivity<ActivityCommodityRemoveBinding>() {

    private var selectedImgAdapter: SelectedImgAdapter? = null

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar,true)

        //添加图片
        selectedImgAdapter = SelectedImgAdapter(this, viewBinding?.rvList, 9)
        viewBinding?.rvList?.adapter = selectedImgAdapter
    }

    override fun initData() {

    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener {
            finish()
        }
        //提交
        viewBinding?.btnSubmit?.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View?) {
                // Spaces are stripped only for this check, so input made only of spaces counts as
                // empty; the text returned below keeps its spaces.
                val content = viewBinding?.editContent?.text?.toString()?.replace(" ", "")
                if (TextUtils.isEmpty(content)){
                    IToastUtils.showToast("请输入原因描述")
                    return
                }
                // A null adapter and an empty image list both block submission.
                if (selectedImgAdapter?.localImageData.isNullOrEmpty()){
                    IToastUtils.showToast("至少上传一张相关图片")
                    return
                }

                //提交
                IToastUtils.showToast("提交成功")
                setResult(RESULT_OK, Intent().putExtra("reason", viewBinding?.editContent?.text?.toString()))
                finish()
            }

        })
    }

}
