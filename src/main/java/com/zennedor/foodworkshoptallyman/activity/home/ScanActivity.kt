package com.zennedor.foodworkshoptallyman.activity.home

import com.journeyapps.barcodescanner.CaptureActivity

/**
 * 扫码: zxing's capture screen, which returns the scan where IntentIntegrator.parseActivityResult reads it.
 */
class ScanActivity : CaptureActivity()
