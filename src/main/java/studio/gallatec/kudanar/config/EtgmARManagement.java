package studio.gallatec.kudanar.config;

import android.content.Context;


import studio.gallatec.kudanar.helper.data.config.ARLibConfig;
import studio.gallatec.kudanar.helper.management.CMSUtilityFunctions;

/**
 * Holds the AR library's settings: the CMS server, the member-auth server and the service code
 * and id, read from the asset ARLibConfig.json. The two server URLs can be overridden by the
 * system properties "kudanar.server_url" and "kudanar.member_auth_server_url".
 */
public class EtgmARManagement {
    private static final EtgmARManagement INSTANCE = new EtgmARManagement();

    private Context context;
    private ARLibConfig config;

    private EtgmARManagement() {
    }

    public static EtgmARManagement getInstance() {
        return INSTANCE;
    }

    public void setup(Context context) {
        this.context = context.getApplicationContext();
        if (config == null) {
            try {
                config = CMSUtilityFunctions.loadARLibConfigJSONFromAsset(context);
            } catch (Exception e) {
                config = null;
            }
        }
    }

    public Context getContext() {
        return context;
    }

    public String getServer() {
        String server = System.getProperty("kudanar.server_url");
        if (server != null) return server;
        return config != null ? config.getServerUrl() : "";
    }

    public String getMemberAuthServer() {
        String server = System.getProperty("kudanar.member_auth_server_url");
        if (server != null) return server;
        return config != null ? config.getMemberAuthServerUrl() : "";
    }

    public String getServiceCode() {
        return config != null ? config.getServiceCode() : "";
    }

    public String getServiceID() {
        return config != null ? config.getServiceID() : "";
    }
}
