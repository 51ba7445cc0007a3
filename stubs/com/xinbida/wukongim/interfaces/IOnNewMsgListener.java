// Stand-in for the IM SDK interface com.xinbida.wukongim.interfaces.IOnNewMsgListener, written from its callers.
package com.xinbida.wukongim.interfaces;

import com.xinbida.wukongim.entity.WKMsg;

/**
 * Told of every message the message manager stores (sent or inserted), on the storing thread.
 */
public interface IOnNewMsgListener {
    void newMsg(WKMsg msg);
}
