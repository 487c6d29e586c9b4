/*
 * Accumulates the fields of a d_2 message, merges more messages into them and builds the result.
 * The presence of each scalar field is tracked in bitField0, and buildPartial remaps those bits
 * onto the message's own bit field b. absorb copies only the fields whose bit is set in the
 * incoming message and appends its repeated items. b parses a message from a stream and merges it,
 * and clone merges a partial build into a fresh builder.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.proto.c_2;
import app.proto.d_2;

public final class ConstantBuilder extends tj.l_2 {

    public c_2 kind;
    public int intValue1;
    public int intValue2;
    public int intValue3;
    public int intValue4;
    public int intValue5;
    public long longValue;
    public float floatValue;
    public double doubleValue;
    public nj.g_2 typeInfo;
    public List items;

    /**
     * Bits 0x1 to 0x80 mark kind, longValue, floatValue, doubleValue, intValue1, intValue2,
     * intValue3 and typeInfo as set. Bit 0x100 means items is a list this builder owns and may
     * append to. Bits 0x200 and 0x400 mark intValue4 and intValue5.
     */
    public int bitField0;

    public ConstantBuilder() {
        kind = c_2.BYTE;
        typeInfo = nj.g_2.Y;
        items = Collections.emptyList();
    }

    /**
     * Throws when the built message reports that it is not initialized.
     */
    @Override
    public final tj.b_2 a() {
        d_2 result = buildPartial();
        if (!result.isInitialized()) {
            throw new lm.o_2();
        }
        return result;
    }

    /**
     * The finally block merges whatever message was obtained. On a parse error, the partial
     * message carried by the exception still reaches this builder before the exception propagates.
     */
    @Override
    public final tj.a_2 b(tj.g_2 stream, tj.j_2 registry) throws tj.u_2 {
        d_2 parsedMessage = null;
        try {
            parsedMessage = (d_2) d_2.i0.b(stream, registry);
        } catch (tj.u_2 e) {
            // Keep whatever was read before the failure.
            parsedMessage = (d_2) e.a;
            throw e;
        } finally {
            if (parsedMessage != null) {
                absorb(parsedMessage);
            }
        }
        return this;
    }

    @Override
    public final tj.l_2 c(tj.q_2 o) {
        absorb((d_2) o);
        return this;
    }

    @Override
    public final Object clone() {
        ConstantBuilder result = new ConstantBuilder();
        result.absorb(buildPartial());
        return result;
    }

    /**
     * Every value is copied to the result whether or not it was set; only the set bits are
     * carried, in to_bitField0.
     */
    public final d_2 buildPartial() {
        d_2 result = new d_2(this);
        int to_bitField0 = 0;
        if ((bitField0 & 0x00000001) == 0x00000001) {
            to_bitField0 |= 0x00000001;
        }
        result.c = kind;
        if ((bitField0 & 0x00000002) == 0x00000002) {
            to_bitField0 |= 0x00000002;
        }
        result.d = longValue;
        if ((bitField0 & 0x00000004) == 0x00000004) {
            to_bitField0 |= 0x00000004;
        }
        result.e = floatValue;
        if ((bitField0 & 0x00000008) == 0x00000008) {
            to_bitField0 |= 0x00000008;
        }
        result.f = doubleValue;
        if ((bitField0 & 0x00000010) == 0x00000010) {
            to_bitField0 |= 0x00000010;
        }
        result.Y = intValue1;
        if ((bitField0 & 0x00000020) == 0x00000020) {
            to_bitField0 |= 0x00000020;
        }
        result.Z = intValue2;
        if ((bitField0 & 0x00000040) == 0x00000040) {
            to_bitField0 |= 0x00000040;
        }
        result.a0 = intValue3;
        if ((bitField0 & 0x00000080) == 0x00000080) {
            to_bitField0 |= 0x00000080;
        }
        result.b0 = typeInfo;
        // Freezes a list this builder owns and drops ownership. A later absorb then copies the
        // list before appending, instead of changing the list the result now holds.
        if ((bitField0 & 0x00000100) == 0x00000100) {
            items = Collections.unmodifiableList(items);
            bitField0 = (bitField0 & ~0x00000100);
        }
        result.c0 = items;
        // Builder bits 0x200 and 0x400 become message bits 0x100 and 0x200, because the message
        // keeps no bit for items; for example, bitField0 0x401 gives b 0x201.
        if ((bitField0 & 0x00000200) == 0x00000200) {
            to_bitField0 |= 0x00000100;
        }
        result.d0 = intValue4;
        if ((bitField0 & 0x00000400) == 0x00000400) {
            to_bitField0 |= 0x00000200;
        }
        result.e0 = intValue5;
        result.b = to_bitField0;
        return result;
    }

    public final void absorb(d_2 message) {
        if (message == d_2.h0)
            return;
        if (((message.b & 0x00000001) == 0x00000001)) {
            c_2 newKind = message.c;
            // A null kind is rejected here.
            newKind.getClass();
            bitField0 |= 0x00000001;
            kind = newKind;
        }
        if (((message.b & 0x00000002) == 0x00000002)) {
            bitField0 |= 0x00000002;
            longValue = message.d;
        }
        if (((message.b & 0x00000004) == 0x00000004)) {
            bitField0 |= 0x00000004;
            floatValue = message.e;
        }
        if (((message.b & 0x00000008) == 0x00000008)) {
            bitField0 |= 0x00000008;
            doubleValue = message.f;
        }
        if (((message.b & 0x00000010) == 0x00000010)) {
            bitField0 |= 0x00000010;
            intValue1 = message.Y;
        }
        if (((message.b & 0x00000020) == 0x00000020)) {
            bitField0 |= 0x00000020;
            intValue2 = message.Z;
        }
        if (((message.b & 0x00000040) == 0x00000040)) {
            bitField0 |= 0x00000040;
            intValue3 = message.a0;
        }
        if (((message.b & 0x00000080) == 0x00000080)) {
            // A type info that is already set and not the default is combined with the incoming
            // one through an nj.f_2 builder, existing value first. Otherwise the incoming value
            // replaces it.
            if ((bitField0 & 0x00000080) == 0x00000080 &&
                    typeInfo != nj.g_2.Y) {
                nj.f_2 builder = new nj.f_2(0);
                builder.h(typeInfo);
                builder.h(message.b0);
                typeInfo = builder.e();
            } else {
                typeInfo = message.b0;
            }
            bitField0 |= 0x00000080;
        }
        // An empty incoming list leaves items alone. An empty local list adopts the incoming one
        // by reference and is marked as not owned. Otherwise items is copied once into an owned
        // ArrayList and appended to, so [A] merged with [B] gives [A, B].
        if (!message.c0.isEmpty()) {
            if (items.isEmpty()) {
                items = message.c0;
                bitField0 = bitField0 & ~0x00000100;
            } else {
                if ((bitField0 & 0x00000100) != 0x00000100) {
                    items = new ArrayList(items);
                    bitField0 |= 0x00000100;
                }
                items.addAll(message.c0);
            }

        }
        if (((message.b & 0x00000100) == 0x00000100)) {
            bitField0 |= 0x00000200;
            intValue4 = message.d0;
        }
        if (((message.b & 0x00000200) == 0x00000200)) {
            bitField0 |= 0x00000400;
            intValue5 = message.e0;
        }
        a = a.e(message.a);
    }
}
