/*
 * Shared app fragment base extending BaseFrament, typed by nullable ViewBinding.
 */
package com.zennedor.foodworkshoptallyman.fragment

import androidx.viewbinding.ViewBinding
import com.zennedor.library.BaseFrament

abstract class BasicFragment<T : ViewBinding?> : BaseFrament<T>()
