/*
 * Declares operations over the n7 marker types and inherits the two-argument check M from n_2. It
 * declares only abstract methods and holds no state. Parameters are narrowed marker interfaces
 * rather than the base markers: Q takes a d_2, and N takes an o_2.
 */
package n7;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import k7.J_2;
import k7.a0_2;
import k7.f0_2;
import k7.h0_2;
import k7.q0_2;
import k7.q_2;
import k7.w_2;

import u6.X_2;

public interface m_2 extends n_2 {

    w_2 A(g_2 marker);

    i_2 B(h_2 marker);

    boolean C(g_2 marker);

    q0_2 D(c_2 marker);

    l7.i_2 E(c_2 marker);

    boolean G(k_2 marker);

    int H(g_2 marker);

    h_2 I(h_2 marker);

    p_2 J(j_2 marker);

    J_2 K(e_2 marker);

    /**
     * The raw ArrayList parameter means element types are not checked at compile time.
     */
    q0_2 L(ArrayList list);

    X_2 N(o_2 marker);

    b_2 O(c_2 marker);

    /**
     * P is the only member here that returns nothing.
     */
    void P(h_2 marker, k_2 other);

    J_2 Q(d_2 marker);

    boolean R(k_2 marker);

    g_2 S(g_2 marker);

    J_2 T(g_2 marker);

    boolean U(c_2 marker);

    Set V(h_2 marker);

    boolean W(j_2 marker);

    boolean X(k_2 marker);

    f0_2 Y(X6.b_2 key);

    /**
     * Z, h, t and w each take an int index next to a marker or list; the valid range is not fixed
     * here.
     */
    j_2 Z(g_2 marker, int index);

    int a(k_2 marker);

    l7.c_2 a0(h_2 marker);

    q0_2 b(g_2 marker);

    boolean b0(k_2 marker);

    boolean c(h_2 marker);

    q0_2 c0(j_2 marker);

    J_2 d(h_2 marker);

    boolean d0(h_2 marker);

    int e(i_2 list);

    boolean e0(h_2 marker);

    J_2 f(g_2 marker);

    p_2 f0(l_2 marker);

    boolean g(h_2 marker);

    J_2 g0(e_2 marker);

    j_2 h(h_2 marker, int index);

    boolean h0(h_2 marker);

    boolean i(h_2 marker);

    c_2 i0(h_2 marker);

    a0_2 j(h_2 marker);

    boolean j0(k_2 first, k_2 second);

    boolean k(k_2 marker);

    h0_2 k0(g_2 marker);

    J_2 l(h_2 marker, boolean flag);

    boolean l0(k_2 marker);

    a0_2 m(g_2 marker);

    /**
     * n is the only member here returning a collection typed with g_2.
     */
    Collection<g_2> n(k_2 marker);

    boolean o(g_2 marker);

    q_2 p(h_2 marker);

    boolean q(h_2 marker);

    boolean r(k_2 marker);

    boolean s(g_2 marker);

    l_2 t(k_2 marker, int index);

    boolean u(g_2 marker);

    boolean v(c_2 marker);

    j_2 w(i_2 list, int index);

    boolean x(h_2 marker);

    boolean y(l_2 marker, k_2 other);

    J_2 z(g_2 marker);

}
