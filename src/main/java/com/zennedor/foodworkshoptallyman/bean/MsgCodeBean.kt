package com.zennedor.foodworkshoptallyman.bean

/**
 * 验证码发送结果; the code itself only reaches the phone.
 */
class MsgCodeBean
