/*
 * Opens a classpath resource as a stream, returning null when the resource is not found.
 */
package app.resource

import java.io.InputStream

object ResourceLoader {
    /**
     * リソースを読み込んで InputStream を返す
     *
     * [ClassLoader.getResourceAsStream] はキャッシュ作成しているので、[ClassLoader.getResource] を経由して開くようにする
     */
    fun openResourceStream(path: String): InputStream? {
        // Without a class loader, it returns the system loader's stream and skips the
        // cache-disabling step.
        val classLoader = this::class.java.classLoader ?: return ClassLoader.getSystemResourceAsStream(path)

        // キャッシュを無効にして接続を開く
        val connection = classLoader.getResource(path)?.openConnection() ?: return null
        connection.useCaches = false
        return connection.inputStream
    }
}
