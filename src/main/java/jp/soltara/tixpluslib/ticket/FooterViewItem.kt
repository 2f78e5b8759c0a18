/*
 * Bundles fixed button labels with one observable Boolean flag per button. Each flag defaults to
 * its own fresh MutableLiveData(false), so observers can follow it as it is set later.
 */
package jp.soltara.tixpluslib.ticket

import androidx.lifecycle.MutableLiveData

class FooterViewItem(
        val sendButtonText: String,
        val sendButtonFlg: MutableLiveData<Boolean> = MutableLiveData(false),
        val returnButtonText: String,
        val returnButtonFlg: MutableLiveData<Boolean> = MutableLiveData(false),
        val tradeButtonText: String,
        val tradeButtonFlg: MutableLiveData<Boolean> = MutableLiveData(false),
        val returnCloakButtonText: String,
        val returnCloakButtonFlg: MutableLiveData<Boolean> = MutableLiveData(false),
        val privilegeButtonText: String,
        val privilegeButtonFlg: MutableLiveData<Boolean> = MutableLiveData(false),
        val consumeButtonFlg: MutableLiveData<Boolean> = MutableLiveData(false),
        val specialEventFlg: MutableLiveData<Boolean> = MutableLiveData(false)
)
