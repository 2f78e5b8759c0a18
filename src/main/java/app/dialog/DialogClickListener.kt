package app.dialog

import android.content.DialogInterface

import app.util.AppLogger

class DialogClickListener(val kind: Int) : DialogInterface.OnClickListener
{
    override fun onClick(dialog: DialogInterface, which: Int)
    {
        when (kind)
        {
            // Every kind except 2 cancels the dialog.
            0 ->
            {
                dialog.cancel()
            }
            1 ->
            {
                dialog.cancel()
            }
            2 ->
            {
                // This only logs. The dialog is not cancelled here.
                AppLogger.instance.debug("update cancel")
            }
            else ->
            {
                dialog.cancel()
            }
        }

    }
}
