/*
 * Accumulates a c0_2 message that holds three repeated lists, a type table and a version
 * requirement table, then builds the result. absorb appends incoming lists and merges or replaces
 * the two tables, tracking list ownership and table presence in bitField0. buildPartial freezes
 * owned lists and maps the table bits onto the message's bit field c. b parses from a stream and
 * merges, and clone merges a partial build into a fresh builder.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.proto.c0_2;
import app.proto.d1_2;
import app.proto.w0_2;

public final class ProtoBuilder extends tj.m_2 {

    /**
     * The three lists start as a shared empty list and are copied only when something must be
     * appended.
     */
    public List items = Collections.emptyList();
    public List extraItems = Collections.emptyList();
    public List otherItems = Collections.emptyList();
    public w0_2 typeTable = w0_2.Y;
    public d1_2 versionRequirementTable = d1_2.e;

    /**
     * Bits 0x1, 0x2 and 0x4 mean items, extraItems and otherItems are lists this builder owns.
     * Bits 0x8 and 0x10 mark typeTable and versionRequirementTable as set.
     */
    public int bitField0;

    @Override
    public final tj.b_2 a() {
        c0_2 result = buildPartial();
        if(!result.isInitialized()) throw new lm.o_2();
        return result;
    }

    /**
     * On a parse error, the finally block still merges the partial message taken from the
     * exception before the exception propagates.
     */
    @Override
    public final tj.a_2 b(tj.g_2 stream, tj.j_2 registry) throws tj.u_2 {
        c0_2 parsedMessage = null;
        try {
            parsedMessage = (c0_2) c0_2.d0.b(stream, registry);
        } catch(tj.u_2 e) {
            // Keep whatever was read before the failure.
            parsedMessage = (c0_2) e.a;
            throw e;
        } finally {
            if(parsedMessage != null) absorb(parsedMessage);
        }
        return this;
    }

    @Override
    public final tj.l_2 c(tj.q_2 o) {
        absorb((c0_2) o);
        return this;
    }

    @Override
    public final Object clone() {
        ProtoBuilder result = new ProtoBuilder();
        result.absorb(buildPartial());
        return result;
    }

    public final c0_2 buildPartial() {
        c0_2 result = new c0_2(this);
        int to_bitField0 = 0;
        // Freezes each owned list and drops its bit, so a later absorb copies the list before
        // appending rather than changing the one the result holds.
        if ((bitField0 & 0x00000001) == 0x00000001) {
            items = Collections.unmodifiableList(items);
            bitField0 = (bitField0 & ~0x00000001);
        }
        result.d = items;
        if ((bitField0 & 0x00000002) == 0x00000002) {
            extraItems = Collections.unmodifiableList(extraItems);
            bitField0 = (bitField0 & ~0x00000002);
        }
        result.e = extraItems;
        if ((bitField0 & 0x00000004) == 0x00000004) {
            otherItems = Collections.unmodifiableList(otherItems);
            bitField0 = (bitField0 & ~0x00000004);
        }
        result.f = otherItems;
        // The table bits shift down past the three list bits: bitField0 0x18 gives c 0x3.
        if ((bitField0 & 0x00000008) == 0x00000008) {
            to_bitField0 |= 0x00000001;
        }
        result.Y = typeTable;
        if ((bitField0 & 0x00000010) == 0x00000010) {
            to_bitField0 |= 0x00000002;
        }
        result.Z = versionRequirementTable;
        result.c = to_bitField0;
        return result;
    }

    public final void absorb(c0_2 message) {
        if (message == c0_2.c0) {
            return;
        }
        // Each list follows one rule. An empty incoming list is skipped, and an empty local list
        // adopts the incoming one by reference. Otherwise the local list is copied once into an
        // owned ArrayList and appended to.
        if (!message.d.isEmpty()) {
            if (items.isEmpty()) {
                items = message.d;
                bitField0 = bitField0 & ~0x00000001;
            } else {
                if ((bitField0 & 0x00000001) != 0x00000001) {
                    items = new ArrayList(items);
                    bitField0 |= 0x00000001;
                }
                items.addAll(message.d);
            }

        }
        if (!message.e.isEmpty()) {
            if (extraItems.isEmpty()) {
                extraItems = message.e;
                bitField0 = bitField0 & ~0x00000002;
            } else {
                if ((bitField0 & 0x00000002) != 0x00000002) {
                    extraItems = new ArrayList(extraItems);
                    bitField0 |= 0x00000002;
                }
                extraItems.addAll(message.e);
            }

        }
        if (!message.f.isEmpty()) {
            if (otherItems.isEmpty()) {
                otherItems = message.f;
                bitField0 = bitField0 & ~0x00000004;
            } else {
                if ((bitField0 & 0x00000004) != 0x00000004) {
                    otherItems = new ArrayList(otherItems);
                    bitField0 |= 0x00000004;
                }
                otherItems.addAll(message.f);
            }

        }
        if (((message.c & 0x00000001) == 0x00000001)) {
            // A table that is already set and not the default is merged with the incoming one
            // through a builder seeded with the existing table. Otherwise the incoming table
            // replaces it, and the bit is set either way.
            if ((bitField0 & 0x00000008) == 0x00000008 &&
                    typeTable != w0_2.Y) {
                nj.f_2 builder = w0_2.g(typeTable);
                builder.i(message.Y);
                typeTable = builder.f();
            } else {
                typeTable = message.Y;
            }
            bitField0 |= 0x00000008;
        }
        if (((message.c & 0x00000002) == 0x00000002)) {
            // The version requirement table uses the same merge, feeding the existing entries
            // first and then the incoming ones.
            if ((bitField0 & 0x00000010) == 0x00000010 &&
                    versionRequirementTable != d1_2.e) {
                nj.m_2 builder = new nj.m_2(2);
                builder.k(versionRequirementTable);
                builder.k(message.Z);
                versionRequirementTable = builder.g();
            } else {
                versionRequirementTable = message.Z;
            }
            bitField0 |= 0x00000010;
        }
        d(message);
        a = a.e(message.b);
    }
}
