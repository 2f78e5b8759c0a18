package jp.soltara.tixpluslib.ticket

/**
 * A value sent once through LiveData: the first observer that reads it handles it.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /** 未処理なら値を返し、処理済みにする。処理済みなら null */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /** 処理済みかに関わらず値を返す */
    fun peekContent(): T = content
}
