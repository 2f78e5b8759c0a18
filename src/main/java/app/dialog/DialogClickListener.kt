/*
 * Cancels the clicked dialog for every kind except 2, which only logs a debug message; the clicked
 * button index is ignored.
 */
package app.dialog

import android.content.DialogInterface

import timber.log.Timber

class DialogClickListener(val kind: Int) : DialogInterface.OnClickListener
{
    override fun onClick(dialog: DialogInterface, which: Int)
    {
        when (kind)
        {
            0 ->
            {
                dialog.cancel()
            }
            1 ->
            {
                dialog.cancel()
            }
            // Only this branch leaves the dialog uncancelled.
            2 ->
            {
                Timber.d("update cancel")
            }
            else ->
            {
                dialog.cancel()
            }
        }

    }
}
