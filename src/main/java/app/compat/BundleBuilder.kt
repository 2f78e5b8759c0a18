package app.compat

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Builds the Bundles the ticket library hands around as fragment results and arguments.
 */
object BundleBuilder {
    fun create(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    fun of(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    fun empty(): Bundle = Bundle()
}
