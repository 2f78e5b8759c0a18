package n7;

/**
 * Single two-argument check on h_2 values that m_2 inherits.
 */
public interface n_2 {

    boolean M(h_2 first, h_2 second);

}
