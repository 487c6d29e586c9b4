/*
 * Creates the message parsed from a stream for one fixed message type, chosen by the integer kind
 * given at construction. b switches on kind and calls that type's stream constructor, passing the
 * extension registry to the types that take one.
 */
package app.proto;

public final class MessageFactory extends tj.c_2 {
    public final int kind;

    public MessageFactory(int kind) {
        this.kind = kind;
    }

    // Parses the message type selected by kind.
    public final tj.q_2 b(tj.g_2 stream, tj.j_2 registry) {
        // Kinds 0 to 27 each pick a distinct type. Any other value, such as -1 or 28, falls to the
        // default type instead of failing.
        switch (this.kind) {
            case 0:  return new nj.g_2(stream, registry);
            case 1:  return new nj.e_2(stream, registry);
            case 2:  return new nj.d_2(stream, registry);
            case 3:  return new nj.j_2(stream, registry);
            case 4:  return new nj.l_2(stream, registry);
            case 5:  return new nj.n_2(stream, registry);
            case 6:  return new nj.r_2(stream, registry);
            case 7:  return new nj.t_2(stream, registry);
            case 8:  return new nj.w(stream, registry);
            case 9:  return new nj.y_2(stream, registry);
            case 10: return new nj.c0_2(stream, registry);
            case 11: return new nj.e0_2(stream, registry);
            case 12: return new nj.g0_2(stream, registry);
            case 13: return new nj.k0_2(stream, registry);
            // Kinds 14, 15, 22, 24, 25 and the default build from the stream alone, so the
            // registry is not used for them.
            case 14: return new nj.j0_2(stream);
            case 15: return new nj.l0_2(stream);
            case 16: return new nj.q0_2(stream, registry);
            case 17: return new nj.o0_2(stream, registry);
            case 18: return new nj.s0_2(stream, registry);
            case 19: return new nj.v0_2(stream, registry);
            case 20: return new nj.w0_2(stream, registry);
            case 21: return new nj.y0_2(stream, registry);
            case 22: return new nj.c1_2(stream);
            case 23: return new nj.d1_2(stream, registry);
            case 24: return new qj.b_2(stream);
            case 25: return new qj.c_2(stream);
            case 26: return new qj.e_2(stream, registry);
            case 27: return new qj.j_2(stream, registry);
            default: return new qj.i_2(stream);
        }
    }
}
