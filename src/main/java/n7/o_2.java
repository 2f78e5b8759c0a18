package n7;

/**
 * Adds no members. It narrows k_2 for m_2.N.
 */
public interface o_2 extends k_2 {
}
