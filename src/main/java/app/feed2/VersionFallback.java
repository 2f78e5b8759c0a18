/*
 * Mapping function that ignores its input and returns VersionResponse.getDefaultVersionResponse()
 * for every kind. Any stream that uses it therefore yields the default version response.
 */
package app.feed2;

import io.reactivex.functions.Function;

import jp.co.jalmevel.emtgapp.api.entities.VersionResponse;

public final class VersionFallback implements Function {

    public final int kind;

    public VersionFallback(final int kind) {

        this.kind = kind;

    }

    @Override
    public final Object apply(final Object o) {
        switch (kind) {
            case 0:

                return VersionResponse.getDefaultVersionResponse();
            default:

                return VersionResponse.getDefaultVersionResponse();
        }
    }
}
