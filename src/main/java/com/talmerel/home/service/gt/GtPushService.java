package com.talmerel.home.service.gt;

import com.igexin.sdk.PushService;

/**
 * 个推推送接收器
 */
public class GtPushService extends PushService {
}
