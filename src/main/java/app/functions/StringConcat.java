package app.functions;

import androidx.core.util.Pair;

import io.reactivex.functions.BiFunction;

/**
 * Zips two answers into one pair (first, second), e.g. the blog page and the blog categories.
 */
public final class StringConcat implements BiFunction {
    public final int kind;

    public StringConcat(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(final Object first, final Object second) {
        return new Pair<>(first, second);
    }
}
