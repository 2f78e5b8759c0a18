package app.dispatch3;

import y7.E_2;
import y7.f0_2;

/**
 * Adds no members; subclasses get behaviour only from f0_2 and must satisfy E_2.
 */
public abstract class BaseDispatcher extends f0_2 implements E_2 {
}
