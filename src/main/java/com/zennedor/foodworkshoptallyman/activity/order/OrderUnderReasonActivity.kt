/*
 * Shows a title bar with a back action above a picture list whose rows display one of three
 * bundled drawables, chosen by row position rather than by the row's string.
 */
package com.zennedor.foodworkshoptallyman.activity.order

import com.zennedor.foodworkshoptallyman.R
import com.zennedor.foodworkshoptallyman.activity.BasicActivity
import com.zennedor.foodworkshoptallyman.databinding.ActivityOrderUnderReasonBinding
import com.zennedor.foodworkshoptallyman.databinding.ItemPicListBinding
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.imageload.ImageLoadUtils

class OrderUnderReasonActivity : BasicActivity<ActivityOrderUnderReasonBinding>() {


    /**
     * The four empty entries only set how many rows the adapter shows; convert never reads their
     * values.
     */
    private var imgList = arrayListOf<String>("", "", "", "")
    private var imgAdapter: CommonRecyclerAdapter<String, ItemPicListBinding>?=null

    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar, true)

        imgAdapter = object : CommonRecyclerAdapter<String, ItemPicListBinding>(this, imgList, R.layout.item_pic_list) {

            override fun convert(holder: CommonRecyclerHolder?, viewBinding: ItemPicListBinding?, t: String?) {
                // cycle through the three sample images by position
                when((holder?.listPosition?:0)%3){
                    // Position modulo 3 wraps the picks, so rows 0 to 3 show sp_1, sp_2, sp_3,
                    // then sp_1 again; a null holder counts as position 0.
                    0->ImageLoadUtils.showImageViewNomer(this@OrderUnderReasonActivity, R.drawable.test_sp_1,viewBinding?.imgPic)
                    1->ImageLoadUtils.showImageViewNomer(this@OrderUnderReasonActivity, R.drawable.test_sp_2,viewBinding?.imgPic)
                    2->ImageLoadUtils.showImageViewNomer(this@OrderUnderReasonActivity, R.drawable.test_sp_3,viewBinding?.imgPic)
                }
            }

        }

        viewBinding?.rvPic?.adapter = imgAdapter
        viewBinding?.rvPic?.isFocusable = false
    }

    override fun addListener() {
        // The left layout of the title bar ends this activity.
        viewBinding?.titleBar?.setLeftLayoutClickListener{
            finish()
        }
    }

    /**
     * Nothing is loaded here; all content comes from the fixed list and drawables set in initView.
     */
    override fun initData() {
    }
}
