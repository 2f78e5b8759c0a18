/*
 * Holds one value for a delegated property and runs the onChange hook on each write, including
 * writes of an equal value.
 */
package app.observable

import kotlin.reflect.KProperty

/**
 * 値が変更された時に特定のコールバックを呼び出す委譲プロパティ
 */
abstract class ObservableProperty<V>(
    initialValue: V,
) {
    private var value = initialValue

    operator fun getValue(
        thisRef: Any?,
        property: KProperty<*>,
    ): V {
        return value
    }

    operator fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: V,
    ) {
        // Because the hook runs first, reading the property inside onChange still yields the old
        // value.
        onChange(property)
        this.value = value
    }

    /**
     * 値が変更されたとき (setterが実行されたとき) に、新しい値を設定する前に実行されるコールバック
     */
    open fun onChange(property: KProperty<*>) { }

    final override fun toString(): String {
        return "ObservableProperty(value=$value)"
    }
}
