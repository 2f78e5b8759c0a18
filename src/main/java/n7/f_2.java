package n7;

/**
 * Adds no members, and it only extends k_2.
 */
public interface f_2 extends k_2 {
}
