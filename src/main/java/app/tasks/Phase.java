/*
 * Gson object constructor that never builds anything, because construct always throws
 * JsonIOException carrying name. kind is fixed at creation, and only kind 5 null-checks name and
 * prints it in toString.
 */
package app.tasks;

import com.google.gson.internal.ObjectConstructor;
import com.google.gson.JsonIOException;
import kotlin.jvm.internal.Intrinsics;

public final class Phase implements ObjectConstructor {
	public final int kind;
	public String name;

	/**
	 * name stays null here, so construct throws with a null message.
	 */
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
				Intrinsics.checkNotNullParameter(str, "name");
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
				return "Phase('" + name + "')";
			default:
				return super.toString();
		}
	}

	@Override
	public final Object construct() {
		throw new JsonIOException(name);
	}
}
