package com.zennedor.foodworkshoptallyman.bean

/**
 * OSS信息; no screen reads its fields.
 */
class OssKeyEntity
