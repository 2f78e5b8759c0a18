/*
 * Ticket web fragment fixed to the artist "my ticket" page: both the arguments and getUri point at
 * the same myapp scheme URI, and getExtraQuery returns the ticket site base. Loading waits for a
 * started lifecycle whenever a scheme URL is stored in the "Ticket" preferences. When the user
 * becomes logged in, work is queued to run once the fragment is started. Pull-to-refresh and the
 * session callbacks are no-ops.
 */
package app.ticket.web;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.ModalListener;
import listeners.Refreshable;
import app.core.SuspendRunnable;
import app.dispatch.DispatchRunnable;

public class TicketMenuFragment extends TicketWebFragment implements ModalListener, Refreshable {
    public TicketMenuFragment() {
        super();
    }

    @Override
    public final String getExtraQuery() {
        this.getActivity().getApplicationContext();
        return "https://ticket.example";
    }

    @Override
    public final Uri getUri() {
        return Uri.parse("myapp:///ticketsdk/myticket/artist");
    }

    @Override
    public final void openTicketWebView() {
        // A missing key reads as an empty string, which counts as no stored URL.
        String schemeUrl = this.requireContext().getSharedPreferences("Ticket", Context.MODE_PRIVATE).getString("ticket_scheme_url", "");
        // A stored scheme URL defers loading until the fragment has started.
        if(this.isStarted) {
            super.openTicketWebView();
            return;
        }

        // Reached only when not started, so loading happens here only if no scheme URL is stored;
        // otherwise nothing loads yet.
        if(this.isStarted || schemeUrl.isEmpty()) {
            super.openTicketWebView();
        }
    }

    @Override
    public final void setPullToRefreshEnabled(boolean enabled) {
    }

    public final void onSessionReset() {
    }

    public final void onSetupDone() {
    }

    @Override
    public final void setActive(boolean loggedIn) {
        if(loggedIn) {
            // launchWhenStarted holds the dispatched work (code 18) until the lifecycle is at
            // least STARTED.
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
            scope.launchWhenStarted(new SuspendRunnable(new DispatchRunnable(this, 18), null));
        }
    }

    @Override
    public final void initArguments() {
        // Replaces any existing arguments with a new bundle that holds only mUri.
        Bundle arguments = new Bundle();
        arguments.putString("mUri", "myapp:///ticketsdk/myticket/artist");
        this.setArguments(arguments);
    }
}
