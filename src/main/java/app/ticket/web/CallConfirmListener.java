/*
 * Places a phone call once the user confirms the dialog that TicketWebViewClient shows for a tel:
 * link. It rebuilds a tel: URI from the stored number and starts a CALL intent through
 * AppSession.startActivitySafely, using the context of the fragment that owns the web view client.
 */
package app.ticket.web;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.common.AppSession;

public final class CallConfirmListener implements DialogInterface.OnClickListener {
    public final TicketWebViewClient owner;
    public final String phoneNumber;

    public CallConfirmListener(TicketWebViewClient owner, String phoneNumber) {
        this.owner = owner;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context = this.owner.owner.getContext();
        Uri uri = Uri.parse("tel:" + this.phoneNumber);
        AppSession.startActivitySafely(context, new Intent("android.intent.action.CALL", uri));
    }
}
