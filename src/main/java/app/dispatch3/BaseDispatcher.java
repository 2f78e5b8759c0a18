package app.dispatch3;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Adds no members; subclasses get behaviour only from MainCoroutineDispatcher and must satisfy Delay.
 */
public abstract class BaseDispatcher extends MainCoroutineDispatcher implements Delay {
}
