package n7;

/**
 * Adds no members. It narrows h_2 for m_2.Q.
 */
public interface d_2 extends h_2 {
}
