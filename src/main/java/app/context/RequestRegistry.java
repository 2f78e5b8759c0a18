package app.context;

import M6.k_2;

import T6.b_2;

import d7.i_2;

import java.util.concurrent.ConcurrentHashMap;

import app.context.e_2;

public final class RequestRegistry {
    public final k_2 source;
    public final e_2 store;
    /**
     * ConcurrentHashMap rejects null keys and values and allows access from several threads
     * without locking.
     */
    public final ConcurrentHashMap<b_2, i_2> entries = new ConcurrentHashMap<>();

    public RequestRegistry(k_2 source, e_2 store) {
        this.source = source;
        this.store = store;
    }
}
