/*
 * Subclasses JCommonService without overrides, so it keeps all inherited behaviour.
 */
package com.zennedor.foodworkshoptallyman.jpush

import cn.jpush.android.service.JCommonService

class PushService : JCommonService() {
}
