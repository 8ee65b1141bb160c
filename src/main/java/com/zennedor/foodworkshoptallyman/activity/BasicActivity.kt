package com.zennedor.foodworkshoptallyman.activity

import androidx.viewbinding.ViewBinding
import com.zennedor.library.BaseActivity

/**
 * App-level base activity; T is the activity's view binding type.
 */
abstract class BasicActivity<T : ViewBinding?> : BaseActivity<T>()
