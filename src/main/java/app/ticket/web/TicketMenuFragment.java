package app.ticket.web;

import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.ui.ModalListener;
import listeners.Refreshable;
import app.core.SuspendRunnable;
import app.dispatch.DispatchRunnable;
import app.lifecycle.LifecycleScopes;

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
        String schemeUrl = this.requireContext().getSharedPreferences("Ticket", 0).getString("ticket_scheme_url", "");
        // A stored scheme URL defers loading until the fragment has started.
        if(this.isStarted) {
            super.openTicketWebView();
            return;
        }

        if(this.isStarted || schemeUrl.isEmpty()) {
            super.openTicketWebView();
        }
    }

    @Override
    public final void setReloadEnabled(boolean enabled) {
    }

    @Override
    public final void onSessionReset() {
    }

    @Override
    public final void onSetupDone() {
    }

    @Override
    public final void onLoginStateChanged(boolean loggedIn) {
        if(loggedIn) {
            LifecycleCoroutineScope scope = LifecycleScopes.getLifecycleScope(this);
            scope.launchWhenStarted(new SuspendRunnable(new DispatchRunnable(this, 18), null));
        }
    }

    @Override
    public final void initArguments() {
        Bundle arguments = new Bundle();
        arguments.putString("mUri", "myapp:///ticketsdk/myticket/artist");
        this.setArguments(arguments);
    }
}
