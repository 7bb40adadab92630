/*
 * Push service whose behaviour comes entirely from the JPush JCommonService base class.
 */
package com.ixvafen.zsedu.base;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
