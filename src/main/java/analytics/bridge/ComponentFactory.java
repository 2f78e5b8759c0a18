/*
 * Stateless singleton Factory whose create passes the component container to a static
 * AnalyticsConnectorRegistrar method and returns whatever that method builds.
 */
package analytics.bridge;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import components.ComponentContainer;
import components.Factory;

public final class ComponentFactory implements Factory {
    public static final ComponentFactory INSTANCE = new ComponentFactory();

    @Override
    public final Object create(ComponentContainer components) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(components);
    }
}
