package app.tasks;

import app.dispatch.StringBuilders;
import com.google.gson.internal.m_2;
import com.google.gson.o_2;
import runtime.NullChecks;

/**
 * Kind 5 marks a phase whose name must be non-null. Other kinds leave name unchecked.
 */
public final class Phase implements m_2 {
	public final int kind;
	public String name;

	public Phase() {
		this.kind = 3;
	}

	public Phase(int kind) {
		this.kind = kind;
	}

	public Phase(String str, int kind) {
		this.kind = kind;
		switch (kind) {
			case 5:
				NullChecks.checkParameterNotNull(str, "name");
				name = str;
				return;
			default:
				name = str;
				return;
		}
	}

	@Override
	public final String toString() {
		switch (kind) {
			case 5:
				// A name of init prints as Phase('init').
				return StringBuilders.buildWithSuffix(new StringBuilder("Phase('"), name, "')");
			default:
				return super.toString();
		}
	}

	@Override
	public final Object x() {
		throw new o_2(name);
	}
}
