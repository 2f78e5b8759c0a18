/*
 * Holds the observable state of a ticket blur overlay, covering its mark, title, message, button
 * texts and flags, plus fixed labels and LiveData for the expiry and redisplay states.
 */
package jp.soltara.tixpluslib.ticket

import androidx.lifecycle.MutableLiveData

/**
 * Only the four plain String parameters lack defaults and must be supplied; every LiveData starts
 * as false, null or an empty string.
 */
class BlurViewItem(
    val noneBlurFlg: MutableLiveData<Boolean> = MutableLiveData(false),
    val blurMarkResId: MutableLiveData<Int?> = MutableLiveData(null),
    val blurTitle: MutableLiveData<String> = MutableLiveData(""),
    val blurMessage: MutableLiveData<String> = MutableLiveData(""),
    val blurButtonText: MutableLiveData<String?> = MutableLiveData(null),
    val mirrorButtonFlg: MutableLiveData<Boolean> = MutableLiveData(false),

    // expired
    val expiredAtLabel: String,
    val expiredAt: MutableLiveData<String?> = MutableLiveData(null),

    // redisplay
    val enterRedisplayMessage1: String,
    val enterRedisplayMessage2: String,
    val enterRedisplayButtonText: String,
    val enterRedisplayBlurFlg: MutableLiveData<Boolean> = MutableLiveData(false)
)
