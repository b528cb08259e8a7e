/*
 * Builds a WRITE_ID_CARD_NUMBER order from the card hex string and the number stored in
 * GlobalParameterUtils. The payload is 9, then the number plus one, then the card bytes.
 */
package com.bl.blelibrary.mode;

import android.text.TextUtils;

import com.bl.blelibrary.utils.ConvertUtils;
import com.bl.blelibrary.utils.GlobalParameterUtils;

public class WriteCardTxOrder extends TxOrder {

    public WriteCardTxOrder() {
        super(TYPE.WRITE_ID_CARD_NUMBER);
        String cardStr = GlobalParameterUtils.getInstance().getCard();
        byte n = (byte) (GlobalParameterUtils.getInstance().getNumber() + 1);
        // With no card, or with a number whose successor casts to byte -1 (for example -2), the
        // order keeps an empty payload.
        if (TextUtils.isEmpty(cardStr) || n == -1) {
            return;
        }
        byte[] card = ConvertUtils.hexString2Bytes(cardStr);
        byte[] wifiName = new byte[2];
        wifiName[0] = ((byte) 9);
        wifiName[1] = n;
        add(wifiName);
        add(card);
    }

}
