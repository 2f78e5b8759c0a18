package jp.co.jalmevel.emtgapp.api.entities;

/**
 * Common supertype of the responses of the app's API (IEmtgApi, IVersionApi, IEmtgLongTimeoutApi).
 * myCached is set when the item is served from EmtgCacheStorage rather than from the network.
 */
public class EmtgBaseResponse {
    private transient boolean myCached;

    public EmtgBaseResponse() {
    }

    public boolean isMyCached() {
        return myCached;
    }

    public void setMyCached(boolean myCached) {
        this.myCached = myCached;
    }
}
