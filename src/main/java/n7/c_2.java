package n7;

/**
 * Adds no members. m_2 methods D, E, O, U and v accept it.
 */
public interface c_2 extends h_2 {
}
